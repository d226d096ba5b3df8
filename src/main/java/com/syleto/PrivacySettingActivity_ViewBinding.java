/*
 * Connects the eight annotated view fields of PrivacySettingActivity to views in its layout, and
 * clears them again on unbind.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
    private PrivacySettingActivity target;

    /**
     * Binds against the activity's decor view, so the content view must already be set; onCreate
     * keeps that order.
     */
    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has another type. Fields assigned before a failing one stay set.
        target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", SwitchCompat.class);
        target.changeOldPassword = Utils.findRequiredViewAsType(source, R.id.change_old_password, "field 'changeOldPassword'", EditText.class);
        target.inputOldPsd = Utils.findRequiredViewAsType(source, R.id.input_old_psd, "field 'inputOldPsd'", TextInputLayout.class);
        target.changeNewPassword = Utils.findRequiredViewAsType(source, R.id.change_new_password, "field 'changeNewPassword'", EditText.class);
        target.changeLayoutNew = Utils.findRequiredViewAsType(source, R.id.change_layout_new, "field 'changeLayoutNew'", TextInputLayout.class);
        target.changeConPassword = Utils.findRequiredViewAsType(source, R.id.change_con_password, "field 'changeConPassword'", EditText.class);
        target.changeLayoutCon = Utils.findRequiredViewAsType(source, R.id.change_layout_con, "field 'changeLayoutCon'", TextInputLayout.class);
        target.psdSumbit = Utils.findRequiredViewAsType(source, R.id.psd_sumbit, "field 'psdSumbit'", CardView.class);
    }

    @Override
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this the activity's view fields are null, so no code that uses them may run after
        // unbind.
        target.notificationSwitch = null;
        target.changeOldPassword = null;
        target.inputOldPsd = null;
        target.changeNewPassword = null;
        target.changeLayoutNew = null;
        target.changeConPassword = null;
        target.changeLayoutCon = null;
        target.psdSumbit = null;
    }
}
