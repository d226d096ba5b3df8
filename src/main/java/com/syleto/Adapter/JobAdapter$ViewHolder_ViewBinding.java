/*
 * Binds the views of one job row to a JobAdapter.ViewHolder by id and clears those fields on
 * unbind. The constructor must run before unbind, and only one unbind per binding succeeds.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class JobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobAdapter.ViewHolder target;

  @UiThread
  public JobAdapter$ViewHolder_ViewBinding(JobAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can reach the same fields. Null afterwards marks the
    // binding as cleared.
    this.target = target;

    // Field and id names differ: listHomeImg comes from job_img and title from job_title. Each
    // lookup throws if the id is missing or the view has a different class.
    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.job_img, "field 'listHomeImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", ReadMoreTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobAdapter.ViewHolder target = this.target;
    // Fails on a repeated unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.title = null;
    target.description = null;
    target.card = null;
    target.date = null;
    target.download = null;
  }
}
