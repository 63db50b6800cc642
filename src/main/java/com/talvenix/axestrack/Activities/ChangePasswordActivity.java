/*
 * Lets a signed-in user change their password, then logs them out. The three fields are checked
 * locally, and the old password must match the one stored in AxesTrackApplication. If they pass,
 * StartPassChangeProcess sends the username, current password and new password as a GET query on a
 * pool thread. The server's plain-text reply is collected in the shared response builder, and
 * onPostExecute reads it on the UI thread. A reply of 1 starts Logout, which unregisters the
 * device through Retrofit, empties the cached lists, deletes the .axestrack folder under the app's
 * files directory and reopens MainActivity.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
    /**
     * Read by checkFields and switched between hidden and visible by onCheckboxClicked;
     * onPreExecute reads newPassword a second time for the value it sends.
     */
    EditText oldPassword,newPassword,newPassword2;
    /**
     * Submit control; StartPassChangeProcess disables it while a request runs and re-enables it in
     * onPostExecute.
     */
    TextView login_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Toolbar tool = (Toolbar)findViewById(R.id.toolbar);
        tool.setTitle("Change Password");
        tool.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout.
        initailse();
    }

    private void initailse() {
        oldPassword=(EditText) findViewById(R.id.oldPassword);
        newPassword=(EditText) findViewById(R.id.newPassword);
        newPassword2=(EditText) findViewById(R.id.newPassword2);

        login_button = (TextView) findViewById(R.id.login_button);
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkFields()){
                    // A new task is built on every click because an AsyncTask instance can be
                    // executed only once.
                    ChangePasswordActivity.StartPassChangeProcess startAuth = new ChangePasswordActivity.StartPassChangeProcess();
                    // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of
                    // queuing it behind them on the default serial executor.
                    startAuth.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Reacts only to the view with id checkbox_togglePassword and ignores other ids; one checkbox
     * shows or hides all three fields together.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();
        // Check which checkbox was clicked
        if (view.getId() == R.id.checkbox_togglePassword) {
            if (checked){
                // If password checkbox is checked display password text
                // remove the transformation method to show the password text.
                oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());;
                newPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());;
            }else{
                oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());;
                newPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());;
            }
            // Swapping the transformation method can move the cursor, so this puts it after the
            // last character again, but only in the old-password field.
            oldPassword.setSelection(oldPassword.getText().length());
        }
    }

    /**
     * Stops at the first failing rule, so only one error shows at a time. The comparisons are
     * exact and untrimmed. For example, "abc " typed in both new fields passes here, but
     * onPreExecute trims it and sends "abc".
     */
    private boolean checkFields() {
        if(oldPassword.getText().toString().isEmpty()){
            oldPassword.setError("Enter Old Password");
            return false;
        }else if(!oldPassword.getText().toString().equals(AxesTrackApplication.getPassword(ChangePasswordActivity.this))) {
            oldPassword.setError("Old Password is Incorrect");
            LogUtils.debug("pass", "Old password does not match");
            return false;
        }
        if (newPassword.getText().toString().isEmpty()){
            newPassword.setError("Enter New Password");
            return false;
        }if (newPassword2.getText().toString().isEmpty()){
            newPassword2.setError("Again Enter New Password");
            return false;
        }if (!newPassword.getText().toString().equals(newPassword2.getText().toString())){
            newPassword2.setError("Password do not match");
            return false;
        }
        return true;
    }

    /**
     * Inner class, so it reads the activity's fields directly. Its String result is always null;
     * the outcome travels through the response field instead.
     */
    public class StartPassChangeProcess extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        /**
         * Filled on the background thread and read in onPostExecute. It holds the joined reply
         * body, the marker "Time Out" after a timeout, or whatever was read before any other
         * error.
         */
        StringBuilder response;
        String newPass;

        public StartPassChangeProcess() {
            dialog = new ProgressDialog(ChangePasswordActivity.this);
        }

        @Override
        protected void onPreExecute() {
            // Read on the UI thread before doInBackground starts, because views should not be
            // touched from the worker thread.
            newPass = newPassword.getText().toString().trim();
            login_button.setEnabled(false);
            dialog.setIndeterminate(true);
            // Not cancelable, so the user cannot dismiss it and submit again while the request is
            // running.
            dialog.setCancelable(false);
            dialog.setMessage("Please wait for Authentication");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            response = new StringBuilder();
            try {
                // Each value is URL-encoded as UTF-8. String.valueOf turns a null stored username
                // or password into the text "null" before it is encoded.
                String url = "http://portal.example/axestrack/changepwd/?uname="+
                        URLEncoder.encode(String.valueOf(AxesTrackApplication.getUserName(ChangePasswordActivity.this)), "UTF-8")+"&pwd="+URLEncoder.encode(String.valueOf(AxesTrackApplication.getPassword(ChangePasswordActivity.this)), "UTF-8")+"&newpwd="+URLEncoder.encode(newPass, "UTF-8")+"&utype=d";


                URL myurl = new URL(url);
                // only the path is logged, the query carries the credentials
                LogUtils.debug("Mail Login url", "" + myurl.getPath());
                HttpURLConnection connection = (HttpURLConnection) myurl.openConnection();
                // A connect or read that takes longer than 30 seconds throws
                // SocketTimeoutException, which the catch below turns into the "Time Out" marker.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                // Lines are joined with no separator, so a body of "1" followed by a newline
                // becomes "1".
                while ((inputLine = reader.readLine()) != null) {
                    response.append(inputLine);
                }
                try {
                    reader.close();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (SocketTimeoutException e) {
                // Discards any partial text so that onPostExecute sees exactly "Time Out".
                response = new StringBuilder();
                response.append("Time Out");
            } catch (Exception e) {
                // Any other failure leaves response as read so far, often empty; onPostExecute
                // then matches no branch and shows nothing.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String xml) {
            if (dialog.isShowing())
                dialog.cancel();
            login_button = (TextView) findViewById(R.id.login_button);
            login_button.setEnabled(true);
            try {
                String x=response.toString();
                // "false" means the server rejected the credentials. Any other non-empty text must
                // parse as an integer after trimming; " 1 " gives 1 and starts the logout. Text
                // that is not a number throws inside parseInt, and the catch below only logs it.
                if(x.equals("false")){
                    Utility.MessageBox("Wrong Credentials! Please enter the right Username and Password", getBaseContext());
                }else if(x.equals("Time Out")){
                    Utility.MessageBox("Unable to reach server.Please try again after sometime", getBaseContext());
                }
                else if(response.length() > 0 && Integer.parseInt(response.toString().trim()) == 1){
                    Logout();
                }

            }catch (Exception ex){
                LogUtils.debug("exception", String.valueOf(ex.getMessage()));
            }
        }
    }

    /**
     * Checks connectivity first; without a connection it only shows a toast and the user stays on
     * this screen.
     */
    public void Logout() {
        if (Utility.isConnectedToInternet(this)) {
            removeTokenFromServer(this);
        } else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_LONG).show();
        }
    }

    public void removeTokenFromServer(Context context) {
        // Checks connectivity a second time, because removeTokenFromServer can also be called on
        // its own.
        if (!Utility.isConnectedToInternet(context)) {
            Toast.makeText(getApplicationContext(), R.string.un_out,
                    Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialog dialog=new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.ser_out));
            dialog.show();
            // The request identifies this installation by device id and registration id, with a
            // fixed app id of 1 and device type "android".
            ApiList apiList = ApiClient.getClient(context).create(ApiList.class);
            LogoutRequest logoutRequest=new LogoutRequest();
            logoutRequest.setAppId(1);
            logoutRequest.setImei(AxesTrackApplication.GetDeviceId(context));
            logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(context));
            logoutRequest.setDeviceType("android");

            Call<LogoutResponse> call = apiList.appLogout(logoutRequest);
            call.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                    // Retrofit on Android delivers callbacks on the main thread, so the dialog and
                    // the activity can be used directly here.
                    if(dialog.isShowing()) {
                        dialog.cancel();
                    }

                    if (response.isSuccessful())
                    {
                        // Local state is cleared only when the server reports success. In every
                        // other case the dialog closes and the user stays here.
                        if(response.body().isSuccess())
                        {

                            try {
                                Utility.Logout_Task(getApplicationContext());
                                // Cached vehicle, driver, kms-summary, site and vehicle-lite lists
                                // are replaced with empty lists, so the next login starts with no
                                // leftover data.
                                AxesTrackApplication.SetVehicleList(new ArrayList<>());
                                AxesTrackApplication.setDriverList(new ArrayList<>());
                                AxesTrackApplication.setKmsSummaryList(new ArrayList<>());

                                ArrayList<SiteInfo> templeaflead=new ArrayList<SiteInfo>();
                                MainActivity.fromnotification = false;
                                AxesTrackApplication.SetSiteList(templeaflead);
                                AxesTrackApplication.SetVehicleLite(new ArrayList<>());

                                File dir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                                // deleteRecursive is called first; if the folder still exists
                                // afterwards, a direct delete is tried on it.
                                utils.deleteRecursive(dir);
                                if (dir.exists()) {
                                    dir.delete();
                                    LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                                }
                                finish();
                                Intent goLogin = new Intent(ChangePasswordActivity.this, MainActivity.class);
                                // CLEAR_TOP clears any activities above an existing MainActivity,
                                // and NEW_TASK is added to the same intent.
                                goLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(goLogin);
                                finish();
                            } catch (Exception ex) {
                                // If the cleanup fails, the exception message is only logged and
                                // the screen stays open.
                                LogUtils.debug("Clear Exception", ex.getMessage());
                            }
                        }
                    }

                }



                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    // On a network failure the dialog closes without any message, and the user
                    // remains on this screen.
                    if(dialog.isShowing()) {
                        dialog.cancel();
                    }

                }
            });
        }
    }
}
