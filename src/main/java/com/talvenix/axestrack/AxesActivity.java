/*
 * Closes itself as soon as it starts: onCreate calls the default back handling, which finishes the
 * activity, and onResume calls finish too.
 */
package com.talvenix.axestrack;

import android.app.Activity;
import android.os.Bundle;

public class AxesActivity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        finish();
    }
}
