/*
 * Shows a card's available actions as an icon grid in a borderless dialog, with the card number in
 * the header. newInstance puts the Cards object in the arguments, onCreate reads it back, and
 * onCreateView calls initialise. initialise picks the actions from the card's vehicle name, IMEI,
 * Status and Balance and hands them to a GridPopUpAdapter. Taps go to whatever listener addListner
 * stored, so that call has to come before the view is created. ApiCall fetches the wallet balance
 * and, once it parses, replaces the header text with it.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvenix.axestrack.Adapter.GridPopUpAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopUpGridVIewFragment extends DialogFragment {
    /**
     * Argument keys, shared only by newInstance and onCreate, so the two just have to agree.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These labels are public so other classes can compare against the text the grid shows.
     */
    public static final String MOVE = "Move";
    public static final String ALLOT = "Allot";
    public static final String DEALLOT = "DeAllot";
    public static final String LOCATION = "Location";
    public static final String PIN_BLOCK = "Pin Unblock";
    public static final String ADDMONEY = "Add Money";
    public static final String SPEND = "Spend History";
    public static final String BLOCK = "HotList";
    public static final String WITHDRAW = "Withdraw";
    public static final String CHANGE_STATUS = "Change Status";
    public static final String HISTORY = "History";

    /**
     * Raw text of the last balance response, held before it is parsed as JSON.
     */
    private String mydata;
    private Cards cards;
    private String mParam2;
    /**
     * Grid click listener, set by addListner and read once in initialise; if it is still null
     * there, tapping a cell does nothing.
     */
    AdapterView.OnItemClickListener listner;
    private GridView gridView;
    ProgressBar pbr;
    ImageView refresh;
    TextView bal;

    /**
     * The card travels as a Serializable argument, so initialise can rely on cards only when the
     * fragment is built through this method.
     */
    public static PopUpGridVIewFragment newInstance(Cards cards, String param2) {
        PopUpGridVIewFragment fragment = new PopUpGridVIewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, cards);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained, e.g. newInstance(card, "").addListner(l). The listener is
     * a plain field and is not put in the arguments.
     */
    public PopUpGridVIewFragment addListner(AdapterView.OnItemClickListener listner) {
        this.listner = listner;
        return this;
    }

    public PopUpGridVIewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cards = (Cards) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_popup_grid, container, false);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens in onCreateView. The transparent background lets the layout draw its own
        // frame.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initialise(v);
        return v;
    }

    private void initialise(View v) {
        // items and images are parallel lists. Each action adds its label and its icon together,
        // so position i in both refers to the same grid cell.
        ArrayList<String> items = new ArrayList<>();
        ArrayList<Integer> images = new ArrayList<>();
        //updates the list containing the functions based on "Status"
        if (cards.VehicleName.trim().length() > 1) {
            // A vehicle name longer than one character after trimming counts as allotted and
            // offers DeAllot and Move, plus Location when IMEI is not -1L. A blank or
            // one-character name goes to the else branch.
            items.add(DEALLOT);
            images.add(R.drawable.minus);
            items.add(MOVE);
            images.add(R.drawable.move);
            if (cards.IMEI != -1L) {
                items.add(LOCATION);
                images.add(R.drawable.card_map);
            }
        } else {
            // Status 2, 4 and 5 block Allot here, and the same test below blocks Add Money,
            // HotList and Pin Unblock.
            if (cards.Status != 4 && cards.Status != 2 && cards.Status != 5) {
                items.add(ALLOT);
                images.add(R.drawable.plus);
            }
        }
        if (cards.Status != 4 && cards.Status != 2 && cards.Status != 5) {
            items.add(ADDMONEY);
            images.add(R.drawable.add_money);
            items.add(BLOCK);
            images.add(R.drawable.changestatus);
            // Status 6 keeps Add Money and HotList but drops Pin Unblock.
            if (cards.Status != 6) {
                items.add(PIN_BLOCK);
                images.add(R.drawable.pin_unblock);
            }
        }
        // Withdraw depends only on a positive balance, whatever the status.
        if (cards.Balance > 0) {
            items.add(WITHDRAW);
            images.add(R.drawable.withdraw);
        }
        // History and Spend History are added for every card, so the grid always has these two
        // cells. Example: a card with vehicle name "TN01", an IMEI, Status 1 and Balance 500 shows
        // DeAllot, Move, Location, Add Money, HotList, Pin Unblock, Withdraw, History and Spend
        // History, in that order.
        items.add(HISTORY);
        images.add(R.drawable.ic_rupee_history);
        items.add(SPEND);
        images.add(R.drawable.spendsimg);

        gridView = (GridView) v.findViewById(R.id.gv);
        pbr = (ProgressBar) v.findViewById(R.id.pbr);
        bal = (TextView) v.findViewById(R.id.bal);
        refresh = (ImageView) v.findViewById(R.id.refresh);
        GridPopUpAdapter popAdapter = new GridPopUpAdapter(getActivity(),
                R.layout.popup_iv, items, images);
        gridView.setAdapter(popAdapter);
        gridView.setOnItemClickListener(listner);
        // The header starts with the card number; ApiCall, when it runs, overwrites it with the
        // balance.
        bal.setText("" + cards.CardNumber);
    }

    /**
     * Requests the wallet balance using the stored login and the web user, company and provider
     * ids. The progress bar stays visible until one of the callbacks hides it.
     */
    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        ApiList api = Apis.getRetro(getActivity()).create(ApiList.class);
        api.getbal(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        try {
                            // An OkHttp body can be read only once, so its text is copied into
                            // mydata before parsing.
                            mydata = response.body().string();
                            try {
                                if (response.isSuccessful()) {
                                    DataGetWallet dataGetWallet = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                                    // Only the first row of Table is shown, prefixed with the
                                    // rupee sign.
                                    bal.setText("\u20b9  " + dataGetWallet.Table[0].Fuel_Bal);

                                } else {
                                    // An unsuccessful status closes the whole host activity, not
                                    // just this dialog.
                                    getActivity().finish();
                                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged: the header keeps its earlier
                                // text and the bar is still hidden just below.
                                LogUtils.debug("exc", "" + e.getMessage());
                            }
                            pbr.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            pbr.setVisibility(View.GONE);
                            // If the body can't be read, the dialog is dismissed as well as the
                            // bar hidden.
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        pbr.setVisibility(View.GONE);
                        // On a network failure the bar is hidden and the dialog closed.
                        dismiss();
                    }
                });
    }
}
