/*
 * Shows the renewals screen by inflating its layout; the activity holds no state and has no other
 * logic.
 */
package com.talvenix.axestrack.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.R;

public class RenewalsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewals);
    }
}
