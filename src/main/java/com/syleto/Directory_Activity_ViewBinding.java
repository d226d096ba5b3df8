/*
 * Connects the views of Directory_Activity: the constructor looks up each required view by id
 * under a root view and stores it in the matching activity field, and unbind sets all those fields
 * back to null. The instance keeps the activity as its target until unbind, so bindings can be
 * cleared only once.
 */
package com.syleto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

public class Directory_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Directory_Activity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before calling ButterKnife.bind.
   */
  public Directory_Activity_ViewBinding(Directory_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source. Each lookup requires the view to exist with the given type,
   * and the quoted text names the field in the error raised when it does not.
   */
  public Directory_Activity_ViewBinding(Directory_Activity target, View source) {
    this.target = target;

    // Each activity field is assigned by name, so a new @BindView field in the activity needs its
    // own line here and a matching line in unbind.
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
    target.nearByMeFilterText = Utils.findRequiredViewAsType(source, R.id.near_by_me_filter_text, "field 'nearByMeFilterText'", TextView.class);
    target.nerByMeClear = Utils.findRequiredViewAsType(source, R.id.ner_by_me_clear, "field 'nerByMeClear'", ImageView.class);
    target.nearByMeFilterLayout = Utils.findRequiredViewAsType(source, R.id.near_by_me_filter_layout, "field 'nearByMeFilterLayout'", LinearLayout.class);
    target.passingYearFilterText = Utils.findRequiredViewAsType(source, R.id.passing_year_filter_text, "field 'passingYearFilterText'", TextView.class);
    target.passingYearClear = Utils.findRequiredViewAsType(source, R.id.passing_year_clear, "field 'passingYearClear'", ImageView.class);
    target.passingYearFilterLayout = Utils.findRequiredViewAsType(source, R.id.passing_year_filter_layout, "field 'passingYearFilterLayout'", LinearLayout.class);
    target.deptFilterText = Utils.findRequiredViewAsType(source, R.id.dept_filter_text, "field 'deptFilterText'", TextView.class);
    target.deptClear = Utils.findRequiredViewAsType(source, R.id.dept_clear, "field 'deptClear'", ImageView.class);
    target.deptFilterLayout = Utils.findRequiredViewAsType(source, R.id.dept_filter_layout, "field 'deptFilterLayout'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.total_record = Utils.findRequiredViewAsType(source, R.id.total_record, "field 'total_record'", TextView.class);
  }

  /**
   * A second call throws instead of silently doing nothing; target is cleared before the fields,
   * so any repeated call fails at the check below.
   */
  @Override
  public void unbind() {
    Directory_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field in the activity is null, so activity code that touches a
    // view after unbind gets a null reference.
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
    target.nearByMeFilterText = null;
    target.nerByMeClear = null;
    target.nearByMeFilterLayout = null;
    target.passingYearFilterText = null;
    target.passingYearClear = null;
    target.passingYearFilterLayout = null;
    target.deptFilterText = null;
    target.deptClear = null;
    target.deptFilterLayout = null;
    target.bottomBar = null;
    target.total_record = null;
  }
}
