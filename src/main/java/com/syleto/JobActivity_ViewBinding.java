/*
 * Connects JobActivity's fields to the views of its current layout and later clears them again.
 * The one-argument constructor uses the window's decor view as the search root and hands off to
 * the two-argument one, which fills seven fields by layout id and expected type; unbind then sets
 * the same seven fields back to null, and may run only once.
 */
package com.syleto;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.luseen.spacenavigation.SpaceNavigationView;

public class JobActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private JobActivity target;

  @UiThread
  public JobActivity_ViewBinding(JobActivity target) {
    // The search starts from the decor view, so the activity's content view must already be set,
    // or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobActivity_ViewBinding(JobActivity target, View source) {
    this.target = target;

    // Each lookup takes the R id, a quoted description used to name the field if the view is
    // missing or has another type, and the class the view is cast to.
    target.job_recycleview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'job_recycleview'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FloatingActionButton.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.studyMaterialLayout = Utils.findRequiredViewAsType(source, R.id.study_material_layout, "field 'studyMaterialLayout'", CardView.class);
    target.study_material__text = Utils.findRequiredViewAsType(source, R.id.study_material__text, "field 'study_material__text'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.job_recycleview = null;
    target.filter = null;
    target.bottomBar = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.studyMaterialLayout = null;
    target.study_material__text = null;
  }
}
