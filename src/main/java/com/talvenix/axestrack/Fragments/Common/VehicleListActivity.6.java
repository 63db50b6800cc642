package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.ShareVehicleRequest;
import com.talvenix.axestrack.Model.ShareVehicleResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {
    public Activity context;
    public ArrayList<VehicleInfo> vehicleList;
    RecyclerView recyclerView;
    private VehicleListCardAdapter listAdapter;
    private VehicleCardInterface mVehicleCardInterface;
    private ProgressDialog progressBar;
    private ImageView refresh;
    private SwipeRefreshLayout swipeContainer;
    private ProgressDialog dialog_link;
    private AlertDialog dialog1;
    public static int flagExpired = -1;

    public ArrayList<VehicleInfo> donut_list;


    /**
     * Asks the server for a share link for the vehicle in AxesTrackApplication.getVehicleInfo(),
     * valid for validityDate. The result is shown through displaydialog.
     */
    private void getApi(int validityDate) {
        showDailog();
        ApiList apiList = ApiClient.getClient(requireContext()).create(ApiList.class);
        ShareVehicleRequest request = new ShareVehicleRequest();
        request.setCid(AxesTrackApplication.getWebCompanyId(context));
        // Integer.parseInt throws NumberFormatException if the vehicle web ID is not a plain
        // integer, and that happens before the request is queued.
        request.setVid(Integer.parseInt(AxesTrackApplication.getVehicleInfo().getVehicleWebID()));
        request.setValidity(validityDate);
        apiList.getShareVehicleLocation(request).enqueue(new retrofit2.Callback<ShareVehicleResponse>() {
            @Override
            public void onResponse(Call<ShareVehicleResponse> call, Response<ShareVehicleResponse> response) {
                progressBar.dismiss();
                // The link dialog opens only when the HTTP call succeeds and the body reports
                // success.
                if (response.isSuccessful()) {
                    ShareVehicleResponse res = response.body();
                    if (res.isSuccess()) {
                        if (dialog_link.isShowing()) {
                            dialog_link.dismiss();
                        }
                        displaydialog(res.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareVehicleResponse> call, Throwable t) {
                if (dialog_link.isShowing()) {
                    dialog_link.dismiss();
                }
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    private String dateFormater(String date) {
        String output = null;
        String pattern = "yyyy-MM-dd HH:mm:ss.SS";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date startDate = null;
        try {
            startDate = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        output = sdfnewformat.format(startDate).toString();
        return output;
    }

    /**
     * Only the first item of response is read. An empty list shows the error state instead.
     */
    private void displaydialog(List<ShareVehicleResponse.DataItem> response) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogLayout = null;
        // Theme value 0 selects the dark layout. Any other value selects the light one.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            dialogLayout = inflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            dialogLayout = inflater.inflate(R.layout.custom_dialog_link, null);
        }
        dialog.setView(dialogLayout);
        TextView tvVehicleName = dialogLayout.findViewById(R.id.title);
        final TextView tvLink = dialogLayout.findViewById(R.id.url);
        TextView tvCreatedOn = dialogLayout.findViewById(R.id.date_created);
        final TextView tvValidity = dialogLayout.findViewById(R.id.date_expire);
        TextView status = dialogLayout.findViewById(R.id.status);

        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            tvVehicleName.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }
        TextView tvCancel = dialogLayout.findViewById(R.id.cancel);
        final TextView tvShare = dialogLayout.findViewById(R.id.share);

        LinearLayout llCreatedOn = dialogLayout.findViewById(R.id.ll_created_on);
        if (!response.isEmpty()) {
            try {
                tvLink.setVisibility(View.VISIBLE);
                tvValidity.setVisibility(View.VISIBLE);
                tvCreatedOn.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                //Existing or New Link generated
                tvVehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                tvLink.setText(response.get(0).getURL());
                tvValidity.setText(response.get(0).getExpDt());
                // Status 1 means the link was just created, so the created-on row is hidden. Any
                // other status shows the earlier creation date.
                if (response.get(0).getSts() == 1) {
                    status.setText("Link has been created. ");
                    llCreatedOn.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    llCreatedOn.setVisibility(View.VISIBLE);
                    tvCreatedOn.setText(response.get(0).getcDt());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Shares whatever text tvLink holds when the button is tapped.
                    intent.putExtra(Intent.EXTRA_TEXT, tvLink.getText().toString());
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    // dialog1 is assigned further down, before show(), so it is set by the time
                    // any click can fire.
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                //Error in creating new Link
                tvVehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                tvLink.setVisibility(View.GONE);
                tvValidity.setVisibility(View.GONE);
                tvCreatedOn.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                status.setText("Error in Link generation");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1 = dialog.create();
        // The transparent window background lets the inflated layout's own background show at the
        // edges.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }


    public void refresh() {
        if (!Utility.isConnectedToInternet(getActivity())) {
            TapToRetry tapToRetry = new TapToRetry();
            // When the fragment is detached, getActivity() is null and the offline screen is not
            // shown.
            if (getActivity() != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_body, tapToRetry);
                transaction.addToBackStack("a").commit();
            }
        } else {
            // The cached list is reused only when it is non-empty and was updated less than ten
            // minutes ago. Otherwise the list is fetched again.
            if (vehicleList != null && vehicleList.size() > 0 && getTimeShift() == false) {

                 // flagExpired is static, so a value set by one instance hides the list in every
                 // instance.
                 if (flagExpired == 1) {
                     recyclerView.setVisibility(View.INVISIBLE);
                } else {


                    recyclerView.setVisibility(View.VISIBLE);

                    LogUtils.debug("got The", "Old Data " + vehicleList.size());
                    if (AxesTrackApplication.getGroup_dashboard() != null) {
                        searchVehicleByGroup(AxesTrackApplication.getGroup_dashboard().toLowerCase());
                        addGroupTitleFilter(getNewModelList(AxesTrackApplication.getGroup_dashboard()), AxesTrackApplication.getGroup_dashboard_position());
                    } else {
                        donut_list.clear();
                        donut_list.addAll(vehicleList);
                        setdonutProgress(donut_list);
                        listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        setdonutProgress(donut_list);

                        // Collects the group of each vehicle into DashboardActivity.groups_name.
                        // Null and empty group names are skipped.
                        for(int i=0;i<vehicleList.size();i++){
                            if(vehicleList.get(i).getGroup()!=null && !vehicleList.get(i).getGroup().equals("")){
                                DashboardActivity.groups_name.add(vehicleList.get(i).getGroup());
                            }
                        }

                    }
                }
            } else {
                LogUtils.debug("got The", "New Data");
                // Posting puts the call on the view's message queue, so the spinner is turned on
                // after the current layout pass rather than immediately.
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(true);

                    }
                });

                removefilterTitle();

                // Dashboard filter state is reset before the fetch, so the new data arrives
                // unfiltered and without a group title.
                AxesTrackApplication.setDonut("4");
                AxesTrackApplication.setDelay(null);
                AxesTrackApplication.setIdle(null);
                AxesTrackApplication.setDelay_column(null);
                AxesTrackApplication.setIdle_column(null);
                AxesTrackApplication.setGroup_dashboard(null);
                GetVehicleByRetrofit();
            }
        }
    }

    // True when the last update is at least ten minutes old or cannot be read.
    private boolean getTimeShift() {

        String lastCount = Utility.getlastupdatetime(getActivity());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date newDate = null;
        Date date = null;
        try {
            newDate = dateFormat.parse(lastCount);
            // The current time is formatted and parsed again so that seconds are dropped. Both
            // sides are then compared at minute precision, the same as the stored value. For
            // example, a stored 10:00 against a current 10:09:59 gives 9 minutes, which is not
            // stale.
            date = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean result;
        try {
            long diff = date.getTime() - newDate.getTime();
            long timeInMilliseconds = (diff);

            // 10 * 60 * 1000 = 600000 ms. A clock set back gives a negative diff, which counts as
            // fresh.
            if (timeInMilliseconds >= 10 * 60 * 1000) {
                result = true;
            } else {
                result = false;
            }
        } catch (NullPointerException e) {
            result = true;
        }
        return result;
    }


}
