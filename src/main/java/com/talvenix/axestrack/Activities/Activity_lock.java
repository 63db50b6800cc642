/*
 * Runs a lock or unlock flow for the current vehicle's GPS tracker. The user picks lock or unlock,
 * confirms a warning and re-enters the account password, which a background thread checks against
 * the server's androidauth endpoint. The result returns through a main-thread Handler keyed on
 * Message.arg1. That handler either opens a device-credential screen, for device types whose
 * command embeds a device password, or goes straight to building the SMS. The command text is
 * chosen from the device type and the vtype field, then handed to the phone's SMS app addressed to
 * the tracker's mobile number. State passes between steps through shared fields (LockType, vtype,
 * the str* fields) rather than parameters, so later steps rely on earlier ones having set them.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each screen is a separate layout swapped in with setContentView on this one activity, so a
 * lookup by id finds a view only while the layout holding it is showing.
 */
public class Activity_lock extends AppCompatActivity {

    public Context context;
    /**
     * Vehicle whose IMEI, company, mobile number and GPS device type feed the command; it is read
     * from the application once, in onCreate.
     */
    public VehicleInfo myvehicleInfo;

    private String Mobile;

    public String Imei;
    /**
     * Action code as a decimal string: "1" for lock, "0" for unlock, "2" from the schedule screen.
     * RetrunTheRespectiveSMSCommandForGPS parses it, and only 0 and 1 produce a command there.
     */
    public String vtype;
    /**
     * Scheduled lock time as minutes after midnight, for example 08:00 gives 480; immediate
     * actions store "0".
     */
    public String locmins;
    /**
     * Distance text taken from the schedule spinner; immediate actions store "0".
     */
    public String distmts;
    public int company_id;
    public int userId;
    private String GpsDeviceType;
    public Thread loginThread;
    public Thread setLockMessageThread;
    public Thread smsCreateThread;
    public String flag = "1";

    /**
     * Stays 0 until a button is tapped, then 1 for immediate lock or 2 for unlock; the handler
     * turns it into vtype only after a successful password check.
     */
    public int LockType = 0;
    Toolbar toolbar;
    private FloatingActionButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen1);
        toolbar = findViewById(R.id.toolbar_lock);
        setSupportActionBar(toolbar);
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        // Base context used for preference reads and message boxes throughout the class.
        context = getBaseContext();
        getSupportActionBar().setTitle("Lock And Unlock");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back = findViewById(R.id.back_button_lock);
        // A theme value of 0 selects the dark back icon and tint; any other value selects the
        // light pair.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));

        } else {
            back.setImageResource(R.drawable.ic_back_light);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both action images only record the chosen action and open the same warning; the action
        // is read again after the password check.
        ImageView buttonImmediateLock = (ImageView) findViewById(R.id.buttonImmediateLock);
        buttonImmediateLock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LockType = 1;
                setAlertDialog(LockType);
            }
        });
        ImageView buttonUnlock = (ImageView) findViewById(R.id.buttonUnlock);
        buttonUnlock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LockType = 2;
                setAlertDialog(LockType);
            }
        });
    }

    /**
     * Unregistration is wrapped because a receiver that already removed itself after its broadcast
     * makes a second unregisterReceiver throw IllegalArgumentException; the catch keeps onStop
     * from failing on that.
     */
    @Override
    protected void onStop() {
        try {
            LogUtils.debug("", "onStopCalled");
            if (sendBroadcastReceiver != null)
                unregisterReceiver(sendBroadcastReceiver);
            if (deliveryBroadcastReceiver != null)
                unregisterReceiver(deliveryBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Created and registered in sendMessage and null before the first send, which the null checks
     * in onStop rely on.
     */
    private BroadcastReceiver sendBroadcastReceiver;
    private BroadcastReceiver deliveryBroadcastReceiver;

    /**
     * Shows the outcome of a SENT broadcast as a toast; the numeric cases match the SmsManager
     * error codes for generic failure, radio off, null PDU and no service. It then unregisters
     * itself, so each registration handles a single result.
     */
    public class sentReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Toast.makeText(getBaseContext(), "Message sent to Device",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getBaseContext(), "Generic failure",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(getBaseContext(), "No service",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getBaseContext(), "Null PDU",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getBaseContext(), "Radio off",
                            Toast.LENGTH_SHORT).show();
                    break;

            }
            // Guarded because onStop may already have removed this receiver.
            try {
                unregisterReceiver(sendBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same one-shot pattern for DELIVERED broadcasts: RESULT_OK or RESULT_CANCELED shows a toast,
     * then the receiver removes itself.
     */
    public class deliverReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    Toast.makeText(getBaseContext(), "Message delivered to Device",
                            Toast.LENGTH_SHORT).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getBaseContext(), "Message not delivered to Device",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
            unregisterReceiver(deliveryBroadcastReceiver);
        }
    }


    /**
     * Confirmation step shared by lock and unlock; the locktype argument is not read here because
     * the choice already sits in LockType. Yes moves on to password verification, and No only
     * closes the dialog and leaves the start screen showing.
     */
    public void setAlertDialog(final int locktype) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warring");
        builder.setMessage(getResources().getString(R.string.warning_sms_lock) + "\n" + getResources().getString(R.string.text_Want_to_continue));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SetPasswordVerifyWindow();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Created as a field on the main thread, so messages posted by loginThread and smsCreateThread
     * are handled on the UI thread, where views and dialogs may be touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message codes: arg1 1 finishes the screen, 2 carries the auth response body, and 3
            // carries the "~"-joined device credentials after the delay. A failed request posts
            // arg1 0, which re-enables the validate button and tells the user.
            if (msg.arg1 == 1) {
                switch (LockType) {
                    case 1:
                        finish();
                        break;

                    case 2:
                        finish();
                        break;

                    case 3:
                        finish();
                        break;

                }
            } else if (msg.arg1 == 2) {
                // The body is split on "#" and only the first token decides: "true#x" passes,
                // while "false", an empty body or any other first token takes the failure branch.
                String[] str = ((String) msg.obj).split("#");
                if ((str[0]).equals("true")) {
                    // Lock maps to vtype "1" and unlock to "0"; any other LockType leaves vtype as
                    // it was.
                    switch (LockType) {
                        case 1:
                            vtype = "1";
                            break;

                        case 2:
                            vtype = "0";
                            break;

                    }
                    company_id = myvehicleInfo.getCompanyId();
                    userId = AxesTrackApplication.getWebUserId(context);
                    distmts = "0";
                    Imei = myvehicleInfo.getImei();
                    locmins = "0";
                    Mobile = myvehicleInfo.getMobileNo();
                    GpsDeviceType = myvehicleInfo.getGpsDevice();

                    // These five device types need a device password, and for Teltonika also a
                    // user name, inside the command, so the user is asked for them first; every
                    // other type is sent with an empty credential string.
                    if (GpsDeviceType.equals("Teltonika FM Series") || GpsDeviceType.equals("TK06A") || GpsDeviceType.equals("COBAN") || GpsDeviceType.equals("TCPNANO") || GpsDeviceType.equals("TK103")) {
                        SetGPSDeviceUserPwdScreen();
                    } else {
                        SetImmobiliseSMSProcess(Mobile, GpsDeviceType, "");

                    }

                } else {
                    // Only these types had the validate button disabled on submit, so only they
                    // need it enabled again here.
                    if (myvehicleInfo.getGpsDevice().equals("Teltonika FM Series") || myvehicleInfo.getGpsDevice().equals("TK06A") || myvehicleInfo.getGpsDevice().equals("COBAN") || myvehicleInfo.getGpsDevice().equals("TCPNANO") || myvehicleInfo.getGpsDevice().equals("TK103")) {
                        Button btnValPwd = findViewById(R.id.buttonValidatePassword);
                        btnValPwd.setEnabled(true);
                    }
                    Utility.MessageBox("Your login credentials do not match.", getBaseContext());
                }

            } else if (msg.arg1 == 3) {
                // Reached five seconds after the credential screen was confirmed; the fields are
                // read from the vehicle again and the "~"-joined credentials pass through
                // unchanged.
                company_id = myvehicleInfo.getCompanyId();
                userId = AxesTrackApplication.getWebUserId(context);
                distmts = "0";
                Imei = myvehicleInfo.getImei();
                locmins = "0";
                Mobile = myvehicleInfo.getMobileNo();
                GpsDeviceType = myvehicleInfo.getGpsDevice();
                String userNamePwd = (String) msg.obj;

                SetImmobiliseSMSProcess(Mobile, GpsDeviceType, userNamePwd);

            } else if (msg.arg1 == 0) {
                // The button exists only in the password layout, so the lookup returns null if
                // another layout is showing.
                Button btnValPwd = findViewById(R.id.buttonValidatePassword);
                if (btnValPwd != null)
                    btnValPwd.setEnabled(true);
                Utility.MessageBox("Unable to verify your password. Please try again.", getBaseContext());
            }
        }
    };

    /**
     * Inputs for sendMessage, kept in fields because sendMessage can also run later from
     * onRequestPermissionsResult, which has no way to receive them as arguments.
     */
    private String strMobileNo = "";
    private String strGpsType = "";
    private String strUserNamePwdIfAny = "";

    /**
     * Credential screen for devices whose command embeds a device password. Its confirm button
     * builds "user~password" for Teltonika or "password~" for the other types, schedules the send
     * through prepareTheSMSDependingUponDevice, and closes the screen.
     */
    public void SetGPSDeviceUserPwdScreen() {
        setContentView(R.layout.activity_lock_screen4);

        Button back_VL_Button = (Button) findViewById(R.id.back_VL_S4_button);
        back_VL_Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        EditText editTextGPSUserName = (EditText) findViewById(R.id.editTextGPSUserName);

        // The user name field is made visible only for Teltonika; for other types its typed value
        // is never put into the result.
        if (myvehicleInfo.getGpsDevice().equals("Teltonika FM Series")) {
            editTextGPSUserName.setVisibility(View.VISIBLE);
        }

        Button buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText editTextUserName = (EditText) findViewById(R.id.editTextGPSUserName);
                EditText editTextPassword = (EditText) findViewById(R.id.editTextGPSPwd);
                CheckBox checkBoxSetDefault = (CheckBox) findViewById(R.id.checkBoxSetDefault);

                HideTheKeyboard();

                String strDeviceUserName = null;
                String strDevicePassword = null;

                if (editTextUserName != null) {
                    strDeviceUserName = editTextUserName.getText().toString().trim();
                }
                strDevicePassword = editTextPassword.getText().toString().trim();

                // The default box replaces anything typed with fixed defaults: a user name and
                // password pair for Teltonika, a password alone for the other types.
                if (checkBoxSetDefault.isChecked()) {
                    if (myvehicleInfo.getGpsDevice().equals("Teltonika FM Series")) {
                        strDeviceUserName = "hitec";
                        strDevicePassword = "agf24";
                    } else {
                        strDevicePassword = "123456";
                    }

                }

                // The prompt appears only when both the user name and the password are empty. A
                // user name lookup that returned null skips the check entirely, and a typed user
                // name with an empty password still goes ahead.
                if (strDeviceUserName != null && strDeviceUserName.length() < 1 && strDevicePassword != null && strDevicePassword.length() < 1) {
                    Utility.MessageBox("Please Enter GPS Device User Name and Password or Click on the Default ", context);
                } else {
                    if (myvehicleInfo.getGpsDevice().equals("Teltonika FM Series")) {
                        // Example: user name "u1" and password "p1" give "u1~p1"; the other branch
                        // gives "p1~", whose split drops the trailing empty part and leaves one
                        // element.
                        prepareTheSMSDependingUponDevice(strDeviceUserName + "~" + strDevicePassword);

                        finish();
                    } else {
                        prepareTheSMSDependingUponDevice(strDevicePassword + "~");
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Schedule screen: a distance from a spinner, with its second entry preselected, and a time
     * from a 24-hour picker starting at 08:00. Saving records vtype "2" and the time as minutes,
     * disables the save button against a second press, and moves to password verification.
     */
    public void SetLockSettingWindow() {
        setContentView(R.layout.activity_lock);
        Spinner spinnerDistance = (Spinner) findViewById(R.id.spinnerDistance);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.distance_for_vehicleLock, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistance.setAdapter(adapter);
        spinnerDistance.setSelection(1);

        Button back_VL_Button = (Button) findViewById(R.id.back_VL_button);
        back_VL_Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        TimePicker timePicker = (TimePicker) findViewById(R.id.timePickerLock);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(8);
        timePicker.setCurrentMinute(0);

        final Button butLockSettings = (Button) findViewById(R.id.saveLockSettings);
        butLockSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                company_id = myvehicleInfo.getCompanyId();
                userId = AxesTrackApplication.getWebUserId(context);
                final Spinner spinnerDistance = (Spinner) findViewById(R.id.spinnerDistance);
                distmts = spinnerDistance.getSelectedItem().toString();
                Imei = myvehicleInfo.getImei();
                vtype = "2";

                TimePicker aTP = (TimePicker) findViewById(R.id.timePickerLock);
                int aCHour = aTP.getCurrentHour();
                int aCMinute = aTP.getCurrentMinute();
                // Minutes after midnight, for example 14:30 gives 14 * 60 + 30 = 870.
                int timeParts = aCHour * 60 + aCMinute;
                locmins = Integer.toString(timeParts);

                butLockSettings.setEnabled(false);

                SetPasswordVerifyWindow();
            }
        });
    }

    private static final int PERMISSION_REQUEST = 100;
    private static int MY_PERMISSIONS_REQUEST_READ_SMS = 101;


    /**
     * Goes straight to sendMessage with no permission step; handing the text to an SMS app through
     * ACTION_SENDTO needs no SMS permission in this app.
     */
    private void checkRunTimePermission() {
        sendMessage();
    }




    /**
     * Returns true on every SDK level; on M and above it also either toasts that permission is
     * held or starts a request.
     */
    public Boolean marshmallowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                Toast.makeText(this, "Permission already granted.", Toast.LENGTH_SHORT).show();
            } else {
                requestPermission();
            }
            return true;

        } else {
            return true;
        }
    }

    /**
     * Tests only the READ_SMS permission.
     */
    public boolean checkPermission() {
        return (checkSelfPermission(Manifest.permission.READ_SMS) ==
                PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Asks for SEND_SMS when it is missing and otherwise sends at once; the user's answer arrives
     * in onRequestPermissionsResult under PERMISSION_REQUEST.
     */
    public void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS},
                    PERMISSION_REQUEST);
        } else sendMessage();
    }

    /**
     * Registers new receivers for the SENT and DELIVERED actions, builds the command from the
     * stored device type and credentials, and opens an SMS app with the number and text filled in,
     * leaving the final send to that app.
     */
    private void sendMessage() {
        PendingIntent sentPI, deliveryPI;
        String SENT = "SMS_SENT";
        String DELIVERED = "SMS_DELIVERED";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
        }
        deliveryPI = PendingIntent.getBroadcast(this, 0,
                new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);

        LogUtils.debug("", strUserNamePwdIfAny);
        // New receiver objects are made on each call, so the references that onStop unregisters
        // belong to the latest send.
        sendBroadcastReceiver = new sentReceiver();
        deliveryBroadcastReceiver = new deliverReceiver();


        registerReceiver(sendBroadcastReceiver, new IntentFilter(SENT));
        registerReceiver(deliveryBroadcastReceiver, new IntentFilter(DELIVERED));

        String message = "";
        message = RetrunTheRespectiveSMSCommandForGPS(strGpsType, strUserNamePwdIfAny);
        LogUtils.debug("Lock", "message ?" + message + "mobile " + strMobileNo);

        // hand the command over to the SMS app instead of sending it directly
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        smsIntent.setData(Uri.parse("smsto:" + strMobileNo));
        smsIntent.putExtra("sms_body", message);
        // Starting only when some app handles smsto avoids ActivityNotFoundException on a phone
        // with no SMS app; in that case nothing opens and no message is shown.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only PERMISSION_REQUEST is handled, and an empty result array, which the system returns
        // when the request is interrupted, counts as a denial.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendMessage();
                } else {
                    Toast.makeText(this, "Permission Denied, App maybe get crashed.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Stores the target number, device type and credentials for sendMessage, then starts the send
     * at once.
     */
    public void SetImmobiliseSMSProcess(String strMobileNo, String strGpsType, String strUserNamePwdIfAny) {
        this.strMobileNo = strMobileNo;
        this.strGpsType = strGpsType;
        this.strUserNamePwdIfAny = strUserNamePwdIfAny;

            checkRunTimePermission();

    }

    /**
     * Picks the command from the device type and vtype. The credential string is split on "~":
     * element 0 is the password for single-credential devices, and elements 0 and 1 are user name
     * and password for Teltonika. A part of length 0 or 1 falls back to a built-in default, so a
     * one-character password is never used. A vtype other than 0 or 1, or an unlisted device type,
     * returns an empty string.
     */
    public String RetrunTheRespectiveSMSCommandForGPS(String strGpsType, String strUserNamePwdIfAny) {
        String strSMSCommand = "";
        // Examples: "" splits to [""], which has length 1 and an empty first element; "abc~"
        // splits to ["abc"]; "u~p" splits to ["u", "p"].
        String[] strUserName_Pwd = strUserNamePwdIfAny.split("~");

        int intVType = -1;
        // An empty vtype keeps -1, which matches no case below.
        if (vtype.length() > 0) {
            intVType = Integer.parseInt(vtype);
        }
        // These three types are matched with contains, so any name that includes one of them
        // qualifies, and because this test runs first it takes precedence over the exact matches
        // below. Prime 07 gets lowercase command text and the other two uppercase.
        if (strGpsType.contains("GT 06") || strGpsType.contains("jv200") || strGpsType.contains("Prime 07")) {
            switch (intVType) {
                case 0:
                    if (strGpsType.contains("Prime 07")) {
                        strSMSCommand = "relay,0#";
                    } else {
                        strSMSCommand = "RELAY,0#";
                    }
                    break;
                case 1:
                    if (strGpsType.contains("Prime 07")) {
                        strSMSCommand = "relay,1#";
                    } else {
                        strSMSCommand = "RELAY,1#";
                    }
                    break;

            }
        } else if (strGpsType.equals("TK06A")) {
            switch (intVType) {
                case 0:

                    // For TK06A the password sits between "#" marks, for example "abcd" gives
                    // "#supplyoil#abcd#" on unlock.
                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "#supplyoil#" + strUserName_Pwd[0] + "#";
                        } else strSMSCommand = "#supplyoil#123456#";
                    } else strSMSCommand = "#supplyoil#123456#";
                    break;
                case 1:

                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "#stopoil#" + strUserName_Pwd[0] + "#";
                        } else strSMSCommand = "#stopoil#123456#";
                    } else strSMSCommand = "#stopoil#123456#";
                    break;
            }
        } else if (strGpsType.equals("Teltonika FM Series")) {
            switch (intVType) {
                case 0:
                    // Needs exactly two parts, each longer than one character, otherwise a fixed
                    // default pair is sent; the command ends in setdigout 00 for unlock (vtype 0)
                    // and 11 for lock.
                    if (strUserName_Pwd.length == 2) {
                        if (strUserName_Pwd[0].length() > 1 && strUserName_Pwd[1].length() > 1) {
                            strSMSCommand = strUserName_Pwd[0] + " " + strUserName_Pwd[1] + " setdigout 00";
                        } else strSMSCommand = "hitech agf24 setdigout 00";
                    } else strSMSCommand = "hitech agf24 setdigout 00";
                    break;
                case 1:

                    if (strUserName_Pwd.length == 2) {
                        if (strUserName_Pwd[0].length() > 1 && strUserName_Pwd[1].length() > 1) {
                            strSMSCommand = strUserName_Pwd[0] + " " + strUserName_Pwd[1] + " setdigout 11";
                        } else strSMSCommand = "hitech agf24 setdigout 11";
                    } else strSMSCommand = "hitech agf24 setdigout 11";
                    break;
            }
        } else if (strGpsType.equalsIgnoreCase("COBAN")) {
            // COBAN is compared ignoring case, unlike the other exact matches, and the password is
            // appended with no separator.
            switch (intVType) {
                case 0:
                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "resume" + strUserName_Pwd[0];
                        } else strSMSCommand = "resume123456";
                    } else strSMSCommand = "resume123456";
                    break;
                case 1:

                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "stop" + strUserName_Pwd[0];
                        } else strSMSCommand = "stop123456";
                    } else strSMSCommand = "stop123456";
                    break;
            }
        } else if (strGpsType.equals("TCPNANO") || strGpsType.equals("TK103")) {
            // TCPNANO and TK103 share one format, the keyword with the password appended directly,
            // for example "9876" gives "stopoil9876" for lock.
            switch (intVType) {
                case 0:
                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "supplyoil" + strUserName_Pwd[0];
                        } else strSMSCommand = "supplyoil123456";
                    } else strSMSCommand = "supplyoil123456";
                    break;
                case 1:

                    if (strUserName_Pwd.length >= 1) {
                        if (strUserName_Pwd[0].length() > 1) {
                            strSMSCommand = "stopoil" + strUserName_Pwd[0];
                        } else strSMSCommand = "stopoil123456";
                    } else strSMSCommand = "stopoil123456";
                    break;

            }
        } else if (strGpsType.equals("AT06N")) {
            // AT06N takes no credentials; both of its commands carry a fixed password.
            switch (intVType) {
                case 0:
                    strSMSCommand = "dyd,123456#cutoff";
                    break;
                case 1:
                    strSMSCommand = "hyfd,123456#resume";
                    break;
            }

        }
        return strSMSCommand;
    }

    /**
     * Reads the typed password and checks it on a background thread, since Android rejects network
     * calls on the main thread. Response lines are joined with no separator and posted with arg1
     * 2. Any exception, including an HTTP error status raised by getInputStream, posts arg1 0 with
     * the exception message.
     */
    public void StartVerifyPasswordProcess() {
        EditText password = (EditText) findViewById(R.id.editTextVerifyPassword);
        String pwd = password.getText().toString().trim();

        final String passwordValue = pwd;

        loginThread = new Thread() {
            public void run() {

                StringBuilder builder = new StringBuilder();
                // credentials are encoded so characters like '/', '#' or '?' cannot alter the request path
                String myurl = Axestrack.Url_Path + "androidauth/" + Uri.encode(AxesTrackApplication.getUserName(context)) + "/" + Uri.encode(passwordValue) + "/false";

                InputStream is = null;
                Message msg = new Message();

                try {

                    HttpURLConnection connection = (HttpURLConnection) new URL(myurl).openConnection();
                    is = connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = null;

                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    msg.obj = builder.toString();
                    msg.arg1 = 2;
                    LogUtils.debug("Activity Lock", "message arg 2");


                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = e.getMessage();
                    msg.arg1 = 0;
                    LogUtils.debug("Activity Lock", "message arg 0" + e);
                }

                // Reached after both a successful read and a caught exception, so the handler
                // hears back in either case.
                Activity_lock.this.handler.sendMessage(msg);
            }
        };
        loginThread.start();
    }


    /**
     * Replaces the current layout with the password screen; each tap on validate rejects an empty
     * trimmed entry and otherwise starts the check. For the credential-based device types the
     * button is disabled until the handler enables it again on failure, so a second request cannot
     * start meanwhile; other types leave it enabled.
     */
    public void SetPasswordVerifyWindow() {

        setContentView(R.layout.activity_lock_screen3);

        Button back_VL_Button = (Button) findViewById(R.id.back_VL_S3_button);
        back_VL_Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        final Button buttonVerifyPassword = (Button) findViewById(R.id.buttonValidatePassword);
        buttonVerifyPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText editTextVerifyPassword = (EditText) findViewById(R.id.editTextVerifyPassword);

                HideTheKeyboard();


                if (editTextVerifyPassword.getText().toString().trim().length() < 1) {
                    Utility.MessageBox("Please enter your password.", context);
                } else {
                    if (myvehicleInfo.getGpsDevice().equals("Teltonika FM Series") || myvehicleInfo.getGpsDevice().equals("TK06A") || myvehicleInfo.getGpsDevice().equals("COBAN") || myvehicleInfo.getGpsDevice().equals("TCPNANO") || myvehicleInfo.getGpsDevice().equals("TK103")) {
                        StartVerifyPasswordProcess();

                        buttonVerifyPassword.setEnabled(false);
                    } else {
                        StartVerifyPasswordProcess();
                    }
                }
            }
        });
    }

    /**
     * Waits five seconds on its own thread, then posts the credentials with arg1 3 so the handler
     * continues the send on the main thread. An interrupted sleep is logged and the message is
     * still posted.
     */
    public void prepareTheSMSDependingUponDevice(final String userPwd) {

        smsCreateThread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Message msg = new Message();
                msg.obj = userPwd;
                msg.arg1 = 3;

                Activity_lock.this.handler.sendMessage(msg);
            }
        };

        smsCreateThread.start();
    }

    /**
     * Hides the soft keyboard only when some view holds focus, because its window token is what
     * the input method manager needs.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}


/*

TK06 Supply Oil #supplyoil#123456# (Supply)

TK06 Cut Oil #stopoil#123456# (Stop)

TCPNano Supply Oil supplyoil123456 (Supply)

TCPNano Cut Oil stopoil123456 (Stop)

*/
