/*
 * Sends one Retrofit request per test through RxJava into an ApiCallback subclass and records each
 * callback it receives as a string. The call helper points the client at the StubServer's API
 * base, so what the server answers, or whether it answers at all, decides which callbacks run.
 * Both tests expect onFailure with a user-facing message, then onFinish, and no onSuccess.
 */
package com.xh.stpt.base.net.http;

import static org.junit.Assert.assertEquals;

import com.xh.stpt.base.net.bean.BaseBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import rx.Observable;
import stubserver.StubServer;

/** The failures an ApiStores call can meet, from the stand-in server (which has no path x). */
public class ApiCallbackTest {

    interface Api {
        @GET("x")
        Observable<BaseBean> x();
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * RxJavaCallAdapterFactory.create() runs the request synchronously on subscribe, so every
     * callback has already run by the time the list is returned. Results go into the shared calls
     * field, so each test calls this helper only once.
     */
    private List<String> call(StubServer server) {
        new Retrofit.Builder().baseUrl(server.apiBase())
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
    public void httpErrorReachesOnFailureWithItsCodeThenOnFinish() throws Exception {
        StubServer server = StubServer.start();
        try {
            assertEquals(List.of("failure 服务器错误(404)", "finish"), call(server));
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedConnectionReachesOnFailureThenOnFinish() throws Exception {
        StubServer server = StubServer.start();
        // Stopping the server before the request leaves its address with nothing listening, so the
        // connection is refused instead of getting an HTTP answer.
        server.stop();
        assertEquals(List.of("failure 网络连接失败,请检查网络", "finish"), call(server));
    }
}
