/*
 * Shows vehicle notification messages in a RecyclerView, split into time groups that each start
 * with a header row. The constructor copies the given messages into its own list and inserts
 * header entries, which are CustomMessage objects with a null message. getItemViewType uses that
 * null to pick a header row (type 1) or a card row (type 0), and onCreateViewHolder and
 * onBindViewHolder follow the same split. For a card, the message text or sid gives a code,
 * getnotificationimage turns the code into an icon, and that icon decides which animation runs
 * unless the login type is utils.BASIC. Tapping a card passes its message and view to the
 * NotificationCardInterface callback, and Add inserts new messages under the first header.
 */
package com.talvenix.axestrack.Adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.NotificationCardInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.CustomMessage;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Date;

public class NotificationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context context;
     /**
      * Rows as shown, header entries included; it becomes the caller's own list when the
      * constructor receives an empty one.
      */
     private ArrayList<CustomMessage> list = new ArrayList<>();
     NotificationCardInterface mCardInterface;
     private View view;
     private GoogleMap mMap;
    private VehicleInfo myvehicleInfo;
    private Date checkDate;
    private Fragment fragment1;
    /**
     * Grouping flag for the constructor: true means the next message sets a new checkDate group
     * boundary from its own time.
     */
    private Boolean check = true;


    /**
     * The list must not be null, because list.size() is called before any other check.
     */
    public NotificationCardAdapter(Context mCtx,  ArrayList<CustomMessage> list, NotificationCardInterface mCardInterface, Fragment fragment1) {

        LogUtils.debug("Db Notification"," size  ---   "+list.size());
        this.fragment1 = fragment1;
        // A non-empty input is copied with headers added. An empty one is kept as is, so this.list
        // and the caller's list are then the same object and Add grows both.
        if(list.size() != 0) {

            Date Cdate = list.get(0).getAcctucalDate();

            // The leading header carries the first message's date, so position 0 is a header
            // whenever there were messages, which Add relies on.
            this.list.add(new CustomMessage(null, null, Cdate, null, null, 0));
            for (CustomMessage vehinfo : list) {

                if(check){
                    // start a new group four hours before this message
                    checkDate = new Date(vehinfo.getAcctucalDate().getTime() - 14400000L);
                    check = false;
                }


                LogUtils.debug("",vehinfo.getAcctucalDate().getTime()+"   "+checkDate.getTime());
                // A message older than checkDate opens a new group: a header with its date goes in
                // first, and check is set so the next message moves checkDate four hours behind
                // itself. For messages at 12:00, 10:00, 7:30 and 7:00, the first sets checkDate to
                // 8:00 and 10:00 stays in its group. 7:30 gets its own header, and 7:00 then sets
                // checkDate to 3:00 and joins that group.
                if(vehinfo.getAcctucalDate().before(checkDate)){
                    check = true;
                    Date Fdate = vehinfo.getAcctucalDate();
                    this.list.add(new CustomMessage(null, null, Fdate, null, null, 0));

                    this.list.add(vehinfo);
                }else {
                    this.list.add(vehinfo);
                }
            }
        }else {
            this.list = list;
        }



        this.context = mCtx;
        this.mCardInterface = mCardInterface;
    }

  // Add a list item when update last time as 1st item
    public void Add(CustomMessage param) {
        // With no rows there is no header, so the item goes to position 0 and the whole list is
        // redrawn.
        if(list.size()==0) {
            list.add(0, param);
            notifyDataSetChanged();
        }else{
            // Otherwise the item goes to position 1, just under the leading header, so it sits at
            // the top of the first group; it is not checked against the four-hour grouping.
            list.add(1, param);
            notifyItemInserted(1); // This notifies at 1st position
        }


    }



    /**
     * getItemViewType returns only 0 or 1, so for rows of this list one of the two branches always
     * runs and the null at the end is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 0) {
            // A theme value of 0 picks notification_card_layout; any other value picks the light
            // card layout.
            if (AxesTrackApplication.getThemenew(context) == 0)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_card_layout, viewGroup, false);
            else
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_card_layout_light, viewGroup, false);
            return new NotificationCardViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_updated_time, viewGroup, false);
            return new NotificationHeader(view);
        }

        return null;
    }


    @Override
    public int getItemViewType(int position) {


        CustomMessage vehInfo = list.get(position);

        // Header entries are recognised only by their null message, so a real message with null
        // text would also be drawn as a header.
        if(vehInfo.getMessage()==null){
            return 1;
        }

        return 0;
    }

    /**
     * Binds a card in a fixed order: reset the recycled holder, work out the code and its icon,
     * tint the card by codeType, set the texts, then run at most one icon animation chosen by
     * codeType or by the icon id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CustomMessage object = list.get(position);


        if (holder instanceof NotificationCardViewHolder) {

            final NotificationCardViewHolder NVHolder = (NotificationCardViewHolder) holder;

            NVHolder.mCardView.setCardBackgroundColor(Color.parseColor("#ffffff"));


            // Holders are recycled, so the overlay images are hidden and the previous icon
            // animation is stopped before this row's branch sets them again.
            NVHolder.imageneedle.setVisibility(View.GONE);
            NVHolder.inarrow.setVisibility(View.GONE);
            NVHolder.fan.setVisibility(View.GONE);
            // Clearing the tag also ends any repeat_animation loop left on this holder, because
            // each fade restarts only while the tag still holds that loop's own token.
            NVHolder.imagealert.setTag(null);
            NVHolder.imagealert.clearAnimation();



            // The sid is the default code. Text matches override it with the codes 20010 to 20013,
            // which getnotificationimage maps to key, key1, b_high and b_low. For example,
            // "Ignition ON" lowercases to contain "ignition on" and becomes 20010, which gives the
            // key icon.
            int code = object.getSid();

            if (object.getMessage().trim().toLowerCase().contains("ignition on")) {
                code = 20010;
            } else if (object.getMessage().trim().toLowerCase().contains("ignition off")) {
                code = 20011;
            } else if (object.getMessage().trim().toLowerCase().contains("battery high")) {
                code = 20012;
            } else if (object.getMessage().trim().toLowerCase().contains("battery low")) {
                code = 20013;
            }


            utils.setDrawable(context, NVHolder.imagealert, getnotificationimage(code));
            // A codeType of -1 keeps the code's icon on a lighter card. Codes above 50017 or below
            // 5000 get a tinted card, while 5000 through 50017 stay white.
            if (object.getCodeType() == -1) {

                NVHolder.mCardView.setCardBackgroundColor(Color.parseColor("#FAFAFA"));
                utils.setDrawable(context, NVHolder.imagealert, getnotificationimage(code));




            } else if (object.getCodeType() > 50017 || (object.getCodeType() < 5000)) {

                // 786 is the only codeType that swaps the icon for alerttruck; the animation
                // branch below still follows the code's icon, not alerttruck.
                if( object.getCodeType() == 786) {

                    NVHolder.mCardView.setCardBackgroundColor(Color.parseColor("#fdc5ad"));
                    utils.setDrawable(context, NVHolder.imagealert, R.drawable.alerttruck);
                }
                else{

                    NVHolder.mCardView.setCardBackgroundColor(Color.parseColor("#ffeded"));
                }

            }

            NVHolder.message.setText(object.getMessage().trim());
            NVHolder.date.setText(object.getDate());

            // codeTypes 5000 to 5005 replace the icon with a fixed image and get no animation,
            // because the animation checks are later branches of the same if chain.
            if (object.getCodeType() == 5000) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_wlm_success);
            } else if (object.getCodeType() == 5001) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_wlm_fail);
            } else if (object.getCodeType() == 5002) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_wtc_success);
            } else if (object.getCodeType() == 5003) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_wtc_fail);
            } else if (object.getCodeType() == 5004) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_spends_ico);
            } else if (object.getCodeType() == 5005) {
                NVHolder.imagealert.setImageResource(R.drawable.ic_wlm_fail);
            } else if (R.drawable.switch50 == getnotificationimage(code)) {

                //Animation
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // Bell swing for codes with no mapped icon. When this set ends, a second,
                    // freshly built set is started without a listener, so the chain ends after
                    // that second set, or earlier if the row is rebound and clearAnimation runs.
                    AnimationSet animation = bellAnimation();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            NVHolder.imagealert.startAnimation(bellAnimation());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                    NVHolder.imagealert.startAnimation(animation);
                }


            } else if (R.drawable.overspeed_new == getnotificationimage(code)) {
                // The needle overlay is shown for overspeed codes 5 and 122, and it is the needle,
                // not the alert icon, that gets the same two-set chain as the bell.
                NVHolder.imageneedle.setVisibility(View.VISIBLE);


                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    AnimationSet animation = SpeedAnim();

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            NVHolder.imageneedle.startAnimation(SpeedAnim());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    NVHolder.imageneedle.startAnimation(animation);
                }
            } else if (R.drawable.entry == getnotificationimage(code)) {
                NVHolder.inarrow.setVisibility(View.VISIBLE);

                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // The entry arrow slides in from 100 pixels left of its laid-out place over
                    // 1.5 s.
                    TranslateAnimation Entry = new TranslateAnimation(-100, 0, 0, 0);
                    Entry.setDuration(1500);
                    Entry.setInterpolator(new DecelerateInterpolator());
                    NVHolder.inarrow.startAnimation(Entry);
                }

            } else if (R.drawable.exit == getnotificationimage(code)) {
                NVHolder.inarrow.setVisibility(View.VISIBLE);

                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // The exit arrow slides 80 pixels right over 1.5 s, and setFillAfter keeps it
                    // there when the animation ends instead of snapping back.
                    TranslateAnimation Entry = new TranslateAnimation(0, 80, 0, 0);
                    Entry.setDuration(1500);
                    Entry.setFillAfter(true);
                    Entry.setInterpolator(new DecelerateInterpolator());
                    NVHolder.inarrow.startAnimation(Entry);
                }
            } else if (R.drawable.key == getnotificationimage(code)) {

                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // The ignition-on icon flips around its horizontal axis to 360 degrees over 2
                    // s.
                    NVHolder.imagealert.animate().rotationX(360f).setDuration(2000)
                            .setInterpolator(new DecelerateInterpolator());


                    // This second request targets the same rotationX property with a 2 s start
                    // delay.
                    NVHolder.imagealert.animate().rotationX(360f).setDuration(2000).setStartDelay(2000)
                            .setInterpolator(new DecelerateInterpolator());
                }

            } else if (R.drawable.key1 == getnotificationimage(code)) {
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // The ignition-off icon flips the opposite way to -360 degrees over 1.5 s, and
                    // the listener requests the same rotation again when it ends.
                    NVHolder.imagealert.animate().rotationX(-360f).setDuration(1500)
                            .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            NVHolder.imagealert.animate().rotationX(-360f).setDuration(1500)
                                    .setInterpolator(new DecelerateInterpolator());
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }

            } else if (R.drawable.b_high == getnotificationimage(code)) {
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    // Battery icons alternate between two drawables for as long as this holder's
                    // tag keeps the loop's token.
                    repeat_animation(NVHolder.imagealert, R.drawable.b_high, R.drawable.b_high2);
                }

            } else if (R.drawable.b_low == getnotificationimage(code)) {
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    repeat_animation(NVHolder.imagealert, R.drawable.b_low, R.drawable.b_low2);
                }

            }

            else if (R.drawable.acon == getnotificationimage(code)) {
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    NVHolder.fan.setVisibility(View.VISIBLE);


                    // Continuous fan spin around the view's centre: 20000 degrees in 60000 ms is
                    // about 55 turns, roughly one turn every 1.1 s.
                    RotateAnimation anim = new RotateAnimation(0.0f, 20000.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(60000);
                    NVHolder.fan.setAnimation(anim);


                }

            }else if (R.drawable.acoff == getnotificationimage(code)) {
                if (AxesTrackApplication.getLoginType(context) != utils.BASIC) {
                    NVHolder.fan.setVisibility(View.VISIBLE);

                    // The AC-off fan swings half a turn with a bounce over 3 s. setAnimation
                    // attaches it so it runs when the view is next drawn, rather than starting it
                    // at once.
                    RotateAnimation bounce = new RotateAnimation(0, 180,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    bounce.setDuration(3000);
                    bounce.setInterpolator(new BounceInterpolator());
                    NVHolder.fan.setAnimation(bounce);
                }

            }


        } else if (holder instanceof NotificationHeader) {
            ((NotificationHeader) holder).lasttime.setText(object.getDate().trim());
        }




    }

    /**
     * Loops two alpha fades endlessly. It shows drawable s while fading from full to 0.7 opacity
     * and s2 while fading back, 600 ms each, so one cycle lasts 1.2 s.
     */
    private void repeat_animation(final ImageView alertImage, final int s, final int s2) {


        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.7f);
        AlphaAnimation fadein = new AlphaAnimation(0.7f, 1.0f);

        utils.setDrawable(context, alertImage, s);

        fadeOut.setDuration(600);
        fadein.setDuration(600);

        // A fresh token per call marks this loop as current. A later call, or onBindViewHolder
        // clearing the tag, replaces it, and the old loop then stops at its next fade end.
        final Object run = new Object();
        alertImage.setTag(run);
        alertImage.startAnimation(fadeOut);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                utils.setDrawable(context, alertImage, s);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is an identity comparison against the token, so only the newest loop on
                // this view carries on.
                if (alertImage.getTag() == run) alertImage.startAnimation(fadein);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                utils.setDrawable(context, alertImage, s2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (alertImage.getTag() == run) alertImage.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });




    }

    /**
     * Speedometer needle sweep that pivots at the horizontal centre, 70% of the way down the
     * image. Its five rotations start at 0, 250, 950, 1350 and 1750 ms, so the set runs about 2150
     * ms.
     */
    private AnimationSet SpeedAnim() {
        AnimationSet animation = new AnimationSet(true);

        RotateAnimation needle_rotation0 = new RotateAnimation(0,
                -20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        needle_rotation0.setDuration(350);
        needle_rotation0.setInterpolator(new AccelerateInterpolator());
        animation.addAnimation(needle_rotation0);

        RotateAnimation rotate = new RotateAnimation(0,
                90, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);

        rotate.setDuration(700);
        rotate.setStartOffset(250);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addAnimation(rotate);

        RotateAnimation normal = new RotateAnimation(0,
                -30, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        normal.setDuration(400);
        normal.setStartOffset(950);
        animation.addAnimation(normal);

        RotateAnimation normal1 = new RotateAnimation(0,
                30, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        normal1.setDuration(400);
        normal1.setStartOffset(1350);
        animation.addAnimation(normal1);

        RotateAnimation normal2 = new RotateAnimation(0,
                -70, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        normal2.setDuration(400);
        normal2.setStartOffset(1750);
        animation.addAnimation(normal2);
        return animation;
    }

    private AnimationSet bellAnimation() {
        AnimationSet animation = new AnimationSet(true);
        // The bell swing pivots near the top of the icon, 20% down. Its steps start at 0, 150,
        // 450, 650 and 750 ms, about 800 ms per pass.
        RotateAnimation needle_rotation0 = new RotateAnimation(0,
                30, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        needle_rotation0.setDuration(150);
        needle_rotation0.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addAnimation(needle_rotation0);

        RotateAnimation rotate = new RotateAnimation(0,
                -60, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        rotate.setDuration(300);
        rotate.setStartOffset(150);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addAnimation(rotate);


        RotateAnimation normal = new RotateAnimation(0,
                40, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        normal.setDuration(200);
        normal.setStartOffset(450);
        animation.addAnimation(normal);

        RotateAnimation normal1 = new RotateAnimation(0,
                -20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        normal1.setDuration(100);
        normal1.setStartOffset(650);
        animation.addAnimation(normal1);

        RotateAnimation normal2 = new RotateAnimation(0,
                10, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.2f);
        normal2.setDuration(50);
        normal2.setStartOffset(750);
        animation.addAnimation(normal2);
        // The set is asked to repeat twice after its first pass.
        animation.setRepeatCount(2);
        return animation;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps a notification code to an icon drawable, with several codes sharing one icon: 2, 8, 12
     * and 128 all give entry, and 3, 9, 13 and 129 give exit. onBindViewHolder compares the
     * returned id to choose an animation.
     */
    public int getnotificationimage(int code) {
        // The acon start value is overwritten on every path because the default case sets
        // switch50, so acon comes back only for codes 14 and 15.
        int Img_id = R.drawable.acon;


        switch (code) {
            case 34:
            case 33:
            case 11:
            case 10:
            case 137:
                Img_id = R.drawable.restricted;
                break;

            case 6:
                Img_id = R.drawable.homeentry;
                break;

            case 7:
                Img_id = R.drawable.homeexit;
                break;

            case 9:
            case 13:
            case 129:
            case 3:
                Img_id = R.drawable.exit;
                break;


            case 2:
            case 8:
            case 128:
            case 12:
                Img_id = R.drawable.entry;
                break;

            case 1:
                Img_id = R.drawable.unreachable;
                break;

            case 122:
            case 5:
                Img_id = R.drawable.overspeed_new;
                break;

            case 15:
            case 14:
                Img_id = R.drawable.acon;
                break;

            case 20010:
                Img_id = R.drawable.key;
                break;

            case 20011:
                Img_id = R.drawable.key1;
                break;

            case 20012:
                Img_id = R.drawable.b_high;
                break;

            case 20013:
                Img_id = R.drawable.b_low;
                break;


            // Any unlisted code gets switch50, which is the icon that triggers the bell animation.
            default:
                Img_id = R.drawable.switch50;
        }

        return Img_id;

    }


    /**
     * Header row that shows a group's date text; its background colour is chosen by theme once,
     * when the holder is created.
     */
    public class NotificationHeader extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView lasttime;


        public NotificationHeader(View view){

            super(view);
            lasttime = (TextView) view.findViewById(R.id.last_list_time);

            if (AxesTrackApplication.getThemenew(context) == 0){
                lasttime.setBackgroundColor(context.getResources().getColor(R.color.black1));
            }
           else{
               lasttime.setBackgroundColor(context.getResources().getColor(R.color.card_sky_color));}


            view.setOnClickListener(this);
        }

        /**
         * Empty handler, so tapping a header does nothing and never reaches the card callback.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Card row holding the message, date, card and four images. The needle, arrow and fan images
     * are overlays that onBindViewHolder shows only for some icons.
     */
    public class NotificationCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         TextView message, date;
         CardView mCardView;
         ImageView imagealert,imageneedle,inarrow,fan;

        public NotificationCardViewHolder(View itemView) {
            super(itemView);

            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
            mCardView = itemView.findViewById(R.id.messagecard);
            imagealert = itemView.findViewById(R .id.imagealert);
            imageneedle = itemView.findViewById(R .id.imageneedle);
            inarrow = itemView.findViewById(R .id.inarrow);
            fan = itemView.findViewById(R .id.fan);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The layout position indexes list directly, headers counted, so the item handed to
            // mCardInterface matches the row as it is currently laid out.
            int position = this.getLayoutPosition();
            CustomMessage object = list.get(position);
            mCardInterface.callback(object, v);

        }
    }
}
