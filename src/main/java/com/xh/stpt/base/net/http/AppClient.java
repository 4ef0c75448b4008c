package com.xh.stpt.base.net.http;

import android.text.TextUtils;

import com.xh.stpt.base.net.config.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit behind ApiStores, on Config.API_SERVER. After login (Config.Token set) regetfit
 * builds it anew, and from then on every request carries the token in the "token" header.
 */
public class AppClient {

    private static Retrofit mRetrofit;

    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = regetfit();
        }
        return mRetrofit;
    }

    public static Retrofit regetfit() {
        final String token = Config.Token;
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(token)) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()));
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Config.API_SERVER)
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit;
    }
}
