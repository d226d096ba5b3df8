/*
 * Binds the detail screen's views to the matching fields of Startup_detailActivity and later
 * releases them. The constructor looks up each view by id under a root view and casts it to the
 * field's type. Unbind then nulls the same 22 fields and drops the activity reference, so it can
 * run only once after binding.
 */
package com.syleto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class Startup_detailActivity_ViewBinding implements Unbinder {
  private Startup_detailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's view tree once its content view is set.
   */
  public Startup_detailActivity_ViewBinding(Startup_detailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent from source or the view found is of another class,
   * the library call throws an exception whose message carries the quoted field description, and
   * the fields after it stay unassigned.
   */
  public Startup_detailActivity_ViewBinding(Startup_detailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sector = Utils.findRequiredViewAsType(source, R.id.sector, "field 'sector'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.compnyDes = Utils.findRequiredViewAsType(source, R.id.compny_des, "field 'compnyDes'", TextView.class);
    target.directorDetails = Utils.findRequiredViewAsType(source, R.id.director_details, "field 'directorDetails'", TextView.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'contactEmail'", TextView.class);
    target.contactNo = Utils.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNo'", TextView.class);
    // The logo field is typed as CircleImageView, so the layout must use that class for
    // company_logo rather than a plain ImageView.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", CircleImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.sectorTitle = Utils.findRequiredViewAsType(source, R.id.sector_title, "field 'sectorTitle'", TextView.class);
    target.industryTitle = Utils.findRequiredViewAsType(source, R.id.industry_title, "field 'industryTitle'", TextView.class);
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
    target.directorDetailsTitle = Utils.findRequiredViewAsType(source, R.id.director_details_title, "field 'directorDetailsTitle'", TextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", TextView.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.callTxt = Utils.findRequiredViewAsType(source, R.id.call_txt, "field 'callTxt'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", RelativeLayout.class);
    target.startDateTitle = Utils.findRequiredViewAsType(source, R.id.start_date_title, "field 'startDateTitle'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target before touching any field, so a second call hits the null check
    // and throws instead of clearing again.
    Startup_detailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity keeps no references to its views after release; this
    // list must match the constructor's assignments one for one.
    target.back = null;
    target.companyName = null;
    target.name = null;
    target.sector = null;
    target.industry = null;
    target.compnyDes = null;
    target.directorDetails = null;
    target.contactAddress = null;
    target.contactEmail = null;
    target.contactNo = null;
    target.companyLogo = null;
    target.image = null;
    target.sectorTitle = null;
    target.industryTitle = null;
    target.descriptionTitle = null;
    target.directorDetailsTitle = null;
    target.contactTitle = null;
    target.nestadeView = null;
    target.callTxt = null;
    target.website = null;
    target.startDateTitle = null;
    target.startDate = null;
  }
}
