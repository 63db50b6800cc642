/*
 * Collects a four-digit PIN, sends it over a raw TCP socket, and when the reply is "true" marks
 * the user authenticated and opens the next screen. The PIN is typed into one hidden field, and
 * four single-digit boxes only display it. Focus on any box is sent back to the hidden field.
 * onTextChanged copies that field's text into the boxes, and onKey handles its delete key. verify
 * does the network exchange on a worker thread, then posts the result and the re-enabling of the
 * submit button back to the UI thread. onCreate must call init before setPINListeners, because the
 * listeners attach to the views that init looks up.
 */
package com.talvenix.axestrack.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketVerify extends Activity implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    /**
     * Makes the view focusable in both touch and non-touch mode before requesting focus, so the
     * request works even on a view that was not focusable; null is ignored.
     */
    public static void setFocus(EditText editText) {
        if (editText == null)
            return;

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Hides the keyboard using the window token of the given field; null does nothing.
     */
    public void hideSoftKeyboard(EditText fromEditText) {
        if (fromEditText == null)
            return;

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fromEditText.getWindowToken(), 0);
    }


    /**
     * Refers to this activity itself; the posted runnables and application lookups use it for the
     * toast and preference calls.
     */
    private Context context;
    /**
     * Holds the PIN that is actually typed; its text is what the four visible digit boxes mirror.
     */
    private EditText mPinHiddenEditText;
    private Button submit;
    private EditText mPinFirstDigitEditText;
    private EditText mPinSecondDigitEditText;
    private EditText mPinThirdDigitEditText;
    private EditText mPinForthDigitEditText;
    /**
     * Passed in through the launching intent and forwarded unchanged to the next screen by
     * authenicated.
     */
    private String userNamevalue = null;
    private int maxMsgValue = 0;
    private String passwordValue = null;
    /**
     * Replaced with a fresh socket by each verify worker thread.
     */
    private Socket client;


    /**
     * Looks up views inside the layout that MainLayout inflates, so it must run after
     * setContentView.
     */
    private void init() {
        mPinFirstDigitEditText = (EditText) findViewById(R.id.pin_first_edittext);
        mPinSecondDigitEditText = (EditText) findViewById(R.id.pin_second_edittext);
        mPinThirdDigitEditText = (EditText) findViewById(R.id.pin_third_edittext);
        mPinForthDigitEditText = (EditText) findViewById(R.id.pin_forth_edittext);
        mPinHiddenEditText = (EditText) findViewById(R.id.pin_hidden_edittext);
        submit = (Button) findViewById(R.id.Submit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a MainLayout wrapper instead of a layout id so that its onMeasure hook runs on
        // every measure pass.
        setContentView(new MainLayout(this, null));

        setFinishOnTouchOutside(false);
        context = this;

        userNamevalue = getIntent().getStringExtra("userNamevalue");
        // The extra is a string and is parsed only when present; otherwise maxMsgValue stays 0,
        // and a non-numeric string throws NumberFormatException.
        if (getIntent().getStringExtra("maxMsgValue") != null) {
            maxMsgValue = Integer.parseInt(getIntent().getStringExtra("maxMsgValue"));
        }
        init();
        setPINListeners();
    }

    /**
     * Reads stored settings in order and returns false at the first failure. For example, an empty
     * "NumberOfMessage" makes parseInt("") throw, so maxMsgValue keeps the default 1000 and the
     * later values are not read. Fields set before a failing step keep their new values.
     */
    public boolean LoadSettingsAtStartup() {
        SharedPreferences sharedPreferences = Utility.GetSharedPreferences(SocketVerify.this);
        maxMsgValue = 1000;
        try {
            maxMsgValue = Integer.parseInt(sharedPreferences.getString("NumberOfMessage", "").toString());
            userNamevalue = sharedPreferences.getString("UserName", "").toString();
            passwordValue = sharedPreferences.getString("Password", "").toString();
            sharedPreferences.getString("webCompanyId", "").toString();
            sharedPreferences.getString("webUserId", "").toString();
            AxesTrackApplication.setCurrentUserId(Integer.parseInt(sharedPreferences.getString("UserId", "").toString()));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onFocusChange(View view, boolean hasfocus) {
        // Focus on any of the four boxes is moved to the hidden field with the keyboard shown, so
        // typing always goes there.
        switch (view.getId()) {
            case R.id.pin_first_edittext:
                if (hasfocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.pin_second_edittext:
                if (hasfocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.pin_third_edittext:
                if (hasfocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.pin_forth_edittext:
                if (hasfocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a key-down DEL on the hidden field is handled. It clears the box that matches the
        // current length, then trims one character. For example, with text "123" the third box is
        // cleared and the text becomes "12".
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getId() == R.id.pin_hidden_edittext) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (mPinHiddenEditText.getText().length() == 4) {
                        mPinForthDigitEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 3) {
                        mPinThirdDigitEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 2) {
                        mPinSecondDigitEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 1) {
                        mPinFirstDigitEditText.setText("");
                    }

                    // The length check avoids subSequence(0, -1) on empty text. Setting the text
                    // also fires onTextChanged, which resets the boxes after the new length.
                    if (mPinHiddenEditText.length() > 0)
                        mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));

                    // Consuming the event stops the field's own deletion, so only one character is
                    // removed per press.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * s is the hidden field's text. Every box is reset, then the box for the next digit is
     * highlighted and the boxes from the newest digit onward are rewritten. For example, typing
     * "7" then "3" gives length 2: the second box shows "3" and the third is highlighted. Longer
     * text matches no branch, so the boxes keep their current contents.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setDefaultPinBackground(mPinFirstDigitEditText);
        setDefaultPinBackground(mPinSecondDigitEditText);
        setDefaultPinBackground(mPinThirdDigitEditText);
        setDefaultPinBackground(mPinForthDigitEditText);

        if (s.length() == 0) {
            setFocusedPinBackground(mPinFirstDigitEditText);
            mPinFirstDigitEditText.setText("");
        } else if (s.length() == 1) {
            setFocusedPinBackground(mPinSecondDigitEditText);
            mPinFirstDigitEditText.setText("" + s.charAt(0));
            mPinSecondDigitEditText.setText("");
            mPinThirdDigitEditText.setText("");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 2) {
            setFocusedPinBackground(mPinThirdDigitEditText);
            mPinSecondDigitEditText.setText("" + s.charAt(1));
            mPinThirdDigitEditText.setText("");
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 3) {
            setFocusedPinBackground(mPinForthDigitEditText);
            mPinThirdDigitEditText.setText("" + s.charAt(2));
            mPinForthDigitEditText.setText("");
        } else if (s.length() == 4) {
            setDefaultPinBackground(mPinForthDigitEditText);
            mPinForthDigitEditText.setText("" + s.charAt(3));
            // After the fourth digit the keyboard is hidden and the PIN is ready to submit.
            hideSoftKeyboard(mPinForthDigitEditText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The hidden field gets the text watcher. The boxes get the focus listener. All five get the
     * key listener, but onKey acts only on the hidden field.
     */
    private void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);

        mPinFirstDigitEditText.setOnFocusChangeListener(this);
        mPinSecondDigitEditText.setOnFocusChangeListener(this);
        mPinThirdDigitEditText.setOnFocusChangeListener(this);
        mPinForthDigitEditText.setOnFocusChangeListener(this);

        mPinFirstDigitEditText.setOnKeyListener(this);
        mPinSecondDigitEditText.setOnKeyListener(this);
        mPinThirdDigitEditText.setOnKeyListener(this);
        mPinForthDigitEditText.setOnKeyListener(this);
        mPinHiddenEditText.setOnKeyListener(this);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });

    }

    private void verify() {
        // permitAll lifts StrictMode limits on the calling thread; the socket work itself runs on
        // the new thread below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The four box texts are joined and ended with ";", so a full PIN is sent as "1234;".
        // Empty boxes add nothing, so two digits give "12;".
        String message = mPinFirstDigitEditText.getText().toString() +
                mPinSecondDigitEditText.getText().toString() +
                mPinThirdDigitEditText.getText().toString() +
                mPinForthDigitEditText.getText().toString()
                + ";";
        LogUtils.debug("Socket", "Sent ? " + message);
        // Filled by the worker thread and read only in the runnable it posts after reading is
        // done.
        StringBuilder serverResponseBuffer = new StringBuilder();
        // Disabled so no second request can start; the last runnable on the worker thread enables
        // it again.
        submit.setEnabled(false);

        new Thread() {
            public void run() {
                // The host comes from a system property with a built-in fallback, and the port is
                // fixed.
                InetSocketAddress sockaddr = new InetSocketAddress(System.getProperty("axestrack.pin.host", "203.0.113.10"), 11010);
                client = new Socket();

                try {

                    // connect waits at most 10 seconds, and setSoTimeout makes each read fail
                    // after 10 seconds without data.
                    client.connect(sockaddr, 10000);
                    client.setSoTimeout(10000);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A connect failure is only logged; the write and read below then run under
                    // their own catch blocks.
                    LogUtils.debug("LOC ", "FATAL client Null ");
                }

                DataOutputStream dos;
                try {
                    dos = new DataOutputStream(client.getOutputStream());
                    dos.writeBytes(message);
                    dos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));

                    String line;
                    // Reads until the server closes the stream and joins the lines with no
                    // separator. The whole reply must equal "true", ignoring case: "TRUE" passes,
                    // but "true" followed by another line fails.
                    while ((line = in.readLine()) != null) {
                        serverResponseBuffer.append(line);
                    }
                    LogUtils.debug("Socket", "Verified ? " + serverResponseBuffer);

                    // Handled on the UI thread because it shows a Toast or starts an activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (serverResponseBuffer.toString().equalsIgnoreCase("true")) {
                                authenicated();
                            } else {
                                Toast.makeText(context, "Please enter the correct pin", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs after a successful read and after an IOException alike, and is queued after
                // the result runnable.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit.setEnabled(true);
                    }
                });
            }
        }.start();
    }


    /**
     * Saves "Authenticated" as "True" and picks the next screen. ChooseThemeActivity is used when
     * the theme check fails and the login type is non-zero. Otherwise login type 4 goes to
     * Main2Activity, commerce provider 0 goes to MainActivity's start class, and anything else
     * goes to MainLandingActivity.
     */
    private void authenicated() {
        SharedPreferences.Editor editor = Utility.GetSharedPreferences(SocketVerify.this).edit();
        editor.putString("Authenticated", "True");
        editor.apply();
        Intent intent;
        if (!AxesTrackApplication.checktheme(context) && AxesTrackApplication.getLoginType(context) != 0) {
            intent = new Intent(SocketVerify.this, ChooseThemeActivity.class);

        } else {
            if (AxesTrackApplication.getLoginType(context) == 4) {
                intent = new Intent(SocketVerify.this, Main2Activity.class);
            } else {
                intent = new Intent(getBaseContext(), AxesTrackApplication.getTCOmmerceProvider(SocketVerify.this) == 0 ? MainActivity.getStartclass(SocketVerify.this) : MainLandingActivity.class);
            }
        }
        intent.putExtra("userNamevalue", userNamevalue);
        // Sent as a string, the same form onCreate reads it in.
        intent.putExtra("maxMsgValue", Integer.toString(maxMsgValue));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes the PIN screen, so Back does not return to it.
        finish();
    }


    /**
     * Inflates the PIN layout into itself and acts as the activity's root view.
     */
    public class MainLayout extends LinearLayout {
        public MainLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            String infService = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater li;
            li = (LayoutInflater) context.getSystemService(infService);
            li.inflate(R.layout.activity_socket_verify, this, true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // When the current height is at least the proposed height, the first box is
            // highlighted while no digit is typed. For example, a height of 1200 with 800 proposed
            // takes the branch. On the first pass getHeight() is 0, so the branch runs only when 0
            // is proposed.
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            int actualHeight = getHeight();
            Log.d("TAG", "proposed: " + proposedheight + ", actual: "
                    + actualHeight);
            if (actualHeight >= proposedheight) {
                if (mPinHiddenEditText.length() == 0) {
                    setFocusedPinBackground(mPinFirstDigitEditText);
                } else {
                    setDefaultPinBackground(mPinFirstDigitEditText);
                }
            }
            // The super call is still needed so the layout records its measured size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Uses setBackground on API 16 and later and setBackgroundDrawable before that; a null view or
     * drawable is ignored.
     */
    public void setViewBackground(View view, Drawable background) {
        if (view == null || background == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    private void setDefaultPinBackground(EditText editText) {
    }

    private void setFocusedPinBackground(EditText editText) {
    }

    /**
     * The keyboard is shown for the given field; onFocusChange calls setFocus first so the field
     * has focus when this runs.
     */
    public void showSoftKeyboard(EditText toEditText) {
        if (toEditText == null)
            return;

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(toEditText, 0);
    }
}
