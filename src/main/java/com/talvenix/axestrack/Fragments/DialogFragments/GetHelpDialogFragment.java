/*
 * Sends one help request per action. When the view is created, ApiCall sends an empty query and
 * title to fill the list; the send icon sends the typed pair once both fields pass a non-empty
 * check. Each successful reply is parsed into HelpData, and its Table becomes a new adapter, so
 * the list shows what the server last returned for this transaction. The progress bar is shared by
 * every request: it is shown when a request starts and hidden when a reply or failure arrives
 * while the fragment is still attached.
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.TcomGetHelpAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.HelpData;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help on one transaction: lists the queries already raised on it with their answers, and
 * raises a new one (title and query). param1 is the transaction id, param2 its type ("CL" card
 * load, "BS" spend, "WL" wallet). Both go to helpcontent/, which answers with the queries of
 * that transaction; an empty query only reads them.
 */
public class GetHelpDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private ProgressBar pbr;
    private EditText edit_query, edit_text_title;

    public GetHelpDialogFragment() {
        // Required empty public constructor
    }

    public static GetHelpDialogFragment newInstance(String param1, String param2) {
        GetHelpDialogFragment fragment = new GetHelpDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen light theme with no action bar, so the layout's own toolbar is the only
        // bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_get_help_dialog, container, false);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setTitle("Get Help");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView title = v.findViewById(R.id.title);
        // mParam1 is shown as given; a null argument would appear as the word null after the
        // label.
        title.setText("Transaction Id: " + mParam1);
        pbr = v.findViewById(R.id.pbr);
        edit_query = v.findViewById(R.id.edit_query);
        edit_text_title = v.findViewById(R.id.edit_text_title);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ImageView iv = v.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is checked before the query, so when both are blank only the title
                // field shows the error until it is filled.
                if (edit_text_title.getText().toString().trim().length() == 0) {
                    edit_text_title.setError("Field Empty");
                    return;
                }
                if (edit_query.getText().toString().trim().length() == 0) {
                    edit_query.setError("Field Empty");
                    return;
                }
                // Query comes first, then title, matching ApiCall's parameter order; both are
                // trimmed, so leading and trailing spaces never reach the server.
                ApiCall(edit_query.getText().toString().trim(), edit_text_title.getText().toString().trim());
            }
        });
        // This runs each time the view is created, so reopening or recreating the dialog fetches
        // the existing queries again.
        ApiCall("", "");
        return v;
    }

    private void ApiCall(final String query, String title) {
        pbr.setVisibility(View.VISIBLE);
        // Credentials and web ids are read from AxesTrackApplication on every call. The
        // transaction type (mParam2) is passed before the transaction id (mParam1), then query,
        // title and the provider id, in the order helpcontent takes them.
        Call<ResponseBody> call = Apis.getRetro(getActivity()).create(ApiList.class).helpcontent(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                String.valueOf(AxesTrackApplication.getWebUserId(getActivity())),
                String.valueOf(AxesTrackApplication.getWebCompanyId(getActivity())),
                mParam2, mParam1, query, title,
                String.valueOf(AxesTrackApplication.getWebProviderId(getActivity())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply can arrive after the dialog is dismissed; without this check,
                // getActivity() and the views would be used on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                // The spinner is hidden before parsing, so a parse failure below still leaves it
                // off.
                pbr.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        HelpData data = (HelpData) Utility.getJsonToClassObject(response.body().string(), HelpData.class);
                        recyclerView.setAdapter(new TcomGetHelpAdapter(getActivity(), data.Table, null));
                        // A non-empty query means this reply answers a send from the icon, not the
                        // initial load, and only then is the user told and the fields cleared.
                        // After a failed send, the typed text stays for another try.
                        if (query.length() > 0) {
                            Toast.makeText(getActivity(), "Query raised", Toast.LENGTH_SHORT).show();
                            edit_query.setText("");
                            edit_text_title.setText("");
                        }
                    } else {
                        // A non-success reply is only logged, and the current list stays in place.
                        LogUtils.debug("response " + response.isSuccessful(), response.message());
                    }
                } catch (Exception e) {
                    // This catches errors from reading the body and parsing it into HelpData; the
                    // previous adapter remains.
                    LogUtils.debug("exc", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isAdded()) {
                    pbr.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
