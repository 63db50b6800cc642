/*
 * Pager adapter that turns CardItems into swipeable cards showing the vehicle, the driver and the
 * phone, with a dial button. addCardItem adds to mData and adds a null slot to mViews, so the two
 * lists stay the same length. instantiateItem fills the slot with the live CardView and
 * destroyItem clears it again, so getCardViewAt returns a view only for pages that currently
 * exist. The first card built sets the base elevation, and every card's maximum elevation comes
 * from it.
 */
package com.talvenix.axestrack.CardView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardView> mViews;
    private List<CardItem> mData;
    private float mBaseElevation;
    private Context context;
    public CardPagerAdapter(Context context) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.context=context;
    }

    public void addCardItem(CardItem item) {
        // The null placeholder keeps mViews indexed like mData; items added after the pager has
        // this adapter also need notifyDataSetChanged.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {

        LogUtils.debug("pagerAdapter","sizer>> "+mViews.size());
        // Returns null for a page that has not been built or was destroyed, and throws for an
        // index past the end.
        return mViews.get(position);

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);

        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // The base elevation is read from the first card and is read again only while it stays 0.
        // For example, a card elevation of 4 px gives a base of 4 and a maximum of 32 for all
        // cards.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(final CardItem item, View view) {
        TextView mvehiclename = (TextView) view.findViewById(R.id.mvehiclename);
        TextView mdrivername = (TextView) view.findViewById(R.id.mdrivername);
        final TextView mphoneno=(TextView)view.findViewById(R.id.driverphone);
        ImageView mcall=(ImageView)view.findViewById(R.id.call);

        mvehiclename.setText(item.getMvehiclename());
        // A null or empty driver name falls back to a fixed text.
        if(item.getMdrivername()!=null&&!item.getMdrivername().equals("")){
            mdrivername.setText(item.getMdrivername());
            }else {
            mdrivername.setText("Driver name not available");
        }
        // Only null or the literal "0" count as a missing phone; an empty phone passes and shows
        // as empty text.
        if(item.getMphoneno()!=null&&!item.getMphoneno().equals("0")){
            mphoneno.setText(item.getMphoneno());
        }else {
            mphoneno.setText("Driver phone not available");
        }

        mcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // A phone shorter than ten characters, including "0", only shows a toast. A longer
              // phone is dialled from the TextView, which holds the phone itself in that case.
              if(item.getMphoneno().equals("")||item.getMphoneno().length()<10){
                  Toast.makeText(context, R.string.d_ph, Toast.LENGTH_SHORT).show();
              }else {
                  String passedPhoneNumber = mphoneno.getText().toString();
                  Intent intent = new Intent(Intent.ACTION_DIAL);
                  intent.setData(Uri.parse("tel:" + Uri.encode(passedPhoneNumber.trim())));
                  // FLAG_ACTIVITY_NEW_TASK lets the dialer start even from a context that is not
                  // an Activity.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
              }
            }
        });

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // here.
        return view == object;
    }
}
