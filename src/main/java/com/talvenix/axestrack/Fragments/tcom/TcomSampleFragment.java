/*
 * Renders one tutorial card from a DataTutorialCards.TutorialCards object passed through the
 * arguments, with an int that selects its icon. When the card has no url, onCreateView fills a
 * text card with its text, colors and icon. The bottom image can be made to open TcomActivity, and
 * the start of the text can be highlighted and enlarged. When the card has a url, only the image
 * is loaded into the SimpleDraweeView and the tutorial container is hidden. Any exception while
 * building the text card is printed and closes the screen through onBackPressed.
 */
package com.talvenix.axestrack.Fragments.tcom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.DataTutorialCards;
import com.facebook.drawee.view.SimpleDraweeView;

public class TcomSampleFragment extends Fragment {
    String[] colors = {"#9a5eed", "#f9824a", "#66a0ff", "#ff4c99"};
    /**
     * There are eight entries, so mParam2 must be 0 to 7; a larger index throws inside the try
     * below and the screen is closed.
     */
    int[] icons = new int[]{R.drawable.ic_tut_1, R.drawable.ic_tut_2, R.drawable.ic_tut_3, R.drawable.ic_tut_4,
            R.drawable.ic_tut_1, R.drawable.ic_tut_2, R.drawable.ic_tut_3, R.drawable.ic_tut_4};
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private DataTutorialCards.TutorialCards mParam1;
    private int mParam2;

    public TcomSampleFragment() {
        // Required empty public constructor
    }


    /**
     * Both values go into the arguments so they survive the fragment being recreated; the card
     * object must be serializable.
     */
    public static TcomSampleFragment newInstance(DataTutorialCards.TutorialCards tutorialCards, int i) {
        TcomSampleFragment fragment = new TcomSampleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, tutorialCards);
        args.putInt(ARG_PARAM2, i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (DataTutorialCards.TutorialCards) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tcom_sample, container, false);
        // The url decides the whole layout: null means the text card, and anything else means an
        // image-only view.
        if (mParam1.url == null) {
            TextView tv = (TextView) view.findViewById(R.id.tv);
            CardView card = (CardView) view.findViewById(R.id.card);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            ImageView bottom_iv = (ImageView) view.findViewById(R.id.bottom_iv);
            try {
                tv.setOnClickListener(null);
                tv.setText(mParam1.text);
                // Color.parseColor throws on an invalid color string, which lands in the catch and
                // leaves through onBackPressed.
                tv.setTextColor(Color.parseColor(mParam1.Textcolor));

                iv.setImageResource(icons[mParam2]);
                card.setCardBackgroundColor(Color.parseColor(mParam1.BackgroundColor));



                // The click opens TcomActivity with the extra fuel. Clearing the background and
                // image first leaves the fuel drawable as the only thing shown.
                if (mParam1.onclick) {
                    bottom_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), TcomActivity.class);
                            intent.putExtra("TcomActivity_intent", "fuel");
                            getActivity().startActivity(intent);
                        }
                    });
                    bottom_iv.setBackgroundResource(0);
                    bottom_iv.setImageResource(0);
                    bottom_iv.setImageResource(R.drawable.fuel);
                }


                if (!mParam1.iconVisible) {
                    iv.setVisibility(View.GONE);
                }
                // Either nonzero offset switches to highlight mode, with the text set to 16 sp and
                // the icon replaced by ic_tut_4 whatever mParam2 chose. For example, for the text
                // Save fuel now with start 4 and end 9, Save is drawn in HighlightedColor and Save
                // fuel at 1.3 times size. Offsets past the text length throw and close the screen.
                if (mParam1.start != 0 || mParam1.end != 0) {
                    tv.setTextSize(16f);
                    iv.setImageResource(0);
                    iv.setImageResource(R.drawable.ic_tut_4);
                    Spannable spannable = new SpannableString(mParam1.text);

                    spannable.setSpan(
                            new ForegroundColorSpan(Color.parseColor(mParam1.HighlightedColor)),
                            0,
                            mParam1.start,
                            0
                    );

                    spannable.setSpan(
                            new RelativeSizeSpan(1.3f),
                            0,
                            mParam1.end,
                            0
                    );
                    tv.setText(spannable);
                }

            } catch (Exception e) {
                e.printStackTrace();
                getActivity().onBackPressed();
            }
        } else {
            utils.ChangeUserImage2((SimpleDraweeView) view.findViewById(R.id.sdv), mParam1.url);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.main_container_tutorial);
            ll.setVisibility(View.GONE);
        }
        return view;
    }

}
