package com.talvenix.axestrack.Utilities;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads one picked image of the T-commerce user to the server: the profile picture (no post id)
 * or an image of a post. The server answers [{IdVal, Msg}], IdVal above 0 when it kept the image;
 * DoSomeThingWhenPicUploads then hears whether the upload went through.
 */
public abstract class SendTheImageToServer {

    private static final String TAG = "SendTheImageToServer";

    private final Activity activity;
    private final String postId;
    private final String imageName;
    private final String filePath;
    private final String imageId;

    public SendTheImageToServer(Activity activity, String filePath) {
        this(activity, "", "profile", filePath, "");
    }

    public SendTheImageToServer(Activity activity, String postId, String imageName, String filePath, String imageId) {
        this.activity = activity;
        this.postId = postId;
        this.imageName = imageName;
        this.filePath = filePath;
        this.imageId = imageId;
    }

    public abstract void DoSomeThingWhenPicUploads(Boolean Uploaded);

    public void ShootTheMessage() {
        final String image;
        try {
            image = Base64.encodeToString(readFile(new File(filePath)), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.debug(TAG, "cannot read " + filePath);
            DoSomeThingWhenPicUploads(false);
            return;
        }
        String url = Axestrack.Url_Path + "axestrack/tcommerce/v1tcomfileupload";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    boolean uploaded = false;
                    try {
                        JSONObject result = new JSONArray(response).getJSONObject(0);
                        uploaded = Integer.parseInt(result.getString("IdVal")) > 0;
                        if (!uploaded) {
                            Utility.MessageBox(result.optString("Msg"), activity);
                        }
                    } catch (Exception e) {
                        LogUtils.debug(TAG, "bad reply " + response);
                    }
                    DoSomeThingWhenPicUploads(uploaded);
                },
                error -> {
                    Utility.MessageBox("Image upload failed", activity);
                    DoSomeThingWhenPicUploads(false);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("usr", Utility.getTheTCommerceUser(activity));
                params.put("pwd", Utility.getTheTCommercePwd(activity));
                params.put("tUserId", Utility.getTheTCommerceUserId(activity));
                params.put("postId", postId);
                params.put("imageId", imageId);
                params.put("imageName", imageName);
                params.put("image", image);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AxesTrackApplication.getInstance(activity).addToRequestQueue(request, TAG);
    }

    private static byte[] readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int read = in.read(data, off, data.length - off);
                if (read < 0) break;
                off += read;
            }
            return data;
        }
    }
}
