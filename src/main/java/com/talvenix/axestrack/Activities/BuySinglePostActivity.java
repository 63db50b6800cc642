/*
 * Shows one truck listing passed in through the launching Intent as a serialized Buy_Post: its
 * title, price, location and details, a grid of ten spec rows, and an image pager. The pager first
 * shows only the listing's main image. A GET request then fetches the full image list and replaces
 * it, and the raw reply is kept in a static field so a tapped page can hand it to ImageActivity.
 * The like and interested controls both send a request that adds the listing to the user's
 * wishlist or removes it, and update bp.wishFlg and the view when it succeeds. In edit mode the
 * like control opens SellProductsActivity instead, and the share button captures the window as a
 * JPEG and offers it through a chooser.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.ItemDetails;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.Buy_Post;
import com.talvenix.axestrack.Vo.Imp_post;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuySinglePostActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private Buy_Post bp;
    private GridView gv;
    private String name;
    private ImageView like;
    private TextView productDetails;
    private TextView productLoc;
    private TextView productPrice;
    private TextView producttitle;
    private RecyclerView rc;

    private CircleIndicator indicator;
    private TextView interested;
    private FloatingActionButton share;
    /**
     * These two values serve both as the isRemove parameter of the wishlist request and as the new
     * bp.wishFlg after a successful reply, so a flag of 1 means the listing is on the wishlist.
     */
    int ADD_TO_WISHLIST = 1;
    int REMOVE_FROM_WISHLIST = 0;
    /**
     * Read from the "CheckToEdit" Intent extra, false when absent; when true the like control
     * edits the listing instead of toggling the wishlist.
     */
    private boolean CheckToEdit = false;
    private ArrayList<Imp_post> imgList;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private ViewPager mPager;

    /**
     * Static so the static nested ScreenSlidePageFragment can read it without an activity
     * reference; it stays null until the first image-list response arrives.
     */
    public static String responseString;

    private TextView wishFlagTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Indexed by the stored theme value, so the order of these styles must match the indices
        // AxesTrackApplication.getTheme returns; setTheme has to run before setContentView to take
        // effect.
        final int a[] = {R.style.AppTheme_red,
                R.style.AppTheme_turquoise,
                R.style.AppTheme_green,
                R.style.AppTheme_blue,
                R.style.AppTheme_purple,
                R.style.AppTheme_dark,
                R.style.AppTheme_orange,
                R.style.AppTheme_grey
        };
        int theme = AxesTrackApplication.getTheme(this);
        setTheme(a[theme]);
        setContentView(R.layout.activity_buy_single_post);
        // The "Buy_Post" extra is required; the lines below read its fields directly.
        bp = (Buy_Post) getIntent().getSerializableExtra("Buy_Post");
        LogUtils.debug("wishFlag", "" + bp.wishFlg);
        CheckToEdit = getIntent().getBooleanExtra("CheckToEdit", false);
        gv = (GridView) findViewById(R.id.gv);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Plus signs in the title become spaces, e.g. "Tata+Ace" shows as "Tata Ace"; the details
        // text below gets the same treatment.
        name = bp.title.replace("+"," ");
        toolbar.setTitle(""+name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        like = (ImageView) findViewById(R.id.like);
        if (CheckToEdit) {
            like.setImageResource(R.drawable.ic_edit_black_24dp);
        }
        producttitle = (TextView) findViewById(R.id.brandNTitle);
        productPrice = (TextView) findViewById(R.id.price);
        productLoc = (TextView) findViewById(R.id.location);
        productDetails = (TextView) findViewById(R.id.details);
        wishFlagTv = (TextView) findViewById(R.id.wishFlagTv);
        producttitle.setText(bp.brand + " " + name + "( Model year "
                + bp.modelYear + " )");
        productPrice.setText("Rs. " + bp.price);
        productLoc.setText("" + bp.location);
        productDetails.setText("" + bp.details.replace("+", " "));

        // The data, title and img arrays are parallel: entry i of each forms one grid row, so a
        // row added or removed must change all three at the same index.
        String[] data = {"" + bp.noOfKMs,
                "" + bp.modelYear,
                bp.modle,
                "" + bp.typeOfTruck,
                bp.body + "",
                bp.average + " Kmpl",
                "" + bp.cond,
                "" + bp.fitness,
                "" + bp.insurance,
                "" + bp.owners,};

        String[] title = {"Kms",
                "Model Year",
                "Model",
                "Type Of truck",
                "Body",
                "Average",
                "Condition",
                "Fitness",
                "Insurance",
                "Owners",};

        int[] img = {
                R.drawable.kms,
                R.drawable.ic_insert_invitation_black_24dp,
                R.drawable.model,
                R.drawable.ic_local_shipping_black_24dp1,
                R.drawable.body,
                R.drawable.average,
                R.drawable.ic_content_paste_black_24dp,
                R.drawable.fitness,
                R.drawable.insurance2,
                R.drawable.ic_person_black_24dp
        };

        // The banner is visible only for a flag of exactly 1; any other value hides it.
        if (bp.wishFlg == 1) {
            wishFlagTv.setVisibility(View.VISIBLE);
        } else {
            wishFlagTv.setVisibility(View.GONE);
        }

        LayoutInflater inflater = getLayoutInflater();

        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);


        interested = (TextView) findViewById(R.id.interested);
        share = (FloatingActionButton) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takeScreenshot();
            }
        });

        // The action follows the current flag: 0 asks to add (1), anything else asks to remove
        // (0). The dialog has only a "Yes" button, so dismissing it sends nothing.
        interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int check;
                if (bp.wishFlg == 0) {
                    check = ADD_TO_WISHLIST;
                } else {
                    check = REMOVE_FROM_WISHLIST;
                }
                String text = "UnSubscribe from product";
                if (bp.wishFlg == 0) {
                    text = "Are You Intrested ? We'll get Back to you.";
                }
                // The dialog listener captures this final copy of the chosen action.
                final int finalCheck = check;

                new AlertDialog.Builder(BuySinglePostActivity.this)
                        .setMessage(text)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                GetAddToWishLIstByVolley(finalCheck);
                            }
                        }).show();
            }
        });

        // Seeds the pager with a single entry built from the listing's own image path, so a
        // picture shows before the full image list is fetched.
        ArrayList<Imp_post> imlist = new ArrayList<>();

        imlist.add(new Imp_post(0, bp.postId, bp.imgPath, "", ""));

        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), imlist);
        mPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mPager);

        // ItemDetails receives the three parallel arrays and draws one details_row per index into
        // the grid.
        ItemDetails adapter = new ItemDetails(this,
                R.layout.details_row,
                title,
                data,
                img);
        gv.setAdapter(adapter);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int check;
                // In edit mode the tap asks for confirmation and then opens SellProductsActivity
                // with the same Buy_Post; no wishlist request is sent.
                if (CheckToEdit) {
                    new AlertDialog.Builder(BuySinglePostActivity.this)
                            .setTitle("Edit")
                            .setMessage("Do You Want To Edit this Product")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent in = new Intent(BuySinglePostActivity.this, SellProductsActivity.class);
                                    in.putExtra("Buy_Post", bp);
                                    startActivity(in);
                                }
                            })
                            .setNegativeButton("No", null).show();

                } else {
                    // Same choice and dialog as the interested button, so both controls end in
                    // GetAddToWishLIstByVolley with the same value for a given flag.
                    if (bp.wishFlg == 0) {
                        check = ADD_TO_WISHLIST;
                    } else {
                        check = REMOVE_FROM_WISHLIST;
                    }
                    String text = "UnSubscribe from product";
                    if (bp.wishFlg == 0)
                        text = "Are You Intrested ? We'll get Back to you.";
                    final int finalCheck = check;
                    new AlertDialog.Builder(BuySinglePostActivity.this)
                            .setMessage(text)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    GetAddToWishLIstByVolley(finalCheck);
                                }
                            }).show();
                }
            }
        });

        // A failure while styling the controls is only logged, so the screen still opens with the
        // image request started below.
        try {
            setupDetails(bp);
        } catch (Exception e) {
            LogUtils.debug("HEllo", e.getMessage());
        }

        // Runs after the seed adapter is in place; its response swaps in a new adapter with all
        // images.
        GetAllImagesByVolley();


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    /**
     * Sets the initial look of the interested and like controls from bp.wishFlg: 1 gives the
     * "UnIntrested" style, anything else the "Intrested" style. In edit mode the interested button
     * is hidden and like keeps the edit icon. The success branch of GetAddToWishLIstByVolley uses
     * the same resources and should stay in step with this.
     */
    private void setupDetails(Buy_Post bp) {
        try {
            LogUtils.debug("number ", "" + bp.wishFlg);
            if (bp != null) {
                if (!CheckToEdit) {
                    utils.AnimIco(interested, this);
                    utils.AnimIco(like, this);
                    if (bp.wishFlg == 1) {  //single preferance based change view
                        interested.setText("UnIntrested");
                        interested.setBackgroundResource(R.drawable.button_otp2);
                        // Clears the background resource and then sets the heart drawable for the
                        // listed state.
                        like.setBackgroundResource(0);
                        like.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                    } else {
                        interested.setText("Intrested");
                        interested.setBackgroundResource(R.drawable.button_otp);
                        like.setBackgroundResource(0);
                        like.setBackgroundResource(R.drawable.w_wish);
                    }
                } else {
                    interested.setVisibility(View.GONE);
                    like.setImageResource(R.drawable.ic_edit_black_24dp);
                }

            }
        } catch (Exception e) {
            LogUtils.debug("hello Exception", e.getMessage());
        }
    }

    /**
     * Builds a GET URL from the stored credentials, user id and bp.postId and queues it. With no
     * connection nothing is sent and no message is shown, and an exception while building the
     * request is swallowed.
     */
    public void GetAllImagesByVolley() {
        if (Utility.isConnectedToInternet(this)) {
            try {
                String url = Axestrack.Url_Path + "axestrack/tcommerce/v1tcomgetrespectivepostimages?" +
                        "usr=" + Uri.encode(Utility.getTheTCommerceUser(this)) +
                        "&pwd=" + Uri.encode(Utility.getTheTCommercePwd(this)) +
                        "&tUserId=" + Utility.getTheTCommerceUserId(this)
                        + "&postId=" + bp.postId
                        ;

                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    // Kept before parsing, so the fragment's tap handler gets the
                                    // raw reply even if parsing below fails.
                                    responseString = response.toString();

                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<Imp_post>>() {
                                    }.getType();
                                    // Expects a JSON array of Imp_post objects. The list is
                                    // reversed, and a new adapter replaces the seed one; the
                                    // indicator is bound again so its dots match the new page
                                    // count. If parsing throws, the trace is printed and the seed
                                    // image stays.
                                    imgList = gson.fromJson(response.toString(), type);
                                    Collections.reverse(imgList);
                                    mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), imgList);
                                    mPager.setAdapter(mPagerAdapter);
                                    indicator.setViewPager(mPager);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(BuySinglePostActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                    }
                });
                // Sets a 90000 ms (90 second) initial timeout, with Volley's default retry count
                // and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        90000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Both requests in this activity are queued under the same "Home" tag.
                AxesTrackApplication.getInstance(this).addToRequestQueue(stringRequest, "Home");

            } catch (Exception e) {

            }
        }
    }


    /**
     * Sends check as the isRemove parameter along with the credentials and post id. The view is
     * changed only from the response handler, so a failed or offline call leaves bp.wishFlg and
     * the controls as they were.
     */
    public void GetAddToWishLIstByVolley(final int check) {
        if (Utility.isConnectedToInternet(this)) {
            try {
                String url = Axestrack.Url_Path + "axestrack/tcommerce/interested?" +
                        "usr=" + Uri.encode(Utility.getTheTCommerceUser(this)) +
                        "&pwd=" + Uri.encode(Utility.getTheTCommercePwd(this)) +
                        "&tUserId=" + Utility.getTheTCommerceUserId(this)
                        + "&postId=" + bp.postId
                        + "&isRemove=" + check
                        ;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {


                                    // The reply must be a JSON array whose first object has an
                                    // integer "wishID". An empty array or a missing key throws,
                                    // which is caught and printed with no change made.
                                    JSONArray jarray = new JSONArray(response.toString());
                                    JSONObject json_data = jarray.getJSONObject(0);
                                    LogUtils.debug("jarray ", "" + jarray.toString());
                                    LogUtils.debug("json ", "" + json_data.toString());
                                    LogUtils.debug("hello wishFlg", "" + json_data.getInt("wishID"));
                                    // A wishID of zero or more counts as success; a negative one
                                    // leaves the state untouched.
                                    if (json_data.getInt("wishID") >= 0) {
                                        // Storing the sent value flips the next tap. For example,
                                        // flag 0 sends 1; on success the flag becomes 1, so the
                                        // next tap sends 0.
                                        bp.wishFlg = check;

                                        utils.AnimIco(interested, BuySinglePostActivity.this);
                                        utils.AnimIco(like, BuySinglePostActivity.this);
                                        // Mirrors setupDetails and also shows or hides the
                                        // wishlist banner to match the new flag.
                                        if (check == 1) {
                                            interested.setText("UnIntrested");
                                            interested.setBackgroundResource(R.drawable.button_otp2);
                                            like.setBackgroundResource(0);
                                            like.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                                            wishFlagTv.setVisibility(View.VISIBLE);
                                        } else {
                                            interested.setText("Intrested");
                                            interested.setBackgroundResource(R.drawable.button_otp);
                                            like.setBackgroundResource(0);
                                            like.setBackgroundResource(R.drawable.w_wish);
                                            wishFlagTv.setVisibility(View.GONE);
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shown for any Volley failure, including a timeout after the retries
                        // above.
                        Toast.makeText(BuySinglePostActivity.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                    }
                });
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        90000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AxesTrackApplication.getInstance(this).addToRequestQueue(stringRequest, "Home");

            } catch (Exception e) {

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a text summary from the same ten fields the grid shows and attaches the given file as
     * a file Uri. It sends both with ACTION_SEND and a wildcard type, so the chooser lists any app
     * that accepts a share.
     */
    private void customchosser(File fileUri) {
        String share = "";
        String text = "Kms :" + bp.noOfKMs + "\nModel Year :" + bp.modelYear + "\nModel :" + bp.modle + "" +
                "\nType Of truck :" + bp.typeOfTruck + "\nBody :" + bp.body +
                "\nAverage :" + bp.average + "" +
                "\nCondition :" + bp.cond + "\nFitness :" + bp.fitness +
                "\nInsurance :" + bp.insurance + "\nOwners :" + bp.owners;
        share = text;
        Uri intentUri = Uri.fromFile(fileUri);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, intentUri);
        sharingIntent.setType("*/*");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "send"));
    }

    /**
     * Names the file from the Date's default string form and writes it to the root of external
     * storage. Any Throwable, including a failed write, is printed, and then no chooser opens.
     */
    private void takeScreenshot() {
        Date now = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

            // create bitmap screen capture
            View v1 = getWindow().getDecorView().getRootView();
            // The drawing cache must be on for getDrawingCache to return the rendered window.
            // createBitmap copies it so the bitmap stays usable after the cache is turned off on
            // the next line.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Written as JPEG at the maximum quality of 100; the stream is flushed and closed
            // before the file is handed to the share chooser.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            customchosser(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given image file in any app that handles ACTION_VIEW for image types.
     */
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Keeps the list it is given and makes one page per entry. getItem builds a fresh fragment
     * from that entry's imgPath, so replacing the whole adapter is how the activity changes the
     * pages.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Imp_post> imgList;

        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Imp_post> l) {
            super(fm);
            imgList = l;
        }

        @Override
        public Fragment getItem(int position) {
            return ScreenSlidePageFragment.newInstance(imgList.get(position).imgPath);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }
    }

    /**
     * Receives its image path through the arguments Bundle, so the path survives when the fragment
     * manager recreates the fragment.
     */
    public static class ScreenSlidePageFragment extends Fragment {
        private static final String ARG_PARAM1 = "ScreenSlidePageFragment";

        private String mParam1;

        public ScreenSlidePageFragment() {
            // Required empty public constructor
        }

        public static ScreenSlidePageFragment newInstance(String param1) {
            ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments mParam1 stays null and the image below is never loaded.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
            }
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View v = inflater.inflate(R.layout.img_card, container, false);
            ImageView image = (ImageView) v.findViewById(R.id.sp_iv);

            // Every page opens ImageActivity with the whole cached reply rather than its own path.
            // Before the image list arrives, a toast is shown instead.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (responseString != null) {
                        Intent in = new Intent(getActivity(), ImageActivity.class);
                        in.putExtra("data", responseString);
                        startActivity(in);
                    } else {
                        Toast.makeText(getActivity(), "All Images are not loaded yet\n Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            // Picasso shows the placeholder while loading and the noimage drawable on failure, and
            // fit() scales the download to the view's measured size.
            if (mParam1 != null) {
                Picasso.get()
                        .load(mParam1)
                        .placeholder(R.drawable.loading_your_image)
                        .error(R.drawable.noimage)
                        .fit()
                        .into(image);
            }

            return v;
        }
    }
}
