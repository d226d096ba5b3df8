/*
 * Connects Job_detail_activity's fields to the views of its layout and later clears them,
 * following the same pattern as JobActivity_ViewBinding. ButterKnife.bind in the activity's
 * onCreate finds this class through the activity's name plus _ViewBinding and calls the
 * one-argument constructor, which searches from the window's decor view. The two-argument
 * constructor fills all thirty-two fields by layout id and expected type, and unbind sets those
 * same thirty-two fields back to null.
 */
package com.syleto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synnapps.carouselview.CarouselView;

public class Job_detail_activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind call is detected.
   */
  private Job_detail_activity target;

  @UiThread
  public Job_detail_activity_ViewBinding(Job_detail_activity target) {
    // The activity calls bind right after setContentView, so its layout is already under the decor
    // view when this lookup runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Job_detail_activity_ViewBinding(Job_detail_activity target, View source) {
    // Fields are assigned directly, which works because the activity declares them without private
    // in the same package.
    this.target = target;

    // A missing id or a view of another type fails here, and the quoted field name appears in the
    // error.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.jobSector = Utils.findRequiredViewAsType(source, R.id.job_sector, "field 'jobSector'", TextView.class);
    target.vacany = Utils.findRequiredViewAsType(source, R.id.vacany, "field 'vacany'", TextView.class);
    target.jobIndustry = Utils.findRequiredViewAsType(source, R.id.job_industry, "field 'jobIndustry'", TextView.class);
    target.jobDesignation = Utils.findRequiredViewAsType(source, R.id.job_designation, "field 'jobDesignation'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.bondDetails = Utils.findRequiredViewAsType(source, R.id.bond_details, "field 'bondDetails'", TextView.class);
    target.expDetails = Utils.findRequiredViewAsType(source, R.id.exp_details, "field 'expDetails'", TextView.class);
    target.Contact = Utils.findRequiredViewAsType(source, R.id.Contact, "field 'Contact'", TextView.class);
    target.ContactName = Utils.findRequiredViewAsType(source, R.id.Contact_name, "field 'ContactName'", TextView.class);
    target.ContactMail = Utils.findRequiredViewAsType(source, R.id.Contact_mail, "field 'ContactMail'", TextView.class);
    target.ContactNo = Utils.findRequiredViewAsType(source, R.id.Contact_no, "field 'ContactNo'", TextView.class);
    target.ContactAddress = Utils.findRequiredViewAsType(source, R.id.Contact_address, "field 'ContactAddress'", TextView.class);
    target.jobDescriptions = Utils.findRequiredViewAsType(source, R.id.job_descriptions, "field 'jobDescriptions'", TextView.class);
    // The lookup casts to the declared class, so changing a view's type in the layout also means
    // changing the field's type and this line.
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.sectorTitle = Utils.findRequiredViewAsType(source, R.id.sector_title, "field 'sectorTitle'", TextView.class);
    target.vacancyTitle = Utils.findRequiredViewAsType(source, R.id.vacancy_title, "field 'vacancyTitle'", TextView.class);
    target.joIdustryTitle = Utils.findRequiredViewAsType(source, R.id.jo_idustry_title, "field 'joIdustryTitle'", TextView.class);
    target.jobDesignationTitle = Utils.findRequiredViewAsType(source, R.id.job_designation_title, "field 'jobDesignationTitle'", TextView.class);
    target.salaryTitle = Utils.findRequiredViewAsType(source, R.id.salary_title, "field 'salaryTitle'", TextView.class);
    target.expTitle = Utils.findRequiredViewAsType(source, R.id.exp_title, "field 'expTitle'", TextView.class);
    target.bondTitle = Utils.findRequiredViewAsType(source, R.id.bond_title, "field 'bondTitle'", TextView.class);
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TextView.class);
    target.discriptionLayout = Utils.findRequiredViewAsType(source, R.id.discription_layout, "field 'discriptionLayout'", LinearLayout.class);
    // Last of the lookups; any view added with @BindView in the activity needs a matching line
    // here and in unbind.
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Job_detail_activity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding stops holding the activity even while its
    // fields are being cleared.
    this.target = null;

    // Clears the same fields, in the same order, that the constructor filled, so the activity no
    // longer holds its views after unbind.
    target.carouselView = null;
    target.jobTitle = null;
    target.companyName = null;
    target.jobSector = null;
    target.vacany = null;
    target.jobIndustry = null;
    target.jobDesignation = null;
    target.salary = null;
    target.bondDetails = null;
    target.expDetails = null;
    target.Contact = null;
    target.ContactName = null;
    target.ContactMail = null;
    target.ContactNo = null;
    target.ContactAddress = null;
    target.jobDescriptions = null;
    target.nestadeView = null;
    target.imgClose = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.call = null;
    target.website = null;
    target.sectorTitle = null;
    target.vacancyTitle = null;
    target.joIdustryTitle = null;
    target.jobDesignationTitle = null;
    target.salaryTitle = null;
    target.expTitle = null;
    target.bondTitle = null;
    target.descTitle = null;
    target.discriptionLayout = null;
    target.download = null;
  }
}
