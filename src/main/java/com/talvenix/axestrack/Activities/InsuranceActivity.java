/*
 * Collects a vehicle insurance request: registration details, manufacturer and model, preferred
 * insurers, optional previous-insurance details and three images. onCreate fetches the
 * manufacturer and insurer lists over Retrofit to fill the spinners and a multi-choice dialog.
 * Image tiles share one options dialog and route gallery picks through the request codes 8881 to
 * 8883. The date fields share static state with StartDatePicker. The upload button runs setdata
 * for validation, then Set_post, which uploads the three images in sequence, then settoserver,
 * which posts every field and the stored image paths.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.VehicleInsurerAdapter;
import com.talvenix.axestrack.Adapter.VehicleManufacturerAdapter;
import com.talvenix.axestrack.Adapter.VehicleManufacturerModelsAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.DataInsurer;
import com.talvenix.axestrack.Vo.DataVehManufacurer;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class InsuranceActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView pref_insurance;
    /**
     * Ad is the shared image-options dialog. dialog is the insurer multi-choice picker, which
     * stays null until the insurer list has loaded.
     */
    private AlertDialog Ad, dialog;
    /**
     * list holds insurer names and check holds their ticked flags. Both are sized to the loaded
     * insurer table and use the same index, and the picker's listener updates check.
     */
    private String[] list;
    private boolean[] check;
    /**
     * Set by onClick to 3, 8 or 9 before a picker is shown, and read by onDateSet to choose the
     * target field. It is static because StartDatePicker is a static nested class with no
     * reference to the activity.
     */
    private static int selectionType;
    Toolbar toolbar;
    EditText text1, text2, text6, text7;
    /**
     * These are static so that StartDatePicker, being static, can write the picked date into them.
     */
    static TextView text3, text8, text9;
    CheckBox text5;
    Spinner text4_1, text4_2;
    LinearLayout text4_1_container, text4_2_container;
    TextView upload;
    ImageView iv1, iv2, iv3;
    RadioButton comp, trd;
    Uri uri_1, uri_2, uri_3;
    /**
     * Formatted once when the activity is created, as year, month and day, an underscore, then
     * hour, minute and second. All three uploaded file names share this one value.
     */
    final String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Snapshot of the form taken by setdata. settoserver reads it after the uploads finish, so
     * edits made during an upload are not sent.
     */
    String s_regno, s_regcity, s_regdate, s_manufact, s_isprevins, s_piname, s_pivalue, s_pistartdt, s_piexpdt;
    String IdVal = null;
    /**
     * Date the next picker opens on. initatialise sets it to today and onDateSet replaces it, so
     * each picker starts at the last chosen date.
     */
    private static int startYear, startMonth, startDay;

    LinearLayout belowBlock;
    /**
     * Request code of the tile whose options dialog is open. onClick sets it to 8881, 8882 or 8883
     * before showing Ad, and gallery results and removals use the same codes.
     */
    private int SelectedView = 88881;
    private String TAG = InsuranceActivity.class.getSimpleName();
    ProgressBar pbr;
    /**
     * Insurers ticked in the picker, in the order they were ticked. Its contents rebuild the
     * pref_insurance text.
     */
    private ArrayList<DataInsurer.Insurer> insurerArrayList = new ArrayList<>();

    /**
     * Sent as the instype parameter. onRadioButtonClicked switches it between "comp" and "trd".
     */
    private String instype = "comp";
    /**
     * Passed to each AWS_ImageUpload and prefixed to every stored image path.
     */
    private String Bucket = "insurance";
    /**
     * Bucket-relative paths of the three uploaded images, filled in order by Set_post's chained
     * uploads and appended unencoded to the post URL.
     */
    private String RC = "", ID = "", LI = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme index picks from the eight styles below, so it must lie between 0 and
        // 7. setTheme runs before setContentView so the layout inflates with that theme.
        int theme = AxesTrackApplication.getTheme(InsuranceActivity.this);
        int[] arr_themes = {R.style.AppTheme_red, R.style.AppTheme_turquoise, R.style.AppTheme_green, R.style.AppTheme_blue, R.style.AppTheme_purple, R.style.AppTheme_dark, R.style.AppTheme_orange, R.style.AppTheme_grey};
        setTheme(arr_themes[theme]);
        setContentView(R.layout.activity_insurance);
        // Must run before the callbacks below, which use text4_1, pbr and the containers bound
        // here.
        initatialise();
        // Item 0 opens the gallery for the tile in SelectedView and item 1 clears that tile.
        Ad = new AlertDialog.Builder(InsuranceActivity.this).setTitle("Options").setAdapter(new ArrayAdapter<String>(InsuranceActivity.this,
                android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{"Choose a from Gallery", "RemoveThis Image"}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    OpenImageGallery(SelectedView);
                } else {
                    removeImage(SelectedView);
                }
            }
        }).create();

        ApiList apiList = Apis.getRetro(this).create(ApiList.class);

        // On success, fills the manufacturer spinner and reveals it. A failed call does nothing,
        // so s_manufact later falls back to an empty string.
        apiList.vehmanu().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String resp = null;
                // The body is read only for a successful response. If reading throws, resp stays
                // null and is still handed to the parser.
                try {
                    if (response.isSuccessful())
                        resp = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    final DataVehManufacurer dataVehManufacurer = (DataVehManufacurer) Utility.getJsonToClassObject(resp, (Class) DataVehManufacurer.class);
                    text4_1.setAdapter(new VehicleManufacturerAdapter(InsuranceActivity.this, R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataVehManufacurer.Table));
                    text4_1_container.setVisibility(View.VISIBLE);
                    text4_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
                                                   long id) {
                            // The position indexes dataVehManufacurer.Table because the spinner's
                            // adapter was built from that same list. Each new manufacturer choice
                            // replaces the model adapter with that manufacturer's Models.
                            text4_2_container.setVisibility(View.VISIBLE);
                            text4_2.setAdapter(new VehicleManufacturerModelsAdapter(InsuranceActivity.this, R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataVehManufacurer.Table.get(position).Models));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

        // Shown while the insurer list loads and hidden only when the response succeeds.
        pbr.setVisibility(View.VISIBLE);
        apiList.insurers().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String resp = null;
                try {
                    if (response.isSuccessful())
                        resp = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    final DataInsurer dataInsurer = (DataInsurer) Utility.getJsonToClassObject(resp, (Class) DataInsurer.class);
                    new VehicleInsurerAdapter(InsuranceActivity.this, R.layout.vehicle_type_row, R.id.myVehicleTypeTv, dataInsurer.Table);
                    // Builds the parallel name and flag arrays, all unticked, that
                    // setMultiChoiceItems displays.
                    list = new String[dataInsurer.Table.size()];

                    check = new boolean[dataInsurer.Table.size()];
                    for (int j = 0; j < dataInsurer.Table.size(); j++) {
                        list[j] = dataInsurer.Table.get(j).InsurerName;
                        check[j] = false;
                    }
                    pbr.setVisibility(View.GONE);
                    dialog = new AlertDialog.Builder(InsuranceActivity.this).setTitle("Prefered Insurance").
                            setMultiChoiceItems(list, check, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int position, boolean isChecked) {
                                    // Keeps check in step with the dialog so that reopening it
                                    // shows the earlier ticks.
                                    check[position] = isChecked;
                                    // A tick appends the insurer and an untick removes it, and the
                                    // contains test guards the removal.
                                    if (isChecked)
                                        insurerArrayList.add(dataInsurer.Table.get(position));
                                    else if (insurerArrayList.contains(dataInsurer.Table.get(position)))
                                        insurerArrayList.remove(dataInsurer.Table.get(position));
                                    // Rebuilt from scratch on every tap, one name per line.
                                    // Ticking A then B gives "A\nB\n", and settoserver sends this
                                    // text trimmed as InsurerName.
                                    String prefIns = "";
                                    for (DataInsurer.Insurer row : insurerArrayList)
                                        prefIns += row.InsurerName + "\n";
                                    pref_insurance.setText(prefIns);
                                }
                            })
                            .setPositiveButton(getResources().getString(android.R.string.ok), null)
                            .setNegativeButton(getResources().getString(android.R.string.cancel), null).create();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Clears the stored Uri and restores the placeholder image, so setdata will report "Image
     * Missing" until a new image is picked. Unknown codes are ignored.
     */
    private void removeImage(int selectedView) {
        switch (selectedView) {
            case 8881:
                uri_1 = null;
                Picasso.get().load(R.drawable.bg_tcom_blue).into(iv1);
                break;
            case 8882:
                uri_2 = null;
                Picasso.get().load(R.drawable.bg_tcom_blue).into(iv2);
                break;
            case 8883:
                uri_3 = null;
                Picasso.get().load(R.drawable.bg_tcom_blue).into(iv3);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the views and their click handlers and sets the shared picker date to today. onCreate
     * calls it before any network callback can touch these views.
     */
    private void initatialise() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pbr = (ProgressBar) findViewById(R.id.pbr);
        toolbar.setTitle("Add Insurance");
        toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsuranceActivity.this.finish();
            }
        });
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        comp = (RadioButton) findViewById(R.id.comp);
        pref_insurance = (TextView) findViewById(R.id.pref_insurance);
        pref_insurance.setOnClickListener(this);
        trd = (RadioButton) findViewById(R.id.trd);
        upload = (TextView) findViewById(R.id.upload);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        upload.setOnClickListener(this);

        final Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        text1 = (EditText) findViewById(R.id.text1);
        text2 = (EditText) findViewById(R.id.text2);
        text6 = (EditText) findViewById(R.id.text6);
        text7 = (EditText) findViewById(R.id.text7);
        text3 = (TextView) findViewById(R.id.text3);
        text4_1 = (Spinner) findViewById(R.id.text4_1);
        text4_2 = (Spinner) findViewById(R.id.text4_2);
        text4_1_container = (LinearLayout) findViewById(R.id.text4_1_container);
        text4_2_container = (LinearLayout) findViewById(R.id.text4_2_container);
        text3.setOnClickListener(this);
        text8 = (TextView) findViewById(R.id.text8);
        text8.setOnClickListener(this);
        text9 = (TextView) findViewById(R.id.text9);
        text9.setOnClickListener(this);

        text5 = (CheckBox) findViewById(R.id.text5);
        belowBlock = (LinearLayout) findViewById(R.id.belowBlock);

        // Shows the previous-insurance block only while the box is ticked. setdata reads the same
        // flag to decide whether that block's fields are required.
        text5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    belowBlock.setVisibility(View.VISIBLE);
                else
                    belowBlock.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An unchecked event leaves instype as it was, so it always holds the last type that was
     * checked.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.comp:
                if (checked)
                    instype = "comp";
                break;
            case R.id.trd:
                if (checked)
                    instype = "trd";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tiles store their request code before showing the shared options dialog, and date fields
        // store selectionType before showing a picker.
        switch (v.getId()) {
            case R.id.iv1:
                SelectedView = 8881;
                Ad.show();
                break;
            case R.id.iv2:
                SelectedView = 8882;
                Ad.show();
                break;
            case R.id.iv3:
                SelectedView = 8883;
                Ad.show();
                break;
            case R.id.pref_insurance:
                try {
                    // The picker does not exist until the insurer list has loaded, so taps before
                    // then do nothing.
                    if (dialog != null)
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text3:
                // selectionType must be set before the picker shows, because onDateSet reads it
                // when the user confirms.
                selectionType = 3;
                (new StartDatePicker()).show(getFragmentManager(), "Registration Date");
                break;
            case R.id.text8:
                selectionType = 8;
                (new StartDatePicker()).show(getFragmentManager(), "Previous Insurance Start Date");
                break;
            case R.id.text9:
                selectionType = 9;
                (new StartDatePicker()).show(getFragmentManager(), "Previous Insurance Expiry Date");
                break;
            case R.id.upload:
                setdata();
                break;
        }
    }

    /**
     * Reads every field and then validates in order, stopping at the first failure with an error
     * on that field or a toast. The previous-insurance name, start date and expiry date are
     * required only when the box is ticked, and pivalue is never required. Only a fully valid form
     * reaches Set_post.
     */
    private void setdata() {
        s_regno = text1.getText().toString().trim();
        s_regcity = text2.getText().toString().trim();
        s_regdate = text3.getText().toString().trim();
        // Falls back to an empty string when nothing is selected, for example if the manufacturer
        // list failed to load.
        s_manufact = text4_1.getSelectedItem() != null ? ((DataVehManufacurer.Vehmanufacturer) text4_1.getSelectedItem()).ManuName : "";
        LogUtils.debug(" s_isprevins ", "" + text5.isChecked());
        s_isprevins = text5.isChecked() ? "1" : "0";
        s_piname = text6.getText().toString().trim();
        s_pivalue = text7.getText().toString().trim();
        s_pistartdt = text8.getText().toString().trim();
        s_piexpdt = text9.getText().toString().trim();
        if (s_regno.isEmpty()) {
            text1.setError("Field Empty");
            return;
        }
        if (s_regcity.isEmpty()) {
            text2.setError("Field Empty");
            return;
        }
        if (s_regdate.isEmpty()) {
            text3.setError("Field Empty");
            return;
        }

        // All three images are required. A tile cleared through removeImage fails here.
        if (uri_1 == null) {
            Toast.makeText(this, "Image Missing", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uri_2 == null) {
            Toast.makeText(this, "Image Missing", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uri_3 == null) {
            Toast.makeText(this, "Image Missing", Toast.LENGTH_SHORT).show();
            return;
        }

        if (s_isprevins.equals("1")) {
            if (s_piname.isEmpty()) {
                text6.setError("Field Empty");
                return;
            }
            if (s_pistartdt.isEmpty()) {
                text8.setError("Field Empty");
                return;
            }
            if (s_piexpdt.isEmpty()) {
                text9.setError("Field Empty");
                return;
            }
        }
        Set_post();
    }

    /**
     * reqId is the tile code, which comes back as requestCode in onActivityResult. setAction
     * replaces the ACTION_PICK given to the constructor, so a GET_CONTENT chooser for openable
     * images is launched.
     */
    private void OpenImageGallery(int reqId) {
        Intent gallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/*");
        gallery.setAction(Intent.ACTION_GET_CONTENT);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(gallery, "Select File"), reqId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. For an accepted result, the file size is read from the
        // resolved absolute path.
        if (resultCode == RESULT_OK) {
            long fileSizeInBytes = new File(Utility.getTheAbsolutePath(getApplicationContext(), data.getData())).length();
            // Integer division in KB: 1,536,000 bytes gives 1500 and is accepted, while 1,537,024
            // bytes gives 1501 and is dropped without a message, leaving the tile unchanged.
            long fileSizeInKB = fileSizeInBytes / 1024;
            String pf = String.valueOf(fileSizeInKB);
            int imgSize = Integer.parseInt(pf);
            if (imgSize <= 1500) {
                // The request code picks which tile and which Uri receive the image.
                switch (requestCode) {
                    case 8881:
                        uri_1 = data.getData();
                        Picasso.get().load(data.getData()).into(iv1);
                        break;
                    case 8882:
                        uri_2 = data.getData();
                        Picasso.get().load(data.getData()).into(iv2);
                        break;
                    case 8883:
                        uri_3 = data.getData();
                        Picasso.get().load(data.getData()).into(iv3);
                        break;
                }
            }
        }
    }

    /**
     * Uploads the images one at a time. Each later upload starts only when the one before reports
     * COMPLETED. FAILED hides the progress bar and ends the chain, and other states are ignored.
     * uri_1 fills RC, uri_2 fills ID and uri_3 fills LI, and settoserver runs only after the third
     * completes. Without a connection, it instead swaps a TapToRetry fragment into container_body,
     * adding the swap to the back stack.
     */
    public void Set_post() {
        if (Utility.isConnectedToInternet(InsuranceActivity.this)) {
            pbr.setVisibility(View.VISIBLE);
            new AWS_ImageUpload(this, Bucket, new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int key, TransferState state, Uri resultUrl) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        // Strips the AWS_ImageUpload.Path prefix from the result URL and prefixes
                        // the bucket. A URL of Path plus "name" becomes "insurance/name".
                        RC = Bucket + "/" + String.valueOf(resultUrl).replace(AWS_ImageUpload.Path, "");
                        new AWS_ImageUpload(InsuranceActivity.this, Bucket, new AWS_ImageUpload.Workdone() {
                            @Override
                            public void WorkFinish(int key, TransferState state, Uri resultUrl) {
                                if (state.toString().equalsIgnoreCase("COMPLETED")) {
                                    ID = Bucket + "/" + String.valueOf(resultUrl).replace(AWS_ImageUpload.Path, "");
                                    new AWS_ImageUpload(InsuranceActivity.this, Bucket, new AWS_ImageUpload.Workdone() {
                                        @Override
                                        public void WorkFinish(int key, TransferState state, Uri resultUrl) {
                                            if (state.toString().equalsIgnoreCase("COMPLETED")) {
                                                LI = Bucket + "/" + String.valueOf(resultUrl).replace(AWS_ImageUpload.Path, "");
                                                settoserver();
                                            } else if (state.toString().equalsIgnoreCase("FAILED")) {
                                                pbr.setVisibility(View.GONE);
                                            }
                                        }
                                    }).execute(Utility.getTheAbsolutePath(InsuranceActivity.this, uri_3), AxesTrackApplication.getUserName(InsuranceActivity.this) + "_li_insurance_" + date + "_P");
                                } else if (state.toString().equalsIgnoreCase("FAILED")) {
                                    pbr.setVisibility(View.GONE);
                                }
                            }
                        }).execute(Utility.getTheAbsolutePath(InsuranceActivity.this, uri_2), AxesTrackApplication.getUserName(InsuranceActivity.this) + "_id_insurance_" + date + "_P");
                    } else if (state.toString().equalsIgnoreCase("FAILED")) {
                        pbr.setVisibility(View.GONE);
                    }
                }
            }).execute(Utility.getTheAbsolutePath(this, uri_1), AxesTrackApplication.getUserName(this) + "_rc_insurance_" + date + "_S");
        } else {
            pbr.setVisibility(View.GONE);
            TapToRetry tapToRetry = new TapToRetry();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body, tapToRetry);
            transaction.commit();
        }
    }

    /**
     * Puts every field in the query string of a POST. User-entered text is passed through
     * Uri.encode, while instype, isprevins and the three image paths are appended as they are. The
     * model name is read from the spinner at this point rather than in setdata.
     */
    private void settoserver() {
        String url = Axestrack.Url_Path + "tcom/uploadtheinsurancepost?usr=" + Uri.encode(AxesTrackApplication.getUserName(getApplication())) +
                "&pwd=" + Uri.encode(AxesTrackApplication.getPassword(getApplication())) +
                "&regno=" + Uri.encode(s_regno) +
                "&instype=" + instype +
                "&regcity=" + Uri.encode(s_regcity) +
                "&regdate=" + Uri.encode(s_regdate) +
                "&manufact=" + Uri.encode(s_manufact) +
                "&vehModelName=" + Uri.encode(text4_2.getSelectedItem() != null ? ((DataVehManufacurer.Vehmanufacturer.Models) text4_2.getSelectedItem()).Name : "") +
                "&InsurerName=" + Uri.encode(pref_insurance.getText().toString().trim()) +
                "&isprevins=" + s_isprevins +
                "&piname=" + Uri.encode(s_piname) +
                "&pivalue=" + Uri.encode(s_pivalue) +
                "&pistartdt=" + Uri.encode(s_pistartdt) +
                "&piexpdt=" + Uri.encode(s_piexpdt) +
                "&rc=" + RC +
                "&id=" + ID +
                "&li=" + LI;
        // the password is masked before logging
        LogUtils.debug("url", "" + url.replaceAll("&pwd=[^&]*", "&pwd=***"));
        // Expects a JSON array whose first object has IdVal. A non-blank IdVal shows a
        // non-cancelable dialog whose Ok button finishes the activity. A blank IdVal only hides
        // the progress bar, and a parse error is only logged.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pbr.setVisibility(View.GONE);
                LogUtils.debug("response", "" + response);
                try {
                    JSONObject jsonObject = new JSONArray(response.toString()).getJSONObject(0);
                    IdVal = jsonObject.getString("IdVal");
                    jsonObject.getString("Msg");
                    if (IdVal.toString().trim().length() > 0) {
                        new AlertDialog.Builder(InsuranceActivity.this)
                                .setTitle("Success")
                                .setTitle("Your documents are being verified. we will get back to you in some time.")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        InsuranceActivity.this.finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(InsuranceActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
            }
        });

        //set time out
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy above gives each attempt 90 seconds, using Volley's default retry count and
        // backoff. TAG is passed with the request to the application's shared queue.
        AxesTrackApplication.getInstance(InsuranceActivity.this).addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Opens on the shared start date. On confirm it stores the picked date for the next picker and
     * writes year, month plus one and day, without zero padding, into the field chosen by
     * selectionType. Month 2 and day 5 produce a value ending "-3-5", since DatePicker months
     * count from zero.
     */
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new DatePickerDialog(getActivity(), this, startYear, startMonth, startDay);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            startYear = year;
            startMonth = month;
            startDay = day;
            switch (selectionType) {
                case 3:
                    text3.setText(year + "-" + (month + 1) + "-" + day);
                    break;
                case 8:
                    text8.setText(year + "-" + (month + 1) + "-" + day);
                    break;
                case 9:
                    text9.setText(year + "-" + (month + 1) + "-" + day);
                    break;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
