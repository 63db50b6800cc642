/*
 * Shows one vehicle's document expiry dates and document photos, lets the user change the dates
 * and pick or capture new photos, and starts an upload for each photo. onCreate chooses a layout,
 * builds a Retrofit client, asks for the vehicle profile and fills the views from the reply, then
 * wires the click listeners. Each upload tile stores a slot number in the shared chosen field
 * before the photo dialog opens. After the camera or ImagePicker returns, onActivityResult reads
 * chosen and hands the file to getData, which previews it and uploads it. Finished uploads write
 * into the shared DocumentUploadModel.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DocumentUploadModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.RetrieveVehProfileModel;
import com.talvenix.axestrack.apis.ApiList;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DocumentsUploadActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView rcExpDate,insExpDate,pollutionExpDate,permitExpDate,fitExpDate;
    private SimpleDraweeView vehicle_rc,vehicle_insurance,vehicle_pollution,vehicle_fitness,vehicle_permit_image,vehicle_image;
    private Button submit;
    private ProgressDialog vehprofileDialog;
    private VehicleInfo vehicleInfo;
    private Retrofit retrofit;
    /**
     * Formatted with the pattern yyyyMMdd_HHmmss once, when the activity object is created. Every
     * upload started from this instance therefore ends its object name with the same suffix. A
     * second upload to the same slot reuses the exact same name.
     */
    public String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    public String URL;
    private LinearLayout upload_image1, upload_image2, upload_image3, upload_image4, upload_image5;
    private Context context;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Slot number set by the tapped upload tile (1 to 5) and read later in onActivityResult. It
     * stays 0 until a tile is tapped, and getData does nothing for key 0.
     */
    private int chosen = 0;
    private String image_url = "";
    private DocumentUploadModel model;
    /**
     * Retrofit requires a base URL that ends in '/', which the appended "axestrack/" supplies.
     */
    private String url = Axestrack.Url_Path+"axestrack/";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only reacts when this
     * code comes back.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 100;
    private String mainUrl = "";
    private AsyncTask<Void, Void, Void> getvehprofile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored theme value of 0 selects activity_documents_upload; any other value selects the
        // _light layout. Both layouts must contain every view id looked up below.
        if (AxesTrackApplication.getThemenew(DocumentsUploadActivity.this) == 0) {
            setContentView(R.layout.activity_documents_upload);
        } else {
            setContentView(R.layout.activity_documents_upload_light);
        }
        model = new DocumentUploadModel();
        vehicleInfo = AxesTrackApplication.getVehicleInfo();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Requests carry the user's password, so bodies are not logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();
        // The scalars converter is registered, but the profile call returns a raw ResponseBody,
        // which retrieveProfile reads as text and parses with Gson itself.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        rcExpDate = (TextView) findViewById(R.id.rc_exp_date);
        insExpDate = (TextView) findViewById(R.id.insurance_exp_date);
        pollutionExpDate = (TextView) findViewById(R.id.pollution_exp_date);
        permitExpDate = (TextView) findViewById(R.id.permit_exp_date);
        fitExpDate = (TextView) findViewById(R.id.fitness_exp_date);
        upload_image1 = (LinearLayout) findViewById(R.id.upload_image1);
        upload_image2 = (LinearLayout) findViewById(R.id.upload_image2);
        upload_image3 = (LinearLayout) findViewById(R.id.upload_image3);
        upload_image4 = (LinearLayout) findViewById(R.id.upload_image4);
        upload_image5 = (LinearLayout) findViewById(R.id.upload_image5);
        vehicle_rc = (SimpleDraweeView) findViewById(R.id.rc_image);
        vehicle_fitness = (SimpleDraweeView) findViewById(R.id.fitness_image);
        vehicle_insurance = (SimpleDraweeView) findViewById(R.id.ins_image);
        vehicle_image = (SimpleDraweeView) findViewById(R.id.vehicle_image);
        vehicle_pollution = (SimpleDraweeView) findViewById(R.id.pollution_image);
        vehicle_permit_image = (SimpleDraweeView) findViewById(R.id.permit_image);
        submit = (Button) findViewById(R.id.submit);
        // context must be assigned before retrieveProfile runs, because that method reads the
        // stored user name and password through it.
        context = this;
        // The profile request is asynchronous, so the views show their layout defaults until
        // setDataToView runs on the response.
        retrieveProfile();
        setOnclickListeners();
    }

    /**
     * Sends the stored user name and password with the current vehicle's web ID. Only a successful
     * HTTP response is parsed into RetrieveVehProfileModel and shown. Error responses, read
     * failures and network failures leave the views unchanged.
     */
    private void retrieveProfile(){
        final ApiList apiList = retrofit.create(ApiList.class);
        Call<ResponseBody> call = apiList.getsinglevehprofile(AxesTrackApplication.getUserName(context)
                ,AxesTrackApplication.getPassword(context),vehicleInfo.getVehicleWebID());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    try {
                        String data = response.body().string();
                        RetrieveVehProfileModel vehProfileModel = new Gson().fromJson(data, RetrieveVehProfileModel.class);
                        // Retrofit delivers enqueue callbacks on the Android main thread, so the
                        // views can be updated directly here.
                        setDataToView(vehProfileModel);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Reads only the first row of the returned table. Each value replaces its view's content only
     * when it is non-empty, so an empty string keeps whatever the layout shows. Image strings are
     * parsed as URIs and loaded by the Fresco SimpleDraweeView.
     */
    private void setDataToView(RetrieveVehProfileModel vehProfileModel){
        RetrieveVehProfileModel.Table table = vehProfileModel.getTable().get(0);
        if (!table.getRcdate().equals("")){
            rcExpDate.setText(table.getRcdate());
        }
        if (!table.getInsdate().equals("")){
            insExpDate.setText(table.getInsdate());
        }
        if (!table.getPollutiondate().equals("")){
            pollutionExpDate.setText(table.getPollutiondate());
        }
        if (!table.getPermitdate().equals("")){
            permitExpDate.setText(table.getPermitdate());
        }
        if (!table.getFitnessdate().equals("")){
            fitExpDate.setText(table.getFitnessdate());
        }
        // Photo URIs go to the same views that getData later fills with a local preview, so a
        // newly picked photo replaces the server image on screen.
        if (!table.getRcimage().equals("")){
            vehicle_rc.setImageURI(Uri.parse(table.getRcimage()));
        }
        if (!table.getInsimage().equals("")){
            vehicle_insurance.setImageURI(Uri.parse(table.getInsimage()));
        }
        if (!table.getPollutionimage().equals("")){
            vehicle_pollution.setImageURI(Uri.parse(table.getPollutionimage()));
        }
        if (!table.getPermitimage().equals("")){
            vehicle_permit_image.setImageURI(Uri.parse(table.getPermitimage()));
        }
        if (!table.getFitnessimage().equals("")){
            vehicle_fitness.setImageURI(Uri.parse(table.getFitnessimage()));
        }
        if (!table.getVehimage().equals("")){
            vehicle_image.setImageURI(Uri.parse(table.getVehimage()));
        }
    }

    /**
     * Tiles 1 to 5 only set chosen before opening the photo dialog. getData maps 1 to the vehicle
     * photo, 2 to RC, 3 to fitness, 4 to pollution and 5 to insurance. The slot must be set before
     * selectImage, because the result arrives later and reads chosen then.
     */
    private void setOnclickListeners() {
        upload_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 1;
                selectImage();
            }
        });

        upload_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 2;
                selectImage();
            }
        });

        upload_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 3;
                selectImage();
            }
        });

        upload_image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 4;
                selectImage();
            }
        });

        upload_image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 5;
                selectImage();
            }
        });

        // The key strings passed to showDatePicker must match its comparisons exactly; an
        // unmatched key closes the picker without setting any text.
        rcExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("rc");
            }
        });

        insExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("insurance");
            }
        });

        pollutionExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("pollution");
            }
        });

        permitExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("permit");
            }
        });

        fitExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("fitness");
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDocs();
            }
        });
    }

    private void updateDocs(){

    }

    /**
     * The tapped option is found by comparing its label text. Renaming a label therefore means
     * changing both the array and the matching comparison.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(DocumentsUploadActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    // multi() combined with limit(1) allows at most one image. The result comes
                    // back through onActivityResult, where ImagePicker.shouldHandle recognises it.
                    ImagePicker.create(DocumentsUploadActivity.this)
                            .folderMode(true)
                            .toolbarFolderTitle("Folder")
                            .toolbarImageTitle("Tap to select")
                            .toolbarArrowColor(Color.BLACK)
                            .multi()
                            .limit(1)
                            .showCamera(true)
                            .imageDirectory("Camera")
                            .enableLog(false)
                            .start();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * If the camera permission is missing, this only requests it and returns. The capture is then
     * launched from onRequestPermissionsResult once the user grants it. Otherwise it launches the
     * capture at once with REQUEST_IMAGE_CAPTURE.
     */
    private void cameraIntent() {
        if (ActivityCompat.checkSelfPermission(DocumentsUploadActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Collects the missing permissions (only CAMERA is checked) and requests them on API 23 and
     * above; below that, runtime permissions do not exist and nothing is requested. Returns false
     * whenever something was missing and true when everything is already granted.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCamera = ContextCompat.checkSelfPermission(DocumentsUploadActivity.this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(listPermissionsNeeded.toArray(new
                        String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the request was interrupted
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is checked, since CAMERA is the only permission this activity
            // requests.
            if ((permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA))) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.debug("Docs ", "permission granted");
                    // Starts the capture straight after the grant, so the user does not have to
                    // tap the tile again. The chosen slot set earlier still applies.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                } else {
                    LogUtils.debug("Docs ", "permission denied");
                }
            }
        }
    }

    static final int REQUEST_GALLERY = 2;

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_GALLERY);
    }

    /**
     * Files from the most recent picker result; the list is replaced on each result rather than
     * added to.
     */
    private ArrayList<File> MYFILES = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that ImagePicker claims and camera captures are processed. Any other result
        // just reaches the log in the else branch.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            MYFILES = new ArrayList<>();
            File g = null;
            try {
                for (Image image : images) {
                    g = new File(image.getPath());
                    File f = g;
                    LogUtils.debug("Image Uploaded", "part 1 -> " + f.length());
                    // Images above 2 MB are compressed before upload
                    double size = f.length();
                    // Bytes are divided by 1024 twice to give megabytes. For example, 3,145,728
                    // bytes gives 3.0 and is compressed, while exactly 2,097,152 bytes gives 2.0
                    // and is not, because the test is strictly greater than.
                    size = size / 1024.0;
                    size = size / 1024.0;
                    double lengt = 2;
                    if (size > lengt) {
                        try {
                            // If compression throws, g still points at the original file, so the
                            // uncompressed image is added and uploaded instead.
                            String startCompress = Utility.compressImage(f.getAbsolutePath(),context);
                            g = new File(startCompress);
                            LogUtils.debug("Image Uploaded", "par 2 -> " + g.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    MYFILES.add(g);

                }
            } catch (Exception r) {
                // This early return calls super itself, because the shared super call at the end
                // of the method would otherwise be skipped.
                LogUtils.debug("exception", " ex " + r.getMessage());
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            try {
                // When the picker returns no images, get(0) throws, the exception is swallowed and
                // nothing is previewed or uploaded.
                LogUtils.debug("Upload Docs ", " image ? " + MYFILES.get(0).getAbsoluteFile());

                getData(chosen, MYFILES.get(0).getAbsoluteFile());
            } catch (Exception e) {
            }
        }
        else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap under "data".
            try {
                // The bitmap from the "data" extra is passed to Utility.createImageFile, and the
                // returned File is processed like a picked image for the slot in chosen.
                getData(chosen, Utility.createImageFile(context, (Bitmap) data.getExtras().get("data")));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            LogUtils.debug("Upload Doc", "En else");
        }
        // Reached on every path except the early return above, so super sees each result exactly
        // once.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of the five slot branches follows the same steps. It clears the tile background so the
     * placeholder does not show behind the preview, then shows the local file immediately through
     * a file URI. It then starts AWS_ImageUpload with the fixed string "devreldoc", the file path
     * and an object name of user name, slot tag and date. Keys outside 1 to 5 fall through with no
     * effect.
     */
    private void getData(final int key, File f) {
        LogUtils.debug("veh pro", "image url > " + image_url);
        if (key == 1) {
            vehicle_image.setBackground(null);
            Uri uri = Uri.fromFile(f);
            vehicle_image.setImageURI(uri);
            new AWS_ImageUpload(context, "devreldoc",
                    new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int ID, TransferState state, Uri url) {
                    // The transfer state is compared by its name, ignoring case. Only COMPLETED
                    // stores the URL field into the model; progress, failure and cancel states are
                    // ignored.
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        LogUtils.debug("final url", "url >> "+URL+"  "+url);
                        model.setVehicle_image(URL);
                    }
                }
            }).execute(f.getAbsolutePath(), AxesTrackApplication.getUserName(context) + "_veh_pic_" + date);
        } else if (key == 2) {
            vehicle_rc.setBackground(null);
            Uri rc_uri = Uri.fromFile(f);
            vehicle_rc.setImageURI(rc_uri);
            new AWS_ImageUpload(context, "devreldoc",
                    new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int ID, TransferState state, Uri url) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        LogUtils.debug("final url", "url >> "+url);
                        model.setVehicle_rc(URL);
                    }
                }
            }).execute(f.getAbsolutePath(), AxesTrackApplication.getUserName(context) + "_rc_pic_" + date);
        } else if (key == 3) {
            vehicle_fitness.setBackground(null);
            Uri fitness_uri = Uri.fromFile(f);
            vehicle_fitness.setImageURI(fitness_uri);
            new AWS_ImageUpload(context, "devreldoc",
                    new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int ID, TransferState state, Uri url) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        LogUtils.debug("final url", "url >> "+url);
                        model.setVehicle_fitness(URL);
                    }
                }
            }).execute(f.getAbsolutePath(), AxesTrackApplication.getUserName(context) + "_fitness_pic_" + date);
        } else if (key == 4) {
            vehicle_pollution.setBackground(null);
            Uri pollution_uri = Uri.fromFile(f);
            vehicle_pollution.setImageURI(pollution_uri);
            new AWS_ImageUpload(context, "devreldoc",
                    new AWS_ImageUpload.Workdone() {
                        @Override
                        public void WorkFinish(int ID, TransferState state, Uri url) {
                            if (state.toString().equalsIgnoreCase("COMPLETED")) {
                                LogUtils.debug("final url", "url >> "+URL);
                                model.setVehicle_pollution(URL);
                            }
                        }
                    }).execute(f.getAbsolutePath(), AxesTrackApplication.getUserName(context) + "_pollution_pic_" + date);
        } else if (key == 5) {
            vehicle_insurance.setBackground(null);
            Uri ins_uri =Uri.fromFile(f);
            vehicle_insurance.setImageURI(ins_uri);
            new AWS_ImageUpload(context, "devreldoc",
                    new AWS_ImageUpload.Workdone() {
                        @Override
                        public void WorkFinish(int ID, TransferState state, Uri url) {
                            if (state.toString().equalsIgnoreCase("COMPLETED")) {
                                LogUtils.debug("final url", "url >> "+URL);
                                model.setVehicle_insurance(URL);
                            }
                        }
                    }).execute(f.getAbsolutePath(), AxesTrackApplication.getUserName(context)
                    + "_insurance_pic_" + date);
        }
    }

    /**
     * Opens the picker preset to today. The chosen date is written into the TextView named by
     * whichExp.
     */
    private void showDatePicker(final String whichExp) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The listener captures whichExp, so each open dialog writes back to the field that opened
        // it even if another field is tapped afterwards.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedyear, int selectedmonth, int selectedday) {
                if (whichExp.equals("rc")){
                    // Calendar months start at zero, hence the +1. Parts are not zero-padded, so
                    // month index 2 and day 5 become "-3-5" after the year.
                    rcExpDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }else if (whichExp.equals("insurance")){
                    insExpDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }else if (whichExp.equals("pollution")){
                    pollutionExpDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }else if (whichExp.equals("permit")){
                    permitExpDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }else if (whichExp.equals("fitness")){
                    fitExpDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }
            }
        }, year, month, day);
        // The dialog is shown without a minimum or maximum date, so past expiry dates can be
        // chosen too.
        datePickerDialog.show();
    }
}
