/*
 * Shows the image at the stored popup URL with Picasso and then clears the stored URL; the close
 * button finishes the screen.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.squareup.picasso.Picasso;

public class PopupActivity extends AppCompatActivity {
    ImageView imageid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        imageid = findViewById(R.id.imageid);
        // Picasso shows the loading drawable while fetching and the no-image drawable if the load
        // fails.
        Picasso.get().load(""+ Utility.GetPopUpURL(getApplicationContext())).placeholder(R.drawable.loading_your_image).error(R.drawable.noimage).into(imageid);
        // The stored URL is cleared right after the load starts, so it is not read again for a
        // later popup.
        Utility.SetPopUpURL("",getApplicationContext());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
