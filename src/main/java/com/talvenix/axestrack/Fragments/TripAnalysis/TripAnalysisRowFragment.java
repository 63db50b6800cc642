/*
 * Shows a single trip analysis record as a card and, when the card is tapped, opens a dialog with
 * the full details. The record comes in the argument bundle as a Serializable and is read in
 * onCreate. onCreateView turns null fields into empty strings and reformats timestamps from
 * "yyyy-MM-dd HH:mm:ss.SSS" to "dd-MM-yy hh:mm aa", keeping the raw text when parsing fails. It
 * then fills the card and copies the display strings into the 16-slot array charSequences, which
 * showDialog reads by index. A theme value of 0 selects the dark layouts for both card and dialog;
 * any other value selects the light ones.
 */
package com.talvenix.axestrack.Fragments.TripAnalysis;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.text.SimpleDateFormat;

public class TripAnalysisRowFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TripAnalysis tripAnalysis;
    private String mParam2;
    TextView status, consinee, vehicleName, Origin, Destination, vehicleStatus;
    TextView date_start, date_end, invoice_date, qty, date_start_end, onward_distance;
    String val = "";
    /**
     * Holds the most recently created detail dialog and is replaced on each tap.
     */
    private AlertDialog dialog1;

    public TripAnalysisRowFragment() {
    }

    public static TripAnalysisRowFragment newInstance(TripAnalysis param1, String param2) {
        TripAnalysisRowFragment fragment = new TripAnalysisRowFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreateView reads tripAnalysis without a null check, so the fragment has to be
            // built through newInstance with a record in its arguments.
            tripAnalysis = (TripAnalysis) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        if(AxesTrackApplication.getThemenew(getActivity())==0){
            view = inflater.inflate(R.layout.fragment_trip_analysis_row_container, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_trip_analysis_row_container_light, container, false);
        }

        // Null text fields become empty strings, so the card and the dialog show blanks instead of
        // passing null on.
        String status_var = tripAnalysis.dest_status == null ? "" : tripAnalysis.dest_status;
        String vehicleName_var = tripAnalysis.vehicle_name == null ? "" : tripAnalysis.vehicle_name;
        String consinee_var = tripAnalysis.consignor == null ? "" : tripAnalysis.consignor;
        String cno_var = tripAnalysis.docnum == null ? "" : tripAnalysis.docnum;
        String orgin_var = tripAnalysis.origin == null ? "" : tripAnalysis.origin;
        String destination_var = tripAnalysis.destination == null ? "" : tripAnalysis.destination;

        status = (TextView) view.findViewById(R.id.status);
        consinee = (TextView) view.findViewById(R.id.consinee);
        vehicleName = (TextView) view.findViewById(R.id.vehicleName);
        Origin = (TextView) view.findViewById(R.id.Origin);
        Destination = (TextView) view.findViewById(R.id.Destination);
        vehicleStatus = (TextView) view.findViewById(R.id.vehicleStatus);
        date_start = (TextView) view.findViewById(R.id.date_start);
        date_end = (TextView) view.findViewById(R.id.date_end);
        invoice_date = (TextView) view.findViewById(R.id.invoice_date);
        qty = (TextView) view.findViewById(R.id.qty);
        onward_distance = (TextView) view.findViewById(R.id.onwarddistance);

        // The input format uses the 24-hour field HH; the output adds the am/pm marker. Both
        // formatters use the default locale and time zone, so parse and format agree.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yy hh:mm aa");
        // As a worked example of the reformat, a stored time of 14:05 comes out as 02:05 followed
        // by the locale's PM marker.
        String date_var = " ";
        String dateOfInvoice = " ";

        // on a parse failure the raw value is kept
        try {
            // A null field becomes "", and parsing "" throws, so date_var ends up empty.
            date_var = tripAnalysis.originexitdt == null ? "" : tripAnalysis.originexitdt;
            date_var = sdf1.format(sdf.parse(date_var));
        } catch (Exception e) {
        }

        try {
            // dateOfInvoice ends up empty only when exittimegps is null or empty, and that empty
            // value decides which end time the card shows further down.
            dateOfInvoice = tripAnalysis.exittimegps == null ? "" : tripAnalysis.exittimegps;
            dateOfInvoice = sdf1.format(sdf.parse(dateOfInvoice));
        } catch (Exception e) {
        }

        String dateOfConsingment = "";
        try {
            dateOfConsingment = tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate;
            dateOfConsingment = sdf1.format(sdf.parse(dateOfConsingment));
        } catch (Exception e) {
            // The catch puts back the raw invoice date, so unparseable text is still displayed as
            // it was stored.
            dateOfConsingment = tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate;
        }
        try {
            int runningExps = tripAnalysis.running_kms;
            invoice_date.setText("" + dateOfConsingment);
        } catch (Exception e) {
            invoice_date.setText("" + dateOfConsingment);
        }
        invoice_date.setText(dateOfConsingment);


        // Concatenating with "" turns the quantity into text before it reaches setText.
        qty.setText("" + tripAnalysis.quantity);
        status.setText(status_var);
        vehicleName.setText(vehicleName_var);
        // The document number is shown in square brackets, so an empty docnum gives "[  ]".
        consinee.setText("[ " + cno_var + " ]");
        Origin.setText(orgin_var);
        Destination.setText(destination_var);
        onward_distance.setText("" + tripAnalysis.dist_actual);

        // A completed value of 0 uses the first status colour; any other value uses the second.
        if (tripAnalysis.completed == 0) {
            status.setTextColor(Color.parseColor("#27ae60"));
        } else {
            status.setTextColor(Color.parseColor("#2980b9"));
        }

        String edate = "";

        // When there is no exit GPS time, the end column falls back to enddttimeadj, formatted if
        // it parses and raw otherwise. When there is one, the formatted exit GPS time is shown
        // instead. In both cases the start column shows date_var.
        if (dateOfInvoice.equals("")) {
            try {
                edate = sdf1.format(sdf.parse(tripAnalysis.enddttimeadj == null ? "" : tripAnalysis.enddttimeadj));
            } catch (Exception e) {
                edate = tripAnalysis.enddttimeadj == null ? "" : tripAnalysis.enddttimeadj;
            }
            date_start.setText(date_var);
            date_end.setText(edate);
        } else {
            date_start.setText(date_var);
            date_end.setText(dateOfInvoice);
        }


        String originexitdt = "", enddttimeadj = "", cofid = "", destentrydt = "";
        try {
            if (tripAnalysis.custreqwindow != null) {
                originexitdt = tripAnalysis.custreqwindow;
            } else {
                originexitdt = "";
            }
        } catch (Exception e) {
            originexitdt = tripAnalysis.entrytimegps != null ? tripAnalysis.entrytimegps : "";
        }

        try {
            if (tripAnalysis.returnetoa != null) {
                enddttimeadj = tripAnalysis.returnetoa;
            }
        } catch (Exception e) {
            enddttimeadj = tripAnalysis.returnetoa != null ? tripAnalysis.returnetoa : "";
        }

        try {
            if (tripAnalysis.cofid != null) {
                cofid = tripAnalysis.cofid;
            }
        } catch (Exception e) {
            cofid = tripAnalysis.cofid != null ? tripAnalysis.cofid : "";
        }

        // destentrydt is formatted the same way and keeps its raw text on failure; it fills slot
        // 12, the customer entry field in the dialog.
        try {
            destentrydt = tripAnalysis.destentrydt == null ? "" : tripAnalysis.destentrydt;
            destentrydt = sdf1.format(sdf.parse(destentrydt));
        } catch (Exception e) {
            destentrydt = tripAnalysis.destentrydt == null ? "" : tripAnalysis.destentrydt;
        }
        String groupname = tripAnalysis.groupname == null ? "" : tripAnalysis.groupname;
        // Each slot has a fixed meaning that showDialog relies on: 0 vehicle, 1 origin, 2
        // destination, 3 consignor, 4 invoice, 5 order, 6 invoice date, 7 document, 8 group, 9
        // segment, 10 quantity, 11 origin exit, 12 destination entry, 13 ETOA, 14 distance, 15
        // product.
        charSequences[0] = vehicleName_var;
        charSequences[1] = orgin_var;
        charSequences[2] = destination_var;
        charSequences[3] = consinee_var;
        charSequences[4] = tripAnalysis.invoice;
        charSequences[5] = tripAnalysis.ordernum;
        charSequences[6] = dateOfConsingment;
        charSequences[7] = tripAnalysis.docnum;
        charSequences[8] = groupname;
        charSequences[9] = tripAnalysis.custsegment == null ? "" : tripAnalysis.custsegment;
        charSequences[10] = (tripAnalysis.quantity + "");
        charSequences[11] = originexitdt;
        // Slot 11 is written twice, and this second write stands, so the dialog's origin exit
        // field shows date_var.
        charSequences[11] = date_var;
        charSequences[12] = destentrydt;
        // ETOA comes from the application-wide vehicle info, not from this record, and is empty
        // when that info or its ETOA is missing.
        charSequences[13] = (AxesTrackApplication.getVehicleInfo() != null && AxesTrackApplication.getVehicleInfo().getEtoa() != null) ? AxesTrackApplication.getVehicleInfo().getEtoa() : "";
        charSequences[14] = tripAnalysis.dist_actual + "";
        charSequences[15] = tripAnalysis.productname;


        // Any exception thrown while building the dialog is logged and swallowed, so a failure
        // leaves the card on screen with no dialog.
        view.findViewById(R.id.click_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showDialog(charSequences);
                } catch (Exception e) {
                    LogUtils.debug("Exc", String.valueOf(e.getMessage()));
                }
            }
        });
        return view;
    }

    /**
     * Allocated when the fragment is constructed and filled by onCreateView, so a tap can only
     * happen after that fill has run.
     */
    String[] charSequences = new String[16];

    /**
     * A new dialog is built on every call. The charSequences parameter hides the field of the same
     * name, and its slots are written to the detail views out of index order, following the slot
     * map above.
     */
    private void showDialog(String[] charSequences) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;
        if(AxesTrackApplication.getThemenew(getActivity())==0){
            view = inflater.inflate(R.layout.trip_analysis_longview_row_new, null);
        }else{
            view = inflater.inflate(R.layout.trip_analysis_longview_row_new_light, null);
        }


        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        ((TextView) view.findViewById(R.id.vehicle_name)).setText(charSequences[0]);
        ((TextView) view.findViewById(R.id.origin)).setText(charSequences[1]);
        ((TextView) view.findViewById(R.id.destination)).setText(charSequences[2]);


        ((TextView) view.findViewById(R.id.onward_distance)).setText(charSequences[14]);
        ((TextView) view.findViewById(R.id.etoa)).setText(charSequences[13]);

        ((TextView) view.findViewById(R.id.invoice_no)).setText(charSequences[4]);
        ((TextView) view.findViewById(R.id.invoice_date)).setText(charSequences[6]);

        ((TextView) view.findViewById(R.id.order_no)).setText(charSequences[5]);
        ((TextView) view.findViewById(R.id.product_name)).setText(charSequences[15]);

        ((TextView) view.findViewById(R.id.quantity)).setText(charSequences[10]);

        ((TextView) view.findViewById(R.id.consigner)).setText(charSequences[3]);

        ((TextView) view.findViewById(R.id.doc_no)).setText(charSequences[7]);

        ((TextView) view.findViewById(R.id.transporter_name)).setText(charSequences[8]);
        ((TextView) view.findViewById(R.id.customer_segment)).setText(charSequences[9]);

        ((TextView) view.findViewById(R.id.origin_exit)).setText(charSequences[11]);

        ((TextView) view.findViewById(R.id.customer_entry)).setText(charSequences[12]);

        // Calling getWindow() right after create() is what lets the background be set before
        // show().
        dialog1 = builder.create();
        // A ColorDrawable of 0 makes the window background fully transparent, so only the inflated
        // layout's own background is visible.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.show();
    }

}
