/*
 * Shows a list of SOS phone-number strings as rows, each with an editable number field and a label
 * that toggles between "Edit" and "Save". A row first shows its stored string with a length limit.
 * Tapping "Edit" enables the field and raises the keyboard, and tapping "Save" writes the typed
 * text back into the list at that row's position. The adapter keeps a reference to the caller's
 * list, so getCount, getView and the save step all read and change that same list.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;

public class NinjaSosAdapter extends ArrayAdapter<String> {


    /**
     * Held by reference and changed in place on save, so its size drives getCount and its entries
     * drive every row built afterwards.
     */
    public ArrayList<String> objects;
    Context context;
    int resource;


    public NinjaSosAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;

    }

    @Override
    public int getCount() {
        return objects.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated from the constructor's layout resource on every call;
        // convertView is not reused.
        View view = LayoutInflater.from(context).inflate(resource, null, false);

        final EditText textView = view.findViewById(R.id.sos_number);
        final TextView edit = view.findViewById(R.id.edit_sos);

        String sosNumber = objects.get(position);
        LogUtils.debug("pos " + position, sosNumber);
        // The placeholder "Not Available" is 13 characters, so it gets a 14-character limit. A
        // 10-character limit would cut it to "Not Availa", because TextView applies its filters to
        // setText.
        if (sosNumber.equalsIgnoreCase("Not Available")) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(14);
            // The filter is installed before setText so that the initial text passes through the
            // matching limit.
            textView.setFilters(FilterArray);

            textView.setText(sosNumber);
        } else {
            InputFilter[] FilterArray = new InputFilter[1];
            // Real numbers are limited to 10 characters.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            textView.setFilters(FilterArray);
            textView.setText(sosNumber);
        }


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's own text is the toggle's only state, and each click reads it to
                // decide whether this is an edit or a save.
                if (edit.getText().toString().equalsIgnoreCase("Edit")) {

                    // The limit is narrowed to 10 before editing. Existing placeholder text is not
                    // cut by this, and it is cleared just below.
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(10);
                    textView.setFilters(FilterArray);
                    textView.setEnabled(true);
                    textView.requestFocus();
                    if (textView.getText().toString().equalsIgnoreCase("Not Available")) {
                        textView.setText("");
                    }

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED brings up the soft keyboard on the now-focused field.
                    imm.showSoftInput(textView, InputMethodManager.SHOW_FORCED);
                    edit.setText("Save");
                } else if (edit.getText().toString().equalsIgnoreCase("Save")) {
                    // The list is written only when the text differs, ignoring case. Removing then
                    // adding at the same index replaces the entry and keeps every other row's
                    // position unchanged.
                    if (!objects.get(position).equalsIgnoreCase(textView.getText().toString())) {
                        objects.remove(position);
                        objects.add(position, textView.getText().toString());

                    }

                    // Disabling the field again ends editing until the next "Edit" tap.
                    textView.setEnabled(false);
                    edit.setText("Edit");
                }

            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Drop-down rows always use sos_type_row rather than the constructor's layout, and they
        // show the plain string with no length filter or edit toggle.
        View view = inflater.inflate(R.layout.sos_type_row, null);


        final EditText textView = view.findViewById(R.id.sos_number);

        String data = objects.get(position);
        LogUtils.debug("pos " + position, data);

        textView.setText(data);


        return view;


    }


    public interface TextChanged {
        void OnTextChanged();

    }


}
