/*
 * Adds a right-hand gap between neighbouring items of a horizontal RecyclerView, converting the dp
 * value to pixels on each call.
 */
package com.lanvira.house1consumer.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.util.AppUtils2;

/**
 * Gap of space dp to the right of every item of a horizontal list but the last.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    private final Context context;

    public HorizontalItemDecoration(int space, Context context) {
        this.space = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view being removed; with 5 items, positions 0 to 3 get the gap and
        // position 4, the last, gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.right = AppUtils2.dipToPxByDensity(space, context);
        } else {
            outRect.right = 0;
        }
    }
}
