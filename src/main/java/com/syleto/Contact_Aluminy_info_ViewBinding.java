/*
 * Connects the contact activity to its layout. The constructor looks up each view by id under a
 * source view and assigns it to the matching activity field, and unbind sets those fields back to
 * null. ButterKnife.bind(activity) creates this binding through the single-argument constructor,
 * which searches the window's decor view, so the binding must run after setContentView. A binding
 * can be cleared once; a second unbind throws.
 */
package com.syleto;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.luseen.spacenavigation.SpaceNavigationView;

public class Contact_Aluminy_info_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private Contact_Aluminy_info target;

  public Contact_Aluminy_info_ViewBinding(Contact_Aluminy_info target) {
    // The decor view is the root of the whole window, so it contains every view inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Contact_Aluminy_info_ViewBinding(Contact_Aluminy_info target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, and the
    // quoted description names the field in that error. A layout change that drops or retypes a
    // view therefore fails at bind time instead of on first use.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.Card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'Card1'", CardView.class);
    target.Card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'Card2'", CardView.class);
    target.CardSubmit = Utils.findRequiredViewAsType(source, R.id.cardsubmit, "field 'CardSubmit'", CardView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.ContactForm = Utils.findRequiredViewAsType(source, R.id.Contact_form, "field 'ContactForm'", TextView.class);
    target.ContactDetails = Utils.findRequiredViewAsType(source, R.id.Contact_Details, "field 'ContactDetails'", TextView.class);
    target.reachUs = Utils.findRequiredViewAsType(source, R.id.reach_us, "field 'reachUs'", TextView.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", TextView.class);
    target.phoneno = Utils.findRequiredViewAsType(source, R.id.phoneno, "field 'phoneno'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutFirst = Utils.findRequiredViewAsType(source, R.id.input_layout_first, "field 'inputLayoutFirst'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputLayoutLast = Utils.findRequiredViewAsType(source, R.id.input_layout_last, "field 'inputLayoutLast'", TextInputLayout.class);
    target.inputDisc = Utils.findRequiredViewAsType(source, R.id.input_disc, "field 'inputDisc'", EditText.class);
    target.profileSumbit = Utils.findRequiredViewAsType(source, R.id.profile_sumbit, "field 'profileSumbit'", TextView.class);
    target.inputPhoneno = Utils.findRequiredViewAsType(source, R.id.input_phoneno, "field 'inputPhoneno'", EditText.class);
    target.discLayout = Utils.findRequiredViewAsType(source, R.id.disc_layout, "field 'discLayout'", TextInputLayout.class);
    target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", TextInputLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", Button.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields below can still be cleared after
    // this.target is set to null.
    Contact_Aluminy_info target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call finds null and hits the guard
    // above.
    this.target = null;

    // Nulling each view field drops the activity's references to the views. Handlers in the
    // activity that touch these fields after this would find null.
    target.bottomBar = null;
    target.Card1 = null;
    target.Card2 = null;
    target.CardSubmit = null;
    target.l1 = null;
    target.ContactForm = null;
    target.ContactDetails = null;
    target.reachUs = null;
    target.mail = null;
    target.phoneno = null;
    target.address = null;
    target.inputName = null;
    target.inputLayoutFirst = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputTitle = null;
    target.inputLayoutLast = null;
    target.inputDisc = null;
    target.profileSumbit = null;
    target.inputPhoneno = null;
    target.discLayout = null;
    target.mobile_layout = null;
    target.nestedScrollView = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.website = null;
    target.view = null;
    target.mapLayout = null;
  }
}
