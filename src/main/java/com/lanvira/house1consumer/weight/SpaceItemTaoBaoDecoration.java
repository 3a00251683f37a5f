/*
 * Sets two-column pixel offsets by position parity: even positions get left 20 and right 10, odd
 * positions get left 10 and right 20, and all get 10 above and below. Two neighbors therefore
 * leave 20 between them and 20 at each outer edge.
 */
package com.lanvira.house1consumer.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemTaoBaoDecoration extends RecyclerView.ItemDecoration {

    public SpaceItemTaoBaoDecoration(int spanCount) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left=20;
        //2  列偶数
        if ((parent.getChildLayoutPosition(view)%2 ) == 0) {
            outRect.left =20;
            outRect.top = 10;
            outRect.bottom = 10;
            outRect.right = 10;

        }
        if ((parent.getChildLayoutPosition(view) % 2) == 1) {
            outRect.right = 20;
            outRect.top = 10;
            outRect.bottom = 10;
            outRect.left = 10;

        }

    }
}
