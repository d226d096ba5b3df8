/*
 * Attaches the widgets of an inflated personal-details layout to the fields of a
 * Profile_PersonalDetailFragment and later detaches them. The constructor finds each view under
 * source by id, checks it against the declared class and assigns it directly to the fragment, so
 * those fields must be reachable from this package. unbind reverses every assignment and then
 * refuses further calls, so it must follow the constructor and run once.
 */
package com.syleto.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class Profile_PersonalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; cleared by unbind, after which the binding counts as released.
   */
  private Profile_PersonalDetailFragment target;

  /**
   * All lookups are required: a missing id or a view of another class makes Utils throw
   * IllegalStateException, with the quoted text naming the field, so a layout lacking any of these
   * views fails during construction. Fields assigned before a failing lookup stay set.
   */
  public Profile_PersonalDetailFragment_ViewBinding(Profile_PersonalDetailFragment target,
      View source) {
    this.target = target;

    // profileImage must be a CircleImageView from the hdodenhof library, not a plain ImageView, or
    // the cast check throws.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.input_layout_last_name, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    // male, female and radiogroup are bound together with genderLayout, and genderSpin and
    // genderText further down, so every one of these gender widgets has to exist in the layout
    // even if only some are shown.
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", LinearLayout.class);
    // inputBranch is a spinner, and inputBranchTxt below is an EditText for the same kind of
    // value; typeUser and typeUserTxt pair up the same way, and both members of each pair are
    // required.
    target.inputBranch = Utils.findRequiredViewAsType(source, R.id.input_branch, "field 'inputBranch'", MaterialSpinner.class);
    target.branchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'branchLayout'", LinearLayout.class);
    target.inputEnrollment = Utils.findRequiredViewAsType(source, R.id.input_enrollment, "field 'inputEnrollment'", EditText.class);
    target.inputLayoutEnrollment = Utils.findRequiredViewAsType(source, R.id.input_layout_enrollment, "field 'inputLayoutEnrollment'", TextInputLayout.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    target.inputYearOfPassing = Utils.findRequiredViewAsType(source, R.id.input_year_of_passing, "field 'inputYearOfPassing'", EditText.class);
    target.inputLayoutYearOfPassing = Utils.findRequiredViewAsType(source, R.id.input_layout_year_of_passing, "field 'inputLayoutYearOfPassing'", TextInputLayout.class);
    target.yearOfPassingLayout = Utils.findRequiredViewAsType(source, R.id.year_of_passing_layout, "field 'yearOfPassingLayout'", LinearLayout.class);
    target.typeUser = Utils.findRequiredViewAsType(source, R.id.type_user, "field 'typeUser'", MaterialSpinner.class);
    target.typeUserLayout = Utils.findRequiredViewAsType(source, R.id.type_user_layout, "field 'typeUserLayout'", LinearLayout.class);
    // signup_sumbit, update_profile, empty_text, empty_layout and layout are ids also used by the
    // other profile bindings; each binding searches only its own source, so the shared names do
    // not clash.
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", CardView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.genderSpin = Utils.findRequiredViewAsType(source, R.id.gender_spin, "field 'genderSpin'", MaterialSpinner.class);
    // The name contry_code_spin appears as is in both the field and the id.
    target.contry_code_spin = Utils.findRequiredViewAsType(source, R.id.contry_code_spin, "field 'contry_code_spin'", MaterialSpinner.class);
    target.genderSpinLayout = Utils.findRequiredViewAsType(source, R.id.gender_spin_layout, "field 'genderSpinLayout'", LinearLayout.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", EditText.class);
    target.inputBranchTxt = Utils.findRequiredViewAsType(source, R.id.input_branch_txt, "field 'inputBranchTxt'", EditText.class);
    target.typeUserTxt = Utils.findRequiredViewAsType(source, R.id.type_user_txt, "field 'typeUserTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local so this.target can be cleared before the fields are reset.
    Profile_PersonalDetailFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so adding a binding above also
    // needs a matching line in this list.
    target.profileImage = null;
    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputLastName = null;
    target.inputLayoutLastName = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.male = null;
    target.female = null;
    target.radiogroup = null;
    target.genderLayout = null;
    target.inputBranch = null;
    target.branchLayout = null;
    target.inputEnrollment = null;
    target.inputLayoutEnrollment = null;
    target.enrollmentLayout = null;
    target.inputYearOfPassing = null;
    target.inputLayoutYearOfPassing = null;
    target.yearOfPassingLayout = null;
    target.typeUser = null;
    target.typeUserLayout = null;
    target.signupSumbit = null;
    target.updateProfile = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.layout = null;
    target.genderSpin = null;
    target.contry_code_spin = null;
    target.genderSpinLayout = null;
    target.genderText = null;
    target.inputBranchTxt = null;
    target.typeUserTxt = null;
  }
}
