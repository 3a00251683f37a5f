package com.lanvira.house1consumer.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距ItemDecoration
 *
 */
public class MarginDecorationNew extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean isReversed;

    public MarginDecorationNew(int spanCount, int spacing, boolean isReversed) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isReversed = isReversed;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
            .State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Each column's left plus right is the same, so all columns get equal width.
        int column = position % spanCount; // item column

        if (isReversed) {
            // spanCount 3 and spacing 30 give (left, right) of (30,10), (20,20) and (10,30): full
            // spacing on the outer edges, and 40 in total per column.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column *
            // ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) *
            // ((1f / spanCount) * spacing)
            if (position  < spanCount) { // item top rows
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // spanCount 3 and spacing 30 give (0,20), (10,10) and (20,0): no outer edges, and 20
            // in total per column.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) *
            // spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing -
            // (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) { // rows below the first
                outRect.top = spacing;
            }
        }
    }
}
