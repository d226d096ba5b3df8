/*
 * Binds six views of a Gallery_image_list_activity to its fields by resource id, and sets those
 * fields back to null in unbind. The layout must already be set on the target when this is
 * constructed, and unbind may run only once.
 */
package com.syleto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class Gallery_image_list_activity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields. It is null once unbind has run.
     */
    private Gallery_image_list_activity target;

    public Gallery_image_list_activity_ViewBinding(Gallery_image_list_activity gallery_image_list_activity) {
        // Looks up views from the window's decor view, which holds the whole content layout.
        this(gallery_image_list_activity, gallery_image_list_activity.getWindow().getDecorView());
    }

    public Gallery_image_list_activity_ViewBinding(Gallery_image_list_activity target, View source) {
        this.target = target;
        // If an id is missing or its view has another type, the lookup throws with the field named
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.tvtile = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtile'", TextView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Gallery_image_list_activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call fails the check above and throws.
        this.target = null;
        target.recyclerView = null;
        target.img_close = null;
        target.tvtile = null;
        target.bottomBar = null;
        target.emptyText = null;
        target.emptyLayout = null;
    }
}
