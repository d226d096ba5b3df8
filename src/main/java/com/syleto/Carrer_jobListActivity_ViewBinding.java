/*
 * Connects the job list activity's seven view fields to views found under a root view and clears
 * them on unbind. The one-argument constructor searches the activity's whole window, while the
 * two-argument one takes any root. Every lookup is required, so binding stops at the first missing
 * or mistyped view. unbind nulls each field and may run only once per binding.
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

public class Carrer_jobListActivity_ViewBinding implements Unbinder {
    private Carrer_jobListActivity target;

    @UiThread
    public Carrer_jobListActivity_ViewBinding(Carrer_jobListActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Carrer_jobListActivity_ViewBinding(Carrer_jobListActivity target, View source) {
        this.target = target;

        // The quoted field names are used only to describe the field in the error raised when a
        // lookup fails.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FloatingActionButton.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.studyMaterialLayout = Utils.findRequiredViewAsType(source, R.id.study_material_layout, "field 'studyMaterialLayout'", CardView.class);
        target.jobAlertMsg = Utils.findRequiredViewAsType(source, R.id.job_alert_msg, "field 'jobAlertMsg'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Carrer_jobListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so this list must stay in step with
        // the lookups above.
        target.rv = null;
        target.bottomBar = null;
        target.filter = null;
        target.emptyText = null;
        target.emptyLayout = null;
        target.studyMaterialLayout = null;
        target.jobAlertMsg = null;
    }
}
