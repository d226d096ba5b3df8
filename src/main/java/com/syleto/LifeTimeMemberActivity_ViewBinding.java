/*
 * Fills the activity's annotated view fields by finding each id under a root view and casting it
 * to the field's type, then clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root and delegates to the two-argument one, which does every lookup.
 * unbind works once: it drops its reference to the activity first, so a second call throws.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class LifeTimeMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which marks the bindings as cleared.
   */
  private LifeTimeMemberActivity target;

  @UiThread
  public LifeTimeMemberActivity_ViewBinding(LifeTimeMemberActivity target) {
    // Looks views up under the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeTimeMemberActivity_ViewBinding(LifeTimeMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout change surfaces when binding happens.
    target.spinnerDirectory = Utils.findRequiredViewAsType(source, R.id.spinner_directory, "field 'spinnerDirectory'", Spinner.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recycleviewDirectory = Utils.findRequiredViewAsType(source, R.id.recycleview_directory, "field 'recycleviewDirectory'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.nearByme = Utils.findRequiredViewAsType(source, R.id.near_byme, "field 'nearByme'", LinearLayout.class);
    target.passingYear = Utils.findRequiredViewAsType(source, R.id.passing_year, "field 'passingYear'", LinearLayout.class);
    target.bydept = Utils.findRequiredViewAsType(source, R.id.bydept, "field 'bydept'", LinearLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.searchFilterText = Utils.findRequiredViewAsType(source, R.id.search_filter_text, "field 'searchFilterText'", TextView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageView.class);
    target.searchFilterLayout = Utils.findRequiredViewAsType(source, R.id.search_filter_layout, "field 'searchFilterLayout'", LinearLayout.class);
    target.passingYearFilterText = Utils.findRequiredViewAsType(source, R.id.passing_year_filter_text, "field 'passingYearFilterText'", TextView.class);
    target.passingYearClear = Utils.findRequiredViewAsType(source, R.id.passing_year_clear, "field 'passingYearClear'", ImageView.class);
    target.passingYearFilterLayout = Utils.findRequiredViewAsType(source, R.id.passing_year_filter_layout, "field 'passingYearFilterLayout'", LinearLayout.class);
    target.deptFilterText = Utils.findRequiredViewAsType(source, R.id.dept_filter_text, "field 'deptFilterText'", TextView.class);
    target.deptClear = Utils.findRequiredViewAsType(source, R.id.dept_clear, "field 'deptClear'", ImageView.class);
    target.deptFilterLayout = Utils.findRequiredViewAsType(source, R.id.dept_filter_layout, "field 'deptFilterLayout'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeTimeMemberActivity target = this.target;
    // A second unbind call finds target null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, so the activity no longer holds these views. total_count is
    // not among them, as it is found in onCreate instead.
    target.spinnerDirectory = null;
    target.search = null;
    target.recycleviewDirectory = null;
    target.back = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.nearByme = null;
    target.passingYear = null;
    target.bydept = null;
    target.searchImg = null;
    target.searchFilterText = null;
    target.searchClear = null;
    target.searchFilterLayout = null;
    target.passingYearFilterText = null;
    target.passingYearClear = null;
    target.passingYearFilterLayout = null;
    target.deptFilterText = null;
    target.deptClear = null;
    target.deptFilterLayout = null;
    target.bottomBar = null;
  }
}
