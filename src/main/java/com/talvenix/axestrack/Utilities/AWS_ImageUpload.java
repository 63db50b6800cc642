/*
 * Uploads one local file to Amazon S3 on an AsyncTask and reports how the upload goes through the
 * Workdone callback. doInBackground takes the file path and the object key, starts a
 * TransferUtility upload and passes its TransferObserver to onPostExecute. onPostExecute runs on
 * the UI thread and attaches a listener, so each state change calls WorkFinish with a URL built
 * from Path, this instance's bucket and the key. If starting the upload throws, the observer is
 * null and the callback gets one FAILED report instead. MY_BUCKET is static, so the bucket set by
 * the three-argument constructor becomes the default for later two-argument instances.
 */
package com.talvenix.axestrack.Utilities;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.security.Security;
import java.util.Date;

public class AWS_ImageUpload extends AsyncTask<String, Void, TransferObserver> {
    /**
     * Each instance keeps its own key and bucket, so a later upload does not change the URL this
     * one reports.
     */
    private String OBJECT_KEY = new Date().toString();
    private final String bucket;
    private final Context context;
    /**
     * Shared by all instances. The two-argument constructor copies whatever value it holds at that
     * moment, and the three-argument constructor overwrites it.
     */
    public static String MY_BUCKET = "";
    public static String PathEndPoint = "s3.ap-south-1.amazonaws.com";
    public static String Path = "https://axdoc." + PathEndPoint + "/";
    public static String Path2 = "https://axdoc." + PathEndPoint;
    private CognitoCachingCredentialsProvider credentialsProvider;
    private AmazonS3 s3;
    private final Workdone workdone;

    /**
     * Receives every transfer state change, or a single FAILED report with id 0 when the upload
     * could not be started.
     */
    public interface Workdone {
        void WorkFinish(int id, TransferState state, Uri url);
    }

    public AWS_ImageUpload(Context context, Workdone workdone) {
        this.context = context;
        this.workdone = workdone;
        this.bucket = MY_BUCKET;
        credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.AP_SOUTH_1 // Region
        );
        // Created once per instance and reused by the TransferUtility that doInBackground builds.
        s3 = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTH_1));
        s3.setEndpoint(PathEndPoint);
    }

    public AWS_ImageUpload(Context context, String Company_Name, Workdone workdone) {
        this.context = context;
        // Writes the static bucket name, which is shared with every other instance.
        MY_BUCKET = Company_Name;
        this.bucket = Company_Name;
        this.workdone = workdone;
        credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                "YOUR_AWS_ACCOUNT_ID",
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                "YOUR_UNAUTH_ROLE_ARN",
                "YOUR_AUTH_ROLE_ARN",
                Regions.AP_SOUTH_1 // Region
        );
        s3 = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTH_1));
        s3.setEndpoint(Path + MY_BUCKET + "/");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(TransferObserver observer) {
        if (observer == null) {
            // A null observer means doInBackground caught an exception, so no transfer id exists;
            // id 0 and an empty Uri are reported.
            workdone.WorkFinish(0, TransferState.FAILED, Uri.parse(""));
        } else {
            super.onPostExecute(observer);
            observer.setTransferListener(new TransferListener() {
                                             @Override
                                             public void onStateChanged(int id, TransferState state) {
                                                 Uri URL = Uri.parse(Path + bucket + "/" + OBJECT_KEY);
                                                 LogUtils.debug("ID " + id + "\nState " + state.toString(), "\nImage ID " + OBJECT_KEY + "\nurl " + URL);
                                                 workdone.WorkFinish(id, state, URL);
                                             }

                                             @Override
                                             public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                                                 // Guards against a zero total. The long
                                                 // multiplication comes before the division to keep
                                                 // precision: 512 of 2048 bytes gives 51200 / 2048 =
                                                 // 25.
                                                 int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;
                                                 LogUtils.debug("percentage", "" + percentage);

                                             }

                                             @Override
                                             public void onError(int id, Exception ex) {
                                                 // Errors are only logged here; this method does not
                                                 // call workdone.
                                                 LogUtils.debug("Error  ", "" + ex);
                                             }
                                         }
            );
        }
    }

    @Override
    protected TransferObserver doInBackground(String... image) {
        // Sets the DNS cache lifetime to 60 seconds. As a Security property it applies to every
        // lookup in the process, not just this upload.
        Security.setProperty("networkaddress.cache.ttl", "60");
        // image[0] is read outside the try, so a call with no arguments throws here rather than
        // reporting FAILED. A missing image[1] is caught below and does report FAILED.
        File img = new File(image[0]);
        try {
            // Replaces the Date-string default, so the listener reports the key the caller passed.
            OBJECT_KEY = image[1];
            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .s3Client(s3)
                            .context(context)
                            .build();
            // upload returns once the transfer is queued; the bytes move afterwards, and progress
            // arrives through the listener attached in onPostExecute. BucketOwnerFullControl gives
            // the bucket owner full rights on the new object.
            TransferObserver observer = transferUtility.upload(
                    "", OBJECT_KEY,
                    img,
                    CannedAccessControlList.BucketOwnerFullControl
            );
            return observer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
