/*
 * Collects the details of a wallet top-up request: a transaction ID, an amount, a date, a payment
 * method and an optional receipt image, and sends them to the loadmoney API. Submitting runs
 * checkAllData, then a confirmation dialog, then callformageupload. That uploads the picked image
 * first when there is one and calls ApiCall only once the upload completes, with no image it calls
 * ApiCall at once. After a successful request the user can choose BulkLoadFastWork, which fetches
 * fuel cards and opens the bulk card loading screen with only the BPCL cards. The handlers share
 * state through fields: the chosen image path, its uploaded key, the date string and the method
 * code.
 */
package com.talvenix.axestrack.Fragments.tcom.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.tcom.fuel.TcomBulkLoadCardsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.DecimalDigitsInputFilter;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaiseTransactionFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Fixed once, when the fragment instance is created, so every upload from this instance ends
     * with the same timestamp suffix.
     */
    final String date19 = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Server codes for the spinner entries, matched by index to txn_meth: position 0 sends 1,
     * position 1 sends 2, position 2 sends 4, position 3 ("Other") sends 5.
     */
    private final int[] num = {1, 2, 4, 5};
    private final String[] txn_meth = {"NEFT/RTGS2", "Cheque", "IMPS", "Other"};
    Toolbar toolbar;
    EditText txn_et;
    EditText txn_id;
    ImageView submit;
    EditText amt;
    TextView date;
    Spinner txn_spinner;
    /**
     * Holds a code from num, not a spinner position, and it is 5 exactly when "Other" is chosen.
     */
    int spinner_selection = 0;
    /**
     * Left empty when no image is picked, and sent to the API empty in that case.
     */
    String awsImgeUrl = "";
    private String mParam1, mydata;
    private String mParam2;
    /**
     * Date sent to the API as year-month-day with a one-based month and no zero padding, for
     * example day 7 of month index 2 becomes "year-3-7".
     */
    private String DateTime;
    private SimpleDraweeView roundediv;
    /**
     * Local file path of the picked image, set in onActivityResult, and an empty value means no
     * image to upload.
     */
    private String mainUrl = "";
    /**
     * Card list from the last fetchcardinfo response, read by the BPCL filter in BulkLoadFastWork.
     */
    private DataGetCards d;
    private LinearLayout image_box;
    private ProgressBar pbr;

    public RaiseTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is later built into the uploaded image name, so callers that let the user attach an
     * image must pass it non-null.
     */
    public static RaiseTransactionFragment newInstance(String param1, String param2) {
        RaiseTransactionFragment fragment = new RaiseTransactionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_raise_transaction, container, false);
        initialise(view);
        return view;
    }

    /**
     * Binds views and listeners and presets the date field and DateTime to today, so submitting
     * without opening the picker still sends a date.
     */
    private void initialise(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        txn_id = view.findViewById(R.id.txn_id);
        image_box = view.findViewById(R.id.image_box);
        roundediv = view.findViewById(R.id.roundediv);

        //Intialise ImageBox
        image_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single Image

                FishBun.with(RaiseTransactionFragment.this).setImageAdapter(new GlideAdapter())
                        .setAlbumThumbnailSize(250).setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                        .setPickerCount(1).setPickerSpanCount(2).setRequestCode(44).setCamera(true).textOnNothingSelected("Nothing Selected")
                        .setButtonInAlbumActivity(true).setAlbumSpanCount(2, 3)
                        .startAlbum();
            }
        });
        txn_et = view.findViewById(R.id.txn_et);
        txn_spinner = view.findViewById(R.id.txn_spinner);
        // The adapter lists txn_meth in order, which keeps spinner positions aligned with the
        // codes in num.
        txn_spinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_list_item_white, R.id.text1_white, txn_meth));
        txn_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 is "Other", the only method that needs free text, so the text field
                // shows only for it.
                if (position == 3) {
                    txn_et.setVisibility(View.VISIBLE);
                } else {
                    txn_et.setVisibility(View.GONE);
                }
                spinner_selection = num[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        date = view.findViewById(R.id.date);
        amt = view.findViewById(R.id.amt);
        //Restrict the decimal digits the user can enter
        amt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        submit = view.findViewById(R.id.submit);
        pbr = view.findViewById(R.id.pbr);

        toolbar.setTitle("Add Money To Wallet");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAllData();
            }
        });

        /*Reset The Date With Setting The Default System Date */
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, and the pre-increment here also changes month before the
        // next line uses it, so both the label and DateTime get the one-based month.
        date.setText(String.valueOf(day + " / " + ++month + " / " + year));
        DateTime = String.valueOf(year + "-" + month + "-" + day);
    }

    /**
     * Checks run in order and only the first failing field gets an error: transaction ID, amount,
     * the "Other" text when code 5 is selected, and finally a zero amount.
     */
    private void checkAllData() {
        if (txn_id.getText().toString().trim().isEmpty()) {
            txn_id.setError("Enter Transaction ID");
        } else if (amt.getText().toString().trim().isEmpty()) {
            amt.setError("Enter Amount");
        } else if (txn_et.getText().toString().trim().isEmpty()&&spinner_selection==5) {
            txn_et.setError("Enter Other Transaction Method");
        } else if (Float.parseFloat(amt.getText().toString().trim()) == 0) {
            amt.setError("Amount can not be zero");
        } else {
            //If Everything filled in Correct Way then the Flowing comes.
            new AlertDialog.Builder(getActivity()).setTitle("Confirmation")
                    .setMessage("Confirm to Raise Transaction request").setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callformageupload();
                }
            }).setNegativeButton("No", null).show();
        }
    }

    /**
     * The progress bar is shown before the upload starts so it covers the upload and the following
     * API call.
     */
    private void callformageupload() {
        //Upload the selected image first, if any, then call the api
        pbr.setVisibility(View.VISIBLE);
        // A non-empty path means an image was picked, and the request must then wait for the
        // upload so the API receives the uploaded key.
        if (mainUrl.toString().trim().length() > 0) {
            AWS_ImageUpload aws = new AWS_ImageUpload(getActivity(), "tcom", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int id, TransferState state, Uri path) {
                    // States other than COMPLETED and FAILED are ignored, so the progress bar
                    // stays up until one of those two arrives.
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        // The stored key is the uploaded path with the AWS_ImageUpload.Path prefix
                        // removed and the "tcom/" folder put in front.
                        awsImgeUrl = "tcom/" + path.toString().replace(AWS_ImageUpload.Path, "");
                        ApiCall();
                        utils.HideTheKeyboard(getActivity());
                    } else if (state.toString().equalsIgnoreCase("FAILED")) {
                        pbr.setVisibility(View.GONE);
                        new AlertDialog.Builder(getActivity()).setTitle("Error").setTitle("Upload Time out Please Try Again.").show();
                    }
                }
            });
            // The upload name is the lowercased user name, then mParam1 with spaces turned into
            // underscores, then "_raise_transaction_" and the date19 timestamp.
            aws.execute(mainUrl, AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_" + mParam1.toString().trim().replace(" ", "_") + "_raise_transaction_" + date19);
        } else {
            //Go for Api calling
            ApiCall();
            utils.HideTheKeyboard(getActivity());
        }
    }

    private void ApiCall() {
        //api call
        pbr.setVisibility(View.VISIBLE);
        // Sends the credentials and account IDs from AxesTrackApplication together with the form
        // values, DateTime, the method code, the "Other" text, the image key or an empty string,
        // and the device IP.
        Apis.getRetro(getActivity()).create(ApiList.class).
                loadmoney(AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()),
                        "" + AxesTrackApplication.getWebUserId(getActivity()),
                        "" + AxesTrackApplication.getWebCompanyId(getActivity()),
                        txn_id.getText().toString().trim(), amt.getText().toString().trim(),
                        DateTime, "" + spinner_selection, txn_et.getText().toString().trim(), awsImgeUrl,
                        Utility.getLocalIpAddress(),
                        "" + AxesTrackApplication.getWebProviderId(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read as a string once and kept in mydata for the JSON
                        // mapping below.
                        mydata = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Only the first row of Table is read, and a null success field there is
                        // treated as a server-side rejection whose error text is shown.
                        final DataGetStatus dtls = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                        if (dtls.Table.get(0).success == null) {
                            Utility.showAlerts(getActivity(), "Error", "" + dtls.Table.get(0).error);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Request Raised");
                            builder.setCancelable(false);
                            builder.setMessage("" + dtls.Table.get(0).success);
                            // The dialog can't be cancelled, so the user must either move on to
                            // card distribution or leave this screen.
                            builder.setPositiveButton("Want to distribute in Cards ?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // BulkLoadFastWork is posted 50 ms later instead of being
                                    // called directly, and the dialog is dismissed after that call
                                    // starts.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BulkLoadFastWork();
                                            dialog.dismiss();
                                        }
                                    }, 50);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().onBackPressed();
                                }
                            });
                            builder.show();
                        }
                        utils.HideTheKeyboard(getActivity());
                    } catch (Exception e) {
                        // Any failure while mapping or reading the response, such as an empty
                        // Table, closes the screen with a back press.
                        LogUtils.debug("exc", "" + e.getMessage());
                        getActivity().onBackPressed();
                    }
                } else if (getActivity() != null) {
                    // Non-success HTTP codes are handled only while the fragment is still
                    // attached, because the toast and the back press need the activity.
                    Toast.makeText(getActivity(), "Some Error Occured", Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }
                // Runs on every path through onResponse, so the progress bar started in
                // callformageupload or ApiCall is always hidden here.
                pbr.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Some Error Occured", Toast.LENGTH_SHORT).show();
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Fetches the user's cards of type "FUEL", keeps the BPCL ones and hands that list to
     * TcomBulkLoadCardsFragment.
     */
    private void BulkLoadFastWork() {
        pbr.setVisibility(View.VISIBLE);

        LogUtils.debug("------------------", "context " + getActivity() + " - " + getContext() + " - ");

        // getContext and getActivity refer to the same host here, so the credentials come from the
        // same stored account either way.
        Apis.getRetro(getActivity()).create(ApiList.class).fetchcardinfo(AxesTrackApplication.getUserName(getContext()),
                "" + AxesTrackApplication.getPassword(getContext()),
                "" + AxesTrackApplication.getWebUserId(getActivity()),
                "" + AxesTrackApplication.getWebCompanyId(getActivity()), "FUEL",
                "" + AxesTrackApplication.getWebProviderId(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    mydata = response.body().string();
                    // Cards are mapped only for a successful response, and d keeps its earlier
                    // value otherwise.
                    if (response.isSuccessful()) {
                        d = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Keep only BPCL cards
                ArrayList<Cards> main_cards_list = new ArrayList<>();

                try {
                    if (response.isSuccessful()) {
                        for (Cards cards :
                                d.Table) {
                            // The match is a substring test, so any CardType that contains "BPCL"
                            // is kept.
                            if (cards.CardType.contains("BPCL")) {
                                main_cards_list.add(cards);
                            }
                        }
                    }

                    if (response.isSuccessful()) {
                        try {
                            // The back press removes this form first, so the card screen replaces
                            // it rather than opening on top of it.
                            getActivity().onBackPressed();
                            Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                    TcomBulkLoadCardsFragment.newInstance(main_cards_list, ""),
                                    TcomBulkLoadCardsFragment.class.getName(), true);
                        } catch (Exception e) {
                            LogUtils.debug("exc", "" + e.getMessage());
                        }
                    } else {
                        LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                    }
                    // Hidden only when the filtering and navigation above finish without an
                    // exception, and the failure callback hides it separately.
                    pbr.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The picker always opens on today, not on the date already chosen.
     */
    private void datePicker() {
        /*Date picker that allows no date after today*/
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DatePickerDialog dp = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker also reports a zero-based month, so it is incremented once and the
                // same one-based value goes into both DateTime and the label.
                DateTime = String.valueOf(year + "-" + ++month + "-" + day);
                date.setText(String.valueOf(day + " / " + month + " / " + year));
            }
        }, year, month, day);
        // The max-date limit is applied only when DateTime parses, and a parse exception skips it
        // and shows the picker without a limit.
        try {
            dateFormat.parse(DateTime);
            dp.getDatePicker().setMaxDate(System.currentTimeMillis());
        } catch (Exception e) {
            //Do nothing there
        }
        dp.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 44 is the one passed to FishBun in initialise, so only that picker's result
        // is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 44) {
            // FishBun returns the picked paths under "intent_path", and with a picker count of 1
            // only the first entry is used.
            ArrayList<String> uriList = data.getStringArrayListExtra("intent_path");

            try {
                mainUrl = uriList.get(0).toString();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            LogUtils.debug("hello", "" + uriList.get(0).toString());
            // The preview is decoded at 50 by 50 pixels to keep memory low, while the full file at
            // mainUrl is what gets uploaded.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.fromFile(new File(mainUrl)))
                    .setResizeOptions(new ResizeOptions(50, 50))
                    .build();

            // Passing the old controller lets Fresco reuse it when a new image is picked for the
            // same view.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(roundediv.getController())
                    .setImageRequest(request)
                    .build();
            roundediv.setController(controller);
        }
    }
}
