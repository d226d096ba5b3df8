/*
 * Connects the fragment's annotated fields to views in an inflated layout and later clears them.
 * The constructor looks up each view id in the given root view and assigns it to the matching
 * field on the fragment. unbind reverses this and can run only once per binding.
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

public class Profile_SocialDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private Profile_SocialDetailFragment target;

  public Profile_SocialDetailFragment_ViewBinding(Profile_SocialDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // class; the quoted field name is used in that failure message.
    target.inputLinkedin = Utils.findRequiredViewAsType(source, R.id.input_linkedin, "field 'inputLinkedin'", EditText.class);
    target.inputLayoutInkedin = Utils.findRequiredViewAsType(source, R.id.input_layout_inkedin, "field 'inputLayoutInkedin'", TextInputLayout.class);
    target.inputFacebook = Utils.findRequiredViewAsType(source, R.id.input_facebook, "field 'inputFacebook'", EditText.class);
    target.inputLayoutFacebook = Utils.findRequiredViewAsType(source, R.id.input_layout_facebook, "field 'inputLayoutFacebook'", TextInputLayout.class);
    target.inputInstagram = Utils.findRequiredViewAsType(source, R.id.input_instagram, "field 'inputInstagram'", EditText.class);
    target.inputLayoutInstagram = Utils.findRequiredViewAsType(source, R.id.input_layout_instagram, "field 'inputLayoutInstagram'", TextInputLayout.class);
    target.inputYoutube = Utils.findRequiredViewAsType(source, R.id.input_youtube, "field 'inputYoutube'", EditText.class);
    target.inputLayoutYoutube = Utils.findRequiredViewAsType(source, R.id.input_layout_youtube, "field 'inputLayoutYoutube'", TextInputLayout.class);
    target.signupSumbit = Utils.findRequiredViewAsType(source, R.id.signup_sumbit, "field 'signupSumbit'", TextView.class);
    target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", CardView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.inputTwitter = Utils.findRequiredViewAsType(source, R.id.input_twitter, "field 'inputTwitter'", EditText.class);
    target.inputLayoutTwitter = Utils.findRequiredViewAsType(source, R.id.input_layout_twitter, "field 'inputLayoutTwitter'", TextInputLayout.class);
    target.inputWebsite = Utils.findRequiredViewAsType(source, R.id.input_website, "field 'inputWebsite'", EditText.class);
    target.inputLayoutWebsite = Utils.findRequiredViewAsType(source, R.id.input_layout_website, "field 'inputLayoutWebsite'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    Profile_SocialDetailFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling each field stops the fragment from holding on to views of a layout that has been
    // released.
    target.inputLinkedin = null;
    target.inputLayoutInkedin = null;
    target.inputFacebook = null;
    target.inputLayoutFacebook = null;
    target.inputInstagram = null;
    target.inputLayoutInstagram = null;
    target.inputYoutube = null;
    target.inputLayoutYoutube = null;
    target.signupSumbit = null;
    target.updateProfile = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.layout = null;
    target.inputTwitter = null;
    target.inputLayoutTwitter = null;
    target.inputWebsite = null;
    target.inputLayoutWebsite = null;
  }
}
