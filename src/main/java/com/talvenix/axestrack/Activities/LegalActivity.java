/*
 * Shows a legal and info screen whose page buttons each open WebViewActivity with a "link" and a
 * "title" extra, so a single web view screen serves the refund, terms, privacy and about pages.
 * The contact button hands off to AxesTrackApplication.ReachUs, and the back icon goes through the
 * normal back handling.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;

public class LegalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        // The back icon calls onBackPressed, so it behaves exactly like the system back key.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackPressed();
        });
        // Only the two string extras "link" and "title" travel with each intent, and this activity
        // keeps no record of which page was opened.
        findViewById(R.id.btnRefund).setOnClickListener(v ->
                startActivity(new Intent(LegalActivity.this, WebViewActivity.class)
                        .putExtra("link", "https://www.tracker.example/refund-policy/")
                        .putExtra("title","Cancellation/Refund"))
        );
        findViewById(R.id.btnTerms).setOnClickListener(v ->
                startActivity(new Intent(LegalActivity.this, WebViewActivity.class)
                        .putExtra("link", "https://www.tracker.example/terms-and-conditions/")
                        .putExtra("title","Terms & Conditions"))
        );
        findViewById(R.id.btnPolicy).setOnClickListener(v ->
                startActivity(new Intent(LegalActivity.this, WebViewActivity.class)
                        .putExtra("link", "https://www.tracker.example/privacy-policy/")
                        .putExtra("title","Privacy policy"))
        );
        findViewById(R.id.btnContactUs).setOnClickListener(v -> {
            // The CALL_PHONE check does not change the outcome: both branches call ReachUs with
            // this activity, and no permission is requested here.
            if (ActivityCompat.checkSelfPermission(LegalActivity.this, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AxesTrackApplication.ReachUs(LegalActivity.this);
            } else {
                AxesTrackApplication.ReachUs(LegalActivity.this);
            }
        });
        findViewById(R.id.btnAboutUs).setOnClickListener(v ->
                startActivity(new Intent(LegalActivity.this, WebViewActivity.class)
                        .putExtra("link", "https://www.tracker.example/")
                        .putExtra("title","About us"))
        );
    }
}
