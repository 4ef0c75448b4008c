package com.xh.stpt.base.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class AppClientTest {

    interface Api {
        @GET("x")
        Observable<BaseBean> x();
    }

    @Test
    public void afterLoginRequestsCarryTheTokenHeader() throws Exception {
        String apiServer = Config.API_SERVER;
        MockWebServer server = new MockWebServer();
        try {
            server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
            server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
            Config.API_SERVER = server.url("/appapi/").toString();
            Config.Token = "";
            AppClient.regetfit().create(Api.class).x().toBlocking().single();
            Config.Token = "t0k3n";
            AppClient.regetfit();
            AppClient.retrofit().create(Api.class).x().toBlocking().single();

            RecordedRequest before = server.takeRequest();
            assertEquals("/appapi/x", before.getPath());
            assertNull(before.getHeader("token"));
            assertEquals("t0k3n", server.takeRequest().getHeader("token"));
        } finally {
            Config.API_SERVER = apiServer;
            Config.Token = "";
            server.shutdown();
        }
    }
}
