/*
 * Binds the view fields of a Profile_OtherDetailFragment to an inflated layout and clears them
 * again. The constructor resolves every field from source by id and writes it into the fragment;
 * unbind nulls those same fields and the target. The constructor must run first, and unbind may
 * run only once per instance.
 */
package com.syleto.fragment;

import android.view.View;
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

public class Profile_OtherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here is what makes a second unbind throw.
   */
  private Profile_OtherDetailFragment target;

  public Profile_OtherDetailFragment_ViewBinding(Profile_OtherDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from its message string, when the
    // id is absent under source or the view is not of the stated class, so the layout must hold
    // all of these views.
    target.whatsappNo = Utils.findRequiredViewAsType(source, R.id.whatsapp_no, "field 'whatsappNo'", EditText.class);
    target.whatsappNoLayout = Utils.findRequiredViewAsType(source, R.id.whatsapp_no_layout, "field 'whatsappNoLayout'", TextInputLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", TextInputLayout.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", MaterialSpinner.class);
    // The name contry_code_spin appears as is in both the field and the id.
    target.contry_code_spin = Utils.findRequiredViewAsType(source, R.id.contry_code_spin, "field 'contry_code_spin'", MaterialSpinner.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", MaterialSpinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialSpinner.class);
    // cityLayout is a LinearLayout, unlike the TextInputLayout wrappers around the EditText
    // fields.
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    target.birthdate = Utils.findRequiredViewAsType(source, R.id.birthdate, "field 'birthdate'", EditText.class);
    target.birthdateLayout = Utils.findRequiredViewAsType(source, R.id.birthdate_layout, "field 'birthdateLayout'", TextInputLayout.class);
    target.bloodgroup = Utils.findRequiredViewAsType(source, R.id.bloodgroup, "field 'bloodgroup'", MaterialSpinner.class);
    target.bloodgroupLayout = Utils.findRequiredViewAsType(source, R.id.bloodgroup_layout, "field 'bloodgroupLayout'", LinearLayout.class);
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", CardView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    // inputCity, countryEdt and stateEdt are text fields bound alongside the city, country and
    // state spinners; since every lookup is required, both kinds must exist in the layout.
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", EditText.class);
    target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.city_input_layout, "field 'cityInputLayout'", TextInputLayout.class);
    target.countryEdt = Utils.findRequiredViewAsType(source, R.id.country_edt, "field 'countryEdt'", EditText.class);
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'countryLayout'", TextInputLayout.class);
    target.stateEdt = Utils.findRequiredViewAsType(source, R.id.state_edt, "field 'stateEdt'", EditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so it can be cleared first and still used for the field
    // resets.
    Profile_OtherDetailFragment target = this.target;
    // Guards against unbinding twice; the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the fragment drops its references to these views.
    target.whatsappNo = null;
    target.whatsappNoLayout = null;
    target.address = null;
    target.addressLayout = null;
    target.country = null;
    target.contry_code_spin = null;
    target.state = null;
    target.city = null;
    target.cityLayout = null;
    target.birthdate = null;
    target.birthdateLayout = null;
    target.bloodgroup = null;
    target.bloodgroupLayout = null;
    target.signupSumbit = null;
    target.updateProfile = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.layout = null;
    target.inputCity = null;
    target.cityInputLayout = null;
    target.countryEdt = null;
    target.countryLayout = null;
    target.stateEdt = null;
    target.stateLayout = null;
  }
}
