/*
 * Screen for raising a support ticket: when the view is created it fetches the signed-in user's
 * profile through Retrofit to prefill name, mobile and email, then lets the user pick a problem
 * type and write a description. The submit button checks mobile length and description, collecting
 * numbered error lines into one centred toast. When both checks pass it starts RaiseTheTicket with
 * the four field values. That task builds a Volley POST whose URL carries the company id, user
 * name and user id, sends the ticket fields as form parameters, and reports the returned value
 * through toasts. Each network call shows a progress dialog that its callbacks dismiss.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

public class NinjaRaiseTicketFragment extends Fragment {

    /**
     * Stores both strings in the arguments bundle under the "param1" and "param2" keys, so they
     * survive the fragment being recreated by the framework.
     */
    public static NinjaRaiseTicketFragment newInstance(String param1, String param2) {
        NinjaRaiseTicketFragment fragment = new NinjaRaiseTicketFragment();
        LogUtils.debug("Raise Ticket","Here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private EditText email;
    private ProgressDialog dialog;
    private EditText Desc, mobileNoText;
    private Button registerBtn;
    /**
     * Bundle keys used by newInstance for its two arguments.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    private Context context;
    private EditText name;
    private EditText mobile;
    private ImageView back;


    /**
     * Built once in onCreateView and used only by initialise() for the profile request.
     */
    private Retrofit retrofit;
    private String url = Axestrack.Url_Path;
    Spinner spinnerProblemType;


    public NinjaRaiseTicketFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View SupportFragmentView = inflater.inflate(R.layout.ninja_raise_ticket_fragment, container, false);

        // The application context is kept for toasts and for the AxesTrackApplication lookups; it
        // outlives the hosting activity, so callbacks arriving after the screen closes can still
        // use it.
        context = getActivity().getApplicationContext();
        // The profile request carries the user's password, so it must not be logged
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // Requests resolve against Url_Path plus "axestrack/"; the scalars converter lets ApiList
        // hand back raw response bodies, which initialise() parses itself.
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path
                        + "axestrack/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        name = (EditText) SupportFragmentView.findViewById(R.id.DialogBoxNameText);
        mobile = (EditText) SupportFragmentView.findViewById(R.id.DialogBoxMobileNumberEditText);
        email = (EditText) SupportFragmentView.findViewById(R.id.DialogBoxEmailEditText);
        // The dialog must be shown before initialise() queues the request, because both Retrofit
        // callbacks dismiss it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.show();
        initialise();
        back = (ImageView) SupportFragmentView.findViewById(R.id.back);

        // A provider id of -1 means the stored login data is stale; the form is then left without
        // a submit listener, but the back button below is still wired.
        if (AxesTrackApplication.getWebProviderId(context) == -1) {
            Toast.makeText(context, "The Application has been Updated, please try logout and then login again...", Toast.LENGTH_LONG).show();
        } else {

            registerBtn = (Button) SupportFragmentView.findViewById(R.id.registerButton);
            /*Problem Type Drop Down Layout Start*/
            List<String> ProblemList = new ArrayList<String>();
            // The order of these labels is the order in the spinner; the chosen text is sent as
            // the "type1" parameter.
            ProblemList.add("Device Integration Issue");
            ProblemList.add("Application Issue");
            ProblemList.add("Hardware Issue");
            ProblemList.add("Others");
            spinnerProblemType = (Spinner) SupportFragmentView.findViewById(R.id.ProblemTypeSpinner);
            ArrayAdapter<String> problemtypeadapter = new ArrayAdapter<String>(this.context, R.layout.register_drop_down, ProblemList);
            problemtypeadapter.setDropDownViewResource(R.layout.register_drop_down_item);
            spinnerProblemType.setAdapter(problemtypeadapter);
            // Preselecting the first entry keeps getSelectedItem() non-null when the ticket is
            // submitted.
            spinnerProblemType.setSelection(0);
            /*Problem Type Drop Down Layout End*/
            // Validates the entered data before raising the ticket.
            registerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The views are looked up again on every click; they resolve to the same
                        // widgets found in onCreateView.
                        mobileNoText = (EditText) SupportFragmentView
                                .findViewById(R.id.DialogBoxMobileNumberEditText);
                        Desc = (EditText) SupportFragmentView.findViewById(R.id.DetailedProblemDescription);
                        email = (EditText) SupportFragmentView.findViewById(R.id.DialogBoxEmailEditText);

                        String errorMessage = "";
                        int errorCount = 0;
                        boolean res = false;
                        // Each failed check multiplies in its own prime factor
                        int a = 1;
                        if (mobileNoText.length() == 0 || (mobileNoText.length() < 10)) {
                            a *= 3;
                        }
                        if (Desc.length() == 0) {
                            a *= 5;
                        }
                        // Worked example: an 8-digit mobile and an empty description give a = 3 *
                        // 5 = 15, so i = 0 adds "1.Mobile No Should be Valid" and i = 1 adds
                        // "2.Please enter some description", leaving errorCount at 2.
                        for (int i = 0; i < 2; i++) {
                            switch (i) {
                                case 0:
                                    res = (a % 3 == 0);
                                    if (res) {
                                        errorCount++;
                                        errorMessage = errorMessage + errorCount + ".Mobile No Should be Valid \n";
                                    }
                                    break;
                                case 1:
                                    res = (a % 5 == 0);
                                    if (res) {
                                        errorCount++;
                                        errorMessage = errorMessage + errorCount + ".Please enter some description \n";
                                    }
                                    break;
                            }
                        }
                        if (errorCount == 0) {
                            // The argument order (mobile, problem type, description, email) must
                            // match the params indexes read in doInBackground.
                            new RaiseTheTicket()
                                    .execute(mobileNoText.getText().toString(),
                                            spinnerProblemType.getSelectedItem().toString(),
                                            Desc.getText().toString(), email.getText().toString());
                        } else {
                            Toast toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.debug("Support", "Exception " + e);
                    }
                }
            });
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return SupportFragmentView;
    }

    /**
     * Requests the profile for the stored user name, password and provider id and fills the name,
     * mobile and email fields from the first object of the returned JSON array.
     */
    private void initialise() {
        retrofit.create(ApiList.class)
                .getuserprofile(AxesTrackApplication.getUserName(context),
                        AxesTrackApplication.getPassword(context),
                        String.valueOf(AxesTrackApplication.getWebProviderId(context)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            try {
                                // The body is read once as a string; a missing key in the parsed
                                // object throws, and the fields set before it stay filled, so a
                                // response without "mobile" still shows the full name.
                                String TempUserResponse = response.body().string().toString();
                                LogUtils.debug("response", "" + TempUserResponse);
                                JSONArray jsonArray = new JSONArray("" + TempUserResponse);
                                JSONObject responseObject = jsonArray.getJSONObject(0);
                                LogUtils.debug("JSONObject", "" + responseObject.toString());

                                String fname = responseObject.getString("fname");
                                String lname = responseObject.getString("lname");
                                // The full name joins first and last name with one space, e.g.
                                // "Asha" and "Rao" become "Asha Rao".
                                String fullname = fname + " " + lname;
                                name.setText(fullname);
                                mobile.setText(responseObject.getString("mobile"));
                                email.setText(responseObject.getString("email"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-2xx reply leaves the fields empty for the user to type in.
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
     * Hides the soft keyboard for the focused view of the activity; does nothing when no view has
     * focus.
     */
    private void HideTheKeyboard() {
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends the ticket with Volley; doInBackground only builds and queues the request, and the
     * outcome arrives later in the listeners.
     */
    public class RaiseTheTicket extends AsyncTask<String, String, String> {
        /**
         * Both field initialisers call getActivity() when the task is constructed, so the fragment
         * must still be attached when the submit button creates it.
         */
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        /**
         * This field shadows the fragment's context field inside the task and its listeners.
         */
        Context context = getActivity().getApplicationContext();
        String _mob, _Problem, _Desc, _email;

        @Override
        protected void onPreExecute() {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ticket is Sending to server");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(final String... params) {
            // The parameters are copied into fields because getParams() reads them later, when
            // Volley builds the request body.
            this._mob = params[0];
            this._Problem = params[1];
            this._Desc = params[2];
            this._email = params[3];
            StringBuilder url = new StringBuilder();
            // The URL path carries company id, user name and user id in that order, followed by
            // the fixed "/0x200" segment.
            url.append(Axestrack.Url_Path
                    + "mobilesupporticketraise/"
                    + AxesTrackApplication.getWebCompanyId(context) + "/"
                    + AxesTrackApplication.getUserName(context) + "/"
                    + AxesTrackApplication.getWebUserId(context)
                    + "/0x200");
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url.toString(), new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    LogUtils.debug("Support", "response > volley " + response);
                    try {
                        LogUtils.debug("Support", "response ? " + response);
                        // The reply is expected as a JSON array whose first object has a "value"
                        // key; an empty array produces no toast.
                        JSONArray jr = new JSONArray(response);
                        if (jr.length() > 0) {
                            JSONObject jrs = jr
                                    .getJSONObject(0);
                            String k = jrs.getString("value");
                            try {
                                // A numeric value is shown as the ticket id, e.g. "57" gives
                                // "Ticket Id is 57"; a non-numeric value is shown as it stands.
                                int ticketId = Integer.parseInt(k);//returned id
                                Toast.makeText(context, "You query has been raised. Ticket Id is " + ticketId, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(context, k, Toast.LENGTH_SHORT).show();
                            }

                            // If the fragment has been detached, getActivity() is null, so the
                            // follow-up toasts are skipped; the toast above still shows because it
                            // uses the application context.
                            if (getActivity() == null) {
                                return;
                            }
                            // A value of "1" also parses as a number, so the user then sees the
                            // ticket-id toast followed by the thank-you toast.
                            if (k.equals("1")) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        HideTheKeyboard();
                                        Toast.makeText(
                                                context,
                                                "Thanks for your time, We have received your request. We will contact you very soon",
                                                Toast.LENGTH_LONG).show();
                                    }
                                });

                            } else {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        HideTheKeyboard();
                                        Toast.makeText(
                                                context,
                                                k,
                                                Toast.LENGTH_LONG);
                                    }
                                });

                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error only dismisses the dialog and logs; nothing is
                    // shown to the user.
                    progressDialog.dismiss();
                    LogUtils.debug("Support", "error > volley " + error);
                }
            }) {
                /**
                 * Passing some request parameters
                 */
                @Override
                protected Map<String, String> getParams() {
                    // Volley sends this map as the form body of the POST, repeating the ids and
                    // user name from the URL alongside the ticket fields.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("cID", Integer.toString(AxesTrackApplication.getWebCompanyId(context)));
                    params.put("uId", Integer.toString(AxesTrackApplication.getWebUserId(context)));
                    params.put("username", AxesTrackApplication.getUserName(context));
                    params.put("mobile", _mob);
                    params.put("type1", _Problem);
                    params.put("desc", _Desc);
                    params.put("email", _email);
                    return params;
                }
            };
            // The request goes into the application's shared queue under the "Support" tag.
            AxesTrackApplication.getInstance(context).addToRequestQueue(
                    strReq, "Support");
            return null;
        }

        @Override
        protected void onPostExecute(final String unused) {
            // Runs on the main thread after doInBackground returns, which happens as soon as the
            // request has been queued.
            progressDialog.cancel();
        }
    }
}
