/*
 * Binding class that ButterKnife.bind instantiates for ForgetPasswordActivity. It finds the two
 * TextInputLayout views by id, stores them in the activity's package-visible fields, and clears
 * those fields again on unbind.
 */
package com.syleto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.retypePasswordLayout = Utils.findRequiredViewAsType(source, R.id.retype_password_layout, "field 'retypePasswordLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordLayout = null;
    target.retypePasswordLayout = null;
  }
}
