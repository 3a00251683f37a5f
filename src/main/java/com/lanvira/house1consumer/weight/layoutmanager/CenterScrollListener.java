/*
 * Snaps a horizontal RecyclerView when scrolling stops: it finds the attached child whose middle
 * lies nearest the list's middle and smooth-scrolls by that difference.
 */
package com.lanvira.house1consumer.weight.layoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a horizontal list stops scrolling, moves the item nearest the middle into the middle.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        int center = recyclerView.getWidth() / 2;
        // MAX_VALUE marks that no child was seen; with none, nothing scrolls.
        int offset = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2;
            if (Math.abs(childCenter - center) < Math.abs(offset)) {
                offset = childCenter - center;
            }
        }
        // E.g. width 1080 gives center 540; a child from 600 to 1000 has center 800, so the offset
        // is 260. The snap itself ends idle with offset 0, so it does not repeat.
        if (offset != Integer.MAX_VALUE && offset != 0) {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }
}
