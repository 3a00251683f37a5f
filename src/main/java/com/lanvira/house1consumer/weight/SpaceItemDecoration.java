/*
 * Gives items pixel offsets by layout-position parity: even positions get left 30, odd positions
 * keep left 20 and get right 30, and both get 10 above and below. A position of -1 matches neither
 * branch, since -1 % 2 is -1 in Java, which leaves only left 20.
 */
package com.lanvira.house1consumer.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public SpaceItemDecoration(int spanCount) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left=20;
        //2  列偶数
        if ((parent.getChildLayoutPosition(view)%2 ) == 0) {
            outRect.left =30;
            outRect.top = 10;
            outRect.bottom = 10;
        }
        if ((parent.getChildLayoutPosition(view) % 2) == 1) {
            outRect.right = 30;
            outRect.top = 10;
            outRect.bottom = 10;
        }

    }
}
