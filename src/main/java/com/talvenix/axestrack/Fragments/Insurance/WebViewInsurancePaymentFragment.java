/*
 * Shows a web page in an embedded WebView under a toolbar with a back arrow. The page address is
 * the first argument, set through newInstance and read in onCreate before the view is built.
 * JavaScript is switched on for the page, and when the address is null or empty nothing is loaded,
 * so the view stays blank.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.R;

/**
 * Opens the insurance payment link (param1) inside the app.
 */
public class WebViewInsurancePaymentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the page address that onCreateView loads; it stays null without arguments.
     */
    private String mParam1;
    private String mParam2;

    public WebViewInsurancePaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Only param1 is used as the page address; both values are kept in the argument bundle so they
     * survive recreation.
     */
    public static WebViewInsurancePaymentFragment newInstance(String param1, String param2) {
        WebViewInsurancePaymentFragment fragment = new WebViewInsurancePaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_insurance_payment, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Payment");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the host activity's back handling, like the system back key.
                getActivity().onBackPressed();
            }
        });
        WebView webview = view.findViewById(R.id.webview);
        WebSettings ws = webview.getSettings();
        // JavaScript is enabled before any load, so scripts run from the first page on.
        ws.setJavaScriptEnabled(true);
        // Pages the link leads to stay in this view instead of opening a browser.
        webview.setWebViewClient(new WebViewClient());
        // A null or empty address skips loadUrl, so no request is made.
        if (mParam1 != null && !mParam1.isEmpty()) {
            webview.loadUrl(mParam1);
        }
        return view;
    }
}
