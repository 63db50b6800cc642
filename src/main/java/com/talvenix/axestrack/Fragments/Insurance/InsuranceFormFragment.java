/*
 * Drives a vehicle insurance quote form that either starts a new quote or shows a saved one
 * read-only until the user chooses to regenerate it. onCreateView binds the views, loads the
 * manufacturer lists and the field help texts over Retrofit, and in edit mode fills every widget
 * from the saved JSON. On confirm, setPost copies the widgets into string fields, checks the
 * mandatory ones, then uploads picked document images one after another through AWS_ImageUpload,
 * whose callback advances the shared size index and submits after the last upload. Submission goes
 * through callApi, which saves the quote details and opens FrequentQuotesFragment, or through
 * afterVerificationApiCall, which only changes the status of an unchanged saved quote. One
 * progressBar field is shared by every request, so several steps dismiss it before showDailog
 * replaces it.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Adapter.VehicleManufacturerAdapter;
import com.talvenix.axestrack.Adapter.VehicleManufacturerModelsAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.DataVehManufacurer;
import com.talvenix.axestrack.Vo.insuranceModels.FieldsInformationModel;
import com.talvenix.axestrack.Vo.insuranceModels.ImageModel;
import com.talvenix.axestrack.Vo.insuranceModels.RTOListModel;
import com.talvenix.axestrack.Vo.tcom.AwsImagesContainer;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click, radio and touch listener interfaces itself, so all widgets share one
 * onClick, one onCheckedChanged and one onTouch, each switching on the view or button id.
 */
public class InsuranceFormFragment extends Fragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

    LinearLayout prevIns, aadhar, pan, rc;
    private ProgressDialog progressBar;
    /**
     * Timestamp taken once when the fragment is created; every upload key built by this instance
     * reuses it, so keys within one form differ only by the slot name.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Image slot titles, where the index is the slot. Request codes 12 to 16 from pickImage map to
     * indexes 0 to 4, and saved images are matched to slots by these exact titles.
     */
    String[] names = {"previns", "rc", "aadhar", "pan", "private carrier image"};
    /**
     * Images picked in this session and not yet uploaded; addPickedImage keeps at most one entry
     * per title. The upload chain reads it at the index held in size.
     */
    ArrayList<ImageModel> urilist = new ArrayList<>();
    /**
     * Image records sent with the quote: saved images copied in by setPost in edit mode, plus one
     * record appended by the upload callback for each finished upload.
     */
    ArrayList<ImageModel> UploadingUrilist = new ArrayList<>();
    /**
     * Index into names for the title first given to a picked image; addPickedImage overwrites that
     * title, and setPost resets this to 0 in edit mode.
     */
    int count = 0;
    private Spinner vehtype, spVehicleManufact, spVehicleRto, spVehicleRto1;
    private VehicleManufacturerAdapter vehicleManufacturerAdapter;
    private DataVehManufacurer dataVehManufacurer;
    private ApiList api;
    private EditText email;
    private TextView getRTO, grossWeight;
    /**
     * Static so the static StartDatePicker can write the chosen date into them; getIds rebinds
     * them, so they point at the views of the latest inflated form.
     */
    private static TextView vehRegistrationDate, previousInsuranceExpireDate;
    private EditText vehNumber;
    EditText weight;
    private EditText vehRegistrationNum, previousInsurerName, previousInsuranceIDV,
            yearofManufacture, etPaidDriverCount,
            etOtherEmployeeCount;
    EditText IDV;
    private TextView tvEdit;
    private EditText etTrailerIDV;
    private EditText etTrailerIDVWeight;
    private VehicleManufacturerModelsAdapter vehicleManufacturerModelsAdapter;
    /**
     * Captured once when the class is initialized and shared by all instances; the date picker
     * opens on this day.
     */
    static Calendar c = Calendar.getInstance();
    static int startYear = c.get(Calendar.YEAR),
            startMonth = c.get(Calendar.MONTH),
            startDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Set by onClick before a picker is shown to choose which date view onDateSet writes; after
     * either date view is clicked exactly one of them is true.
     */
    private static boolean isClickedVehRegistrationDate = false, isClickedPreviousInsuranceExpireDate = false;
    private CharSequence paymentMode[] = new CharSequence[]{"Through Link", "Bank Transfer"};
    private AwsImagesContainer awsImagesContainer;
    /**
     * True when opened for a saved quote: the form starts disabled and filled from strResponse,
     * and setPost takes its edit branch.
     */
    private boolean isCallingFromAdapter;
    EditText vehAge, lastClaimYear;
    AWS_ImageUpload aws_imageUpload;
    /**
     * Shared upload callback; every new AWS_ImageUpload receives it, so this one object drives the
     * whole sequential chain.
     */
    private AWS_ImageUpload.Workdone callback;
    /**
     * Bucket name passed to the uploader and put in front of every stored image url.
     */
    private String Bucket = "insurance";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;

    private String mParam2;
    private String mydata;
    private Toolbar toolbar;
    private TextView tvTitle;
    TextView title;
    private RadioButton comp, trd;
    private RadioGroup radioGroup;
    private RadioGroup rgPaidDriver, rgOtherEmployee, rgZeroDep, rgIMT23, rgNCB, rgClaimedMode, rgTraileravailable;
    private RadioButton rbPaidDriverYes, rbPaidDriverNo, rbOtherEmployeeYes, rbOtherEmployeeNo,
            rbNCBYes, rbNCBNo, rbZeroDepYes, rbZeroDepNo, rbIMT23Yes, rbIMT23No, rbClaimMadeYes, rbClaimMadeNo, rbTraileravailable_yes, rbTraileravailable_no;
    LinearLayout instant, comprehensive, ll_private;
    private TextView traileravailable;
    TextView confirm;
    /**
     * Insurance type sent in the JSON; setPost sets it from the third party button before anything
     * is sent, and callApi also hands it to FrequentQuotesFragment.
     */
    private int instype = 3;
    /**
     * Snapshot of the form taken by setPost; makeDataToJSON and the change checks read these
     * strings, not the widgets. Optional fields that are hidden at submit keep an earlier value.
     */
    private String strVehnumber = "", strWeight = "", strVehtype = "", strGrossWeight = "",
            strTrailerIDV = "", strVehRegistrationNumber = "", strVehRegistrationDate = "",
            strVehManu = "", strVehicleRto = "", strPreviousInsuranceName = "", strPreviousInsuranceIDV = "",
            strYearofManufacture = "", strPreviousInsuranceExpireDate = "", strlastClaimYear = "",
            strPaidDriverCount = "", strOtherEmployeeCount = "", strZeroDep = "0", strIMT23 = "0", strNCB = "0";
    private TextView tvInsuranceType;
    private TextView tvVehicleInfo;
    private TextView tvRcInfo;
    private TextView tvPreIns;
    private TextView tvAddOns;
    private AlertDialog alert;
    /**
     * Quote id sent with requests; stays -1 for a new quote and is replaced by strInsuranceId in
     * edit mode just before a call.
     */
    private String insId = "-1";

    private String emailId = "";
    /**
     * Position in urilist of the image currently uploading; the upload callback advances it after
     * each completed transfer, and the upload key uses names at the same index.
     */
    private int size = 0;

    private TextView tvImagesInfo;
    private String strResponse = "";
    /**
     * Set when a submitted core field differs from the saved quote. Nothing in this class clears
     * it, so once true every later edit-mode submit in this instance goes through callApi.
     */
    private boolean fieldChangeOnVerification = false;
    private String strEmail = "";
    private TextView tvClaimedMade;
    private String strInsuranceId = "";
    private String strTrailerIDVWeigh;
    /**
     * Help texts for the info icons; replaced when getFieldsInformationApiCall returns and read by
     * onTouch.
     */
    private FieldsInformationModel fieldsInformationModel = new FieldsInformationModel();
    /**
     * Number of images required in edit mode: 4 for a Public vehicle, 5 for Private, which adds
     * the private carrier image.
     */
    private int imageSize = 0;
    private String strRto = "";
    private String strCheckPaidDriver = "0", strCheckOtherEmployeeYes = "0",
            strCheckTrailAvailable = "0", strCheckClaimMade = "0";
    private TextView tvNCB, tvZeroDep, tvIMT23;
    /**
     * Set in setPost's edit branch when picked or saved images exist and never set back to false
     * here; together they choose the completion test in the upload callback.
     */
    private boolean awsImagesContainerImageNotNull = false, urilistNotNull = false;
    private int imageArraySize = 0;
    private KeyListener listener;
    private String isCheckedIMT23 = "0", isCheckedZeroDep = "0";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state is
     * passed through newInstance and its arguments Bundle instead.
     */
    public InsuranceFormFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Whether the form is opened for an existing quote.
     * @param param2 Saved form data as JSON.
     * @param param3 Insurance id.
     * @return A new instance of fragment InsuranceFormFragment.
     */
    public static InsuranceFormFragment newInstance(boolean param1, String param2, String param3) {
        InsuranceFormFragment fragment = new InsuranceFormFragment();
        // Values go into the arguments Bundle so they survive recreation; onCreate reads them back
        // with the same keys.
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay: new-quote mode, empty saved JSON and empty
        // insurance id.
        if (getArguments() != null) {
            isCallingFromAdapter = getArguments().getBoolean(ARG_PARAM1);
            strResponse = getArguments().getString(ARG_PARAM2);
            strInsuranceId = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching, as onCreateView requires; the fragment manager
        // adds it to the container.
        View view = inflater.inflate(R.layout.insurance_form_layout, container, false);

        // Order matters: getIds sets the view fields the later steps use;
        // getVehicleMenufactApiCall creates progressBar, which initializations may dismiss;
        // initializations creates api, which getFieldsInformationApiCall needs.
        getIds(view);

        getVehicleMenufactApiCall();

        setUpToolBar();

        handleListeners();

        initializations();

        getFieldsInformationApiCall();

        return view;
    }

    /**
     * Binds every view field from the inflated layout; the other methods assume these are set and
     * are not null.
     */
    private void getIds(View view) {

        tvInsuranceType = (TextView) view.findViewById(R.id.tv_insurance);
        tvVehicleInfo = (TextView) view.findViewById(R.id.tv_vehicle_info);
        tvRcInfo = (TextView) view.findViewById(R.id.tv_rc_info);
        tvPreIns = (TextView) view.findViewById(R.id.tv_pre_ins);
        tvAddOns = (TextView) view.findViewById(R.id.tv_add_ons);
        tvImagesInfo = (TextView) view.findViewById(R.id.tv_images_info);
        ll_private = (LinearLayout) view.findViewById(R.id.ll_private);
        email = (EditText) view.findViewById(R.id.email);
        getRTO = (TextView) view.findViewById(R.id.getRTO);
        vehRegistrationDate = (TextView) view.findViewById(R.id.VehRegistrationDate);
        yearofManufacture = (EditText) view.findViewById(R.id.yearofManufacture);
        grossWeight = (TextView) view.findViewById(R.id.GrossWeight);
        vehRegistrationNum = (EditText) view.findViewById(R.id.VehRegistrationNum);
        previousInsurerName = (EditText) view.findViewById(R.id.previousInsurerName);
        previousInsuranceIDV = (EditText) view.findViewById(R.id.previousInsuranceIDV);
        previousInsuranceExpireDate = (TextView) view.findViewById(R.id.PreviousInsuranceExpireDate);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        vehtype = (Spinner) view.findViewById(R.id.vehtype);
        spVehicleManufact = (Spinner) view.findViewById(R.id.sp_vehicle_manufact);
        spVehicleRto = (Spinner) view.findViewById(R.id.sp_vehicle_rto);
        spVehicleRto1 = (Spinner) view.findViewById(R.id.sp_vehicle_rto1);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        confirm = (TextView) view.findViewById(R.id.confirm);
        prevIns = (LinearLayout) view.findViewById(R.id.prevIns);
        aadhar = (LinearLayout) view.findViewById(R.id.aadhar);
        pan = (LinearLayout) view.findViewById(R.id.pan);
        rc = (LinearLayout) view.findViewById(R.id.rc);
        title = (TextView) view.findViewById(R.id.title);
        vehNumber = (EditText) view.findViewById(R.id.vehicle_number);
        weight = (EditText) view.findViewById(R.id.weight);

        rgPaidDriver = (RadioGroup) view.findViewById(R.id.rg_paid_driver);
        rbPaidDriverYes = (RadioButton) view.findViewById(R.id.rb_pd_yes);
        rbPaidDriverNo = (RadioButton) view.findViewById(R.id.rb_pd_no);
        etPaidDriverCount = (EditText) view.findViewById(R.id.et_paid_driver_count);

        rgOtherEmployee = (RadioGroup) view.findViewById(R.id.rg_other_employee);
        rbOtherEmployeeYes = (RadioButton) view.findViewById(R.id.rb_oe_yes);
        rbOtherEmployeeNo = (RadioButton) view.findViewById(R.id.rb_oe_no);

        rgNCB = (RadioGroup) view.findViewById(R.id.rg_NCB);
        rbNCBYes = (RadioButton) view.findViewById(R.id.rb_NCB_yes);
        rbNCBNo = (RadioButton) view.findViewById(R.id.rb_NCB_no);
        tvNCB = (TextView) view.findViewById(R.id.tv_NCB);

        etOtherEmployeeCount = (EditText) view.findViewById(R.id.et_other_employee_count);

        instant = (LinearLayout) view.findViewById(R.id.instant);
        vehAge = (EditText) view.findViewById(R.id.vehAge);
        IDV = (EditText) view.findViewById(R.id.IDV);


        tvZeroDep = (TextView) view.findViewById(R.id.tv_zero_dep);
        rgZeroDep = (RadioGroup) view.findViewById(R.id.rg_zero_dep);
        rbZeroDepYes = (RadioButton) view.findViewById(R.id.rb_zero_dep_yes);
        rbZeroDepNo = (RadioButton) view.findViewById(R.id.rb_zero_dep_no);

        tvIMT23 = (TextView) view.findViewById(R.id.tv_imt23);
        rgIMT23 = (RadioGroup) view.findViewById(R.id.rg_imt23);
        rbIMT23Yes = (RadioButton) view.findViewById(R.id.rb_imt23_yes);
        rbIMT23No = (RadioButton) view.findViewById(R.id.rb_imt23_no);

        rgTraileravailable = (RadioGroup) view.findViewById(R.id.rg_Traileravailable);
        rbTraileravailable_yes = (RadioButton) view.findViewById(R.id.rb_Traileravailable_yes);
        rbTraileravailable_no = (RadioButton) view.findViewById(R.id.rb_Traileravailable_no);

        etTrailerIDV = (EditText) view.findViewById(R.id.TrailerIDV);
        etTrailerIDVWeight = (EditText) view.findViewById(R.id.TrailerIDVWeight);
        traileravailable = (TextView) view.findViewById(R.id.Traileravailable);
        tvClaimedMade = (TextView) view.findViewById(R.id.ClaimedMade);
        rgClaimedMode = (RadioGroup) view.findViewById(R.id.rg_claim_mode);
        rbClaimMadeYes = (RadioButton) view.findViewById(R.id.rb_claim_mode_yes);
        rbClaimMadeNo = (RadioButton) view.findViewById(R.id.rb_claim_mode_no);
        lastClaimYear = (EditText) view.findViewById(R.id.lastClaimYear);

        comprehensive = (LinearLayout) view.findViewById(R.id.comprehensive);
        comp = (RadioButton) view.findViewById(R.id.comp);
        trd = (RadioButton) view.findViewById(R.id.trd);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
    }

    /**
     * The back arrow defers to the activity's own back handling rather than popping the fragment
     * directly.
     */
    private void setUpToolBar() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Attaches listeners by mode. The section headers always take touches for their info icons. A
     * new quote gets every picker, radio and date listener; a saved quote gets none of them and
     * starts disabled until showEditDialog attaches the same set through
     * setListenerOnVerification.
     */
    private void handleListeners() {

        tvInsuranceType.setOnTouchListener(this);
        tvVehicleInfo.setOnTouchListener(this);
        tvRcInfo.setOnTouchListener(this);
        tvPreIns.setOnTouchListener(this);
        tvAddOns.setOnTouchListener(this);
        tvImagesInfo.setOnTouchListener(this);

        if (!isCallingFromAdapter) {
            prevIns.setOnClickListener(this);
            aadhar.setOnClickListener(this);
            pan.setOnClickListener(this);
            rc.setOnClickListener(this);

            ll_private.setOnClickListener(this);
            rgZeroDep.setOnCheckedChangeListener(this);
            rgPaidDriver.setOnCheckedChangeListener(this);
            rgOtherEmployee.setOnCheckedChangeListener(this);
            rgIMT23.setOnCheckedChangeListener(this);
            rgClaimedMode.setOnCheckedChangeListener(this);
            rgTraileravailable.setOnCheckedChangeListener(this);
            radioGroup.setOnCheckedChangeListener(this);
            vehRegistrationDate.setOnClickListener(this);
            previousInsuranceExpireDate.setOnClickListener(this);
            getRTO.setOnClickListener(this);
        } else {
            enableAndDisableValues(false);
        }

        // Confirm and edit stay live in both modes, so a locked saved quote can still be submitted
        // as it is or unlocked.
        confirm.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

    }


    private void initializations() {

        // The shared api instance is first created here, so RTO, status, details and help calls
        // must come after this method.
        api = Apis.getRetro(getActivity()).create(ApiList.class);

        // Edit mode restores every widget from the saved JSON. Radio listeners are not attached
        // yet in this mode, so setChecked triggers no onCheckedChanged and the type layout is
        // applied by calling its method directly.
        if (isCallingFromAdapter) {
            tvEdit.setVisibility(View.VISIBLE);

            awsImagesContainer = new AwsImagesContainer();
            awsImagesContainer = new Gson().fromJson(strResponse, AwsImagesContainer.class);
            // A saved RTO means the area list must be fetched again before the saved area can be
            // selected in spVehicleRto1.
            if (!awsImagesContainer.getVehRto().equals("")) {
                // getRTOApiCall calls showDailog, which replaces the progressBar field, so the
                // dialog left by the manufacturer load is dismissed first or it could no longer be
                // reached.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                getRTOApiCall(awsImagesContainer.getVehicleNo(), true);
            }

            // Type 1 restores the third party layout; any other value restores the comprehensive
            // layout and its add-on answers.
            if (awsImagesContainer.getInsType().equals("1")) {
                comp.setChecked(false);
                trd.setChecked(true);
                onthirdPartyChecked();
            } else {
                onComprehensiveChecked();

                //lastClaimYear
                lastClaimYear.setText(awsImagesContainer.getLastClaimYear());
                // Counts are filled even if their boxes end up hidden; the paid driver and other
                // employee checks below decide visibility.
                etPaidDriverCount.setText(awsImagesContainer.getPaiddriver());
                etOtherEmployeeCount.setText(awsImagesContainer.getOtheremployee());

                comp.setChecked(true);
                trd.setChecked(false);



                // Claim answer 1 checks Yes and shows the last claim year box; any other value
                // checks No and hides it.
                if (awsImagesContainer.getCheckClaimMade().equals("1")) {
                    rbClaimMadeYes.setChecked(true);
                    rbClaimMadeNo.setChecked(false);
                    lastClaimYear.setVisibility(View.VISIBLE);
                } else {
                    rbClaimMadeYes.setChecked(false);
                    rbClaimMadeNo.setChecked(true);
                    lastClaimYear.setVisibility(View.GONE);
                }


                // Each yes/no add-on is stored as 1 or something else; only 1 selects Yes, every
                // other value selects No.
                if (awsImagesContainer.getZeroDep().equals("1")) {
                    rbZeroDepYes.setChecked(true);
                    rbZeroDepNo.setChecked(false);
                } else {
                    rbZeroDepNo.setChecked(true);
                    rbZeroDepYes.setChecked(false);
                }

                if (awsImagesContainer.getClaimBonus().equals("1")) {
                    rbNCBYes.setChecked(true);
                    rbNCBNo.setChecked(false);
                } else {
                    rbNCBNo.setChecked(true);
                    rbNCBYes.setChecked(false);
                }

                if (awsImagesContainer.getiMTCover().equals("1")) {
                    rbIMT23Yes.setChecked(true);
                    rbIMT23No.setChecked(false);
                } else {
                    rbIMT23No.setChecked(true);
                    rbIMT23Yes.setChecked(false);
                }
            }

            // The box named etTrailerIDV holds the value stored as TrailerWeight and
            // etTrailerIDVWeight holds TrailerIDV, matching the mapping in makeDataToJSON, so a
            // round trip keeps each value in its box.
            if (awsImagesContainer.getCheckTrailAvailable().equals("1")) {
                rbTraileravailable_yes.setChecked(true);
                rbTraileravailable_no.setChecked(false);
                etTrailerIDV.setVisibility(View.VISIBLE);
                etTrailerIDVWeight.setVisibility(View.VISIBLE);
                etTrailerIDV.setText(awsImagesContainer.getTrailerWeight());
                etTrailerIDVWeight.setText(awsImagesContainer.getTrailerIDV());
            } else {
                rbTraileravailable_yes.setChecked(false);
                rbTraileravailable_no.setChecked(true);
                etTrailerIDV.setVisibility(View.GONE);
                etTrailerIDVWeight.setVisibility(View.GONE);
            }



            // Paid driver and other employee answers are restored for both insurance types, each
            // showing its count box only on 1.
            if (awsImagesContainer.getCheckPaidDriver().equals("1")) {
                rbPaidDriverYes.setChecked(true);
                rbPaidDriverNo.setChecked(false);
                etPaidDriverCount.setVisibility(View.VISIBLE);
            } else {
                rbPaidDriverNo.setChecked(true);
                rbPaidDriverYes.setChecked(false);
                etPaidDriverCount.setVisibility(View.GONE);
            }


            if (awsImagesContainer.getCheckOtherEmployeeYes().equals("1")) {
                rbOtherEmployeeYes.setChecked(true);
                rbOtherEmployeeNo.setChecked(false);
                etOtherEmployeeCount.setVisibility(View.VISIBLE);
            } else {
                rbOtherEmployeeNo.setChecked(true);
                rbOtherEmployeeYes.setChecked(false);
                etOtherEmployeeCount.setVisibility(View.GONE);
            }



            // Plain fields are copied as saved; the manufacturer and model spinners are restored
            // later, once their lists have loaded.
            email.setText(awsImagesContainer.getEmail());
            vehNumber.setText(awsImagesContainer.getVehicleNo());
            weight.setText(awsImagesContainer.getWeight());
            grossWeight.setText(awsImagesContainer.getGrossWeight());
            vehRegistrationNum.setText(awsImagesContainer.getVehRegistrationNum());
            vehRegistrationDate.setText(awsImagesContainer.getVehRegistrationDate());
            yearofManufacture.setText(awsImagesContainer.getVehManufactureYear());

            previousInsurerName.setText(awsImagesContainer.getPreviousInsurerName());
            previousInsuranceIDV.setText(awsImagesContainer.getPreviousInsuranceIDV());
            previousInsuranceExpireDate.setText(awsImagesContainer.getPreviousInsuranceExpireDate());

            // Each saved image is matched to a slot by title and loaded with Picasso from its
            // stored url, which is relative to AWS_ImageUpload.Path; a title not in names loads
            // into no slot.
            if (awsImagesContainer.getImages() != null && awsImagesContainer.getImages().size() > 0) {
                for (int i = 0; i < awsImagesContainer.getImages().size(); i++) {
                    String uri = "https://" + AWS_ImageUpload.Path + "/" + awsImagesContainer.getImages().get(i).getUrl();


                    if (awsImagesContainer.getImages().get(i).getTitle().equals(names[0])) {
                        Picasso.get().load(uri).into((ImageView) prevIns.findViewById(R.id.prevInsIV));
                    }
                    if (awsImagesContainer.getImages().get(i).getTitle().equals(names[1])) {
                        Picasso.get().load(uri).into((ImageView) rc.findViewById(R.id.rcIV));
                    }
                    if (awsImagesContainer.getImages().get(i).getTitle().equals(names[2])) {
                        Picasso.get().load(uri).into((ImageView) aadhar.findViewById(R.id.aadharIV));
                    }
                    if (awsImagesContainer.getImages().get(i).getTitle().equals(names[3])) {
                        Picasso.get().load(uri).into((ImageView) pan.findViewById(R.id.panIV));
                    }
                    if (awsImagesContainer.getImages().get(i).getTitle().equals(names[4])) {
                        Picasso.get().load(uri).into((ImageView) ll_private.findViewById(R.id.img_private));
                    }
                }
            }
        }

        // Position 0 is Public and 1 is Private; setPost and the saved-type restore depend on this
        // order.
        vehtype.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_expandable_list_item_1, new String[]{"Public", "Private"}));
        vehtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a Private vehicle needs the private carrier image slot, so it is hidden for
                // Public.
                if (i == 0)
                    ll_private.setVisibility(View.GONE);
                else
                    ll_private.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //start upload

        callback = new AWS_ImageUpload.Workdone() {
            // Runs after each transfer. On COMPLETED it records the uploaded image, then either
            // uploads the next entry of urilist or, when all are done, submits; on FAILED the
            // chain stops with a toast, and any other state is ignored.
            @Override
            public void WorkFinish(int SN, TransferState transferState, Uri uri) {

                // TransferState is an enum, so its constant name decides the branch.
                if (transferState.toString().equalsIgnoreCase("COMPLETED")) {

                    // Mixed case from setPost's edit branch: saved images already sit in
                    // UploadingUrilist, so completion needs the saved count plus every picked
                    // image.
                    if (urilistNotNull && awsImagesContainerImageNotNull) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setRemark("");
                        imageModel.setTitle(urilist.get(size).getTitle());
                        imageModel.setStatus(TcomStates.level(TcomStates.AWS_PENDING));
                        // Stores the uploaded path with AWS_ImageUpload.Path stripped and the
                        // bucket in front, the relative form that the restore loop later prefixes
                        // to load the image.
                        imageModel.setUrl(Bucket + "/" + String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));

                        UploadingUrilist.add(imageModel);


                        // Example: with 3 saved and 2 picked images, the second finished upload
                        // brings the list to 5 and triggers the submit.
                        if (UploadingUrilist.size() == (awsImagesContainer.getImages().size() + urilist.size())) {
                            boolean isSameFields;

                            // Third party compares weight, registration date, type and number;
                            // comprehensive also compares previous IDV, trailer value and last
                            // claim year. Any difference forces a full resubmission.
                            if (trd.isChecked())
                                isSameFields = strWeight.equals(awsImagesContainer.getWeight()) && strVehRegistrationDate.equals(awsImagesContainer.getVehRegistrationDate())
                                        && strVehtype.equals(awsImagesContainer.getVehtype()) && strVehnumber.equals(awsImagesContainer.getVehicleNo());
                            else if (comp.isChecked())
                                isSameFields = strWeight.equals(awsImagesContainer.getWeight()) && strVehRegistrationDate.equals(awsImagesContainer.getVehRegistrationDate())
                                        && strVehtype.equals(awsImagesContainer.getVehtype()) && strVehnumber.equals(awsImagesContainer.getVehicleNo()) &&
                                        strPreviousInsuranceIDV.equals(awsImagesContainer.getPreviousInsuranceIDV())
                                        && strTrailerIDV.equals(awsImagesContainer.getTrailerWeight()) && strlastClaimYear.equals(awsImagesContainer.getLastClaimYear());
                            else
                                isSameFields = true;


                            if (!isSameFields)
                                fieldChangeOnVerification = true;

                            //API_calling
                            if (!isCallingFromAdapter)
                                callApi();
                            else {
                                // In edit mode an unchanged quote only changes status through
                                // afterVerificationApiCall; a changed one is resubmitted with
                                // callApi.
                                if (!fieldChangeOnVerification)
                                    afterVerificationApiCall();
                                else
                                    callApi();
                            }
                        } else {
                            // Advances to the next picked image; its upload key uses names at the
                            // same index.
                            size++;
                            aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
                            aws_imageUpload.execute(urilist.get(size).getUrl(), AxesTrackApplication.getUserName(getActivity()) + "_" + names[size] + "_" + date + "_Insurance");
                        }
                    } else {
                        // New-quote or picked-only path: UploadingUrilist holds only uploaded
                        // records, so it is complete once it matches urilist in size.
                        ImageModel imageModel = new ImageModel();
                        imageModel.setRemark("");
                        imageModel.setTitle(urilist.get(size).getTitle());
                        imageModel.setStatus(TcomStates.level(TcomStates.AWS_PENDING));
                        imageModel.setUrl(Bucket + "/" + String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));

                        UploadingUrilist.add(imageModel);

                        int uploadingUrilistSize = UploadingUrilist.size();

                        if (urilist.size() == uploadingUrilistSize) {
                            //API_calling
                            if (!isCallingFromAdapter) {
                                callApi();
                            } else {
                                if (!fieldChangeOnVerification)
                                    afterVerificationApiCall();
                                else
                                    callApi();
                            }
                        } else {
                            // Same advance as the mixed case: the next picked image uploads with
                            // the same callback.
                            size++;
                            aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
                            aws_imageUpload.execute(urilist.get(size).getUrl(), AxesTrackApplication.getUserName(getActivity()) + "_" + names[size] + "_" + date + "_Insurance");
                        }

                    }
                } else if (transferState.toString().equalsIgnoreCase("FAILED")) {
                    // A failed transfer ends the chain: no further uploads start and nothing is
                    // submitted.
                    progressBar.dismiss();
                    Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                }
            }
        };
        //end upload

        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gross weight is recomputed after every edit of either box; empty or non-numeric
                // text counts as 0. Example: 10 and 5 give 15.0, while 12.5 and an empty box give
                // 12.5.
                Double d = parseWeightOrZero(weight.getText().toString());
                Double d1 = parseWeightOrZero(etTrailerIDV.getText().toString());
                Double sum = d + d1;
                grossWeight.setText(sum.toString());
            }
        });

        etTrailerIDV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same sum as the vehicle weight watcher, so editing either box keeps gross weight
                // current.
                Double d = parseWeightOrZero(weight.getText().toString());
                Double d1 = parseWeightOrZero(etTrailerIDV.getText().toString());
                Double sum = d + d1;
                grossWeight.setText(sum.toString());
            }
        });
    }

    /**
     * Marks a saved, unchanged quote through changeStatus instead of resending its details, then
     * clears the back stack once the user confirms.
     */
    private void afterVerificationApiCall() {
        // showDailog replaces the progressBar field, so an open dialog is closed first while it is
        // still reachable.
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        showDailog();

        if (isCallingFromAdapter)
            insId = strInsuranceId;


        // Sends the quote id, the fixed status value, the current snapshot from makeDataToJSON and
        // the validated email.
        api.changeStatus(insId, "5", makeDataToJSON(), strEmail)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressBar.dismiss();
                        // An unsuccessful response only closes the dialog; the form stays open.
                        if (response.isSuccessful()) {

                            // The message dialog cannot be cancelled, so OK is the only way out
                            // and always runs the back stack clearing.
                            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                            alert.setMessage("DOCUMENT Verification IN PROCESS")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            progressBar.dismiss();
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            // popBackStack is asynchronous, so the entry count
                                            // does not drop inside the loop and one pop is queued
                                            // per entry, clearing the whole stack.
                                            for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
                                                manager.popBackStack();
                                            }

                                        }
                                    });
                            AlertDialog alertDialog = alert.create();
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressBar.dismiss();
                        Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Locks or unlocks the input widgets for saved-quote mode; b true enables the listed fields
     * and the add-on radio buttons, false disables them.
     */
    private void enableAndDisableValues(boolean b) {
        vehNumber.setEnabled(b);
        weight.setEnabled(b);
        vehtype.setEnabled(b);
        grossWeight.setEnabled(b);
        vehRegistrationNum.setEnabled(b);
        spVehicleManufact.setEnabled(b);
        spVehicleRto.setEnabled(b);

        previousInsurerName.setEnabled(b);
        previousInsuranceIDV.setEnabled(b);

        // Radio groups are disabled child by child because disabling a group does not disable its
        // buttons.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }

        for (int i = 0; i < rgPaidDriver.getChildCount(); i++) {
            rgPaidDriver.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgOtherEmployee.getChildCount(); i++) {
            rgOtherEmployee.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgZeroDep.getChildCount(); i++) {
            rgZeroDep.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgIMT23.getChildCount(); i++) {
            rgIMT23.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgNCB.getChildCount(); i++) {
            rgNCB.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgClaimedMode.getChildCount(); i++) {
            rgClaimedMode.getChildAt(i).setEnabled(b);
        }

        for (int i = 0; i < rgTraileravailable.getChildCount(); i++) {
            rgTraileravailable.getChildAt(i).setEnabled(b);
        }
    }

    /**
     * Loads manufacturers and their models for the two spinners. It builds its own ApiList because
     * it runs before initializations creates api.
     */
    private void getVehicleMenufactApiCall() {
        // Creates the progressBar that initializations and the response handler later dismiss.
        showDailog();
        ApiList vehmanufactApi = Apis.getRetro(getActivity()).create(ApiList.class);
        vehmanufactApi.vehmanu().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String jsonData = null;
                try {
                    if (response.isSuccessful())
                        jsonData = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The dialog is closed only after a successful body read; the parsing and spinner
                // setup follow in the same branch.
                if (response.isSuccessful()) {
                    progressBar.dismiss();

                    // Table holds the manufacturers, each with its Models; makeDataToJSON later
                    // indexes it by spinner positions, so it must be loaded before any submit.
                    dataVehManufacurer = (DataVehManufacurer) Utility.getJsonToClassObject(jsonData, DataVehManufacurer.class);


                    vehicleManufacturerAdapter = new VehicleManufacturerAdapter(getActivity(),
                            R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataVehManufacurer.Table);
                    spVehicleManufact.setAdapter(vehicleManufacturerAdapter);

                    spVehicleManufact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Every manufacturer change rebuilds the model list in spVehicleRto
                            // for that manufacturer, resetting the model choice.
                            vehicleManufacturerModelsAdapter = new VehicleManufacturerModelsAdapter(getActivity(),
                                    R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataVehManufacurer.Table.get(i).Models);
                            spVehicleRto.setAdapter(vehicleManufacturerModelsAdapter);


                            // restore the saved selections
                            if (isCallingFromAdapter && !spVehicleManufact.isEnabled()) {

                                // Matches the vehicle type by item text, Public or Private, after
                                // trimming the saved value.
                                int vehicleTypeIndex = ((ArrayAdapter) vehtype.getAdapter()).getPosition(awsImagesContainer.getVehtype().trim());
                                vehtype.setSelection(vehicleTypeIndex);

                                int manuIndex;
                                // Linear search by manufacturer name; the model search below
                                // reuses the index where this loop stopped.
                                for (manuIndex = 0; manuIndex < spVehicleManufact.getCount(); manuIndex++) {
                                    if (dataVehManufacurer.Table.get(manuIndex).ManuName.equals(awsImagesContainer.getVehManufatureName())) {
                                        spVehicleManufact.setSelection(manuIndex);
                                        break;
                                    }
                                }
                                // Searches the chosen manufacturer's models by saved model name
                                // and selects the first match.
                                for (int i1 = 0; i1 < spVehicleRto.getCount(); i1++) {
                                    if (dataVehManufacurer.Table.get(manuIndex).Models.get(i1).Name.equals(awsImagesContainer.getVehModelName())) {
                                        spVehicleRto.setSelection(i1);
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; the spinners stay empty.
                progressBar.dismiss();
            }
        });
    }

    /**
     * Creates a new spinner dialog each time and replaces progressBar, so only the latest dialog
     * can be dismissed through the field.
     */
    private void showDailog() {
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }

    @Override
    public void onClick(View v) {

        // Image slots map to request codes 12 to 16, which onActivityResult turns back into slot
        // indexes 0 to 4.
        switch (v.getId()) {
            case R.id.aadhar:
                pickImage(14);
                break;
            case R.id.pan:
                pickImage(15);
                break;
            case R.id.prevIns:
                pickImage(12);
                break;
            case R.id.rc:
                pickImage(13);
                break;
            case R.id.ll_private:
                pickImage(16);
                break;
            case R.id.VehRegistrationDate:
                // Sets both static flags before showing the picker so onDateSet writes only this
                // view.
                isClickedVehRegistrationDate = true;
                isClickedPreviousInsuranceExpireDate = false;
                DialogFragment newFragment = new StartDatePicker();
                // The picker is a platform DialogFragment, so it uses the activity's platform
                // fragment manager rather than the support one.
                newFragment.show(getActivity().getFragmentManager(), "start_date_picker");
                break;
            case R.id.PreviousInsuranceExpireDate:
                isClickedPreviousInsuranceExpireDate = true;
                isClickedVehRegistrationDate = false;
                DialogFragment newFragment1 = new StartDatePicker();
                newFragment1.show(getActivity().getFragmentManager(), "start_date_picker1");
                break;
            case R.id.confirm:
                setPost();
                break;
            case R.id.getRTO:
                //show rto
                strVehnumber = vehNumber.getText().toString().trim();
                // An empty number is refused before any request is made.
                if (strVehnumber.equals("")) {
                    Toast.makeText(InsuranceFormFragment.this.getActivity(), "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                getRTOApiCall(strVehnumber, false);
                break;
            case R.id.img_edit:
                showEditDialog();
                break;
            case R.id.tv_edit:
                showEditDialog();
                break;
        }
    }

    /**
     * Fetches RTO areas for a registration number into spVehicleRto1. When isGetRtoFromOffline is
     * true the saved area is selected by its text after the list loads.
     */
    private void getRTOApiCall(String vehreg_no, boolean isGetRtoFromOffline) {
        showDailog();
        api.getRTO(vehreg_no).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog closes on any response, successful or not.
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    String str = null;
                    try {
                        str = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // A body that could not be read leaves str null and is reported as a failure.
                    if (str == null) {
                        Toast.makeText(InsuranceFormFragment.this.getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RTOListModel rtoListModel = (RTOListModel) Utility.getJsonToClassObject(str, RTOListModel.class);
                    // The array is sized to the table so each area fills one slot in order.
                    String[] spinnerItems = new String[rtoListModel.getTable().size()];

                    if (rtoListModel.getTable().size() > 0) {

                        for (int i = 0; i < rtoListModel.getTable().size(); i++) {
                            spinnerItems[i] = rtoListModel.getTable().get(i).getArea();
                        }

                        // The area spinner is shown only once a non-empty list exists.
                        spVehicleRto1.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, spinnerItems);

                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spVehicleRto1.setAdapter(spinnerAdapter);

                        if (isGetRtoFromOffline) {

                            // Uses the saved area text, trimmed, to find its position in the new
                            // list.
                            int vehicleRtoPosition = ((ArrayAdapter) spVehicleRto1.getAdapter()).getPosition(awsImagesContainer.getVehRto().trim());
                            spVehicleRto1.setSelection(vehicleRtoPosition);
                        }

                    } else {
                        // An empty table leaves any earlier area list and visibility unchanged.
                        Toast.makeText(InsuranceFormFragment.this.getActivity(), "Vehicle RTO Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                Toast.makeText(InsuranceFormFragment.this.getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirmation before unlocking a saved quote: Yes attaches the editing listeners and enables
     * the fields, No leaves the form locked.
     */
    private void showEditDialog() {

        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure want to regenerate quote ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        setListenerOnVerification();
                        enableAndDisableValues(true);
                    }
                })
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Attaches the same listener set that handleListeners gives a new quote, so an unlocked saved
     * quote behaves like a new one.
     */
    private void setListenerOnVerification() {
        prevIns.setOnClickListener(this);
        aadhar.setOnClickListener(this);
        pan.setOnClickListener(this);
        rc.setOnClickListener(this);
        ll_private.setOnClickListener(this);
        rgZeroDep.setOnCheckedChangeListener(this);
        rgPaidDriver.setOnCheckedChangeListener(this);
        rgOtherEmployee.setOnCheckedChangeListener(this);
        rgIMT23.setOnCheckedChangeListener(this);
        rgClaimedMode.setOnCheckedChangeListener(this);
        rgTraileravailable.setOnCheckedChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        vehRegistrationDate.setOnClickListener(this);
        previousInsuranceExpireDate.setOnClickListener(this);
        getRTO.setOnClickListener(this);
    }

    /**
     * Opens a single-picture album with camera; imageNumber is the request code that comes back to
     * onActivityResult with the picked path.
     */
    private void pickImage(int imageNumber) {

        FishBun.with(this).setImageAdapter(new GlideAdapter())
                .setAlbumThumbnailSize(250)
                .setActionBarColor(Color.parseColor("#795548"),
                        Color.parseColor("#5D4037"))
                .setPickerCount(1)
                .setPickerSpanCount(2)
                .setRequestCode(imageNumber)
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
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Get a list of picked images
            ArrayList<String> path =
                    data.getStringArrayListExtra("intent_path");
            // Only the first path is used because the picker allows one picture; the title set
            // here is replaced by addPickedImage.
            ImageModel imageModel = new ImageModel();
            imageModel.setRemark("");
            imageModel.setTitle(names[count]);
            imageModel.setStatus(TcomStates.level(TcomStates.AWS_PENDING));
            imageModel.setUrl(path.get(0));

            LogUtils.debug("url", "-->> " + " " + path.get(0));
            // Decodes the whole file for the slot preview.
            Bitmap bitmap = BitmapFactory.decodeFile(path.get(0));

            // Each request code replaces both the saved server image and any earlier pick for its
            // slot, then shows the new preview; other codes add nothing.
            switch (requestCode) {
                case 12:
                    removeImageArrylistposition(names[0]);
                    addPickedImage(imageModel, 0);
                    ((ImageView) prevIns.findViewById(R.id.prevInsIV)).setImageBitmap(bitmap);
                    break;
                case 13:
                    removeImageArrylistposition(names[1]);
                    addPickedImage(imageModel, 1);
                    ((ImageView) rc.findViewById(R.id.rcIV)).setImageBitmap(bitmap);
                    break;
                case 14:
                    removeImageArrylistposition(names[2]);
                    addPickedImage(imageModel, 2);
                    ((ImageView) aadhar.findViewById(R.id.aadharIV)).setImageBitmap(bitmap);
                    break;
                case 15:
                    removeImageArrylistposition(names[3]);
                    addPickedImage(imageModel, 3);
                    ((ImageView) pan.findViewById(R.id.panIV)).setImageBitmap(bitmap);
                    break;
                case 16:
                    removeImageArrylistposition(names[4]);
                    addPickedImage(imageModel, 4);
                    ((ImageView) ll_private.findViewById(R.id.img_private)).setImageBitmap(bitmap);
                    break;
            }

        }
    }

    /**
     * Retitles the image to its slot name and drops an earlier pick with that title, so urilist
     * keeps at most one image per slot; the new one goes to the end.
     */
    private void addPickedImage(ImageModel imageModel, int slot) {
        imageModel.setTitle(names[slot]);
        for (int i = 0; i < urilist.size(); i++) {
            if (urilist.get(i).getTitle().equals(names[slot])) {
                urilist.remove(i);
                break;
            }
        }
        urilist.add(imageModel);
    }

    /**
     * Works only in edit mode: removes the first saved image with this title, so a replaced image
     * is no longer counted or resent.
     */
    private void removeImageArrylistposition(String name) {
        if (!isCallingFromAdapter)
            return;

        if (awsImagesContainer.getImages() != null && awsImagesContainer.getImages().size() > 0) {
            for (int i = 0; i < awsImagesContainer.getImages().size(); i++) {
                if (awsImagesContainer.getImages().get(i).getTitle().equals(name)) {
                    awsImagesContainer.getImages().remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Shared by every radio group that has this listener; the checked button id alone decides the
     * action.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_pd_no:
                etPaidDriverCount.setVisibility(View.GONE);
                break;
            case R.id.rb_pd_yes:
                etPaidDriverCount.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_oe_yes:
                etOtherEmployeeCount.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_oe_no:
                etOtherEmployeeCount.setVisibility(View.GONE);
                break;
            case R.id.comp:
                // Shows a spinner for one second while the layout for the chosen type is applied.
                showDailog();
                hideDailog();
                onComprehensiveChecked();
                break;
            case R.id.rb_Traileravailable_yes:
                etTrailerIDV.setVisibility(View.VISIBLE);
                etTrailerIDVWeight.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_Traileravailable_no:
                etTrailerIDV.setVisibility(View.GONE);
                etTrailerIDVWeight.setVisibility(View.GONE);
                break;
            case R.id.trd:
                showDailog();
                hideDailog();
                onthirdPartyChecked();
                break;
            case R.id.rb_zero_dep_yes:
                isCheckedZeroDep = "1";
                break;

            case R.id.rb_zero_dep_no:
                isCheckedZeroDep = "0";
                break;

            case R.id.rb_imt23_yes:
                isCheckedIMT23 = "1";
                break;

            case R.id.rb_imt23_no:
                isCheckedIMT23 = "0";
                break;

            // A claim disables the bonus group and forces it to No, so a claimed quote cannot ask
            // for the bonus.
            case R.id.rb_claim_mode_yes:
                lastClaimYear.setVisibility(View.VISIBLE);

                for (int j = 0; j < rgNCB.getChildCount(); j++) {
                    rgNCB.getChildAt(j).setEnabled(false);
                }
                rbNCBNo.setChecked(true);
                rbNCBYes.setChecked(false);
                break;

            // No claim re-enables the bonus choice but still resets it to No.
            case R.id.rb_claim_mode_no:
                lastClaimYear.setVisibility(View.GONE);

                for (int j = 0; j < rgNCB.getChildCount(); j++) {
                    rgNCB.getChildAt(j).setEnabled(true);
                }

                rbNCBNo.setChecked(true);
                rbNCBYes.setChecked(false);
                break;
        }
    }

    /**
     * Comprehensive shows the trailer, ZeroDep, IMT23, claim and bonus rows and marks previous IDV
     * with a red asterisk as required.
     */
    private void onComprehensiveChecked() {
        tvTitle.setText(R.string.Comprehensive);
        rgTraileravailable.setVisibility(View.VISIBLE);
        traileravailable.setVisibility(View.VISIBLE);
        rgZeroDep.setVisibility(View.VISIBLE);
        rgIMT23.setVisibility(View.VISIBLE);
        tvZeroDep.setVisibility(View.VISIBLE);
        tvIMT23.setVisibility(View.VISIBLE);
        tvClaimedMade.setVisibility(View.VISIBLE);
        rgClaimedMode.setVisibility(View.VISIBLE);
        tvNCB.setVisibility(View.VISIBLE);
        rgNCB.setVisibility(View.VISIBLE);
        previousInsuranceIDV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asterisk_icon_red, 0);

    }

    /**
     * Third party keeps the trailer row but hides the ZeroDep, IMT23, claim and bonus rows, and
     * the previous IDV icon switches to an info icon.
     */
    private void onthirdPartyChecked() {
        tvTitle.setText(R.string.Thirdparty);
        rgTraileravailable.setVisibility(View.VISIBLE);
        traileravailable.setVisibility(View.VISIBLE);
        rgZeroDep.setVisibility(View.GONE);
        rgIMT23.setVisibility(View.GONE);
        tvZeroDep.setVisibility(View.GONE);
        tvIMT23.setVisibility(View.GONE);
        tvClaimedMade.setVisibility(View.GONE);
        rgClaimedMode.setVisibility(View.GONE);
        tvNCB.setVisibility(View.GONE);
        rgNCB.setVisibility(View.GONE);
        previousInsuranceIDV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_white, 0);
    }

    /**
     * Date dialog shared by both date views; as a static nested fragment it has no link to the
     * form instance, so it reaches the views through static fields.
     */
    public static class StartDatePicker extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this,
                    InsuranceFormFragment.startYear,
                    InsuranceFormFragment.startMonth,
                    InsuranceFormFragment.startDay);
        }

        /**
         * Formats the pick as year-month-day with two-digit month and day. DatePicker months start
         * at 0, so month 0 becomes 01 and day 5 becomes 05.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            String yearForDialog = "";
            String monthForDialog = "";
            String dayForDialog = "";
            yearForDialog = "" + year + "-";
            if (month + 1 < 10)
                monthForDialog = "0" + (month + 1) + "-";
            else
                monthForDialog = (month + 1) + "" + "-";

            if (day < 10)
                dayForDialog = "0" + (day);
            else
                dayForDialog = "" + (day);
            String date = "" + yearForDialog + monthForDialog
                    + dayForDialog;
            // Writes to the view chosen by the static flags set in onClick.
            if (isClickedVehRegistrationDate)
                vehRegistrationDate.setText(date);
            if (isClickedPreviousInsuranceExpireDate)
                previousInsuranceExpireDate.setText(date);
        }
    }

    /**
     * Dismisses whatever dialog progressBar holds one second later, posted through a Handler on
     * the current thread's looper.
     */
    private void hideDailog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                progressBar.dismiss();
            }
        }, 1 * 1000);
    }

    /**
     * Empty text parses as 0 and malformed text returns 0, so the gross weight watchers never
     * throw on partial input.
     */
    private double parseWeightOrZero(String text) {
        try {
            return Double.parseDouble(!text.isEmpty() ? text : "0");
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requires a local part of letters, digits, underscore or hyphen in dot-separated runs, an at
     * sign, letter-or-digit domain labels, and a last label of two or more letters. A domain
     * without a dot, or with a hyphen, fails.
     */
    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Submits the form. Offline it shows TapToRetry; otherwise it validates the email, snapshots
     * the widgets into the str fields, checks mandatory fields by mode, then starts the image
     * upload chain or submits directly.
     */
    public void setPost() {
        if (Utility.isConnectedToInternet(getActivity())) {
            showDailog();
            // The email is checked first; each failed check closes the dialog just shown and
            // returns without sending.
            strEmail = email.getText().toString().trim();

            if (strEmail.equals("")) {
                progressBar.dismiss();
                Toast.makeText(InsuranceFormFragment.this.getActivity(), "Please Enter Email", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!emailValidator(strEmail)) {
                progressBar.dismiss();
                Toast.makeText(InsuranceFormFragment.this.getActivity(), "Please Enter Valid Email", Toast.LENGTH_SHORT).show();
                return;
            }

            //3-Compreh//1-Th
            instype = trd.isChecked() ? 1 : 3;

            strVehnumber = vehNumber.getText().toString().trim();
            strWeight = weight.getText().toString().trim();

            // Position 0 is Public and anything else Private, matching the adapter order.
            if (vehtype.getSelectedItemPosition() == 0) {
                strVehtype = "Public";
            } else {
                strVehtype = "Private";
            }

            strGrossWeight = grossWeight.getText().toString().trim();
            strVehRegistrationNumber = vehRegistrationNum.getText().toString().trim();
            strVehRegistrationDate = vehRegistrationDate.getText().toString().trim();
            // Without a selection the earlier manufacturer or model text is kept.
            if (spVehicleManufact.getSelectedItem() != null)
                strVehManu = spVehicleManufact.getSelectedItem().toString();
            if (spVehicleRto.getSelectedItem() != null)
                strVehicleRto = spVehicleRto.getSelectedItem().toString();

            strYearofManufacture = yearofManufacture.getText().toString().trim();
            strPreviousInsuranceName = previousInsurerName.getText().toString().trim();
            strPreviousInsuranceIDV = previousInsuranceIDV.getText().toString().trim();
            strPreviousInsuranceExpireDate = previousInsuranceExpireDate.getText().toString().trim();

            // Optional fields are read only while visible, and isShown also needs every parent
            // visible. Other hidden fields keep the value an earlier submit stored, or their
            // initial default; the claim answer and year are reset first.
            strCheckClaimMade = "0";
            strlastClaimYear = "";
            if (lastClaimYear.isShown()) {
                strCheckClaimMade = rbClaimMadeYes.isChecked() ? "1" : "0";
                strlastClaimYear = lastClaimYear.getText().toString().trim();
            }

            if (etTrailerIDV.isShown()) {
                strCheckTrailAvailable = rbTraileravailable_yes.isChecked() ? "1" : "0";
                strTrailerIDV = etTrailerIDV.getText().toString().trim();
            }
            if (etTrailerIDVWeight.isShown())
                strTrailerIDVWeigh = etTrailerIDVWeight.getText().toString().trim();

            // The paid driver and other employee answers are always read; only their counts depend
            // on visibility.
            strCheckPaidDriver = rbPaidDriverYes.isChecked() ? "1" : "0";
            if (etPaidDriverCount.isShown())
                strPaidDriverCount = etPaidDriverCount.getText().toString().trim();

            strCheckOtherEmployeeYes = rbOtherEmployeeYes.isChecked() ? "1" : "0";
            if (etOtherEmployeeCount.isShown())
                strOtherEmployeeCount = etOtherEmployeeCount.getText().toString().trim();

            if (rgZeroDep.isShown())
                strZeroDep = rbZeroDepYes.isChecked() ? "1" : "0";

            if (rgIMT23.isShown())
                strIMT23 = rbIMT23Yes.isChecked() ? "1" : "0";

            if (rgNCB.isShown())
                strNCB = rbNCBYes.isChecked() ? "1" : "0";

            // The RTO area is read only when the area list has loaded and has a selection;
            // otherwise the earlier value stays.
            if (spVehicleRto1.getSelectedItem() != null)
                strRto = spVehicleRto1.getSelectedItem().toString();

            if (!isCallingFromAdapter) {

                // New quote: third party needs weight, registration date, vehicle type and number.
                // Comprehensive also needs previous IDV, and the trailer weight and last claim year
                // while their boxes are shown. With neither type checked the check passes.
                // strVehtype is always Public or Private here.
                boolean isFillAllMandatoryFields = trd.isChecked() ? !(strWeight.equals("") || strVehRegistrationDate.equals("") ||
                        strVehtype.equals("") || strVehnumber.equals("")) :

                        !comp.isChecked() || !(strWeight.equals("") || strVehRegistrationDate.equals("") ||
                                strVehtype.equals("") || strVehnumber.equals("") ||
                                strPreviousInsuranceIDV.equals("") || (etTrailerIDV.isShown() && strTrailerIDV.equals("")) || (lastClaimYear.isShown() && strlastClaimYear.equals("")));


                // A failed check closes the dialog and keeps the form for correction.
                if (!isFillAllMandatoryFields) {
                    progressBar.dismiss();
                    Toast.makeText(InsuranceFormFragment.this.getActivity(), "Please fill mandatory fields ", Toast.LENGTH_SHORT).show();
                    return;
                }


                // With picked images the callback submits after the last upload; without any, the
                // quote goes straight to callApi.
                if (urilist != null && urilist.size() > 0) {
                    aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
                    aws_imageUpload.execute(urilist.get(size).getUrl(), AxesTrackApplication.getUserName(getActivity())
                            + "_" + names[size] + "_" + date + "_Insurance");
                } else {
                    progressBar.dismiss();
                    callApi();
                }

            } else {
                boolean isFillAllMandatoryFields = true;

                // Edit mode requires more than a new quote: for third party also gross weight,
                // registration number, manufacturer, model and every previous insurance field.
                if (trd.isChecked() && (strVehnumber.equals("") || strWeight.equals("") || strVehtype.equals("")
                        || strGrossWeight.equals("") || strVehRegistrationNumber.equals("") || strVehRegistrationDate.equals("")
                        || strVehManu.equals("") || strVehicleRto.equals("")
                        || strPreviousInsuranceIDV.equals("") || strPreviousInsuranceExpireDate.equals("") || strPreviousInsuranceName.equals("")
                ))
                    isFillAllMandatoryFields = false;

                // Comprehensive adds the trailer value, claim year and both employee counts, each
                // only while its box is shown.
                if (comp.isChecked() && (strVehnumber.equals("") || strWeight.equals("") || strVehtype.equals("")
                        || (etTrailerIDV.isShown() && strTrailerIDV.equals("")) || strGrossWeight.equals("") || strVehRegistrationNumber.equals("") || strVehRegistrationDate.equals("")
                        || strVehManu.equals("") || strVehicleRto.equals("")
                        || strPreviousInsuranceIDV.equals("") || strPreviousInsuranceExpireDate.equals("") || strPreviousInsuranceName.equals("")
                        || (lastClaimYear.isShown() && strlastClaimYear.equals("")) || (etPaidDriverCount.isShown() && strPaidDriverCount.equals(""))
                        || (etOtherEmployeeCount.isShown() && strOtherEmployeeCount.equals("")))) {
                    isFillAllMandatoryFields = false;
                }

                if (!isFillAllMandatoryFields) {
                    progressBar.dismiss();
                    Toast.makeText(InsuranceFormFragment.this.getActivity(), "Please fill All fields ", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Resets the title index used for picks.
                count = 0;
                // Example: a Public saved quote needs 4 images and a Private one 5.
                if (strVehtype.equals("Public"))
                    imageSize = 4;
                else
                    imageSize = 5;

                if (urilist.size() > 0)
                    urilistNotNull = true;

                if (awsImagesContainer.getImages() != null && awsImagesContainer.getImages().size() > 0) {
                    awsImagesContainerImageNotNull = true;
                }

                // Three cases follow: picked and saved images, only picked images, or only saved
                // images.
                if (urilistNotNull) {
                    // Mixed case: saved images are copied into UploadingUrilist, the total is
                    // checked, and the chain uploads picked images from the first; the callback
                    // finishes the submit.
                    if (awsImagesContainerImageNotNull) {
                        int size = awsImagesContainer.getImages().size();

                        // Cleared first so repeated submits do not duplicate saved records.
                        UploadingUrilist.clear();

                        for (int j = 0; j < size; j++) {
                            ImageModel imageModel1 = new ImageModel();
                            imageModel1.setRemark(awsImagesContainer.getImages().get(j).getRemark());
                            imageModel1.setTitle(awsImagesContainer.getImages().get(j).getTitle());
                            imageModel1.setStatus(awsImagesContainer.getImages().get(j).getStatus());
                            imageModel1.setUrl(awsImagesContainer.getImages().get(j).getUrl());
                            UploadingUrilist.add(imageModel1);
                        }


                        // Example: Private needs 5, so 3 saved plus 2 picked starts the upload,
                        // while 3 plus 1 asks for all images.
                        int UploadingUrilistSize = UploadingUrilist.size() + urilist.size();

                        if (imageSize == UploadingUrilistSize) {
                            aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
                            aws_imageUpload.execute(urilist.get(0).getUrl(),
                                    AxesTrackApplication.getUserName(getActivity()) + "_" + names[size] + "_" + date + "_Insurance");
                        } else {
                            progressBar.dismiss();
                            Toast.makeText(InsuranceFormFragment.this.getActivity(), "Add All Images", Toast.LENGTH_SHORT).show();
                        }
                        // The mixed case ends here; either the upload callback or the toast
                        // finishes it.
                        return;


                    } else {
                        // Only picked images: their count is checked against imageSize below.
                        imageArraySize = urilist.size();
                    }
                } else {
                    if (awsImagesContainerImageNotNull) {
                        imageArraySize = awsImagesContainer.getImages().size();
                    }
                }

                // No images at all, or a count other than imageSize, stops the submit with the
                // same message.
                if ((awsImagesContainer.getImages() == null || awsImagesContainer.getImages().size() <= 0) && urilist.size() <= 0) {
                    progressBar.dismiss();
                    Toast.makeText(InsuranceFormFragment.this.getActivity(), "Add All Images", Toast.LENGTH_SHORT).show();
                    return;
                } else if (imageArraySize != imageSize) {
                    progressBar.dismiss();
                    Toast.makeText(InsuranceFormFragment.this.getActivity(), "Add All Images", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Core fields are compared with the saved quote to choose between a status change
                // and a full resubmission.
                boolean isSameFields = true;
                if (trd.isChecked())
                    isSameFields = strWeight.equals(awsImagesContainer.getWeight()) && strVehRegistrationDate.equals(awsImagesContainer.getVehRegistrationDate())
                            && strVehtype.equals(awsImagesContainer.getVehtype()) && strVehnumber.equals(awsImagesContainer.getVehicleNo());
                else if (comp.isChecked())
                    isSameFields = strWeight.equals(awsImagesContainer.getWeight()) && strVehRegistrationDate.equals(awsImagesContainer.getVehRegistrationDate())
                            && strVehtype.equals(awsImagesContainer.getVehtype()) && strVehnumber.equals(awsImagesContainer.getVehicleNo()) &&
                            strPreviousInsuranceIDV.equals(awsImagesContainer.getPreviousInsuranceIDV())
                            && strTrailerIDV.equals(awsImagesContainer.getTrailerWeight()) && strlastClaimYear.equals(awsImagesContainer.getLastClaimYear());

                if (!isSameFields)
                    fieldChangeOnVerification = true;

                // Only saved images remain: they are copied as records and, at the required count,
                // submitted without any upload.
                if (awsImagesContainer.getImages() != null && awsImagesContainer.getImages().size() > 0) {
                    // The size field also receives the saved image count.
                    int size = this.size = awsImagesContainer.getImages().size();

                    UploadingUrilist.clear();

                    for (int j = 0; j < size; j++) {
                        ImageModel imageModel1 = new ImageModel();
                        imageModel1.setRemark(awsImagesContainer.getImages().get(j).getRemark());
                        imageModel1.setTitle(awsImagesContainer.getImages().get(j).getTitle());
                        imageModel1.setStatus(awsImagesContainer.getImages().get(j).getStatus());
                        imageModel1.setUrl(awsImagesContainer.getImages().get(j).getUrl());
                        UploadingUrilist.add(imageModel1);
                    }


                    int UploadingUrilistSize = UploadingUrilist.size();

                    if (imageSize == UploadingUrilistSize) {
                        if (!fieldChangeOnVerification) {
                            afterVerificationApiCall();
                        } else {
                            callApi();
                        }
                    }

                } else {
                    // Only picked images: uploads start from the first and the callback submits
                    // after the last.
                    aws_imageUpload = new AWS_ImageUpload(getActivity(), Bucket, callback);
                    aws_imageUpload.execute(urilist.get(0).getUrl(), AxesTrackApplication.getUserName(getActivity()) + "_" + names[0] + "_" + date + "_Insurance");
                }
            }
        } else {
            // Offline, the insurance container shows the retry screen in place of the form.
            Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance, new TapToRetry(), TapToRetry.class.getName(), false);
        }
    }


    /**
     * Sends the full quote details. It builds JSON from the snapshot, adds the stored web user and
     * company ids, and on success opens FrequentQuotesFragment with the response body and instype.
     */
    private void callApi() {

        // Closes any open dialog before showDailog replaces the field.
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        showDailog();
        String data = makeDataToJSON();
        String id = String.valueOf(AxesTrackApplication.getWebUserId(getActivity()));
        String comid = String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity()));

        // New quotes send -1; edits send the id given at creation.
        if (isCallingFromAdapter) {
            insId = strInsuranceId;
        }

        api.insdetails(id, comid, data, insId, strEmail)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            try {
                                LogUtils.debug("response", call.request().url() + "");
                                // The raw response body becomes FrequentQuotesFragment's input; if
                                // reading fails mydata keeps its previous value.
                                mydata = response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(InsuranceFormFragment.this.getActivity(), "Submitted", Toast.LENGTH_SHORT).show();
                            // Pops this form before replacing the container, so back does not
                            // return to the submitted form.
                            InsuranceFormFragment.this.getActivity().getSupportFragmentManager().popBackStack();
                            Utility.replaceFragment(getActivity().getSupportFragmentManager(), R.id.container_insurance,
                                    FrequentQuotesFragment.newInstance(mydata, String.valueOf(instype)), FrequentQuotesFragment
                                            .class.getName(), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressBar.dismiss();
                        Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the request JSON from the str snapshot, not the widgets, so setPost must run first.
     * Images are attached only when UploadingUrilist is non-empty.
     */
    private String makeDataToJSON() {
        AwsImagesContainer awsImagesContainer = new AwsImagesContainer();
        if (UploadingUrilist.size() > 0)
            awsImagesContainer.setImages(UploadingUrilist);
        awsImagesContainer.setVehicleNo(strVehnumber);
        awsImagesContainer.setWeight(strWeight);
        awsImagesContainer.setVehtype(strVehtype);
        // Trailer value and weight are stored crosswise, matching how initializations reads them
        // back.
        awsImagesContainer.setTrailerWeight(strTrailerIDV);
        awsImagesContainer.setTrailerIDV(strTrailerIDVWeigh);
        awsImagesContainer.setGrossWeight(strGrossWeight);
        awsImagesContainer.setVehRegistrationNum(strVehRegistrationNumber);
        awsImagesContainer.setVehManufactureYear(strYearofManufacture);
        awsImagesContainer.setVehRegistrationDate(strVehRegistrationDate);
        // Manufacturer and model come from the loaded Table at the spinner positions, so both
        // lists must be loaded and have a selection.
        awsImagesContainer.setVehManufatureName(dataVehManufacurer.Table.get(spVehicleManufact.getSelectedItemPosition()).ManuName);
        awsImagesContainer.setVehManufatureId(String.valueOf(dataVehManufacurer.Table.get(spVehicleManufact.getSelectedItemPosition()).ManuId));
        awsImagesContainer.setVehModelId(String.valueOf(dataVehManufacurer.Table.get(spVehicleManufact.getSelectedItemPosition()).Models.get(spVehicleRto.getSelectedItemPosition()).Id));
        awsImagesContainer.setVehModelName(dataVehManufacurer.Table.get(spVehicleManufact.getSelectedItemPosition()).Models.get(spVehicleRto.getSelectedItemPosition()).Name);
        awsImagesContainer.setPreviousInsuranceIDV(strPreviousInsuranceIDV);
        awsImagesContainer.setPreviousInsuranceExpireDate(strPreviousInsuranceExpireDate);
        awsImagesContainer.setPreviousInsurerName(strPreviousInsuranceName);
        awsImagesContainer.setLastClaimYear(strlastClaimYear);
        awsImagesContainer.setPaiddriver(strPaidDriverCount);
        awsImagesContainer.setOtheremployee(strOtherEmployeeCount);
        awsImagesContainer.setZeroDep(strZeroDep);
        awsImagesContainer.setiMTCover(strIMT23);
        awsImagesContainer.setClaimBonus(strNCB);
        awsImagesContainer.setVehRto(strRto);
        awsImagesContainer.setCheckClaimMade(strCheckClaimMade);
        awsImagesContainer.setCheckOtherEmployeeYes(strCheckOtherEmployeeYes);
        awsImagesContainer.setCheckPaidDriver(strCheckPaidDriver);
        awsImagesContainer.setCheckTrailAvailable(strCheckTrailAvailable);
        awsImagesContainer.setEmail(strEmail);
        awsImagesContainer.setInsType(String.valueOf(instype));

        // A default Gson instance, which leaves null fields such as absent images out of the JSON.
        Gson gsonobj = new GsonBuilder().create();
        String data = gsonobj.toJson(awsImagesContainer);
        return data;
    }

    /**
     * Opens a help dialog when a section header is released over its right-side icon. Returning
     * true consumes that touch; any other touch falls through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            switch (v.getId()) {
                case R.id.tv_insurance:
                    // Index 2 of the compound drawables is the right one; the tap counts when its
                    // X lies within the icon's width of the view's right edge.
                    if (event.getRawX() >= (tvInsuranceType.getRight()
                            - tvInsuranceType.getCompoundDrawables()[2].getBounds().width())) {
                        showInformationDailog("1. " + fieldsInformationModel.getInsuranceType());
                        return true;
                    }
                    break;
                case R.id.tv_vehicle_info:
                    if (event.getRawX() >= (tvVehicleInfo.getRight()
                            - tvVehicleInfo.getCompoundDrawables()[2].getBounds().width())) {
                        // Numbered lines join the model's help strings for that section into one
                        // message.
                        showInformationDailog("1. " + fieldsInformationModel.getVehicleNo() + "\n" +
                                "2 . " + fieldsInformationModel.getWeight() + "\n" +
                                "3 . " + fieldsInformationModel.getVehtype() + "\n" +
                                "4 . " + fieldsInformationModel.getTraileravailable() + "\n" +
                                "5 . " + fieldsInformationModel.getTrailerWeight() + "\n" +
                                "6 . " + fieldsInformationModel.getGrossWeight() + "\n");
                        return true;
                    }
                    break;
                case R.id.tv_rc_info:
                    if (event.getRawX() >= (tvRcInfo.getRight()
                            - tvRcInfo.getCompoundDrawables()[2].getBounds().width())) {
                        showInformationDailog("1. " + fieldsInformationModel.getVehRegistrationNum() + "\n" +
                                "2 . " + fieldsInformationModel.getVehRegistrationDate() + "\n" +
                                "3 . " + fieldsInformationModel.getVehManufature() + "\n" +
                                "4 . " + fieldsInformationModel.getVehModel() + "\n");
                        return true;
                    }
                    break;
                case R.id.tv_pre_ins:
                    if (event.getRawX() >= (tvPreIns.getRight()
                            - tvPreIns.getCompoundDrawables()[2].getBounds().width())) {
                        // Help text follows the chosen type; comprehensive adds the last claim
                        // year line, and with neither checked no dialog opens.
                        if (trd.isChecked()) {
                            showInformationDailog("1. " + fieldsInformationModel.getPreviousInsuranceIDV() + "\n" +
                                    "2 . " + fieldsInformationModel.getPreviousInsuranceExpireDate() + "\n" +
                                    "3 . " + fieldsInformationModel.getPreviousInsurerName() + "\n");
                        } else if (comp.isChecked()) {
                            showInformationDailog("1. " + fieldsInformationModel.getPreviousInsuranceIDV() + "\n" +
                                    "2 . " + fieldsInformationModel.getPreviousInsuranceExpireDate() + "\n" +
                                    "3 . " + fieldsInformationModel.getPreviousInsurerName() + "\n" +
                                    "4 . " + fieldsInformationModel.getLastClaimYear() + "\n");
                        }
                        return true;
                    }
                    break;
                case R.id.tv_add_ons:
                    if (event.getRawX() >= (tvAddOns.getRight()
                            - tvAddOns.getCompoundDrawables()[2].getBounds().width())) {
                        // Comprehensive adds the ZeroDep, IMT cover and claim bonus help lines.
                        if (trd.isChecked()) {
                            showInformationDailog("1. " + fieldsInformationModel.getPaiddriver() + "\n" +
                                    "2 . " + fieldsInformationModel.getOtheremployee() + "\n");
                        } else if (comp.isChecked()) {
                            showInformationDailog("1. " + fieldsInformationModel.getPaiddriver() + "\n" +
                                    "2 . " + fieldsInformationModel.getOtheremployee() + "\n" +
                                    "3 . " + fieldsInformationModel.getZeroDep() + "\n" +
                                    "4 . " + fieldsInformationModel.getIMTCover() + "\n" +
                                    "5 . " + fieldsInformationModel.getClaimBonus() + "\n");
                        }

                        return true;
                    }
                    break;
                case R.id.tv_images_info:
                    if (event.getRawX() >= (tvImagesInfo.getRight()
                            - tvImagesInfo.getCompoundDrawables()[2].getBounds().width())) {
                        showInformationDailog(

                                "1. " + fieldsInformationModel.getPreviousInsurance() + "\n" +
                                        "2 . " + fieldsInformationModel.getRC() + "\n" +
                                        "3 . " + fieldsInformationModel.getAadhar() + "\n" +
                                        "4 . " + fieldsInformationModel.getPancard() + "\n");
                        return true;
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Keeps the dialog in the alert field so its OK button can dismiss it; it cannot be cancelled
     * any other way.
     */
    private void showInformationDailog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alert.dismiss();

                    }
                });
        alert = builder.create();
        alert.show();
    }

    /**
     * Loads the help texts once; until the reply arrives, onTouch shows the values of the model
     * created with the field.
     */
    private void getFieldsInformationApiCall() {
        api.getFieldsInformationApiCall()
                .enqueue(new Callback<ResponseBody>() {

                    // Body text held in the callback; stays empty if reading fails.
                    String strResponseInfo = "";

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            try {
                                strResponseInfo = response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            fieldsInformationModel = new FieldsInformationModel();
                            // The parsed model replaces the field in one assignment, so onTouch
                            // sees either the old or the new texts.
                            fieldsInformationModel = new Gson().fromJson(strResponseInfo, FieldsInformationModel.class);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(getActivity(), "FAILED", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
