/*
 * Binds a list of VehicleInfo records to RecyclerView rows, choosing per row between a vehicle
 * card, a hidden header row and an empty-list message. The constructor copies the caller's list
 * and, when it is empty, pads it with two nulls so that getItemViewType yields the header at
 * position 0 and the empty message at position 1. onBindViewHolder fills each card from its
 * record, showing or hiding many fields by the login and user type read from AxesTrackApplication.
 * While binding position 0 it queues tutorial spotlights on the SpotlightSequence and then starts
 * it. Card taps store the record on AxesTrackApplication and go to the VehicleCardInterface, while
 * setTTSNum and setTTSNumAll change the bold span length used for text-to-speech and trigger
 * rebinds.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.ixrerio.donutprogress.DonutProgress;

import java.util.ArrayList;

public class VehicleListCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static int countAdapterCall = 1;
    /**
     * Index into the speaker icon table in onBindViewHolder; it is one field for the whole
     * adapter, so its value carries over from one bound card to the next rather than being kept
     * per row.
     */
    int count = 0;

    Activity context;
    /**
     * The adapter's own rows; null entries occur only as the two placeholders added for an empty
     * input.
     */
    private ArrayList<VehicleInfo> vehicleList = new ArrayList<>();
    /**
     * Tutorial sequence fetched once per adapter; row 0 queues its spotlights here during binding.
     */
    SpotlightSequence sls;

    /**
     * Receives card taps and play-button taps from VehicleListCardViewHolder.onClick.
     */
    VehicleCardInterface mVehicleCardInterface;

    public VehicleListCardAdapter(Activity context, ArrayList<VehicleInfo> vehiclelist, VehicleCardInterface mVehicleCardInterface) {
        this.context = context;
        sls = SpotlightSequence.getInstance(context, null);

        vehicleList.clear();
        // addAll copies the references, so later adds or removes on the caller's list are not seen
        // by this adapter; the VehicleInfo objects themselves are shared, which is why setTTSNum
        // changes reach the caller's records too.
        vehicleList.addAll(vehiclelist);
        // An empty input becomes [null, null], so getItemCount returns 2 and getItemViewType
        // returns 0 and -1 for the two rows.
        if (vehiclelist.size() == 0) {
            vehicleList.add(null);
            vehicleList.add(null);
        }
        this.mVehicleCardInterface = mVehicleCardInterface;
        context.getResources().getString(R.string.new_text);
    }

    @Override
    public int getItemViewType(int position) {

        // A null at 0 gives type 0 (header), a null at 1 gives -1 (empty message), and any other
        // row gives 1 (vehicle card). For three vehicles every position returns 1; for the padded
        // empty list the results are 0 then -1.
        if (position == 0 && vehicleList.get(position) == null) {
            return 0;
        }else if(position==1 && vehicleList.get(position)==null)
        {
            return -1;
        }
        else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        // The header row is inflated but set GONE, so it takes no space in the list.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vehicle_list_updated_time, parent, false);

            holder = new VehicleListLastTime(itemView);
            itemView.setVisibility(View.GONE);
        } else if (viewType == 1) {

            // Below Lollipop a different card layout is inflated; both go into the same holder, so
            // both layouts must provide the view ids that VehicleListCardViewHolder looks up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vehicle_list_item_demo_4, parent, false);
                holder = new VehicleListCardViewHolder(itemView);

            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vehicle_list_item_demo, parent, false);
                holder = new VehicleListCardViewHolder(itemView);
            }

        } if (viewType == -1) {
            // Empty-message row, shown as the second row of the padded empty list.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_empty, parent, false);
            holder = new VehicleListEmpty(itemView);
        }

        // The holder stays null only for a view type other than 0, 1 or -1, which getItemViewType
        // does not return.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the holder type is checked, so on placeholder rows this is null and only
        // branches that do not touch it may run.
        VehicleInfo vehicleInfo = vehicleList.get(position);
        if (position == -2) {
            VehicleListLastTime LastTimeHolder = (VehicleListLastTime) holder;
            LastTimeHolder.lasttime.setTextColor(Color.WHITE);
            LastTimeHolder.lasttime.setText(context.getResources().getString(R.string.vlist) + " " + Utility.getlastupdatetime(context));
        } else if (holder instanceof VehicleListCardViewHolder) {

            try {
                // On each bind of row 0 a listener is added that, when the tutorial sequence ends,
                // saves "true" under the "tutorial" key and broadcasts
                // VehicleListActivity.TutStartLate.
                if (position == 0) {
                    sls.addListener(new SpotlightSequence.sequenceEnd() {
                        @Override
                        public void OnSequenceEnd() {
                            Utility.savetutvalue(context, "tutorial", "true");
                            context.sendBroadcast(new Intent(VehicleListActivity.TutStartLate));
                        }
                    });
                }

                VehicleListCardViewHolder vehicleListHolder = (VehicleListCardViewHolder) holder;

                if (position == 0) {
                    // These targets are looked up through the whole activity rather than this
                    // card, since the donut views belong to the header layout, not to the vehicle
                    // card.
                    sls.addSpotlight(context.findViewById(R.id.donut_progress_running), "Vehicle Status", "Shows the vehicles that are currently running", "donut_running");
                    sls.addSpotlight(context.findViewById(R.id.donut_progress_idle), "Vehicle Status", "Shows the vehicles that are currently idle", "donut_idle");
                    sls.addSpotlight(context.findViewById(R.id.donut_progress_unreachable), "Vehicle Status", "Shows the vehicles that are currently unreachable", "donut_unreachable");
                    sls.addSpotlight(context.findViewById(R.id.donut_progress_all), "Vehicle Status", "Shows all the vehicles", "donut_all");

                }

                // The direction arrow is shown for the ADVANCE user type or login type 2; it is
                // turned 180 degrees past the record's angle, so an angle of 90 gives a rotation
                // of 270.
                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                    vehicleListHolder.angle.setVisibility(View.VISIBLE);
                    vehicleListHolder.angle.setRotation(180 + vehicleInfo.getAngle());

                    LogUtils.debug("Adapter", "angle>>> " + vehicleInfo.getAngle() + "  rotation>> " + (180 + vehicleInfo.getAngle()));

                    if (position == 0) {
                        sls.addSpotlight(vehicleListHolder.angle, "Direction Arrow", "Gives the direction of the vehicle", "dir");
                    }
                } else {
                    vehicleListHolder.angle.setVisibility(View.GONE);
                }

                // Marker colour is picked by priority: a non-GPS vehicle gets black and loses its
                // arrow even if shown above, then moving is green, then getNoDate() == 1 is red,
                // else yellow.
                if (Utility.getNonGpsCheck(vehicleInfo)) {
                    vehicleListHolder.markerimage.setBackgroundColor(Color.parseColor("#000000"));
                    vehicleListHolder.angle.setVisibility(View.GONE);
                } else if (vehicleInfo.getMoving() == 1) {
                    vehicleListHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_green);
                } else if (vehicleInfo.getNoDate() == 1) {
                    vehicleListHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_red);
                } else {
                    vehicleListHolder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_yellow);
                }

                // INVISIBLE rather than GONE keeps the group label's space, so card layout does
                // not shift between rows with and without a group.
                if (vehicleInfo.getGroup() != null && !vehicleInfo.getGroup().equals("")) {
                    vehicleListHolder.group.setVisibility(View.VISIBLE);
                    vehicleListHolder.group.setText("  " + vehicleInfo.getGroup());
                } else {
                    vehicleListHolder.group.setVisibility(View.INVISIBLE);
                }

                // The literal text "null" is treated the same as a missing or empty warning and
                // hides the warning strip.
                if (vehicleInfo.getWarnMsg() != null && !vehicleInfo.getWarnMsg().equals("null") && !vehicleInfo.getWarnMsg().isEmpty()) {
                    vehicleListHolder.warnLayout.setVisibility(View.VISIBLE);
                    vehicleListHolder.txtWarn.setText(vehicleInfo.getWarnMsg());
                } else {
                    vehicleListHolder.warnLayout.setVisibility(View.GONE);
                }

                vehicleListHolder.vechilename.setText(vehicleInfo.getVehicleName());
                LogUtils.debug("Vehicle Card", "Angle ?" + vehicleInfo.getWarnMsg());
                vehicleListHolder.location.setText(vehicleInfo.getLocation());

                // Speaker frames; index 0 is used when no part of the location has been spoken
                // yet.
                final int[] res = new int[]{
                        R.drawable.speaker_0, R.drawable.speaker_1, R.drawable.speaker_2, R.drawable.speaker_3,
                };

                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == 2)) {

                    try {

                        vehicleListHolder.play.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            sls.addSpotlight(vehicleListHolder.play, "Text To Speech", "Click To Listen The Vehicle Status", "ttx");
                        }

                        // The location is rebuilt with its first spann_tts_num characters bold,
                        // e.g. "Main Road" with 4 bolds "Main". An end beyond the text length
                        // makes setSpan throw into the catch below, leaving the location cleared
                        // and the icon unchanged.
                        vehicleListHolder.location.setText("");
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(vehicleInfo.getLocation());
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, vehicleInfo.spann_tts_num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        vehicleListHolder.location.setText(spannable);

                        // With spann_tts_num 0 the icon is frame 0 and count restarts at 1;
                        // otherwise successive binds show frames 1, 2, 3, 1, 2, 3 because count
                        // wraps from 4 back to 1. Since count is shared, the frame shown depends
                        // on every card bound before this one.
                        if (vehicleInfo.spann_tts_num == 0) {
                            vehicleListHolder.play.setBackgroundResource(res[0]);
                            count = 1;
                        } else {
                            vehicleListHolder.play.setBackgroundResource(res[count]);
                            count++;
                            if (count == 4) {
                                count = 1;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.debug("Exc", "" + e.getMessage());
                    }
                }

                AnimationSet set = speedanim();
                RotateAnimation anim = new RotateAnimation(0, 70, 0.5f, 0.7f);
                anim.setDuration(900);
                anim.setFillAfter(true);

                // Dealer extra info is expected as two "label:value" pairs split by "|", e.g.
                // "A:1|B:2" becomes "A - 1  B - 2  ". Fewer parts or a pair without ":" throw an
                // index exception, which is printed and leaves the text unset.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER && vehicleInfo.getExtraInfo().length() > 0) {
                    vehicleListHolder.extraInfo.setVisibility(View.VISIBLE);
                    try {
                        String[] split = vehicleInfo.getExtraInfo().split("\\|");
                        String dealer = "";
                        String[] split1 = split[0].split(":");
                        dealer = dealer + split1[0] + " - " + split1[1] + "  ";
                        String[] split2 = split[1].split(":");
                        dealer = dealer + split2[0] + " - " + split2[1] + "  ";
                        vehicleListHolder.extraInfo.setText(dealer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Selecting and focusing the view is what lets a TextView scroll its text if its
                // layout uses marquee ellipsizing.
                vehicleListHolder.lasttime.setSelected(true);
                vehicleListHolder.lasttime.requestFocus();
                vehicleListHolder.lasttime.setText(vehicleInfo.getDate());

                LogUtils.debug("AdapterVehicle", "Here>>>> " + vehicleInfo.getTripStatus());
                // Trip status shows only for login type ADVANCE or DEALER and a status longer than
                // two characters; non-GPS vehicles get black text, others get colours from
                // Utility.setColorNdDrawable, which is passed the play icon and the status view.
                if (((AxesTrackApplication.getLoginType(context) == utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == utils.DEALER)) && vehicleInfo.getTripStatus().length() > 2) {
                    vehicleListHolder.vehicleStatus.setVisibility(View.VISIBLE);
                    vehicleListHolder.vehicleStatus.setText("   " + vehicleInfo.getTripStatus() + "   ");
                    if (Utility.getNonGpsCheck(vehicleInfo)) {
                        vehicleListHolder.vehicleStatus.setTextColor(Color.parseColor("#000000"));
                    } else {
                        Utility.setColorNdDrawable(vehicleListHolder.play, vehicleListHolder.play, vehicleListHolder.vehicleStatus, vehicleInfo.getTripStatus(), context);
                    }
                } else {
                    vehicleListHolder.vehicleStatus.setVisibility(View.INVISIBLE);
                }

                // Row 0 spotlights quote the current vehicle's name, location and date in their
                // text, so the tutorial describes whichever record sits first.
                if (position == 0) {
                    if (vehicleListHolder.markerimage != null) {
                        sls.addSpotlight(vehicleListHolder.markerimage, "Vehicle Status", "Check The Color Of row to know the status of vehicle ", "Status");
                    }
                    if (vehicleListHolder.vechilename != null) {
                        sls.addSpotlight(vehicleListHolder.vechilename, "Vehicle Name", "Your Vehicle name " + vehicleInfo.getVehicleName(), "Name");
                    }
                    if (vehicleListHolder.location != null) {
                        sls.addSpotlight(vehicleListHolder.location, "Vehicle Location", "Full Address of the Vehicle's current location " + vehicleInfo.getLocation(), "Location");
                    }
                    if (vehicleListHolder.lasttime != null) {
                        sls.addSpotlight(vehicleListHolder.lasttime, "Time", "Displayed Time (" + vehicleInfo.getDate() + ") When The Location Is been updated", "Time");
                    }

                }

                // Labels are reset on every bind because holders are recycled and a dealer row may
                // have changed them to "ETOA" or "QUANTITIES".
                vehicleListHolder.etoa.setText("IDLE TIME");
                vehicleListHolder.qnt.setText("SPEED");
                vehicleListHolder.kmhr.setText("km/hr");

                // Dealers with an ETOA see it in the idle-time slot under an "ETOA" label; ADVANCE
                // and BASIC logins see idle time formatted by utils.convertIntoRightTime; an empty
                // idle time hides the column. If idle time is set but the login is none of these,
                // no branch runs and the views keep their earlier visibility.
                if (!vehicleInfo.getEtoa().equals("") && AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    vehicleListHolder.IdleTime.setVisibility(View.VISIBLE);
                    vehicleListHolder.etoa.setVisibility(View.VISIBLE);
                    vehicleListHolder.line4.setVisibility(View.VISIBLE);

                    vehicleListHolder.etoa.setText("ETOA");
                    vehicleListHolder.IdleTime.setText(vehicleInfo.getEtoa());

                    if (position == 0) {
                        if (vehicleListHolder.lasttime != null) {
                            // The spotlight targets IdleTime, which at this point holds the ETOA
                            // value.
                            sls.addSpotlight(vehicleListHolder.IdleTime, "Etoa", "Etoa Of the vehicle", "Etoa");
                        }
                    }

                } else if (!vehicleInfo.getIdleEngineTime().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
                    vehicleListHolder.IdleTime.setVisibility(View.VISIBLE);
                    vehicleListHolder.line1.setVisibility(View.VISIBLE);
                    vehicleListHolder.line2.setVisibility(View.VISIBLE);
                    vehicleListHolder.line3.setVisibility(View.VISIBLE);
                    vehicleListHolder.etoa.setVisibility(View.VISIBLE);
                    vehicleListHolder.IdleTime.setText(utils.convertIntoRightTime(vehicleInfo.getIdleEngineTime()));
                } else if (vehicleInfo.getIdleEngineTime().equals("")) {
                    vehicleListHolder.line1.setVisibility(View.INVISIBLE);
                    vehicleListHolder.line2.setVisibility(View.INVISIBLE);
                    vehicleListHolder.line3.setVisibility(View.INVISIBLE);
                    vehicleListHolder.etoa.setVisibility(View.INVISIBLE);
                    vehicleListHolder.IdleTime.setVisibility(View.INVISIBLE);
                }
                // Speed shows for ADVANCE and BASIC logins. Integer.parseInt on non-numeric text
                // throws NumberFormatException, caught by the outer handler, which skips the rest
                // of this bind, including startSequence for row 0.
                if (!vehicleInfo.getFltSpeed().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
                    vehicleListHolder.FltSpeed.setVisibility(View.VISIBLE);
                    vehicleListHolder.kmhr.setVisibility(View.VISIBLE);
                    vehicleListHolder.line4.setVisibility(View.VISIBLE);
                    vehicleListHolder.qnt.setVisibility(View.VISIBLE);

                    if (Integer.parseInt(vehicleInfo.getFltSpeed()) > 0) {
                        vehicleListHolder.FltSpeed.setText(vehicleInfo.getFltSpeed());
                    } else {
                        vehicleListHolder.FltSpeed.setText(vehicleInfo.getFltSpeed());
                    }

                } else if (vehicleInfo.getFltSpeed().equals("")) {
                    vehicleListHolder.FltSpeed.setVisibility(View.GONE);
                    vehicleListHolder.kmhr.setVisibility(View.INVISIBLE);
                    vehicleListHolder.line4.setVisibility(View.INVISIBLE);
                    vehicleListHolder.qnt.setVisibility(View.INVISIBLE);
                }

                // Runs after the speed block, so for dealers the speed column is always taken over
                // by the quantity, with a "QUANTITIES" label and a blank unit.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    vehicleListHolder.FltSpeed.setVisibility(View.VISIBLE);
                    vehicleListHolder.qnt.setVisibility(View.VISIBLE);
                    vehicleListHolder.line4.setVisibility(View.VISIBLE);

                    vehicleListHolder.qnt.setText("QUANTITIES");
                    vehicleListHolder.kmhr.setText(" ");

                    vehicleListHolder.FltSpeed.setText(String.valueOf(vehicleInfo.getQty()));

                    if (position == 0) {
                        if (vehicleListHolder.FltSpeed != null) {
                            sls.addSpotlight(vehicleListHolder.FltSpeed, "Qty", "Dealer Vehicle Quantity", "Speed");
                        }
                    }

                }

                // Started only after every spotlight for row 0 has been queued during this bind.
                if (position == 0) {
                    sls.startSequence();

                }

            } catch (Exception e) {
                // Any failure while filling a card is logged, leaving the card partly filled from
                // this or an earlier bind.
                e.printStackTrace();
                LogUtils.debug("Exception", e.getMessage());
            }
        } else if (holder instanceof VehicleListEmpty) {
            VehicleListEmpty emptyHolder = (VehicleListEmpty) holder;
            // Dealers see a no-trips message and other logins a no-vehicles message on the empty
            // row.
            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                emptyHolder.text.setText(R.string.no_trips);
            } else {
                emptyHolder.text.setText(R.string.no_vehicles);
            }
        }

    }

    /**
     * Builds a linear 0 to 70 degree rotation pivoting at 50% of the view's width and 70% of its
     * height; the second setDuration replaces the first, giving 10000 ms.
     */
    private AnimationSet speedanim() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation anim = new RotateAnimation(0, 70,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.7f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.setDuration(10000);

        set.addAnimation(anim);
        return set;
    }

    /**
     * pos must index a non-null entry, otherwise the assignment throws. Only that row is rebound,
     * which redraws its bold span and advances the shared icon frame.
     */
    public void setTTSNum(int pos, int spann_tts_num) {
        vehicleList.get(pos).spann_tts_num = spann_tts_num;
        notifyItemChanged(pos);
    }

    /**
     * Placeholder nulls are skipped; the full rebind then puts every card back on speaker frame 0
     * with no bold text.
     */
    public void setTTSNumAll() {
        for (VehicleInfo info : vehicleList) {
            if (info != null) {
                info.spann_tts_num = 0;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Includes placeholders, so an empty input reports 2 rows.
        return vehicleList.size();
    }

    /**
     * Holds one card's views; taps on the whole card, and on playClick for some users, are sent to
     * the VehicleCardInterface.
     */
    public class VehicleListCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView line1, line2, line3, line4;
        private TextView etoa, kmhr, qnt;
        private final LinearLayout warnLayout;
        private TextView txtWarn;
        private LinearLayout markerimage;
        private TextView vechilename;
        private CardView mCardView;
        private TextView group;
        private TextView location;
        private TextView vehicleStatus;
        private TextView lasttime;
        private TextView IdleTime;
        private TextView FltSpeed;
        private TextView extraInfo;
        private ImageView angle;
        private LinearLayout playClick;
        private ImageView play;
        private final LinearLayout groupLayout;
        private final LinearLayout groupLayout1;

        public VehicleListCardViewHolder(View v) {
            super(v);
            etoa = (TextView) v.findViewById(R.id.etoa);
            qnt = (TextView) v.findViewById(R.id.qnt);
            kmhr = (TextView) v.findViewById(R.id.kmhr);
            line1 = (ImageView) v.findViewById(R.id.line1);
            line2 = (ImageView) v.findViewById(R.id.line2);
            line3 = (ImageView) v.findViewById(R.id.line3);
            line4 = (ImageView) v.findViewById(R.id.line4);
            warnLayout = (LinearLayout) v.findViewById(R.id.warn_layout);
            group = (TextView) v.findViewById(R.id.group);
            vechilename = (TextView) v.findViewById(R.id.vehicleName);
            txtWarn = (TextView) v.findViewById(R.id.txtWarn);
            location = (TextView) v.findViewById(R.id.vehicleLocation);
            mCardView = (CardView) v.findViewById(R.id.vehicleinfoCard);
            markerimage = (LinearLayout) v.findViewById(R.id.imageviewmarker);
            vehicleStatus = (TextView) v.findViewById(R.id.vehicleStatus);
            lasttime = (TextView) v.findViewById(R.id.vehicle_last_time);
            IdleTime = (TextView) v.findViewById(R.id.IdleTime);
            FltSpeed = (TextView) v.findViewById(R.id.FltSpeed);
            extraInfo = (TextView) v.findViewById(R.id.extraInfo);
            v.setOnClickListener(this);
            angle = v.findViewById(R.id.direction);
            playClick = v.findViewById(R.id.playClick);
            play = (ImageView) v.findViewById(R.id.play);

            groupLayout = (LinearLayout) v.findViewById(R.id.group_layout1);
            groupLayout1 = (LinearLayout) v.findViewById(R.id.group_layout2);

            // The play area gets its own tap listener only for the same user and login types that
            // see the play icon.
            if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || (AxesTrackApplication.getLoginType(context) == 2)) {
                playClick.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {

            // getLayoutPosition indexes vehicleList, while texttoSpeech receives
            // getAdapterPosition; the two can differ while a layout update is pending.
            int position = getLayoutPosition();

            VehicleInfo vehiclelist = vehicleList.get(position);
            // Stored before dispatch so the callback receiver can read the selected record from
            // AxesTrackApplication.
            AxesTrackApplication.setVehicleInfo(vehiclelist);
            if (view.getId() == R.id.playClick) {
                // The location view is passed along so speech progress can be drawn on it, paired
                // with setTTSNum.
                mVehicleCardInterface.texttoSpeech(getAdapterPosition(), vehiclelist, location);
            } else {
                mVehicleCardInterface.callback(vehiclelist, view);
            }
        }


    }

    /**
     * Holder for the header row, keeping the last-update text and the four donut progress views;
     * its tap handler does nothing.
     */
    public class VehicleListLastTime extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView lasttime;
        DonutProgress donutProgress_running, donutProgress_idle, donutProgress_unreachable, donutProgress_all;

        public VehicleListLastTime(View itemView) {
            super(itemView);
            lasttime = itemView.findViewById(R.id.last_list_time);
            donutProgress_running = itemView.findViewById(R.id.donut_progress_running);
            donutProgress_idle = itemView.findViewById(R.id.donut_progress_idle);
            donutProgress_unreachable = itemView.findViewById(R.id.donut_progress_unreachable);
            donutProgress_all = itemView.findViewById(R.id.donut_progress_all);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for the empty message; its layout must contain R.id.toolbar, which is hidden here, or
     * setVisibility throws.
     */
    public class VehicleListEmpty extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        Toolbar toolbar;

        public VehicleListEmpty(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.empty_text);
            toolbar = itemView.findViewById(R.id.toolbar);

            // Hides the toolbar that the shared empty layout contains, so only the message shows
            // inside the list.
            toolbar.setVisibility(View.GONE);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

}
