/*
 * Finds InquiryActivity's four text fields, their four TextInputLayouts and the submit card by
 * resource id and stores them in its fields. unbind sets them back to null. All nine views are
 * required, and unbind may run only once.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class InquiryActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields. It is null after unbind.
     */
    private InquiryActivity target;

    public InquiryActivity_ViewBinding(InquiryActivity inquiryActivity) {
        // Searches under the decor view, so the activity's layout must already be set.
        this(inquiryActivity, inquiryActivity.getWindow().getDecorView());
    }

    public InquiryActivity_ViewBinding(InquiryActivity target, View source) {
        this.target = target;
        // If an id is not found under source, or its view has another type, the lookup throws with
        // the field named in the message. A layout missing any one of the nine views stops the
        // binding.
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        target.inputLayoutFirst = Utils.findRequiredViewAsType(source, R.id.input_layout_first, "field 'inputLayoutFirst'", TextInputLayout.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'inputLayoutMobile'", TextInputLayout.class);
        target.inputDesc = Utils.findRequiredViewAsType(source, R.id.input_desc, "field 'inputDesc'", EditText.class);
        target.sumbit = Utils.findRequiredViewAsType(source, R.id.sumbit, "field 'sumbit'", CardView.class);
        target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
        target.inputLayoutDesc = Utils.findRequiredViewAsType(source, R.id.input_layout_desc, "field 'inputLayoutDesc'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        InquiryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails the check above instead of running again.
        this.target = null;
        target.inputName = null;
        target.inputLayoutFirst = null;
        target.inputEmail = null;
        target.inputLayoutEmail = null;
        target.inputLayoutMobile = null;
        target.inputDesc = null;
        target.sumbit = null;
        target.inputMobile = null;
        target.inputLayoutDesc = null;
    }
}
