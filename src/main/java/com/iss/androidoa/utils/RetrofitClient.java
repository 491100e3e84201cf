/*
 * Builds the one Retrofit instance that the app's service interfaces come from. It uses an OkHttp
 * client with a cookie jar and 30-second connect, read and write timeouts, Gson for bodies, and
 * RxJava call adapters so service methods can return Observables. Callers use
 * getInstance().createService with an interface class.
 */
package com.iss.androidoa.utils;

import com.iss.androidoa.app.Consts;
import com.iss.androidoa.intercptors.CookiesManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端（单例）：Retrofit + Gson + RxJava，OkHttp 使用 CookiesManager 保存登录会话
 */
public class RetrofitClient {
    private static final int TIMEOUT_SECONDS = 30;

    private final Retrofit retrofit;

    private RetrofitClient() {
        // Every service shares this client, and therefore this one cookie jar.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end in "/", and relative paths in service
        // methods resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(Consts.URL.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The holder class, and with it the client, is loaded only on the first getInstance call.
     * Class initialization runs once even when threads race.
     */
    private static class RetrofitClientHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        // Each call builds a new proxy for the interface; all the proxies share the one client.
        return retrofit.create(service);
    }
}
