/*
 * Attaches every view field that MyProfileActivity expects, looking each one up by id in the given
 * root and casting it to the declared type, then clears them all on unbind. Construction must
 * happen after the activity's layout exists, since a missing id or a view of the wrong type throws
 * at once and stops the binding. The constructor and unbind name the same fields in the same
 * order. A field added to one must also be added to the other, or it will either keep its view
 * after unbind or never be set.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it back to null.
   */
  private MyProfileActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must be present somewhere in the
   * content the activity has set.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form lets the lookups start from any view that contains all of these ids.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure, leaving every later field unset.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // Each text input is bound twice: the EditText as one field and its surrounding
    // TextInputLayout as another, e.g. inputPhone and inputLayoutPhone.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.input_layout_last_name, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    // The two radio buttons and their RadioGroup, bound further down, are separate fields.
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", LinearLayout.class);
    // MaterialSpinner fields are cast to that class, so the layout must use it for these ids and
    // not a plain spinner.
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
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    // The three password EditTexts pair with inputOldPsd, changeLayoutNew and changeLayoutCon; the
    // last of these is bound later, after radiogroup.
    target.changeOldPassword = Utils.findRequiredViewAsType(source, R.id.change_old_password, "field 'changeOldPassword'", EditText.class);
    target.inputOldPsd = Utils.findRequiredViewAsType(source, R.id.input_old_psd, "field 'inputOldPsd'", TextInputLayout.class);
    target.changeNewPassword = Utils.findRequiredViewAsType(source, R.id.change_new_password, "field 'changeNewPassword'", EditText.class);
    target.changeLayoutNew = Utils.findRequiredViewAsType(source, R.id.change_layout_new, "field 'changeLayoutNew'", TextInputLayout.class);
    target.changeConPassword = Utils.findRequiredViewAsType(source, R.id.change_con_password, "field 'changeConPassword'", EditText.class);
    target.psdSumbit = Utils.findRequiredViewAsType(source, R.id.psd_sumbit, "field 'psdSumbit'", TextView.class);
    // These two containers are CardViews, so a different container type for either id throws here.
    target.chagepsdLayout = Utils.findRequiredViewAsType(source, R.id.chagepsd_layout, "field 'chagepsdLayout'", CardView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", CardView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.changeLayoutCon = Utils.findRequiredViewAsType(source, R.id.change_layout_con, "field 'changeLayoutCon'", TextInputLayout.class);
    // whatsappNo and address follow the same pairing of an EditText with a TextInputLayout.
    target.whatsappNo = Utils.findRequiredViewAsType(source, R.id.whatsapp_no, "field 'whatsappNo'", EditText.class);
    target.whatsappNoLayout = Utils.findRequiredViewAsType(source, R.id.whatsapp_no_layout, "field 'whatsappNoLayout'", TextInputLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", TextInputLayout.class);
    // Country, state and city are each a MaterialSpinner with its own LinearLayout field.
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", MaterialSpinner.class);
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'countryLayout'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", MaterialSpinner.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", LinearLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialSpinner.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    // birthdate and bloodgroup are plain EditTexts with TextInputLayout wrappers, like the other
    // text inputs.
    target.birthdate = Utils.findRequiredViewAsType(source, R.id.birthdate, "field 'birthdate'", EditText.class);
    target.birthdateLayout = Utils.findRequiredViewAsType(source, R.id.birthdate_layout, "field 'birthdateLayout'", TextInputLayout.class);
    target.bloodgroup = Utils.findRequiredViewAsType(source, R.id.bloodgroup, "field 'bloodgroup'", EditText.class);
    target.bloodgroupLayout = Utils.findRequiredViewAsType(source, R.id.bloodgroup_layout, "field 'bloodgroupLayout'", TextInputLayout.class);
    // The tab and pager fields come last, so a failed lookup for any id above leaves them unset.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpagerLayout'", ViewPager.class);
  }

  /**
   * Releases the activity's view references; the order of nulling does not matter, because nothing
   * is read in between.
   */
  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // Only the first call gets past this check; repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails for any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, leaving the activity unable to reach its
    // views until a new binding is made.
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
    target.changeOldPassword = null;
    target.inputOldPsd = null;
    target.changeNewPassword = null;
    target.changeLayoutNew = null;
    target.changeConPassword = null;
    target.psdSumbit = null;
    target.chagepsdLayout = null;
    target.updateProfile = null;
    // radiogroup and changeLayoutCon follow updateProfile here too, matching the constructor's
    // order.
    target.radiogroup = null;
    target.changeLayoutCon = null;
    target.whatsappNo = null;
    target.whatsappNoLayout = null;
    target.address = null;
    target.addressLayout = null;
    // The spinner fields are nulled alongside their layout fields, in the same pairs as above.
    target.country = null;
    target.countryLayout = null;
    target.state = null;
    target.stateLayout = null;
    target.city = null;
    target.cityLayout = null;
    target.birthdate = null;
    target.birthdateLayout = null;
    target.bloodgroup = null;
    target.bloodgroupLayout = null;
    target.tabLayout = null;
    target.viewpagerLayout = null;
  }
}
