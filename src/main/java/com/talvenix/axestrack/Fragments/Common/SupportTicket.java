/*
 * Shows a support ticket form and sends it to the server. The value from
 * AxesTrackApplication.getWebProviderId decides what happens: -1 shows a re-login toast, any value
 * other than 1 shows a not-enabled toast, and only 1 sets up the problem-type spinner and the
 * register button. A click checks the mobile number and the description and builds a numbered
 * error message. If there are no errors, it starts RaiseTheTicket with the mobile number, the
 * selected problem type and the description. RaiseTheTicket shows a progress dialog and POSTs a
 * form to a URL built from Axestrack.Url_Path and the stored company id, user name and user id. It
 * reads the reply as a JSON array and shows a toast on the UI thread based on the first element's
 * "value".
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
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
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SupportTicket extends Fragment {

    private View ticketView;
    private EditText mobileNoText, Desc;
    private Button registerBtn;
    Spinner spinnerProblemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ticketView = inflater.inflate(R.layout.fragment_support_ticket, container, false);

        // -1 and 1 are the only values handled specially. In both gated branches the inflated
        // layout is still returned, but the button gets no listener and spinnerProblemType stays
        // null.
        if(AxesTrackApplication.getWebProviderId(ticketView.getContext()) == -1 )
        {
            Toast.makeText(ticketView.getContext(), "The Application has been Updated, please try logout and then login again...", Toast.LENGTH_LONG).show();
        }
        else if(AxesTrackApplication.getWebProviderId(ticketView.getContext()) != 1)
        {
            Toast.makeText(ticketView.getContext(),"This Option is not currently enabled for you, to get it enabled. Please reach your tracking call centre.", Toast.LENGTH_LONG).show();
        }
        else {
            registerBtn = ticketView.findViewById(R.id.registerButton);
            List<String> list = new ArrayList<String>();
            list.add("Vehicle Offline");
            list.add("Acounts Reated");
            list.add("Mobile Application Related");
            list.add("Hardware Related");
            list.add("Software Consultancy");
            list.add("Software Error");
            list.add("Video demo Request");

            spinnerProblemType = ticketView.findViewById(R.id.ProblemTypeSpinner);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ticketView.getContext(), R.layout.axes_custom_spinner, list);
            dataAdapter.setDropDownViewResource(R.layout.axes_mysimple_spinner_dropdown);
            spinnerProblemType.setAdapter(dataAdapter);
            // Index 2 preselects "Mobile Application Related", the third entry added to list.
            spinnerProblemType.setSelection(2);

            registerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The views are looked up on every click, so the mobileNoText and Desc
                        // fields stay unset until the first click.
                        mobileNoText = ticketView.findViewById(R.id.DialogBoxMobileNumberEditText);
                        Desc = ticketView.findViewById(R.id.DetailedProblemDescription);
                        // factor 3 marks an invalid mobile number, factor 5 a missing description
                        int errorsOccured = 1;
                        // Only the character count is tested, and length < 10 already covers the
                        // empty case. For example, "98765" has five characters and counts as
                        // invalid.
                        if(mobileNoText.length() == 0 || mobileNoText.length() < 10 )
                        {
                            errorsOccured *= 3;
                        }
                        if(Desc.length() == 0)
                        {
                            errorsOccured *= 5;
                        }
                        // k counts the errors found and numbers each line of msg. Example: a short
                        // number and an empty description give errorsOccured = 15, so both cases
                        // match, msg gets lines "1." and "2.", and k = 2.
                        int k =0;String msg ="";
                        for(int i =0;i<2;i++)
                        {
                            switch (i)
                            {
                                case 0:
                                    if(errorsOccured % 3 == 0)
                                    {
                                        msg = msg+((++k))+".Mobile No Should be Valid \n";
                                    }
                                    break;
                                case 1:
                                    if(errorsOccured % 5 == 0)
                                    {
                                        msg = msg+((++k))+".Please enter some description \n";
                                    }
                                    break;
                            }
                        }
                        // k is 0 only when errorsOccured stayed 1. The three arguments must keep
                        // this order because doInBackground reads them as params[0], params[1] and
                        // params[2].
                        if(k == 0)
                        {
                            RaiseTheTicket rTT = new RaiseTheTicket();
                            rTT.execute(mobileNoText.getText().toString(),spinnerProblemType.getSelectedItem().toString(),Desc.getText().toString());
                        }
                        else
                        {
                            Toast toast  = Toast.makeText(ticketView.getContext(), msg, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    catch (Exception ex)
                    {
                        // An exception during validation or while starting the task is only
                        // printed, and the click then has no visible effect.
                        ex.printStackTrace();
                    }
                }
            });
        }
        return ticketView;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Hides the soft keyboard for the view that has focus in the host activity, and does nothing
     * if no view has focus. RaiseTheTicket calls it only after isAdded() is true, because it
     * dereferences getActivity().
     */
    private void HideTheKeyboard()
    {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The class is inner, not static: its field initialisers read ticketView and getActivity()
     * when it is constructed. It must therefore be created while the fragment's view exists, which
     * onClick ensures.
     */
    public class RaiseTheTicket extends AsyncTask<String, String, String> {
        /**
         * This dialog, context and activity are captured on the UI thread at construction, not
         * when doInBackground runs. onPreExecute and onPostExecute use the same dialog instance.
         */
        final ProgressDialog progressDialog = new ProgressDialog(ticketView.getContext());
        Context context = ticketView.getContext();
        Activity activity = getActivity();
        String _mob;String _Problem;String _Desc;

        @Override
        protected void onPreExecute() {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ticket is Sending to server");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Expects exactly three parameters: mobile number, problem type and description.
            _mob = params[0];
            _Problem = params[1];
            _Desc = params[2];
            StringBuilder result = new StringBuilder();
            try{
                // The path segments are the company id, the user name, the user id and a fixed
                // last segment, joined with "/".
                URL url = new URL(Axestrack.Url_Path + "mobilesupporticketraise/" + AxesTrackApplication.getWebCompanyId(context) + "/" + AxesTrackApplication.getUserName(context) + "/" + AxesTrackApplication.getWebUserId(context) + "/" + "0x200");
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // Both timeouts are in milliseconds, so 180000 gives three minutes each for
                // connecting and for reading.
                con.setConnectTimeout(180000);
                con.setReadTimeout(180000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                con.setUseCaches(false);
                con.connect();

                DataOutputStream outStream = new DataOutputStream(con.getOutputStream());
                // Each value is URL-encoded as UTF-8 and joined with & to match the form content
                // type. URLEncoder output is ASCII, so writeBytes, which keeps only the low byte
                // of each char, loses nothing.
                outStream.writeBytes(
                        "cID=" + URLEncoder.encode(Integer.toString(AxesTrackApplication.getWebCompanyId(context)), "UTF-8")
                                + "&uID=" + URLEncoder.encode(Integer.toString(AxesTrackApplication.getWebUserId(context)), "UTF-8")
                                + "&userName=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8")
                                + "&mobile=" + URLEncoder.encode(_mob, "UTF-8")
                                + "&type1=" + URLEncoder.encode(_Problem, "UTF-8")
                                + "&desc=" + URLEncoder.encode(_Desc, "UTF-8")
                );
                outStream.flush();
                outStream.close();

                InputStream inputStream = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String readLine;

                // Lines are joined without separators, which JSON parsing does not need.
                while ((readLine = reader.readLine()) != null) {
                    result.append(readLine);
                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (Exception ec)
            {
                ec.printStackTrace();
            }

            // If the request failed, result is empty or partial, JSONArray then throws
            // JSONException, and no toast is shown.
            try {
                JSONArray jsonarray = new JSONArray(result.toString());
                // An empty array also leads to no toast.
                if (jsonarray.length() > 0) {
                    final String toastMessage = jsonarray.getJSONObject(0).getString("value");
                    // A "value" of "1" shows a fixed thank-you message. Any other value is shown
                    // to the user as received.
                    if (toastMessage.equals("1")) {
                        // Toasts must be shown on the main thread, so the work is posted to the
                        // activity captured at construction.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) HideTheKeyboard();
                                Toast.makeText(context,"Thanks for your time, We have received your request. We will contact you very soon",Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    else
                    {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) HideTheKeyboard();
                                Toast.makeText(context,toastMessage,Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Always returns null. The outcome is shown by the posted runnables, and onPostExecute
            // only closes the dialog.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground, including after a failed request, so the
            // non-cancellable dialog is dismissed in every case where doInBackground returns.
            progressDialog.cancel();
        }
    }
}
