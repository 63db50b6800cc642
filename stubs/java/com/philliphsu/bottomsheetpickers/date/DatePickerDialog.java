// Stand-in for bottomsheetpickers' DatePickerDialog (com.philliphsu.bottomsheetpickers.date):
// an androidx DialogFragment showing the platform date picker, limited to the min/max dates and
// the year range, which reports the chosen date to its OnDateSetListener.
package com.philliphsu.bottomsheetpickers.date;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Calendar minDate;
    private Calendar maxDate;
    private int minYear = 1900;
    private int maxYear = 2100;
    private int headerTextColorSelected;
    private int headerTextColorUnselected;
    private int dayOfWeekHeaderTextColorSelected;
    private int dayOfWeekHeaderTextColorUnselected;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar;
    }

    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        }
        minYear = startYear;
        maxYear = endYear;
    }

    /**
     * The four header colors are only stored; the platform picker shown here never uses them.
     */
    public void setHeaderTextColorSelected(int color) {
        headerTextColorSelected = color;
    }

    public void setHeaderTextColorUnselected(int color) {
        headerTextColorUnselected = color;
    }

    public void setDayOfWeekHeaderTextColorSelected(int color) {
        dayOfWeekHeaderTextColorSelected = color;
    }

    public void setDayOfWeekHeaderTextColorUnselected(int color) {
        dayOfWeekHeaderTextColorUnselected = color;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                (view, y, m, d) -> {
                    if (listener != null) {
                        listener.onDateSet(this, y, m, d);
                    }
                }, year, month, day);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(minYear, Calendar.JANUARY, 1);
        Calendar last = Calendar.getInstance();
        last.clear();
        last.set(maxYear, Calendar.DECEMBER, 31);
        long min = first.getTimeInMillis();
        long max = last.getTimeInMillis();
        if (minDate != null) {
            min = Math.max(min, minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            max = Math.min(max, maxDate.getTimeInMillis());
        }
        if (min <= max) {
            dialog.getDatePicker().setMinDate(min);
            dialog.getDatePicker().setMaxDate(max);
        }
        return dialog;
    }
}
