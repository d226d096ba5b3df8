/*
 * Stand-in for ShowCaseView's GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any
 * registry): a dimmed overlay over the activity with the guide's title and text; a tap anywhere closes
 * it and tells the listener, with the target view.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private final View targetView;
    private final GuideListener listener;

    private GuideView(Builder builder) {
        super(builder.context);
        targetView = builder.targetView;
        listener = builder.listener;
        // This stub dims the whole window evenly and centres the text box; ShowCaseView instead
        // leaves the target view uncovered and places the message beside it.
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        TextView text = new TextView(builder.context);
        text.setText(builder.title + "\n" + builder.contentText);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(0x1A, 0x3D, 0x7C));
        text.setPadding(32, 32, 32, 32);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onDismiss(targetView);
        }
    }

    public static class Builder {

        private final Context context;
        private View targetView;
        private String title = "";
        private String contentText = "";
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * This stub ignores the dismiss type, and any tap on the overlay closes it; in
         * ShowCaseView the type decides which taps close the guide.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
