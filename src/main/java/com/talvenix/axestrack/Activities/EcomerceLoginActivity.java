/*
 * Signs a user in to, or registers them with, a commerce service, or skips the screen when a
 * stored flag shows that is already done. Two card forms, login and signup, are swapped by tapping
 * small switch cards; the login form is prefilled from the app's saved tracking credentials. A
 * submit tap validates the visible form, saves the entered values through Utility, then posts them
 * with Volley to a URL ending in "auth" or "adduser". The reply's first JSON object decides the
 * next step: a successful login sets the enabled flag and user id and opens the main start class,
 * while a signup that returns a positive OTP opens OtpVerifyActivity. With no connection, a
 * TapToRetry fragment replaces the content instead.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EcomerceLoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the Volley request tag when the request is queued in Login_signup.
     */
    private String TAG=EcomerceLoginActivity.this.getClass().getSimpleName();

    /**
     * Built in initialise, shown just before the request is queued and cancelled by both the
     * success and error listeners; it cannot be dismissed by the user meanwhile.
     */
    private ProgressDialog dialog;


    private EditText l_uname, l_pass;
    private TextView login_button;

    private EditText s_fname, s_name, s_pass, s_num, s_email;
    private TextView signup_button;

    /**
     * loginSec and signupSec act as switches between modes, while login and signup hold the form
     * fields; onClick keeps exactly one of each pair visible.
     */
    CardView signup, login, loginSec, signupSec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the commerce flag is already set, the layout is never inflated and initialise never
        // runs, so no field or dialog exists; the activity only forwards and finishes.
        if(Utility.IsEcomerceEnabled(EcomerceLoginActivity.this)){
            Intent in = new Intent(EcomerceLoginActivity.this, MainActivity.getStartclass(EcomerceLoginActivity.this));
            in.putExtra(MainLandingActivity.Tag, true);
            startActivity(in);
            finish();
        }else{
            setContentView(R.layout.activity_ecomerce_login);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns
            // it here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            initialise();
        }
    }

    private void initialise() {

        dialog = new ProgressDialog(EcomerceLoginActivity.this);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait for getting data");

        loginSec = (CardView) findViewById(R.id.loginSec);
        signupSec = (CardView) findViewById(R.id.signupSec);

        login = (CardView) findViewById(R.id.login);
        signup = (CardView) findViewById(R.id.signup);

        loginSec.setOnClickListener(this);
        signupSec.setOnClickListener(this);
        // The screen starts in login mode: the signup switch and signup form are hidden.
        signupSec.setVisibility(View.GONE);
        signup.setVisibility(View.GONE);


        login_button = (TextView) findViewById(R.id.login_button);
        login_button.setOnClickListener(this);


        l_uname = (EditText) findViewById(R.id.l_uname);
        l_pass = (EditText) findViewById(R.id.l_pass);
        // The password is prefilled only when a stored user name exists; a stored password without
        // a user name is ignored.
        if (AxesTrackApplication.getUserName(getApplicationContext()).length() > 0) {

            l_uname.setText(AxesTrackApplication.getUserName(getApplicationContext()));

            if (AxesTrackApplication.getPassword(getApplicationContext()).length() > 0) {

                l_pass.setText(AxesTrackApplication.getPassword(getApplicationContext()));

            }

            Toast.makeText(getApplicationContext(), "Your Track App Credentials are automatically filled in T Commerce.", Toast.LENGTH_LONG).show();
        }
        signup_button = (TextView) findViewById(R.id.signup_button);
        signup_button.setOnClickListener(this);

        s_fname = (EditText) findViewById(R.id.s_fname);
        s_name = (EditText) findViewById(R.id.s_name);
        s_pass = (EditText) findViewById(R.id.s_pass);
        s_num = (EditText) findViewById(R.id.s_num);
        s_email = (EditText) findViewById(R.id.s_email);
    }


    /**
     * Tapping loginSec moves to signup mode and tapping signupSec moves back; the two submit
     * buttons share checkErrors with a flag, true for login and false for signup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginSec:
                loginSec.setVisibility(View.GONE);
                signupSec.setVisibility(View.VISIBLE);
                login.setVisibility(View.GONE);
                signup.setVisibility(View.VISIBLE);
                break;

            case R.id.login_button:
                checkErrors(true);
                break;

            case R.id.signupSec:
                loginSec.setVisibility(View.VISIBLE);
                signupSec.setVisibility(View.GONE);
                login.setVisibility(View.VISIBLE);
                signup.setVisibility(View.GONE);
                break;

            case R.id.signup_button:
                checkErrors(false);
                break;


        }
    }

    /**
     * Checks fields in order and marks only the first empty one, so one error shows per tap.
     * Values are trimmed before checking, so "   " counts as empty. Only when every field passes
     * are the trimmed values saved through Utility and the request sent.
     */
    private void checkErrors(boolean check) {
        if (check) {
            if (l_uname.getText().toString().trim().isEmpty()) {
                l_uname.setError("User name is Empty");
            } else if (l_pass.getText().toString().trim().isEmpty()) {
                l_pass.setError("Password field is Empty");
            } else {
                Utility.SetTheTCommerceUserName(l_uname.getText().toString().trim(), EcomerceLoginActivity.this);
                Utility.SetTheTCommercePwd(l_pass.getText().toString().trim(), EcomerceLoginActivity.this);
                Login_signup(check);
            }
        } else {
            if (s_fname.getText().toString().trim().isEmpty()) {
                s_fname.setError("Fullname field is Empty");
            } else if (s_name.getText().toString().trim().isEmpty()) {
                s_name.setError("User name field is Empty");
            } else if (s_pass.getText().toString().trim().isEmpty()) {
                s_pass.setError("Password field is Empty");
            } else if (s_num.getText().toString().trim().isEmpty()) {
                s_num.setError("Mobile Number field is Empty");
            } else if (s_email.getText().toString().trim().isEmpty()) {
                s_email.setError("Email field is Empty");
            } else {
                Utility.setTheTCommerceFullName(s_fname.getText().toString().trim(), EcomerceLoginActivity.this);
                Utility.SetTheTCommerceUserName(s_name.getText().toString().trim(), EcomerceLoginActivity.this);
                Utility.SetTheTCommercePwd(s_pass.getText().toString().trim(), EcomerceLoginActivity.this);
                Utility.setTheTCommerceMobile(s_num.getText().toString().trim(), EcomerceLoginActivity.this);
                Utility.setTheTCommerceEmail(s_email.getText().toString().trim(), EcomerceLoginActivity.this);
                Login_signup(check);

            }
        }
    }


    /**
     * Sends either the login (check true) or signup (check false) request. The flag picks the URL
     * suffix, the form fields sent in getParams and how the reply is read. For example, check true
     * gives Url_Path + "axestrack/tcommerce/auth".
     */
    public void Login_signup(final Boolean check) {
        LogUtils.debug("Work", "started");
        if (Utility.isConnectedToInternet(EcomerceLoginActivity.this)) {
            String additionalParam = check ? "auth" : "adduser";
            String url = Axestrack.Url_Path + "axestrack/tcommerce/" + additionalParam;

            dialog.show();
            LogUtils.debug("url", "url   " + url);
            StringRequest requestQueue = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (dialog.isShowing())
                        dialog.cancel();

                    try {
                        // The reply must be a JSON array; only element 0 is read. An empty array
                        // or a missing key throws JSONException, which is caught below with no
                        // message to the user.
                        JSONArray jrr = new JSONArray(response.toString());
                        JSONObject obj = jrr.getJSONObject(0);
                        if (check) {
                            String id = obj.getString("Id");
                            String msg = obj.getString("Msg");
                            LogUtils.debug("id", " " + id + "  Msg = " + msg);
                            // Login succeeds only when Msg equals "Sucess" exactly, case included;
                            // any other text is shown to the user as-is.
                            if (msg.equals("Sucess")) {
                                Utility.setEcomerceEnabled(EcomerceLoginActivity.this, true);
                                Utility.setTheTCommerceUserId(id, EcomerceLoginActivity.this);
                                Toast.makeText(EcomerceLoginActivity.this, "Logged In Successfully...", Toast.LENGTH_LONG).show();
                                Intent in = new Intent(EcomerceLoginActivity.this, MainActivity.getStartclass(EcomerceLoginActivity.this));
                                in.putExtra(MainLandingActivity.Tag, true);
                                startActivity(in);
                                finish();
                            } else
                                Toast.makeText(EcomerceLoginActivity.this, "" + msg, Toast.LENGTH_LONG).show();
                        } else {
                            String otpNo = obj.getString("OtpNo");
                            String uId = obj.getString("uId");
                            String msg = obj.getString("Msg");
                            LogUtils.debug("check OtpNo", "" + otpNo);
                            LogUtils.debug("check uId", "" + uId);
                            LogUtils.debug("check Msg", "" + msg);
                            // The OTP screen opens only for a numeric OTP above zero: "0" falls
                            // through to showing Msg, and a non-numeric value throws
                            // NumberFormatException, caught below.
                            if (otpNo != null && !otpNo.equals("") && Integer.parseInt(otpNo.trim()) > 0) {
                                // AxesSMSReceiver opens the OTP screen when the SMS brings this code.
                                Utility.setTheTCommerceOtp(otpNo.trim(), EcomerceLoginActivity.this);
                                Intent in = new Intent(EcomerceLoginActivity.this, OtpVerifyActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                            } else if (msg != null) {
                                Toast.makeText(EcomerceLoginActivity.this, "" + msg, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(EcomerceLoginActivity.this, "Try Again Later", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (dialog.isShowing())
                        dialog.cancel();
                    // Any network or HTTP failure ends the same way: dialog closed and a short
                    // generic toast.
                    Toast.makeText(EcomerceLoginActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    if (check) {
                        params.put("usr", l_uname.getText().toString().trim());
                        params.put("pwd", l_pass.getText().toString().trim());
                        Utility.SetTheTCommerceUserName(l_uname.getText().toString(), getApplicationContext());
                        Utility.SetTheTCommercePwd(l_pass.getText().toString(), getApplicationContext());
                    } else {
                        params.put("usr", s_name.getText().toString().trim());
                        params.put("pwd", s_pass.getText().toString().trim());
                        params.put("fullName", s_fname.getText().toString().trim());
                        params.put("mobile", s_num.getText().toString().trim());
                        params.put("email", s_email.getText().toString().trim());
                        params.put("fromMobile", "M");
                        // Signup also sends device and account identifiers taken from
                        // AxesTrackApplication, turned into strings with String.valueOf.
                        params.put("gImei", AxesTrackApplication.GetDeviceId(getApplicationContext()));
                        params.put("cId", String.valueOf(AxesTrackApplication.getWebCompanyId(getApplicationContext())));
                        params.put("uId", String.valueOf(AxesTrackApplication.getWebUserId(getApplicationContext())));
                        params.put("deviceToken", AxesTrackApplication.getRegistrationId(getApplicationContext()));
                    }
                    // Only the parameter names are logged, never the password
                    LogUtils.debug("param", String.valueOf(params.keySet()));
                    return params;
                }
            };
            // Adding request to request queue
            AxesTrackApplication.getInstance(this).addToRequestQueue(requestQueue, TAG);
        } else {
            // Offline, no request is made; the retry fragment replaces container_body and is put
            // on the back stack, although onBackPressed below does not call super, so Back leaves
            // the activity instead of popping it.
            TapToRetry ttr = new TapToRetry();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, ttr);
            ft.commit();
        }
    }


    /**
     * Back always opens MainLandingActivity and finishes this screen, whichever form or fragment
     * is showing.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(EcomerceLoginActivity.this, MainLandingActivity.class);
        startActivity(in);
        finish();
    }
}
