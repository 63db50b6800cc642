/*
 * Lets the user choose a from date and a to date for vehicle analysis, storing each choice in
 * AxesTrackApplication rather than in the fragment. onCreateView wires every clickable view to
 * onClick and then seeds both dates with today. The date fields open pickers capped at today, next
 * and back flip between the two card sides, and show reads both stored dates back, accepts a to
 * date on or after the from date, then dismisses and calls the listener.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.FlipAnimation;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConsineeDialogFragment extends DialogFragment implements View.OnClickListener {

    private View back;
    private View cardBack,cardFace,rootLayout;
    private TextView show,next,date,date1,monthyear,monthyear1;
    /**
     * Set only by the two-argument constructor; the empty constructor leaves context and mListener
     * null, which is why the show branch checks mListener first.
     */
    private Context context=null;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Indexed directly by Calendar.MONTH and by the picker's month, both of which count from 0 for
     * January.
     */
    public static String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public ConsineeDialogFragment() {
        // Required empty public constructor
    }
    public ConsineeDialogFragment(Context context, OnFragmentInteractionListener mListener) {
        this.context=context;
        this.mListener=mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_consinee_dialog, container, false);
        // Drops the dialog's title bar and makes its window background transparent so only the
        // inflated layout is drawn.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootLayout = v.findViewById(R.id.main_activity_root);
        cardFace = v.findViewById(R.id.main_activity_card_face);
        next = v.findViewById(R.id.next);
        show = v.findViewById(R.id.show);
        date = v.findViewById(R.id.date);
        date1 = v.findViewById(R.id.date1);
        monthyear = v.findViewById(R.id.monthyear);
        monthyear1 = v.findViewById(R.id.monthyear1);
        back = v.findViewById(R.id.back);
        cardBack = v.findViewById(R.id.main_activity_card_back);
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        date.setOnClickListener(this);
        date1.setOnClickListener(this);
        show.setOnClickListener(this);
        setupdates();

        return v;
    }

    /**
     * Fills both date fields with today and stores today as both ends of the range, so pressing
     * show without picking anything takes the equal-dates branch. A Calendar month of 2 shows as
     * "Mar" and is stored as 3.
     */
    private void setupdates() {
        Calendar calendar = Calendar.getInstance();
        // Returns this Calendar's current date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date.setText(String.valueOf(day));
        monthyear.setText(String.valueOf(months[month] + "   " + year));
        date1.setText(String.valueOf(day));
        monthyear1.setText(String.valueOf(months[month] + "   " + year));
        AxesTrackApplication.setFromVehicleAnalysisDate(day,month+1,year);
        AxesTrackApplication.setToVehicleAnalysisDate(day,month+1,year);

    }

    private void flipCard(View v) {
        FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);
        // A GONE face means the back side is showing, so the animation is reversed to turn the
        // face up again.
        if (cardFace.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        rootLayout.startAnimation(flipAnimation);
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog datePickerDialog;
        switch (view.getId()) {
            case R.id.date:
                datePickerDialog = checkDate(R.id.date);
                // Caps the picker at the current time so no future day can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.date1:
                datePickerDialog = checkDate(R.id.date1);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.next:
                flipCard(view);
                break;
            case R.id.back:
                flipCard(view);
                break;
            case R.id.show:
                // The stored dates are parsed back with this pattern, so the stored strings must
                // follow yyyy-MM-dd for parse to succeed.
                String pattern="yyyy-MM-dd";
                SimpleDateFormat sdf=new SimpleDateFormat(pattern);
                Date date1=null,date=null;
                try {
                    date1=sdf.parse(AxesTrackApplication.getFromVehicleAnalysisDate());
                     date= sdf.parse(AxesTrackApplication.getToVehicleAnalysisDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Date.compareTo gives 1 when the to date is later, 0 when both days match and -1
                // otherwise; the first two close the dialog and notify the listener with an empty
                // string, the last keeps it open with a warning.
                if(date.compareTo(date1)==1) {
                    Toast.makeText(getActivity(), "From " + AxesTrackApplication.getFromVehicleAnalysisDate() + " To " + AxesTrackApplication.getToVehicleAnalysisDate(), Toast.LENGTH_SHORT).show();
                    ConsineeDialogFragment.this.dismiss();
                    if (mListener != null)
                        mListener.onFragmentInteraction("");
                }else if(date.compareTo(date1)==0) {
                    Toast.makeText(getActivity(), "Date " + AxesTrackApplication.getFromVehicleAnalysisDate(), Toast.LENGTH_SHORT).show();
                    ConsineeDialogFragment.this.dismiss();
                    if (mListener != null)
                        mListener.onFragmentInteraction("");
                }
                else
                    Toast.makeText(getActivity(),"Start date should be less than ending date",Toast.LENGTH_SHORT).show();
                LogUtils.debug("Compare",""+date.compareTo(date1));
                break;
        }

    }
    /**
     * Each picker opens on today, not on the date stored earlier; id decides whether the chosen
     * day updates the from pair of fields or the to pair, and month + 1 turns the picker's 0-based
     * month into a calendar month for storage.
     */
    private DatePickerDialog checkDate(final int id) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (datepicker, year, month, day) -> {
                    if (id == R.id.date) {
                        date.setText(String.valueOf(day));
                        monthyear.setText(String.valueOf(months[month] + "   " + year));
                        AxesTrackApplication.setFromVehicleAnalysisDate(day,month+1,year);
                    } else if (id == R.id.date1) {
                        AxesTrackApplication.setToVehicleAnalysisDate(day,month+1,year);
                        date1.setText(String.valueOf(day));
                        monthyear1.setText(String.valueOf(months[month] + "   " + year));
                    }
                }, mYear, mMonth, mDay);
        return datePickerDialog;
    }

    /**
     * The only call in this class passes an empty string.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String url);
    }
}
