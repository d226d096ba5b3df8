/*
 * Assigns Gallery_Activity's four view fields from the views with matching ids and sets them back
 * to null on unbind. The one-argument constructor searches the activity's window decor view; each
 * lookup throws, naming the field, if its view is missing or has a different type.
 */
package com.syleto;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class Gallery_Activity_ViewBinding implements Unbinder {
  private Gallery_Activity target;

  public Gallery_Activity_ViewBinding(Gallery_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Gallery_Activity_ViewBinding(Gallery_Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Gallery_Activity target = this.target;
    // Only one unbind is allowed: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references leaves the activity's fields empty after unbind.
    target.recyclerView = null;
    target.bottomBar = null;
    target.emptyText = null;
    target.emptyLayout = null;
  }
}
