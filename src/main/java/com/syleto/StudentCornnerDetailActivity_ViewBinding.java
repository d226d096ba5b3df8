/*
 * Connects the activity's annotated view fields to the matching views of its layout, and clears
 * them again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id under source and casts it to the field's type, with the quoted
 * string naming the field for the library's report when the lookup fails. unbind nulls every field
 * and may run only once.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StudentCornnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity; unbind sets it to null and uses that null to refuse a second
   * call.
   */
  private StudentCornnerDetailActivity target;

  public StudentCornnerDetailActivity_ViewBinding(StudentCornnerDetailActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id is required, so a layout without one of them stops binding at that field.
   */
  public StudentCornnerDetailActivity_ViewBinding(StudentCornnerDetailActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.singleReviewLinear = Utils.findRequiredViewAsType(source, R.id.single_review_linear, "field 'singleReviewLinear'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardviewDetail = Utils.findRequiredViewAsType(source, R.id.cardview_detail, "field 'cardviewDetail'", CoordinatorLayout.class);
    target.descWebview = Utils.findRequiredViewAsType(source, R.id.desc_webview, "field 'descWebview'", WebView.class);
    target.descWebviewLayout = Utils.findRequiredViewAsType(source, R.id.desc_webview_layout, "field 'descWebviewLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentCornnerDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partial clear counts as
    // unbound.
    this.target = null;

    target.img = null;
    target.nameTitle = null;
    target.description = null;
    target.singleReviewLinear = null;
    target.item = null;
    target.nestadeView = null;
    target.imgClose = null;
    target.tvtitle = null;
    target.toolbar = null;
    target.cardviewDetail = null;
    target.descWebview = null;
    target.descWebviewLayout = null;
    target.emptyText = null;
    target.emptyLayout = null;
  }
}
