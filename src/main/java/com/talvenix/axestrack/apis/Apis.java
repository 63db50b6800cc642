/*
 * Lazily builds one shared Retrofit client, with a default OkHttpClient, a scalars converter and
 * TcomActivity.HOMEPATHTCOM as base URL, and returns that same instance on each call.
 */
package com.talvenix.axestrack.apis;

import android.content.Context;

import com.talvenix.axestrack.Activities.TcomActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Apis {

    private static Retrofit retroScalar;

    public static Retrofit getRetro(Context context) {
        // The base URL is read only on the first call, so a later change to HOMEPATHTCOM is not
        // picked up.
        if (retroScalar == null) {
            OkHttpClient client = new OkHttpClient.Builder().build();
            retroScalar = new Retrofit.Builder()
                    .baseUrl(TcomActivity.HOMEPATHTCOM)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }

        return retroScalar;
    }
}
