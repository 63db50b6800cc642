/*
 * Loads a KYC record from the server into two document lists (company and individual) and four
 * text fields, lets the user replace document images and upload them to S3, and submits the edited
 * record back. onCreateView calls initilaise, which binds views and builds two row-click handlers,
 * then calls CheckandSetdata. That fetch fills dataGetKYC and creates companyAdapter and
 * individualAdapter, and every later step depends on them. A picked image leaves through openImage
 * and returns through onActivityResult, which stores it as a local path on the row. An upload then
 * replaces that path with a bucket path. The save button validates through checkAndSendFinalData
 * and posts JSON through sedDataback.
 */
package com.talvenix.axestrack.Fragments.tcom.ProfileKyc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Adapter.TcomKycEditAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.DataGetKYC;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.KycTcom;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KYC_EditFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed as the first argument to both the getkyc and the raisekyc calls.
     */
    private String mParam1;
    /**
     * Only the value 4 keeps the save button visible; any other value hides it.
     */
    private int mParam2;
    /**
     * Stays null until the fetch succeeds, and checkAndSendFinalData returns false while it is
     * null, so saving does nothing before data arrives.
     */
    DataGetKYC dataGetKYC;
    RecyclerView recyclerView1;
    LinearLayout company_text_data_view;
    private RecyclerView recyclerView2;
    private FrameLayout ind_container;
    /**
     * Stays null when the server sends no company list, so code that uses it first checks
     * dataGetKYC.company.
     */
    private TcomKycEditAdapter companyAdapter;
    private TcomKycEditAdapter individualAdapter;
    /**
     * Shared by both network callbacks and holds the last raw response body read.
     */
    private String mydata;
    TextView save;
    TextView msg;
    EditText pan, pan_ind,  gst, aadhar;
    Toolbar toolbar;
    ProgressBar pbr;
    private TcomKycEditAdapter.KycClick minterface;
    private TcomKycEditAdapter.KycClick Individualminterface;
    /**
     * Formatted once when the fragment instance is built, so every upload name from this instance
     * ends with the same yyyyMMdd_HHmmss suffix.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
    /**
     * Passed to the uploader and the adapters, and prefixed to each stored upload path.
     */
    String  BucketName = "tcom";

    public KYC_EditFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values into the fragment's arguments Bundle, which Android keeps across
     * recreation, and onCreate reads them back from there.
     */
    public static KYC_EditFragment newInstance(String param1, int param2) {
        KYC_EditFragment fragment = new KYC_EditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and mParam2 stays 0, so the save button is hidden.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_kyc__edit, container, false);
        // initilaise also starts the fetch, so the view must be inflated before it is called.
        initilaise(v);
        return v;
    }

    private void initilaise(View v) {

        toolbar = v.findViewById(R.id.toolbar);
        pan = v.findViewById(R.id.pan);
        ind_container = v.findViewById(R.id.ind_container);
        gst = v.findViewById(R.id.gst);
        msg = v.findViewById(R.id.msg);
        pan_ind = v.findViewById(R.id.pan_ind);
        aadhar = v.findViewById(R.id.aadhar);
        save = v.findViewById(R.id.save);
        company_text_data_view = v.findViewById(R.id.company_text_data_view);

        // In any mode other than 4 the screen is read-only and nothing can be submitted.
        if (mParam2 != 4) {
            save.setVisibility(View.GONE);
        }
        recyclerView1 = v.findViewById(R.id.recyclerView);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView2 = v.findViewById(R.id.recyclerView2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        pbr = v.findViewById(R.id.pbr);


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();


            }
        });
        // Row handler for the company list. Taps on rows whose status is pending or accepted only
        // show a toast, and any other row opens the picker.
        minterface = new TcomKycEditAdapter.KycClick() {
            @Override
            public View onClick(KycTcom kycTcom, View view, int pos) {
                // Status is compared with the string form of TcomStates.level, after trimming and
                // ignoring case.
                if (kycTcom.Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_PENDING) + "")) {
                    Toast.makeText(getActivity(), "Status Pending", Toast.LENGTH_LONG).show();
                    return null;
                } else if (kycTcom.Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_SUCCESS) + "")) {
                    Toast.makeText(getActivity(), "Status Success", Toast.LENGTH_LONG).show();
                    return null;
                }
                // The row position becomes the request code, and onActivityResult treats any code
                // below 100 as a company row.
                openImage(pos);
                return null;
            }

            @Override
            public View UploadToAws(KycTcom kycTcom, View view, int pos) {
                // The progress bar stays visible until the upload reports COMPLETED or FAILED,
                // because other transfer states leave it unchanged.
                pbr.setVisibility(View.VISIBLE);

                // Keeps only the first line of the title and turns spaces into underscores. For
                // example, "PAN Card\nFront" becomes "PAN_Card".
                String tle = kycTcom.getTitle().toString().trim().split("\n")[0].replace(" ", "_").replace("/t", "_").replace("/n", "_");


                // The callback compares the state by its enum name and only acts on COMPLETED and
                // FAILED.
                AWS_ImageUpload aws_imageUpload = new AWS_ImageUpload(getActivity(), BucketName, new AWS_ImageUpload.Workdone() {

                    @Override
                    public void WorkFinish(int type, TransferState state, Uri uri) {
                        if (state.toString().equalsIgnoreCase("COMPLETED")) {
                            kycTcom.setStatus(TcomStates.level(TcomStates.AWS_PENDING)+"");

                            // Stores the bucket-relative path with pending status on the row. A
                            // later tap on that row then only shows "Status Pending" instead of
                            // reopening the picker.
                            companyAdapter.update(BucketName + "/" + uri.toString().replace(AWS_ImageUpload.Path, ""), pos, TcomStates.level(TcomStates.AWS_PENDING));

                            pbr.setVisibility(View.GONE);
                        } else if (state.toString().equalsIgnoreCase("FAILED")) {


                            pbr.setVisibility(View.GONE);
                            new AlertDialog.Builder(getActivity())

                                    .setTitle("Error")
                                    .setTitle("Upload Time out Please Try Again.")
                                    .show();
                        }
                    }
                });
                // Builds the object name from the lower-cased user name, the message text with
                // spaces turned into underscores, the title, and the timestamp. For example, user
                // "user1", message "Dealer One" and title "PAN Card" give
                // "user1_Dealer_One_PAN_Card_" plus the timestamp.
                String string = AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_"+ msg.getText().toString().trim().replace(" ","_")+"_"
                        + tle + "_" + date;
                // Uploads the file at the row's current image URL, which after picking is the
                // local path set in onActivityResult.
                aws_imageUpload.execute(kycTcom.getImageUrl(), string);

                return null;
            }


        };


        // Row handler for the individual list. It works like the company handler, but its request
        // codes are offset by 100.
        Individualminterface = new TcomKycEditAdapter.KycClick() {
            @Override
            public View onClick(KycTcom kycTcom, View view, int pos) {

                if (kycTcom.Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_PENDING) + "")) {
                    Toast.makeText(getActivity(), "Status Pending", Toast.LENGTH_LONG).show();
                    return null;
                } else if (kycTcom.Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_SUCCESS) + "")) {
                    Toast.makeText(getActivity(), "Status Success", Toast.LENGTH_LONG).show();
                    return null;
                }

                // For example, row 2 sends code 102, and onActivityResult subtracts 100 to get
                // back index 2.
                openImage(pos + 100);
                return null;
            }

            @Override
            public View UploadToAws(KycTcom kycTcom, View view, int pos) {

                pbr.setVisibility(View.VISIBLE);


                String tle = kycTcom.getTitle().toString().trim().split("\n")[0].replace(" ", "_").replace("/t", "_").replace("/n", "_");
                AWS_ImageUpload aws_imageUpload = new AWS_ImageUpload(getActivity(), BucketName, new AWS_ImageUpload.Workdone() {
                    @Override
                    public void WorkFinish(int type, TransferState state, Uri uri) {

                        if (state.toString().equalsIgnoreCase("COMPLETED")) {

                            // The item's URL and status are set directly before the adapter
                            // update, so the item and the adapter row hold the same values.
                            kycTcom.setImageUrl(BucketName + "/" + uri.toString().replace(AWS_ImageUpload.Path, ""));
                            kycTcom.setStatus(TcomStates.level(TcomStates.AWS_PENDING)+"");
                            individualAdapter.update(BucketName + "/" + uri.toString().replace(AWS_ImageUpload.Path, ""), pos, TcomStates.level(TcomStates.AWS_PENDING));
                            pbr.setVisibility(View.GONE);
                        } else if (state.toString().equalsIgnoreCase("FAILED")) {

                            pbr.setVisibility(View.GONE);
                            new AlertDialog.Builder(getActivity())

                                    .setTitle("Error")
                                    .setTitle("Upload Time out Please Try Again.")
                                    .show();
                        }

                    }
                });
                String string = AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_"+ msg.getText().toString().trim().replace(" ","_")+"_"
                        + tle + "_" + date;
                aws_imageUpload.execute(kycTcom.getImageUrl(), string);
                return null;
            }
        };

        // Save flow: validate, collect both document lists as JSON with the text fields, then send
        // them.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent unless every check passes.
                boolean chekcandsednjson = checkAndSendFinalData();
                LogUtils.debug("checkAndSendFinalData", "checkAndSendFinalData "+chekcandsednjson);
                if(chekcandsednjson) {
                    String company_document_Data_json = "";
                    String individual_Data_json;
                    String company_gst = null;
                    String company_pan = null;
                    String company_tcom_user_id = "";
                    // Without a company list, the company JSON stays an empty string and the
                    // company PAN and GST stay null when passed to utils.getKycJson.
                    if (dataGetKYC.company != null) {
                        company_document_Data_json = new Gson()
                                .toJson(companyAdapter.getList(), new TypeToken<List<KycTcom>>() {
                                }.getType());

                        company_pan = pan.getText().toString().trim();
                        company_gst = gst.getText().toString().trim();
                    }
                    individual_Data_json = new Gson()
                            .toJson(individualAdapter.getList(), new TypeToken<List<KycTcom>>() {
                            }.getType());


                    // Reads bpcluser from the first Bpcl entry. A missing list or entry is caught,
                    // which leaves the id as an empty string.
                    try {
                        company_tcom_user_id = dataGetKYC.Bpcl.get(0).bpcluser + "";
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }

                    String ind_pan = pan_ind.getText().toString().trim();
                    String ind_aadhar = aadhar.getText().toString().trim();
                    String message = msg.getText().toString().trim();


                    // Arguments follow getKycJson's order: company documents, individual
                    // documents, company PAN, GST, individual PAN, aadhar, message, and user id.
                    String jsonrequs1 = utils.getKycJson(company_document_Data_json,
                            individual_Data_json,
                            company_pan,
                            company_gst,
                            ind_pan,
                            ind_aadhar,
                            message,
                            company_tcom_user_id
                    );

                    sedDataback(jsonrequs1);
                }
            }
        });
            // The fetch starts last because its callback builds adapters from minterface and
            // Individualminterface and writes into the views bound above.
            CheckandSetdata();
    }

    /**
     * Returns true only when every check passes, and the first failing check ends it. The checks
     * run in order: data loaded, no document row still rejected or holding a local URL, no empty
     * field, and no field still carrying an error.
     */
    private boolean checkAndSendFinalData() {
        // Covers a save tap before the fetch has finished or after it failed.
        if (dataGetKYC == null || individualAdapter == null) {
            return false;
        }
        LogUtils.debug("check ","check 1");
        // The company loop sits inside a try block. An exception there, such as from a null
        // status, is logged and skips the remaining company rows, and checking continues with the
        // individual list.
        try {
            if(dataGetKYC.company!=null) {
                for (KycTcom kycTcom : companyAdapter.getList()) {

                    // A row that is still rejected, or whose status is the AWS local-URL level,
                    // blocks submission.
                    if (kycTcom.getStatus().trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")
                            || kycTcom.getStatus().trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_LOCAL_URL) + "")) {

                        return false;
                    }
                }
            }
        }catch (Exception exc){
            LogUtils.debug("exc",exc.getMessage()+"");
        }
        LogUtils.debug("check ","check 2");

            // Individual rows get the same status check, and this loop is outside the try block.
            for (KycTcom kycTcom : individualAdapter.getList()) {

                if (kycTcom.getStatus().trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")
                        || kycTcom.getStatus().trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_LOCAL_URL) + "")) {

                    return false;
                }
            }
        LogUtils.debug("check ","check 3");
        // The company PAN and GST are only required when a company list exists. An empty field
        // gets "Field Empty" and stops the save.
        if(dataGetKYC.company!=null) {
            if (pan.getText().toString().trim().length() == 0) {

                pan.setError("Field Empty");
                return false;
            }
            LogUtils.debug("check ","check 4");
            if (gst.getText().toString().trim().length() == 0) {

                gst.setError("Field Empty");
                return false;
            }
            LogUtils.debug("check ","check 5");
        }
        LogUtils.debug("check ","check 6");
        if (pan_ind.getText().toString().trim().length() == 0) {

            pan_ind.setError("Field Empty");
            return false;
        }
        LogUtils.debug("check ","check 7");
        if (aadhar.getText().toString().trim().length() == 0) {

            aadhar.setError("Field Empty");
            return false;
        }
        LogUtils.debug("check ","check 8");
        // CheckandSetdata puts the server's rejection comment as the error on each rejected field.
        // A field that still carries an error therefore counts as unchanged here.
        if(dataGetKYC.company!=null) {
            if (pan.getError() != null) {

                // Replaces the field's error with a prompt to change it and shows an alert naming
                // the field.
                pan.setError("Change Pan Field");

                Utility.showAlerts(getActivity(), "Company Pan card fields Is unchanged");
                return false;
            }
            LogUtils.debug("check ","check 9");
            if (gst.getError() != null) {

                gst.setError("Change Pan Field");

                Utility.showAlerts(getActivity(), "Company GST fields Is unchanged");
                return false;
            }
            LogUtils.debug("check ","check 10");
        }
        LogUtils.debug("check ","check 11");
        if (pan_ind.getError() != null) {

            pan_ind.setError("Change Pan Field");

            Utility.showAlerts(getActivity(), "Individual Pan card fields Is unchanged");
            return false;
        }
        LogUtils.debug("check ","check 12");
        if (aadhar.getError() != null) {

            aadhar.setError("Change Pan Field");

            Utility.showAlerts(getActivity(), "Aadhar card fields Is unchanged");
            return false;
        }
        LogUtils.debug("check ","check 13");
        return true;
    }

    /**
     * Opens the FishBun album with camera capture, one image at most, and the given request code.
     * The result arrives in onActivityResult under that same code.
     */
    private void openImage(int reqcode) {
        FishBun.with(this)
                .setImageAdapter(new GlideAdapter())
                .setAlbumThumbnailSize(250)
                .setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                .setPickerCount(1)
                .setPickerSpanCount(2)
                .setRequestCode(reqcode)
                .setCamera(true)
                .textOnNothingSelected("Nothing Selected")
                .setButtonInAlbumActivity(true)
                .setAlbumSpanCount(2, 3)
                .startAlbum();

    }

    /**
     * Sends the KYC JSON with the stored credentials and account ids. The message text is prefixed
     * with "bpcl-", and "bpcl" and "1" are sent as fixed values.
     */
    private void sedDataback(String jsonrequs11) {

        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class).raisekyc(
                mParam1,
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                "bpcl-" + msg.getText().toString().trim(),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                "bpcl", "1",
                jsonrequs11,
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        );
        LogUtils.debug("hello api ", call.request().url().url().toString() + "");


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.debug("response " + response.isSuccessful(), call.request().url().url().toString() + "");
                // Only a successful HTTP response is read and parsed, and the body is read once
                // into mydata.
                if (response.isSuccessful()) {
                    pbr.setVisibility(View.GONE);
                    try {
                        mydata = response.body().string();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    LogUtils.debug("mydata", mydata);

                    try {
                        // A null success in the first Table row means the server returned an error
                        // text. Otherwise the success text is shown and the screen closes.
                        DataGetStatus kycStatus = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                        if (kycStatus.Table.get(0).success == null) {

                            Utility.showAlerts(getActivity(), "Error", "" + kycStatus.Table.get(0).error);
                        } else {
                            Utility.showAlerts(getActivity(), "Request Raised", "" + kycStatus.Table.get(0).success);
                            getActivity().onBackPressed();
                        }
                    } catch (Exception exce) {
                        // A parse failure is only logged and the screen stays open.
                        LogUtils.debug("exc", "" + exce.getMessage());
                    }
                } else {
                    // Any non-success HTTP status shows a toast and closes the screen.
                    pbr.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Some Error Occured", Toast.LENGTH_SHORT) .show();
                    getActivity().onBackPressed();
                }


            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the progress bar, so the user stays on the screen
                // and can tap save again.
                pbr.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Fetches the current KYC record and fills the adapters and text fields from it.
     */
    private void CheckandSetdata() {

        pbr.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class)
                .getkyc(mParam1
                        , AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                        String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtils.debug("response",call.request().url().url()+"");
                    // The body is read only when present. A null body leaves mydata holding
                    // whatever it held before.
                    if (response.body() != null) {
                        mydata = response.body().string();
                        LogUtils.debug("mydata", mydata);
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
                if (response.isSuccessful()) {
                    try {
                        // Parses the stored body text into dataGetKYC.
                        dataGetKYC = (DataGetKYC) Utility.getJsonToClassObject(mydata, DataGetKYC.class);
                        // With no company list, the company recycler is hidden and companyAdapter
                        // stays null.
                        if(dataGetKYC.company!=null) {
                            companyAdapter = new TcomKycEditAdapter(getActivity(), dataGetKYC.company, minterface, BucketName);
                            recyclerView1.setAdapter(companyAdapter);
                        }else{
                            recyclerView1.setVisibility(View.GONE);
                        }

                        individualAdapter = new TcomKycEditAdapter(getActivity(), dataGetKYC.individual, Individualminterface, BucketName);
                        recyclerView2.setAdapter(individualAdapter);
                        // Without company text data, the company text view and ind_container are
                        // hidden.
                        if (dataGetKYC.company_text_data == null) {
                            company_text_data_view.setVisibility(View.GONE);
                            ind_container.setVisibility(View.GONE);
                        } else {
                            // Entry 0 of company_text_data fills the PAN field and entry 1 fills
                            // GST.
                            pan.setText(dataGetKYC.company_text_data.get(0).Name);
                            // A rejected field stays editable and shows the server comment as its
                            // error. Any other status disables the field, so the user can change
                            // only rejected values.
                            if (dataGetKYC.company_text_data.get(0).Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")) {
                                pan.setEnabled(true);

                                pan.setError(dataGetKYC.company_text_data.get(0).Comment);
                            } else {
                                pan.setEnabled(false);
                            }

                            gst.setText(dataGetKYC.company_text_data.get(1).Name);
                            if (dataGetKYC.company_text_data.get(1).Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")) {
                                gst.setEnabled(true);

                                gst.setError(dataGetKYC.company_text_data.get(1).Comment);
                            } else {
                                gst.setEnabled(false);
                            }
                        }
                        // Entries 0 and 1 of individual_text_data fill the individual PAN and
                        // aadhar fields. A missing entry throws, which the catch below turns into
                        // leaving the screen.
                        pan_ind.setText(dataGetKYC.individual_text_data.get(0).Name);
                        if (dataGetKYC.individual_text_data.get(0).Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")) {
                            pan_ind.setEnabled(true);

                            pan_ind.setError(dataGetKYC.individual_text_data.get(0).Comment);
                        } else {
                            pan_ind.setEnabled(false);
                        }

                        aadhar.setText(dataGetKYC.individual_text_data.get(1).Name);
                        if (dataGetKYC.individual_text_data.get(1).Status.trim().equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")) {
                            aadhar.setEnabled(true);

                            aadhar.setError(dataGetKYC.individual_text_data.get(1).Comment);
                        } else {
                            aadhar.setEnabled(false);
                        }

                        // The first Type entry fills msg, whose text later goes into upload names
                        // and the "bpcl-" request field.
                        msg.setText(dataGetKYC.Type.get(0).type);
                    } catch (Exception exc) {
                        LogUtils.debug("exc", "" + exc.getMessage());
                        getActivity().onBackPressed();
                    }
                } else {
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                }
                // Hides the progress bar for every onResponse outcome, success or not.
                pbr.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure leaves the lists empty and the adapters null, so save
                // validation returns false.
                pbr.setVisibility(View.GONE);
            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result up to the superclass before this fragment handles it.
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.debug("requestcode", "-------->  " + requestCode);

        // A cancelled picker is ignored and no row changes.
        if (resultCode == Activity.RESULT_OK) {
            // FishBun returns the picked paths under "intent_path". Only the first is used because
            // the picker allows one image.
            ArrayList<String> path = data.getStringArrayListExtra("intent_path");


            // Request codes from 100 up belong to the individual list, offset by 100
            if (requestCode >= 100) {
                // For example, code 103 updates individual row 3 with the local path and LOCAL_URL
                // status, ready for UploadToAws.
                individualAdapter.update(path.get(0).toString(), requestCode - 100, TcomStates.level(TcomStates.LOCAL_URL));


            } else {
                // Codes below 100 map directly to the company row index, which only works when a
                // company list was loaded.
                companyAdapter.update(path.get(0).toString(), requestCode, TcomStates.level(TcomStates.LOCAL_URL));
            }
        }


    }
}
