/*
 * Looks up the image, title, card and title-layout views of an image-style row holder by id and
 * assigns each to the holder's field, then nulls the same four fields on unbind. The constructor
 * throws an exception naming the field if the row layout lacks any of these ids.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class DataDirectoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataDirectoryAdapter.ViewHolder target;

  public DataDirectoryAdapter$ViewHolder_ViewBinding(DataDirectoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.list_home_img, "field 'listHomeImg'", ImageView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataDirectoryAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.Title = null;
    target.item = null;
    target.titleLayout = null;
  }
}
