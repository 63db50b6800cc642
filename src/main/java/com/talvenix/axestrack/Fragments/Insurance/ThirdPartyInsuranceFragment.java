/*
 * Gathers a vehicle insurance request. The user picks four document photos, fills in the vehicle
 * and cover fields, and on confirm the photos are uploaded one at a time through AWS_ImageUpload
 * before the details and the uploaded paths are posted as JSON. Picked images go into urilist by
 * request code. The upload callback and customHandler then step count from 0 to 3, filling
 * UploadingUrilist, and callApi runs only after the fourth upload completes. The arguments set the
 * mode: instant shows extra quote fields, third party or comprehensive changes the title, the
 * required fields and insType, and opening from an adapter makes the form read-only with an edit
 * button that starts a new quote.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.insuranceModels.ImageModel;
import com.talvenix.axestrack.Vo.tcom.AwsImagesContainer;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.fxn.ariana.Ariana;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ThirdPartyInsuranceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ThirdPartyInsuranceFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Bundle keys for the three booleans read in onCreate, in order: instant quote, third party,
     * opened from an adapter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Mode flags, false unless set through newInstance; onCreate sets them before onCreateView,
     * where getIds, handleListeners and initializations read them.
     */
    private boolean isInstant;
    private boolean isThirdParty;
    private boolean iscallingFromAdapter;
    String ID, LI, RC;
    LinearLayout prevIns, aadhar, pan, rc, comprehensive, instant;
    private ImageView edit;
    private RelativeLayout rl;
    AWS_ImageUpload aws_imageUpload;
    /**
     * Timestamp taken once when the fragment is built, so all four upload keys of one submit share
     * it, as in <user>_rc_<timestamp>_Insurance; it is formatted in the default locale.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
    ProgressBar pbr;
    TextView confirm, title;
    /**
     * Titles by slot, matching the indexes of urilist and UploadingUrilist: 0 previns (request
     * code 12), 1 rc (13), 2 aadhar (14), 3 pan (15).
     */
    String names[] = {"previns","rc","aadhar","pan"};
    /**
     * Locally picked images by slot, with url holding the file path; ArrayList(4) only sets
     * capacity, so initializations adds four nulls to make set(index) valid.
     */
    ArrayList<ImageModel> urilist = new ArrayList<>(4);
    /**
     * Uploaded image records by slot, filled by the upload callback with the bucket-relative path;
     * this is the list sent to the server.
     */
    ArrayList<ImageModel> UploadingUrilist = new ArrayList<>(4);
    Spinner vehtype;
    EditText vehAge, IDV, lastClaimYear, weight;
    private EditText vehNumber;

    /**
     * Slot currently uploading; Set_post resets it to 0 and the upload callback advances it up to
     * 3; onActivityResult also reads it for the title.
     */
    int count=0;
    private AWS_ImageUpload.Workdone callback;
    private CharSequence[] paymentMode = {"Through Link","Bank Transfer"};

    private EditText etPaidDriverCount, etOtherEmployeeCount, etTrailerIDV;
    private RadioGroup rgPaidDriver, rgOtherEmployee, rgZeroDep, rgIMT23, rgTraileravailable, rgClaimedMode;
    private RadioButton rbPaidDriverYes, rbPaidDriverNo;
    private RadioButton rbOtherEmployeeYes, rbOtherEmployeeNo, rbTraileravailable_yes, rbTraileravailable_no;
    private RadioButton rbZeroDepYes, rbZeroDepNo;
    private RadioButton rbIMT23Yes, rbIMT23No;


    /**
     * Bucket passed to AWS_ImageUpload and also used as the prefix of each stored url.
     */
    private String Bucket="insurance";

    public ThirdPartyInsuranceFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 whether the quote is instant.
     * @param param2 whether the insurance is third party.
     * @param param3 whether the fragment is opened from an adapter.
     *
     * @return A new instance of fragment ThirdPartyInsuranceFragment.
     */
    public static ThirdPartyInsuranceFragment newInstance(boolean param1, boolean param2, boolean param3) {
        // Flags travel in the arguments Bundle so they are restored if the system recreates the
        // fragment.
        ThirdPartyInsuranceFragment fragment = new ThirdPartyInsuranceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        args.putBoolean(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all flags stay false, giving an editable, non-instant form titled
        // Comprehensive.
        if (getArguments() != null) {
            isInstant = getArguments().getBoolean(ARG_PARAM1);
            isThirdParty = getArguments().getBoolean(ARG_PARAM2);
            iscallingFromAdapter = getArguments().getBoolean(ARG_PARAM3);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_third_party_insurance, container, false);
        // Views must be bound before listeners and mode settings use them.
        getIds(v);
        handleListeners();
        initializations();
        return v;
    }

    private void getIds(View v) {
        rl= v.findViewById(R.id.rl);
        edit = (ImageView)v.findViewById(R.id.img_edit);
        pbr = v.findViewById(R.id.pbr);
        confirm = v.findViewById(R.id.confirm);
        prevIns = v.findViewById(R.id.prevIns);
        aadhar = v.findViewById(R.id.aadhar);
        pan = v.findViewById(R.id.pan);
        rc = v.findViewById(R.id.rc);
        title = v.findViewById(R.id.title);
        vehtype = v.findViewById(R.id.vehtype);
        vehNumber = v.findViewById(R.id.vehicle_number);
        weight = v.findViewById(R.id.weight);

        rgPaidDriver = v.findViewById(R.id.rg_paid_driver);
        rbPaidDriverYes = v.findViewById(R.id.rb_pd_yes);
        rbPaidDriverNo = v.findViewById(R.id.rb_pd_no);
        etPaidDriverCount = v.findViewById(R.id.et_paid_driver_count);

        rgOtherEmployee = v.findViewById(R.id.rg_other_employee);
        rbOtherEmployeeYes = v.findViewById(R.id.rb_oe_yes);
        rbOtherEmployeeNo = v.findViewById(R.id.rb_oe_no);
        etOtherEmployeeCount = v.findViewById(R.id.et_other_employee_count);

        instant = v.findViewById(R.id.instant);

        vehAge = v.findViewById(R.id.vehAge);
        IDV = v.findViewById(R.id.IDV);

        rgZeroDep = v.findViewById(R.id.rg_zero_dep);
        rbZeroDepYes = v.findViewById(R.id.rb_zero_dep_yes);
        rbZeroDepNo = v.findViewById(R.id.rb_zero_dep_no);

        rgIMT23 = v.findViewById(R.id.rg_imt23);
        rbIMT23Yes = v.findViewById(R.id.rb_imt23_yes);
        rbIMT23No = v.findViewById(R.id.rb_imt23_no);

        rgTraileravailable = v.findViewById(R.id.rg_Traileravailable);
        rbTraileravailable_yes = v.findViewById(R.id.rb_Traileravailable_yes);
        rbTraileravailable_no = v.findViewById(R.id.rb_Traileravailable_no);
        etTrailerIDV = v.findViewById(R.id.TrailerIDV);

        rgClaimedMode = v.findViewById(R.id.rg_claim_mode);
        lastClaimYear = v.findViewById(R.id.lastClaimYear);

        comprehensive = v.findViewById(R.id.comprehensive);
    }

    private void handleListeners() {
        // In adapter mode the image tiles and radio groups get no listeners, so only edit and
        // confirm respond.
        if(!iscallingFromAdapter) {
            prevIns.setOnClickListener(this);
            aadhar.setOnClickListener(this);
            pan.setOnClickListener(this);
            rc.setOnClickListener(this);
            rgZeroDep.setOnCheckedChangeListener(this);
            rgPaidDriver.setOnCheckedChangeListener(this);
            rgOtherEmployee.setOnCheckedChangeListener(this);
            rgIMT23.setOnCheckedChangeListener(this);
            rgClaimedMode.setOnCheckedChangeListener(this);
            rgTraileravailable.setOnCheckedChangeListener(this);
        } else {
            edit.setOnClickListener(this);
        }
        confirm.setOnClickListener(this);
    }

    private void initializations() {
        title.setText(isThirdParty ? "Third Party" : "Comprehensive");
        // Read-only mode for a quote opened from a list: text fields lose focus and clickability,
        // and the edit icon becomes the way to start over.
        if(iscallingFromAdapter) {
            rl.setBackground(Ariana.drawable(Utility.getColors()));
            edit.setVisibility(View.VISIBLE);

            weight.setFocusable(false);
            weight.setClickable(false);

            vehNumber.setFocusable(false);
            vehNumber.setClickable(false);

            // Only the paid driver, other employee and zero dep buttons are disabled here; the
            // IMT23, trailer and claim groups stay enabled but have no listener in this mode.
            for(int i=0; i<rgPaidDriver.getChildCount(); i++) {
                rgPaidDriver.getChildAt(i).setEnabled(false);
            }
            for(int i=0; i<rgOtherEmployee.getChildCount(); i++) {
                rgOtherEmployee.getChildAt(i).setEnabled(false);
            }
            for(int i=0; i<rgPaidDriver.getChildCount(); i++) {
                rgPaidDriver.getChildAt(i).setEnabled(false);
            }
            for(int i=0; i<rgZeroDep.getChildCount(); i++) {
                rgZeroDep.getChildAt(i).setEnabled(false);
            }
            vehAge.setFocusable(false);
            vehAge.setClickable(false);

            IDV.setFocusable(false);
            IDV.setClickable(false);

            lastClaimYear.setFocusable(false);
            lastClaimYear.setClickable(false);
        }


        // AWS_ImageUpload calls this on each state change of the current upload; only COMPLETED
        // and FAILED are handled, so other states leave confirm disabled and wait.
        callback = new AWS_ImageUpload.Workdone() {
            @Override
            public void WorkFinish(int work, TransferState state, Uri uri) {

                if (state.toString().equalsIgnoreCase("COMPLETED")){
                    ImageModel imageModel = new ImageModel();
                    imageModel.setRemark("");
                    imageModel.setTitle(names[count]);
                    imageModel.setStatus(TcomStates.level(TcomStates.AWS_PENDING));
                    // Stores the bucket-relative key: for a uri made of AWS_ImageUpload.Path
                    // followed by file name f, url becomes "insurance/f".
                    imageModel.setUrl(Bucket+"/"+String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    UploadingUrilist.set(count, imageModel);
                    // upload the next image, or send the details once all four are uploaded
                    if (count  != 3  ){
                        // The next upload is started through customHandler, not here; count is
                        // incremented first so the handler reads the new slot, e.g. after slot 0
                        // completes count becomes 1 and the rc image uploads next.
                        Message msg = new Message();
                        LogUtils.debug("my count before", "count - > "+count);
                        msg.obj = ++count;
                        LogUtils.debug("my count after", "count - > "+count);
                        customHandler.sendMessage(msg);
                    }else {
                        for (ImageModel a : UploadingUrilist) {
                            LogUtils.debug("num", "--  "+a);
                        }
                        // Reached only after slot 3 completes, so all four entries of
                        // UploadingUrilist are set before the JSON is built.
                        callApi();
                        confirm.setEnabled(true);
                        LogUtils.debug("fin", "--------------- ish");
                    }
                }else if (state.toString().equalsIgnoreCase("FAILED")){
                    // A failed upload ends the chain; confirm is enabled again and the next
                    // Set_post restarts from slot 0, uploading every image again.
                    Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                    confirm.setEnabled(true);
                }

            }

        };

        // Placeholders give both lists size 4 so set(0..3) does not throw; a slot still null is
        // what Set_post reports as a missing image.
        urilist.add(null);
        urilist.add(null);
        urilist.add(null);
        urilist.add(null);
        UploadingUrilist.add(null);
        UploadingUrilist.add(null);
        UploadingUrilist.add(null);
        UploadingUrilist.add(null);

        // Instant quotes get a Public/Private vehicle type spinner and the instant fields;
        // comprehensive instant quotes also show the comprehensive fields.
        if(isInstant) {
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_expandable_list_item_1,
                    new String[]{"Public", "Private"});
            vehtype.setAdapter(spinnerArrayAdapter);

            instant.setVisibility(View.VISIBLE);
            if(!isThirdParty)
                comprehensive.setVisibility(View.VISIBLE);
        }
    }

    public void Set_post(){
        // Offline, the container is replaced with TapToRetry and nothing is validated or uploaded.
        if (Utility.isConnectedToInternet(getActivity())) {

            if(isInstant) {
                boolean valid = !weight.getText().toString().isEmpty();
                // Comprehensive needs vehicle age, IDV, last claim year and weight; third party
                // needs only weight. E.g. third party with weight filled passes, while
                // comprehensive with IDV empty fails even if weight is filled. Non-instant forms
                // skip this check.
                if((!isThirdParty && (vehAge.getText().toString().isEmpty() || IDV.getText().toString().isEmpty() || lastClaimYear.getText().toString().isEmpty()))? true: !valid) {
                    Toast.makeText(getActivity(), "All fields are mandatory", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Resets the slot before the image check, so every confirm uploads all four from slot
            // 0.
            count=0;
            for (int i= 0 ; i <4 ; i++){
                // A slot that is null, or whose string form is "null" or empty, stops the submit
                // before anything is uploaded.
                if (urilist.get(i) == null|| urilist.get(i).toString().equalsIgnoreCase("null") || urilist.get(i).toString().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(), "Add All Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Stays disabled until the chain completes or fails; a second chain started meanwhile
            // would share count.
            confirm.setEnabled(false);
            aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
            // Uploads slot 0's local file under the key <user name>_<title>_<timestamp>_Insurance.
            aws_imageUpload.execute(urilist.get(count).getUrl(),AxesTrackApplication.getUserName(getActivity())+"_"+names[count]+"_"+date+"_Insurance");
        }
        else {
            Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance, new TapToRetry(), TapToRetry.class.getName(), false);
        }

    }

    /**
     * Handler built without an explicit looper, so it is bound to the thread that constructs the
     * fragment; it ignores msg.obj and uploads the urilist entry at the current count.
     */
    private Handler customHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.debug("my count at calling tme", "count - > "+count);
            // A new AWS_ImageUpload per image, each reporting to the same callback.
            aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
            aws_imageUpload.execute(urilist.get(count).getUrl(),AxesTrackApplication.getUserName(getActivity())+"_"+names[count]+"_"+date+"_Insurance");
        }
    };

    /**
     * Raw body of the last insdetails response; stays null if a response had no body.
     */
    private String mydata;

    /**
     * Builds the request from UploadingUrilist and the form, serializes it with Gson and posts it;
     * called only from the upload callback after slot 3.
     */
    private void callApi() {
        AwsImagesContainer awsImagesContainer = new AwsImagesContainer();
        awsImagesContainer.setImages(UploadingUrilist);
        // The entered details go with the images, under the names the insurance form sends.
        awsImagesContainer.setInsType(isThirdParty ? "1" : "3");
        awsImagesContainer.setVehicleNo(vehNumber.getText().toString().trim());
        awsImagesContainer.setWeight(weight.getText().toString().trim());
        // Vehicle type is set only for instant quotes; otherwise the spinner has no adapter,
        // getSelectedItem returns null and toString would throw.
        if (isInstant)
            awsImagesContainer.setVehtype(vehtype.getSelectedItem().toString());
        // Counts are sent only while Yes is checked, otherwise as empty strings; Yes with an empty
        // count field also sends an empty string.
        awsImagesContainer.setPaiddriver(rbPaidDriverYes.isChecked() ? etPaidDriverCount.getText().toString().trim() : "");
        awsImagesContainer.setOtheremployee(rbOtherEmployeeYes.isChecked() ? etOtherEmployeeCount.getText().toString().trim() : "");
        // These "1"/"0" strings come from onCheckedChanged and stay "0" if the user never touches
        // the groups.
        awsImagesContainer.setZeroDep(isCheckedZeroDep);
        awsImagesContainer.setiMTCover(isCheckedIMT23);
        // Claim made is "1" only when its Yes button is checked, so no selection sends "0".
        awsImagesContainer.setCheckClaimMade(rgClaimedMode.getCheckedRadioButtonId() == R.id.rb_claim_mode_yes ? "1" : "0");
        awsImagesContainer.setLastClaimYear(lastClaimYear.getText().toString().trim());
        Gson gson = new GsonBuilder().create();
        String ImageString = gson.toJson(awsImagesContainer);
        LogUtils.debug("my json", "images json  -->  "+ImageString);
        ApiList fieIdService = Apis.getRetro(getActivity()).create(ApiList.class);

        // Sends the web user id, company id, the four image records and the entered details as
        // JSON, insId and emailId. Nothing in this class changes insId from "-1" or emailId from
        // empty.
        Call<ResponseBody> call = fieIdService.insdetails(String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity()))
                ,ImageString, insId, emailId);
        // Asynchronous; the callback may arrive after the fragment is detached, so onFailure
        // checks getActivity before showing a toast.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtils.debug("response", "" + call.request().url().url());
                    if (response.body() != null) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        mydata = response.body().string();
                        LogUtils.debug("mydata", mydata);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // No UI change follows a response, successful or not; only a network failure shows
                // a toast.
                if (response.isSuccessful()) {
                    try {
                        int lg = mydata.length();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Each image tile opens the picker with its slot's request code; confirm submits and edit asks
     * before starting a new quote.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.prevIns:
                pickImage(12);
                break;
            case R.id.rc:
                pickImage(13);
                break;
            case R.id.aadhar:
                pickImage(14);
                break;
            case R.id.pan:
                pickImage(15);
                break;
            case R.id.confirm:
                Set_post();
                break;
            case R.id.img_edit:
                showEditDialog();
                break;
        }
    }

    /**
     * Yes clears the back stack and opens ApplyForInsuranceFragment for a new quote; No only
     * closes the dialog.
     */
    private void showEditDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure want to regenerate quote ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        // popBackStack is asynchronous, so the entry count does not drop during
                        // the loop and one pop is queued per entry.
                        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                            fm.popBackStack();
                        }
                        Utility.replaceFragment(fm, R.id.container_insurance, ApplyForInsuranceFragment.newInstance(true, ""),ApplyForInsuranceFragment.class.getName(), true);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    /**
     * Opens the FishBun album limited to one image, with camera allowed, closing once one is
     * picked; the request code returns in onActivityResult to choose the slot.
     */
    private void pickImage(int requestcode) {
        FishBun.with(this)
                .setImageAdapter(new GlideAdapter())
                .setAlbumThumbnailSize(250)
                .setActionBarColor(Color.parseColor("#795548"), Color.parseColor("#5D4037"))
                .setPickerCount(1)
                .setPickerSpanCount(2)
                .setRequestCode(requestcode)
                .setCamera(true)
                .textOnNothingSelected("Nothing Selected")
                .setButtonInAlbumActivity(true)
                .setReachLimitAutomaticClose(true)
                .setAlbumSpanCount(2, 3)
                .startAlbum();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("requestcode", "-------->  " + requestCode);
        // A cancelled pick changes nothing, so the slot keeps its previous image or stays empty.
        if (resultCode == Activity.RESULT_OK) {
            // fetch selected image list by using this method
            ArrayList<String> path = data.getStringArrayListExtra("intent_path");
            ImageModel imageModel = new ImageModel();
            imageModel.setRemark("");
            imageModel.setTitle(names[count]);
            imageModel.setStatus(TcomStates.level(TcomStates.AWS_PENDING));
            // url holds the local path here; Set_post uploads from it through getUrl, and the
            // callback's record in UploadingUrilist holds the bucket path instead.
            imageModel.setUrl(path.get(0));
            LogUtils.debug("url", "-->>  "+path.get(0));
            // Decoded at full size for the tile preview.
            Bitmap myBitmap = BitmapFactory.decodeFile(path.get(0));
            // The request code picks the slot and preview in the order of names; any other code
            // builds the model but stores nothing.
            switch (requestCode) {
                case 12:
                    urilist.set(0, imageModel);
                    ((ImageView)prevIns.findViewById(R.id.prevInsIV)).setImageBitmap(myBitmap);
                    break;
                case 13:
                    urilist.set(1,imageModel);
                    ((ImageView)rc.findViewById(R.id.rcIV)).setImageBitmap(myBitmap);
                    break;
                case 14:
                    urilist.set(2,imageModel);
                    ((ImageView)aadhar.findViewById(R.id.aadharIV)).setImageBitmap(myBitmap);
                    break;
                case 15:
                    urilist.set(3,imageModel);
                    ((ImageView)pan.findViewById(R.id.panIV)).setImageBitmap(myBitmap);
                    break;
            }
        }
    }


    /**
     * Sent as ZeroDep and iMTCover; "0" until the matching Yes button is checked.
     */
    private String isCheckedIMT23 = "0", isCheckedZeroDep = "0";
    private String insId = "-1";
    private String emailId = "";
    /**
     * One listener serves all six groups and switches on the checked button id alone, since ids
     * differ across groups; a cleared group reports -1, which matches no case.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            //PD
            case R.id.rb_pd_yes:
                etPaidDriverCount.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_pd_no:
                etPaidDriverCount.setVisibility(View.GONE);
                break;

            //OE
            case R.id.rb_oe_yes:
                etOtherEmployeeCount.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_oe_no:
                etOtherEmployeeCount.setVisibility(View.GONE);
                break;

            //IMT23
            case R.id.rb_imt23_yes:
                isCheckedIMT23 = "1";
                break;
            case R.id.rb_imt23_no:
                isCheckedIMT23 = "0";
                break;

            //ZeroDep
            case R.id.rb_zero_dep_yes:
                isCheckedZeroDep = "1";
                break;
            case R.id.rb_zero_dep_no:
                isCheckedZeroDep = "0";
                break;

            //trailer
            case R.id.rb_Traileravailable_yes:
                etTrailerIDV.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_Traileravailable_no:
                etTrailerIDV.setVisibility(View.GONE);
                break;

            //claim mode
            case R.id.rb_claim_mode_yes:
                // Hiding lastClaimYear does not clear its text; callApi still sends whatever it
                // holds.
                lastClaimYear.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_claim_mode_no:
                lastClaimYear.setVisibility(View.GONE);
                break;
        }
    }
}
