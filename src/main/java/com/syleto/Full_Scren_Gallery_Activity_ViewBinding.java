/*
 * Binding class that ButterKnife.bind instantiates for Full_Scren_Gallery_Activity. It assigns the
 * ViewPager and the dot container by id into the activity's fields, and on unbind clears them.
 */
package com.syleto;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Full_Scren_Gallery_Activity_ViewBinding implements Unbinder {
  private Full_Scren_Gallery_Activity target;

  public Full_Scren_Gallery_Activity_ViewBinding(Full_Scren_Gallery_Activity target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public Full_Scren_Gallery_Activity_ViewBinding(Full_Scren_Gallery_Activity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llPagerDots = Utils.findRequiredViewAsType(source, R.id.pager_dots, "field 'llPagerDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Full_Scren_Gallery_Activity target = this.target;
    // A second unbind fails, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.llPagerDots = null;
  }
}
