/*
 * Binds the views of one gallery detail row to a Gallley_DetailsAdapter.ViewHolder by id and
 * clears those fields on unbind. The constructor must run before unbind, and unbind succeeds only
 * once.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class Gallley_DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Gallley_DetailsAdapter.ViewHolder target;

  @UiThread
  public Gallley_DetailsAdapter$ViewHolder_ViewBinding(Gallley_DetailsAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can null the same fields. A null value means the binding
    // has already been cleared.
    this.target = target;

    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.list_home_img, "field 'listHomeImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Field and id names differ here: read_more_textview comes from text_view and cardView from
    // cardview_detail. Each lookup throws if the id is absent or the view has a different class.
    target.read_more_textview = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'read_more_textview'", ReadMoreTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_detail, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gallley_DetailsAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.name = null;
    target.read_more_textview = null;
    target.item = null;
    target.cardView = null;
  }
}
