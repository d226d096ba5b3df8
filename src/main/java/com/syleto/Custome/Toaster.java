/*
 * Builds and shows a custom Android toast from the toast_layout view. The message goes into its
 * text view, a boolean picks the duration, and an int type picks a rounded background color for
 * the layout's container. All the work happens in one static call, and nothing is kept between
 * calls.
 */
package com.syleto.Custome;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syleto.R;

public class Toaster {


    /**
     * Type codes compared against the type argument of show. A value that matches none of them
     * leaves the inflated layout's own background unchanged.
     */
    public static int INFO = 1;
    public static int SUCCESS = 2;
    public static int WARNING = 3;
    public static int DANGER = 4;


    public static void show(Context context, String text, boolean isSort, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View ll = null;
        LinearLayout ll_toast;
        ImageView toast_image;
        TextView toast_text;
        // Inflated with no parent, so no container applies the root's layout params. The view
        // becomes the toast's own view below.
        ll = inflater.inflate(R.layout.toast_layout, null);

        ll_toast = ll.findViewById(R.id.ll_toast);
        toast_image = ll.findViewById(R.id.toast_image);
        toast_text = ll.findViewById(R.id.toast_text);

        toast_text.setText(text);

        Toast toast = new Toast(context);
        toast.setView(ll);

        // isSort true gives Toast.LENGTH_LONG and false gives LENGTH_SHORT.
        if (isSort)
            toast.setDuration(Toast.LENGTH_LONG);
        else
            toast.setDuration(Toast.LENGTH_SHORT);


        // Each branch builds a fresh GradientDrawable with the same radius on every corner (eight
        // values, an x and a y radius per corner) and differs only in fill color. These are
        // separate ifs, but with the shown distinct codes at most one of them runs.
        if (type == INFO) {
            float radius = context.getResources().getDimension(R.dimen.toast_redius);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shape.setColor(context.getResources().getColor(R.color.success));
            ll_toast.setBackground(shape);
        }
        if (type == DANGER) {
            float radius = context.getResources().getDimension(R.dimen.toast_redius);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shape.setColor(context.getResources().getColor(R.color.red));
            ll_toast.setBackground(shape);
        }
        if (type == SUCCESS) {
            float radius = context.getResources().getDimension(R.dimen.toast_redius);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shape.setColor(context.getResources().getColor(R.color.success));
            ll_toast.setBackground(shape);
        }
        if (type == WARNING) {
            float radius = context.getResources().getDimension(R.dimen.toast_redius);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            shape.setColor(context.getResources().getColor(R.color.yellow));
            ll_toast.setBackground(shape);
        }


        toast.show();
    }
}
