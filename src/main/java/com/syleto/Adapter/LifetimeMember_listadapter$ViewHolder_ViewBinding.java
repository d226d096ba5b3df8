/*
 * Wires a LifetimeMember_listadapter.ViewHolder to the seventeen views of one inflated row and
 * later lets go of them. The constructor looks up each view by id inside source, checks its class
 * and assigns it to the holder field of the same name. unbind sets all of those fields back to
 * null. Both steps write straight into the holder's package-private fields, so this class has to
 * stay in the holder's package, and the constructor must run before the one allowed unbind.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LifetimeMember_listadapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LifetimeMember_listadapter.ViewHolder target;

  public LifetimeMember_listadapter$ViewHolder_ViewBinding(LifetimeMember_listadapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
    // the view found is not of the given class. The row layout therefore needs all seventeen ids
    // with these types.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.deptLayout = Utils.findRequiredViewAsType(source, R.id.dept_layout, "field 'deptLayout'", LinearLayout.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    target.yearLayout = Utils.findRequiredViewAsType(source, R.id.year_layout, "field 'yearLayout'", LinearLayout.class);
    target.srNo = Utils.findRequiredViewAsType(source, R.id.sr_no, "field 'srNo'", TextView.class);
    target.srNoLayout = Utils.findRequiredViewAsType(source, R.id.sr_no_layout, "field 'srNoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifetimeMember_listadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference leaves the holder with no link to the old row views, so reading one
    // afterwards through the holder gives null.
    target.userImage = null;
    target.name = null;
    target.content = null;
    target.type = null;
    target.city = null;
    target.year = null;
    target.msg = null;
    target.nameLayout = null;
    target.mobile = null;
    target.mobileLayout = null;
    target.email = null;
    target.emailLayout = null;
    target.deptLayout = null;
    target.cityLayout = null;
    target.yearLayout = null;
    target.srNo = null;
    target.srNoLayout = null;
  }
}
