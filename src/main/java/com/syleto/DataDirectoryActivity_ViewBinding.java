/*
 * Assigns the data directory screen's list and bottom bar from views found by id, and nulls them
 * on unbind. unbind throws if the bindings were already cleared.
 */
package com.syleto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class DataDirectoryActivity_ViewBinding implements Unbinder {
  private DataDirectoryActivity target;

  @UiThread
  public DataDirectoryActivity_ViewBinding(DataDirectoryActivity target) {
    // Looks views up under the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDirectoryActivity_ViewBinding(DataDirectoryActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDirectoryActivity target = this.target;
    // The stored target doubles as the bound flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.bottomBar = null;
  }
}
