package com.xh.stpt.base.net.http;

import static org.junit.Assert.assertEquals;

import com.xh.stpt.base.net.bean.BaseBean;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import rx.Observable;

public class ApiCallbackTest {

    interface Api {
        @GET("x")
        Observable<BaseBean> x();
    }

    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private List<String> call(MockResponse answer) {
        server.enqueue(answer);
        new Retrofit.Builder().baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class).x()
                .subscribe(new ApiCallback<BaseBean>() {
                    public void onSuccess(BaseBean model) {
                        calls.add("success " + model.getCode() + " " + model.getMsg());
                    }

                    public void onFailure(String msg) {
                        calls.add("failure " + msg);
                    }

                    public void onFinish() {
                        calls.add("finish");
                    }
                });
        return calls;
    }

    @Test
    public void answerReachesOnSuccessThenOnFinish() {
        assertEquals(List.of("success 200 ok", "finish"), call(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"ok\"}")));
    }

    @Test
    public void httpErrorReachesOnFailureWithItsCodeThenOnFinish() {
        assertEquals(List.of("failure 服务器错误(500)", "finish"), call(new MockResponse().setResponseCode(500)));
    }

    @Test
    public void brokenConnectionReachesOnFailureThenOnFinish() {
        assertEquals(List.of("failure 网络连接失败,请检查网络", "finish"),
                call(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)));
    }
}
