/*
 * Checks in the background whether the account is blocked. If the user is logged in and online, it
 * POSTs the company id, user id and auth token to the account-blocked endpoint. It stores the msg
 * field of the reply's first array element as the banner message and broadcasts the raw reply
 * under the action checkAuthStatus. doWork only enqueues the request on the application's Volley
 * queue and returns at once, so the reply is handled later in Volley's callbacks, outside the work
 * itself.
 */
package com.talvenix.axestrack.workmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Utilities.Utility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class MyWorker extends Worker {
    private static final String TAG = "MY_TAG";

    public MyWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();

        Log.d("My_Tag_", "doWork");
        // Logged-out users make no request, and the work still counts as successful.
        if (!AxesTrackApplication.isLoggedIn(context)) {
            return Result.success();
        }

        if (Utility.isConnectedToInternet(context)) {
            try {
                StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://api.example/tracker/isaccountblocked/", response -> {
                    Log.d("My_Tag_", "isaccountblocked_response>>> " + response);
                    Intent intent = new Intent("checkAuthStatus");
                    // A null or empty reply skips parsing but is still broadcast as the response
                    // extra.
                    if (response != null && !response.isEmpty()) {
                        try {
                            JsonElement jsonElement = JsonParser.parseString(response);
                            // Expects a JSON array whose first element is an object with a string
                            // msg. Any other shape throws a RuntimeException, which the catch
                            // below handles.
                            JsonObject jsonObject = jsonElement.getAsJsonArray().get(0).getAsJsonObject();
                            AxesTrackApplication.setBannerMassage(context, jsonObject.get("msg").getAsString());
                            if (jsonObject.get("msg").getAsString().isEmpty())
                                AxesTrackApplication.setBannerMassage(context, "");
                        } catch (RuntimeException e) {
                            // Parse failures are only logged, and the broadcast below is still
                            // sent.
                            Log.d(TAG, "MyWorker : " + e.toString());
                        }
                    }
                    intent.putExtra("response", response);
                    context.sendBroadcast(intent);
                }, error -> {
                    // On a network or server error the failure is only logged, and no
                    // checkAuthStatus broadcast is sent.
                    if (context != null) {
                        Log.d(TAG, "MyWorker : " + error.toString());
                        try {
                            error.printStackTrace();
                        } catch (Exception e) {
                            Log.d(TAG, "MyWorker : " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> param = new HashMap<>();
                        param.put("cid", String.valueOf(AxesTrackApplication.getWebCompanyId(context)));
                        param.put("uid", String.valueOf(AxesTrackApplication.getWebUserId(context)));
                        param.put("token", String.valueOf(AxesTrackApplication.getAuthToken(context)));
                        Log.d(TAG, "param : " + param.keySet());
                        return param;
                    }
                };

                // Allows 90 seconds per attempt, with Volley's default retry count and backoff
                // multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AxesTrackApplication.getInstance(context).addToRequestQueue(jsonObjectRequest, "CheckValidUser ");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns success whether or not the request later succeeds, because its outcome is not
        // known yet.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Only logs; nothing here cancels a request that is already queued.
        Log.d(TAG, "MyWorker : onStopped");
    }
}
