/*
 * Fills the seven view fields of a directory list row holder (photo, name, content, type, city,
 * year and message icon) by looking each id up in the row view, and nulls all seven on unbind.
 * Each lookup throws with the field's name in the message if the layout lacks that id, so a
 * missing id fails at construction instead of leaving a null field to surface later.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataDirectory_listadapter$ViewHolder_ViewBinding implements Unbinder {
  private DataDirectory_listadapter.ViewHolder target;

  public DataDirectory_listadapter$ViewHolder_ViewBinding(
      DataDirectory_listadapter.ViewHolder target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataDirectory_listadapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.name = null;
    target.content = null;
    target.type = null;
    target.city = null;
    target.year = null;
    target.msg = null;
  }
}
