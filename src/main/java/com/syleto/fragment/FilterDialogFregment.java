/*
 * Builds a filter sheet from the filter layout on top of the fabulousfilter base class. The submit
 * button and the button row both close it with the result "closed". Views and timing are handed to
 * the base class before super.setupDialog, which then builds the dialog.
 */
package com.syleto.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
import com.syleto.R;

public class FilterDialogFregment extends AAH_FabulousFragment {
    @Override
    public void setupDialog(Dialog dialog, int style) {


        //get the View from the XML
        View contentView = View.inflate(getContext(), R.layout.filter_dialog_fregment, null);

        //init the views
        RelativeLayout rl_content;
        LinearLayout ll_buttons;
        rl_content = contentView.findViewById(R.id.rl_content);
        ll_buttons = contentView.findViewById(R.id.ll_buttons);

        EditText edittext= contentView.findViewById(R.id.edittext);


        Button submit = contentView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                closeFilter("closed");

            }
        });

        // A tap anywhere on the button row, not only on submit, closes the sheet with the same
        // result.
        ll_buttons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFilter("closed");
            }
        });

        // Duration and peek height are set before super.setupDialog is called below.
        setAnimationDuration(600);
        setPeekHeight(300);
        setViewgroupStatic(ll_buttons);
        setViewMain(rl_content);
        setMainContentView(contentView);

        // The style parameter this method received is not used; filterDialogStyle is passed in its
        // place.
        super.setupDialog(dialog, R.style.filterDialogStyle);

    }
}
