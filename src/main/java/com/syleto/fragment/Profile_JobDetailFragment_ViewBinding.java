/*
 * Connects a Profile_JobDetailFragment to the views of an inflated layout and later disconnects
 * it. The constructor finds each view under source by resource id, casts it to the declared widget
 * class and stores it straight into a fragment field, so those fields are usable only once
 * construction has finished. unbind clears the same fields and the stored target, and works once
 * per binding instance; a second call throws.
 */
package com.syleto.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

public class Profile_JobDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private Profile_JobDetailFragment target;

  /**
   * Every lookup is required: if source has no view with the id, or the view is not of the given
   * class, Utils throws IllegalStateException, and the text such as "field 'type'" names the field
   * in that message. A layout missing any of these ids therefore fails here rather than later on a
   * null field. A failure partway leaves the earlier fields already assigned.
   */
  public Profile_JobDetailFragment_ViewBinding(Profile_JobDetailFragment target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", MaterialSpinner.class);
    target.inputJobtitle = Utils.findRequiredViewAsType(source, R.id.input_jobtitle, "field 'inputJobtitle'", EditText.class);
    target.inputLayoutJobtitle = Utils.findRequiredViewAsType(source, R.id.input_layout_jobtitle, "field 'inputLayoutJobtitle'", TextInputLayout.class);
    target.jobSector = Utils.findRequiredViewAsType(source, R.id.job_sector, "field 'jobSector'", MaterialSpinner.class);
    // The field name and the id differ here (industry_spinner from job_industry), and the message
    // string follows the field, so an error names industry_spinner, not the id.
    target.industry_spinner = Utils.findRequiredViewAsType(source, R.id.job_industry, "field 'industry_spinner'", MaterialSpinner.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", MaterialSpinner.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", EditText.class);
    target.inputLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.input_layout_start_date, "field 'inputLayoutStartDate'", TextInputLayout.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", EditText.class);
    target.inputLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.input_layout_end_date, "field 'inputLayoutEndDate'", TextInputLayout.class);
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", CardView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    // input_sector backs inputOtherSector, and input_industry and input_designation back the next
    // two "Other" fields in the same way, so renaming one of these ids in the layout means
    // changing it here too.
    target.inputOtherSector = Utils.findRequiredViewAsType(source, R.id.input_sector, "field 'inputOtherSector'", EditText.class);
    target.inputLayoutSector = Utils.findRequiredViewAsType(source, R.id.input_layout_sector, "field 'inputLayoutSector'", TextInputLayout.class);
    target.inputOtherIndustry = Utils.findRequiredViewAsType(source, R.id.input_industry, "field 'inputOtherIndustry'", EditText.class);
    target.inputLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.input_layout_industry, "field 'inputLayoutIndustry'", TextInputLayout.class);
    target.inputOtherDesignation = Utils.findRequiredViewAsType(source, R.id.input_designation, "field 'inputOtherDesignation'", EditText.class);
    target.inputLayoutDesignation = Utils.findRequiredViewAsType(source, R.id.input_layout_designation, "field 'inputLayoutDesignation'", TextInputLayout.class);
    target.inputOtherJobtype = Utils.findRequiredViewAsType(source, R.id.input_other_jobtype, "field 'inputOtherJobtype'", EditText.class);
    target.inputLayoutOtherJobType = Utils.findRequiredViewAsType(source, R.id.input_layout_other_job_type, "field 'inputLayoutOtherJobType'", TextInputLayout.class);
    // Set only if every earlier lookup succeeded, since any failure throws before this line.
    target.ongoing_job = Utils.findRequiredViewAsType(source, R.id.ongoing_job, "field 'ongoing_job'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local before this.target is cleared so the fields below can still be
    // reached.
    Profile_JobDetailFragment target = this.target;
    // A null target means unbind has already run, so a double unbind fails at once instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor goes back to null, so the fragment no longer holds the
    // old views once unbind returns.
    target.type = null;
    target.inputJobtitle = null;
    target.inputLayoutJobtitle = null;
    target.jobSector = null;
    target.industry_spinner = null;
    target.inputName = null;
    target.inputLayoutName = null;
    target.designation = null;
    target.inputStartDate = null;
    target.inputLayoutStartDate = null;
    target.inputEndDate = null;
    target.inputLayoutEndDate = null;
    target.signupSumbit = null;
    target.updateProfile = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.layout = null;
    target.inputOtherSector = null;
    target.inputLayoutSector = null;
    target.inputOtherIndustry = null;
    target.inputLayoutIndustry = null;
    target.inputOtherDesignation = null;
    target.inputLayoutDesignation = null;
    target.inputOtherJobtype = null;
    target.inputLayoutOtherJobType = null;
    target.ongoing_job = null;
  }
}
