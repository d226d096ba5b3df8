/*
 * Stand-in for SpaceNavigationView (com.luseen.spacenavigation, not served by any registry): a bottom
 * bar of items split around a centre button. changeCurrentItem(-1) marks no item; changeCurrentItem(i)
 * fires onItemClick, or onItemReselected when i is already current, once a listener is set.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {

    private static final int SELECTED = Color.rgb(0xF3, 0x9C, 0x12);
    private static final int NORMAL = Color.rgb(0x8A, 0x8F, 0x98);

    private final List<SpaceItem> items = new ArrayList<>();
    private final List<ImageView> itemViews = new ArrayList<>();
    private SpaceOnClickListener listener;
    private int currentItem = -1;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("currentItem", -1);
        }
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        build();
    }

    /**
     * Ignored here; in the library this switches the tint of the centre button's icon on or off.
     */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public void changeCurrentItem(int index) {
        if (index < -1 || index > items.size()) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + " is out of the bar's items");
        }
        if (listener != null && index >= 0) {
            if (index == currentItem) {
                listener.onItemReselected(index, items.get(index).getItemName());
            } else {
                listener.onItemClick(index, items.get(index).getItemName());
            }
        }
        currentItem = index;
        tint();
    }

    private void build() {
        removeAllViews();
        itemViews.clear();
        int half = (items.size() + 1) / 2;
        for (int i = 0; i < items.size(); i++) {
            if (i == half) {
                addView(centreButton());
            }
            final int index = i;
            ImageView view = new ImageView(getContext());
            view.setImageResource(items.get(i).getItemIcon());
            view.setPadding(12, 12, 12, 12);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCurrentItem(index);
                }
            });
            itemViews.add(view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        tint();
    }

    private View centreButton() {
        ImageView centre = new ImageView(getContext());
        // A fixed compass icon on a square background, where the library shows a round floating
        // action button with the icon the app sets.
        centre.setImageResource(android.R.drawable.ic_menu_compass);
        centre.setBackgroundColor(SELECTED);
        centre.setPadding(16, 16, 16, 16);
        centre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCentreButtonClick();
                }
            }
        });
        return centre;
    }

    private void tint() {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setColorFilter(i == currentItem ? SELECTED : NORMAL);
        }
    }
}
