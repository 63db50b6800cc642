// Stand-in for TutoShowcase (com.github.florent37.tutoshowcase): shows a tutorial layout over
// the activity on a dimmed background; a tap anywhere closes it.
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TutoShowcase {
    private final Activity activity;
    private final FrameLayout container;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        container = new FrameLayout(activity);
        container.setBackgroundColor(0xCC000000);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        });
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public TutoShowcase setContentView(int layoutRes) {
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutRes, container, true);
        return this;
    }

    public TutoShowcase show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (container.getParent() == null) {
            root.addView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }
}
