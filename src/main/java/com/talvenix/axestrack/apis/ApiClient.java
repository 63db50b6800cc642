/*
 * Builds the Retrofit client for the JSON API, whose OkHttp stack waits up to 60 s to connect and
 * to read and stamps each request with a JSON content type and the authtoken header. The token is
 * read once, when getClient builds the stack, so a client built before the token changes keeps
 * sending the old value.
 */
package com.talvenix.axestrack.apis;

import android.content.Context;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the JSON API (Axestrack.FVTS_BASE_URL) with Gson replies. Every request carries the
 * session's authtoken header, read when the client is built.
 */
public class ApiClient {

    /**
     * Each call builds a new Retrofit and a new OkHttpClient, so callers that hold on to one
     * instance keep the token it was built with.
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Axestrack.FVTS_BASE_URL)
                .client(getOkHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient getOkHttpClient(Context context) {
        // Captured in a final local so the interceptor lambda below can use it on every request.
        final String authToken = AxesTrackApplication.getAuthToken(context);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor writes nothing; raising the level is enough to log traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);

        // header() replaces any value a call already set for that name, so these two values are
        // always the ones sent.
        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("authtoken", authToken);
            return chain.proceed(requestBuilder.build());
        });

        return builder.build();
    }
}
