/*
 * Stand-in for TutoShowcase (com.github.florent37:tutoshowcase, not served by any registry): a
 * full-screen overlay showing the given layout over the activity; a tap on it closes it.
 */
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TutoShowcase {

    private final Activity activity;
    private final FrameLayout overlay;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public TutoShowcase setContentView(int layout) {
        LayoutInflater.from(activity).inflate(layout, overlay, true);
        return this;
    }

    /**
     * Ignores the view: the library draws a swipe hint over it, animated if asked, while here
     * displaySwipableRight and animated change nothing and only the layout overlay shows.
     */
    public ActionViewActionsEditor on(View view) {
        return new ActionViewActionsEditor();
    }

    public TutoShowcase show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }

    public class ActionViewActionsEditor {

        public ActionViewActionsEditor displaySwipableRight() {
            return this;
        }

        public ActionViewActionsEditor animated(boolean animated) {
            return this;
        }

        public TutoShowcase show() {
            return TutoShowcase.this.show();
        }
    }
}
