/*
 * Wires each of SignupActivity's view fields to its view in the signup layout by id, and releases
 * them again in unbind. The one-argument constructor searches the activity window's decor view, so
 * it needs the layout to be set first; the two-argument form accepts any root view. Each lookup
 * requires the view to exist and to have the stated class, and otherwise fails with an exception
 * that names the field. unbind drops the activity reference before nulling the fields, so calling
 * it a second time throws.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; once it is null, the binding counts as cleared.
   */
  private SignupActivity target;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // Delegates with the window's decor view as the root, which covers the activity's entire
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is missing or holds a
    // view of another class.
    target.loginFinish = Utils.findRequiredViewAsType(source, R.id.login_finish, "field 'loginFinish'", ImageView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    // Phone, name, last name, email, password, confirmation, enrollment and year of passing each
    // bind both an EditText and its TextInputLayout under separate ids.
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.input_layout_last_name, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.inputConpassword = Utils.findRequiredViewAsType(source, R.id.input_conpassword, "field 'inputConpassword'", EditText.class);
    target.inputLayoutConpassword = Utils.findRequiredViewAsType(source, R.id.input_layout_conpassword, "field 'inputLayoutConpassword'", TextInputLayout.class);
    target.conPasswordLayout = Utils.findRequiredViewAsType(source, R.id.con_password_layout, "field 'conPasswordLayout'", LinearLayout.class);
    // The submit control is bound as a CardView; if the layout declares another class under this
    // id, the lookup throws.
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", CardView.class);
    target.signupLogin = Utils.findRequiredViewAsType(source, R.id.signup_login, "field 'signupLogin'", LinearLayout.class);
    target.signupLinear = Utils.findRequiredViewAsType(source, R.id.signup_linear, "field 'signupLinear'", FrameLayout.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", LinearLayout.class);
    target.branchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'branchLayout'", LinearLayout.class);
    target.inputEnrollment = Utils.findRequiredViewAsType(source, R.id.input_enrollment, "field 'inputEnrollment'", EditText.class);
    target.inputLayoutEnrollment = Utils.findRequiredViewAsType(source, R.id.input_layout_enrollment, "field 'inputLayoutEnrollment'", TextInputLayout.class);
    target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    target.inputYearOfPassing = Utils.findRequiredViewAsType(source, R.id.input_year_of_passing, "field 'inputYearOfPassing'", EditText.class);
    target.inputLayoutYearOfPassing = Utils.findRequiredViewAsType(source, R.id.input_layout_year_of_passing, "field 'inputLayoutYearOfPassing'", TextInputLayout.class);
    target.yearOfPassingLayout = Utils.findRequiredViewAsType(source, R.id.year_of_passing_layout, "field 'yearOfPassingLayout'", LinearLayout.class);
    // typeUser is a plain Spinner, while branch, gender and country code use MaterialSpinner, and
    // each lookup checks against the class given here.
    target.typeUser = Utils.findRequiredViewAsType(source, R.id.type_user, "field 'typeUser'", Spinner.class);
    target.inputBranch = Utils.findRequiredViewAsType(source, R.id.input_branch, "field 'inputBranch'", MaterialSpinner.class);
    target.genderSpin = Utils.findRequiredViewAsType(source, R.id.gender_spin, "field 'genderSpin'", MaterialSpinner.class);
    // The field name country_spin and the id contry_code_spin differ; the lookup relies on the id
    // and the assignment relies on the field name, so they must keep these exact spellings.
    target.country_spin = Utils.findRequiredViewAsType(source, R.id.contry_code_spin, "field 'country_spin'", MaterialSpinner.class);
    target.genderSpinLayout = Utils.findRequiredViewAsType(source, R.id.gender_spin_layout, "field 'genderSpinLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared through
    // it.
    SignupActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, leaving the activity with no references to
    // these views.
    target.loginFinish = null;
    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputName = null;
    target.inputLastName = null;
    target.inputLayoutName = null;
    target.inputLayoutLastName = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.passwordLayout = null;
    target.inputConpassword = null;
    target.inputLayoutConpassword = null;
    target.conPasswordLayout = null;
    target.signupSumbit = null;
    target.signupLogin = null;
    target.signupLinear = null;
    target.male = null;
    target.female = null;
    target.genderLayout = null;
    target.branchLayout = null;
    target.inputEnrollment = null;
    target.inputLayoutEnrollment = null;
    target.enrollmentLayout = null;
    target.inputYearOfPassing = null;
    target.inputLayoutYearOfPassing = null;
    target.yearOfPassingLayout = null;
    target.typeUser = null;
    target.inputBranch = null;
    target.genderSpin = null;
    target.country_spin = null;
    target.genderSpinLayout = null;
  }
}
