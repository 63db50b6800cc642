/*
 * Lets the user fill in one vehicle's details form: the header shows the vehicle name from
 * AxesTrackApplication, spinners are loaded from string-array resources, four date fields are set
 * through a date picker, and six document or photo slots take images from the device. Each image
 * slot is numbered 1 to 6. A tap stores that number in SelectedView and opens one shared options
 * dialog. The dialog then either launches a picker using the number as the request code, or puts
 * back the placeholder. onActivityResult uses the request code to place the picked image in the
 * right slot. Date fields work the same way through selectionType and the nested StartDatePicker,
 * which reads and writes this activity's fields directly.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;

public class VehicleDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Slot numbering used everywhere in this class: RC is 1, insurance 2, certificate 3, vehicle
     * photo 4, licence 5, driver picture 6. The same numbers serve as SelectedView values,
     * removeImage cases and activity request codes.
     */
    ImageView imageViewRc, imageViewInsurance, imageViewCertificate, imageViewVehiclePhoto,
            imageViewLicence, imageViewDriverPicture;
    /**
     * Taken from AxesTrackApplication in onCreate and dereferenced at once for the header, so it
     * must not be null when the activity starts.
     */
    public VehicleInfo myvehicleInfo;
    TextView vehicleNameTv;
    /**
     * One dialog serves all six slots. The slot it acts on is whatever SelectedView holds when an
     * item is tapped.
     */
    AlertDialog alertDailog;
    /**
     * uri_n holds the content URI last accepted for slot n. Only onActivityResult assigns these;
     * removeImage changes only the view and leaves the URI as it was.
     */
    Uri uri_1, uri_2, uri_3, uri_4, uri_5, uri_6;
    TextView rcDate, InsuranceStartDate, FitnessDate, driverDOB;
    /**
     * Seed for every date picker. These start at today's date, and onDateSet overwrites them, so
     * the next picker opens on the last chosen date whichever field it is for. The month is
     * zero-based, as in Calendar.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * Which date field the open picker writes to: 1 is rcDate, 2 driverDOB, 3 InsuranceStartDate,
     * 4 FitnessDate. Each field's click listener sets it just before showing the picker.
     */
    private int selectionType = 1;
    /**
     * Image slot 1 to 6 chosen by the last tap in onClick. It must be set before alertDailog is
     * shown, because the dialog listener reads it.
     */
    private int SelectedView = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        vehicleNameTv = (TextView) findViewById(R.id.vehicleNameTv);

        alertDailog = new AlertDialog.Builder(this)
                .setTitle("Options")
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                        android.R.id.text1, new String[]{"Choose a from Gallery", "RemoveThis Image"}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Item 0 is the gallery entry. Any other index, here only 1, puts
                                // the placeholder back.
                                if (i == 0) {
                                    OpenImageGallery(SelectedView);
                                } else {
                                    removeImage(SelectedView);
                                }
                            }
                        })
                .create();

        imageViewRc = (ImageView) findViewById(R.id.ivRC);
        imageViewInsurance = (ImageView) findViewById(R.id.ivInsurance);
        imageViewCertificate = (ImageView) findViewById(R.id.ivCertificate);
        imageViewVehiclePhoto = (ImageView) findViewById(R.id.ivVehiclePhoto);
        imageViewLicence = (ImageView) findViewById(R.id.ivLicence);
        imageViewDriverPicture = (ImageView) findViewById(R.id.ivDriverPicture);
        rcDate = (TextView) findViewById(R.id.rcDate);
        InsuranceStartDate = (TextView) findViewById(R.id.InsuranceStartDate);
        FitnessDate = (TextView) findViewById(R.id.FitnessCertificate);
        driverDOB = (TextView) findViewById(R.id.driverDOB);

        vehicleNameTv.setText(myvehicleInfo.getVehicleName());

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
        startDay = c.get(Calendar.DAY_OF_MONTH);

        //Set vehicle type
        Spinner spinnerVehicleType = (Spinner) findViewById(R.id.spinnerVehicleType);
        // Each spinner gets a fresh adapter over a string-array resource and is reset to its first
        // entry. The selections are not read anywhere in this class.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.vehicle_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVehicleType.setAdapter(adapter);
        spinnerVehicleType.setSelection(0);
        //Set vehicle name
        Spinner spinnerVehicleName = (Spinner) findViewById(R.id.spinnerVehicleName);
        ArrayAdapter<CharSequence> vehicleNameAdapter = ArrayAdapter.createFromResource(this,
                R.array.vehicle_name, android.R.layout.simple_spinner_item);
        vehicleNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVehicleName.setAdapter(vehicleNameAdapter);
        spinnerVehicleName.setSelection(0);
        //Set model Type
        Spinner spinnerModelType = (Spinner) findViewById(R.id.spinnerModelType);
        ArrayAdapter<CharSequence> modelTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.model_type, android.R.layout.simple_spinner_item);
        modelTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerModelType.setAdapter(modelTypeAdapter);
        spinnerModelType.setSelection(0);
        //Set body Type
        Spinner spinnerBodyType = (Spinner) findViewById(R.id.spinnerBodyType);
        ArrayAdapter<CharSequence> bodyTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.body_type, android.R.layout.simple_spinner_item);
        bodyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBodyType.setAdapter(bodyTypeAdapter);
        spinnerBodyType.setSelection(0);
        //Set Permit Type
        Spinner spinnerPermitType = (Spinner) findViewById(R.id.spinnerPermitType);
        ArrayAdapter<CharSequence> permitTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.permit_type, android.R.layout.simple_spinner_item);
        permitTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPermitType.setAdapter(permitTypeAdapter);
        spinnerPermitType.setSelection(0);
        //Set Delivery Type
        Spinner spinnerDeliveryType = (Spinner) findViewById(R.id.spinnerDeliveryMode);
        ArrayAdapter<CharSequence> deliveryTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.delivery_type, android.R.layout.simple_spinner_item);
        deliveryTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDeliveryType.setAdapter(deliveryTypeAdapter);
        spinnerDeliveryType.setSelection(0);
        //Set Industry Working Type
        Spinner spinnerIndustryType = (Spinner) findViewById(R.id.spinnerIndustryWorkingWith);
        ArrayAdapter<CharSequence> industryTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.industry_type, android.R.layout.simple_spinner_item);
        industryTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIndustryType.setAdapter(industryTypeAdapter);
        spinnerIndustryType.setSelection(0);
        //Set Driver license Type
        Spinner spinnerDriverLicenseType = (Spinner) findViewById(R.id.spinnerDriverLicenseType);
        ArrayAdapter<CharSequence> driverLicenseTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.driver_license_type, android.R.layout.simple_spinner_item);
        driverLicenseTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDriverLicenseType.setAdapter(driverLicenseTypeAdapter);
        spinnerDriverLicenseType.setSelection(0);

        // Each date listener records its field number first, because the picker reads
        // selectionType only when a date is confirmed. It then shows a new picker fragment.
        rcDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionType = 1;
                StartDatePicker fragment1 = new StartDatePicker();
                fragment1.show(getFragmentManager(), "Rc Date");
            }
        });
        driverDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionType = 2;
                StartDatePicker fragment1 = new StartDatePicker();
                fragment1.show(getFragmentManager(), "Driver DOB");
            }
        });
        InsuranceStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionType = 3;
                StartDatePicker fragment1 = new StartDatePicker();
                fragment1.show(getFragmentManager(), "Insurance Start Date");
            }
        });
        FitnessDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionType = 4;
                StartDatePicker fragment = new StartDatePicker();
                fragment.show(getFragmentManager(), "Fitness Certificate &amp; Road Tax");
            }
        });

        // All six image views share this activity's onClick, which tells them apart by view id.
        imageViewRc.setOnClickListener(this);
        imageViewInsurance.setOnClickListener(this);
        imageViewCertificate.setOnClickListener(this);
        imageViewVehiclePhoto.setOnClickListener(this);
        imageViewLicence.setOnClickListener(this);
        imageViewDriverPicture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids outside the six slots match no case, so the tap is ignored.
        switch (view.getId()) {
            case R.id.ivRC:
                SelectedView = 1;
                alertDailog.show();
                break;
            case R.id.ivInsurance:
                SelectedView = 2;
                alertDailog.show();
                break;
            case R.id.ivCertificate:
                SelectedView = 3;
                alertDailog.show();
                break;
            case R.id.ivVehiclePhoto:
                SelectedView = 4;
                alertDailog.show();
                break;
            case R.id.ivLicence:
                SelectedView = 5;
                alertDailog.show();
                break;
            case R.id.ivDriverPicture:
                SelectedView = 6;
                alertDailog.show();
                break;
        }
    }

    private void OpenImageGallery(int selectedView) {
        // setAction replaces ACTION_PICK, so the chooser offers ACTION_GET_CONTENT for any
        // openable image. The slot number becomes the request code so the result can be routed
        // back to the same view.
        Intent intet = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intet.setType("image/*");
        intet.setAction(Intent.ACTION_GET_CONTENT);
        intet.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intet, "Select File"), selectedView);
    }

    private void removeImage(int viewID) {
        switch (viewID) {
            case 1:
                // Loads the placeholder drawable into the slot's view through Picasso. Numbers
                // outside 1 to 6 do nothing.
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewRc);
                break;
            case 2:
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewInsurance);
                break;
            case 3:
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewCertificate);
                break;
            case 4:
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewVehiclePhoto);
                break;
            case 5:
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewLicence);
                break;
            case 6:
                Picasso.get().load(R.drawable.bg_tcom_blue).into(imageViewDriverPicture);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, meaning any result other than RESULT_OK, leaves the slots
        // and URIs unchanged.
        if (resultCode == RESULT_OK) {
            // The content URI is turned into a file path through Utility so that the file size can
            // be measured.
            String absolutePath = Utility.getTheAbsolutePath(getApplicationContext(), data.getData());
            File file = new File(absolutePath);
            // Size in whole kilobytes, truncated by integer division. For example, 1536000 bytes
            // gives 1500 and is accepted, 1536999 bytes also gives 1500, and 1537024 bytes gives
            // 1501 and is rejected. A rejected image is dropped without any message.
            long i = file.length() / 1024;
            String imageSize = String.valueOf(i);
            // Only accept images up to 1500 KB
            if (Integer.parseInt(imageSize) <= 1500) {
                // requestCode is the slot number passed to startActivityForResult in
                // OpenImageGallery, so each case matches the slot order listed above.
                switch (requestCode) {
                    case 1:
                        uri_1 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewRc);
                        break;
                    case 2:
                        uri_2 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewInsurance);
                        break;
                    case 3:
                        uri_3 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewCertificate);
                        break;
                    case 4:
                        uri_4 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewVehiclePhoto);
                        break;
                    case 5:
                        uri_5 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewLicence);
                        break;
                    case 6:
                        uri_6 = data.getData();
                        Picasso.get().load(data.getData()).into(imageViewDriverPicture);
                        break;
                }
            }
        }
    }

    /**
     * Created without arguments, it gets its initial date and target field from the hosting
     * activity through getActivity(), so it must be shown from a VehicleDetailsActivity or the
     * casts fail.
     */
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on the date held in the activity's startYear, startMonth and
            // startDay fields.
            VehicleDetailsActivity a = (VehicleDetailsActivity) getActivity();
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(a,
                    this, a.startYear, a.startMonth, a.startDay);
        }

        /**
         * Stores the chosen date as the new default, then writes it unpadded into the field picked
         * by selectionType. For example, month index 8 and day 3 give the text "<year>-9-3". A
         * selectionType outside 1 to 4 updates only the default.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            VehicleDetailsActivity a = (VehicleDetailsActivity) getActivity();
            a.startYear = year;
            a.startMonth = month;
            a.startDay = day;

            // month is zero-based, so it is shown as month + 1
            switch (a.selectionType) {
                case 1:
                    a.rcDate.setText(year + "-" + (month + 1) + "-" + day);
                    break;

                case 2:
                    a.driverDOB.setText(year + "-" + (month + 1) + "-" + day);
                    break;

                case 3:
                    a.InsuranceStartDate.setText(year + "-" + (month + 1) + "-" + day);
                    break;

                case 4:
                    a.FitnessDate.setText(year + "-" + (month + 1) + "-" + day);
                    break;
            }
        }
    }
}
