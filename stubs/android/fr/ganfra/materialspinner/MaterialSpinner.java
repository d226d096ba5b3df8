/*
 * Stand-in for MaterialSpinner (fr.ganfra:material-spinner, not served by any registry). With a hint
 * (app:ms_hint or setHint), the adapter is wrapped so that row 0 is the hint: the listener gets
 * position-1 (the hint arrives as -1), getItemAtPosition takes that shifted position, and
 * setSelection(i + 1) chooses item i. setSelection is posted to the view's queue, as the library does.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.syleto.R;

/**
 * Imitates only the hint row: the library's underline, floating label and error text are not
 * drawn.
 */
public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        hint = array.getString(R.styleable.MaterialSpinner_ms_hint);
        array.recycle();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Wraps only if a hint is already set, so a later setHint adds no hint row; the library
        // always wraps the adapter and reads the hint when counting rows.
        super.setAdapter(hint == null ? adapter : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, hinted() ? position - 1 : position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public Object getItemAtPosition(int position) {
        return super.getItemAtPosition(hinted() ? position + 1 : position);
    }

    @Override
    public void setSelection(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                MaterialSpinner.super.setSelection(position);
            }
        });
    }

    private boolean hinted() {
        return getAdapter() instanceof HintAdapter;
    }

    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(hint);
            view.setTextColor(Color.GRAY);
            view.setPadding(16, 16, 16, 16);
            return view;
        }
    }
}
