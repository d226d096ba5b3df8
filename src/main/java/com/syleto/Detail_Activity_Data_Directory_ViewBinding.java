/*
 * Looks up the views of a Detail_Activity_Data_Directory screen by resource id and stores each one
 * in a field of that activity, then clears those fields again on unbind. The activity's own layout
 * must already be set before a binding is created, because every lookup is required and stops the
 * constructor if a view is missing. One binding object owns one target until unbind is called, and
 * it can be cleared only once.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synnapps.carouselview.CarouselView;

/**
 * Fills the activity's view fields when constructed and empties them in unbind(), so the activity
 * may use the fields only between those two calls.
 */
public class Detail_Activity_Data_Directory_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and is set to null by unbind() to mark the binding as already
   * cleared.
   */
  private Detail_Activity_Data_Directory target;

  /**
   * Searches the window's decor view, so this should run after the activity has set its content
   * view, or the lookups find nothing.
   */
  public Detail_Activity_Data_Directory_ViewBinding(Detail_Activity_Data_Directory target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids below can be passed as source; the activity's fields are
   * written directly on target.
   */
  public Detail_Activity_Data_Directory_ViewBinding(Detail_Activity_Data_Directory target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that names the field if the id is
    // absent under source or the view is not of the given class, so one missing view aborts the
    // whole binding.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field tvtitle is filled from the id title, so renaming either side must keep this
    // pairing.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.relatedText = Utils.findRequiredViewAsType(source, R.id.related_text, "field 'relatedText'", TextView.class);
    // relatedBlogLayout reads the related_event_layout id, the same id the event screen's binding
    // uses for its related block.
    target.relatedBlogLayout = Utils.findRequiredViewAsType(source, R.id.related_event_layout, "field 'relatedBlogLayout'", FrameLayout.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // The comment list comes from the review_rv id, not from an id matching the field name.
    target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.review_rv, "field 'recyclerView_comment'", RecyclerView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", CoordinatorLayout.class);
    target.msgEdt = Utils.findRequiredViewAsType(source, R.id.msg_edt, "field 'msgEdt'", EditText.class);
    target.post_layout = Utils.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", CoordinatorLayout.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.totalLike = Utils.findRequiredViewAsType(source, R.id.total_like, "field 'totalLike'", TextView.class);
    target.totalComment = Utils.findRequiredViewAsType(source, R.id.total_comment, "field 'totalComment'", TextView.class);
    target.descWebview = Utils.findRequiredViewAsType(source, R.id.desc_webview, "field 'descWebview'", WebView.class);
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
    target.descWebviewLayout = Utils.findRequiredViewAsType(source, R.id.desc_webview_layout, "field 'descWebviewLayout'", LinearLayout.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() throw, instead
    // of silently doing nothing.
    Detail_Activity_Data_Directory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to the views; code that
    // touches these fields after unbind() gets null.
    target.carouselView = null;
    target.img_close = null;
    target.toolbar_title = null;
    target.tvtitle = null;
    target.description = null;
    target.recycleview = null;
    target.relatedText = null;
    target.relatedBlogLayout = null;
    target.nestadeView = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.recyclerView_comment = null;
    target.productLayout = null;
    target.msgEdt = null;
    target.post_layout = null;
    target.post = null;
    target.like = null;
    target.likeLayout = null;
    target.totalLike = null;
    target.totalComment = null;
    target.descWebview = null;
    target.descriptionTitle = null;
    target.descWebviewLayout = null;
    target.authorName = null;
  }
}
