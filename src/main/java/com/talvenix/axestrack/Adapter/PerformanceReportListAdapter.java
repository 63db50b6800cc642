/*
 * Shows vehicle stoppages, each with its time, site name, location and how long the vehicle stood
 * there. The row layout is chosen by the app theme, which is read once in the constructor. Binding
 * formats the stoppage time, splits the duration in seconds into days, hours and minutes, and
 * colours the divider lines by duration and theme. Tapping a row or its map tile opens
 * MapViewActivity on that stoppage's coordinates.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.MapViewActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.model.Stoppage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class PerformanceReportListAdapter extends RecyclerView.Adapter<PerformanceReportListAdapter.PerformanceReportListViewHolder> {

    private Context context;
    private ArrayList<Stoppage> arrayList = new ArrayList<>();
    private View view;

    private int[] images = new int[]{
            R.drawable.geofence_101,
            R.drawable.geofence_102,
            R.drawable.geofence_103,
            R.drawable.geofence_104,
            R.drawable.geofence_105,
            R.drawable.geofence_106,
            R.drawable.geofence_108, R.drawable.geofence_110, R.drawable.geofence_111, R.drawable.geofence_114
    };


    /**
     * Theme value from AxesTrackApplication: 0 selects the dark row layout and white dividers, 1
     * the light layout with translucent black dividers.
     */
    private int theme;
    public PerformanceReportListAdapter(Context context, ArrayList<Stoppage> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        theme = AxesTrackApplication.getThemenew(context);
    }

    @NonNull
    @Override
    public PerformanceReportListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (theme == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_report_stopages_item_layout_dark, parent, false);

        } else {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_report_stopage_item_layout, parent, false);
        }
        return new PerformanceReportListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PerformanceReportListViewHolder holder, int position) {

        Stoppage stoppage = arrayList.get(position);
        holder.time.setText(dateFormater(stoppage.getDttime()));
        holder.siteName.setText(stoppage.getSitename());
        holder.location.setText(stoppage.getLocation());

        // A new Random picks one of the ten geofence drawables on each bind, so the image is not
        // tied to the stoppage and may change when a row is rebound.
        Random random = new Random();
        int num = random.nextInt(images.length);
        holder.imgMap.setBackgroundResource(images[num]);

        long szSeconds = stoppage.getDuration();

        // Duration is split with TimeUnit into whole days, then the hours left after days, then
        // the minutes left after whole hours. For 93784 s that gives 1 day, 26 - 24 = 2 hr and
        // 1563 - 26*60 = 3 min; for 5400 s it gives 0 days, 1 hr and 90 - 60 = 30 min.
        int nShortTime = (int) TimeUnit.SECONDS.toDays(szSeconds);
        long nLongTime2 = TimeUnit.SECONDS.toHours(szSeconds) - (nShortTime * 24);
        long nLongTime3 = TimeUnit.SECONDS.toMinutes(szSeconds) - (TimeUnit.SECONDS.toHours(szSeconds) * 60);
        long nLongTime4 = TimeUnit.SECONDS.toSeconds(szSeconds);
        long nLongTime5 = TimeUnit.SECONDS.toMinutes(szSeconds);
        // A stop of a day or more shows days and hours with a red bottom line. Shorter stops show
        // hours and minutes, with divider colours taken from the theme.
        if (nShortTime >= 1) {
            holder.bottomline.setBackgroundColor(Color.parseColor("#ff0000"));
            holder.duration.setText(nShortTime + " Day " + nLongTime2 + " hr ");
        } else {
            holder.duration.setText( nLongTime2 + " hr " + nLongTime3 + " min ");

            if (theme == 1) {
                //theme 1
                holder.topline.setBackgroundColor(Color.parseColor("#90000000"));
                holder.bottomline.setBackgroundColor(Color.parseColor("#90000000"));

            } else {
                //theme 0
                holder.topline.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.bottomline.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp into "dd MMM yyyy HH:mm". The input must match
     * that pattern, because the parsed Date is passed straight to the output formatter.
     */
    private String dateFormater(String dttime) {
        String formattedDate = "";
        Date date1 = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            date1 = format.parse(dttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        formattedDate = new SimpleDateFormat("dd MMM yyyy HH:mm").format(date1).toString();

        return formattedDate;


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class PerformanceReportListViewHolder extends RecyclerView.ViewHolder {

        private TextView time, siteName, location, duration;
        private TextView imgMap;
        private ImageView topline;
        private TextView bottomline;

        public PerformanceReportListViewHolder(@NonNull View itemView) {
            super(itemView);

            /*TextView*/
            time = itemView.findViewById(R.id.tv_time);
            siteName = itemView.findViewById(R.id.tv_site_name);
            location = itemView.findViewById(R.id.tv_location);
            duration = itemView.findViewById(R.id.tv_duration);

            /*ImgMap*/
            imgMap = itemView.findViewById(R.id.iv_map);
            topline = itemView.findViewById(R.id.topline);
            bottomline = itemView.findViewById(R.id.bottomline);

            // The whole row and the map tile both lead to the same map screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startMapActivity();
                }
            });

            imgMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startMapActivity();
                }
            });


        }

        /**
         * Reads the stoppage at the holder's current adapter position and passes its latitude,
         * longitude and location as extras under those keys. The activity is started from the
         * adapter's context.
         */
        private void startMapActivity() {
            Intent intent = new Intent(context, MapViewActivity.class);
            intent.putExtra("latitude", arrayList.get(getAdapterPosition()).getFltLatitude());
            intent.putExtra("longitude", arrayList.get(getAdapterPosition()).getFltLongitude());
            intent.putExtra("location", arrayList.get(getAdapterPosition()).getLocation());
            context.startActivity(intent);
        }
    }


}
