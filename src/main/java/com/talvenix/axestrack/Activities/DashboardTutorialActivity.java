/*
 * Shows a theme-specific dashboard tutorial image. On Proceed it forwards the userNamevalue and
 * maxMsgValue extras it was started with to the next main screen, then finishes. The next screen
 * is chosen by login type and commerce provider.
 */
package com.talvenix.axestrack.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;

public class DashboardTutorialActivity extends AppCompatActivity
{
    private Button proceed;
    private ImageView background;
    private String userNamevalue = null;
    private int maxMsgValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_tutorial);
        proceed = (Button) findViewById(R.id.proceed);

        userNamevalue = getIntent().getStringExtra("userNamevalue");
        background = (ImageView) findViewById(R.id.background);

        // maxMsgValue arrives as a string extra and stays 0 when absent. It is parsed to an int
        // here and forwarded as a string again.
        if(getIntent().getStringExtra("maxMsgValue") != null)
            maxMsgValue = Integer.parseInt(getIntent().getStringExtra("maxMsgValue"));

        if(AxesTrackApplication.getThemenew(this) == 0)
        {
            background.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.dashboard_tut_dark));
        }
        else{
            background.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.dashboard_tut_light));
        }

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity();
            }
        });
    }

    private void openActivity()
    {
        Intent intent = null;

        // Login type 4 goes to Main2Activity. Otherwise a commerce provider of 0 picks the main
        // start class, and any other value picks MainLandingActivity.
        if (AxesTrackApplication.getLoginType(this) == 4)
            intent = new Intent(this, Main2Activity.class);
        else
        {
            if(AxesTrackApplication.getTCOmmerceProvider(this) == 0)
                intent = new Intent(getBaseContext(), MainActivity.getStartclass(this));
            else
                intent = new Intent(getBaseContext(), MainLandingActivity.class);
        }
        intent.putExtra("userNamevalue", userNamevalue);
        intent.putExtra("maxMsgValue", Integer.toString(maxMsgValue));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes the tutorial, so Back from the next screen does not return to it.
        finish();
    }
}
