/*
 * Shows one vehicle's profile from a static list at a static position and lets the user edit it
 * and upload its document photos. setupText fills the fields, puts "Not Available" in any that are
 * empty, and loads stored image keys through Glide. The save button switches the fields between
 * locked and editable. Tapping an image or its label sets chosen and opens a camera or gallery
 * picker; onActivityResult writes the bitmap to a file, and getData uploads it and stores the
 * returned key on the list entry. Save sends the fields and stored keys through a Retrofit call,
 * and a "yes" reply copies the entry into Vehicle_Profile_Ninja's static map and list.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.talvenix.axestrack.Activities.Vehicle_Profile_Ninja;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleDetailsNinja;
import com.talvenix.axestrack.apis.ApiList;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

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

public class NinjaVehicleProfile extends Fragment implements DatePickerDialog.OnDateSetListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_LIST = "list";
    private static final String ARG_POS = "pos";
    /**
     * Holds the caller's own list object, not a copy, so the edits made in updatevehicleSpecs and
     * the keys set by getData change the entries the caller holds. It is static, so every instance
     * of this fragment shares it.
     */
    private static List<VehicleDetailsNinja> detailsList;
    /**
     * Index into detailsList of the vehicle on screen. It is also used as the key into
     * Vehicle_Profile_Ninja's map and list when the local copy is refreshed.
     */
    private static int pos;
    ImageView veh_image, ins_image, pl_image, rc_image;
    TextInputEditText v_name, v_mobile, v_year,
            v_driver, v_make, v_model, v_insurance, v_driverlicense,v_capacity,v_permittype;
    TextView save;
    Toolbar toolbar;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_GALLERY = 2;
    public String Pod_Image_Url = "";
    /**
     * Fixed when the fragment is constructed. It forms the suffix of every upload name, so uploads
     * from one instance differ only by their per-document prefix, for example
     * "<user>_ninja_rc_pic_yyyyMMdd_HHmmss".
     */
    public String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    public long tracknumb;
    String veh_url, ins_url, rc_url, pl_url;
    /**
     * Picks the document the next picked image belongs to: 1 insurance, 2 rc, 3 pl (stored as the
     * fitness image), 4 vehicle. It must be set before selectImage, because onActivityResult reads
     * it only when the result arrives.
     */
    private int chosen = 0;
    /**
     * Prefix that setupText puts in front of stored keys to build a full image URL. The upload
     * callbacks strip the same prefix before storing a key.
     */
    private String path = AWS_ImageUpload.Path;
    private String mParam1;
    private String mParam2;
    private String image_url = "";
    /**
     * Base URL for the Retrofit client that onCreateView builds.
     */
    private String url = Axestrack.Url_Path + "axestrack/";
    private Retrofit retrofit;
    /**
     * Says which date field the picker result fills: 1 is v_insurance (insurance date), 2 is
     * v_driverlicense (fitness date).
     */
    private int selectionType = 0;
    private TextView insurace_text, pollution_text, rc_text, vehicle_text;
    private VehicleDetailsNinja vehicleDetailsNinja;
    /**
     * URL holds the key from the most recent completed upload, whichever document it was for.
     */
    public String URL, pod_image;
    private ImageView back;
    public Date fromDate, toDate;
    RoundedImageView imageview;

    /**
     * The list and position are kept in static fields, and in the Bundle for a screen that the
     * system rebuilds. Only one profile can be shown at a time.
     */
    public static NinjaVehicleProfile newInstance(List<VehicleDetailsNinja> detailsList, int pos) {
        NinjaVehicleProfile fragment = new NinjaVehicleProfile();
        // These static assignments are what the screen reads in normal use. The Bundle below is a
        // copy that is used only once the statics have been cleared.
        NinjaVehicleProfile.detailsList = detailsList;
        NinjaVehicleProfile.pos = pos;
        Bundle args = new Bundle();
        // The Bundle has no param1 or param2, so onCreate leaves both null.
        args.putSerializable(ARG_LIST, (java.io.Serializable) detailsList);
        args.putInt(ARG_POS, pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are restored only when the static list is null, which happens after the
        // clearing in onDetach, onDestroyView or onDestroy, or in a fresh process. If another
        // newInstance has already set the statics, those values win over this fragment's own
        // arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            if (detailsList == null) {
                detailsList = (List<VehicleDetailsNinja>) getArguments().getSerializable(ARG_LIST);
                pos = getArguments().getInt(ARG_POS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        vehicleDetailsNinja = new VehicleDetailsNinja();
        View view = inflater.inflate(R.layout.fragment_vehicle_profile, container, false);
        // BODY level logs the full request and response bodies of the update call.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
        // The client is built on each view creation. Responses are taken as a raw ResponseBody and
        // parsed as JSON by hand in updatevehicleSpecs.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // initialise reaches setupText, so detailsList and pos must already be valid at this
        // point.
        initialise(view);
        return view;
    }

    /**
     * Binds the views and fills them through setupText. It then locks the fields and wires the
     * image, date and save listeners.
     */
    private void initialise(View view) {

        toolbar = view.findViewById(R.id.toolbar);
        imageview = view.findViewById(R.id.imageview);
        v_name = view.findViewById(R.id.v_name);
        v_mobile = view.findViewById(R.id.v_mobile);
        v_year = view.findViewById(R.id.v_year);
        v_capacity = view.findViewById(R.id.v_capacity);
        v_driverlicense = view.findViewById(R.id.v_driverlicense);
        v_driver = view.findViewById(R.id.v_driver);
        v_make = view.findViewById(R.id.v_makename);
        v_model = view.findViewById(R.id.v_model);
        v_permittype = view.findViewById(R.id.v_permit);
        v_insurance = view.findViewById(R.id.v_insurance);
        ins_image = view.findViewById(R.id.ins_image);
        pl_image = view.findViewById(R.id.pl_image);
        veh_image = view.findViewById(R.id.veh_image);
        rc_image = view.findViewById(R.id.rc_image);
        back = view.findViewById(R.id.back);
        insurace_text = view.findViewById(R.id.insuraceupload_text);
        pollution_text = view.findViewById(R.id.pollutionupload_text);
        vehicle_text = view.findViewById(R.id.vehicleupload_text);
        rc_text = view.findViewById(R.id.rcupload_text);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // This must run before the lock check below, which reads the text setupText puts in
        // v_name.
        setupText(pos);
        toolbar.setTitle("Select Profile");
        save = view.findViewById(R.id.save);
        // setupText always writes either the name or "Not Available" into v_name, so this passes
        // unless the stored name is all whitespace. In practice the screen opens with every field
        // and upload control locked.
        if(v_name.getText().toString().trim().length()!=0) {
            v_name.setEnabled(false);
            v_model.setEnabled(false);
            v_driver.setEnabled(false);
            v_mobile.setEnabled(false);
            v_make.setEnabled(false);
            v_insurance.setEnabled(false);
            v_driverlicense.setEnabled(false);
            v_year.setEnabled(false);
            v_capacity.setEnabled(false);
            v_permittype.setEnabled(false);
            ins_image.setEnabled(false);
            pl_image.setEnabled(false);
            rc_image.setEnabled(false);
            veh_image.setEnabled(false);
            insurace_text.setEnabled(false);
            pollution_text.setEnabled(false);
            rc_text.setEnabled(false);
            vehicle_text.setEnabled(false);
        }
        // Each image and its upload label share one chosen code, so tapping either one sends the
        // picked photo to the same document.
        ins_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 1;
                selectImage();
            }
        });
        rc_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 2;
                selectImage();
            }
        });
        pl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 3;
                selectImage();
            }
        });
        veh_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 4;
                selectImage();
            }
        });
        insurace_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 1;
                selectImage();
            }
        });
        rc_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 2;
                selectImage();
            }
        });
        pollution_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 3;
                selectImage();
            }
        });
        vehicle_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosen = 4;
                selectImage();
            }
        });

        // Both date fields open the same picker. Only selectionType, set just before show, tells
        // onDateSet which field to fill.
        v_insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment fromDatePickerFragment = createdialog();
                fromDatePickerFragment.show(getFragmentManager(), "start_date_picker");

            }
        });
        v_driverlicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionType  = 2;
                DialogFragment fromDatePickerFragment = createdialog();
                fromDatePickerFragment.show(getFragmentManager(), "start_date_picker");

            }
        });
        // The button label acts as the mode flag. "    Save   " trims to "Save" and matches here,
        // while "Edit" falls to the else branch.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(save.getText().toString().trim().equalsIgnoreCase("save")) {
                    // The request is only queued here. The fields lock right away, without waiting
                    // for the server reply.
                    updatevehicleSpecs();
                    save.setText("Edit");
                    v_name.setEnabled(false);
                    v_model.setEnabled(false);
                    v_driver.setEnabled(false);
                    v_mobile.setEnabled(false);
                    v_make.setEnabled(false);
                    v_year.setEnabled(false);
                    v_insurance.setEnabled(false);
                    v_driverlicense.setEnabled(false);
                    v_capacity.setEnabled(false);
                    v_permittype.setEnabled(false);
                    ins_image.setEnabled(false);
                    rc_image.setEnabled(false);
                    pl_image.setEnabled(false);
                    veh_image.setEnabled(false);
                    insurace_text.setEnabled(false);
                    pollution_text.setEnabled(false);
                    rc_text.setEnabled(false);
                    vehicle_text.setEnabled(false);
                }
                else{
                    // v_name is left disabled, so the vehicle name can never be edited from this
                    // screen.
                    v_model.setEnabled(true);
                    v_driver.setEnabled(true);
                    v_mobile.setEnabled(true);
                    v_make.setEnabled(true);
                    v_driverlicense.setEnabled(true);
                    v_insurance.setEnabled(true);
                    v_year.setEnabled(true);
                    v_capacity.setEnabled(true);
                    v_permittype.setEnabled(true);
                    ins_image.setEnabled(true);
                    rc_image.setEnabled(true);
                    pl_image.setEnabled(true);
                    veh_image.setEnabled(true);
                    insurace_text.setEnabled(true);
                    pollution_text.setEnabled(true);
                    rc_text.setEnabled(true);
                    vehicle_text.setEnabled(true);
                    // In edit mode the year is capped at 4 characters and the mobile number at 10.
                    // setupText had allowed 13, which is exactly the length of "Not Available".
                    InputFilter[] keepZeroFilta = new InputFilter[1];
                    keepZeroFilta[0] = new InputFilter.LengthFilter(4);
                    v_year.setFilters(keepZeroFilta);
                    keepZeroFilta[0] = new InputFilter.LengthFilter(10);
                    v_mobile.setFilters(keepZeroFilta);

                    Toast.makeText(getActivity(),"Edit Your Details",Toast.LENGTH_SHORT).show();
                    save.setText("    Save   ");
                }
            }
        });

    }

    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to hide the keyboard from.
     */
    private void HideTheKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Set to today when the fragment is constructed, then overwritten by onDateSet. The picker
     * therefore reopens on the last chosen date, and both date fields share it.
     */
    Calendar c = Calendar.getInstance();
    int startYear = c.get(Calendar.YEAR);
    int startMonth = c.get(Calendar.MONTH);
    int startDay = c.get(Calendar.DAY_OF_MONTH);

    /**
     * Each call builds a new bottom-sheet picker, with this fragment as the listener that receives
     * the chosen date.
     */
    private DialogFragment createdialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(NinjaVehicleProfile.this, startYear, startMonth, startDay);
        datePickerDialog.setHeaderTextColorSelected(0xffff4081);
        datePickerDialog.setHeaderTextColorUnselected(0x4aff4081);
        datePickerDialog.setDayOfWeekHeaderTextColorSelected(0xffff4081);
        datePickerDialog.setDayOfWeekHeaderTextColorUnselected(0x4aff4081);
        return datePickerDialog;
    }

    /**
     * Choices are matched by their label text. Any change to the labels in items must also change
     * the equals checks below.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                cameraIntent();
            } else if (items[item].equals("Choose from Library")) {
                galleryIntent();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Without an output URI, the camera app returns only a small thumbnail bitmap in the "data"
     * extra, and onActivityResult reads it from there.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Wraps the image request in a chooser. The result comes back as a content Uri in
     * data.getData().
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // && binds tighter than ||, so this accepts either request code, but only with RESULT_OK.
        // Cancelled pickers are ignored.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK
                || requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = null;
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                imageBitmap = (Bitmap) extras.get("data");
            } else if (requestCode == REQUEST_GALLERY) {
                try {
                    // If the content cannot be read, the stack trace is printed and imageBitmap
                    // stays null.
                    imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Shows the bitmap in the chosen document's view and writes it to a file. image_url
            // must be set before getData, which uploads the file at that path.
            if (chosen == 1) {
                ins_image.setBackground(null);
                ins_image.setImageBitmap(imageBitmap);
                try {
                    image_url = Utility.createImageFile(getActivity(), imageBitmap).getAbsolutePath();
                    getData(chosen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (chosen == 2) {
                rc_image.setBackground(null);
                rc_image.setImageBitmap(imageBitmap);
                try {
                    image_url = Utility.createImageFile(getActivity(), imageBitmap).getAbsolutePath();
                    getData(chosen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (chosen == 3) {
                pl_image.setBackground(null);
                pl_image.setImageBitmap(imageBitmap);
                try {
                    image_url = Utility.createImageFile(getActivity(), imageBitmap).getAbsolutePath();
                    getData(chosen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (chosen == 4) {
                veh_image.setBackground(null);
                veh_image.setImageBitmap(imageBitmap);
                try {
                    image_url = Utility.createImageFile(getActivity(), imageBitmap).getAbsolutePath();
                    getData(chosen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Writes the bitmap to a file a second time and keeps the path in Pod_Image_Url. Any
            // exception is only logged.
            try {
                LogUtils.debug("got data", "bitmap");
                Pod_Image_Url = Utility.createImageFile(getActivity(), imageBitmap).getAbsolutePath();
            } catch (Exception e) {
                LogUtils.debug("exc", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Starts an upload of the file at image_url under a name made from the user name, a
     * per-document prefix and date. cho picks the prefix and the entry setter the result goes to.
     * The key only reaches the server when Save is pressed later, because updatevehicleSpecs sends
     * the entry's image getters. An upload that finishes after that press is not sent until the
     * next Save.
     */
    private void getData(int cho) {
        // Taken now: leaving the screen clears detailsList and pos before the upload completes.
        final VehicleDetailsNinja entry = detailsList.get(pos);
        String vehicle = detailsList.get(pos).getVehicle_name().toString().trim()
                .split("\n")[0].replace(" ", "_").replace("/t", "_")
                .replace("/n", "_");
        LogUtils.debug("veh pro", "image url > " + image_url);
        if (cho == 1) {
            new AWS_ImageUpload(getActivity(), "ninja", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int pos, TransferState state, Uri url) {
                    // On COMPLETED the host prefix is stripped (the "ninja/" folder stays), so
                    // the stored value is a relative key that setupText turns back into a full URL
                    // by prepending path.
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        URL = url.toString().replace(AWS_ImageUpload.Path, "");
                        LogUtils.debug("pro", "url >> " + URL);
                        entry.setInsimage(URL);

                    }
                }
            }).execute(image_url,AxesTrackApplication.getUserName(getActivity())+ "_ninja_ins_pic_" + date);
        } else if (cho == 2) {
            // Same flow as the insurance branch, but the key is stored as the rc image. Any state
            // other than COMPLETED is ignored, so a failed upload leaves the old key on the entry.
            // The pos parameter shadows the static field and is not read.
            new AWS_ImageUpload(getActivity(), "ninja", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int pos, TransferState state, Uri url) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        URL = url.toString().replace(AWS_ImageUpload.Path, "");
                        LogUtils.debug("pro", "url >> " + URL);
                        entry.setRcimage(URL);

                    }
                }
            }).execute(image_url, AxesTrackApplication.getUserName(getActivity()) + "_ninja_rc_pic_" + date);
        } else if (cho == 3) {
            // The pl photo is stored through setFitnessimage, which is the same key setupText
            // loads into pl_image.
            new AWS_ImageUpload(getActivity(), "ninja", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int pos, TransferState state, Uri url) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        URL = url.toString().replace(AWS_ImageUpload.Path, "");
                        LogUtils.debug("pro", "url >> " + URL);
                        entry.setFitnessimage(URL);


                    }
                }
            }).execute(image_url, AxesTrackApplication.getUserName(getActivity()) + "_ninja_pl_pic_" + date);
        } else if (cho == 4) {
            // The vehicle photo branch, stored through setVehimage and shown by setupText in
            // veh_image.
            new AWS_ImageUpload(getActivity(), "ninja", new AWS_ImageUpload.Workdone() {
                @Override
                public void WorkFinish(int pos, TransferState state, Uri url) {
                    if (state.toString().equalsIgnoreCase("COMPLETED")) {
                        URL = url.toString().replace(AWS_ImageUpload.Path, "");
                        LogUtils.debug("pro", "url >> " + URL);
                        entry.setVehimage(URL);

                    }
                }
            }).execute(image_url, AxesTrackApplication.getUserName(getActivity())  + "_ninja_veh_pic_" + date);
        }

    }

    /**
     * Every getter is compared with equals, so each field of the entry must be a non-null string,
     * or a NullPointerException is thrown. An empty value shows as "Not Available", which
     * updatevehicleSpecs later turns back into an empty string.
     */
    private void setupText(int pos) {
        LogUtils.debug("Veh Profile", "vehicle name ? " + detailsList.get(pos).getVehicle_name() + " position " + pos);
        if (detailsList.get(pos).getVehicle_name().equals("")) {
            v_name.setText("Not Available");
        } else {
            v_name.setText(detailsList.get(pos).getVehicle_name());
        }
        if (detailsList.get(pos).getModelname().equals("")) {
            v_model.setText("Not Available");
        } else {
            v_model.setText(detailsList.get(pos).getModelname());
        }
        if (detailsList.get(pos).getDriver().equals("")) {
            v_driver.setText("Not Available");
        } else {
            v_driver.setText(detailsList.get(pos).getDriver());
        }
        // The length filter is set before the text, so it fits what is about to be shown. 13 fits
        // the placeholder; 10 fits a mobile number.
        if (detailsList.get(pos).getMobile().equals("")) {
            InputFilter[] keepZeroFilta = new InputFilter[1];
            keepZeroFilta[0] = new InputFilter.LengthFilter(13);
            v_mobile.setFilters(keepZeroFilta);
            v_mobile.setText("Not Available");
        } else {
            InputFilter[] keepZeroFilta = new InputFilter[1];
            keepZeroFilta[0] = new InputFilter.LengthFilter(10);
            v_mobile.setFilters(keepZeroFilta);
            v_mobile.setText(detailsList.get(pos).getMobile());
        }
        if (detailsList.get(pos).getMakename().equals("")) {
            v_make.setText("Not Available");
        } else {
            v_make.setText(detailsList.get(pos).getMakename());
        }
        // Same scheme as the mobile field. 13 fits "Not Available" and 4 fits a year.
        if (detailsList.get(pos).getModelyear().equals("")) {
            InputFilter[] keepZeroFilta = new InputFilter[1];
            keepZeroFilta[0] = new InputFilter.LengthFilter(13);
            v_year.setFilters(keepZeroFilta);
            v_year.setText("Not Available");
        } else {
            InputFilter[] keepZeroFilta = new InputFilter[1];
            keepZeroFilta[0] = new InputFilter.LengthFilter(4);
            v_year.setFilters(keepZeroFilta);
            v_year.setText(detailsList.get(pos).getModelyear());
        }
        if (detailsList.get(pos).getInsdate().equals("")) {
            v_insurance.setText("Not Available");
        } else {
            // Values longer than 12 characters are taken as "yyyy-MM-dd HH:mm:ss" (19 characters)
            // and reformatted by getDate. A value already in "dd-MMM-yyyy" form is 11 characters
            // and is shown as it is.
            if(detailsList.get(pos).getInsdate().length()>12){
                String insurancedate = getDate(detailsList.get(pos).getInsdate());
                v_insurance.setText(insurancedate);
            }
            else {
                v_insurance.setText(detailsList.get(pos).getInsdate());
            }

        }
        if (detailsList.get(pos).getFitnessdate().equals("")) {
            v_driverlicense.setText("Not Available");
        } else {

            // The fitness date is shown in the v_driverlicense field, and the same 12-character
            // rule applies.
            if(detailsList.get(pos).getFitnessdate().length()>12){
                String insurancedate = getDate(detailsList.get(pos).getFitnessdate());
                v_driverlicense.setText(insurancedate);
            }
            else {
                v_driverlicense.setText(detailsList.get(pos).getFitnessdate());
            }
        }
        if (detailsList.get(pos).getCapacity().equals("")) {
            v_capacity.setText("Not Available");
        } else {
            v_capacity.setText(detailsList.get(pos).getCapacity());
        }
        if (detailsList.get(pos).getPermittype().equals("")) {
            v_permittype.setText("Not Available");
        } else {
            v_permittype.setText(detailsList.get(pos).getPermittype());
        }

        // Images load only when a key is stored. The full URL is path plus the key, which reverses
        // the prefix stripping done in the upload callbacks.
        if (!detailsList.get(pos).getInsimage().equals("")) {
            ins_url = path + detailsList.get(pos).getInsimage();
            ins_image.setBackground(null);
            Glide.with(getActivity()).load(ins_url).into(ins_image);
            LogUtils.debug("VEhicleProfileNinja", "ins url ? " + ins_url);
        }
        if (!detailsList.get(pos).getVehimage().equals("")) {
            veh_url = path + detailsList.get(pos).getVehimage();
            veh_image.setBackground(null);
            Glide.with(getActivity()).load(veh_url).into(veh_image);
            LogUtils.debug("VEhicleProfileNinja", "veh url ? " + veh_url);
        }
        if (!detailsList.get(pos).getRcimage().equals("")) {
            rc_url = path + detailsList.get(pos).getRcimage();
            rc_image.setBackground(null);
            Glide.with(getActivity()).load(rc_url).into(rc_image);
            LogUtils.debug("VEhicleProfileNinja", "rc url ? " + rc_url);
        }
        if (!detailsList.get(pos).getFitnessimage().equals("")) {
            pl_url = path + detailsList.get(pos).getFitnessimage();
            pl_image.setBackground(null);
            Glide.with(getActivity()).load(pl_url).into(pl_image);
            LogUtils.debug("VEhicleProfileNinja", "pl url ? " + pl_url);
        }
    }
    // Turns a "yyyy-MM-dd ..." date into "dd-MMM-yyyy"
    private String getDate(String pods) {
       // Only the part before the first space is used. Fewer than three dash-separated parts
       // throws an ArrayIndexOutOfBoundsException, and non-numeric parts throw a
       // NumberFormatException.
       String  pods_date=pods.split(" ")[0];
        String[] arrOfStr = pods_date.split("-");
        int day = Integer.parseInt(arrOfStr[2]);
        // Calendar months are zero-based
        int month = Integer.parseInt(arrOfStr[1]) - 1;
        int year = Integer.parseInt(arrOfStr[0]);
        // For example, a month part of "03" becomes 2, which GregorianCalendar reads as March and
        // date_to_str prints as "Mar".
        Date fromdate = mdy_to_date(day, month, year);
        String to_d = date_to_str(fromdate, "dd-MMM-yyyy");

      return to_d;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.debug("Veh Frag", "detach");
        // Static state is cleared on detach, on view destruction and on destroy alike. A screen the
        // system rebuilds reads it back from its arguments in onCreate.
        detailsList = null;
        pos = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("Veh Frag", "view destroyed");
        detailsList = null;
        pos = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("Veh Frag", "destroyed");
        detailsList = null;
        pos = 0;
    }

    /**
     * Seven text fields are read. A field still showing "Not Available" is sent as an empty string
     * and leaves the entry unchanged. Any other value is trimmed, written into the entry and sent.
     * Image keys come from the entry, as getData last set them.
     */
    private void updatevehicleSpecs() {
        ApiList api = retrofit.create(ApiList.class);
        String makename = "";
        String modelname = "";
        String modelyear = "";
        String drivername = "";
        String mobile = "";
        String ins = "";
        String fit = "";
        if (v_make.getText().toString().equals("Not Available")) {
            makename = "";
        } else {
            makename = v_make.getText().toString().trim();
            detailsList.get(pos).setMakename(makename);
        }
        if (v_model.getText().toString().equals("Not Available")) {
            modelname = "";
        } else {
            modelname = v_model.getText().toString().trim();
            detailsList.get(pos).setModelname(modelname);
        }
        if (v_year.getText().toString().equals("Not Available")) {
            modelyear = "";
        } else {
            modelyear = v_year.getText().toString().trim();
            detailsList.get(pos).setModelyear(modelyear);
        }
        if (v_driver.getText().toString().equals("Not Available")) {
            drivername = "";
        } else {
            drivername = v_driver.getText().toString().trim();
            detailsList.get(pos).setDriver(drivername);
        }
        if (v_mobile.getText().toString().equals("Not Available")) {
            mobile = "";
        } else {
            mobile = v_mobile.getText().toString().trim();
            detailsList.get(pos).setMobile(mobile);
        }
        // The insurance and fitness dates are sent as the field shows them. That is dd-MMM-yyyy
        // when set by the picker or reformatted by setupText; a stored value of 12 characters or
        // fewer is sent unchanged.
        if (v_insurance.getText().toString().equals("Not Available")) {
            ins = "";
        } else {
            ins = v_insurance.getText().toString().trim();
            detailsList.get(pos).setInsdate(ins);
        }
        if (v_driverlicense.getText().toString().equals("Not Available")) {
            fit = "";
        } else {
            fit = v_driverlicense.getText().toString().trim();
            detailsList.get(pos).setFitnessdate(fit);
        }

        LogUtils.debug("NinjaVEhicle","Model name ?"+modelname+"model_year ? "+modelyear);
        // Arguments are positional and must match the parameter order of ApiList.updatevehspecs.
        api.updatevehspecs(detailsList.get(pos).getVehicle_id(), 36327,
                1, 1,
                makename,
                modelname, "",
                detailsList.get(pos).getRcimage(), ins,
                detailsList.get(pos).getInsimage(),
                fit, detailsList.get(pos).getFitnessimage(),
                detailsList.get(pos).getVehimage(), modelyear,
                drivername, mobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        LogUtils.debug("NinjaVeh", "url is > " + call.request().url());
                        // The body is expected to be a JSON array whose first object has "return"
                        // and "message" keys. A parse error is only printed, so the user sees no
                        // toast.
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        JSONObject jsonObject = null;
                        jsonObject = jsonArray.getJSONObject(0);
                        String s = jsonObject.getString("return");
                        String message = jsonObject.getString("message");
                        // The "yes" check ignores case. Any other value shows the server's
                        // message, and the local edits stay in the entry.
                        if (s.equalsIgnoreCase("yes")) {
                            // Once the profile is left, detailsList is cleared; its entries, shared with
                            // the list screen, already hold the edits.
                            if (detailsList != null) UpdateLocalModel();
                        } else {
                            Toast.makeText(save.getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP status gets the generic error toast.
                        Toast.makeText(save.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                    LogUtils.debug("veh pro", "response is > " + response);
                    LogUtils.debug("Veh Pro", "Url retro > " + call.request().url());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures also get only the generic error toast. The fields
                // have already been locked by the caller.
                Toast.makeText(save.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies eleven fields from detailsList's entry into the object found in
     * Vehicle_Profile_Ninja.veh_details_map at pos, then puts that object into veh_details_list at
     * the same index. Capacity, permit type and vehicle name are not copied. pos must be a valid
     * key in the map and index in the list.
     */
    private void UpdateLocalModel() {

        VehicleDetailsNinja details;
        LogUtils.debug("Vehicle ?", "pos ?" + pos);
        details = Vehicle_Profile_Ninja.veh_details_map.get(pos);
        details.setVehimage(detailsList.get(pos).getVehimage());
        details.setFitnessimage(detailsList.get(pos).getFitnessimage());
        details.setRcimage(detailsList.get(pos).getRcimage());
        details.setInsimage(detailsList.get(pos).getInsimage());
        details.setMakename(detailsList.get(pos).getMakename());
        details.setDriver(detailsList.get(pos).getDriver());
        details.setMobile(detailsList.get(pos).getMobile());
        details.setModelname(detailsList.get(pos).getModelname());
        details.setModelyear(detailsList.get(pos).getModelyear());
        details.setFitnessdate(detailsList.get(pos).getFitnessdate());
        details.setInsdate(detailsList.get(pos).getInsdate());
        Vehicle_Profile_Ninja.veh_details_list.set(pos, details);
        LogUtils.debug("veh pro", "local updated driver ?" + detailsList.get(pos).getDriver() + "year ?" + detailsList.get(pos).getModelyear());

    }
    public String date_to_str(Date date, String format) {
        // Locale.ENGLISH keeps the month abbreviations ("Mar") the same whatever the device
        // language is.
        String str_date = new SimpleDateFormat(format, Locale.ENGLISH).format(date);
        return str_date;
    }
    public Date mdy_to_date(int day, int month, int year) {
        // The month is zero-based, and the date falls at midnight in the default time zone.
        // GregorianCalendar is lenient by default, so out-of-range values roll over: day 32 of
        // month 0 becomes the first of February.
        Date date = new GregorianCalendar(year, month, day).getTime();
        return date;
    }


    /**
     * These hold the last picked dates in yyyy-MM-dd form. The fields themselves show dd-MMM-yyyy.
     */
    String from_d;
    String to_d;
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dateString;

        // Saved first, so the next picker opens on this date even when selectionType matches
        // neither case.
        startYear = year;
        startMonth = monthOfYear;
        startDay = dayOfMonth;
        // monthOfYear arrives zero-based, which is the form mdy_to_date expects, so it is passed
        // through without any adjustment.
        switch (selectionType) {
            case 1:
                fromDate = mdy_to_date(dayOfMonth, monthOfYear, year);
                dateString = date_to_str(fromDate, "dd-MMM-yyyy");
                String ins_date = date_to_str(fromDate, "yyyy-MM-dd");
                from_d = ins_date;
                v_insurance.setText(dateString);
                break;
            case 2:
                toDate = mdy_to_date(dayOfMonth, monthOfYear, year);
                dateString = date_to_str(toDate, "dd-MMM-yyyy");
                String ins_end_date = date_to_str(toDate, "yyyy-MM-dd");
                to_d= ins_end_date;
                v_driverlicense.setText(dateString);
                break;

        }
    }
}
