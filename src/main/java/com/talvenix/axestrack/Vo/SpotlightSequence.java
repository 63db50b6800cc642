/*
 * Queues tutorial spotlights for one activity and shows them one at a time as full-window overlays
 * added to the decor view. State lives in two places: the queue and run flags of the shared
 * instance, and a private preferences file that keeps one seen flag per usage id. addSpotlight
 * fills the queue and startSequence begins a run. Each tap on an overlay then calls either
 * showNext or close, and both paths finish in end.
 */
package com.talvenix.axestrack.Vo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.spotlight.target.Target;
import com.talvenix.axestrack.Vo.spotlight.utils.SpotlightListener;
import com.talvenix.axestrack.Vo.spotlight.utils.Utils;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The tutorial spotlights of one activity, shown one after another. Each spotlight is shown once
 * per usage id (remembered until resetSpotlights). Tapping the lit view moves on; tapping
 * elsewhere closes the tutorial ("Closed" = "true" in the default preferences). Either way the
 * sequenceEnd listener is called at the end of a run that showed something.
 */
public class SpotlightSequence {
    /**
     * Name of the private preferences file holding one boolean per usage id; resetSpotlights
     * clears the whole file at once.
     */
    private static final String PREFS = "SpotlightSequence";
    /**
     * Single shared instance; when a different activity asks, getInstance replaces it, dropping
     * the old queue and listener.
     */
    private static SpotlightSequence instance;

    private final Activity activity;
    /**
     * Spotlights waiting to be shown, in the order added; showNext polls them from the head.
     */
    private final Queue<Spotlight> queue = new LinkedList<>();
    private sequenceEnd listener;
    /**
     * The overlay currently attached to the decor view, or null between overlays and after
     * remove().
     */
    private SpotlightView showing;
    /**
     * True from startSequence until end; it stops a second start from stacking overlays and lets
     * end notify once per run.
     */
    private boolean running;
    /**
     * Number of overlays put up in the current run; end only calls the listener when it is above
     * zero.
     */
    private int shownInRun;

    public interface sequenceEnd {
        void OnSequenceEnd();
    }

    private SpotlightSequence(Activity activity) {
        this.activity = activity;
    }

    /** The sequence of this activity; the second argument is not used. */
    public static SpotlightSequence getInstance(Activity activity, Object config) {
        // Compared by identity, so a new activity object gets a fresh sequence with an empty
        // queue.
        if (instance == null || instance.activity != activity) {
            instance = new SpotlightSequence(activity);
        }
        return instance;
    }

    /** Forgets which spotlights were shown, so that each shows again. */
    public static void resetSpotlights(Context context) {
        // Clearing the whole file drops every seen flag; the next line also undoes the closed
        // state that close() writes.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Closed", "false").apply();
    }

    public void addListener(sequenceEnd listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    public void addSpotlight(View view, String title, String subTitle, String usageId) {
        // An id already seen is dropped when added, so resetSpotlights must run before the adds
        // for those spotlights to show again.
        if (view == null || isShown(usageId)) {
            return;
        }
        // The linear scan keeps usage ids unique in the queue; a second add with the same id is
        // ignored even if its view or texts differ.
        for (Spotlight s : queue) {
            if (s.usageId.equals(usageId)) {
                return;
            }
        }
        queue.add(new Spotlight(view, title, subTitle, usageId));
    }

    public void startSequence() {
        // A call during an active run is ignored, but spotlights added meanwhile are still shown
        // because showNext polls the same queue.
        if (running) {
            return;
        }
        running = true;
        shownInRun = 0;
        // Written at each start so that an earlier close does not leave "Closed" true for this
        // run.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("Closed", "false").apply();
        showNext();
    }

    private boolean isShown(String usageId) {
        // A missing key reads as false, so an id never stored counts as not yet shown.
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(usageId, false);
    }

    private void markShown(String usageId) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(usageId, true).apply();
    }

    private void showNext() {
        // poll gives null on an empty queue, which is the normal way a run finishes.
        final Spotlight next = queue.poll();
        // A finishing activity also ends the run; any spotlights still queued stay queued and
        // unmarked.
        if (next == null || activity.isFinishing()) {
            end();
            return;
        }
        // A view that is not laid out yet (a row being bound) is lit after the next layout pass.
        if (next.view.getWidth() == 0 && !next.view.isLaidOut()) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    show(next);
                }
            });
        } else {
            show(next);
        }
    }

    private void show(final Spotlight spotlight) {
        LogUtils.debug("Spotlight", "showing " + spotlight.usageId);
        // Marked as seen when put up, before any tap, so an overlay that is never tapped through
        // still counts as shown.
        markShown(spotlight.usageId);
        shownInRun++;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The callback ignores the id it receives and just advances; SpotlightView's touch
        // handling decides between this and close.
        showing = new SpotlightView(activity, spotlight, new SpotlightListener() {
            @Override
            public void onUserClicked(String targetId) {
                // The current overlay is detached first so that the next one is not stacked on top
                // of it.
                remove();
                showNext();
            }
        });
        // Filling the decor view lets the overlay cover the whole window, action bar included.
        decor.addView(showing, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void close() {
        remove();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("Closed", "true").apply();
        // Every id still waiting is marked as seen, so spotlights skipped by closing do not come
        // back on a later start.
        for (Spotlight s : queue) {
            markShown(s.usageId);
        }
        queue.clear();
        end();
    }

    private void remove() {
        if (showing != null && showing.getParent() != null) {
            ((ViewGroup) showing.getParent()).removeView(showing);
        }
        showing = null;
    }

    private void end() {
        // Guards against a second call in the same run, so the listener fires at most once per
        // run.
        if (!running) {
            return;
        }
        running = false;
        // A start with nothing left to show (all seen before) ends silently.
        if (listener != null && shownInRun > 0) {
            listener.OnSequenceEnd();
        }
    }

    /** A lit view with its texts, as a Target. */
    private static class Spotlight implements Target {
        final View view;
        final String title, subTitle, usageId;

        Spotlight(View view, String title, String subTitle, String usageId) {
            this.view = view;
            this.title = title;
            this.subTitle = subTitle;
            this.usageId = usageId;
        }

        @Override
        public Point getPoint() {
            Rect r = getRect();
            return new Point(r.centerX(), r.centerY());
        }

        @Override
        public Rect getRect() {
            // Measured fresh on each call, so the rect follows the view if it has moved since
            // being queued; a view of zero size gives an empty rect.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public int getViewWidth() {
            return view.getWidth();
        }

        @Override
        public int getViewHeight() {
            return view.getHeight();
        }

        @Override
        public int getViewTop() {
            return getRect().top;
        }

        @Override
        public int getViewBottom() {
            return getRect().bottom;
        }

        @Override
        public int getViewLeft() {
            return getRect().left;
        }

        @Override
        public int getViewRight() {
            return getRect().right;
        }
    }

    /** Dims the screen around the target, rings it, and writes the title and subtitle beside it. */
    @SuppressLint("ViewConstructor")
    private class SpotlightView extends View {
        private final Target target;
        private final String title, subTitle, usageId;
        private final SpotlightListener clickListener;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Reused buffer for this overlay's own screen position, filled on each rectInView call.
         */
        private final int[] offset = new int[2];

        SpotlightView(Context context, Spotlight spotlight, SpotlightListener clickListener) {
            super(context);
            this.target = spotlight;
            this.title = spotlight.title;
            this.subTitle = spotlight.subTitle;
            this.usageId = spotlight.usageId;
            this.clickListener = clickListener;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.dpToPx(3));
            paint.setColor(Color.parseColor("#59B4BF"));
            titlePaint.setColor(Color.parseColor("#59B4BF"));
            titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
            subPaint.setColor(Color.WHITE);
            subPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            setClickable(true);
        }

        private Rect rectInView() {
            // Converts the target's screen rect into this overlay's coordinates and pads it by 8
            // dp per side: at density 2, with the overlay at screen (0, 50), a target at (100,
            // 200)-(200, 260) becomes (84, 134)-(216, 226).
            getLocationOnScreen(offset);
            Rect r = target.getRect();
            r.offset(-offset[0], -offset[1]);
            r.inset(-Utils.dpToPx(8), -Utils.dpToPx(8));
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect r = rectInView();
            // Translucent black (alpha 190 of 255) over the whole overlay; nothing is cut out, and
            // the ring is simply drawn on top.
            canvas.drawColor(Color.argb(190, 0, 0, 0));
            // For that 132 by 92 rect the radius is 66, so the circle matches the longer side and
            // extends past the shorter one.
            float radius = Math.max(r.width(), r.height()) / 2f;
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, paint);
            // The texts always start 24 dp from the left edge, wherever the target sits
            // horizontally.
            float x = Utils.dpToPx(24);
            float y = r.bottom + Utils.dpToPx(40);
            // At density 2 on a 1600 px tall overlay, a rect ending at 1500 gives y = 1580, which
            // is past 1440, so the texts move to 120 px above the rect's top.
            if (y > getHeight() - Utils.dpToPx(80)) {
                y = r.top - Utils.dpToPx(60);
            }
            canvas.drawText(title, x, y, titlePaint);
            // The subtitle baseline sits one title line spacing below the title's.
            canvas.drawText(subTitle, x, y + titlePaint.getFontSpacing(), subPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the finger lifting acts; down and move events are swallowed without effect.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect r = rectInView();
                // The hit test uses the padded rect, so a tap up to 8 dp outside the view still
                // counts as a tap on it.
                if (r.contains((int) event.getX(), (int) event.getY())) {
                    clickListener.onUserClicked(usageId);
                } else {
                    close();
                }
            }
            // Returning true for every event keeps touches from reaching the views beneath while
            // the overlay is up.
            return true;
        }
    }
}
