/*
 * Fills one dashboard vehicle card from a VehicleInfo. createcard first calls getIDs to look up
 * the child views inside the card, then sets the status colour, heading arrow, group, name,
 * location, trip status, last time and the two metric slots, choosing labels and visibility by
 * login type. Every view field stays null until getIDs runs, so it must come first. Almost all of
 * the work sits in one try block, so the first exception is logged and every later update is
 * skipped, leaving those views as they were.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;

public class VehicleCardDashboardModel {
    TextView vehName;
    ImageView line1,line2,line3,line4;
    /**
     * Root card that getIDs searches for all child views.
     */
    private CardView mainView;
    private Context context;
    private TextView qnt,etoa,kmhr,group,vechilename, vehicleStatus, location,lasttime, IdleTime,FltSpeed, extraInfo;
    private ImageView play,angle;
    private LinearLayout playClick,markerimage;

    private CardView mCardView;
    /**
     * Source record for every value shown on the card.
     */
    private VehicleInfo vehicleInfo;

    public VehicleCardDashboardModel(CardView mainView, Context context, VehicleInfo vehicleInfo) {
        this.mainView = mainView;
        this.context = context;
        this.vehicleInfo = vehicleInfo;
    }

    public void createcard() {
        getIDs();
        try {

            // The heading arrow shows when the user type equals ADVANCE or the login type is 2,
            // and it is turned 180 degrees past the reported angle, so an angle of 90 gives a
            // rotation of 270.
            if ((AxesTrackApplication.getUserType(context).equals(utils.ADVANCE)) || AxesTrackApplication.getLoginType(context) == 2) {
                angle.setVisibility(View.VISIBLE);
                angle.setRotation((float) vehicleInfo.getAngle() + 180);
                LogUtils.debug("Dash", "Angle visible ");
            } else {
                angle.setVisibility(View.GONE);
                LogUtils.debug("Dash", "Angle gone 1");
            }

            // The non-GPS check comes after the arrow decision so it can hide the arrow again.
            // Colour order is black for non-GPS, then green if moving, then red if noDate is 1,
            // otherwise yellow; a moving vehicle with noDate 1 is still green.
            if (Utility.getNonGpsCheck(vehicleInfo)) {
                markerimage.setBackgroundColor(Color.parseColor("#000000"));
                angle.setVisibility(View.GONE);
                LogUtils.debug("Dash", "Angle gone 2");

            } else if (vehicleInfo.getMoving() == 1) {
                markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_green);
            } else if (vehicleInfo.getNoDate() == 1) {
                markerimage.setBackgroundResource(R.drawable.rounded_one_side_red);
            } else {
                markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_yellow);
            }

            // INVISIBLE rather than GONE keeps the group's space in the layout when there is no
            // group.
            if (vehicleInfo.getGroup() != null && !vehicleInfo.getGroup().equals("")) {
                group.setVisibility(View.VISIBLE);
                group.setText("  "+vehicleInfo.getGroup());
            } else {
                group.setVisibility(View.INVISIBLE);
            }

            vechilename.setText(vehicleInfo.getVehicleName());
            location.setText(vehicleInfo.getLocation());
            // For these login types the play icon shows and the location is set again as a
            // SpannableString of the same text; a failure here is only logged, and the outer flow
            // goes on.
            if (AxesTrackApplication.getLoginType(context) == utils.DEALER||AxesTrackApplication.getLoginType(context) == utils.ADVANCE) {
                try {
                    play.setVisibility(View.VISIBLE);
                    String locationString = "";
                    location.setText(locationString);
                    Spannable wordtoSpan = new SpannableString(vehicleInfo.getLocation());
                    location.setText(wordtoSpan);
                    LogUtils.debug("spanText", wordtoSpan.toString());
                }catch (Exception e){
                    LogUtils.debug("Exc", e.getMessage()+"");
                }
            }
            RotateAnimation animation = new RotateAnimation(0.0f, 70, 0.5f, 0.7f);
            animation.setDuration(900);
            animation.setFillAfter(true);
            // Extra info is read as "label:value|label:value", so "Gross:100|Tare:40" becomes
            // "Gross - 100  Tare - 40  ". Text without a "|" or a ":" throws an index error that
            // is caught here, leaving the view visible with its old text. A null extra info throws
            // out to the outer catch instead.
            if (AxesTrackApplication.getLoginType(context) == utils.DEALER && vehicleInfo.getExtraInfo().length() > 0) {
                extraInfo.setVisibility(View.VISIBLE);

                try {
                    String grossWt = vehicleInfo.getExtraInfo();
                    String[] parts = grossWt.split("\\|");
                    String[] gross = parts[0].split(":");
                    String text = gross[0] + " - " + gross[1] + "  ";
                    String[] tare = parts[1].split(":");
                    text += tare[0] + " - " + tare[1] + "  ";

                    extraInfo.setText(text);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            lasttime.setSelected(true);
            lasttime.requestFocus();

            lasttime.setText(vehicleInfo.getDate());

            if (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == utils.DEALER) {

                // The trip status shows only when it is longer than two characters, padded with
                // three spaces on each side. Non-GPS vehicles get black text; otherwise Utility
                // picks the text colour and play drawable from the status string.
                if (vehicleInfo.getTripStatus().length() > 2) {
                    vehicleStatus.setVisibility(View.VISIBLE);
                    vehicleStatus.setText("   " + vehicleInfo.getTripStatus() + "   ");
                    LogUtils.debug("--" + AxesTrackApplication.getLoginType(context), "-vehicleStatus-" + utils.ADVANCE);

                    if (Utility.getNonGpsCheck(vehicleInfo)) {
                        vehicleStatus.setTextColor(Color.parseColor("#000000"));
                    } else {
                        Utility.setColorNdDrawable(play, play, vehicleStatus, vehicleInfo.getTripStatus(), context);
                    }
                } else {
                    vehicleStatus.setVisibility(View.INVISIBLE);
                }

            } else {
                vehicleStatus.setVisibility(View.INVISIBLE);
            }

            LogUtils.debug("--" + AxesTrackApplication.getLoginType(context), "--" + utils.ADVANCE + " " + vehicleInfo.getTripStatus());
            // Default labels are set first; the dealer ETOA branch below overwrites them.
            etoa.setText("IDLE TIME");
            qnt.setText("SPEED");
            kmhr.setText("km/hr");

            // The dealer case with an ETOA wins over idle time. Advance and basic users see the
            // formatted idle time. When the idle time is empty in any other case, the three
            // separators and the label are hidden. A null ETOA or idle time throws to the outer
            // catch.
            if (!vehicleInfo.getEtoa().equals("") && AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                IdleTime.setVisibility(View.VISIBLE);
                etoa.setText("ETOA");
                qnt.setText("QUANTITIES");
                kmhr.setText(" ");
                IdleTime.setText(vehicleInfo.getEtoa());

            } else if (!vehicleInfo.getIdleEngineTime().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
                IdleTime.setVisibility(View.VISIBLE);
                IdleTime.setText(utils.convertIntoRightTime(vehicleInfo.getIdleEngineTime()));
            } else if (vehicleInfo.getIdleEngineTime().equals("")) {
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                etoa.setVisibility(View.INVISIBLE);
            }

            // Integer.parseInt throws on non-integer text such as "12.5". The outer catch then
            // skips the dealer quantity step below. Both branches set the same text.
            if (!vehicleInfo.getFltSpeed().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
                FltSpeed.setVisibility(View.VISIBLE);

                if (Integer.parseInt(vehicleInfo.getFltSpeed()) > 0) {
                    FltSpeed.setText(vehicleInfo.getFltSpeed());
                } else {
                    FltSpeed.setText(vehicleInfo.getFltSpeed());
                }
            } else if (vehicleInfo.getFltSpeed().equals("")) {
                // GONE collapses the speed value, while the label, unit and separator stay
                // INVISIBLE and keep their space.
                FltSpeed.setVisibility(View.GONE);
                kmhr.setVisibility(View.INVISIBLE);
                line4.setVisibility(View.INVISIBLE);
                qnt.setVisibility(View.INVISIBLE);
            }

            // For dealers the speed slot always shows the quantity and is made visible, even if
            // the branch above hid it.
            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                FltSpeed.setVisibility(View.VISIBLE);
                FltSpeed.setText(String.valueOf(vehicleInfo.getQty()));
            }
        }catch (Exception e){
            LogUtils.debug("Exception",e.getMessage());
        }
    }

    /**
     * Each lookup searches only inside mainView. An id missing from the layout leaves its field
     * null, so the first setter call on it throws inside createcard's try. vehName and vechilename
     * point to the same view.
     */
    private void getIDs() {

        vehName = (TextView) mainView.findViewById(R.id.vehicleName);
        etoa = (TextView) mainView.findViewById(R.id.etoa);
        qnt = (TextView) mainView.findViewById(R.id.qnt);
        kmhr = (TextView) mainView.findViewById(R.id.kmhr);
        line1 = (ImageView) mainView.findViewById(R.id.line1);
        line2 = (ImageView) mainView.findViewById(R.id.line2);
        line3 = (ImageView) mainView.findViewById(R.id.line3);
        line4 = (ImageView) mainView.findViewById(R.id.line4);
        group = (TextView) mainView.findViewById(R.id.group);
        vechilename = (TextView) mainView.findViewById(R.id.vehicleName);
        location = (TextView) mainView.findViewById(R.id.vehicleLocation);
        mCardView = (CardView) mainView.findViewById(R.id.vehicleinfoCard);
        markerimage = mainView.findViewById(R.id.imageviewmarker);
        vehicleStatus = mainView.findViewById(R.id.vehicleStatus);
        lasttime = mainView.findViewById(R.id.vehicle_last_time);
        IdleTime = mainView.findViewById(R.id.IdleTime);
        FltSpeed = mainView.findViewById(R.id.FltSpeed);
        extraInfo = mainView.findViewById(R.id.extraInfo);
        angle = mainView.findViewById(R.id.direction);
        playClick = mainView.findViewById(R.id.playClick);
        play = mainView.findViewById(R.id.play);
    }

}
