/*
 * Fragment that shows one card from fragment_adapter and sets the card's maximum elevation to
 * eight times its starting elevation. getCardView returns null until onCreateView has run.
 */
package com.talvenix.axestrack.CardView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;

public class CardFragment extends Fragment {

    private CardView mCardView;
    public CardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_adapter, container, false);

        mCardView = (CardView) view.findViewById(R.id.cardView);
        mCardView.setMaxCardElevation(mCardView.getCardElevation()
                * CardAdapter.MAX_ELEVATION_FACTOR);
        return view;
    }

    public CardView getCardView() {
        return mCardView;
    }
}
