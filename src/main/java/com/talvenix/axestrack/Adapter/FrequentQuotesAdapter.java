/*
 * Lists insurance quotes from one of two lists, chosen by insType: "1" selects the third-party
 * quotes and any other value selects the comprehensive quotes, and binding, counting and clicks
 * all read the same list. Each row shows the insurer name and the amount prefixed with "INR".
 * Tapping the row hands the adapter's insuranceId, the insurer name and the amount to the
 * FrequentQuotesListInterface callback. Tapping the amount opens a dialog that breaks the chosen
 * quote into its premium parts and lists its add-ons, hiding each part whose value truncates to
 * zero.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.FrequentQuotesListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.insuranceModels.ComprehensiveQuoteModel;
import com.talvenix.axestrack.Vo.insuranceModels.ThirdPartyQuoteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrequentQuotesAdapter extends RecyclerView.Adapter<FrequentQuotesAdapter.FrequentQuotesViewHolder> {


    private Context context;
    private List<ThirdPartyQuoteModel.ThirdPartyQuote> arrayListThirdPartyQuote;
    private List<ComprehensiveQuoteModel.QuoteList> arrayListComprehensiveQuote;
    /**
     * Selects which of the two quote lists is read. It is compared with "1" through equals, so a
     * null value throws, and the list it selects must be set.
     */
    private String insType="";
    /**
     * Passed unchanged to the callback on every row click; it is not taken from the clicked quote.
     */
    private String insuranceId="";
    private FrequentQuotesListInterface mCardInterface;

    /**
     * The lists are stored as given, without copying, so changes made to them later show up on the
     * next bind.
     */
    public FrequentQuotesAdapter(Context context,FrequentQuotesListInterface cardInterface,List<ThirdPartyQuoteModel.ThirdPartyQuote> arrayListThirdPartyQuote,String insType,List<ComprehensiveQuoteModel.QuoteList> arrayListComprehensiveQuote,String insuranceId) {
        this.context = context;
        this.mCardInterface  = cardInterface;
        this.arrayListThirdPartyQuote = arrayListThirdPartyQuote;
        this.insType = insType;
        this.arrayListComprehensiveQuote = arrayListComprehensiveQuote;
        this.insuranceId = insuranceId;
    }

    @NonNull
    @Override
    public FrequentQuotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frequent_quote_item_layout,parent,false);
        return new FrequentQuotesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FrequentQuotesViewHolder holder, int position) {
        // For insType "1" the amount is the quote value, and for any other type it is the
        // comprehensive insurance value; a quote of "4500" shows as "INR 4500".
        if (insType.equals("1")){
            holder.text.setText(arrayListThirdPartyQuote.get(position).getInsurerName());
            holder.amount.setText("INR "+arrayListThirdPartyQuote.get(position).getQuote());
        }else {
            holder.text.setText(arrayListComprehensiveQuote.get(position).getInsurerName());
            holder.amount.setText("INR "+arrayListComprehensiveQuote.get(position).getComprehensiveInsurance());
        }
    }

    @Override
    public int getItemCount() {
        // This must pick the same list as onBindViewHolder, or positions would index past the end
        // of the shorter list.
        if (insType.equals("1")) {
            return arrayListThirdPartyQuote.size();
        } else {
            return arrayListComprehensiveQuote.size();
        }
    }

    public class FrequentQuotesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView text;
        private TextView amount;
        private LinearLayout llItemLayout;

        /**
         * Filled from the clicked row on each row click, so they hold the values of the most
         * recent click.
         */
        private String strInsurerName ="";
        private String strInsurerAmount ="";
        private String strInsId = "";

        public FrequentQuotesViewHolder(@NonNull View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.tv_text);
            amount = itemView.findViewById(R.id.tv_amount);
            llItemLayout = itemView.findViewById(R.id.ll_item_layout);
            // The row and the amount share this holder as listener, and onClick tells them apart
            // by view id.
            llItemLayout.setOnClickListener(this);
            amount.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll_item_layout:
                    // getLayoutPosition gives the row's position as currently laid out, which
                    // indexes the list picked by insType.
                    int pos = getLayoutPosition();
                    if (insType.equals("1")) {
                        strInsId = arrayListThirdPartyQuote.get(pos).getId();
                        strInsurerName = arrayListThirdPartyQuote.get(pos).getInsurerName();
                        strInsurerAmount = arrayListThirdPartyQuote.get(pos).getQuote();
                    } else {
                        strInsId = arrayListComprehensiveQuote.get(pos).getId();
                        strInsurerName = arrayListComprehensiveQuote.get(pos).getInsurerName();
                        strInsurerAmount = arrayListComprehensiveQuote.get(pos).getComprehensiveInsurance();
                    }
                    // The callback receives the adapter-wide insuranceId together with the clicked
                    // insurer's name and amount.
                    mCardInterface.callback(insuranceId,strInsurerName,strInsurerAmount);
                    break;
                case R.id.tv_amount:
                    int position = getLayoutPosition();
                    // A tap on the amount opens the breakdown dialog of the matching list instead
                    // of selecting the quote.
                    if (insType.equals("1")){
                        showThirdPartyDialog(position);
                    }else{
                        showComprehansiveDialog(position);
                    }
                    break;
            }

        }
    }

    /**
     * Shows the third-party quote at the given position as a breakdown dialog. Each amount is
     * parsed as a double and truncated to an int only to decide visibility: the row is hidden when
     * that int is 0 and otherwise shows the raw string, so "0.75" hides its row while "1.5" shows
     * "1.5". A null or non-numeric amount makes Double.parseDouble throw before the dialog is
     * built.
     */
    public void showThirdPartyDialog(int position){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // The layout is inflated with no parent because setView hands it to the dialog, which
        // becomes its parent.
        View layout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.final_quotes_custom_dailog,null);
        alertDialog.setView(layout);


        TextView BasicThirdPartyLiabilityPremium = (TextView)layout.findViewById(R.id.BasicThirdPartyLiabilityPremium);
        TextView PersonalAccidentCoverforOwnerDriver= (TextView) layout.findViewById(R.id.PersonalAccidentCoverforOwnerDriver);
        TextView AddOnPremium = (TextView) layout.findViewById(R.id.AddOnPremium);
        TextView OneRecordperAddOn = (TextView) layout.findViewById(R.id.OneRecordperAddOn);
        TextView GST = (TextView) layout.findViewById(R.id.GST);
        TextView OwnerDriverPersonalAccidentCover = (TextView)layout.findViewById(R.id.OwnerDriverPersonalAccidentCover);
        TextView TotalPremium = (TextView)layout.findViewById(R.id.FinalPremium);
        TextView CommissionDiscount = (TextView)layout.findViewById(R.id.CommissionDiscount);
        LinearLayout container_layout = (LinearLayout)layout.findViewById(R.id.ll_container);


        LinearLayout ll_BasicThirdPartyLiabilityPremium = (LinearLayout)layout.findViewById(R.id.ll_BasicThirdPartyLiabilityPremium);
        LinearLayout ll_PersonalAccidentCoverforOwnerDriver = (LinearLayout)layout.findViewById(R.id.ll_PersonalAccidentCoverforOwnerDriver);
        LinearLayout ll_AddOnPremium = (LinearLayout)layout.findViewById(R.id.ll_AddOnPremium);
        LinearLayout ll_OneRecordperAddOn = (LinearLayout)layout.findViewById(R.id.ll_OneRecordperAddOn);
        LinearLayout ll_GST = (LinearLayout)layout.findViewById(R.id.ll_GST);
        LinearLayout ll_OwnerDriverPersonalAccidentCover = (LinearLayout)layout.findViewById(R.id.ll_OwnerDriverPersonalAccidentCover);
        LinearLayout ll_TotalPremium = (LinearLayout)layout.findViewById(R.id.ll_FinalPremium);
        LinearLayout ll_CommissionDiscount = (LinearLayout)layout.findViewById(R.id.ll_CommissionDiscount);

        // The variables follow the dialog rows, not the quote fields they read: addOnPremium, for
        // example, comes from getOtherEmployeePersonalAccidentCover.
        int basicThirdPartyLiabilityPremium = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getBasicThirdPartyLiabilityCover());
        // This value comes from getOwnerDriverPersonalAccidentCover, while oneRecordperAddOn comes
        // from getPaidDriverPersonalAccidentCover.
        int personalAccidentCoverforOwnerDriver = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getOwnerDriverPersonalAccidentCover());
        int addOnPremium = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getOtherEmployeePersonalAccidentCover());
        int oneRecordperAddOn = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getPaidDriverPersonalAccidentCover());
        int gst = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getGST());
        Double ownerDriverPersonalAccidentCover = Double.parseDouble(arrayListThirdPartyQuote.get(position).getOwnerDriverPersonalAccidentCover());
        // The total row uses the same quote value that the list row shows after "INR".
        int totalPremium = (int) Double.parseDouble(arrayListThirdPartyQuote.get(position).getQuote());
        Double commissionDiscount = Double.parseDouble(arrayListThirdPartyQuote.get(position).getCommissionDiscount());


        if (basicThirdPartyLiabilityPremium == 0){
            ll_BasicThirdPartyLiabilityPremium.setVisibility(View.GONE);
        }else{
            BasicThirdPartyLiabilityPremium.setText(arrayListThirdPartyQuote.get(position).getBasicThirdPartyLiabilityCover());
        }
        if (personalAccidentCoverforOwnerDriver == 0){
            ll_PersonalAccidentCoverforOwnerDriver.setVisibility(View.GONE);
        }else{
            PersonalAccidentCoverforOwnerDriver.setText(arrayListThirdPartyQuote.get(position).getOwnerDriverPersonalAccidentCover());
        }
        if (addOnPremium == 0){
            ll_AddOnPremium.setVisibility(View.GONE);
        }else{
            AddOnPremium.setText(arrayListThirdPartyQuote.get(position).getOtherEmployeePersonalAccidentCover());
        }
        if (oneRecordperAddOn == 0){
            ll_OneRecordperAddOn.setVisibility(View.GONE);
        }else{
            OneRecordperAddOn.setText(arrayListThirdPartyQuote.get(position).getPaidDriverPersonalAccidentCover());
        }
        if (gst == 0){
            ll_GST.setVisibility(View.GONE);
        } else {
            GST.setText(arrayListThirdPartyQuote.get(position).getGST());
        }
        // A total that truncates to 0, such as "0.4", hides the total row as well.
        if (totalPremium == 0){
            ll_TotalPremium.setVisibility(View.GONE);
        }else{
            TotalPremium.setText(arrayListThirdPartyQuote.get(position).getQuote());
        }

        // Add-ons arrive as one comma-separated string. A null or empty string adds nothing to the
        // container and only writes a debug log entry.
        if (arrayListThirdPartyQuote.get(position).getAddon() != null && !arrayListThirdPartyQuote.get(position).getAddon().equals("")){
            // The pattern swallows the spaces around each comma, so "Zero Dep , RSA" becomes "Zero
            // Dep" and "RSA". Spaces at the very start or end stay on the first or last item.
            List<String> items = new ArrayList<>(Arrays.asList(arrayListThirdPartyQuote.get(position).getAddon().split("\\s*,\\s*")));
            // String.split drops trailing empty strings, so an input made only of commas, such as
            // ",", yields an empty list and no "Addons" heading is added.
            if (items.size() > 0){
                TextView textView = new TextView(context);
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.START);
                // Padding is given in pixels and the text size in scaled pixels, so the heading
                // and each item share the same 30-pixel start inset.
                textView.setPaddingRelative(30,15,0,15);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(18f);
                textView.setText("Addons");
                container_layout.addView(textView);
                // Each add-on becomes its own TextView under the heading, in the order it appears
                // in the string.
                for (int i=0;i<items.size();i++){
                    TextView textView1 = new TextView(context);
                    textView1.setText(items.get(i));
                    textView1.setPaddingRelative(30,15,0,15);
                    container_layout.addView(textView1);
                }
            }
        }else{
            LogUtils.debug("arrayList Third Party Quote","");
        }

        alertDialog.setTitle("Info");
        // The listener does nothing, since an AlertDialog dismisses itself when its positive
        // button is pressed.
        alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Shows the comprehensive quote at the given position under the same rules as
     * showThirdPartyDialog. Each of the seven parts, from IDV to GST, is parsed, truncated to an
     * int for the zero check and shown as its raw string, and add-ons are listed the same way.
     */
    public void showComprehansiveDialog(int position){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View layout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.final_quotes_custom_dialog_comp,null);
        alertDialog.setView(layout);

        LinearLayout container_layout = (LinearLayout)layout.findViewById(R.id.container_layout);

        LinearLayout ll_IDV = (LinearLayout)layout.findViewById(R.id.ll_IDV);
        LinearLayout ll_ODPremium = (LinearLayout)layout.findViewById(R.id.ll_ODPremium);
        LinearLayout ll_AdditionalWeightPremium = (LinearLayout)layout.findViewById(R.id.ll_AdditionalWeightPremium);
        LinearLayout ll_BasicThirdPartyPremium = (LinearLayout)layout.findViewById(R.id.ll_BasicThirdPartyPremium);
        LinearLayout ll_OwnerDriverAccidentCover = (LinearLayout)layout.findViewById(R.id.ll_OwnerDriverAccidentCover);
        LinearLayout ll_ComprehensiveInsurance = (LinearLayout)layout.findViewById(R.id.ll_ComprehensiveInsurance);
        LinearLayout ll_GST = (LinearLayout)layout.findViewById(R.id.ll_GST);

        TextView IDV = (TextView)layout.findViewById(R.id.IDV);
        TextView ODPremium = (TextView) layout.findViewById(R.id.ODPremium);
        TextView AdditionalWeightPremium = (TextView) layout.findViewById(R.id.AdditionalWeightPremium);
        TextView BasicThirdPartyPremium = (TextView) layout.findViewById(R.id.BasicThirdPartyPremium);
        TextView OwnerDriverAccidentCover = (TextView) layout.findViewById(R.id.OwnerDriverAccidentCover);
        TextView ComprehensiveInsurance = (TextView)layout.findViewById(R.id.ComprehensiveInsurance);
        TextView GST = (TextView)layout.findViewById(R.id.GST);

        int IDVS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getIDV());
        int ODPremiumS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getODPremium());
        int AdditionalWeightPremiumS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getAdditionalWeightPremium());
        int BasicThirdPartyPremiumS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getBasicThirdPartyPremium());
        int OwnerDriverAccidentCoverS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getOwnerDriverAccidentCover());
        // This is the same value the list row shows as the amount.
        int ComprehensiveInsuranceS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getComprehensiveInsurance());
        int GSTS = (int) Double.parseDouble(arrayListComprehensiveQuote.get(position).getGST());

        if (IDVS == 0){
            ll_IDV.setVisibility(View.GONE);
        }else{
            IDV.setText(arrayListComprehensiveQuote.get(position).getIDV());
        }
        if (ODPremiumS == 0){
            ll_ODPremium.setVisibility(View.GONE);
        }else{
            ODPremium.setText(arrayListComprehensiveQuote.get(position).getODPremium());
        }
        if (AdditionalWeightPremiumS == 0){
            ll_AdditionalWeightPremium.setVisibility(View.GONE);
        }else{
            AdditionalWeightPremium.setText(arrayListComprehensiveQuote.get(position).getAdditionalWeightPremium());
        }
        if (BasicThirdPartyPremiumS == 0){
            ll_BasicThirdPartyPremium.setVisibility(View.GONE);
        }else{
            BasicThirdPartyPremium.setText(arrayListComprehensiveQuote.get(position).getBasicThirdPartyPremium());
        }
        if (OwnerDriverAccidentCoverS == 0){
            ll_OwnerDriverAccidentCover.setVisibility(View.GONE);
        }else{
            OwnerDriverAccidentCover.setText(arrayListComprehensiveQuote.get(position).getOwnerDriverAccidentCover());
        }
        if (ComprehensiveInsuranceS == 0){
            ll_ComprehensiveInsurance.setVisibility(View.GONE);
        }else{
            ComprehensiveInsurance.setText(arrayListComprehensiveQuote.get(position).getComprehensiveInsurance());
        }
        if (GSTS == 0){
            ll_GST.setVisibility(View.GONE);
        }else{
            GST.setText(arrayListComprehensiveQuote.get(position).getGST());
        }


        // A null or empty add-on string leaves the container untouched and only logs.
        if (arrayListComprehensiveQuote.get(position).getAddon() != null && !arrayListComprehensiveQuote.get(position).getAddon().equals("")){
            List<String> items = new ArrayList<>(Arrays.asList(arrayListComprehensiveQuote.get(position).getAddon().split("\\s*,\\s*")));
            if (items.size() > 0){
                TextView textView = new TextView(context);
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.START);
                textView.setPaddingRelative(30,15,0,15);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setText("Addons");
                textView.setTextSize(18f);
                container_layout.addView(textView);
                for (int i=0;i<items.size();i++){
                    TextView textView1 = new TextView(context);
                    textView1.setText(items.get(i));
                    textView1.setPaddingRelative(30,15,0,15);
                    container_layout.addView(textView1);
                }
            }
        }else{
            LogUtils.debug("comprehensive Quote","");
        }

        alertDialog.setTitle("Info");
        alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // A new dialog is built on every tap, so each tap shows a fresh breakdown with freshly
        // added add-on views.
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

}
