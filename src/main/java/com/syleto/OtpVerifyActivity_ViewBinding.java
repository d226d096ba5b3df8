/*
 * Connects twenty-one view fields of an OtpVerifyActivity to the views with matching ids, and
 * later releases them. The two-argument constructor looks up every id under the given source view
 * and casts each view to its field's type. The one-argument form supplies the activity window's
 * decor view as the source. unbind clears the held activity reference first and then nulls the
 * same fields, so a binding can be released only once.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * As an Unbinder, the only later call needed to release the views is unbind.
 */
public class OtpVerifyActivity_ViewBinding implements Unbinder {
  private OtpVerifyActivity target;

  public OtpVerifyActivity_ViewBinding(OtpVerifyActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OtpVerifyActivity_ViewBinding(OtpVerifyActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in that error. Fields are assigned directly, so none of them can be private in
    // OtpVerifyActivity.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    target.inputEmailOtp = Utils.findRequiredViewAsType(source, R.id.input_email_otp, "field 'inputEmailOtp'", EditText.class);
    target.inputMobileOtp = Utils.findRequiredViewAsType(source, R.id.input_mobile_otp, "field 'inputMobileOtp'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.submitTxt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submitTxt'", TextView.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", LinearLayout.class);
    target.send_mobile_otp = Utils.findRequiredViewAsType(source, R.id.send_mobile_otp, "field 'send_mobile_otp'", TextView.class);
    target.send_email_otp = Utils.findRequiredViewAsType(source, R.id.send_email_otp, "field 'send_email_otp'", TextView.class);
    target.emailOtpLayout = Utils.findRequiredViewAsType(source, R.id.email_otp_layout, "field 'emailOtpLayout'", TextInputLayout.class);
    target.emailDataLayout = Utils.findRequiredViewAsType(source, R.id.email_data_layout, "field 'emailDataLayout'", LinearLayout.class);
    target.mobileOtpLayout = Utils.findRequiredViewAsType(source, R.id.mobile_otp_layout, "field 'mobileOtpLayout'", TextInputLayout.class);
    target.mobileDataLayout = Utils.findRequiredViewAsType(source, R.id.mobile_data_layout, "field 'mobileDataLayout'", LinearLayout.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.verify_email = Utils.findRequiredViewAsType(source, R.id.verify_email, "field 'verify_email'", TextView.class);
    target.verify_mobile = Utils.findRequiredViewAsType(source, R.id.verify_mobile, "field 'verify_mobile'", TextView.class);
    target.verifiedMobile = Utils.findRequiredViewAsType(source, R.id.verified_mobile, "field 'verifiedMobile'", TextView.class);
    target.verifiedEmailId = Utils.findRequiredViewAsType(source, R.id.verified_email_id, "field 'verifiedEmailId'", TextView.class);
    target.countryEdt = Utils.findRequiredViewAsType(source, R.id.country_edt, "field 'countryEdt'", EditText.class);
    target.country_layout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'country_layout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    OtpVerifyActivity target = this.target;
    // This guard makes a repeat unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity lives on. Every field set
    // in the constructor is cleared here.
    target.inputEmail = null;
    target.inputMobile = null;
    target.inputEmailOtp = null;
    target.inputMobileOtp = null;
    target.submit = null;
    target.submitTxt = null;
    target.contactUs = null;
    target.send_mobile_otp = null;
    target.send_email_otp = null;
    target.emailOtpLayout = null;
    target.emailDataLayout = null;
    target.mobileOtpLayout = null;
    target.mobileDataLayout = null;
    target.mobileLayout = null;
    target.emailLayout = null;
    target.verify_email = null;
    target.verify_mobile = null;
    target.verifiedMobile = null;
    target.verifiedEmailId = null;
    target.countryEdt = null;
    target.country_layout = null;
  }
}
