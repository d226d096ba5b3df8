/*
 * Fills the activity's view fields by finding each id in a source view and casting it to the
 * field's type, and clears those fields again in unbind. The one-argument constructor uses the
 * window's decor view as the source, so it only finds views after setContentView has run, as in
 * onCreate. Butter Knife's findRequiredViewAsType throws when an id is missing or has another
 * type; the description string names the field in that error.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class Disscusion_Form_Activity_ViewBinding implements Unbinder {
  private Disscusion_Form_Activity target;

  public Disscusion_Form_Activity_ViewBinding(Disscusion_Form_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Disscusion_Form_Activity_ViewBinding(Disscusion_Form_Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.cardviewDetail = Utils.findRequiredViewAsType(source, R.id.cardview_detail, "field 'cardviewDetail'", CoordinatorLayout.class);
    target.staticMsg = Utils.findRequiredViewAsType(source, R.id.static_msg, "field 'staticMsg'", WebView.class);
    target.staticMsgLayout = Utils.findRequiredViewAsType(source, R.id.static_msg_layout, "field 'staticMsgLayout'", CardView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  public void unbind() {
    Disscusion_Form_Activity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_close = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.cardviewDetail = null;
    target.staticMsg = null;
    target.staticMsgLayout = null;
    target.bottomBar = null;
  }
}
