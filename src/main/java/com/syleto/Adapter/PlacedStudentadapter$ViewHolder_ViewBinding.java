/*
 * Connects the five row views of PlacedStudentadapter.ViewHolder to the holder's fields and later
 * releases them. ButterKnife.bind in the holder's constructor reaches this class by name, and its
 * constructor looks up each view by id in the row.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlacedStudentadapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacedStudentadapter.ViewHolder target;

  @UiThread
  public PlacedStudentadapter$ViewHolder_ViewBinding(PlacedStudentadapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not of the
    // given class, and the quoted text names the field in that message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacedStudentadapter.ViewHolder target = this.target;
    // Reading target before clearing it makes a second unbind throw, so each binding is released
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.name = null;
    target.company = null;
    target.msg = null;
    target.designation = null;
  }
}
