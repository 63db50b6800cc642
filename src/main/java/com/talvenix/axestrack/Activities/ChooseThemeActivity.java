/*
 * Shown after login so the user can choose a light or a dark theme. Tapping either image saves the
 * choice and marks the theme as confirmed in AxesTrackApplication. The activity then forwards the
 * userNamevalue and maxMsgValue extras it received to the next screen and closes itself. Which
 * screen comes next depends on the user type, the login type and the commerce provider setting.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.utils;

public class ChooseThemeActivity extends AppCompatActivity {
    /**
     * Carried through unchanged from the incoming intent to the next screen.
     */
    private String userNamevalue = null;
    /**
     * Arrives as a string extra and is parsed to an int; it stays 0 when the extra is absent. Text
     * that is not a number makes parseInt throw in onCreate.
     */
    private int maxMsgValue =0;
    private ImageView dark,light,shape1,shape2,dialogtheme;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_theme);
        context=this;

        userNamevalue = getIntent().getStringExtra("userNamevalue");
        if(getIntent().getStringExtra("maxMsgValue")!=null){
            maxMsgValue = Integer.parseInt(getIntent().getStringExtra("maxMsgValue"));
        }
        light=findViewById(R.id.light);
        dark=findViewById(R.id.dark);
        shape1=findViewById(R.id.shape1);
        shape2=findViewById(R.id.shape2);
        dialogtheme=findViewById(R.id.dialoguetheme);
        loadImages();

        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The light image stores theme value 1 and the dark image stores 0; both also set
                // the confirmed flag to true before moving on.
                AxesTrackApplication.setThemeNew(ChooseThemeActivity.this.context, 1);
                AxesTrackApplication.confirmtheme(ChooseThemeActivity.this.context,true);
                openActivity();
            }
        });
        dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AxesTrackApplication.setThemeNew(ChooseThemeActivity.this.context, 0);
                AxesTrackApplication.confirmtheme(ChooseThemeActivity.this.context,true);
                openActivity();
            }
        });

    }

    private void openActivity(){
        Intent iNext=null;
        // If either the user type or the login type equals ADVANCE, the else branch opens
        // DashboardTutorialActivity. Otherwise NINJA logins go to Main2Activity. Other logins go
        // to MainActivity.getStartclass when the commerce provider is 0, and to
        // MainLandingActivity for any other value.
        if (!AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) && AxesTrackApplication.getLoginType(context) != utils.ADVANCE) {
            if(AxesTrackApplication.getLoginType(this) == utils.NINJA){
                iNext = new Intent(ChooseThemeActivity.this, Main2Activity.class );
            }
            else{
                if (AxesTrackApplication.getTCOmmerceProvider(this) == 0) {
                    iNext = new Intent(getBaseContext(), MainActivity.getStartclass(ChooseThemeActivity.this));
                }else{
                    iNext = new Intent(getBaseContext(), MainLandingActivity.class);
                }
            }
            iNext.putExtra("userNamevalue",userNamevalue);
            // Converted back to a string so the next screen can read it as a string extra, the
            // same way onCreate reads it here. A missing extra is therefore sent on as "0".
            iNext.putExtra("maxMsgValue",Integer.toString(maxMsgValue));
            // CLEAR_TOP together with finish() keeps this theme screen from staying in the back
            // stack.
            iNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iNext);
            finish();
        }else {
            iNext = new Intent(ChooseThemeActivity.this, DashboardTutorialActivity.class );
            iNext.putExtra("userNamevalue",userNamevalue);
            iNext.putExtra("maxMsgValue",Integer.toString(maxMsgValue));
            iNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iNext);
            finish();
        }
    }

    private void loadImages(){
    }
}
