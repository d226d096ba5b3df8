/*
 * Looks up the year_text view in a PlacedYearAdapter row, assigns it to the holder, and clears it
 * again in unbind. Construction throws if the row has no TextView with that id, and a second
 * unbind throws.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class PlacedYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacedYearAdapter.ViewHolder target;

  @UiThread
  public PlacedYearAdapter$ViewHolder_ViewBinding(PlacedYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacedYearAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year_text = null;
  }
}
