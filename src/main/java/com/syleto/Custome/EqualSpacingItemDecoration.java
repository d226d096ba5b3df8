/*
 * Computes offsets for every RecyclerView item from one spacing value. The current layout manager
 * picks the scheme: a grid split when there is more than one span, or a row for a horizontal
 * LinearLayoutManager. Any other case, a null manager included, is laid out as a vertical column.
 */
package com.syleto.Custome;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The same spacing around every item of a list or grid. The layout is read from the RecyclerView at
 * each pass, since most screens add the decoration before their layout manager.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EqualSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position, such as one being removed, gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        if (spanCount > 1) {
            int column = position % spanCount;
            // The left and right shares of neighbouring columns add up to one spacing. With
            // spacing 10 and 3 spans, columns 0 to 2 get left|right of 10|3, 7|6 and 4|10, so both
            // inner gaps are 3+7 and 6+4 = 10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = spacing;
            // Only the last item closes the row's right edge, so each gap between items stays one
            // spacing wide.
            outRect.right = position == state.getItemCount() - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            // Only the first item gets a top offset, and every item's bottom fills the gap below
            // it.
            outRect.top = position == 0 ? spacing : 0;
            outRect.bottom = spacing;
        }
    }
}
