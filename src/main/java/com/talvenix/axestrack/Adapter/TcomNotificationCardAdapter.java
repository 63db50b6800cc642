/*
 * Shows notifications as cards below one header row at position 0. The header is a placeholder
 * CustomMessage that carries only the date of the first message it was built from; every other
 * position is a real message. Each message's text is split on "!!" into a title and a description,
 * and its codeType picks the icon. Add puts new messages directly under the header, so newer
 * messages appear above older ones. A card tap passes its message to
 * NotificationCardInterface.callback, and a header tap does nothing.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.NotificationCardInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.CustomMessage;

import java.util.ArrayList;
import java.util.Date;

public class TcomNotificationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    NotificationCardInterface mCardInterface;

    /**
     * Whenever this list is nonempty, index 0 is the header placeholder, so real messages start at
     * index 1.
     */
    private ArrayList<CustomMessage> list = new ArrayList<>();
    Context context;


    /**
     * list1 is copied into this adapter's own list with addAll, so later additions to or removals
     * from list1 are not shown; only the message objects are shared.
     */
    public TcomNotificationCardAdapter(Context context, ArrayList<CustomMessage> list1, NotificationCardInterface cardInterface, Fragment fragment) {


        LogUtils.debug("Db Notification", " size  ---   " + list1.size());

        // An empty input gives zero rows and no header; Add then creates the header.
        if (list1.size() != 0) {
            Date date = list1.get(0).getAcctucalDate();
            list.add(new CustomMessage(null, null, date, null, null, 0));
        }

        list.addAll(list1);
        this.context = context;
        this.mCardInterface = cardInterface;

    }


    /**
     * On an empty list, Add builds the header from this message's date and refreshes everything.
     * Otherwise it inserts at index 1 and leaves the header date unchanged; for example [H, A, B]
     * becomes [H, new, A, B] with notifyItemInserted(1).
     */
    public void Add(CustomMessage customMessage) {


        if (list.size() == 0) {
            list.add(new CustomMessage(null, null, customMessage.getAcctucalDate(), null, null, 0));
            list.add(customMessage);
            notifyDataSetChanged();
        } else {
            list.add(1, customMessage);
            notifyItemInserted(1);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types match getItemViewType: 0 is a card and 1 is the header. Any other value
        // returns null.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_card_layout_tcom, parent, false);
            return  new NotificationCardViewHolder(v);

        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_updated_time, parent, false);
            return  new NotificationHeader(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtils.debug("Date Format", "" + list.get(position).getDate());
        // The row type depends only on position, so index 0 is drawn as the header whatever
        // message it holds.
        if (position == 0) {
            return 1;
        } else {

            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CustomMessage customMessage = list.get(position);
        String title = "";
        String description = "";
        if (holder instanceof NotificationCardViewHolder) {
            NotificationCardViewHolder mNotificationCardViewHolder = (NotificationCardViewHolder) holder;
            // Holders are reused, so the background and the three optional icons are reset on
            // every bind.
            mNotificationCardViewHolder.mCardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            mNotificationCardViewHolder.imageneedle.setVisibility(View.GONE);
            mNotificationCardViewHolder.inarrow.setVisibility(View.GONE);
            mNotificationCardViewHolder.fan.setVisibility(View.GONE);


            customMessage.getSid();
            // Text is trimmed, then split on "!!". For example "Low balance!!Recharge now" gives
            // the title "Low balance" and the description "Recharge now". With fewer than two
            // parts both stay empty, and parts after the second are ignored.
            String msg[] = customMessage.getMessage().trim().split("!!");
            int lenght = msg.length;
            if (lenght >= 2) {
                title = msg[0];
                description = msg[1];
            }
            mNotificationCardViewHolder.title.setText(title);

            mNotificationCardViewHolder.message.setText(description);
            mNotificationCardViewHolder.date.setText(customMessage.getDate().trim());

            // Codes 5000 to 5005 each choose an icon; 5001 and 5005 share one. Any other code
            // falls back to the same icon as 5000.
            if (customMessage.getCodeType() == 5000) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wlm_success);

            } else if (customMessage.getCodeType() == 5001) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wlm_fail);

            } else if (customMessage.getCodeType() == 5002) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wtc_success);

            } else if (customMessage.getCodeType() == 5003) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wtc_fail);

            } else if (customMessage.getCodeType() == 5004) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_spends_ico);

            } else if (customMessage.getCodeType() == 5005) {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wlm_fail);

            } else {
                mNotificationCardViewHolder.imagealert.setImageResource(R.drawable.ic_wlm_success);
            }


        } else if (holder instanceof NotificationHeader) {
            NotificationHeader mNfrHeader = (NotificationHeader) holder;
            // Shows the placeholder's date, which is the date of the first message at the time the
            // header was created.
            mNfrHeader.lasttime.setText(customMessage.getDate().trim());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is Main View Holder
     */
    public class NotificationCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, message, date;
        CardView mCardView;
        ImageView imagealert, imageneedle, inarrow, fan;

        public NotificationCardViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
            mCardView = itemView.findViewById(R.id.messagecard);

            imagealert = (ImageView) itemView.findViewById(R.id.imagealert);
            imageneedle = (ImageView) itemView.findViewById(R.id.imageneedle);

            inarrow = (ImageView) itemView.findViewById(R.id.inarrow);
            fan = (ImageView) itemView.findViewById(R.id.fan);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position indexes the list including the header, so a card's position is at least
            // 1 and maps straight to its message.
            int pos = getLayoutPosition();
            CustomMessage Vo = list.get(pos);
            mCardInterface.callback(Vo, view);
        }
    }


    public class NotificationHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView lasttime;

        public NotificationHeader(View itemView) {
            super(itemView);
            lasttime = (TextView) itemView.findViewById(R.id.last_list_time);
            itemView.setOnClickListener(this);


        }

        /**
         * Header taps are registered but have no effect.
         */
        @Override
        public void onClick(View view) {

        }
    }


}
