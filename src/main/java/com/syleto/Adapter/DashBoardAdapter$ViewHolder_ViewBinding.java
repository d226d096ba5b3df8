/*
 * Wires the image, title, badge and container views of one dashboard tile into a
 * DashBoardAdapter.ViewHolder, and clears them in unbind. Each lookup throws if list_dashboard_rv
 * lacks the id or the view has another type; a second unbind throws because target is cleared
 * first.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class DashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashBoardAdapter.ViewHolder target;

  @UiThread
  public DashBoardAdapter$ViewHolder_ViewBinding(DashBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when a lookup fails.
    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.list_home_img, "field 'listHomeImg'", ImageView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
    target.baged_round = Utils.findRequiredViewAsType(source, R.id.baged_round, "field 'baged_round'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.Title = null;
    target.baged_round = null;
    target.item = null;
  }
}
