package com.syleto.Custome;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that writes the chosen date into a field as dd-MM-yyyy, starting from the date the
 * field already holds.
 */
public class CustomerDatePicker {

    /** A birth date: no day after today. */
    public int birthdate = 1;

    private final Context context;
    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public CustomerDatePicker(Context context) {
        this.context = context;
    }

    /**
     * Shows the picker for target. The third argument is not used (its only caller passes "").
     */
    public void setToDate(int mode, final EditText target, String extra) {
        Calendar shown = Calendar.getInstance();
        try {
            shown.setTime(format.parse(target.getText().toString()));
        } catch (ParseException e) {
            // An empty or unreadable field starts at today.
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                target.setText(format.format(picked.getTime()));
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (mode == birthdate) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }
}
