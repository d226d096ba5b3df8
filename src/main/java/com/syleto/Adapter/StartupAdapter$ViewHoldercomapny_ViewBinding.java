/*
 * Binds the image and name views of a StartupAdapter.ViewHoldercomapny row to its listHomeImg and
 * brandname fields, and releases them in unbind. The row must hold an ImageView and a TextView
 * under the list_home_category ids or construction throws, and unbinding twice throws.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class StartupAdapter$ViewHoldercomapny_ViewBinding implements Unbinder {
  private StartupAdapter.ViewHoldercomapny target;

  @UiThread
  public StartupAdapter$ViewHoldercomapny_ViewBinding(StartupAdapter.ViewHoldercomapny target,
      View source) {
    this.target = target;

    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.list_home_category_img, "field 'listHomeImg'", ImageView.class);
    target.brandname = Utils.findRequiredViewAsType(source, R.id.list_home_category_name, "field 'brandname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupAdapter.ViewHoldercomapny target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.brandname = null;
  }
}
