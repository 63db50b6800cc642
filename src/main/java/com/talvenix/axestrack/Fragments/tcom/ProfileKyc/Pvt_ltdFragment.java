/*
 * Builds a KYC document checklist whose rows depend on the business type passed in `param1`, lets
 * the user pick one image per row, and then uploads every picked image to S3 in sequence. Each
 * row's position in `kycTcoms` is used as the picker request code, and `onActivityResult` hands
 * the returned file back to the adapter at that position. On confirmation, `checkAndProceed`
 * validates the rows plus the PAN and GST fields, then starts the upload chain. `sendImageToaws`
 * advances the shared index `i` on each completed transfer and collects results in `kycTcomFinal`.
 * After the last upload, `sendServerRequest` serialises those results and opens
 * `KycIndividualFragment` with them.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Activities.TcomProfileActivity;
import com.talvenix.axestrack.Adapter.TcomKycAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.KycTcom;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pvt_ltdFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public static final int PICK_IMAGE_ID_PROOF = 1;
    public static final int PICK_IMAGE_ADDR_PROOF_FRONT = 2;
    public static final int PICK_IMAGE_ADDR_PROOF_BACK = 3;
    private Toolbar toolbar;
    private String mParam1;
    /**
     * Formatted once when the fragment object is built, so every object key in all upload attempts
     * from this instance carries the same timestamp suffix.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Upload results rebuilt on each confirmed attempt: one entry per completed transfer, holding
     * the trimmed title and the `tcom/`-prefixed key, in checklist order.
     */
    final ArrayList<KycTcom> kycTcomFinal = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ProgressBar pbr;
    /**
     * Checklist rows shown by the adapter. The adapter writes picked file paths back into these
     * objects, and the upload chain reads them by index `i`.
     */
    final ArrayList<KycTcom> kycTcoms = new ArrayList<>();
    /**
     * Row titles for each business type. `\n` only wraps the label on screen; the upload code
     * keeps just the text before the first newline.
     */
    String[] Private_Limited = {"Certificate of Incorporation image", "Memorandum of Association image"
            , "Articles of Association image", "Company Pan Card\n image", "Authorization Letter\n image"
    };
    String[] Partnership = {"Registration Certificate image", "Partnership Deed image", "Company Pan Card\n image", "Authorization Letter\n image"};
    String[] Proprietor = {"Registration Certificate / Shop Establishment Act\nimage", "Electricity/Water/Landline\nPhone Bill image",
            "Company Pan Card\n image", "Authorization Letter\n image"};
    private RecyclerView recyclerView;
    // index of the next document to upload
    int i = 0;
    // true while an upload chain is running
    boolean uploading = false;
    RadioButton yes, no;
    /**
     * Kept as a string rather than a boolean because it is passed on as text to the next fragment.
     * It stays "true" unless the "no" button is checked.
     */
    String ExistingBpclUser = "true";

    private EditText pan, gst;
    TcomKycAdapter TcomKycAdapter;

    private String mParam2;
    private TextView msg;
    private TcomKycAdapter.KycClick myinterface;
    private String mydata;

    /**
     * Both values go into the arguments bundle so they survive fragment recreation. `param1`
     * selects the checklist and is also used in upload keys and passed forward; `param2` is only
     * read back into `mParam2`.
     */
    public static Pvt_ltdFragment newInstance(String param1, String param2) {
        Pvt_ltdFragment fragment = new Pvt_ltdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Pvt_ltdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pvt_ltd, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        msg = view.findViewById(R.id.msg);
        pbr = view.findViewById(R.id.pbr);
        yes = view.findViewById(R.id.yes);
        yes.setOnCheckedChangeListener(this);
        no = view.findViewById(R.id.no);
        no.setOnCheckedChangeListener(this);

        toolbar.setTitle("KYC form");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pan = view.findViewById(R.id.pan);
        gst = view.findViewById(R.id.gst);

        msg.setText(mParam1 + "");
        String[] array = {};

        // The match ignores case. Any value other than "Private Limited" or "Partnership" falls
        // through to the Proprietor list.
        if (mParam1.equalsIgnoreCase("Private Limited")) array = Private_Limited;
        else if (mParam1.equalsIgnoreCase("Partnership")) array = Partnership;
        else array = Proprietor;

        // The rows are filled only on the first view creation. When the view is rebuilt, for
        // example after returning from the next fragment, the existing rows and their picked
        // images are kept.
        if (kycTcoms.isEmpty()) {
            for (String title : array) {
                KycTcom obj = new KycTcom();
                obj.setTitle(title);
                kycTcoms.add(obj);
            }
        }
        myinterface = new TcomKycAdapter.KycClick() {
            @Override
            public View onClick(KycTcom site, View v, int position) {
                // A row opens the picker only while its status is blank. Rows with any non-blank
                // status ignore taps.
                if (site.getStatus().trim().equalsIgnoreCase("")) {

                    // The request code is the adapter position, so `onActivityResult` can route
                    // the chosen image back to the tapped row. A picker count of 1 means only one
                    // image per row.
                    FishBun.with(Pvt_ltdFragment.this).setImageAdapter(new GlideAdapter())
                            .setAlbumThumbnailSize(250)
                            .setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                            .setPickerCount(1)
                            .setPickerSpanCount(2)
                            .setRequestCode(position)
                            .setCamera(true)
                            .textOnNothingSelected("Nothing Selected")
                            .setButtonInAlbumActivity(true)
                            .setAlbumSpanCount(2, 3)
                            .startAlbum();
                }
                return null;
            }
        };
        TcomKycAdapter = new TcomKycAdapter(getActivity(), kycTcoms, myinterface);

        recyclerView.setAdapter(TcomKycAdapter);
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndProceed(kycTcoms);

            }
        });
        // Resets the upload index whenever the view is recreated.
        i = 0;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Nothing is checked or uploaded until the user presses Confirm; cancel just dismisses the
     * dialog.
     */
    private void checkAndProceed(ArrayList<KycTcom> kycTcoms) {
        new AlertDialog.Builder(getActivity())
                .setMessage("Please confirm to proceed ")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (this) {

                            // Rows are checked in display order, and only the first one without an
                            // image is reported before returning. This means every row must have
                            // an image before the PAN and GST fields are even looked at.
                            for (KycTcom kycTcom : kycTcoms) {
                                LogUtils.debug("" + kycTcom.getTitle(), kycTcom.getImageUrl());
                                if (kycTcom.getImageUrl().toString().trim().length() == 0) {
                                    Toast.makeText(getActivity(), kycTcom.getTitle() + " not provided", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Trimmed length is checked, so a field containing only spaces counts
                            // as empty.
                            if (pan.getText().toString().trim().length() == 0) {
                                Toast.makeText(getActivity(), "Pan Number not provided", Toast.LENGTH_SHORT).show();
                                pan.setError("Field empty");
                                return;
                            }
                            if (gst.getText().toString().trim().length() == 0) {
                                Toast.makeText(getActivity(), "Gst not provided", Toast.LENGTH_SHORT).show();
                                gst.setError("Field empty");
                                return;
                            }
                        }
                        // Starts a new chain at the first document with an empty result list.
                        if (uploading) return;
                        uploading = true;
                        i = 0;
                        kycTcomFinal.clear();
                        sendImageToaws(kycTcoms);

                    }
                })
                .setNegativeButton("cancel", null).show();

    }

    /**
     * Uploads the row at index `i`. Its completion callback calls this method again for the next
     * row, so transfers run one at a time rather than in parallel. `i` is only advanced when a
     * transfer reaches COMPLETED.
     */
    private void sendImageToaws(ArrayList<KycTcom> kycTcom) {
        try {
            pbr.setVisibility(View.VISIBLE);
            // Derives a key-safe title from the first line of the row title with spaces replaced
            // by underscores. For example, "Company Pan Card\n image" becomes "Company_Pan_Card".
            String title = kycTcom.get(i).getTitle().toString().trim().split("\n")[0].replace(" ", "_").replace("/t", "_").replace("/n", "_");
            // The object key is built as lowercased user name, `param1` with underscores, title
            // and date, joined by underscores. For example, user "abc" with "Private Limited" and
            // "Company Pan Card" gives "abc_Private_Limited_Company_Pan_Card_" followed by the
            // date.
            new AWS_ImageUpload(getActivity(), "tcom", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int id, TransferState state, Uri path) {
                    // Only COMPLETED and FAILED are acted on. Any other transfer state reported
                    // here is ignored, and the chain simply waits.
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        i++;
                        KycTcom obj = new KycTcom();
                        // Stores the key relative to the upload base path, prefixed with the
                        // "tcom" folder that was also given to the uploader.
                        obj.setImageUrl("tcom/" + path.toString().replace(AWS_ImageUpload.Path, ""));
                        obj.setTitle(title);
                        kycTcomFinal.add(obj);
                        // With 5 rows, the fifth completion makes `i` equal 5, and the collected
                        // results are sent on. Before that, the next row is started.
                        if (kycTcom.size() == i) {
                            sendServerRequest();
                        } else {
                            sendImageToaws(kycTcom);
                        }
                    } else if (state.toString().equalsIgnoreCase("FAILED")) {
                        // Clearing the flag lets the next Confirm start over; that path resets `i`
                        // to 0 and clears earlier results, so every image is uploaded again.
                        uploading = false;
                        pbr.setVisibility(View.GONE);
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Error")
                                .setMessage("Upload Time out Please Try Again.")
                                .show();
                    }
                }
            }).execute(kycTcom.get(i).getImageUrl(), AxesTrackApplication.getUserName(getActivity()).toLowerCase().trim() + "_" + mParam1.toString().trim().replace(" ", "_") + "_"
                    + title + "_"
                    + date);
        } catch (Exception e) {
            // Clears the flag so a later Confirm can try again after a setup error, for example
            // when the row at `i` cannot be read.
            uploading = false;
            e.printStackTrace();
        }
    }

    private void sendServerRequest() {
        // The chain has finished, so the flag is cleared before anything else.
        uploading = false;
        try {
            pbr.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Finish", Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            // The explicit list type token makes Gson serialise the elements as `KycTcom` objects.
            String listString = gson.toJson(kycTcomFinal, new TypeToken<List<KycTcom>>() {
            }.getType());
            LogUtils.debug("listString", listString);
            // PAN and GST are sent as one string joined by "##", for example "PAN123##GST456". The
            // business type and the yes/no choice are passed unchanged.
            Utility.replaceFragment(TcomProfileActivity.FM, R.id.tcom_main_container,
                    KycIndividualFragment.newInstance(listString, pan.getText().toString().trim() + "##" + gst.getText().toString().trim(), mParam1, ExistingBpclUser), KycIndividualFragment.class.getName(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the row unchanged. Only the first
        // returned path is used, matching the picker count of 1.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra("intent_path");
            String temp = path.get(0).toString();

            File file = new File(temp);
            LogUtils.debug("Image Uploaded", "part 1 -> " + file.length());

            // Converts bytes to kilobytes here and to megabytes on the next line. For example,
            // 2,097,152 bytes gives 2048 KB and then 2.0 MB.
            double p1 = (double) file.length() / 1024d;

            double p2 = p1 / (1024d);
            try {
                synchronized (this) {
                    // compress images larger than 1.5 MB
                    if (p2 > 1.5) {
                        // The comparison is strict: a file of exactly 1,572,864 bytes (1.5 MB) is
                        // not compressed. If compression throws, the original file is kept and
                        // still sent to the adapter.
                        try {
                            String path3 = Utility.compressImage(file.getAbsolutePath(), requireContext());
                            File file1 = new File(path3);
                            file = file1;
                            LogUtils.debug("Image Uploaded", "par 2 -> " + file.length());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Uses the request code as the adapter position, which matches the position
                    // set as the picker's request code when the row was tapped.
                    TcomKycAdapter.update(file.getAbsolutePath(), requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking either button changes nothing, so `ExistingBpclUser` always reflects
        // whichever of the two was checked most recently.
        boolean c = buttonView.isChecked();
        switch (buttonView.getId()) {
            case R.id.yes:
                if (c) {
                    ExistingBpclUser = "true";
                }
                break;
            case R.id.no:
                if (c) {
                    ExistingBpclUser = "false";
                }
                break;
        }
    }

}
