/*
 * Shows first-run guide overlays on the current activity's views, using GuideView popups and a
 * TutoShowcase swipe hint. Each method first reads the dashboard_tutorial entry from MyPreferences
 * and does nothing unless it is an empty string, so all of them share one on/off switch. The
 * passed Context is cast to AppCompatActivity, so callers must pass an activity of that type or
 * get ClassCastException. Where two guides are chained, the second is started from the first one's
 * dismiss listener through a posted Runnable, so they appear one after the other and never
 * together.
 */
package com.syleto.Custome;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.syleto.R;
import com.syleto.netutils.MyPreferences;
import com.github.florent37.tutoshowcase.TutoShowcase;

import java.lang.reflect.Field;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class TutorialCustom {

    /**
     * Points first at the toolbar's navigation button. Once that guide is dismissed, it points at
     * the view with id notification, if that view exists.
     */
    public static void showDashboardIntro(final Context context) {
        MyPreferences sharedP = new MyPreferences(context);
        String check = sharedP.getTutoralPreferences(MyPreferences.dashboard_tutorial);
        if (check.equals("")) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            final Toolbar toolbar = activity.findViewById(R.id.toolbar);
            View navDrawableBtn = null;
            try {
                // Toolbar does not expose its navigation button view, so its private field
                // mNavButtonView is read by reflection. If the field is missing or can't be read,
                // the exception is printed, navDrawableBtn stays null and no guide is shown.
                Field field = Toolbar.class.getDeclaredField("mNavButtonView");
                field.setAccessible(true);
                navDrawableBtn = (View) field.get(toolbar);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // A null here skips both guides, because the notification guide is only reached from
            // this guide's dismissal.
            if (navDrawableBtn != null) {

                new GuideView.Builder(context)
                        .setTargetView(navDrawableBtn)
                        .setTitle("Naviagtion Drawble")
                        .setContentText("Tap here or swipe from left edge of the screen to open navigation drawer...")
                        .setDismissType(DismissType.anywhere)
                        .setGuideListener(new GuideListener() {
                            @Override
                            public void onDismiss(View view) {
                                // new Handler() binds to the calling thread's looper. The posted
                                // lookup runs only after onDismiss returns, and the notification
                                // view is searched for at that point, not earlier.
                                Handler handler= new Handler();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // findViewById returns null when the activity has no such
                                        // view at that moment; the chain then ends quietly.
                                        View notificationItem = activity.findViewById(R.id.notification);
                                        if (notificationItem != null) {
                                            new GuideView.Builder(context)
                                                    .setTargetView(notificationItem)
                                                    .setTitle("Notification")
                                                    .setContentText("View Push Notification Click here....")
                                                    .setDismissType(DismissType.anywhere)
                                                    .build()
                                                    .show();
                                        }


                                    }
                                });
                            }
                        })
                        .build()
                        .show();

            }
        }

    }

    /**
     * Covers the pager with the tuto_showcase_tuto_sample layout and an animated swipe-right hint.
     * It is skipped when the activity has no view_pager.
     */
    public static void Swipeimages(final Context context) {
        MyPreferences sharedP = new MyPreferences(context);
        String check = sharedP.getTutoralPreferences(MyPreferences.dashboard_tutorial);
        if (check.equals("")) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            final ViewPager pager = activity.findViewById(R.id.view_pager);

            if (pager != null) {

                TutoShowcase.from(activity)
                        .setContentView(R.layout.tuto_showcase_tuto_sample)
                        .on(pager)
                        .displaySwipableRight()
                        .animated(true)
                        .show();


            }

        }
    }

    /**
     * Shows a single guide on the share image view, with no chain and no Handler. The view must
     * therefore already exist when this is called, or nothing is shown.
     */
    public static void Sharebutton(final Context context) {
        MyPreferences sharedP = new MyPreferences(context);
        String check = sharedP.getTutoralPreferences(MyPreferences.dashboard_tutorial);
        if (check.equals("")) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            final ImageView share = activity.findViewById(R.id.share);
            if (share != null) {

                new GuideView.Builder(context)
                        .setTargetView(share)
                        .setTitle("Share Image")
                        .setContentText("Click here to share image...")
                        .setDismissType(DismissType.anywhere)
                        .build()
                        .show();

            }

        }
    }

    /**
     * Unlike the other methods, this one is not static and needs a TutorialCustom instance. It
     * chains a download guide into a share guide, and each view is looked up by id inside a posted
     * Runnable.
     */
    public void MenuItems_fileDownlaod(final Context context) {
        MyPreferences sharedP = new MyPreferences(context);
        String check = sharedP.getTutoralPreferences(MyPreferences.dashboard_tutorial);
        if (check.equals("")) {

            final AppCompatActivity activity = (AppCompatActivity) context;
            // Posting moves the download lookup to a later pass of the calling thread's message
            // loop. A view attached after this call, within the same pass, can then still be
            // found.
            Handler handler= new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View downloadItem = activity.findViewById(R.id.download);
                    if (downloadItem != null) {
                        new GuideView.Builder(context)
                                .setTargetView(downloadItem)
                                .setTitle("Download")
                                .setContentText("Click here to Download file....")
                                .setDismissType(DismissType.anywhere)
                                .setGuideListener(new GuideListener() {
                                    @Override
                                    public void onDismiss(View view) {
                                       // A second post delays the share guide until after the
                                       // download guide's onDismiss returns. A missing share view
                                       // ends the chain without error.
                                       Handler handler=new Handler();
                                      handler.post(new Runnable() {
                                          @Override
                                          public void run() {

                                              View shareItem = activity.findViewById(R.id.share);
                                              if (shareItem != null) {
                                                  new GuideView.Builder(context)
                                                          .setTargetView(shareItem)
                                                          .setTitle("Share")
                                                          .setContentText("Click here to share file....")
                                                          .setDismissType(DismissType.anywhere)
                                                          .build()
                                                          .show();
                                              }
                                          }
                                      });

                                    }
                                })
                                .build()
                                .show();
                    }
                }
            });


        }
    }




    /**
     * Shows one guide on the logout view, which is looked up in a posted Runnable in the same way
     * as the download guide.
     */
    public static void ProfileButton(final Context context) {
        MyPreferences sharedP = new MyPreferences(context);
        String check = sharedP.getTutoralPreferences(MyPreferences.dashboard_tutorial);
        if (check.equals("")) {

            final AppCompatActivity activity = (AppCompatActivity) context;
            Handler handler= new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View logoutItem = activity.findViewById(R.id.logout);
                    if (logoutItem != null) {
                        new GuideView.Builder(context)
                                .setTargetView(logoutItem)
                                .setTitle("Log Out")
                                .setContentText("Click here to Log Out....")
                                .setDismissType(DismissType.anywhere)
                                .build()
                                .show();
                    }
                }
            });


        }
    }
}
