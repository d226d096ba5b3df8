/*
 * Connects the activity's two view fields to views found under a root view and clears them again
 * on unbind. The one-argument constructor searches the activity's whole window, and unbind may run
 * only once per binding.
 */
package com.syleto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class CareerResourcesActivity_ViewBinding implements Unbinder {
    private CareerResourcesActivity target;

    @UiThread
    public CareerResourcesActivity_ViewBinding(CareerResourcesActivity target) {
        // The window's decor view is the search root, so setContentView must already have run
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CareerResourcesActivity_ViewBinding(CareerResourcesActivity target, View source) {
        this.target = target;

        // Required lookup: a missing view, or one of another type, makes binding fail here instead
        // of leaving a null field.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CareerResourcesActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.bottomBar = null;
    }
}
