/*
 * Binding class that ButterKnife.bind instantiates for GalleryCategoryActivity. It assigns the
 * RecyclerView and the SpaceNavigationView by id into the activity's fields, and on unbind clears
 * them.
 */
package com.syleto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class GalleryCategoryActivity_ViewBinding implements Unbinder {
  private GalleryCategoryActivity target;

  public GalleryCategoryActivity_ViewBinding(GalleryCategoryActivity target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryCategoryActivity_ViewBinding(GalleryCategoryActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  public void unbind() {
    GalleryCategoryActivity target = this.target;
    // A second unbind fails, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.bottomBar = null;
  }
}
