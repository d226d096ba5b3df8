/*
 * Spinner adapter that shows each GeneralModel's name in one of the platform's single-TextView
 * spinner layouts. It uses simple_spinner_item for the closed spinner and
 * simple_spinner_dropdown_item for the open list. Both paths share row.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syleto.Model.GeneralModel;

import java.util.ArrayList;

/**
 * Spinner rows showing each item's name.
 */
public class GeneralAdapter extends BaseAdapter {

    Context context;
    ArrayList<GeneralModel> data;

    public GeneralAdapter(Context context, ArrayList<GeneralModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    /**
     * Reuses convertView when the spinner offers one and inflates the requested layout only
     * otherwise. The cast to TextView holds because both platform layouts used here have a
     * TextView as their root.
     */
    private View row(int layout, int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        // Rows show getName, not the title field the other adapters use.
        view.setText(data.get(position).getName());
        return view;
    }
}
