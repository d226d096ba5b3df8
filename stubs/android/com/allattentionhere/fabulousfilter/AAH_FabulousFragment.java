/*
 * Stand-in for AAH_FabulousFragment (com.allattentionhere:fabulousfilter, not served by any registry):
 * a bottom sheet showing the main content view. The parent FAB hides while the sheet is up and shows
 * again when it stops; closeFilter dismisses the sheet (the app sets no callbacks).
 */
package com.allattentionhere.fabulousfilter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AAH_FabulousFragment extends BottomSheetDialogFragment {

    private FloatingActionButton parentFab;
    private View mainContentView;

    public void setParentFab(FloatingActionButton parentFab) {
        this.parentFab = parentFab;
    }

    public void setAnimationDuration(int duration) {
    }

    public void setPeekHeight(int peekHeight) {
    }

    public void setViewMain(View viewMain) {
    }

    public void setViewgroupStatic(View viewgroupStatic) {
    }

    public void setMainContentView(View mainContentView) {
        this.mainContentView = mainContentView;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        dialog.setContentView(mainContentView);
        parentFab.setVisibility(View.INVISIBLE);
    }

    public void closeFilter(Object result) {
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (parentFab != null) {
            parentFab.setVisibility(View.VISIBLE);
        }
    }
}
