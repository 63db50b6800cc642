/*
 * Screen where a logged-in user raises a support ticket. onCreate shows a progress dialog and
 * starts a Retrofit profile fetch that prefills name, mobile and email; the fetch's callbacks
 * dismiss that dialog. When the stored web provider id is -1, only a toast is shown. Otherwise a
 * problem-type spinner is filled, and the submit button checks mobile and description before
 * starting RaiseTheTicket. RaiseTheTicket queues a Volley POST built from the stored company id,
 * user name and user id plus the form values, and turns the server's reply into toasts.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class NinjaSupport extends AppCompatActivity {
    /**
     * Built in onCreate before initialise() calls retrofit.create, so initialise must not run
     * earlier.
     */
    private Retrofit retrofit;
    private Context context;
    /**
     * name, mobile and email are bound in onCreate and filled by initialise's callback; email,
     * mobileNoText and Desc are looked up again on every submit click.
     */
    private EditText name, mobile, email, mobileNoText, Desc;
    /**
     * Covers only the profile fetch; ticket submission uses RaiseTheTicket's own dialog.
     */
    private ProgressDialog dialog;
    private ImageView back;
    private Button registerBtn;
    Spinner spinnerProblemType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninja_support);

        // The application context outlives this activity; it is used for toasts and for the stored
        // session getters.
        context = getApplicationContext();

        // NONE level keeps the calls made through this client out of the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        // Retrofit needs a base URL ending in "/", which the "axestrack/" suffix supplies.
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path + "axestrack/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Bound before initialise() so the fetch callback has views to write into.
        name = findViewById(R.id.DialogBoxNameText);
        mobile = findViewById(R.id.DialogBoxMobileNumberEditText);
        email = findViewById(R.id.DialogBoxEmailEditText);

        // Dismissed only from initialise()'s callbacks, either on a response or on
        // failure.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();

        // Runs before the provider id check, so the profile fetch happens even when the id is -1
        // and sends "-1" as the provider id.
        initialise();

        back = findViewById(R.id.back);

        LogUtils.debug("Support", "web provider id " + AxesTrackApplication.getWebProviderId(context));
        // With -1, registerBtn and the spinner are never set up, so the form has no submit handler
        // until the stored id changes.
        if (AxesTrackApplication.getWebProviderId(context) == -1) {
            Toast.makeText(context, "The Application has been Updated, please try logout and then login again...", Toast.LENGTH_LONG).show();
        } else {
            registerBtn = findViewById(R.id.registerButton);

            // The fixed problem types; the selected item's text is sent as the type1 parameter.
            List<String> dropdownList = new ArrayList<String>();
            dropdownList.add("Device Integration Issue");
            dropdownList.add("Application Issue");
            dropdownList.add("Hardware Issue");
            dropdownList.add("Others");

            spinnerProblemType = (Spinner) findViewById(R.id.ProblemTypeSpinner);
            ArrayAdapter<String> dataAdapterVehicles = new ArrayAdapter<String>(context,
                    R.layout.register_drop_down, dropdownList);
            dataAdapterVehicles.setDropDownViewResource(R.layout.register_drop_down_item);
            spinnerProblemType.setAdapter(dataAdapterVehicles);
            // Preselecting index 0 means getSelectedItem() returns a value at submit time even if
            // the user never opens the spinner.
            spinnerProblemType.setSelection(0);

            registerBtn.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   try {
                                                       // This is the same view as mobile, found again by
                                                       // the same id.
                                                       mobileNoText = (EditText) findViewById(R.id.DialogBoxMobileNumberEditText);
                                                       Desc = (EditText) findViewById(R.id.DetailedProblemDescription);
                                                       email = (EditText) findViewById(R.id.DialogBoxEmailEditText);

                                                       // j collects validation failures as prime factors: 3 = mobile, 5 = description
                                                       int i, j;
                                                       j = 1;
                                                       // A mobile number shorter than 10 characters, empty
                                                       // included, multiplies j by 3; an empty description
                                                       // multiplies it by 5. For example, mobile "98765"
                                                       // with no description gives j = 3 * 5 = 15.
                                                       j *= (mobileNoText.length() == 0 || mobileNoText.length() < 10) ? 3 : 1;
                                                       j *= Desc.length() == 0 ? 5 : 1;
                                                       String one = "";
                                                       int count = 0;
                                                       // Checks the two factors in a fixed order and
                                                       // numbers each message with count. For j = 15 this
                                                       // builds "1.Mobile No Should be Valid \n2.Please
                                                       // enter some description \n". For j = 5 it builds
                                                       // only "1.Please enter some description \n".
                                                       for (i = 0; i < 2; i++) {
                                                           switch (i) {


                                                               case 0: {
                                                                   if (j % 3 == 0) {
                                                                       count = count + 1;
                                                                       String Add = count + ".Mobile No Should be Valid \n";
                                                                       one = one + Add;
                                                                   }
                                                               }
                                                               break;
                                                               case 1: {

                                                                   if (j % 5 == 0) {
                                                                       count = count + 1;
                                                                       String Add = count + ".Please enter some description \n";
                                                                       one = one + Add;
                                                                   }
                                                               }
                                                               break;

                                                               default:
                                                                   break;
                                                           }
                                                       }
                                                       // count is 0 only when j stayed 1. The argument
                                                       // order (mobile, type, description, email) must
                                                       // match the indices read in doInBackground; email is
                                                       // not checked.
                                                       if (count == 0) {
                                                           (new RaiseTheTicket()).execute(new String[]{mobileNoText.getText().toString(), spinnerProblemType.getSelectedItem().toString(), Desc.getText().toString(), email.getText().toString()});

                                                       } else {
                                                           // All failures are reported together in one centred
                                                           // long toast.
                                                           Toast toast = Toast.makeText(context, one, Toast.LENGTH_LONG);
                                                           toast.setGravity(Gravity.CENTER, 0, 0);
                                                           toast.show();

                                                       }
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                       LogUtils.debug("Support", "Exception " + e);
                                                   }
                                               }

                                           }

            );

        }

        // Set up whatever the provider id is, so back works on both branches.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * The background step only builds and queues a Volley request, and the network call runs on
     * Volley's queue. As a result onPostExecute cancels the dialog right after queuing rather than
     * when the reply arrives; the response and error listeners dismiss it as well.
     */
    public class RaiseTheTicket extends AsyncTask<String, String, String> {

        /**
         * Built with the activity rather than the application context, because a dialog needs an
         * activity window; field initialisers run when the task is constructed on the click
         * thread.
         */
        final ProgressDialog progressDialog = new ProgressDialog(NinjaSupport.this);
        Context applicationContext = NinjaSupport.this.getApplicationContext();
        /**
         * Stored as fields so that getParams, which Volley calls later while building the request
         * body, can read the form values.
         */
        String _mob;
        String _Problem;
        String _Desc;
        String _email;

        @Override
        protected void onPreExecute() {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ticket is Sending to server");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            _mob = strings[0];
            _Problem = strings[1];
            _Desc = strings[2];
            _email = strings[3];

            StringBuilder sb = new StringBuilder();
            // The path carries company id, user name and user id, followed by a fixed final
            // segment; the first three values are repeated in the form parameters.
            sb.append(Axestrack.Url_Path + "mobilesupporticketraise/"
                    + AxesTrackApplication.getWebCompanyId(applicationContext) + "/"
                    + AxesTrackApplication.getUserName(applicationContext) + "/"
                    + AxesTrackApplication.getWebUserId(applicationContext) + "/"
                    + "0x200");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, sb.toString(),
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            LogUtils.debug("Support", "response > volley " + response);
                            try {
                                LogUtils.debug("Support", "response ? " + response);
                                // The reply must be a JSON array whose first object has a "value"
                                // string. An empty array shows nothing, and a reply that is not
                                // JSON lands in the JSONException handler, which only prints the
                                // stack trace.
                                JSONArray ticketResponse = new JSONArray(response);
                                if (ticketResponse.length() > 0) {
                                    final String msg = ticketResponse.getJSONObject(0).getString("value");
                                    // A numeric value is shown as the ticket id, e.g. "1234" gives
                                    // "You query has been raised. Ticket Id is 1234"; a
                                    // non-numeric value is shown as it stands.
                                    try {
                                        int ticketId = Integer.parseInt(msg);
                                        Toast.makeText(applicationContext, "You query has been raised. Ticket Id is " + ticketId, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show();
                                    }

                                    // The value "1" also parses as a number, so it first shows
                                    // "Ticket Id is 1" and then this thanks toast.
                                    if (msg.equals("1")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                HideTheKeyboard();
                                                Toast.makeText(applicationContext, "Thanks for your time, We have received your request. We will contact you very soon", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } else {
                                        // For any value other than "1", this branch hides the
                                        // keyboard.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                HideTheKeyboard();
                                                Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG);
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP error the dialog is dismissed and the error is
                            // only logged.
                            progressDialog.dismiss();
                            LogUtils.debug("Support", "error > volley " + error);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("cID", Integer.toString(AxesTrackApplication.getWebCompanyId(applicationContext)));
                    params.put("uId", Integer.toString(AxesTrackApplication.getWebUserId(applicationContext)));
                    params.put("username", AxesTrackApplication.getUserName(applicationContext));
                    params.put("mobile", _mob);
                    params.put("type1", _Problem);
                    params.put("desc", _Desc);
                    params.put("email", _email);
                    return params;
                }
            };

            // Queued on the application's shared request queue under the tag "Support". The null
            // result is only handed to onPostExecute, which ignores it.
            AxesTrackApplication.getInstance(applicationContext).addToRequestQueue(stringRequest, "Support");
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs as soon as the request is queued, not after the server replies.
            progressDialog.cancel();
        }
    }

    /**
     * Sends the stored user name, password and provider id to getuserprofile and copies fname + "
     * " + lname, mobile and email from the first object of the reply into the form. Every path
     * through the callbacks dismisses the dialog.
     */
    private void initialise() {
        ApiList apiList = retrofit.create(ApiList.class);
        Call<ResponseBody> call = apiList.getuserprofile(AxesTrackApplication.getUserName(context),
                AxesTrackApplication.getPassword(context),
                String.valueOf(AxesTrackApplication.getWebProviderId(context)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Dismissed before parsing, so a parse exception cannot leave the dialog on
                    // screen.
                    dialog.dismiss();
                    try {
                        LogUtils.debug("support", "url >> " + call.request().url());
                        String json = response.body().string().toString();

                        LogUtils.debug("response", "" + json);

                        JSONArray jsonArray = new JSONArray("" + json);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        LogUtils.debug("JSONObject", "" + jsonObject.toString());

                        String namefull = jsonObject.getString("fname") + " " +
                                jsonObject.getString("lname");

                        name.setText(namefull);
                        mobile.setText(jsonObject.getString("mobile"));
                        email.setText(jsonObject.getString("email"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply gives the same manual-entry toast as a transport failure.
                    dialog.dismiss();
                    Toast.makeText(context, "Failed to get user details. Kindly fill them manually", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Failed to get user details. Kindly fill them manually", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the soft keyboard for the view that has focus; does nothing when no view has focus.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
