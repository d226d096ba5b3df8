/*
 * Connects the discussion detail activity's view fields to the views of a layout and later clears
 * them. One constructor looks up each id in a root view and assigns the result to the matching
 * field, and unbind drops the activity reference and sets the same fifteen fields back to null.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Discussion_Form_Detail_Activity_ViewBinding implements Unbinder {
  private Discussion_Form_Detail_Activity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public Discussion_Form_Detail_Activity_ViewBinding(Discussion_Form_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type, so the layout must contain all fifteen views.
   */
  public Discussion_Form_Detail_Activity_ViewBinding(Discussion_Form_Detail_Activity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'titlename'", TextView.class);
    target.review_comment = Utils.findRequiredViewAsType(source, R.id.review_comment, "field 'review_comment'", RecyclerView.class);
    target.msgEdt = Utils.findRequiredViewAsType(source, R.id.msg_edt, "field 'msgEdt'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", ImageView.class);
    target.totalComment = Utils.findRequiredViewAsType(source, R.id.total_comment, "field 'totalComment'", TextView.class);
    target.totalLike = Utils.findRequiredViewAsType(source, R.id.total_like, "field 'totalLike'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.descWebview = Utils.findRequiredViewAsType(source, R.id.desc_webview, "field 'descWebview'", WebView.class);
    target.descWebviewLayout = Utils.findRequiredViewAsType(source, R.id.desc_webview_layout, "field 'descWebviewLayout'", LinearLayout.class);
    target.like_img = Utils.findRequiredViewAsType(source, R.id.like, "field 'like_img'", ImageView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
  }

  /**
   * Clears the target before the fields, so a second call throws instead of running again;
   * afterwards every one of these fields on the activity is null.
   */
  @Override
  public void unbind() {
    Discussion_Form_Detail_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.img = null;
    target.img_close = null;
    target.titlename = null;
    target.review_comment = null;
    target.msgEdt = null;
    target.post = null;
    target.totalComment = null;
    target.totalLike = null;
    target.authorName = null;
    target.descWebview = null;
    target.descWebviewLayout = null;
    target.like_img = null;
    target.likeLayout = null;
  }
}
