/*
 * Shows one fuel card and lets the user enter an amount to put on the card (mode "c") or take off
 * it (any other mode, with "d" checked live), then sends that request to the server. onCreate
 * reads the card and mode saved by newInstance, and onCreateView calls initialise. initialise
 * fills in the card views, wires the submit button and the amount watcher, and starts ApiCall2,
 * which stores the wallet balance in fuelbal. The watcher uses fuelbal to show the resulting
 * balance and cuts back amounts that are too large. Confirming the dialog runs ApiCall; on success
 * it closes the screen, updates the card's totals and posts the card on the EventBus.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DecimalDigitsInputFilter;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetStatus;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass. Use the {@link AddMoneyToCardsFragment#newInstance} factory method to create an instance of this
 * fragment.
 */
public class AddMoneyToCardsFragment extends Fragment
{

    /**
     * Bundle keys for the card (ARG_PARAM1) and the mode string (ARG_PARAM2), written by
     * newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * The card shown and edited; ApiCall changes this same instance in place before posting it.
     */
    private Cards mParam1;
    /**
     * Mode: "c" (any case) means add money; any other value means withdraw, and only "d" gets the
     * live over-balance check in the watcher.
     */
    private String mParam2;

    Toolbar toolbar;
    ProgressBar pbr;
    TextView CardNumber,VehicleName;
    ImageView CardType;
    ImageView bg_iv,side_img;
    TextView removeVehicle,addVehicle;
    ImageView small_car;
    TextView moveVehicle;
    TextView avail,curr,credit_debit;
    EditText amtEdittext;
    ImageView submit;
    TextView Balance;

    private ApiList api;
    /**
     * Raw body of the latest response, shared by ApiCall and ApiCall2.
     */
    private String mydata;
    /**
     * Wallet balance worked out by ApiCall2; it stays 0 until that response arrives, so the
     * watcher checks against 0 before then.
     */
    double fuelbal;

    public AddMoneyToCardsFragment()
    {
        // Required empty public constructor
    }


    /**
     * The card is stored with putSerializable, so Cards must be Serializable; param2 is the mode
     * string described on mParam2.
     */
    public static AddMoneyToCardsFragment newInstance(Cards param1, String param2)
    {
        AddMoneyToCardsFragment fragment = new AddMoneyToCardsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initialise reads both fields without a null check, so the fragment has to be created
        // through newInstance with a non-null card and mode.
        if (getArguments() != null)
        {
            mParam1 = (Cards) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_add_money_to_cards, container, false);
        // Views are bound and the balance request starts before the view is returned, so callbacks
        // may arrive once the layout is on screen.
        initialise(view);
        return view;
    }
    private void initialise(View view) {

        toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        amtEdittext=(EditText)view.findViewById(R.id.amtEdittext);
        submit = (ImageView)view.findViewById(R.id.submit);
        pbr=(ProgressBar)view.findViewById(R.id.pbr);
        CardNumber=(TextView)view.findViewById(R.id.CardNumber);
        CardType=(ImageView)view.findViewById(R.id.CardType);
        bg_iv=(ImageView)view.findViewById(R.id.bg_iv);
        removeVehicle=(TextView)view.findViewById(R.id.removeVehicle);
        VehicleName=(TextView)view.findViewById(R.id.VehicleName);
        addVehicle=(TextView)view.findViewById(R.id.addVehicle);
        small_car=(ImageView)view.findViewById(R.id.small_car);
        moveVehicle=(TextView)view.findViewById(R.id.moveVehicle);
        side_img=(ImageView)view.findViewById(R.id.side_img);
        Balance=(TextView)view.findViewById(R.id.Balance);
        curr=(TextView)view.findViewById(R.id.curr);
        avail=(TextView)view.findViewById(R.id.avail);
        credit_debit=(TextView)view.findViewById(R.id.credit_debit);

        toolbar.setTitle(mParam2.equalsIgnoreCase("c")?"Add Money to Card" :"Withdraw Money from Card");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Card details come only from the passed-in card; only the wallet balance is fetched from
        // the server.
        CardNumber.setText(String.valueOf(mParam1.CardNumber));
        // An empty vehicle name means no vehicle is linked: hide the vehicle views and leave the
        // add link. VehicleName must not be null.
        if(mParam1.VehicleName.length()==0)
        {
            VehicleName.setVisibility(View.INVISIBLE);
            removeVehicle.setVisibility(View.GONE);
            small_car.setVisibility(View.INVISIBLE);
            moveVehicle.setVisibility(View.GONE);
            side_img.setVisibility(View.GONE);

        } else {
            addVehicle.setVisibility(View.GONE);
            side_img.setVisibility(View.VISIBLE);
            small_car.setVisibility(View.VISIBLE);
            VehicleName.setVisibility(View.VISIBLE);
            VehicleName.setText(mParam1.VehicleName);
        }
        // Clears the icon first, so a card type that matches no branch below shows no icon and
        // keeps the layout's default background.
        CardType.setImageResource(0);

        // Type is matched by a lower-cased substring test, and the first branch that matches wins.
        if (mParam1.CardType.toLowerCase().contains("bpcl")) {
            bg_iv.setImageResource(R.drawable.gradient_bpcl);
            CardType.setImageResource(R.drawable.bpcl_ico);
        } else if (mParam1.CardType.toLowerCase().contains("iocl")) {
            bg_iv.setImageResource(R.drawable.gradient_iocl);
            CardType.setImageResource(R.drawable.iocl_ico);
        } else if (mParam1.CardType.toLowerCase().contains("hpcl")) {
            bg_iv.setImageResource(R.drawable.gradient_hpcl);
            CardType.setImageResource(R.drawable.hpcl_ico);
        }else if (mParam1.CardType.toLowerCase().contains("happay")) {
            bg_iv.setImageResource(R.drawable.gradient_happcy);
            CardType.setImageResource(R.drawable.happay_ico);
        }

        Balance.setText(String.valueOf("  ₹  " + mParam1.Balance+"    "));
        try
        {
            // Shows net movement as Credit minus Debit. For example, Credit 500 and Debit 200 show
            // "₹  300".
            String tempString = String.valueOf("  ₹  " + (mParam1.Credit - mParam1.Debit));
            SpannableString spannableString = new SpannableString(tempString);
            credit_debit.setText(spannableString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Verb used in the error text and the confirmation message.
                String action = mParam2.equalsIgnoreCase("c")?"Add":"withdraw";

                LogUtils.debug("hello", "click   " + amtEdittext.getText() + "  " + (amtEdittext.getText().length()));
                // Blank or whitespace-only input is refused before parsing.
                if (amtEdittext.getText().toString().trim().length() == 0)
                {
                    amtEdittext.setError("Enter Amount To "+action);
                    return;
                } else
                {
                    float m;
                    try
                    {
                        // Text that is not a number, such as a lone ".", fails here and gets the
                        // same error as empty input.
                        m = Float.parseFloat(amtEdittext.getText().toString().trim());
                    } catch (NumberFormatException e)
                    {
                        amtEdittext.setError("Enter Amount To "+action);
                        return;
                    }
                    // A zero value such as "0" or "0.00" parses to 0 and is refused here.
                    if (m == 0)
                    {
                        amtEdittext.setError("Amount can not be 0");
                    } else {
                        // Nothing is sent until the user picks "Yes"; "No" just closes the dialog.
                        LogUtils.debug("hello", "click------------");
                        //call API
                        new AlertDialog.Builder(getActivity()).setMessage("Confirm To " +action +" ₹ " + amtEdittext.getText().toString().trim()+(mParam2.equalsIgnoreCase("c")?" In ":" From ") + mParam1.CardNumber).setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                // ApiCall reads the amount from the field when it runs, not from
                                // m.
                                ApiCall();
                            }
                        }).setNegativeButton("No", null).show();
                    }
                }
            }
        });

        // The decimal filter runs on each edit before the watcher sees the new text.
        amtEdittext.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        amtEdittext.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                LogUtils.debug("amt","beforeTextChanged "+s.toString().trim());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                LogUtils.debug("amt","hello "+s.toString().trim());
                // amt stays 0 when the text cannot be parsed, for example after the field is
                // cleared.
                float amt=0;
                try
                {
                    amt=Float.parseFloat(s.toString().trim());
                }catch (Exception e){}

                double bal=fuelbal;
                double avlbal = 0;
                // Add mode: the amount comes out of the wallet. With fuelbal 1000, typing "1200"
                // gives -200, which is set to 0; submit is hidden, an alert is shown and the text
                // is cut to "120".
                if(mParam2.equalsIgnoreCase("c"))
                {
                    avlbal = (bal - amt);
                    if (avlbal < 0)
                    {
                        avlbal = 0;
                        submit.setVisibility(View.GONE);
                        new AlertDialog.Builder(getActivity()).setMessage("Not Enough Balance").show();
                        try {
                            String text = String.valueOf(amtEdittext.getText().toString());
                            if (text.length() > 0) {
                                // Drops the last typed character. setText fires this watcher
                                // again, so the check runs once more on the shorter text, and
                                // "120" shows submit again.
                                text = text.substring(0, text.length() - 1);
                                LogUtils.debug("hello", mParam1.Balance + "  " + amt + "   " + amtEdittext.getText());
                                amtEdittext.setText("" + text);
                                // Keeps the cursor at the end after the text is replaced.
                                amtEdittext.setSelection(text.length());
                            }
                        } catch (Exception e) {
                            LogUtils.debug("Exc", "" + e.getMessage());
                        }
                    } else {
                        submit.setVisibility(View.VISIBLE);
                    }
                    avail.setText("Avail. Bal. \n₹ " + avlbal);
                }else if(mParam2.equalsIgnoreCase("d")) {
                    if(mParam1.Balance<amt) {
                        new AlertDialog.Builder(getActivity()).setMessage("Not Enough Balance to withdraw").show();
                        try {
                            // The new text is built from the float, not the typed string. With
                            // Balance 1000 and input "1500", Float gives "1500.0", and cutting
                            // three characters leaves "150".
                            String text = String.valueOf(Math.abs(amt));
                            if (text.length() > 0) {
                                text = text.substring(0, text.length() - 3);
                                LogUtils.debug("hello", mParam1.Balance + "  " + amt + "   " + amtEdittext.getText());
                                amtEdittext.setText("" + text);
                                amtEdittext.setSelection(text.length());
                            }
                        } catch (Exception e) {
                            LogUtils.debug("Exc", "" + e.getMessage());
                        }
                    }
                    // Parses again from the field so the shown balance uses the text after any
                    // cut, for example 150 rather than 1500.
                    amt =0;
                    try
                    {
                        amt=Float.parseFloat(amtEdittext.getText().toString().trim());
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Withdrawn money goes back to the wallet. With fuelbal 1000 and amount 150,
                    // this shows 1150.
                    avlbal = bal + amt;
                    avail.setText("Would Be. Bal.\n₹ "+avlbal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug("amt","beforeTextafterTextChangedChanged "+s.toString().trim());
            }
        });

        // The balance is fetched once each time the view is created.
        ApiCall2();

    }

    /**
     * Sends the add or withdraw request. All values are passed as strings: credentials and ids
     * from the application, card id and number, mode, the trimmed amount text, device IP, a fixed
     * "fuel" label and the provider id.
     */
    private void ApiCall()
    {
        // The spinner stays visible until the response is handled or the call fails.
        pbr.setVisibility(View.VISIBLE);
        api = Apis.getRetro(getActivity()).create(ApiList.class);
        Call<ResponseBody> call = api.addmoney(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(mParam1.CardId),
                String.valueOf(mParam1.CardNumber),
                String.valueOf(mParam2),
                String.valueOf(amtEdittext.getText().toString().trim()),
                String.valueOf(Utility.getLocalIpAddress()),
                "fuel",
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        );
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    LogUtils.debug("response", "" + call.request().url().url());
                    // A null body becomes an empty string. If reading throws, mydata keeps what
                    // the previous call stored.
                    mydata = response.body() != null ? response.body().string() : "";
                    LogUtils.debug("mydata", mydata);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                if (response.isSuccessful())
                {
                    try
                    {
                        DataGetStatus obj = (DataGetStatus) Utility.getJsonToClassObject(mydata, DataGetStatus.class);
                        // The server reports the result in the first row: a null success means it
                        // was refused, and the error field is shown.
                        if(obj.Table.get(0).success==null)
                        {
                            /**failed to add money**/
                            Utility.showAlerts(getActivity(),"Error",""+obj.Table.get(0).error);

                        }else
                        {
                            /**successfully added**/
                            getActivity().onBackPressed();
                            // Updates the card passed in by the caller, adding the parsed amount
                            // to Credit or Debit. The amount is read again from the field.
                            Cards sobj=mParam1;
                            if(mParam2.equalsIgnoreCase("c")) {
                                sobj.Credit += Float.parseFloat(amtEdittext.getText().toString().trim());
                            }else {
                                // Only withdrawals change Status, as well as adding to Debit.
                                sobj.Status=8;
                                sobj.Debit += Float.parseFloat(amtEdittext.getText().toString().trim());
                            }
                            // Any subscriber to Cards events receives this same updated object.
                            EventBus.getDefault().post(sobj);

                            Utility.showAlerts(getActivity(),"Request Raised",obj.Table.get(0).success);

                        }

                    } catch (Exception e)
                    {
                        // Any parse or indexing problem, such as an empty Table, is logged and the
                        // screen is closed.
                        LogUtils.debug("exc", "" + e.getMessage());
                        getActivity().onBackPressed();

                    }

                } else
                {
                    // A non-2xx reply is only logged, and the screen stays open.
                    LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                }

                // Reached after success, server error or exception, so the spinner is hidden in
                // each of those cases.
                pbr.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                pbr.setVisibility(View.GONE);
                // A network failure closes the screen; the null check covers a fragment that is no
                // longer attached.
                if (getActivity() != null) getActivity().onBackPressed();
            }

        });

    }

    /**
     * Fetches the wallet summary that gives fuelbal, using the same stored credentials and ids as
     * ApiCall.
     */
    private void ApiCall2()
    {
        pbr.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class).getbal(AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        );
        call.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    // The body is read before the status is checked; a null body becomes an empty
                    // string.
                    mydata = response.body() != null ? response.body().string() : "";
                    try
                    {
                        if (response.isSuccessful())
                        {
                            DataGetWallet obj = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                            LogUtils.debug("hello balance", obj.Table[0].Fuel_Bal + " " + obj.Table[0].Pen_Fuel_Bal + "  " + obj.Table[0].Pen_FuelCard_Bal);
                            // Usable balance is Fuel_Bal plus Pen_Fuel_Bal minus Pen_FuelCard_Bal.
                            // For example, 1000 + 200 - 300 = 900, while the current-balance label
                            // shows only Fuel_Bal, which is 1000.
                            fuelbal=(obj.Table[0].Fuel_Bal) + (obj.Table[0].Pen_Fuel_Bal) - (obj.Table[0].Pen_FuelCard_Bal);
                            curr.setText("Curr. Bal. \n₹ " + obj.Table[0].Fuel_Bal);
                            // Both modes first show fuelbal unchanged; the watcher updates this
                            // label as the user types.
                            if(mParam2.equalsIgnoreCase("c"))
                            avail.setText("Avail. Bal. \n₹ " + fuelbal);
                            else avail.setText("Would Be. Bal.\n₹ " + fuelbal);
                        }
                        else
                            {
                                // An unsuccessful reply finishes the whole host activity, not just
                                // this fragment.
                                getActivity().finish();
                                LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                            }
                    }catch (Exception e)
                    {
                        // Parse errors are only logged, so fuelbal keeps its earlier value, which
                        // is 0 on first load.
                        LogUtils.debug("exc", "" + e.getMessage());

                    }

                    // Hides the spinner after success, after an error reply, or after a parse
                    // error.
                    pbr.setVisibility(View.GONE);
                }catch (IOException  e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                try
                {
                    pbr.setVisibility(View.GONE);
                    // A network failure also finishes the activity. The try block catches errors
                    // if the activity or views are already gone.
                    getActivity().finish();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        });

    }

}
