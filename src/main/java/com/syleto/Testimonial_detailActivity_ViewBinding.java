/*
 * Connects Testimonial_detailActivity's eight annotated view fields to views found by id, and
 * nulls them again in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches source and casts each view to the field's declared type.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Testimonial_detailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity and is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private Testimonial_detailActivity target;

  public Testimonial_detailActivity_ViewBinding(Testimonial_detailActivity target) {
    // The decor view is only complete after setContentView, so binding has to come after it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public Testimonial_detailActivity_ViewBinding(Testimonial_detailActivity target, View source) {
    this.target = target;

    target.descWebview = Utils.findRequiredViewAsType(source, R.id.desc_webview, "field 'descWebview'", WebView.class);
    target.descWebviewLayout = Utils.findRequiredViewAsType(source, R.id.desc_webview_layout, "field 'descWebviewLayout'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.Discriptins = Utils.findRequiredViewAsType(source, R.id.Discriptins, "field 'Discriptins'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", CircleImageView.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Testimonial_detailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descWebview = null;
    target.descWebviewLayout = null;
    target.back = null;
    target.companyName = null;
    target.name = null;
    target.Discriptins = null;
    target.companyLogo = null;
    target.nestadeView = null;
  }
}
