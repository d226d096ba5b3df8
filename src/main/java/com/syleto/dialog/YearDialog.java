package com.syleto.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Picks a passing year, newest first, with the current value checked. Argument "type": "1" lists
 * this year and the next few (students still studying), "2" the years up to this one (alumni),
 * anything else both. The year goes, with the "dialog_type" argument, to the target fragment if it
 * listens (the profile editor's personal tab), else to the host activity.
 */
public class YearDialog extends DialogFragment {

    public interface dialogyearintercommunicator {
        void selectedYear(String year, String type);
    }

    static final int FIRST_YEAR = 1960;
    static final int YEARS_AHEAD = 6;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String type = args.getString("type", "");
        final String dialogType = args.getString("dialog_type", "");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int last = "2".equals(type) ? thisYear : thisYear + YEARS_AHEAD;
        int first = "1".equals(type) ? thisYear : FIRST_YEAR;

        ArrayList<String> list = new ArrayList<>();
        for (int year = last; year >= first; year--) {
            list.add(String.valueOf(year));
        }
        final String[] years = list.toArray(new String[0]);
        int checked = list.indexOf(args.getString("year", ""));

        return new AlertDialog.Builder(getActivity())
                .setTitle("Select year")
                .setSingleChoiceItems(years, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogyearintercommunicator listener = getTargetFragment() instanceof dialogyearintercommunicator
                                ? (dialogyearintercommunicator) getTargetFragment() : (dialogyearintercommunicator) getActivity();
                        listener.selectedYear(years[which], dialogType);
                        dismiss();
                    }
                })
                .create();
    }
}
