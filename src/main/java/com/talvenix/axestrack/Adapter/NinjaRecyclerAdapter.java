/*
 * Shows one card per driver with the driver's name, vehicle name and phone number, and opens the
 * phone dialer when the card is tapped. An empty name, or a phone number that is empty or shorter
 * than 10 characters, is replaced by fallback text. The same phone check decides whether a tap
 * dials or shows a short toast.
 */
package com.talvenix.axestrack.Adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.DriverVo;

import java.util.List;

public class NinjaRecyclerAdapter extends RecyclerView.Adapter<NinjaRecyclerAdapter.MyViewHolder> {


    private Context mContext;
    private List<DriverVo> albumList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count, overflow;
        public ImageView thumbnail;
        public CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            count = (TextView) view.findViewById(R.id.count);
            overflow = (TextView) view.findViewById(R.id.overflow);
            card_view = view.findViewById(R.id.vehicle_card);
        }
    }


    public NinjaRecyclerAdapter(Context mContext, List<DriverVo> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DriverVo item = albumList.get(position);
        // equals is called on getDriver() and getPhnNo(), so both must be non-null. An empty name
        // shows "Not available".
        if (!item.getDriver().equals("")) {
            holder.title.setText(item.getDriver());
        } else {
            holder.title.setText("Not available");
        }

        holder.count.setText(item.getVehiclename());
        // The number must be non-empty and at least 10 characters long. For example, "98765" fails
        // and shows the fallback text.
        if (!item.getPhnNo().equals("") && item.getPhnNo().length() >= 10) {
            holder.overflow.setText(item.getPhnNo());
        } else {
            holder.overflow.setText("Phone Number Not available");
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getPhnNo().equals("") && item.getPhnNo().length() >= 10) {
                    String phnNo = item.getPhnNo();
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed. The number is trimmed and URI-encoded
                    // so that characters such as '#' or spaces survive the tel: URI.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + Uri.encode(phnNo.trim())));
                    // FLAG_ACTIVITY_NEW_TASK allows the dialer to start when mContext is not an
                    // Activity, such as the application context.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(callIntent);
                } else {
                    Toast.makeText(mContext, R.string.d_ph, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
