/*
 * Shows a screen titled "Open Source Licences" whose WebView loads a page bundled in the app's
 * assets; the toolbar's back arrow closes the screen.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.R;

/**
 * The open source libraries the app uses and their licences, from the bundled page
 * assets/open_source_licences.html.
 */
public class LicenceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Open Source Licences");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webview = findViewById(R.id.webview);
        webview.loadUrl("file:///android_asset/open_source_licences.html");
    }
}
