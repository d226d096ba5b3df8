/*
 * Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview, not served by any registry): the
 * text is trimmed to the given number of lines, and a tap on it shows it whole or trims it again.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    private int trimLines = 2;
    private boolean trimmed = true;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(trimLines);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trimmed = !trimmed;
                setMaxLines(trimmed ? trimLines : Integer.MAX_VALUE);
            }
        });
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
        setMaxLines(trimmed ? trimLines : Integer.MAX_VALUE);
    }
}
