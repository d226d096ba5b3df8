/*
 * Assigns the eight view fields of a discussion post row holder (image, title, author, expandable
 * text, item layout, card, like icon and like area) by looking each id up in the row view, and
 * nulls all of them on unbind. A missing id makes the constructor throw, with the field name in
 * the message.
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
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class Discussion_form_detailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Discussion_form_detailAdapter.ViewHolder target;

  public Discussion_form_detailAdapter$ViewHolder_ViewBinding(
      Discussion_form_detailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.listHomeImg = Utils.findRequiredViewAsType(source, R.id.list_home_img, "field 'listHomeImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    // The expandable text field is bound to the text_view id, and the card field below to
    // cardview_detail, so these layout ids differ from the field names.
    target.read_more_textview = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'read_more_textview'", ReadMoreTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_detail, "field 'cardView'", CardView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Discussion_form_detailAdapter.ViewHolder target = this.target;
    // Repeating unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHomeImg = null;
    target.name = null;
    target.author_name = null;
    target.read_more_textview = null;
    target.item = null;
    target.cardView = null;
    target.like = null;
    target.likeLayout = null;
  }
}
