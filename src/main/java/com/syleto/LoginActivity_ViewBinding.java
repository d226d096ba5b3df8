/*
 * Binds LoginActivity's annotated view fields by id and later clears them. The one-argument
 * constructor looks views up in the activity's decor view, so it is valid only after
 * setContentView. Each lookup throws if the id is absent or the view is of another type, and
 * unbind may be called only once.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The label string is used only in the exception message when this view cannot be found or
    // cast.
    target.loginFinish = Utils.findRequiredViewAsType(source, R.id.login_finish, "field 'loginFinish'", ImageView.class);
    target.loginForgot = Utils.findRequiredViewAsType(source, R.id.login_forgot, "field 'loginForgot'", TextView.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    target.loginSignUp = Utils.findRequiredViewAsType(source, R.id.login_sign_up, "field 'loginSignUp'", LinearLayout.class);
    target.signupLinear = Utils.findRequiredViewAsType(source, R.id.signup_linear, "field 'signupLinear'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means no later call can reach the activity again.
    this.target = null;

    // Nulling each field drops the activity's references to its views; the listeners set in
    // onCreate stay on the views themselves.
    target.loginFinish = null;
    target.loginForgot = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.passwordLayout = null;
    target.signupSumbit = null;
    target.loginSignUp = null;
    target.signupLinear = null;
  }
}
