/*
 * Shows a full-screen swipeable gallery of the images listed in the "data" extra, a JSON array of
 * Imp_post. The list is reversed, so the last entry becomes the first page. The pager adapter
 * builds one ScreenSlidePageFragment per entry from its imgPath. Each page loads its image with
 * Picasso, trying the local cache first and then the network. A CircleIndicator follows the pager
 * position, and the close button finishes the activity.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.Imp_post;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ImageActivity extends AppCompatActivity {

    private ScreenSlidePagerAdapter mPagerAdapter;


    private ViewPager mPager;


    private ArrayList<Imp_post> imgList;

    private CircleIndicator indicator;

    private ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);
        String data = getIntent().getStringExtra("data");


        Gson gson = new Gson();

        Type listType = new TypeToken<List<Imp_post>>() {
        }.getType();

        // data must hold a JSON array. For example, entries [a, b, c] are shown in the order c, b,
        // a.
        imgList = gson.fromJson(data.toString(), listType);
        Collections.reverse(imgList);


        close = findViewById(R.id.close);
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);

        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(),imgList);
        mPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // reloaded while swiping.
        mPager.setOffscreenPageLimit(3);

        indicator.setViewPager(mPager);




        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }



    /**
     * Because it is state based, pages outside the retained range can be destroyed and rebuilt
     * from their arguments. The page count always equals the list size.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Imp_post> imgList;
        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Imp_post> imgList) {
            super(fm);
            this.imgList = imgList;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new page fragment for each requested position, passing only that entry's
            // imgPath.
            return ScreenSlidePageFragment.newInstance(imgList.get(position).imgPath);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }


    }



    /**
     * Static with a public no-argument constructor so the framework can recreate it. The URL
     * travels in the arguments Bundle, so it survives that recreation.
     */
    public static class ScreenSlidePageFragment extends Fragment {

        private static final String ARG_PARAM1 = "ScreenSlidePageFragment";


        private String mParam1;


        public ScreenSlidePageFragment() {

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
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
            }
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = (ViewGroup) inflater.inflate(R.layout.img_card2, container, false);
            ImageView iv = view.findViewById(R.id.sp_iv);
            ProgressBar pbr = view.findViewById(R.id.pbr);

            // With no URL, nothing is loaded and the progress bar stays visible.
            if (mParam1 != null) {
                LogUtils.debug("Img Url", mParam1 + "");

                // try the cached copy first, fall back to the network
                Picasso.get()
                        .load(mParam1)
                        .placeholder(R.drawable.loading_your_image)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .error(R.drawable.unable_loading)
                        .into(iv, new Callback() {
                            @Override
                            public void onSuccess() {
                                pbr.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(mParam1)
                                        .placeholder(R.drawable.loading_your_image)
                                        .into(iv, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                pbr.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });
                            }
                        });
                iv.requestLayout();
            }
            return view;
        }
    }
}
