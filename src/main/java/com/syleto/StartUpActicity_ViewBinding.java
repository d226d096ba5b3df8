/*
 * Binds the activity's view fields by id: the constructor looks up each required view under the
 * source view and assigns it to the target, and unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class StartUpActicity_ViewBinding implements Unbinder {
  private StartUpActicity target;

  public StartUpActicity_ViewBinding(StartUpActicity target) {
    // The decor view is the root of the whole window, so the views set by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public StartUpActicity_ViewBinding(StartUpActicity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.staticMsg = Utils.findRequiredViewAsType(source, R.id.static_msg, "field 'staticMsg'", WebView.class);
    target.staticMsgLayout = Utils.findRequiredViewAsType(source, R.id.static_msg_layout, "field 'staticMsgLayout'", CardView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  public void unbind() {
    StartUpActicity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.staticMsg = null;
    target.staticMsgLayout = null;
    target.bottomBar = null;
  }
}
