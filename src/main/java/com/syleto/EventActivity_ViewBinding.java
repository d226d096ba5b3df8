/*
 * Finds the required bottom bar and app bar by id in a source view, the window's decor view by
 * default, and assigns them to EventActivity's fields.
 */
package com.syleto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.luseen.spacenavigation.SpaceNavigationView;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  public EventActivity_ViewBinding(EventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.htabAppbar = Utils.findRequiredViewAsType(source, R.id.htab_appbar, "field 'htabAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.htabAppbar = null;
  }
}
