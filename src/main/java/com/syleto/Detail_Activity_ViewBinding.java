/*
 * Binds the views of the Detail_Activity screen to that activity's fields by resource id, and
 * clears them later. Construction walks a fixed list of required lookups on one source view. Most
 * lookups check the view's class, but one stores a plain View. Every lookup must succeed before
 * the activity can use any of its fields, and unbind() can run only once per binding.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.synnapps.carouselview.CarouselView;

/**
 * Like the directory screen's binding, it writes straight into the activity's fields, so each
 * bound field there must not be private.
 */
public class Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Refers to the activity whose fields are filled; null after unbind() means the bindings are
   * gone.
   */
  private Detail_Activity target;

  /**
   * Uses the window's decor view as the search root, which needs the content view to be set
   * already.
   */
  public Detail_Activity_ViewBinding(Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id listed must exist under source with the named type, or an IllegalStateException
   * naming the field ends the constructor partway, leaving the fields set so far in place.
   */
  public Detail_Activity_ViewBinding(Detail_Activity target, View source) {
    this.target = target;

    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The bottom bar comes from a third-party navigation library, so its type must match the class
    // used in the layout exactly, or the typed lookup fails.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The join, maybe and decline buttons are bound one by one, so removing any of them from the
    // layout breaks binding for the whole screen.
    target.bt_join = Utils.findRequiredViewAsType(source, R.id.bt_join, "field 'bt_join'", Button.class);
    target.bt_maybe = Utils.findRequiredViewAsType(source, R.id.bt_maybe, "field 'bt_maybe'", Button.class);
    target.bt_decline = Utils.findRequiredViewAsType(source, R.id.bt_decline, "field 'bt_decline'", Button.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.full_layout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'full_layout'", CoordinatorLayout.class);
    target.relatedText = Utils.findRequiredViewAsType(source, R.id.related_text, "field 'relatedText'", TextView.class);
    target.relatedEventLayout = Utils.findRequiredViewAsType(source, R.id.related_event_layout, "field 'relatedEventLayout'", FrameLayout.class);
    target.venueTitle = Utils.findRequiredViewAsType(source, R.id.venue_title, "field 'venueTitle'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'descriptionTitle'", TextView.class);
    // The field inquery matches its id spelling exactly, while addInquiry below reads the
    // add_inquiry id.
    target.inquery = Utils.findRequiredViewAsType(source, R.id.inquery, "field 'inquery'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    target.addInquiry = Utils.findRequiredViewAsType(source, R.id.add_inquiry, "field 'addInquiry'", FloatingActionButton.class);
    // Two separate WebViews are bound, one for the description and one for additional info, each
    // with its own id.
    target.descriptionWebview = Utils.findRequiredViewAsType(source, R.id.description_webview, "field 'descriptionWebview'", WebView.class);
    target.additionalInfoWebview = Utils.findRequiredViewAsType(source, R.id.additional_info_webview, "field 'additionalInfoWebview'", WebView.class);
    target.additionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.additional_info_layout, "field 'additionalInfoLayout'", LinearLayout.class);
    target.addInfoTitle = Utils.findRequiredViewAsType(source, R.id.add_info_title, "field 'addInfoTitle'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    // Unlike the other lookups this one has no type check, so statusLayoutLine is stored as a
    // plain View, and any view class at that id is accepted.
    target.statusLayoutLine = Utils.findRequiredView(source, R.id.status_layout_line, "field 'statusLayoutLine'");
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    // like_layout keeps the underscored field name here, while the directory screen calls its
    // field likeLayout.
    target.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing it lets the null check reject a repeated
    // unbind() with "Bindings already cleared."
    Detail_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are reset to null in turn, so after this the activity holds no references
    // to its views and any later access sees null.
    target.carouselView = null;
    target.img_close = null;
    target.description = null;
    target.title = null;
    target.bottomBar = null;
    target.toolbar_title = null;
    target.venue = null;
    target.date = null;
    target.recycleview = null;
    target.bt_join = null;
    target.bt_maybe = null;
    target.bt_decline = null;
    target.nestadeView = null;
    target.full_layout = null;
    target.relatedText = null;
    target.relatedEventLayout = null;
    target.venueTitle = null;
    target.dateTitle = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.descriptionTitle = null;
    target.inquery = null;
    target.download = null;
    target.addInquiry = null;
    target.descriptionWebview = null;
    target.additionalInfoWebview = null;
    target.additionalInfoLayout = null;
    target.addInfoTitle = null;
    target.statusLayout = null;
    target.statusLayoutLine = null;
    target.like = null;
    target.like_layout = null;
  }
}
