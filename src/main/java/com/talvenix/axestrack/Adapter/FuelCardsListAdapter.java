/*
 * Shows each fuel card as a row with its number, card-type artwork, linked vehicle, balance and
 * net credit minus debit. When updation is true, a row also shows an amount field. Text typed into
 * the field is stored in `amounts`, keyed by CardId through getItemId, so a recycled holder gets
 * back the right text on bind. Every text change is also sent to
 * FuelCardInterface.onTextChangeCards with the trimmed text, and a tap on a row goes to
 * onClickMore with the card and its position. update_Item replaces one card and rebinds only that
 * row.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DecimalDigitsInputFilter;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;

import java.util.ArrayList;
import java.util.HashMap;

public class FuelCardsListAdapter extends RecyclerView.Adapter<FuelCardsListAdapter.AlretListViewHolder>{
    Context context;
    ArrayList<Cards> list;
    FuelCardInterface mCardInterface;
    /**
     * Only the four-argument constructor sets this; when true, the amount field is shown for cards
     * whose Status is not 2, 4 or 5.
     */
    Boolean updation = false;
    /**
     * Holds the raw, untrimmed text per CardId; this class adds and overwrites entries but never
     * removes them.
     */
    private final HashMap<Long,String> amounts = new HashMap<>();
    public FuelCardsListAdapter(Context context, ArrayList<Cards> list, FuelCardInterface mCardInterface){
        this.context=context;
        this.list = list;
        this.mCardInterface = mCardInterface;
    }
    public FuelCardsListAdapter(Context context, ArrayList<Cards> list, FuelCardInterface mCardInterface, Boolean updation){
        this.context=context;
        this.list = list;
        this.mCardInterface = mCardInterface;
        this.updation = updation;
    }
    /**
     * pos must be an existing index; set keeps the list size the same, so notifyItemChanged is
     * enough to redraw just that row.
     */
    public void update_Item(int pos,Cards cards){
        list.set(pos,cards);
        notifyItemChanged(pos);
    }

    @Override
    public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_card_layout,parent,false);
        return new AlretListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlretListViewHolder view, int position) {
        Cards fuelCardModel = list.get(position);
        view.CardNumber.setText(String.valueOf(fuelCardModel.CardNumber));

        LogUtils.debug("Status","    "+fuelCardModel.Status+"   "+fuelCardModel.CardNumber);


        // VehicleName must be non-null. An empty name hides the vehicle views. Each branch sets
        // every vehicle view, since holders are reused.
        if (fuelCardModel.VehicleName.length()!=0){
            view.addVehicle.setVisibility(View.GONE);
            view.removeVehicle.setVisibility(View.VISIBLE);
            view.moveVehicle.setVisibility(View.VISIBLE);
            view.side_img.setVisibility(View.VISIBLE);
            view.small_car.setVisibility(View.VISIBLE);
            view.VehicleName.setVisibility(View.VISIBLE);
            view.VehicleName.setText(fuelCardModel.VehicleName);
        }else{
            view.addVehicle.setVisibility(View.VISIBLE);
            view.VehicleName.setVisibility(View.GONE);
            view.removeVehicle.setVisibility(View.GONE);
            view.small_car.setVisibility(View.GONE);
            view.moveVehicle.setVisibility(View.GONE);
            view.side_img.setVisibility(View.GONE);
        }

        // CardType must be non-null. Types are matched by lowercase substring and the first
        // matching branch wins. If none match, this bind sets neither bg_iv nor the CardType icon.
        if (fuelCardModel.CardType.toLowerCase().contains("bpcl")){
            view.bg_iv.setImageResource(R.drawable.gradient_bpcl);
            view.CardType.setImageResource(R.drawable.bpcl_ico);
        }else if (fuelCardModel.CardType.toLowerCase().contains("iocl")){
            view.bg_iv.setImageResource(R.drawable.gradient_iocl);
            view.CardType.setImageResource(R.drawable.iocl_ico);
        }else if (fuelCardModel.CardType.toLowerCase().contains("hpcl")){
            view.bg_iv.setImageResource(R.drawable.gradient_hpcl);
            view.CardType.setImageResource(R.drawable.hpcl_ico);
        }else if (fuelCardModel.CardType.toLowerCase().contains("happay")){
            view.bg_iv.setImageResource(R.drawable.gradient_happcy);
            view.CardType.setImageResource(R.drawable.happay_ico);
        }


        // The overlay is hidden first so a reused holder does not keep a previous card's overlay.
        // The status checks run after the card-type branch so that statuses 2, 4 and 5 replace the
        // type gradient with their own background.
        view.bg_iv2.setVisibility(View.GONE);
        if (fuelCardModel.Status==2){
            view.bg_iv2.setVisibility(View.VISIBLE);
            view.bg_iv2.setImageResource(R.drawable.ic_remove);
            view.bg_iv.setImageResource(R.drawable.gradient_expired);
        }
        if (fuelCardModel.Status==4){
            view.bg_iv2.setVisibility(View.VISIBLE);
            view.bg_iv2.setImageResource(R.drawable.ic_lock);
            view.bg_iv.setImageResource(R.drawable.gradient_blocked);
        }
        if (fuelCardModel.Status==5){
            view.bg_iv2.setVisibility(View.VISIBLE);
            view.bg_iv2.setImageResource(R.drawable.ic_lock_pending);
            view.bg_iv.setImageResource(R.drawable.gradient_pendingblocked);
        }
        // Runs on every bind, even when the field ends up hidden. setText fires the holder's
        // TextWatcher, so binding also writes the text back into amounts and calls
        // onTextChangeCards. A card with no stored amount gets null, which shows as empty text.
        view.amt.setText(amounts.get(getItemId(position)));
        if (updation&&fuelCardModel.Status!=2&&fuelCardModel.Status!=4&&fuelCardModel.Status!=5){
            view.amt.setVisibility(View.VISIBLE);
            Utility.AnimateScale(view.amt);
        }else{
            view.amt.setVisibility(View.GONE);
        }
        // Balance is shown as it is, between fixed padding, e.g. Balance 1500 gives "  ₹  1500
        // ".
        view.Balance.setText(String.valueOf("  ₹  "+fuelCardModel.Balance+"    "));

        try {
            // The net value is Credit minus Debit; for example, Credit 5000 and Debit 1200 show
            // 3800 after the rupee sign, in Java's string form for their numeric type.
            String s = String.valueOf("  ₹  "+(fuelCardModel.Credit-fuelCardModel.Debit));
            SpannableString spannableString= new SpannableString(s);
            view.credit_debit.setText(spannableString);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {             //no. of items in list

        return list.size();
    }

    @Override
    public long getItemId(int position){
        return list.get(position).CardId;
    }


    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView CardNumber,VehicleName,Balance,addVehicle,removeVehicle,moveVehicle,credit_debit;
        ImageView CardType,side_img,bg_iv,bg_iv2, small_car;
        EditText amt;
        public AlretListViewHolder(View current) {
            super(current);
            amt = current.findViewById(R.id.amt);
            small_car = current.findViewById(R.id.small_car);

            side_img = current.findViewById(R.id.side_img);
            CardNumber= current.findViewById(R.id.CardNumber);
            CardType = current.findViewById(R.id.CardType);
            VehicleName  = current.findViewById(R.id.VehicleName);
            Balance= current.findViewById(R.id.Balance);
            addVehicle= current.findViewById(R.id.addVehicle);
            removeVehicle= current.findViewById(R.id.removeVehicle);
            moveVehicle = current.findViewById(R.id.moveVehicle);
            credit_debit = current.findViewById(R.id.credit_debit);
            bg_iv = current.findViewById(R.id.bg_iv);
            bg_iv2 = current.findViewById(R.id.bg_iv2);
            current.setOnClickListener(this);
            // DecimalDigitsInputFilter decides which characters reach the field, and so what the
            // watcher and amounts can ever receive.
            amt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
            // Attached once per holder, not per bind, so watchers do not pile up on a reused
            // field. The card is looked up by the holder's layout position each time the text
            // changes.
            amt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int pos = getLayoutPosition();
                    Cards cards = list.get(pos);
                    amounts.put(FuelCardsListAdapter.this.getItemId(pos), s.toString());
                    mCardInterface.onTextChangeCards(cards,current,pos,s.toString().trim());
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void afterTextChanged(Editable s) {}
            });
        }
        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();
            Cards cards = list.get(pos);
            mCardInterface.onClickMore(cards,v,pos);
        }
    }

    /**
     * The callbacks get the card, a view and its position; onTextChangeCards also gets the trimmed
     * amount text.
     */
    public interface FuelCardInterface{
        void onClickMore(Cards mCards,View current, int position);
        void onTextChangeCards(Cards mCards,View current, int position,String amount);
    }
}
