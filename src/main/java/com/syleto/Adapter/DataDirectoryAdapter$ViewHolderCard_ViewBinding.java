/*
 * Wires the single title text view of a card-style row holder from its inflated row view, and
 * clears that reference on unbind so the holder stops pointing at the view.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class DataDirectoryAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  private DataDirectoryAdapter.ViewHolderCard target;

  public DataDirectoryAdapter$ViewHolderCard_ViewBinding(DataDirectoryAdapter.ViewHolderCard target,
      View source) {
    this.target = target;

    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDirectoryAdapter.ViewHolderCard target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title = null;
  }
}
