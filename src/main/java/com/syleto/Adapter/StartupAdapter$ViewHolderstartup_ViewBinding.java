/*
 * Binds the seven views of a StartupAdapter.ViewHolderstartup row, the detailed startup layout, to
 * the holder's fields and sets them back to null in unbind. Construction throws if any id is
 * missing from the row or has the wrong view class, such as company_logo not being a
 * CircleImageView.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartupAdapter$ViewHolderstartup_ViewBinding implements Unbinder {
  private StartupAdapter.ViewHolderstartup target;

  @UiThread
  public StartupAdapter$ViewHolderstartup_ViewBinding(StartupAdapter.ViewHolderstartup target,
      View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.startDateTitle = Utils.findRequiredViewAsType(source, R.id.start_date_title, "field 'startDateTitle'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", CircleImageView.class);
    target.founderName = Utils.findRequiredViewAsType(source, R.id.founder_name, "field 'founderName'", TextView.class);
    target.sector = Utils.findRequiredViewAsType(source, R.id.sector, "field 'sector'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target before nulling the fields makes a second call throw instead of
    // touching a released holder.
    StartupAdapter.ViewHolderstartup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.startDateTitle = null;
    target.startDate = null;
    target.companyLogo = null;
    target.founderName = null;
    target.sector = null;
    target.industry = null;
  }
}
