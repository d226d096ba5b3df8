/*
 * Binds the dashboard activity's view fields to views found by id under a root view, and clears
 * them again. The one-argument constructor uses the activity's window decor view as the root and
 * delegates to the two-argument one. That constructor stores the target, then fills each field
 * through ButterKnife's required lookup, which throws if the id is missing or the view has the
 * wrong type. unbind nulls the stored target before nulling every field, so a second call throws
 * instead of running twice.
 */
package com.syleto;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.synnapps.carouselview.CarouselView;

/**
 * Holds the link between one DashboardActivity and its views for as long as the bindings are live.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // Each lookup searches the whole tree under source on its own, so the order of these
    // assignments has no effect on which view a field receives. The quoted field name only appears
    // in the exception message when a lookup fails.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.dashboardRecycleview = Utils.findRequiredViewAsType(source, R.id.dashboard_recycleview, "field 'dashboardRecycleview'", RecyclerView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventText = Utils.findRequiredViewAsType(source, R.id.event_text, "field 'eventText'", TextView.class);
    target.socialText = Utils.findRequiredViewAsType(source, R.id.social_title, "field 'socialText'", TextView.class);
    target.viewAllEvent = Utils.findRequiredViewAsType(source, R.id.view_all_event, "field 'viewAllEvent'", TextView.class);
    target.listEventRecycleview = Utils.findRequiredViewAsType(source, R.id.list_event_recycleview, "field 'listEventRecycleview'", RecyclerView.class);
    target.popularEventLayout = Utils.findRequiredViewAsType(source, R.id.popular_event_layout, "field 'popularEventLayout'", FrameLayout.class);
    target.nestadeView = Utils.findRequiredViewAsType(source, R.id.nestade_view, "field 'nestadeView'", NestedScrollView.class);
    target.startupText = Utils.findRequiredViewAsType(source, R.id.startup_text, "field 'startupText'", TextView.class);
    target.viewAllStartup = Utils.findRequiredViewAsType(source, R.id.view_all_startup, "field 'viewAllStartup'", TextView.class);
    target.listStartupRecycleview = Utils.findRequiredViewAsType(source, R.id.list_startup_recycleview, "field 'listStartupRecycleview'", RecyclerView.class);
    target.startupLayout = Utils.findRequiredViewAsType(source, R.id.startup_layout, "field 'startupLayout'", FrameLayout.class);
    target.testText = Utils.findRequiredViewAsType(source, R.id.test_text, "field 'testText'", TextView.class);
    target.viewAllTestModule = Utils.findRequiredViewAsType(source, R.id.view_all_test_module, "field 'viewAllTestModule'", TextView.class);
    target.listTestmoduleRecycleview = Utils.findRequiredViewAsType(source, R.id.list_testmodule_recycleview, "field 'listTestmoduleRecycleview'", RecyclerView.class);
    target.testLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'testLayout'", FrameLayout.class);
    // The drawer layout is looked up like any other child, so this works whether or not it is the
    // layout's root view.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Field names are assigned exactly as the activity declares them, including their
    // capitalisation; renaming a field there means changing it here and in unbind.
    target.NewsText = Utils.findRequiredViewAsType(source, R.id.News_text, "field 'NewsText'", TextView.class);
    target.viewAllNewsModule = Utils.findRequiredViewAsType(source, R.id.view_all_news_module, "field 'viewAllNewsModule'", TextView.class);
    target.NewsLayout = Utils.findRequiredViewAsType(source, R.id.News_layout, "field 'NewsLayout'", FrameLayout.class);
    target.listNewslinesRecycleview = Utils.findRequiredViewAsType(source, R.id.list_newslines_recycleview, "field 'listNewslinesRecycleview'", RecyclerView.class);
    target.whatsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whatsapp'", LinearLayout.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", LinearLayout.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", LinearLayout.class);
    target.tweter = Utils.findRequiredViewAsType(source, R.id.tweter, "field 'tweter'", LinearLayout.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", LinearLayout.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", LinearLayout.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", LinearLayout.class);
    target.privious = Utils.findRequiredViewAsType(source, R.id.privious, "field 'privious'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.verifyMsg = Utils.findRequiredViewAsType(source, R.id.verify_msg, "field 'verifyMsg'", TextView.class);
    // The only Button lookup; the cast fails at bind time if the layout defines verify_now as a
    // different widget type.
    target.verifyNow = Utils.findRequiredViewAsType(source, R.id.verify_now, "field 'verifyNow'", Button.class);
    target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.verify_layout, "field 'verifyLayout'", LinearLayout.class);
  }

  /**
   * Releases every bound view so the activity no longer references them once its views are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second call finds the target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later line threw, this binder would already count as unbound.
    this.target = null;

    // Each field the constructor set is nulled here; a field added to the constructor but left out
    // of this list keeps its view after unbinding.
    target.carouselView = null;
    target.dashboardRecycleview = null;
    target.versionName = null;
    target.bottomBar = null;
    target.navView = null;
    target.toolbar = null;
    target.eventText = null;
    target.socialText = null;
    target.viewAllEvent = null;
    target.listEventRecycleview = null;
    target.popularEventLayout = null;
    target.nestadeView = null;
    target.startupText = null;
    target.viewAllStartup = null;
    target.listStartupRecycleview = null;
    target.startupLayout = null;
    target.testText = null;
    target.viewAllTestModule = null;
    target.listTestmoduleRecycleview = null;
    target.testLayout = null;
    target.drawerLayout = null;
    target.NewsText = null;
    target.viewAllNewsModule = null;
    target.NewsLayout = null;
    target.listNewslinesRecycleview = null;
    target.whatsapp = null;
    target.linkedin = null;
    target.facebook = null;
    target.tweter = null;
    target.website = null;
    target.instagram = null;
    target.youtube = null;
    target.privious = null;
    target.next = null;
    target.verifyMsg = null;
    target.verifyNow = null;
    target.verifyLayout = null;
  }
}
