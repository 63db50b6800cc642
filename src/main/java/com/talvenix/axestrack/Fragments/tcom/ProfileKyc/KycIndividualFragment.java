/*
 * Collects an individual's KYC data: a profile photo, four document images, and PAN and Aadhar
 * numbers. It then uploads the images one at a time and submits everything in one API request.
 * Picked images come back through onActivityResult, which compresses files over 2 MiB and routes
 * the path by request code: 99 goes to the profile photo and 0 to 3 go to the adapter row at that
 * position. After confirmation and field checks, the photo upload's callback starts
 * sendImageToaws, which walks the rows using field i. The last completion calls sendServerRequest,
 * which builds the JSON and hands it to ApiCall.
 */
package com.talvenix.axestrack.Fragments.tcom.ProfileKyc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Adapter.TcomKycAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.KycTcom;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KycIndividualFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * mParam1 is a JSON list of KycTcom, used only for non-Individual types. mParam2 is either
     * empty or two parts joined by "##". mParam3 is the profile type. mParam4 is a flag string
     * passed through into the KYC JSON.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private String mParam4;

    private Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar pbr;
    EditText pan, aadhar;
    TcomKycAdapter tcomKycAdapter;
    /**
     * The timestamp is fixed when the fragment instance is created, using the pattern
     * yyyyMMdd_HHmmss, so every object key uploaded from this instance ends with the same suffix.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

    /**
     * Titles of the four required documents. Their order gives the adapter positions 0 to 3 that
     * serve as picker request codes, and each title is also cleaned into part of its upload key.
     */
    String list[] = {"Aadhar card Front image", "Aadhar card back image", "Company Pan Card image", "Driving License / Election Card\n image"};
    private String mydata;
    /**
     * The profile photo entry is kept apart from the document rows. Its image URL holds a local
     * file path until upload and is then replaced with the "tcom/" key.
     */
    KycTcom individualPhoto = new KycTcom();

    public KycIndividualFragment() {
        // Required empty public constructor
    }

    public static KycIndividualFragment newInstance(String param1, String param2, String param3, String param4) {
        KycIndividualFragment fragment = new KycIndividualFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
        }
    }

    /**
     * Preview of the profile photo; tapping it opens the picker with request code 99.
     */
    private SimpleDraweeView roundediv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kyc_individual, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        pbr = (ProgressBar) view.findViewById(R.id.pbr);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        pan = (EditText) view.findViewById(R.id.pan);
        aadhar = (EditText) view.findViewById(R.id.aadhar);

        roundediv = (SimpleDraweeView) view.findViewById(R.id.roundediv);
        individualPhoto.setTitle("individual_photo");

        // The same list instance is given to the adapter and captured by the save handler, so
        // checkAndProceed checks these row objects.
        final ArrayList<KycTcom> kycTcoms = new ArrayList<>();
        for (String s : list) {
            KycTcom kycTcom = new KycTcom();
            kycTcom.setTitle(s);
            kycTcoms.add(kycTcom);
        }

        // The back arrow is added only for the Individual type. mParam3 must be non-null here, so
        // the fragment expects to be built through newInstance.
        if (mParam3.equalsIgnoreCase(KycHomeFragment.Individual)) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        roundediv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker for a single image with the camera allowed. Request code 99
                // lets onActivityResult tell the profile photo apart from the document rows.
                FishBun.with(KycIndividualFragment.this).setImageAdapter(new GlideAdapter())
                        .setAlbumThumbnailSize(250)
                        .setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                        .setPickerCount(1).setPickerSpanCount(2).setRequestCode(99).setCamera(true)
                        .textOnNothingSelected("Nothing Selected")
                        .setButtonInAlbumActivity(true).setAlbumSpanCount(2, 3)
                        .startAlbum();
            }
        });

        tcomKycAdapter = new TcomKycAdapter(getActivity(), kycTcoms, new TcomKycAdapter.KycClick() {
            @Override
            public View onClick(KycTcom kycTcom, View view, int position) {
                // The request code is the row position, 0 to 3 with four rows, so it never equals
                // 99 and the result goes back to that row through tcomKycAdapter.update.
                FishBun.with(KycIndividualFragment.this).setImageAdapter(new GlideAdapter())
                        .setAlbumThumbnailSize(250)
                        .setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                        .setPickerCount(1).setPickerSpanCount(2).setRequestCode(position).setCamera(true)
                        .textOnNothingSelected("Nothing Selected")
                        .setButtonInAlbumActivity(true).setAlbumSpanCount(2, 3)
                        .startAlbum();

                return null;
            }
        });
        recyclerView.setAdapter(tcomKycAdapter);


        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndProceed(kycTcoms);
            }
        });


        return view;
    }

    /**
     * Shows a declaration dialog. On Ok it validates the data, shows the progress bar and uploads
     * the profile photo under the key: username, lowercased and trimmed, plus "_individual_photo_"
     * plus date.
     */
    private void checkAndProceed(final ArrayList<KycTcom> kycTcoms) {
        new AlertDialog.Builder(getActivity()).setTitle("Confirm to Proceed").setMessage("By Pressing OK I certify that the information I have provided is true and " +
                "complete to the best of my knowledge. " +
                "I am aware that this information is subject to review and verification and if such information has been " +
                "falsified, appropriate penalties may be applied.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                synchronized (this) {
                    for (KycTcom kycTcom : kycTcoms) {
                        LogUtils.debug("" + kycTcom.getTitle(), kycTcom.getImageUrl());
                        // A row counts as missing when its URL trims to empty, and the first
                        // missing item stops the whole check. For example, with nothing picked,
                        // the toast names "Aadhar card Front image", and the photo, PAN and Aadhar
                        // checks never run.
                        if (kycTcom.getImageUrl().toString().trim().length() == 0) {
                            Toast.makeText(getActivity(), kycTcom.getTitle() + " not provided", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (individualPhoto.getImageUrl().length() == 0) {
                        Toast.makeText(getActivity(), "Profile photo not uploaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (pan.getText().toString().trim().length() == 0) {
                        Toast.makeText(getActivity(), "Pan Number not provided", Toast.LENGTH_SHORT).show();
                        pan.setError("Field empty");
                        return;
                    }
                    if (aadhar.getText().toString().trim().length() == 0) {
                        Toast.makeText(getActivity(), "Aadhar not provided", Toast.LENGTH_SHORT).show();
                        aadhar.setError("Field empty");
                        return;
                    }
                }
                // The progress bar stays visible across the whole upload chain. It is hidden only
                // on a FAILED upload or when ApiCall gets a response or a failure.
                pbr.setVisibility(View.VISIBLE);
                new AWS_ImageUpload(getActivity(), "tcom", new AWS_ImageUpload.Workdone() {
                    @Override
                    public void WorkFinish(int requestCode, TransferState transferState, Uri imageUrl) {
                        // Transfer states are compared by name. Only COMPLETED and FAILED trigger
                        // any action; any other state is ignored.
                        if (transferState.toString().equalsIgnoreCase("COMPLETED")) {
                            // Clearing the list and resetting i means that pressing Ok again after
                            // a failure starts the chain over, so the photo entry is always the
                            // first entry in kycTcomFinal.
                            kycTcomFinal.clear();
                            // restart the document uploads from the first entry
                            i = 0;
                            // The stored value is "tcom/" followed by the returned URL with
                            // AWS_ImageUpload.Path removed.
                            individualPhoto.setImageUrl("tcom/" + imageUrl.toString().replace(AWS_ImageUpload.Path, ""));
                            kycTcomFinal.add(individualPhoto);
                            sendImageToaws(kycTcoms);
                        } else if (transferState.toString().equalsIgnoreCase("FAILED")) {
                            pbr.setVisibility(View.GONE);
                            new AlertDialog.Builder(getActivity()).setTitle("Error").setTitle("Upload Time out Please Try Again.").show();

                        }
                    }
                }).execute(individualPhoto.getImageUrl(), AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_individual_photo_" + date);
            }
        }).setNegativeButton("Cancel", null).show();
    }

    /**
     * Index of the next row to upload, shared by the chained callbacks; it also equals the number
     * of rows already uploaded.
     */
    private int i;

    /**
     * Holds the photo entry first, then one entry per row in row order, so a finished chain holds
     * five entries.
     */
    private ArrayList<KycTcom> kycTcomFinal = new ArrayList<>();

    private void sendImageToaws(final ArrayList<KycTcom> kycTcom) {
        // Cleans the row title into a key part. For example, "Aadhar card Front image" becomes
        // "Aadhar_card_Front_image". For the last row, the slash becomes a space, the text after
        // the newline is dropped and spaces become underscores, giving
        // "Driving_License___Election_Card".
        final String title = kycTcom.get(i).getTitle().toString().trim().replace("/", " ").trim().split("\n")[0].replace(" ", "_").replace("/t", "_").replace("/n", "_");
        new AWS_ImageUpload(getActivity(), "tcom", new AWS_ImageUpload.Workdone() {
            @Override
            public void WorkFinish(int requestCode, TransferState transferState, Uri imageUrl) {
                if (transferState.toString().equalsIgnoreCase("COMPLETED")) {
                    // i is incremented before the size check: after row 3 completes, i is 4, which
                    // equals the list size, so the request is sent; otherwise the next row is
                    // uploaded. A new KycTcom holding the cleaned title and the uploaded key is
                    // stored, not the row object itself.
                    i++;
                    KycTcom kycTcom1 = new KycTcom();
                    kycTcom1.setImageUrl("tcom/" + imageUrl.toString().replace(AWS_ImageUpload.Path, ""));
                    kycTcom1.setTitle(title);
                    kycTcomFinal.add(kycTcom1);

                    if (kycTcom.size() == i) {
                        sendServerRequest();
                    } else {
                        sendImageToaws(kycTcom);
                    }
                } else if (transferState.toString().equalsIgnoreCase("FAILED")) {
                    pbr.setVisibility(View.GONE);
                    new AlertDialog.Builder(getActivity()).setTitle("Error").setTitle("Upload Time out Please Try Again.").show();

                }
            }
        }).execute(kycTcom.get(i).getImageUrl(), AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_individual_" + title.trim() + "_" + date);
    }

    /**
     * Sets every entry's status to the AWS_PENDING level as a string. For non-Individual types
     * this also applies to the entries parsed from mParam1, which are then serialised back into
     * mParam1. Both JSON lists are then combined into one payload.
     */
    private void sendServerRequest() {
        Toast.makeText(getActivity(), "Finish", Toast.LENGTH_SHORT).show();

        if (!mParam3.equalsIgnoreCase(KycHomeFragment.Individual)) {
            ArrayList<KycTcom> extra = new Gson().fromJson(mParam1, new TypeToken<List<KycTcom>>() {
            }.getType());
            for (KycTcom kycTcom : extra) {
                kycTcom.setStatus(TcomStates.level(TcomStates.AWS_PENDING) + "");
            }
            mParam1 = new Gson().toJson(extra, new TypeToken<List<KycTcom>>() {
            }.getType());
        }

        for (KycTcom kycTcom : kycTcomFinal) {
            kycTcom.setStatus(TcomStates.level(TcomStates.AWS_PENDING) + "");
        }

        String json_individual = new Gson().toJson(kycTcomFinal, new TypeToken<List<KycTcom>>() {
        }.getType());



        // An empty mParam2 leaves both values null. Otherwise mParam2 must contain "##": the part
        // before it becomes aadharnum and the part after it becomes panname.
        String aadharnum = null;
        String panname = null;
        if (!mParam2.equalsIgnoreCase("")) {
            aadharnum = mParam2.split("##")[0];
            panname = mParam2.split("##")[1];
        }
        // The typed PAN and Aadhar values are trimmed and sent with the type and flag arguments.
        String dataTosend = utils.getKycJson(mParam1, json_individual, aadharnum, panname, pan.getText().toString().trim(), aadhar.getText().toString().trim(), mParam3, mParam4);
        LogUtils.debug("datatosend", dataTosend);
        ApiCall(dataTosend);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous image.
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns paths under "intent_path", and only the first is used because the
            // picker count is 1.
            ArrayList<String> path = data.getStringArrayListExtra("intent_path");
            try {
                File file = new File(path.get(0).toString());
                LogUtils.debug("Image Uploaded", "part 1 -> " + file.length());
                // The size is in MiB: for example, 3,145,728 bytes gives 3.0, which is over 2, so
                // the image is compressed. If compression throws, the original file is kept.
                double len = (file.length()) / 1024.0 / 1024.0;
                try {
                    synchronized (this) {
                        if (len > 2) {
                            try {
                                String compressImage = Utility.compressImage(file.getAbsolutePath(), requireContext());
                                file = new File(compressImage);
                                LogUtils.debug("Image Uploaded", "par 2 -> " + file.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Code 99 loads a 50×50 resized preview, reusing the old controller, and
                        // stores the path on the photo entry. Any other code updates the adapter
                        // row at that position.
                        if (requestCode == 99) {
                            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
                                    .setResizeOptions(new ResizeOptions(50, 50))
                                    .build();
                            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                    .setOldController(roundediv.getController());
                            DraweeController build = controller.setImageRequest(imageRequest).build();
                            roundediv.setController(build);
                            individualPhoto.setImageUrl(file.getAbsolutePath());
                        } else
                            tcomKycAdapter.update(file.getAbsolutePath(), requestCode);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the KYC JSON along with the stored user name, password and web user, company and
     * provider ids. The type is sent with a fixed prefix, and the constants "-1" and "1" are sent
     * as fixed values.
     */
    private void ApiCall(String s) {
        ApiList apiList = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> servercall = apiList.raisekyc("-1", AxesTrackApplication.getUserName(getActivity()), AxesTrackApplication.getPassword(getActivity()), "bpcl-" + mParam3, AxesTrackApplication.getWebUserId(getActivity()) + "", AxesTrackApplication.getWebCompanyId(getActivity()) + "", "bpcl", "1", s, AxesTrackApplication.getWebProviderId(getActivity()) + "");
        LogUtils.debug("hello api ", "" + servercall.request().url().url().toString());
        servercall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                LogUtils.debug("response " + response.isSuccessful(), "" + call.request().url().url().toString());
                // On success the body is read as a string and the first Table row is checked. A
                // null success field shows the error text and the user stays on this screen.
                // Otherwise the success alert is shown and back is pressed once, or twice for
                // non-Individual types so the screen that opened this one closes too. A parse
                // exception presses back once.
                if (response.isSuccessful()) {
                    pbr.setVisibility(View.GONE);

                    try {
                        mydata = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("mydata", mydata);

                    try {
                        DataGetStatus dataGetStatus = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                        if (dataGetStatus.Table.get(0).success == null) {
                            Utility.showAlerts(getActivity(), "Error", dataGetStatus.Table.get(0).error + "");
                        } else {
                            Utility.showAlerts(getActivity(), "Request Raised", dataGetStatus.Table.get(0).success + "");
                            getActivity().onBackPressed();
                            if (!mParam3.equalsIgnoreCase(KycHomeFragment.Individual))
                                getActivity().onBackPressed();
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exc", "" + e.getMessage());
                        getActivity().onBackPressed();
                    }
                } else {
                    // A non-success HTTP status shows a toast and leaves the screen.
                    pbr.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Some Error Occured", Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pbr.setVisibility(View.GONE);

            }
        });
    }


}
