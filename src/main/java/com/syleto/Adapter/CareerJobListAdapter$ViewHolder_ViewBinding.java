/*
 * Wires the views of one career job row into the fields of a CareerJobListAdapter.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor creates this binder, whose
 * constructor looks up each view by id in the row; unbind drops the references and can run only
 * once.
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

public class CareerJobListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CareerJobListAdapter.ViewHolder target;

  @UiThread
  public CareerJobListAdapter$ViewHolder_ViewBinding(CareerJobListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the row layout lacks
    // that id or the view has another type, so the layout and these ids must change together.
    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.job_img, "field 'listHomeImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.vacancyTitle = Utils.findRequiredViewAsType(source, R.id.vacancy_title, "field 'vacancyTitle'", TextView.class);
    target.vacancy = Utils.findRequiredViewAsType(source, R.id.vacancy, "field 'vacancy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerJobListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.title = null;
    target.description = null;
    target.card = null;
    target.date = null;
    target.vacancyTitle = null;
    target.vacancy = null;
  }
}
