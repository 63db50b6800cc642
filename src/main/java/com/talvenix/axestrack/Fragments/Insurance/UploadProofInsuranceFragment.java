/*
 * Lets the user enter the bank transaction id for an insurance payment and submits it. Six string
 * arguments carry the insurance id, status, payment mode, the insurance JSON, the e-mail and the
 * amount. onCreateView parses the JSON into an AwsImagesContainer with Gson to show the vehicle
 * number. On upload, that same object gets the transaction id, is serialized again and goes out
 * through ApiList.changeStatus. A progress dialog covers the request, and a successful answer pops
 * this screen off the back stack.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.tcom.AwsImagesContainer;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Proof of a bank transfer for an insurance: shows the vehicle and the amount, takes the
 * transaction id, and sends it inside the insurance JSON with updateinsstatus/ (same insId,
 * status and e-mail that CheckFileSinsFragment sent).
 */
public class UploadProofInsuranceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";

    /**
     * Filled only in onCreate from the arguments, param1 to param6 in this order; each stays null
     * when there are no arguments.
     */
    private String strInsId, strStatus, strPaymentMode, JSON, strEmailId, strAmount;
    private ProgressDialog progressBar;

    public UploadProofInsuranceFragment() {
        // Required empty public constructor
    }

    /**
     * The argument order matters: insurance id, status, payment mode, insurance JSON, e-mail,
     * amount, matching the fields read in onCreate.
     */
    public static UploadProofInsuranceFragment newInstance(String param1, String param2, String param3,
                                                           String param4, String param5, String param6) {
        UploadProofInsuranceFragment fragment = new UploadProofInsuranceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putString(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            strInsId = getArguments().getString(ARG_PARAM1);
            strStatus = getArguments().getString(ARG_PARAM2);
            strPaymentMode = getArguments().getString(ARG_PARAM3);
            JSON = getArguments().getString(ARG_PARAM4);
            strEmailId = getArguments().getString(ARG_PARAM5);
            strAmount = getArguments().getString(ARG_PARAM6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_proof_insurance, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Proof");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Gson returns null for a null JSON string, so the null checks below cover a missing
        // argument.
        final AwsImagesContainer container1 = new Gson().fromJson(JSON, AwsImagesContainer.class);
        TextView et_vehicle_no = view.findViewById(R.id.et_vehicle_no);
        TextView et_amount = view.findViewById(R.id.et_amount);
        final EditText et_trasection_id = view.findViewById(R.id.et_trasection_id);
        et_vehicle_no.setText(container1 != null ? container1.getVehicleNo() : "");
        // The amount is shown exactly as received, after a rupee sign; for example "1500" becomes
        // "₹ 1500".
        et_amount.setText("₹ " + strAmount);
        view.findViewById(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty, so "   " shows the error
                // and sends nothing.
                String transactionId = et_trasection_id.getText().toString().trim();
                if (transactionId.length() == 0) {
                    et_trasection_id.setError("Field Empty");
                    return;
                }
                // When the JSON gave no object, a fresh container carries only the transaction id.
                // Otherwise the parsed object is reused, so a second tap overwrites the id set by
                // the first.
                AwsImagesContainer proof = container1 != null ? container1 : new AwsImagesContainer();
                proof.setTransectionId(transactionId);
                sendProof(new Gson().toJson(proof));
            }
        });
        return view;
    }

    private void sendProof(String json) {
        // A new dialog is made for each request, and the field holds it so the callbacks dismiss
        // the one that was just shown.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait ...");
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
        // The insurance id, status and e-mail go out unchanged from the arguments; only the JSON,
        // now holding the transaction id, is new.
        Apis.getRetro(getActivity()).create(ApiList.class).changeStatus(strInsId, strStatus, json, strEmailId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The dialog is dismissed before the isAdded check, so it does not stay on
                        // screen after the fragment has left.
                        progressBar.dismiss();
                        // After detach, getActivity gives null, so the callback returns before it
                        // would touch the activity.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), "Proof Submitted", Toast.LENGTH_SHORT).show();
                            // On a successful answer, this screen is popped and the previous one
                            // comes back.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // A non-successful status is only logged; the dialog is already gone,
                            // so the user stays on the form and can tap upload again.
                            LogUtils.debug("response " + response.isSuccessful(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure dismisses the dialog and shows a toast only while the
                        // fragment is still attached.
                        progressBar.dismiss();
                        if (isAdded()) {
                            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
