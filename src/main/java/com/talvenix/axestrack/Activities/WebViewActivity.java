/*
 * Shows a web page whose URL and heading come from the launching intent's "link" and "title"
 * extras, with JavaScript enabled. WebClient keeps every followed link inside the same WebView and
 * swaps the page for a progress bar while a page loads. Leaving through back stops and destroys
 * the WebView first.
 */
package com.talvenix.axestrack.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.R;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_vew);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        String url=getIntent().getStringExtra("link");

        TextView txtTitle=findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("title"));
        webView=(WebView)findViewById(R.id.webview);
        progressBar=findViewById(R.id.progressBar);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);


        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollBarSize(0);
        webView.setBackgroundColor(1 << 7);
        webView.setWebViewClient(new WebClient());





    }
    /**
     * Despite its name, this shows the page and hides the progress bar. It runs when a page
     * finishes loading.
     */
    private void inVisible() {

            webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


    }

    /**
     * Hides the page and shows the progress bar. It runs at the start of each page load.
     */
    private void visible() {
            webView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);


    }

    @Override
    public void onBackPressed() {
        // The WebView is stopped and destroyed before super finishes the activity. It must not be
        // used after destroy.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        super.onBackPressed();
    }

    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app. A null URL is swallowed.
            if (url != null) {
                webView.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            visible();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            inVisible();
        }
    }
}
