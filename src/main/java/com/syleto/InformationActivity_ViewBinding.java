/*
 * Binds InformationActivity's list and bottom bar to its fields by resource id, and sets both back
 * to null in unbind, which may run only once.
 */
package com.syleto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    public InformationActivity_ViewBinding(InformationActivity informationActivity) {
        // Searches from the decor view, so setContentView must already have run.
        this(informationActivity, informationActivity.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;
        // If either view is missing or has another type, the lookup throws with the field named in
        // the message.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw.
        this.target = null;
        target.recycleview = null;
        target.bottomBar = null;
    }
}
