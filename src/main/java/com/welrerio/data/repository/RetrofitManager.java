/*
 * Builds, once per process, the Retrofit proxy for ApiService on top of one shared OkHttpClient.
 * getInstance lazily runs the private constructor, which reads the base URL and creates the client
 * with long timeouts, silenced logging and a TLS setup from the system trust store. It then wires
 * in Gson and RxJava 2 adapters.
 */
package com.welrerio.data.repository;

import android.util.Log;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static volatile OkHttpClient okHttpClient;
    private ApiService apiService;
    private static volatile RetrofitManager instance = null;

    private RetrofitManager() {

        // The base URL is read only here, so a later change in HttpUrlManager is not seen by this
        // singleton. The RxJava adapter is synchronous, so each call runs on whichever thread
        // subscribes.
        apiService = new Retrofit.Builder()
                .baseUrl(HttpUrlManager.getManager().getHttpUrl())
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

    }

    private OkHttpClient createHttpClient() {
        // 双重检查锁，线程安全的单例模式
        if (okHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (okHttpClient == null) {
                    // Both literals are equal, so the logging level always resolves to NONE.
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                            .connectTimeout(300, TimeUnit.SECONDS)
                            .readTimeout(300, TimeUnit.SECONDS)
                            .writeTimeout(300, TimeUnit.SECONDS)
                            .addInterceptor(new HttpLoggingInterceptor(message -> Log.i("s-Request", message))
                                    .setLevel(!"release".equals("release") ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));

                    // If configureSsl throws, the error is only printed and the builder keeps
                    // OkHttp's default TLS settings.
                    try {
                        configureSsl(okHttpClientBuilder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    okHttpClient = okHttpClientBuilder.build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Returns null until getInstance has built the client.
     */
    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }
    public  void configureSsl(OkHttpClient.Builder builder) throws Exception{
        SSLContext sc =SSLContext.getInstance("TLS");
        // 使用系统默认的证书校验
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's installed CA certificates.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager xtmManager = null;
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                xtmManager = (X509TrustManager) trustManager;
                break;
            }
        }
        if (xtmManager == null) {
            throw new IllegalStateException("No X509TrustManager available");
        }
        sc.init(null, new TrustManager[]{xtmManager}, new SecureRandom());
        // OkHttp takes the trust manager alongside the factory so it can clean certificate chains.
        builder.sslSocketFactory(sc.getSocketFactory(), xtmManager);

        // This replaces the default factory for every HttpsURLConnection in the process, not just
        // this client.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }
    // 单例模式
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }


}
