/*
 * Sets up the app's bottom bar on a SpaceNavigationView, with four side items plus a centre
 * button, and marks the hosting activity's item as current. The constructor does all the work.
 * Taps are routed by checking the Context's runtime class, so the bar starts a screen only when
 * the host is not already that screen. The profile item is the exception and always starts
 * ProfileActivity.
 */
package com.syleto.Custome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syleto.CareerResourcesActivity;
import com.syleto.DashboardActivity;
import com.syleto.EventActivity;
import com.syleto.InformationActivity;
import com.syleto.ProfileActivity;
import com.syleto.R;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

public class CustomBottombar {


    public CustomBottombar(final Context context, SpaceNavigationView spaceNavigationView, Bundle savedInstanceState) {

        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        // The order of these four calls fixes indexes 0 to 3, which the instanceof chain and the
        // click handlers below map to EventActivity, CareerResourcesActivity, InformationActivity
        // and ProfileActivity.
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_event_black_36dp));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_business_center_black_36dp));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_call_black_36dp));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_account_circle_black_36dp));
        spaceNavigationView.setCentreButtonIconColorFilterEnabled(false);


        if (context instanceof EventActivity) {

            spaceNavigationView.changeCurrentItem(0);

        } else if (context instanceof CareerResourcesActivity) {

            spaceNavigationView.changeCurrentItem(1);

        } else if (context instanceof InformationActivity) {

            spaceNavigationView.changeCurrentItem(2);

        } else if (context instanceof ProfileActivity) {
            spaceNavigationView.changeCurrentItem(3);
        } else {
            // Any other host, such as DashboardActivity, passes -1 instead of one of the four
            // indexes.
            spaceNavigationView.changeCurrentItem(-1);
        }


        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {


            @Override
            public void onCentreButtonClick() {
                if (!(context instanceof DashboardActivity)) {
                    Intent i = new Intent(context, DashboardActivity.class);
                    // CLEAR_TASK works only together with NEW_TASK; together they finish every
                    // activity in the task and make the dashboard its new root.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {


                if (itemIndex == 0) {
                    if (!(context instanceof EventActivity)) {
                        Intent i = new Intent(context, EventActivity.class);
                        context.startActivity(i);
                    }
                } else if (itemIndex == 1) {
                    if (!(context instanceof CareerResourcesActivity)) {
                        Intent i = new Intent(context, CareerResourcesActivity.class);
                        context.startActivity(i);
                    }
                }

                // This is a separate if rather than an else-if, but itemIndex holds one value, so
                // only one branch runs either way.
                if (itemIndex == 2) {
                    if (!(context instanceof InformationActivity)) {
                        Intent i = new Intent(context, InformationActivity.class);
                        context.startActivity(i);
                    }
                }

                if (itemIndex == 3) {
                    // There is no instanceof guard here, so tapping profile from ProfileActivity
                    // starts ProfileActivity again; each time it passes an empty user_id and
                    // type_display "0".
                    Intent i = new Intent(context, ProfileActivity.class);
                    i.putExtra("user_id", "");
                    i.putExtra("type_display", "0");
                    context.startActivity(i);
                }

            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                // Reselecting an item repeats the onItemClick routing, so tapping the current item
                // again does nothing, except for profile.
                if (itemIndex == 0) {
                    if (!(context instanceof EventActivity)) {

                        Intent i = new Intent(context, EventActivity.class);
                        context.startActivity(i);
                    }
                } else if (itemIndex == 1) {
                    if (!(context instanceof CareerResourcesActivity)) {

                        Intent i = new Intent(context, CareerResourcesActivity.class);
                        context.startActivity(i);
                    }
                }

                if (itemIndex == 2) {
                    if (!(context instanceof InformationActivity)) {
                        Intent i = new Intent(context, InformationActivity.class);
                        context.startActivity(i);
                    }
                }

                if (itemIndex == 3) {
                    Intent i = new Intent(context, ProfileActivity.class);
                    i.putExtra("user_id", "");
                    i.putExtra("type_display", "0");
                    context.startActivity(i);
                }
            }

        });


    }
}
