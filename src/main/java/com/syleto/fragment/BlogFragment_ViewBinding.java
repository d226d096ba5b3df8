/*
 * Connects the four @BindView fields of BlogFragment to views found by id in the inflated layout,
 * and sets them back to null on unbind. The constructor throws if any id is missing or its view
 * has a different type. unbind may run only once per binding.
 */
package com.syleto.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class BlogFragment_ViewBinding implements Unbinder {
  private BlogFragment target;

  public BlogFragment_ViewBinding(BlogFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the id is absent or the view is
    // of another class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlogFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.layout = null;
    target.emptyText = null;
    target.emptyLayout = null;
  }
}
