/*
 * Binds NewsActivity's only annotated field, bottomBar, and clears it on unbind; the lookup throws
 * if the id is missing or is not a SpaceNavigationView.
 */
package com.syleto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
  }
}
