/*
 * Feeds a RecyclerView of vehicle cards from the adapter's own copy of a VehicleInfo list. An
 * empty input becomes two null placeholders, which getItemViewType maps to a hidden header row
 * (type 0) and an empty-state message (type -1); real vehicles get type 1. onCreateViewHolder
 * picks a layout from that type, the SDK level and the theme. onBindViewHolder fills each card
 * from its VehicleInfo, and the user type and login type decide which fields show and how they are
 * labelled. setTTSNum and setTTSNumAll change items' spann_tts_num and request rebinds, which bold
 * a prefix of the location text and step a speaker badge through its images.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.ixrerio.donutprogress.DonutProgress;

import java.util.ArrayList;

public class DashBoardVehicleCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor copies the caller's elements into this list, so adding to or removing from
     * the caller's list later does not change this adapter's item count.
     */
    private ArrayList<VehicleInfo> vehicleList = new ArrayList<>();
    Context context;
    private String hintText;
    public static int countAdapterCall = 1;
    /**
     * Used only while binding position 0: a dealer login adds a spotlight on the quantity view,
     * and then startSequence runs on every bind of that row.
     */
    SpotlightSequence sls;

    /**
     * Index into the speaker badge images, shared by every card binding rather than kept per row;
     * a bind with spann_tts_num 0 resets it to 1, and each bind with a nonzero value uses it and
     * then steps it 1→2→3→1.
     */
    int count = 0;

    public DashBoardVehicleCardAdapter(Context context, ArrayList<VehicleInfo> vehicleList) {
        this.context = context;
        this.vehicleList.clear();
        this.vehicleList.addAll(vehicleList);
        // Checks the caller's list. The two nulls give a count of 2, and getItemViewType turns
        // them into the header row and the empty-state row.
        if (vehicleList.size() == 0) {
            this.vehicleList.add(null);
            this.vehicleList.add(null);

        }
        LogUtils.debug("vehicleList Adapter", String.valueOf(vehicleList.size()));
        hintText = context.getResources().getString(R.string.new_text);

    }

    @Override
    public int getItemViewType(int position) {

        // With the placeholder list [null, null], position 0 returns 0 and position 1 returns -1.
        // Any non-null item, at any position, returns 1.
        if (position == 0 && vehicleList.get(position) == null) {
            return 0;
        } else if (position == 1 && vehicleList.get(position) == null) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LogUtils.debug("VehicleList ", "OnCreate");
        RecyclerView.ViewHolder viewHolder = null;
        // The header layout is inflated but set to GONE straight away, so the placeholder row
        // takes no space.
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_updated_time, parent, false);
            viewHolder = new VehicleListLastTime(view);
            view.setVisibility(View.GONE);
        } else if (i == 1) {
            // Below Lollipop the light card is always used; from Lollipop on, theme value 0
            // selects the dark card and any other value selects the light one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_vehicle_card_item_light, parent, false);
                viewHolder = new VehicleListCardViewHolder(view);
            } else {
                if (AxesTrackApplication.getThemenew(context) == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_vehicle_card_item_dark, parent, false);
                    viewHolder = new VehicleListCardViewHolder(view);

                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_vehicle_card_item_light, parent, false);
                    viewHolder = new VehicleListCardViewHolder(view);

                }
            }
        } else if (i == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_empty, parent, false);
            viewHolder = new VehicleListEmpty(view);
        }

        // getItemViewType only returns 0, 1 or -1, so one of the branches above has built the
        // holder.
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // info is null for the placeholder rows. Those rows get header or empty holders, so the
        // card branch reads info only while nulls sit only at positions 0 and 1.
        final VehicleInfo info = vehicleList.get(position);
        final int pos = position;
        if (position == -2) {
            VehicleListLastTime viewHolder = (VehicleListLastTime) holder;
            viewHolder.lasttime.setTextColor(Color.WHITE);
            viewHolder.lasttime.setText(context.getResources().getString(R.string.vlist) + " " + Utility.getlastupdatetime(context));

        } else if (holder instanceof VehicleListCardViewHolder) {
            try {
                VehicleListCardViewHolder viewHolder = (VehicleListCardViewHolder) holder;
                // Advanced users, or login type 2, see a direction arrow turned to heading plus
                // 180 degrees; a heading of 90 gives a rotation of 270.
                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == 2)) {
                    viewHolder.angle.setVisibility(View.VISIBLE);
                    viewHolder.angle.setRotation(info.getAngle() + 180);

                } else
                    viewHolder.angle.setVisibility(View.GONE);

                // A non-GPS vehicle gets a black marker and loses the arrow even if the check
                // above showed it. Otherwise the first match wins: moving is green, no date is
                // red, anything else is yellow.
                if (Utility.getNonGpsCheck(info)) {
                    viewHolder.markerimage.setBackgroundColor(Color.parseColor("#000000"));
                    viewHolder.angle.setVisibility(View.GONE);

                } else if (info.getMoving() == 1) {
                    viewHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_green);
                } else if (info.getNoDate() == 1) {
                    viewHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_red);
                } else
                    viewHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_yellow);

                // INVISIBLE rather than GONE keeps the space of the group label, so cards with and
                // without a group keep the same layout.
                if (info.getGroup() != null && !info.getGroup().equals("")) {
                    viewHolder.group.setVisibility(View.VISIBLE);
                    viewHolder.group.setText("  " + info.getGroup());
                } else {
                    viewHolder.group.setVisibility(View.INVISIBLE);
                }

                viewHolder.vechilename.setText(info.getVehicleName());
                LogUtils.debug("Vehicle Card", "Angle ?" + info.getAngle());
                viewHolder.location.setText(info.getLocation());

                // Index 0 is the idle badge; indexes 1 to 3 are the frames that the shared count
                // field cycles through.
                int[] badgeImages = new int[]
                        {
                                R.drawable.speaker_0, R.drawable.speaker_1, R.drawable.speaker_2, R.drawable.speaker_3

                        };


                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == 2)) {


                    try {
                        viewHolder.play.setVisibility(View.VISIBLE);

                        // The location is cleared and then set again as a spannable whose first
                        // spann_tts_num characters are bold; a value of 5 bolds the first five. If
                        // the value is larger than the text, setSpan throws, the catch below logs
                        // it, and the location stays empty.
                        viewHolder.location.setText("");
                        Spannable spannText2 = Spannable.Factory.getInstance().
                                newSpannable(info.getLocation());

                        spannText2.setSpan(new StyleSpan(Typeface.BOLD), 0, info.spann_tts_num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                        viewHolder.location.setText(spannText2);

                        // Three nonzero binds in a row show speaker_1, speaker_2 and speaker_3,
                        // and count then wraps back to 1. Because count is shared, different rows
                        // being bound also move the cycle forward.
                        if (info.spann_tts_num == 0) {

                            viewHolder.play.setBackgroundResource(badgeImages[0]);
                            count = 1;
                        } else {
                            viewHolder.play.setBackgroundResource(badgeImages[count]);
                            count++;
                            if (count == 4)
                                count = 1;

                        }

                        LogUtils.debug("spanText", spannText2.toString());
                    } catch (Exception e) {
                        LogUtils.debug("Exc", "" + e.getMessage());
                    }
                }


                AnimationSet animSet = speedanim();

                RotateAnimation anim = new RotateAnimation(0.0f, 70.0f, 0.5f, 0.7f);

                anim.setDuration(900);

                anim.setFillAfter(true);

                // A dealer's extra info is expected as "a:b|c:d" and becomes "a - b  c - d  ".
                // With fewer parts the split indexes throw, the exception is printed, and the view
                // stays visible showing its previous text.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER && info.getExtraInfo().length() > 0) {
                    viewHolder.extraInfo.setVisibility(View.VISIBLE);
                    String text = "";

                    try {
                        String[] spliter = info.getExtraInfo().split("\\|");
                        String[] subString = spliter[0].split(":");
                        text = text + subString[0] + " - " + subString[1] + "  ";
                        subString = spliter[1].split(":");
                        text = text + subString[0] + " - " + subString[1] + "  ";
                        viewHolder.extraInfo.setText(text);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    viewHolder.extraInfo.setVisibility(View.GONE);
                }


                // A new listener replaces the old one on each bind. A tap sets the donut value "4"
                // and opens Home, adding the Dashboard extra only when the default page setting is
                // 0.
                viewHolder.vehiclelist_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dashboard = new Intent(context, Home.class);
                        AxesTrackApplication.setDonut("4");
                        if (Utility.getDefaultpage(context) == 0) {
                            dashboard.putExtra("Dashboard", true);

                        }
                        context.startActivity(dashboard);

                    }
                });


                // setSelected(true) is what lets a TextView scroll as a marquee when its layout
                // uses marquee ellipsizing.
                viewHolder.lasttime.setSelected(true);
                viewHolder.lasttime.requestFocus();
                viewHolder.lasttime.setText(info.getDate());


                // This condition checks the login type against ADVANCE and DEALER, not the user
                // type used above. Status text of two characters or fewer, such as "ON", leaves
                // the status INVISIBLE.
                if ((AxesTrackApplication.getLoginType(context) == utils.ADVANCE
                        || AxesTrackApplication.getLoginType(context) == utils.DEALER) && info.getTripStatus().length() > 2) {
                    viewHolder.vehicleStatus.setVisibility(View.VISIBLE);
                    viewHolder.vehicleStatus.setText("   " + info.getTripStatus() + "   ");

                    LogUtils.debug("--" + AxesTrackApplication.getLoginType(context), "-vehicleStatus-" + utils.ADVANCE);

                    // Non-GPS vehicles get black status text; otherwise Utility chooses the colour
                    // and drawable from the trip status, passing the play badge view twice.
                    if (Utility.getNonGpsCheck(info)) {
                        viewHolder.vehicleStatus.setTextColor(Color.parseColor("#000000"));
                    } else {
                        Utility.setColorNdDrawable(viewHolder.play, viewHolder.play, viewHolder.vehicleStatus, info.getTripStatus(), context);
                    }
                } else
                    viewHolder.vehicleStatus.setVisibility(View.INVISIBLE);

                LogUtils.debug("--" + AxesTrackApplication.getLoginType(context), "--" + utils.ADVANCE + " " + info.getTripStatus());


                // Set idletime/FltSpeed
                viewHolder.etoa.setText("IDLE TIME");
                // Labels and all four divider lines are reset to visible defaults on every bind,
                // because a recycled holder may still carry a hidden state or the dealer labels
                // from another card.
                viewHolder.qnt.setText("SPEED");
                viewHolder.kmhr.setText("km/hr");
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.VISIBLE);
                viewHolder.line3.setVisibility(View.VISIBLE);
                viewHolder.line4.setVisibility(View.VISIBLE);
                viewHolder.etoa.setVisibility(View.VISIBLE);
                viewHolder.qnt.setVisibility(View.VISIBLE);
                viewHolder.kmhr.setVisibility(View.VISIBLE);
                viewHolder.FltSpeed.setVisibility(View.VISIBLE);


                // The first match wins. A dealer with an ETOA relabels the block and shows the
                // ETOA. Advanced or basic logins with an idle time show it formatted. An empty
                // idle time hides the idle value, the first three lines and the label. In any
                // other case the value keeps whatever visibility and text it had from the last
                // bind.
                if (!info.getEtoa().equals("") && AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    viewHolder.IdleTime.setVisibility(View.VISIBLE);
                    viewHolder.etoa.setText("ETOA");
                    viewHolder.qnt.setText("QUANTITIES");
                    viewHolder.kmhr.setText(" ");
                    viewHolder.IdleTime.setText(info.getEtoa());


                } else if (!info.getIdleEngineTime().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE
                        || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {

                    viewHolder.IdleTime.setVisibility(View.VISIBLE);
                    viewHolder.IdleTime.setText(utils.convertIntoRightTime(info.getIdleEngineTime()));

                } else if (info.getIdleEngineTime().equals("")) {

                    viewHolder.IdleTime.setVisibility(View.INVISIBLE);
                    viewHolder.line1.setVisibility(View.INVISIBLE);
                    viewHolder.line2.setVisibility(View.INVISIBLE);
                    viewHolder.line3.setVisibility(View.INVISIBLE);
                    viewHolder.etoa.setVisibility(View.INVISIBLE);
                }

                // The speed must parse as an int; text like "12.5" throws NumberFormatException.
                // The outer catch then ends this bind, so the dealer quantity and the spotlight
                // steps below are skipped. Both branches show the same raw string.
                if (!info.getFltSpeed().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE
                        || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
                    viewHolder.FltSpeed.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(info.getFltSpeed()) > 0)
                        viewHolder.FltSpeed.setText(info.getFltSpeed());
                    else
                        viewHolder.FltSpeed.setText(info.getFltSpeed());

                } else if (info.getFltSpeed().equals("")) {
                    viewHolder.FltSpeed.setVisibility(View.GONE);
                    viewHolder.kmhr.setVisibility(View.INVISIBLE);
                    viewHolder.line4.setVisibility(View.INVISIBLE);
                    viewHolder.qnt.setVisibility(View.INVISIBLE);
                }

                // For dealers, the quantity replaces whatever the speed branches set and forces
                // the view visible again, even when the speed was empty.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    viewHolder.FltSpeed.setVisibility(View.VISIBLE);
                    viewHolder.FltSpeed.setText(String.valueOf(info.getQty()));
                    if (position == 0) {
                        if (viewHolder.FltSpeed != null) {
                            sls.addSpotlight(viewHolder.FltSpeed, "Qty", "Dealer Vehicle Quantity", "Speed");
                        }
                    }
                }

                // The sequence starts on every bind of position 0, not just the first one.
                if (position == 0) {
                    sls.startSequence();
                }
            } catch (Exception e) {
                // Any failure in the card branch logs its message and leaves the rest of this
                // card's views as the recycled holder last had them.
                LogUtils.debug("Exception", e.getMessage());
            }


        } else if (holder instanceof VehicleListEmpty) {
            VehicleListEmpty viewHolder = (VehicleListEmpty) holder;

            // The empty-state text says there are no trips for dealers and no vehicles for
            // everyone else.
            if (AxesTrackApplication.getLoginType(context) == utils.DEALER)
                viewHolder.text.setText(R.string.no_trips);
            else
                viewHolder.text.setText(R.string.no_vehicles);

        }
    }

    /**
     * Builds a linear rotation from 0 to 70 degrees around the point at 50% of the view's width
     * and 70% of its height. The second setDuration overrides the first, so the animation lasts
     * 10000 ms.
     */
    private AnimationSet speedanim() {
        AnimationSet animSet = new AnimationSet(true);

        RotateAnimation anim = new RotateAnimation(0.0f, 70.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setDuration(100);
        anim.setDuration(10000);
        animSet.addAnimation(anim);
        return animSet;
    }

    /*******
     * Method to set  tts num for particular position
     *
     * @param position
     * @param tts_num
     */
    public void setTTSNum(int position, int tts_num) {
        LogUtils.debug("-----pos--", ":   " + tts_num);
        this.vehicleList.get(position).spann_tts_num = tts_num;
        notifyItemChanged(position);
    }


    /*******
     * Method to set all tts num
     *
     */
    public void setTTSNumAll() {
        for (VehicleInfo tempVehicleInfo : vehicleList) {
            if (tempVehicleInfo != null)
                tempVehicleInfo.spann_tts_num = 0;
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Includes the placeholders, so an empty input still gives two rows.
        return vehicleList.size();
    }


    /**
     * Holder for the empty-state row; it hides the toolbar that is part of the fragment_empty
     * layout.
     */
    public class VehicleListEmpty extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        Toolbar toolbar;

        public VehicleListEmpty(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.empty_text);
            toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for one vehicle card; it looks up every view once so that binding only sets values
     * and visibility.
     */
    public class VehicleListCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout groupLayout;
        private final LinearLayout groupLayout1;
        private TextView group;
        private TextView vechilename;
        private TextView location;
        private TextView vehicleStatus;
        private TextView lasttime;
        private LinearLayout markerimage;
        private CardView mCardView;
        private TextView IdleTime;
        private TextView FltSpeed;
        private ImageView angle;
        private CardView vehiclelist_card;
        private TextView extraInfo;
        private LinearLayout playClick;
        private ImageView play;

        ImageView line1;
        ImageView line2;
        ImageView line3;
        ImageView line4;

        private TextView etoa;
        private TextView qnt;
        private TextView kmhr;

        public VehicleListCardViewHolder(View itemView) {
            super(itemView);
            etoa = itemView.findViewById(R.id.etoa);
            qnt = itemView.findViewById(R.id.qnt);
            kmhr = itemView.findViewById(R.id.kmhr);

            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            line4 = itemView.findViewById(R.id.line4);
            group = itemView.findViewById(R.id.group);
            vechilename = itemView.findViewById(R.id.vehicleName);
            location = itemView.findViewById(R.id.vehicleLocation);
            mCardView = itemView.findViewById(R.id.vehicleinfoCard);
            markerimage = itemView.findViewById(R.id.imageviewmarker);
            vehicleStatus = itemView.findViewById(R.id.vehicleStatus);
            lasttime = itemView.findViewById(R.id.vehicle_last_time);
            IdleTime = itemView.findViewById(R.id.IdleTime);
            FltSpeed = itemView.findViewById(R.id.FltSpeed);
            extraInfo = itemView.findViewById(R.id.extraInfo);

            itemView.setOnClickListener(this);
            angle = itemView.findViewById(R.id.direction);
            playClick = itemView.findViewById(R.id.playClick);
            play = itemView.findViewById(R.id.play);
            vehiclelist_card = itemView.findViewById(R.id.vehiclelist_card);

            groupLayout = itemView.findViewById(R.id.group_layout1);
            groupLayout1 = itemView.findViewById(R.id.group_layout2);
            // The play area listens for taps only under the same condition that shows the play
            // badge: an advanced user or login type 2.
            if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == 2))

                playClick.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            LogUtils.debug("click", "click");
            // Stores the tapped row's VehicleInfo in the application, using the holder's current
            // layout position.
            int position = getLayoutPosition();
            AxesTrackApplication.setVehicleInfo(vehicleList.get(position));
        }
    }

    /**
     * Holder for the header row; onBindViewHolder sets only lasttime, and the view is hidden when
     * it is created.
     */
    public class VehicleListLastTime extends RecyclerView.ViewHolder implements View.OnClickListener {
        DonutProgress donutProgress_running;
        DonutProgress donutProgress_idle;
        DonutProgress donutProgress_unreachable;
        DonutProgress donutProgress_all;
        TextView lasttime;

        public VehicleListLastTime(View itemView) {
            super(itemView);

            lasttime = (TextView) itemView.findViewById(R.id.last_list_time);
            donutProgress_running = (DonutProgress) itemView.findViewById(R.id.donut_progress_running);
            donutProgress_idle = (DonutProgress) itemView.findViewById(R.id.donut_progress_idle);
            donutProgress_unreachable = (DonutProgress) itemView.findViewById(R.id.donut_progress_unreachable);
            donutProgress_all = (DonutProgress) itemView.findViewById(R.id.donut_progress_all);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
