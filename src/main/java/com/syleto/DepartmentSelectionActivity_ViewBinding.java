/*
 * Assigns the department screen's message WebView and its card from views found by id, and nulls
 * both on unbind. The recycler view is absent here because the activity fetches it itself.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepartmentSelectionActivity_ViewBinding implements Unbinder {
  private DepartmentSelectionActivity target;

  @UiThread
  public DepartmentSelectionActivity_ViewBinding(DepartmentSelectionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSelectionActivity_ViewBinding(DepartmentSelectionActivity target, View source) {
    this.target = target;

    target.staticMsg = Utils.findRequiredViewAsType(source, R.id.static_msg, "field 'staticMsg'", WebView.class);
    target.staticMsgLayout = Utils.findRequiredViewAsType(source, R.id.static_msg_layout, "field 'staticMsgLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSelectionActivity target = this.target;
    // Because the target is cleared on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staticMsg = null;
    target.staticMsgLayout = null;
  }
}
