/*
 * Registers a new "ninja" user and confirms the account with a one-time code. Six fields are
 * checked locally and then posted through a Retrofit instance that uses the scalars converter.
 * Each reply is parsed by hand as a JSON array whose first object carries "result" and "message".
 * A result of "1" opens NinjaUserOtpDialogFragment, which calls back OnclickDialog with "verify"
 * or "resend". A successful verify sends the user to MainActivity to log in. The toolbar back
 * arrow leaves at once, while the system back key needs two presses.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Fragments.DialogFragments.NinjaUserOtpDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements SubmitNinja so the code dialog can pass the user's action and typed code back through
 * OnclickDialog.
 */
public class CreateProfile extends AppCompatActivity implements NinjaUserOtpDialogFragment.SubmitNinja {
     TextInputEditText username,password,reEnterPassword,firstname,lastname,email;
     TextView submit;
     Retrofit retrofit ;
    /**
     * Retrofit requires a base URL that ends in a slash, so the trailing "/" must stay.
     */
    private static String url = "https://gateway.example/axestrack/";
    private View Confirm_dialog;
    private LayoutInflater layoutInflater;
    /**
     * Created and shown in the submit click handler, then dismissed only in createNinjaUser's
     * callbacks.
     */
    private ProgressDialog dialog;
    private Context context;
    private ImageView back;
    /**
     * Set only by the toolbar back arrow; when true, onBackPressed leaves at once without the
     * double-press check.
     */
    private boolean backArrowPressed = false;
    /**
     * Counts system back presses. It is reset to 0 either on the second press or by
     * DoBackDisable's thread two seconds after a first press.
     */
    private int backcount = 0;
    @Override
    public void onBackPressed() {
        LogUtils.debug("Is BackarrowPressed "," ? "+backArrowPressed);
        if(backArrowPressed){
            startActivity(new Intent(CreateProfile.this,MainActivity.class));
            finish();
        }
        else {
            backcount++;
            // First press: the count becomes 1 and a toast appears. A second press within about
            // two seconds makes it 2, resets it and opens MainActivity. A press after the reset
            // counts as a first press again.
            if(backcount==2) {
                backcount=0;
                startActivity(new Intent(CreateProfile.this,MainActivity.class));
                finish();
            }
            else{
                final Toast toast = Toast.makeText(this,"Press again to exit",Toast.LENGTH_SHORT);
                toast.show();

                // Cancels the toast after about one second, which is sooner than LENGTH_SHORT
                // would hide it; the 500 ms ticks do nothing.
                new CountDownTimer(1000, 500)
                {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {toast.cancel();}

                }.start();
                DoBackDisable();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        username = (TextInputEditText) findViewById(R.id.number);
        password = (TextInputEditText) findViewById(R.id.password_user);
        firstname = (TextInputEditText) findViewById(R.id.first_name);
        lastname = (TextInputEditText) findViewById(R.id.Last_name);
        email = (TextInputEditText) findViewById(R.id.email_user);
        reEnterPassword = (TextInputEditText) findViewById(R.id.reenterpassword);
        back =  findViewById(R.id.back);
        username.setEnabled(true);
        password.setEnabled(true);
        firstname.setEnabled(true);
        lastname.setEnabled(true);
        email.setEnabled(true);
        reEnterPassword.setEnabled(true);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is attached but logs no requests or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
         retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        submit = (TextView) findViewById(R.id.submitt);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The progress dialog is shown before the request starts and stays up until
               // createNinjaUser's callback dismisses it.
               if(checkfields()) {
                   dialog = new ProgressDialog(context);
                   dialog.setMessage("Please wait....");
                   dialog.show();
                   createNinjaUser();
               }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backArrowPressed=true;
                onBackPressed();
            }
        });
    }
    public  void DoBackDisable()
    {
        // The Handler belongs to the calling thread, and the posted Runnable is empty. The real
        // effect is the 2000 ms sleep on a new thread, followed by backcount being set to 0.
        final Handler handler = new Handler();
        Runnable backThread = new Runnable()
        {
            public void run()
            {
                handler.post(new Runnable(){public void run(){}});
                try {Thread.sleep(2000);}
                catch (InterruptedException e)
                {e.printStackTrace();}
                backcount=0;
            }
        };
        new Thread(backThread).start();
    }
    /**
     * Clears old error marks first so that messages from an earlier attempt disappear. It then
     * stops at the first failing rule. Whitespace-only text counts as empty, the passwords are
     * compared after trimming, and the email check only looks for an "@" anywhere, so "a@" passes.
     */
    private boolean checkfields() {
        username.setError(null);
        password.setError(null);
        reEnterPassword.setError(null);
        email.setError(null);
        firstname.setError(null);
        lastname.setError(null);
        if(username.getText().toString().trim().length()==0){
            username.setError("Field Empty");
            return false;

        }
       else if(password.getText().toString().trim().length()==0){
            password.setError("Field Empty");
            return false;

        }
       else if(firstname.getText().toString().trim().length()==0){
            firstname.setError("Field Empty");
            return false;

        }
       else if(lastname.getText().toString().trim().length()==0){
            lastname.setError("Field Empty");
            return false;

        }
       else if(email.getText().toString().trim().length()==0){
            email.setError("Field Empty");
            return false;

        }else if(!password.getText().toString().trim().equals(reEnterPassword.getText().toString().trim())){
            reEnterPassword.setError("Passwords do not match");
            return false;
        }else if(!email.getText().toString().contains("@")){
            email.setError("Email not correct");
            return false;

        }
        return true;
    }

    private void createDialogg(){
        NinjaUserOtpDialogFragment alertd = new NinjaUserOtpDialogFragment();
        // The fragment calls back through SubmitNinja.OnclickDialog once the user chooses verify
        // or resend.
        alertd.show(getSupportFragmentManager(),"Submit");

    }
    private void resendOtp(){
        // Asks for a new code for the username and password as they are now typed, with the fixed
        // arguments "ninja" and "-1".
        retrofit.create(ApiList.class).
                generateOtp("ninja",username.getText().toString(),password.getText().toString(),"-1")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.debug("resend", "Url >> " + call.request().url());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object;
                                String id;
                                String msg;
                                String object1;
                                String data = response.body().string();
                                object1 = data;
                                JSONArray array = new JSONArray(object1);
                                object = array.getJSONObject(0);
                                id = object.getString("result");
                                msg = object.getString("message");
                                // Only result "0" gives feedback, as a toast of the server's
                                // message; other results are silent. Read or parse errors are only
                                // printed.
                                if(id.equals("0")) {
                                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.debug("Resend", "Failure");
                    }
                });
    }
    private void verifyOTP(String otp){
        // Sends the typed code with the current username and password fields, which stay editable
        // while the dialog is open.
        retrofit.create(ApiList.class).verifyOtp("ninja",username.getText().toString(),password.getText().toString(),otp)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.debug("resend", "Url >> " + call.request().url());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object;
                                String id;
                                String msg;
                                String object1;
                                String data = response.body().string();
                                object1 = data;
                                JSONArray array = new JSONArray(object1);
                                object = array.getJSONObject(0);
                                id = object.getString("result");
                                msg = object.getString("message");
                                // "0" shows the server's message and keeps the dialog flow going.
                                // "1" reports the account as created, opens MainActivity and
                                // closes this screen. Any other result does nothing.
                                if(id.equals("0")) {
                                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                                }
                                else if(id.equals("1")){
                                    Toast.makeText(context,"User Created. Please, Login with your username and password ",Toast.LENGTH_LONG).show();
                                    startActivity(new Intent(CreateProfile.this,MainActivity.class));
                                    finish();
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.debug("Verify", "Failure");
                    }
                });
    }
    private void createNinjaUser(){
        // All six field values are sent untrimmed, even though checkfields trimmed them for its
        // checks.
        retrofit.create(ApiList.class).addninjauser("ninja",username.getText().toString(),password.getText().toString(),
                firstname.getText().toString(),lastname.getText().toString(),email.getText().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    try {
                        LogUtils.debug("createProfile", "Url > " + call.request().url());
                        LogUtils.debug("createProfile", "On response");
                        String data = response.body().string().toString();
                        LogUtils.debug("create", "response is > " + data);
                        // The body must be a JSON array. Only its first object is read, and a
                        // missing "message" or "result" key throws JSONException.
                        JSONArray array = new JSONArray("" + data);
                        JSONObject object = array.getJSONObject(0);
                        String msg = object.getString("message");
                        String id = object.getString("result");
                        LogUtils.debug("createProfile", "id>> " + id + "message " + msg);
                        // Result "1" means the account was accepted and is waiting for a code, so
                        // the code dialog opens. Either way the progress dialog closes and the
                        // server's message is shown.
                        if (id.equals("1")) {
                            dialog.dismiss();
                            createDialogg();
                        } else {
                            dialog.dismiss();
                        }
                        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(context,"Something went wrong. Please try again",Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(context,"Something went wrong. Please try again",Toast.LENGTH_LONG).show();
                    }

                } else {
                    LogUtils.debug("create", "failed");
                    dialog.dismiss();
                    Toast.makeText(context,"Something went wrong. Please try again",Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No response was received at all, for example because of a connection failure;
                // the dialog is closed so the user can submit again.
                dialog.dismiss();
                Toast.makeText(context,"Network error. Please try again",Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void OnclickDialog(String tag,String otpp) {
        String otp = otpp;
        // The tag comes from the code dialog. The code is used only for "verify"; "resend" ignores
        // it, and any other tag is just logged.
        switch (tag){
            case "verify":
                LogUtils.debug("Create","verify");
                verifyOTP(otp);
                break;
            case "resend":
                LogUtils.debug("Create","resend");
                resendOtp();
                break;
            default:
                LogUtils.debug("Create","error");
                break;
        }
    }



}
