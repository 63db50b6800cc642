/*
 * Shows one image whose address comes from the "imageUrl" extra, loaded with Picasso. The progress
 * bar is hidden whether the load succeeds or fails. The toolbar's navigation icon acts as back. In
 * onCreate, getIds must run first because the toolbar setup and the image load both use the views
 * it finds.
 */
package com.talvenix.axestrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageViewActivity extends AppCompatActivity {
    private ImageView image;
    private ProgressBar pb;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvenix.axestrack.R.layout.activity_image_view);

        getIds();
        setupToolBar();
        getDataFromIntent();
    }

    private void getIds() {
        image = findViewById(com.talvenix.axestrack.R.id.imageView);
        pb = findViewById(com.talvenix.axestrack.R.id.pb);
        toolbar = findViewById(com.talvenix.axestrack.R.id.toolbar);
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The progress bar is hidden in both callbacks, so a failed load still removes the spinner and
     * shows whatever the ImageView already holds.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String imageUrl = intent.getStringExtra("imageUrl");
            Picasso.get()
                    .load(imageUrl)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            pb.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
