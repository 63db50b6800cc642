/*
 * Shows a vehicle's stored document expiry dates and images, lets the user replace any of six
 * document images and edit five dates, then uploads the new images one at a time and sends every
 * path and date in one update request. onCreate asks for permissions, sets the layout and views,
 * and calls initializations, which builds the Retrofit client and the upload callback and then
 * calls retrieveProfile. That call fills the screen through setDataToView and keeps the row in
 * finalModel. A picked image goes through launcher or onActivityResult into makeArrayListToUpload,
 * which appends it to the paired lists uploadedImage and uploadedImageName. Submit uploads the
 * entry at count; each completion stores its key in model, advances count and posts to
 * customHandler for the next, and the last one calls submitApicall.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DocumentUploadModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.extra;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.RetrieveVehProfileModel;
import com.talvenix.axestrack.apis.ApiList;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Acts as the click listener for the six upload tiles, the five date fields and the submit button,
 * and onClick dispatches on the view id.
 */
public class DocumentUploadNewActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView vehicleName, rcExpDate, insExpDate, pollutionExpDate, permitExpDate, fitExpDate;
    private DocumentUploadModel model;
    /**
     * These request codes are checked only in onActivityResult; images picked through launcher
     * return without them.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY = 2;
    /**
     * Computed once when the activity is constructed, so every file uploaded by this instance
     * shares the same stamp and the keys differ only by document name and user.
     */
    public String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    private Retrofit retrofit;
    private int chosen = 0;
    private Context context;
    private String image_url = "",
            url = Axestrack.Url_Path + "axestrack/";
    private LinearLayout upload_image1, upload_image2, upload_image3, upload_image4, upload_image5,upload_image6;
    private ImageView vehicle_rc, vehicle_insurance, vehicle_pollution, vehicle_permit_image, vehicle_fitness,vehicle_image;
    private Button submit;
    /**
     * First row of the profile table, set by setDataToView; the upload tiles in onClick read it,
     * so they depend on the profile having loaded.
     */
    private RetrieveVehProfileModel.Table finalModel;
    /**
     * Each showDailog call replaces this reference, and the network and upload callbacks dismiss
     * whichever dialog it points to at that moment.
     */
    private ProgressDialog progressBar;
    private VehicleInfo vehicleInfo;
    AlertDialog alert;
    private int REQUEST_MULTIPLE_PERMISSIONS = 100;
    String[] permissions;
    private String mainUrl = "";
    private ArrayList<File> MYFILES = new ArrayList<>();
    /**
     * Holds the path of the image just picked; it is cleared before each pick so
     * makeArrayListToUpload sees exactly one entry.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    /**
     * Built in initializations and handed to every AWS_ImageUpload instance, so all uploads report
     * back to the same code.
     */
    private AWS_ImageUpload.Workdone callback;
    private AWS_ImageUpload aws_imageUpload;
    /**
     * Set to 1 to 6 by the tile taps in onClick, and read by makeArrayListToUpload to choose the
     * preview view and the document name.
     */
    private int whichDocumentImage = 0;
    /**
     * Set only in onRequestPermissionsResult; addImages opens the picker menu only while it is
     * true.
     */
    private Boolean isPermission = false;
    private ProgressDialog vehprofileDialog;
    private AsyncTask<Void, Void, Void> getvehprofile;
    String rationale = "Please provide permission so that you can ...";
    /**
     * uploadedImage and uploadedImageName are parallel lists: index i pairs a local file path with
     * its document name, and count indexes both.
     */
    private ArrayList<String> uploadedImage = new ArrayList<>();
    private ArrayList<String> uploadedImageName = new ArrayList<>();
    private ArrayList<String> finalUploadedImage = new ArrayList<>();
    /**
     * Filled in initializations from the provider and company ids; every uploader is built with
     * it.
     */
    private String Bucket = "";
    private String[] names = {"rc","insurance", "pollution", "permit", "fitness", "vehicleName"};

    // Uploads the next queued image once the previous one has finished
    private Handler customHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A fresh uploader is built for each file with the same bucket and callback; the
            // message content is not read, because the callback has already moved count to the
            // next entry.
            aws_imageUpload = new AWS_ImageUpload(DocumentUploadNewActivity.this, Bucket, callback);
            // The key is user name, document name and the shared stamp joined by "_", so for user
            // "u1" the insurance file becomes "u1_insurance_" followed by the yyyyMMdd_HHmmss
            // stamp.
            aws_imageUpload.execute(uploadedImage.get(count),
                    AxesTrackApplication.getUserName(DocumentUploadNewActivity.this) + "_" + uploadedImageName.get(count) + "_" + date
            );
        }
    };
    /**
     * Index of the queued file currently uploading; only the completion callback advances it, so a
     * new submit continues from where the queue stopped.
     */
    private int count=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 33 the media image permission is requested instead of the external storage
        // pair; the camera is requested in both cases.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
        // Runtime requests exist only from API 23, and their answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, REQUEST_MULTIPLE_PERMISSIONS);
        }

        // Order matters: the layout must be set before getIds finds the views, and the listeners
        // and initializations use those views.
        setLayout();
        getIds();
        setupToolBar();
        handleListeners();
        initializations();
    }



    private void setLayout() {
        // A stored theme value of 0 picks the first layout and any other value picks the second,
        // so both layouts must hold every id that getIds looks up.
        if (AxesTrackApplication.getThemenew(this)==0){
            setContentView(R.layout.activity_documents_upload);
        }
        else{
            setContentView(R.layout.activvity_document_upload_new_light);
        }
    }

    private void getIds() {
        toolbar = findViewById(R.id.toolbar);
        vehicleName = findViewById(R.id.vehicle_name);
        rcExpDate = findViewById(R.id.rc_exp_date);
        insExpDate = findViewById(R.id.insurance_exp_date);
        pollutionExpDate = findViewById(R.id.pollution_exp_date);
        permitExpDate = findViewById(R.id.permit_exp_date);
        fitExpDate = findViewById(R.id.fitness_exp_date);
        upload_image1 = findViewById(R.id.upload_image1);
        upload_image2 = findViewById(R.id.upload_image2);
        upload_image3 = findViewById(R.id.upload_image3);
        upload_image4 = findViewById(R.id.upload_image4);
        upload_image5 = findViewById(R.id.upload_image5);
        upload_image6 = findViewById(R.id.upload_image6);
        vehicle_rc = findViewById(R.id.rc_image);
        vehicle_fitness = findViewById(R.id.fitness_image);
        vehicle_insurance = findViewById(R.id.ins_image);
        vehicle_image = findViewById(R.id.vehicle_image);
        vehicle_pollution = findViewById(R.id.pollution_image);
        vehicle_permit_image = findViewById(R.id.permit_image);
        submit = findViewById(R.id.submit);
    }

    private void handleListeners() {
        upload_image1.setOnClickListener(this);
        upload_image2.setOnClickListener(this);
        upload_image3.setOnClickListener(this);
        upload_image4.setOnClickListener(this);
        upload_image5.setOnClickListener(this);
        upload_image6.setOnClickListener(this);
        rcExpDate.setOnClickListener(this);
        insExpDate.setOnClickListener(this);
        pollutionExpDate.setOnClickListener(this);
        permitExpDate.setOnClickListener(this);
        fitExpDate.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void initializations() {
        model = new DocumentUploadModel();
        vehicleInfo = AxesTrackApplication.getVehicleInfo();
        vehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        // The vehicle name gets the highlight colour only when the user type is "2" and the login
        // type is not DEALER.
        if (AxesTrackApplication.getUserType(this).equals("2")&& AxesTrackApplication.getLoginType(this)!=utils.DEALER){
            vehicleName.setTextColor(Color.parseColor("#F5BE17"));
        }
        // The upload folder is "devreldoc/", then the provider id, "/", and the company id, so
        // files are grouped per provider and company.
        Bucket = "devreldoc/" + AxesTrackApplication.getWebProviderId(this) + "/" + AxesTrackApplication.getWebCompanyId(this);
        context = this;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs nothing, neither headers nor bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
         // Runs only after context and retrofit are set, because retrieveProfile uses both to
         // build its request.
         retrieveProfile();
        callback = new AWS_ImageUpload.Workdone() {
            @Override
            public void WorkFinish(final int Comp, TransferState com, Uri uri) {
                // The state is compared by name; states other than COMPLETED and FAILED fall
                // through and are ignored.
                if (com.toString().equalsIgnoreCase("COMPLETED")) {
                      // The rc image is recognised by the name queued for the current upload. The
                      // other documents are recognised by a substring of the returned uri, tested
                      // in this order, and the first match wins. If one
                      // document was picked twice, the later completion overwrites the earlier
                      // path.
                      if (uploadedImageName.get(count).equals("rc")) {
                        // The stored value is the returned uri with the AWS_ImageUpload.Path
                        // prefix removed, so model keeps the relative key and PREIMAGEUR restores
                        // the prefix when images are shown.
                        model.setVehicle_rc(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    }
                    else if (String.valueOf(uri).contains("insurance")) {
                        model.setVehicle_insurance(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    }
                    else if (String.valueOf(uri).contains("pollution")) {
                        model.setVehicle_pollution(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    }
                    else if (String.valueOf(uri).contains("permit")) {
                        model.setVehicle_permit(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    }
                    else if (String.valueOf(uri).contains("fitness")) {
                        model.setVehicle_fitness(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    } else if (String.valueOf(uri).contains("vehicleImage")) {
                        model.setVehicle_image(String.valueOf(uri).replace(AWS_ImageUpload.Path, ""));
                    }

                    // With three queued files, completions at count 0 and 1 post the next upload,
                    // and the completion at count 2 dismisses the spinner and sends the update
                    // request.
                    if (count == uploadedImage.size() - 1 && !isFinishing()) {
                        progressBar.dismiss();
                        submitApicall();
                        return;
                    }
                    Message msg = new Message();
                    LogUtils.debug("my count before", "count - > " + count);
                    // The pre-increment moves count to the next entry before the handler reads it
                    // to pick the next file.
                    msg.obj = ++count;
                    LogUtils.debug("my count after", "count - > " + count);
                    // The handler was created with the activity, so the next upload is started
                    // from its looper rather than from inside the callback.
                    customHandler.sendMessage(msg);
                } else if (com.toString().equalsIgnoreCase("FAILED")) {
                    // A failure stops the chain with count still on the failed entry, so pressing
                    // submit again retries from that file.
                    progressBar.dismiss();
                    Toast.makeText(DocumentUploadNewActivity.this, "FAILED", Toast.LENGTH_SHORT).show();
                }
            }
        };


    }

    /**
     * Reads the relative keys stored in model by the upload callback and the five date texts,
     * sends them in one updatedocsnew request with the saved credentials, and reports the server's
     * answer.
     */
    private void submitApicall() {
        ApiList api = retrofit.create(ApiList.class);
        String providerId = vehicleInfo.getVehicleWebID();
        int companyId = vehicleInfo.getCompanyId();
        String vehicle_rc_addr = model.getVehicle_rc();
        String vehicle_insurance_addr = model.getVehicle_insurance();
        String vehicle_fitness_addr = model.getVehicle_fitness();
        String vehicle_image_addr = model.getVehicle_image();

         String vehicle_pollution_addr = model.getVehicle_pollution();

         String vehicle_permit_addr = model.getVehicle_permit();


        String rcexpdate="", insexpdate="",polexpdate="",perexpdate="",fitexpdate="";
        // A field still showing the "select date" placeholder is sent as an empty string; picked
        // dates arrive as year-month-day without zero padding, and loaded dates as yyyy-MM-dd.
        rcexpdate = rcExpDate.getText().toString().trim().equals("select date")? "" : rcExpDate.getText().toString().trim();
        insexpdate = insExpDate.getText().toString().trim().equals("select date") ? "": insExpDate.getText().toString().trim();
        polexpdate = pollutionExpDate.getText().toString().trim().equals("select date") ? "": pollutionExpDate.getText().toString().trim();
        perexpdate = permitExpDate.getText().toString().trim().equals("select date") ? "": permitExpDate.getText().toString().trim();
        fitexpdate = fitExpDate.getText().toString().trim().equals("select date") ? "": fitExpDate.getText().toString().trim();


        // Arguments are positional, so their order must match the ApiList declaration; the empty
        // strings fill parameters this screen does not set.
        Call<ResponseBody> docs = api.updatedocsnew(AxesTrackApplication.getUserName(context),
                AxesTrackApplication.getPassword(context), providerId, "",
                rcexpdate, vehicle_rc_addr,
                insexpdate, vehicle_insurance_addr, fitexpdate, vehicle_fitness_addr,
                vehicle_image_addr, "", "", "", polexpdate,
                vehicle_pollution_addr, perexpdate,
                vehicle_permit_addr, "", "",
                "");
        docs.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                             if (response.isSuccessful()) {
                                 progressBar.dismiss();
                                 String responsestr = null;
                                 try {
                                     responsestr = response.body().string();
                                     // The reply is read as a JSON array whose first object may
                                     // carry "error"; optString returns "" when the key is absent,
                                     // and that counts as success.
                                     JSONArray responseArray = new JSONArray(responsestr);
                                     JSONObject responseObj = responseArray.getJSONObject(0);
                                     String error = responseObj.optString("error");

                                     if(error.equals("")){
                                         AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                         builder.setMessage("Documents have been uploaded successfully").setCancelable(false)
                                                 .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         // The OK button only closes the dialog; the activity
                                                         // stays open for further edits.
                                                         if (alert != null) {
                                                             if (alert.isShowing()) {
                                                                 alert.dismiss();
                                                             }
                                                         }
                                                     }
                                                 });

                                         alert = builder.create();
                                         alert.show();
                                     }

                                     else{
                                         // A non-empty error text from the server is shown to the
                                         // user as it is.
                                         Toast.makeText(context, error,
                                                 Toast.LENGTH_SHORT).show();
                                     }

                                 } catch (IOException e) {
                                     e.printStackTrace();
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }

                             } else {
                                 progressBar.dismiss();
                                 Toast.makeText(context, "Failed to update documents", Toast.LENGTH_SHORT).show();
                             }
                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {
                             progressBar.dismiss();
                             Toast.makeText(context, "Failed to update documents", Toast.LENGTH_SHORT).show();
                         }
                     }

        );
    }

    @Override
    public void onClick(View v) {
        // For each tile, if the profile has no stored image the picker opens directly; otherwise a
        // menu offers to view or replace the stored image.
        switch (v.getId()) {

            case R.id.upload_image1:
                whichDocumentImage = 1;
                // For example, an rc tile whose stored image key is present opens the menu with
                // PREIMAGEUR plus that key as the full image address.
                if (finalModel.getRcimage().equals("")) {
                    // Clearing first keeps the one-image rule in makeArrayListToUpload from
                    // rejecting a second pick.
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getRcimage());
                }
                break;
            case R.id.upload_image2:
                whichDocumentImage = 2;
                if (finalModel.getInsimage().equals("")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getInsimage());
                }
                break;
            case R.id.upload_image3:
                whichDocumentImage = 3;
                if (finalModel.getPollutionimage().equals("")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getPollutionimage());
                }
                break;
            case R.id.upload_image4:
                whichDocumentImage = 4;
                if (finalModel.getPermitimage().equals("")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getPermitimage());
                }
                break;
            case R.id.upload_image5:
                whichDocumentImage = 5;
                if (finalModel.getFitnessimage().equals("")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getFitnessimage());
                }
                break;
            case R.id.upload_image6:
                whichDocumentImage = 6;
                if (finalModel.getVehimage().equals("")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else {
                    showAlertDailog(PREIMAGEUR + finalModel.getVehimage());
                }
                break;
            case R.id.rc_exp_date:
                showDatePicker("rc");
                break;
            case R.id.insurance_exp_date:
                showDatePicker("insurance");
                break;
            case R.id.pollution_exp_date:
                showDatePicker("pollution");
                break;
            case R.id.permit_exp_date:
                showDatePicker("permit");
                break;
            case R.id.fitness_exp_date:
                showDatePicker("fitness");
                break;
            case R.id.submit:
                submitDocuments();
                break;

        }
    }

    /**
     * Offers to view, replace or dismiss a stored image; the choice is matched by label text, so
     * the strings in items and in the checks must stay equal.
     */
    private void showAlertDailog(String imageUrl) {
        final CharSequence[] items = {"View Photo", "Update Photo", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("View Photo")) {
                    // The full image address is passed to ImageViewActivity under the "imageUrl"
                    // extra.
                    Intent intent = new Intent(DocumentUploadNewActivity.this, ImageViewActivity.class);
                    intent.putExtra("imageUrl", imageUrl);
                    startActivity(intent);
                } else if (items[item].equals("Update Photo")) {
                    if (mPaths != null) {
                        mPaths.clear();
                    }
                    addImages();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Shows the spinner, then starts the upload chain at the entry that count points to, or, when
     * nothing is queued, sends only the dates.
     */
    private void submitDocuments() {
        showDailog(DocumentUploadNewActivity.this);
        if (uploadedImage != null && uploadedImage.size() > 0) {
            aws_imageUpload = new AWS_ImageUpload(DocumentUploadNewActivity.this, Bucket, callback);
            aws_imageUpload.execute(uploadedImage.get(count),
                    AxesTrackApplication.getUserName(DocumentUploadNewActivity.this) + "_" + uploadedImageName.get(count) + "_" + date
            );

        }else{
            submitApicall();
        }
    }

    /**
     * Asks for confirmation first and then opens a date picker set to today; the picked date goes
     * into the field named by whichExp.
     */
    private void showDatePicker(final String whichExp) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage("Are You Sure Want To Edit Date ? ");
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(DocumentUploadNewActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        if (whichExp.equals("rc")) {
                            // DatePicker months start at 0, hence the +1: picking the fifth of
                            // March gives i1 = 2 and text such as year-3-5, without zero padding.
                            rcExpDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        } else if (whichExp.equals("insurance")) {
                            insExpDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        } else if (whichExp.equals("pollution")) {
                            pollutionExpDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        } else if (whichExp.equals("permit")) {
                            permitExpDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        } else if (whichExp.equals("fitness")) {
                            fitExpDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        }
                    }
                }, year, month, day);
                datePickerDialog.show();
            }

        });

        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();

    }

    /**
     * Shows the spinner and fetches this vehicle's profile with the saved credentials; Gson maps
     * the raw body onto RetrieveVehProfileModel, which setDataToView then puts on screen.
     */
    private void retrieveProfile() {
        showDailog(DocumentUploadNewActivity.this);
        ApiList api = retrofit.create(ApiList.class);
        Call<ResponseBody> docs = api.getsinglevehprofile(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context), vehicleInfo.getVehicleWebID());
        docs.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                             if (response.isSuccessful()) {
                                 progressBar.dismiss();
                                 try {
                                     String raw_response = response.body().string();
                                     Gson gson = new Gson();
                                     RetrieveVehProfileModel model = gson.fromJson(raw_response, RetrieveVehProfileModel.class);
                                     setDataToView(model);
                                 } catch (IOException e) {
                                     e.printStackTrace();
                                 }
                             } else {
                                 progressBar.dismiss();
                                 Toast.makeText(context, "Failed to load vehicle profile", Toast.LENGTH_SHORT).show();
                             }
                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {
                             progressBar.dismiss();
                             Toast.makeText(context, "Failed to load vehicle profile", Toast.LENGTH_SHORT).show();
                         }
                     }

        );
    }

    /**
     * Parses a server timestamp shaped "yyyy-MM-dd HH:mm:ss.SS" and keeps only the date part, so a
     * value with time 10:30:00.00 becomes just its yyyy-MM-dd date.
     */
    private String dateFormater(String str) {
        String outputstr = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        Date date = null;
        try {
            date = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        outputstr = outputFormat.format(date).toString();
        return outputstr;
    }

    /**
     * Takes the first row of the table, so the reply must hold at least one row; empty server
     * values leave the placeholder text or the default image untouched.
     */
    private void setDataToView(RetrieveVehProfileModel model) {
        finalModel = model.getTable().get(0);
        if (!finalModel.getRcdate().equals("")) {
            rcExpDate.setText(dateFormater(finalModel.getRcdate()));
        }
        if (!finalModel.getInsdate().equals("")) {
            insExpDate.setText(dateFormater(finalModel.getInsdate()));
        }
        if (!finalModel.getPollutiondate().equals("")) {
            pollutionExpDate.setText(dateFormater(finalModel.getPollutiondate()));
        }
        if (!finalModel.getPermitdate().equals("")) {
            permitExpDate.setText(dateFormater(finalModel.getPermitdate()));
        }
        if (!finalModel.getFitnessdate().equals("")) {
            fitExpDate.setText(dateFormater(finalModel.getFitnessdate()));
        }
        if (!finalModel.getRcimage().equals("")) {
            // Stored keys are relative, so PREIMAGEUR is prefixed to form the address Picasso
            // loads.
            showImage(vehicle_rc, PREIMAGEUR + finalModel.getRcimage());
        }
        if (!finalModel.getInsimage().equals("")) {
            showImage(vehicle_insurance, PREIMAGEUR + finalModel.getInsimage());
        }
        if (!finalModel.getPollutionimage().equals("")) {
            showImage(vehicle_pollution, PREIMAGEUR + finalModel.getPollutionimage());
        }
        if (!finalModel.getPermitimage().equals("")) {
            showImage(vehicle_permit_image, PREIMAGEUR + finalModel.getPermitimage());
        }
        if (!finalModel.getFitnessimage().equals("")) {
            showImage(vehicle_fitness, PREIMAGEUR + finalModel.getFitnessimage());
        }
        if (!finalModel.getVehimage().equals("")) {
            showImage(vehicle_image, PREIMAGEUR + finalModel.getVehimage());
        }
    }

    /**
     * Picasso loads the image in the background and sets it on the view; both callbacks are empty,
     * so a failed load leaves the view as it was.
     */
    private void showImage(ImageView back_image, String IMAGEPATh) {
        Picasso.get()
                .load(IMAGEPATh)
                .into(back_image, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon acts like the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Each call makes a new non-cancelable spinner and stores it in progressBar, so only the
     * matching callback can close it.
     */
    public void showDailog(Context context) {
        progressBar = new ProgressDialog(context);
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }

    private String mCurrentPhotoPath = "";

    /**
     * createTempFile adds a unique part between prefix and suffix, so two photos in the same
     * second still get different names in the app's files folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                context.getFilesDir()     /* directory */
        );

        // onActivityResult reads this path for the camera request code, so it must be set before
        // the capture result comes back.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * With permission, offers camera or gallery through ImagePicker intents that launcher starts;
     * without it, asks again, and the user must tap once more after granting.
     */
    private void addImages() {
        if (isPermission) {
            final CharSequence[] items = {"Take Photo", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select!");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Take Photo")) {
                        launcher.launch(ImagePicker.Companion.with(DocumentUploadNewActivity.this)
                                .provider(ImageProvider.CAMERA).createIntent());
                    } else if (items[item].equals("Gallery")) {
                        launcher.launch(ImagePicker.Companion.with(DocumentUploadNewActivity.this)
                                .provider(ImageProvider.GALLERY).createIntent());
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, REQUEST_MULTIPLE_PERMISSIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            // Compares the number of results with the number of permissions requested.
            isPermission = grantResults.length == permissions.length;
        }
    }

    /**
     * Field initializers run before onCreate, so this prefix is ready when the profile images are
     * shown.
     */
    private String PREIMAGEUR = AWS_ImageUpload.Path;


    /**
     * registerForActivityResult must be called before the activity starts, which this field
     * initializer ensures; a result turns the returned content uri into a local File through
     * extra.getFile and queues its path.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        File fileN = extra.getFile(getApplicationContext(), result.getData().getData());
                        String mPath = fileN.getAbsolutePath();
                        mPaths.add(mPath);
                        makeArrayListToUpload();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (result.getResultCode() == ImagePicker.RESULT_ERROR) {

                }
            });


    /**
     * Handles results that come back with the two request codes: a capture uses mCurrentPhotoPath,
     * and a gallery pick converts the returned uri to a file path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            if (!mCurrentPhotoPath.equals("")) {
                if (mPaths.size() > 0) {
                    mPaths.clear();
                }
                mPaths.add(mCurrentPhotoPath);
                makeArrayListToUpload();
            }
        } else if (requestCode == REQUEST_GALLERY) {
            try{
                File fileUri = extra.getFile(getApplicationContext(), data.getData());
                String mPath = fileUri.getAbsolutePath();
                mPaths.add(mPath);
                makeArrayListToUpload();
                Log.d("Soc", "success>>> " + mPath);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Accepts exactly one picked path, shows it in the preview for the current document and
     * appends it with the document name to the queue; picking the insurance tile appends
     * "insurance" at the next free index.
     */
    private void makeArrayListToUpload() {
        if (mPaths.size() > 0 && mPaths.size() <= 1) {
            if (whichDocumentImage == 1) {
                vehicle_rc.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                uploadedImageName.add("rc");
            }
            else if (whichDocumentImage == 2) {
                vehicle_insurance.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                uploadedImageName.add("insurance");
            }
            else if (whichDocumentImage == 3) {
                vehicle_pollution.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                uploadedImageName.add("pollution");
            }
            else if (whichDocumentImage == 4) {
                vehicle_permit_image.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                uploadedImageName.add("permit");
            }
            else if (whichDocumentImage == 5) {
                vehicle_fitness.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                uploadedImageName.add("fitness");
            }
            else if (whichDocumentImage == 6) {
                vehicle_image.setImageURI(Uri.parse(mPaths.get(0)));
                uploadedImage.add(mPaths.get(0));
                // The name "vehicleImage" is what the upload callback looks for in the returned
                // uri to fill the vehicle image field.
                uploadedImageName.add("vehicleImage");
            }

        } else {
            // More than one path clears the pick and warns the user, and nothing is queued.
            mPaths.clear();
            Toast.makeText(this, "you can't upload more than 1 images ", Toast.LENGTH_SHORT).show();
        }
    }

}
