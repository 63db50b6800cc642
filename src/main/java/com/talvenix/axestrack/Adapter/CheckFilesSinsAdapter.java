/*
 * Turns a list of filed-insurance records into RecyclerView rows and reports row taps to a
 * callback. Each bind reads one Table record at its adapter position, parses the record's
 * insDetails JSON with Gson into an AwsImagesContainer to get the vehicle number, and fills in the
 * date, amount, month, year, insurer and status text. The view holder looks up its TextViews once,
 * in its constructor. On a tap it reads the record again by layout position and passes the
 * record's fields to the InsuranceQuoteListInterface.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.InsuranceQuoteListInterface;
import com.talvenix.axestrack.Fragments.Insurance.CheckFiledInsuranceModelNew;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.AwsImagesContainer;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CheckFilesSinsAdapter extends RecyclerView.Adapter<CheckFilesSinsAdapter.CheckFilesSinsViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference. The item count, binding and click handling all read
     * it directly, so any change to it must be followed by a notify call on the adapter.
     */
    private List<CheckFiledInsuranceModelNew.Table> arrayList;
    /**
     * Set once at construction and used for every row tap.
     */
    private final InsuranceQuoteListInterface mCardInterface;
    /**
     * Reset and refilled on every bind, so it holds only the values of the row being bound.
     */
    private AwsImagesContainer awsImagesContainer;

    public CheckFilesSinsAdapter(Context context, List<CheckFiledInsuranceModelNew.Table> arrayList, InsuranceQuoteListInterface mCardInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.mCardInterface = mCardInterface;
    }

    @Override
    public CheckFilesSinsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the root's layout params apply.
        view = layoutInflater.inflate(R.layout.check_file_dins_item_layout, parent, false);
        CheckFilesSinsViewHolder checkFilesSinsViewHolder = new CheckFilesSinsViewHolder(view);
        return checkFilesSinsViewHolder;
    }

    @Override
    public void onBindViewHolder(CheckFilesSinsViewHolder holder, int position) {
        CheckFiledInsuranceModelNew.Table m = arrayList.get(position);

        // Cleared first so that a record without insDetails cannot show the vehicle number parsed
        // for a row bound earlier.
        awsImagesContainer = null;
        if(m.getInsDetails() != null){
            awsImagesContainer = new AwsImagesContainer();
            Gson gson = new Gson();
            awsImagesContainer = gson.fromJson(m.getInsDetails(), AwsImagesContainer.class);
        }

        // The vehicle number is shown when it is present and not empty, and cleared otherwise.
        if(awsImagesContainer != null && awsImagesContainer.getVehicleNo() != null && !awsImagesContainer.getVehicleNo().equals("")){
            holder.vehNumber.setText(awsImagesContainer.getVehicleNo());
        } else {
            holder.vehNumber.setText("");
        }

        // Shows the first ten characters of the entry timestamp, the yyyy-MM-dd part. An entry
        // date shorter than ten characters makes substring throw.
        holder.insuranceDate.setText(m.getEntryDt().substring(0,10));
        holder.amount.setText("Rs. "+m.getAmount());

        // The month and year labels come from parsing the entry date. If parsing fails, the stack
        // trace is printed and d stays null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(m.getEntryDt().substring(0, 9));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // "MMM" gives the abbreviated month name and "yyyy" the four-digit year of the parsed
        // date.
        String months = (String) DateFormat.format("MMM", d);
        String years = (String) DateFormat.format("yyyy", d);

        holder.month.setText(months);
        holder.year.setText(years);

        // The type is turned into a string before matching. Types 0 to 2 get a Thirdparty suffix
        // and 3 and 4 a Comprehensive suffix. Any other value sets no text, so a recycled row
        // keeps its earlier insurer label.
        switch (String.valueOf(m.getInsType())) {
            case "0":
                holder.insurer.setText(m.getInsurer() + " ( Thirdparty )");
                break;
            case "1":
                holder.insurer.setText(m.getInsurer() + " ( Thirdparty )");
                break;
            case "2":
                holder.insurer.setText(m.getInsurer() + " ( Thirdparty )");
                break;
            case "3":
                holder.insurer.setText(m.getInsurer() + " ( Comprehensive )");
                break;
            case "4":
                holder.insurer.setText(m.getInsurer() + " ( Comprehensive )");
                break;
        }

        // Status codes 1 to 15 each map to a fixed label. An unmatched code leaves the recycled
        // view's previous text, and a null status throws when it is unboxed for the switch.
        switch (m.getStatus()) {
            case 1:
                holder.status.setText("Insurance Filed");
                break;
            case 2:
                holder.status.setText("Quote Requested");
                break;
                case 3:
                holder.status.setText("Quotes presented");
                break;
            case 4:
                holder.status.setText("Quotes Selected");
                break;
            case 5:
                holder.status.setText("Details Submitted and Document Verification in Process");
                break;
            case 6:
                holder.status.setText("DOCUMENT Verified");
                break;
            case 7:
                holder.status.setText("Payment Option Selected");
                break;
            case 8:
                holder.status.setText("Payment Link Sent");
                break;
            case 9:
                holder.status.setText("payment in process");
                break;
                case 10:
                holder.status.setText("Rejected");
                break;
            case 11:
                holder.status.setText("Payment Proof Uploaded");
                break;
            case 12:
                holder.status.setText("Payment Approved");
                break;
            case 13:
                holder.status.setText("OC SENT");
                break;
            case 14:
                holder.status.setText("policy Sent");
                break;
            case 15:
                holder.status.setText("Closed");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Holds the row's views and handles taps for that row.
     */
    public class CheckFilesSinsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView insuranceType;
        private TextView insuranceDate;
        private TextView insuranceQuotes;
        private TextView status;
        private TextView insuranceShowQuotes;
        private TextView insurer;
        private TextView amount;
        private TextView vehNumber;
        private TextView month;
        private TextView year;

        /**
         * Scratch values that are overwritten on each click just before being passed to the
         * callback.
         */
        private String strInsuranceType = "",strQuote = "",strInsDetails = "",strEmailId = "",strAmount = "";


        public CheckFilesSinsViewHolder(View itemView) {
            super(itemView);

            insuranceType = (TextView) itemView.findViewById(R.id.insurance_type);
            insuranceDate = (TextView) itemView.findViewById(R.id.insurance_date);
            insuranceShowQuotes = (TextView) itemView.findViewById(R.id.tv_show_quotes);
            insuranceQuotes = (TextView) itemView.findViewById(R.id.insurance_quote);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            insurer = (TextView) itemView.findViewById(R.id.insurer);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            month = (TextView) itemView.findViewById(R.id.Month);
            year = (TextView) itemView.findViewById(R.id.Year);
            vehNumber = (TextView) itemView.findViewById(R.id.tv_v_number);

            // The show-quotes label and the whole row share one listener, so a tap on either sends
            // the same callback.
            insuranceShowQuotes.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens rather than saved at bind time, so the tap
            // refers to the row's current place in the list.
            int Position = getLayoutPosition();

            Integer strInsId = arrayList.get(Position).getInsId();
            Integer strQuoteStatus =arrayList.get(Position).getStatus();
            strInsuranceType = String.valueOf(arrayList.get(Position).getInsType());

            strQuote = arrayList.get(Position).getQuotes();
            strInsDetails = arrayList.get(Position).getInsDetails();
            strEmailId = arrayList.get(Position).getEmailId();
            // The amount is passed as a string, so a null amount becomes the text "null".
            strAmount = String.valueOf(arrayList.get(Position).getAmount());
            // Arguments are passed in this order: quotes, insurance id, status, type, details
            // JSON, email, amount.
            mCardInterface.callback(strQuote,strInsId,strQuoteStatus,strInsuranceType,strInsDetails,strEmailId,strAmount);
        }
    }
}
