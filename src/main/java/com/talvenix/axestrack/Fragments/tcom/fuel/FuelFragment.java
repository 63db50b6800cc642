/*
 * Shows the user's fuel wallet: it loads the fuel, pending and cashback balances from the server
 * and fills the three amount views. It also wires buttons that open related screens in
 * TcomActivity's main container. After a balance load it may fetch and show a tutorial dialog,
 * which is gated by a stored "popup1" preference. Each server call uses the stored login and
 * account ids, runs asynchronously through Retrofit, and shows the shared progress bar `pbr` while
 * it runs. The support button and the bulk-load tile start their own requests. Those requests,
 * like the balance and tutorial calls, write their raw body into the shared `mydata` field.
 */
package com.talvenix.axestrack.Fragments.tcom.fuel;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.RequestCardsFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.TcomTutorialListFragment;
import com.talvenix.axestrack.Fragments.tcom.earnings.EarningsFragment;
import com.talvenix.axestrack.Fragments.tcom.notification.tcom_notification_list;
import com.talvenix.axestrack.Fragments.tcom.spend.SpendCardsFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.FuelTransactionFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.RaiseTransactionFragment;
import com.talvenix.axestrack.Fragments.tcom.wallet.WalletTransactionsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.CustomTypefaceSpan;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DataGetCards;
import com.talvenix.axestrack.Vo.tcom.DataGetNumbers;
import com.talvenix.axestrack.Vo.tcom.DataGetWallet;
import com.talvenix.axestrack.Vo.tcom.DataTutorialCards;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Views are bound in onCreateView through initialise before onViewCreated starts the first balance
 * request, so every callback can rely on `pbr` and the text views being set.
 */
public class FuelFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * `mydata` holds the raw body of whichever response was read last, and each callback
     * overwrites it. `listofcashback` holds the two styled cashback lines built after a successful
     * balance load.
     */
    private String mydata; private TextView money, cashback_money, pen_money; private LinearLayout one, two, three, four, five; private Spannable[] listofcashback;
    private ImageView fuel_prices, more;
    private DataTutorialCards dataTutorialCards;


    /**
     * Stores both strings in the argument bundle so that onCreate can read them back into mParam1
     * and mParam2 when the fragment is recreated.
     */
    public static FuelFragment newInstance(String param1, String param2) {
        FuelFragment fragment = new FuelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        utils.HideTheKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Clears the okhttp `response` field. The Retrofit callbacks below declare their own
        // `response` parameters, which shadow this field inside those methods.
        response = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned view.
        View v  = inflater.inflate(R.layout.fragment_fuel, container, false);
        utils.HideTheKeyboard(getActivity());
        initialise(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The balance request starts each time the view is created, so coming back from a replaced
        // fragment reloads the balances.
        ApiCall();
    }

    /**
     * Loads the wallet balances. On success it fills the three amount views and decides whether to
     * request the tutorial. On a failed call or a non-success status it closes the whole activity.
     * The progress bar is shown here and hidden in both callbacks.
     */
    private void ApiCall() {
        pbr.setVisibility(View.VISIBLE);
        // The request carries the user name, password, web user id, company id and provider id.
        // The numeric ids are sent as strings.
        Apis.getRetro(getActivity()).create(ApiList.class).getbal(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    LogUtils.debug("response " + response.isSuccessful(), "" + call.request().url().url().toString());


                    if (response.isSuccessful()) {
                        // The body is read only when the status is successful, because Retrofit
                        // leaves body() null for error statuses.
                        mydata = response.body().string();
                        DataGetWallet d = (DataGetWallet) Utility.getJsonToClassObject(mydata, DataGetWallet.class);
                        // Only the first row of the returned Table is used. An empty Table throws
                        // here, the catch below logs it, and the views keep their old text.
                        money.setText("\u20B9  " + d.Table[0].Fuel_Bal);
                        pen_money.setText("\u20B9 " + d.Table[0].Pen_Fuel_Bal);
                        cashback_money.setText("\u20B9 " + d.Table[0].CashbackAmount);

                        // When all three balances are zero, the tutorial is requested on every
                        // load. Otherwise it is requested only while the "popup1" preference is
                        // not "data". CallTutorialApi stores "data" there after a successful
                        // reply.
                        if (d.Table[0].Fuel_Bal == 0.00f && d.Table[0].Pen_Fuel_Bal == 0.00f && d.Table[0].CashbackAmount == 0.00f) {
                            checkandApicall();
                        } else {
                            if (!Utility.getDefaultString(getActivity(), "popup1").equalsIgnoreCase("data")) {
                                checkandApicall();
                            }
                        }


                        Typeface typefacemycusto = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fake_receipt.ttf");
                        // For example, a cashback of 250.0 gives "Cashback earned for last
                        // month\n\t₹ 250.0". Index 30 is the newline, 31 the tab, 32 the rupee
                        // sign and 33 the space, so the amount starts at index 34.
                        Spannable text = new SpannableString("Cashback earned for last month" + "\n\t\u20B9 " + d.Table[0].CashbackAmount);
                        // Starting the custom font at 34 applies it only to the amount digits.
                        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take on the same
                        // font.
                        text.setSpan(new CustomTypefaceSpan("", typefacemycusto), 34, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Spannable span = new SpannableString("Note : Cashback is processed on 7th of every month.");
                        // The note is drawn at 80% of the normal text size and in blue over its
                        // whole length.
                        span.setSpan(new RelativeSizeSpan(0.8f), 0, span.length(), 0); // set size
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#3498db")), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// set color
                        listofcashback = new Spannable[]{text, span};

                    } else {
                        // A non-success status closes the hosting activity instead of showing an
                        // error on this screen.
                        getActivity().finish();
                        LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                    }


                } catch (Exception e) {
                    try {
                        LogUtils.debug("exc", "" + e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return;
                    }
                }
                // The progress bar is hidden in its own try, so a parse failure in the block above
                // still clears it.
                try {
                    pbr.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure hides the progress bar and leaves the screen by finishing the
                // activity.
                try {
                    pbr.setVisibility(View.GONE);
                    getActivity().finish();
                } catch (Exception e1) {
                    LogUtils.debug("exc", "" + e1.getMessage());
                }

            }
        });

    }

    /**
     * Only forwards to CallTutorialApi. Both branches of the balance check call it through here.
     */
    private void checkandApicall() {
        CallTutorialApi();
    }

    /**
     * The card list parsed by BulkLoadFastWork, kept as a field so that the second try block in
     * its callback can read it.
     */
    DataGetCards d;
    Response response;

    /**
     * Asks the server for tutorial cards for the "Fuel" topic and shows them in a dialog on the
     * child fragment manager. A failure is ignored, so the "popup1" flag stays unset and the next
     * balance load asks again.
     */
    private void CallTutorialApi() {
        Apis.getRetro(getActivity()).create(ApiList.class).getmsg(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                "Fuel",
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    LogUtils.debug("response", "" + call.request().url().url());
                    // The body is read before the success check, and any exception is caught
                    // here. `mydata` is shared with the other calls, so whichever response arrives
                    // last overwrites it.
                    mydata = response.body().string();
                    LogUtils.debug("mydata", mydata);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // On a non-success status, body() is null and the read above throws. The check
                // here keeps the stale `mydata` from an earlier call from being parsed.
                if (response.isSuccessful()) {
                    try {
                        // A body of ten characters or fewer is treated as having no cards, so no
                        // dialog opens. The flag below is still stored in that case.
                        if (mydata.length() > 10) {
                            DataTutorialCards tutorialCards = ((DataTutorialCards) Utility.getJsonToClassObject(mydata, DataTutorialCards.class));
                            // The parsed Table is passed with index 0. The dialog is shown on the
                            // child fragment manager, so it belongs to this fragment.
                            TcomTutorialListFragment ld = TcomTutorialListFragment.newInstance(tutorialCards.Table, 0);
                            ld.show(getChildFragmentManager(), TcomTutorialListFragment.class.getName());
                        }
                        // Storing "data" stops later non-zero balance loads from requesting the
                        // tutorial again.
                        Utility.setDefaultString(getActivity(), "popup1", "data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * The support row. Tapping it loads the support numbers.
     */
    LinearLayout support;

    /**
     * Loads the support phone numbers and offers them in a list dialog, where tapping one places a
     * call. Nothing is shown when the list is empty or cannot be parsed.
     */
    private void CallNumbersApi() {
        pbr.setVisibility(View.VISIBLE);
        Apis.getRetro(getActivity()).create(ApiList.class).numbers(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        ).enqueue(new Callback<ResponseBody>() {
                      @Override
                      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                          try {
                              // The progress bar is hidden before the body is read, so it clears
                              // even when reading throws.
                              pbr.setVisibility(View.GONE);
                              LogUtils.debug("response", "" + call.request().url().url());
                              mydata = response.body().string();
                              LogUtils.debug("mydata", mydata);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }


                          if (response.isSuccessful()) {
                              try {
                                  DataGetNumbers ld = (DataGetNumbers) Utility.getJsonToClassObject(mydata, DataGetNumbers.class);
                                  ArrayList strings = new ArrayList<String>();
                                  // A null result or an empty Table skips the dialog entirely.
                                  if (ld != null && ld.Table.size() > 0) {
                                      for (DataGetNumbers.SupportNumbers numbers : ld.Table) {
                                          LogUtils.debug(numbers.Department+"", " : " + numbers.Number);
                                          // Each entry reads "Department : Number". The entries
                                          // are built in Table order, so a row's position in the
                                          // dialog equals its index in ld.Table.
                                          strings.add(numbers.Department + " : " + numbers.Number);
                                      }



                                      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                                              android.R.layout.simple_expandable_list_item_1, android.R.id.text1, strings);

                                      AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());

                                      builderSingle.setTitle("Call us at");
                                      builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              // `which` is the tapped row's position, and the
                                              // index match above lets it select that row's number
                                              // directly. For example, tapping the second row
                                              // dials ld.Table.get(1).Number.
                                              Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ld.Table.get(which).Number));
                                              // Without the CALL_PHONE permission the tap does
                                              // nothing. No permission request is made here.
                                              if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                  return;
                                              }
                                              getActivity().startActivity(callIntent);
                                          }
                                      });
                                      builderSingle.show();

                                  }
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }


                      }

                      @Override
                      public void onFailure(Call<ResponseBody> call, Throwable t) {
                          // On a network failure only the progress bar is reset. No message is
                          // shown.
                          pbr.setVisibility(View.GONE);
                      }
                  }

        );
    }

    /**
     * Binds the views and attaches every click handler. It also starts a short pulse animation on
     * the cashback view. It runs once per created view, before onViewCreated.
     */
    private void initialise(View v) {
        one = (LinearLayout) v.findViewById(R.id.one);
        two = (LinearLayout) v.findViewById(R.id.two);
        three = (LinearLayout) v.findViewById(R.id.three);
        four = (LinearLayout) v.findViewById(R.id.four);
        five = (LinearLayout) v.findViewById(R.id.five);
        money = (TextView) v.findViewById(R.id.money);
        pen_money = (TextView) v.findViewById(R.id.pen_money);
        cashback_money = (TextView) v.findViewById(R.id.cashback_money);
        fuel_prices = (ImageView) v.findViewById(R.id.fuel_prices);

        pbr = (ProgressBar) v.findViewById(R.id.pbr);

        support = (LinearLayout) v.findViewById(R.id.support);
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNumbersApi();
            }
        });


        more = (ImageView) v.findViewById(R.id.more);
        // Opens a three-item menu. The handler below branches on the row index, so the order of
        // the strings must match those branches.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{
                        "Notifications",
                        "Download User-manual",
                        "Order More Cards"
                });
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Row 0 opens the notification list, under the same tag as the
                            // fuel_prices button.
                            Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, new tcom_notification_list(),
                                    FuelCardsListFragment.class.getName(), true);
                        } else if (which == 1) {
                            // Row 1 opens the user manual URL in an external viewer.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://usermanual.example/usrmanual/usr_v1.pdf"));
                            startActivity(intent);
                        } else if (which == 2) {
                            // Row 2 shows the card request dialog on the activity's fragment
                            // manager, with an empty string and 0 as its arguments.
                            RequestCardsFragment cardsFragment = RequestCardsFragment.newInstance("", 0);
                            cardsFragment.show(getActivity().getSupportFragmentManager(), FuelTransactionFragment.class.getName());
                        }
                    }
                }).show();


            }
        });


        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v.findViewById(R.id.cashback), "scaleX", 1f, 1.1f);
        // A repeat count of 2 gives three runs in REVERSE mode: 1 to 1.1, 1.1 to 1, then 1 to 1.1.
        // The view therefore ends scaled to 1.1.
        scaleDownX.setRepeatCount(2);
        scaleDownX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v.findViewById(R.id.cashback), "scaleY", 1f, 1.1f);
        scaleDownY.setRepeatCount(2);
        scaleDownY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet scaleDown = new AnimatorSet();
        // With 500 ms per run on each axis animator, the pulse lasts 1500 ms. BounceInterpolator
        // gives each run its bounce.
        scaleDown.setDuration(500);
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.setInterpolator(new BounceInterpolator());
        scaleDown.start();

        v.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh simply repeats the balance request, which shows the progress bar again.
                ApiCall();
            }
        });

        try {
            v.findViewById(R.id.cashback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        v.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fab and its label both open the fuel card list.
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                        FuelCardsListFragment.newInstance("", ""), FuelCardsListFragment.class.getName(), true);
            }
        });
        v.findViewById(R.id.fab_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                        FuelCardsListFragment.newInstance("", ""), FuelCardsListFragment.class.getName(), true);
            }
        });

        v.findViewById(R.id.one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, EarningsFragment.newInstance("", ""), EarningsFragment.class.getName(), true);
            }
        });


        v.findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                        RaiseTransactionFragment.newInstance("", ""), RaiseTransactionFragment.class.getName(), true);
            }
        });
        v.findViewById(R.id.three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third tile does not navigate at once. It first fetches the cards, and
                // BulkLoadFastWork opens the bulk-load screen from its callback.
                BulkLoadFastWork();

            }
        });

        v.findViewById(R.id.four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, FuelHistoryFragment.newInstance(null, ""), FuelHistoryFragment.class.getName(), true);
            }
        });
        v.findViewById(R.id.five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                        WalletTransactionsFragment.newInstance("main","")
                        , WalletTransactionsFragment.class.getName(), true);
            }
        });


        v.findViewById(R.id.six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, SpendCardsFragment.newInstance(null, ""), SpendCardsFragment.class.getName(), true);
            }
        });
        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the hosting activity rather than popping a fragment.
                getActivity().finish();
            }
        });
        fuel_prices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container, new tcom_notification_list(),
                        FuelCardsListFragment.class.getName(), true);
            }
        });
    }


    /**
     * One progress bar is shared by every request in this fragment. Overlapping calls show and
     * hide the same view.
     */
    ProgressBar pbr;
    /**
     * Fetches the user's cards of type "FUEL" and filters them by card type. It then opens the
     * bulk-load screen with the filtered list, which may be empty.
     */
    private void BulkLoadFastWork() {
        pbr.setVisibility(View.VISIBLE);
        Apis.getRetro(getActivity()).create(ApiList.class).fetchcardinfo(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                "FUEL",
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity()))
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {

                    // Clears the result of any earlier fetch before this response is parsed.
                    d = null;
                    // The body is read before the status check. On an error status, body() is
                    // null, the read throws, and the catch leaves `d` null.
                    mydata = response.body().string();
                    if (response.isSuccessful()) {
                        d = (DataGetCards) Utility.getJsonToClassObject(mydata, DataGetCards.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ArrayList<Cards> list = new ArrayList<>();

                try {
                    if (response.isSuccessful()) {
                        // `d` is a field. It is cleared before each parse, so if parsing above
                        // threw it is null.
                        for (Cards cards : d.Table) {
                            // Only cards with a non-null CardType that contains the fixed filter
                            // string are kept, in their original order.
                            if (cards.CardType != null && cards.CardType.contains("BPCL")) {
                                list.add(cards);
                            }
                        }
                    }
                    if (response.isSuccessful()) {

                        try {
                            // The bulk-load screen opens after any successful response, even when
                            // no card matched the filter and the list is empty.
                            Utility.replaceFragment(TcomActivity.FM, R.id.tcom_main_container,
                                    TcomBulkLoadCardsFragment.newInstance(list, ""), TcomBulkLoadCardsFragment.class.getName(), true);
                        } catch (Exception e) {
                            LogUtils.debug("exc", "" + e.getMessage());
                        }

                    } else {
                        // A non-success status only logs the message, and the user stays on this
                        // screen.
                        LogUtils.debug("response " + response.isSuccessful(), response.message().toString());
                    }
                // This line is inside the try; the catch below hides the progress bar if anything
                // earlier in the block throws.
                pbr.setVisibility(View.GONE);
                }catch(Exception e){
                    e.printStackTrace();
                    pbr.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the progress bar is hidden and nothing else happens.
                pbr.setVisibility(View.GONE);
            }
        });

    }
}
