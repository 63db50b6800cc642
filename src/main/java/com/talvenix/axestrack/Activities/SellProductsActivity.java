/*
 * Lets a seller create or edit a vehicle listing through a form of text fields, two spinners and
 * up to four photo slots held in the static UrlList. onCreate builds the views. When the launching
 * intent carries a Buy_Post, REinitialize fills the form and Get_Images loads that post's server
 * photos into the slots. The AddImages button validates the form and calls Submit_post; its
 * response supplies the server post id, and UploadImagesInSequenc then sends the filled slots one
 * after another and closes the screen after the last. Tapping a slot either opens the gallery or,
 * for a server photo, offers to make it the cover through SetMain_Image, while close icons remove
 * photos locally or through Delete_Images.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.SendTheImageToServer;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.Buy_Post;
import com.talvenix.axestrack.Vo.Images;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all eight photo views (four slots and their four close icons),
 * and onClick tells them apart by view id.
 */
public class SellProductsActivity extends AppCompatActivity implements View.OnClickListener{
    private Spinner sp_owner_hands, sp_insurance;
    private EditText et_title, et_type, et_modelYear, et_Model_num, et_kms, et_body_style, et_average, et_conditions, et_location, et_fitness, et_price, et_details;
    private AutoCompleteTextView  et_brand;
    /**
     * Value sent as the Insurance parameter. Only the sp_insurance listener writes it: "NO" for
     * the first item and "OK" for the second.
     */
    String Insurance;
    TextView AddImages;
    private Toolbar toolbar;
    private ProgressBar pbr;
    private static LinearLayout IC;
    ImageView iv_close_1, iv_close_2, iv_close_3, iv_close_4;
    ImageView iv_1, iv_2, iv_3, iv_4;
    /**
     * Photo slots 0 to 3, keyed by slot index. An entry with id -1 holds a local file path picked
     * in the gallery; an entry with a server id holds a URL built by Get_Images. The map is
     * static, so it outlives one activity instance, which is why onCreate clears it first.
     */
    static SparseArray<Images> UrlList = new SparseArray<>();
    /**
     * Name handed to SendTheImageToServer for each slot, indexed like UrlList, so slot 2 is
     * uploaded under "Three".
     */
    String[] ImageName = new String[]{"One","Two","Three","Four"};
    private ProgressDialog dialog;
    /**
     * Post id sent as postID and used by the cover and delete requests. It stays -1 for a new
     * listing and is taken from the Buy_Post when editing.
     */
    private int postid = -1;
    /**
     * Shown when SetMain_Image succeeds, just before the delayed finish.
     */
    private AlertDialog ad;
    /**
     * Id returned in IdVal by Submit_post. UploadImagesInSequenc attaches the photos to this id,
     * not to postid.
     */
    private String gPostID;
    /**
     * Sent as imgPath with the post. It is empty for a new listing and holds the existing cover
     * path when editing.
     */
    private String mainImagePath = "";
    private String TAG = SellProductsActivity.class.getSimpleName();

    /**
     * Switches the form to edit mode for an existing post. It copies each field into its view,
     * where the "" + prefix turns numbers into text, and keeps the post id and cover path for
     * later requests. AddImages is hidden so it cannot be pressed until the Get_Images response
     * shows it again. Must run after initialize, because it writes into views that initialize
     * looks up.
     */
    private void REinitialize(Buy_Post post) {
        postid = post.postId;
        mainImagePath = post.imgPath;
        toolbar.setTitle("" + post.title);
        et_price.setText("" + post.price);
        et_details.setText("" + post.details);
        et_fitness.setText("" + post.fitness);
        et_location.setText("" + post.location);
        et_conditions.setText("" + post.cond);
        et_average.setText("" + post.average);
        et_kms.setText("" + post.noOfKMs);
        et_body_style.setText("" + post.body);
        et_modelYear.setText("" + post.modelYear);
        et_Model_num.setText("" + post.modle);
        et_brand.setText("" + post.brand);
        et_title.setText("" + post.title);
        et_type.setText("" + post.typeOfTruck);
        AddImages.setClickable(false);
        AddImages.setVisibility(View.GONE);
        // Hiding the keyboard is best effort: any failure is swallowed so that loading the images
        // still runs.
        try{

            HideTheKeyboard();
        }catch(Exception sa)
        {

        }
        // postid is already set above, so the delete and cover requests made from the loaded slots
        // refer to this post.
        Get_Images(post.postId);
    }

    /**
     * Looks up the text fields and spinners and gives them their fixed choices: a brand suggestion
     * list, owner counts 1 to 5, and NO/YES for insurance.
     */
    private void AddInitial_TVs_and_ETs() {
        et_price = (EditText) findViewById(R.id.et_price);
        et_details = (EditText) findViewById(R.id.et_details);
        et_fitness = (EditText) findViewById(R.id.et_fitness);
        et_location = (EditText) findViewById(R.id.et_location);
        et_conditions = (EditText) findViewById(R.id.et_conditions);
        et_average = (EditText) findViewById(R.id.et_average);
        et_kms = (EditText) findViewById(R.id.et_kms);
        et_body_style = (EditText) findViewById(R.id.et_body_style);
        et_modelYear = (EditText) findViewById(R.id.et_modelYear);
        et_Model_num = (EditText) findViewById(R.id.et_Model_num);
        et_brand = (AutoCompleteTextView) findViewById(R.id.et_brand);

        // These are suggestions only: an AutoCompleteTextView still accepts any typed brand.
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, new String[]{"Amw", "Ashok Leyland", "Atul", "Bajaj", "BharatBenz", "Eicher","Eicher Polaris","Force","Hindustan Motors", "Hino", "Isuzu", "Kamaz","Lohia","Mahaindra","Man", "Piaggio", "Scania", "Sml Isuzu","Tata","Volvo"});
        et_brand.setAdapter(adapter);

        et_title = (EditText) findViewById(R.id.et_title);
        et_type = (EditText) findViewById(R.id.et_type);
        sp_owner_hands = (Spinner) findViewById(R.id.sp_owner_hands);
        sp_insurance = (Spinner) findViewById(R.id.sp_insurance);
        // Owner_Hands is later sent as the selected item's text, so these strings are exactly the
        // values that go out.
        sp_owner_hands.setAdapter(new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, new String[]{"1", "2", "3", "4","5"}));
        sp_insurance.setAdapter(new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, new String[]{"NO", "YES"}));
        sp_insurance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives "NO". Any other position sends "OK", not the displayed "YES".
                Insurance = position == 0 ? "NO" : "OK";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Insurance = "NO";
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UrlList is static, so photos left over from an earlier instance of this screen are
        // dropped before this one starts.
        UrlList.clear();
        int THEME = AxesTrackApplication.getTheme(this);
        // The stored theme number indexes this array, so it must lie in 0 to 7. setTheme has to
        // run before setContentView, or the layout is inflated with the manifest theme.
        final int[] styles = {R.style.AppTheme_red, R.style.AppTheme_turquoise, R.style.AppTheme_green, R.style.AppTheme_blue, R.style.AppTheme_purple, R.style.AppTheme_dark, R.style.AppTheme_orange, R.style.AppTheme_grey};
        setTheme(styles[THEME]);
        setContentView(R.layout.activity_sell_products);
        toolbar = findViewById(R.id.toolbar);
        pbr = findViewById(R.id.pbr);
        toolbar.setTitle("Add Product");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialize must come before REinitialize, which writes into the views it finds.
        initialize();
        // A Buy_Post extra means edit mode. Without it the form stays blank and postid stays -1.
        Buy_Post post = (Buy_Post) getIntent().getSerializableExtra("Buy_Post");
        if (post != null) {
            LogUtils.debug("REinitialize","REinitialize");
            REinitialize(post);
        }else
        {
            LogUtils.debug("--------","--------------------------------------");
        }
    }

    /**
     * Finds the photo views and routes their clicks to onClick, prepares the upload progress
     * dialog and the cover-changed alert, then sets up the form fields and the submit handler on
     * AddImages.
     */
    private void initialize() {
        dialog = new ProgressDialog(SellProductsActivity.this);
        // Not cancelable, so the user cannot dismiss the wait while Submit_post is in flight. Its
        // callbacks and onBackPressed close it.
        dialog.setCancelable(false);
        dialog.setMessage("Please wait for data to Upload");
        iv_close_1 = (ImageView) findViewById(R.id.iv_close_1);
        iv_close_2 = (ImageView) findViewById(R.id.iv_close_2);
        iv_close_3 = (ImageView) findViewById(R.id.iv_close_3);
        iv_close_4 = (ImageView) findViewById(R.id.iv_close_4);
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        iv_3 = (ImageView) findViewById(R.id.iv_3);
        iv_4 = (ImageView) findViewById(R.id.iv_4);

        iv_close_1.setOnClickListener(this);
        iv_close_2.setOnClickListener(this);
        iv_close_3.setOnClickListener(this);
        iv_close_4.setOnClickListener(this);
        iv_1.setOnClickListener(this);
        iv_2.setOnClickListener(this);
        iv_3.setOnClickListener(this);
        iv_4.setOnClickListener(this);
        ad = new AlertDialog.Builder(this)
                .setMessage("Cover Image Is Changed")
                .create();
        AddInitial_TVs_and_ETs();
       AddImages = (TextView)findViewById(R.id.AddImages);


        // Validates the form. It submits only when nothing is missing; otherwise it shows a
        // numbered list of problems and puts an error on each empty required field.
        AddImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each missing value multiplies in its own prime; divisibility by that prime marks it as missing
                int[] checkDigits = new int[]{2,3,5,7,11,13,17,19,23,29,31,37};
                // Indexed like checkDigits, so only entries 3 to 10 are used. Each holds the field
                // to flag and stays null when that field is filled.
                EditText [] etchecker = new EditText[11];
                long value =1;
                // The first three checks cover the stored T-Commerce credentials, not form fields,
                // so they add a message but set no field error.
                if(Utility.getTheTCommerceUserId(getApplicationContext()).length()==0)
                {
                    value*= checkDigits[0];
                }
                if(Utility.getTheTCommerceUser(getApplicationContext()).length()==0)
                {
                    value*= checkDigits[1];
                }
                if(Utility.getTheTCommercePwd(getApplicationContext()).length()==0)
                {
                    value*= checkDigits[2];
                }
                if(et_title.getText().toString().length()==0)
                {
                    value*= checkDigits[3];
                    etchecker[3] = et_title;
                }
                if(et_brand.getText().toString().length()==0)
                {
                    value*= checkDigits[4];
                    etchecker[4] = et_brand;
                }
                if(et_Model_num.getText().toString().length()==0)
                {
                    value*= checkDigits[5];
                    etchecker[5] = et_Model_num;
                }
                if(et_modelYear.getText().toString().length()==0)
                {
                    value*= checkDigits[6];
                    etchecker[6] = et_modelYear;
                }
                if(et_kms.getText().toString().length()==0)
                {
                    value*= checkDigits[7];
                    etchecker[7] = et_kms;
                }
                if(et_price.getText().toString().length()==0)
                {
                    value*= checkDigits[8];
                    etchecker[8] = et_price;
                }
                if(et_details.getText().toString().length()==0)
                {
                    value*= checkDigits[9];
                    etchecker[9] = et_details;
                }
                if(et_location.getText().toString().length()==0)
                {
                    value*= checkDigits[10];
                    etchecker[10] = et_location;
                }
                // Average is optional. An empty field is filled with -1 here, before the outcome
                // of validation is known, so -1 is the value that gets sent.
                if(et_average.getText().toString().length()==0)
                {
                    et_average.setText("-1");
                }

                String errorString ="";
                int count = 0;
                // Index i is reported exactly when its prime divides value. For i from 3 to 10,
                // etchecker[i] is non-null in those cases, because both were set in the same if
                // block.
                for(int i=0;i<12;i++)
                {
                    switch (i){
                        case 0:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". T-Commerce User ID does not exist \n";
                            }
                            break;
                        case 1:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". T-Commerce User Name does not exist \n";
                            }
                            break;
                        case 2:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". T-Commerce Pwd does not exist \n";
                            }
                            break;
                        case 3:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please enter Title \n";
                                etchecker[i].setError("Enter Title");
                            }
                            break;
                        case 4:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please enter Brand \n";
                                etchecker[i].setError("Enter Brand");
                            }
                            break;
                        case 5:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please enter Model Number \n";
                                etchecker[i].setError("Enter Model Number");
                            }
                            break;
                        case 6:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please enter Model Year \n";
                                etchecker[i].setError("Enter Model Year");
                            }
                            break;
                        case 7:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please enter No of Kms done \n";
                                etchecker[i].setError("Enter KMs done");
                            }
                            break;
                        case 8:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please mention Price\n";
                                etchecker[i].setError("Enter Price");
                            }
                            break;
                        case 9:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please mention Details \n";
                                etchecker[i].setError("Enter Details");
                            }
                            break;
                        case 10:
                            if(value%checkDigits[i]==0)
                            {
                                count++;
                                errorString+=count+". Please mention Location \n";
                                etchecker[i].setError("Enter Location");
                            }
                            break;
                    }
                }
                // count is the number of reported problems, so zero means every check passed.
                if(count==0)
                {
                    Submit_post();
                }else
                {
                    Toast toast = Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Opens a picker for any image. The request code, from 1111 for slot 0 up to 4444 for slot 3,
     * comes back to onActivityResult and tells it which slot the chosen image fills.
     */
    private void OpenImageGallery(int codepost) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(
                Intent.createChooser(intent, "Select File"),
                codepost);
    }

    /**
     * Puts a picked image into its slot, refusing files over 1500 KB. The size is file.length() /
     * 1024 in whole kilobytes, so a 1,536,000-byte file is 1500 KB and accepted, while 2,097,152
     * bytes is 2048 KB and rejected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and is ignored, leaving the slot as it
        // was.
        if (resultCode == RESULT_OK) {
            String path = Utility.getTheAbsolutePath(getApplicationContext(), data.getData());
            File file = new File(path);
            int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
            if(file_size<=1500){
                // Filling slot n shows slot n+1's view and moves the close icon from slot n-1 to
                // slot n. Only the last filled slot can therefore be removed, which keeps the
                // filled slots running on from 0.
                switch (requestCode) {
                    case 1111:
                        LogUtils.debug("url",""+Utility.getTheAbsolutePath(getApplicationContext(), data.getData()));
                        // Id -1 marks a local file that has no server id yet.
                        UrlList.put(0, new Images(-1, Utility.getTheAbsolutePath(getApplicationContext(), data.getData())));
                        iv_1.setVisibility(View.VISIBLE);
                        Picasso.get().load(data.getData()).into(iv_1);
                        iv_2.setVisibility(View.VISIBLE);
                        iv_close_1.setVisibility(View.VISIBLE);
                        break;
                    case 2222:
                        UrlList.put(1, new Images(-1, Utility.getTheAbsolutePath(getApplicationContext(), data.getData())));
                        Picasso.get().load(data.getData()).into(iv_2);
                        iv_close_1.setVisibility(View.GONE);
                        iv_3.setVisibility(View.VISIBLE);
                        iv_close_2.setVisibility(View.VISIBLE);
                        break;
                    case 3333:
                        UrlList.put(2, new Images(-1, Utility.getTheAbsolutePath(getApplicationContext(), data.getData())));
                        Picasso.get().load(data.getData()).into(iv_3);
                        iv_close_2.setVisibility(View.GONE);
                        iv_4.setVisibility(View.VISIBLE);
                        iv_close_3.setVisibility(View.VISIBLE);
                        break;
                    case 4444:
                        UrlList.put(3, new Images(-1, Utility.getTheAbsolutePath(getApplicationContext(), data.getData())));
                        Picasso.get().load(data.getData()).into(iv_4);
                        iv_close_3.setVisibility(View.GONE);
                        iv_close_4.setVisibility(View.VISIBLE);
                        break;
                }
            }else
            {
                // Dividing the kilobytes by 1024 as a float gives megabytes for the message: 2048
                // KB shows as 2.0 Mb and 1600 KB as 1.5625 Mb.
                Toast.makeText(this, "File size is "+((float)file_size/1024)+ " Mb. It should be Less than 1.5 Mb", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A photo view either picks a new image or, when its slot holds a server URL, offers to make
     * that image the cover. A close icon clears the last slot: a local image is dropped at once, a
     * server image only after confirmation and a delete request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                // A slot counts as uploaded when its URL contains the API path or the storage
                // path. Otherwise the tap re-opens the picker, and the chosen file replaces
                // whatever the slot held.
                if ((UrlList.get(0) != null && (UrlList.get(0).Url.contains(Axestrack.Url_Path) || UrlList.get(0).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files")))) {
                    new AlertDialog.Builder(this).setTitle("Set Caption Image").setMessage("Are You want to Set This Image as Caption Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SetMain_Image(UrlList.get(0).id);
                        }
                    }).setNegativeButton("No", null).show();

                } else {
                    OpenImageGallery(1111);
                }
                break;
            case R.id.iv_2:
                if (UrlList.get(1) != null && (UrlList.get(1).Url.contains(Axestrack.Url_Path) || UrlList.get(1).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files"))) {
                    new AlertDialog.Builder(this).setTitle("Set Caption Image").setMessage("Are You want to Set This Image as Caption Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SetMain_Image(UrlList.get(1).id);
                        }
                    }).setNegativeButton("No", null).show();
                } else {
                    OpenImageGallery(2222);
                }
                break;
            case R.id.iv_3:
                if (UrlList.get(2) != null && (UrlList.get(2).Url.contains(Axestrack.Url_Path) || UrlList.get(2).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files"))) {
                    new AlertDialog.Builder(this).setTitle("Set Caption Image").setMessage("Are You want to Set This Image as Caption Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SetMain_Image(UrlList.get(2).id);
                        }
                    }).setNegativeButton("No", null).show();
                } else {
                    OpenImageGallery(3333);
                }
                break;
            case R.id.iv_4:
                if (UrlList.get(3) != null && (UrlList.get(3).Url.contains(Axestrack.Url_Path) || UrlList.get(3).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files"))) {
                    new AlertDialog.Builder(this).setTitle("Set Caption Image").setMessage("Are You want to Set This Image as Caption Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SetMain_Image(UrlList.get(3).id);
                        }
                    }).setNegativeButton("No", null).show();
                } else {
                    OpenImageGallery(4444);
                }
                break;
            case R.id.iv_close_1:
                // Reverses what filling slot 0 did: it removes the entry, hides this icon and slot
                // 1's view, and restores the add placeholder.
                if (!UrlList.get(0).Url.contains(Axestrack.Url_Path) && !UrlList.get(0).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files")) {
                    UrlList.delete(0);
                    iv_close_1.setVisibility(View.GONE);
                    iv_2.setVisibility(View.INVISIBLE);
                    Picasso.get().load(R.drawable.add_image).into(iv_1);
                } else {
                    // The local slot is cleared right after Delete_Images is queued, without
                    // waiting for the server's answer.
                    new AlertDialog.Builder(this).setTitle("Delete Image").setMessage("Are You sure You want to Delete This Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete_Images(UrlList.get(0).id);
                            UrlList.delete(0);
                            iv_close_1.setVisibility(View.GONE);
                            iv_2.setVisibility(View.INVISIBLE);
                            Picasso.get().load(R.drawable.add_image).into(iv_1);
                        }
                    }).setNegativeButton("No", null).show();
                }
                break;
            case R.id.iv_close_2:
                if (!UrlList.get(1).Url.contains(Axestrack.Url_Path) && !UrlList.get(1).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files")) {
                    UrlList.delete(1);
                    // Removing slot 1 hands the close icon back to slot 0, so the user can keep
                    // removing from the end.
                    iv_close_1.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.add_image).into(iv_2);
                    iv_3.setVisibility(View.INVISIBLE);
                    iv_close_2.setVisibility(View.GONE);
                } else {
                    new AlertDialog.Builder(this).setTitle("Delete Image").setMessage("Are You sure You want to Delete This Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete_Images(UrlList.get(1).id);
                            UrlList.delete(1);
                            iv_close_1.setVisibility(View.VISIBLE);
                            Picasso.get().load(R.drawable.add_image).into(iv_2);
                            iv_3.setVisibility(View.INVISIBLE);
                            iv_close_2.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("No", null).show();
                }
                break;
            case R.id.iv_close_3:
                if (!UrlList.get(2).Url.contains(Axestrack.Url_Path) && !UrlList.get(2).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files")) {
                    UrlList.delete(2);
                    iv_4.setVisibility(View.INVISIBLE);
                    iv_close_2.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.add_image).into(iv_3);
                    iv_close_3.setVisibility(View.GONE);

                } else {
                    new AlertDialog.Builder(this).setTitle("Delete Image").setMessage("Are You sure You want to Delete This Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete_Images(UrlList.get(2).id);
                            UrlList.delete(2);
                            iv_4.setVisibility(View.INVISIBLE);
                            iv_close_2.setVisibility(View.VISIBLE);
                            Picasso.get().load(R.drawable.add_image).into(iv_3);
                            iv_close_3.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("No", null).show();
                }
                break;
            case R.id.iv_close_4:
                // Slot 3 has no later view to hide, so removing it only clears the entry and hands
                // the close icon back to slot 2.
                if (!UrlList.get(3).Url.contains(Axestrack.Url_Path) && !UrlList.get(3).Url.contains("https://"+AWS_ImageUpload.Path+"/o1files")) {
                    UrlList.delete(3);
                    iv_close_3.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.add_image).into(iv_4);
                    iv_close_4.setVisibility(View.GONE);
                } else {
                    new AlertDialog.Builder(this).setTitle("Delete Image").setMessage("Are You sure You want to Delete This Image?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Delete_Images(UrlList.get(3).id);
                            UrlList.delete(3);
                            iv_close_3.setVisibility(View.VISIBLE);
                            Picasso.get().load(R.drawable.add_image).into(iv_4);
                            iv_close_4.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("No", null).show();
                }
                break;
        }
    }

    /**
     * Asks the server to make ImageID the post's cover, passing the credentials and ids as query
     * parameters. On success it shows the cover-changed alert and closes the screen after 2000 ms.
     * With no connection it shows the TapToRetry fragment instead.
     */
    public void SetMain_Image(final int ImageID){
        LogUtils.debug("Work","started");
        if(Utility.isConnectedToInternet(this)){
            pbr.setVisibility(View.VISIBLE);
            String URL = Axestrack.Url_Path + "axestrack/tcommerce/" +
                    "tcomsetmainimage?usr="+ Uri.encode(Utility.getTheTCommerceUser(this))+"&pwd="+Uri.encode(Utility.getTheTCommercePwd(this))+"&title=&tUserId="+Utility.getTheTCommerceUserId(this)+"&postId="+postid+"&imageId="+ImageID;

            StringRequest serverRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            pbr.setVisibility(View.GONE);
                            ad.show();
                            // The delay gives the user time to read the alert before finish closes
                            // the activity.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },2000);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(SellProductsActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            // Allows a 90-second timeout per attempt, with Volley's default retry count and
            // backoff multiplier.
            serverRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AxesTrackApplication.getInstance(SellProductsActivity.this).addToRequestQueue(serverRequest,TAG);
        }
        else{
            pbr.setVisibility(View.GONE);
            // With no connection, TapToRetry replaces container_body and is pushed onto the back
            // stack, so Back returns to the form.
            Fragment fragment = new TapToRetry();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Queues a request to remove ImageID from post postid. The success callback does nothing, so
     * callers update the slots themselves; only an error is reported, as a toast.
     */
    public void Delete_Images(int ImageID){
        LogUtils.debug("Work","started");
        if(Utility.isConnectedToInternet(this)){
            String URL = Axestrack.Url_Path + "axestrack/tcommerce/" +
                    "v1tcomfiledelete/?usr="+ Uri.encode(Utility.getTheTCommerceUser(this))+"&pwd="+Uri.encode(Utility.getTheTCommercePwd(this))+"&tUserId="+Utility.getTheTCommerceUserId(this)+"&postId="+postid+"&imageId="+ImageID;

            StringRequest serverRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(SellProductsActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            serverRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AxesTrackApplication.getInstance(SellProductsActivity.this).addToRequestQueue(serverRequest,TAG);
        }
        else{
            Fragment fragment = new TapToRetry();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus.
     */
    private void HideTheKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads the photos of post PostID and fills the slots in response order through
     * setImagesAgain. It expects a JSON array of objects with imgPath and imgID. Each path has
     * every "~" removed and is then appended to Axestrack.Url_Path, so "~/a.jpg" becomes Url_Path
     * + "/a.jpg".
     */
    public void Get_Images(int PostID){
        LogUtils.debug("Work","started - pbr visible");
        if(Utility.isConnectedToInternet(this)){
            pbr.setVisibility(View.VISIBLE);
            String URL = Axestrack.Url_Path + "axestrack/tcommerce/" +
                    "v1tcomgetrespectivepostimages?usr="+ Uri.encode(Utility.getTheTCommerceUser(this))+"&pwd="+Uri.encode(Utility.getTheTCommercePwd(this))+"&tUserId="+Utility.getTheTCommerceUserId(this)+"&postId="+PostID;

            StringRequest serverRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            LogUtils.debug("Work","started - pbr GONE");
                            pbr.setVisibility(View.GONE);
                            // The submit button that REinitialize disabled comes back before
                            // parsing, so it returns even when the JSON is malformed.
                            AddImages.setClickable(true);
                            AddImages.setVisibility(View.VISIBLE);
                            try {
                                JSONArray jsonArray = new JSONArray(response.toString());
                                JSONObject object= null;
                                for(int i=0;i<jsonArray.length();i++) {
                                    object = jsonArray.getJSONObject(i);
                                    String UrlXyz = object.getString("imgPath");
                                    int id = object.getInt("imgID");
                                    UrlXyz = UrlXyz.replace("~","");

                                    setImagesAgain(i, id, Axestrack.Url_Path+UrlXyz );
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pbr.setVisibility(View.GONE);
                            Toast.makeText(SellProductsActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();

                        }
                    }
            );
            serverRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AxesTrackApplication.getInstance(SellProductsActivity.this).addToRequestQueue(serverRequest,TAG);
        }
        else{
            Fragment fragment = new TapToRetry();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Makes the same view changes as onActivityResult does for slot i, but stores the server id
     * and loads the URL scaled to 90x90. Only indices 0 to 3 have a case, so a fifth or later
     * server image is ignored.
     */
    private void setImagesAgain(int i, int id, String ULR) {
        switch (i)
        {
            case 0:
                LogUtils.debug("url",""+ULR);
                UrlList.put(0, new Images(id, ULR));
                iv_1.setVisibility(View.VISIBLE);
                Picasso.get().load(ULR).resize(90,90).into(iv_1);
                iv_2.setVisibility(View.VISIBLE);
                iv_close_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                UrlList.put(1, new Images(id, ULR));
                Picasso.get().load(ULR).resize(90,90).into(iv_2);
                iv_close_1.setVisibility(View.GONE);
                iv_3.setVisibility(View.VISIBLE);
                iv_close_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                UrlList.put(2, new Images(id, ULR));
                Picasso.get().load(ULR).resize(90,90).into(iv_3);
                iv_close_2.setVisibility(View.GONE);
                iv_4.setVisibility(View.VISIBLE);
                iv_close_3.setVisibility(View.VISIBLE);
                break;
            case 3:
                UrlList.put(3, new Images(id, ULR));
                Picasso.get().load(ULR).resize(90,90).into(iv_4);
                iv_close_3.setVisibility(View.GONE);
                iv_close_4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends the form as POST parameters. postid is -1 for a new listing or the loaded post's id
     * when editing. The response's first object carries IdVal and Msg: a positive IdVal starts the
     * photo uploads at slot 0, otherwise Msg is shown. With no connection TapToRetry is shown
     * instead.
     */
    public void Submit_post()
    {
        LogUtils.debug("Work","started");
        if(Utility.isConnectedToInternet(this))
        {
            String URL = Axestrack.Url_Path + "axestrack/tcommerce/" +
                    "uploadv1thepost";
            // The dialog is shown before the request is queued, and both callbacks cancel it.
            dialog.show();
            StringRequest serverRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is closed before parsing, so it does not stay up when the
                            // response cannot be read.
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONArray(response.toString());
                                LogUtils.debug("hello json array",jsonArray.toString()+"");
                                // Only the first element of the array is read.
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);

                                gPostID = jsonObject2.getString("IdVal");
                                String msg = jsonObject2.getString("Msg");
                                // Example: IdVal "57" starts uploading slot 0 to post 57, while
                                // "0" or "-1" shows Msg and leaves the form open for another try.
                                if (Integer.parseInt(gPostID) > 0) {
                                    UploadImagesInSequenc(0);
                                }
                                else {
                                    Toast.makeText(SellProductsActivity.this, ""+msg, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            Toast.makeText(SellProductsActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    try {
                        params.put("tId", Utility.getTheTCommerceUserId(getApplicationContext()));
                        params.put("title", URLEncoder.encode(et_title.getText().toString().trim(), "UTF-8"));
                        params.put("type", URLEncoder.encode(et_type.getText().toString().trim(), "UTF-8"));
                        params.put("brand", URLEncoder.encode(et_brand.getText().toString().trim(), "UTF-8"));
                        params.put("modle", URLEncoder.encode(et_Model_num.getText().toString().trim(), "UTF-8"));
                        params.put("modleyear", URLEncoder.encode(et_modelYear.getText().toString().trim(), "UTF-8"));
                        params.put("kms", URLEncoder.encode(et_kms.getText().toString().trim(), "UTF-8"));
                        params.put("bodystyle", URLEncoder.encode(et_body_style.getText().toString().trim(), "UTF-8"));
                        params.put("average", URLEncoder.encode(et_average.getText().toString().trim(), "UTF-8"));
                        params.put("Condition", URLEncoder.encode(et_conditions.getText().toString().trim(), "UTF-8"));
                        params.put("Location", URLEncoder.encode(et_location.getText().toString().trim(), "UTF-8"));
                        params.put("Fitness", URLEncoder.encode(et_fitness.getText().toString().trim(), "UTF-8"));
                        params.put("Insurance",  Insurance);
                        params.put("postID", ""+postid);
                        params.put("Owner_Hands",  sp_owner_hands.getSelectedItem().toString());
                        params.put("Details",  URLEncoder.encode(et_details.getText().toString().trim(), "UTF-8"));
                        params.put("price", URLEncoder.encode(et_price.getText().toString().trim(), "UTF-8"));
                        params.put("imgPath", URLEncoder.encode(mainImagePath, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("param",String.valueOf(params));
                    return params;
                }
            };

            AxesTrackApplication.getInstance(SellProductsActivity.this).addToRequestQueue(serverRequest, TAG);
        }
        else{
            Fragment fragment = new TapToRetry();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Uploads slot i, and its completion callback moves on to slot i+1 if that slot is filled, or
     * finishes the activity. The chain stops at the first empty slot after i. With three photos it
     * uploads slots 0, 1 and 2, then finishes when slot 3 is empty. After slot 3 it reads index 4,
     * which nothing sets, so it finishes there.
     */
    private void UploadImagesInSequenc(final int i) {
        SendTheImageToServer sendTheImageToServer = null;

        if(UrlList.get(i)!=null){
            // Each upload carries the post id from Submit_post, the slot's name from ImageName,
            // the slot's path or URL, and its id as text, which is "-1" for gallery images.
            sendTheImageToServer = new SendTheImageToServer(this,gPostID,ImageName[i],UrlList.get(i).Url,UrlList.get(i).id+"") {
                @Override
                public void DoSomeThingWhenPicUploads(Boolean status) {
                    // The next upload starts whatever status reports, so one failed photo does not
                    // stop the rest.
                    if(UrlList.get(i+1)!=null)
                    {
                        UploadImagesInSequenc(i+1);
                    }else
                    {
                        finish();
                    }
                }
            };
        }
        if(sendTheImageToServer!=null){
            sendTheImageToServer.ShootTheMessage();
        }
    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle("Response from Servers").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * After the default back handling, it also closes the upload dialog if it is showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(dialog.isShowing()){
            dialog.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like Back, including closing the upload dialog.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

}
