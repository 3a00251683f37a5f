package com.lanvira.house1consumer.weight.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card row whose cards shrink toward minScale as they move away from the middle. It
 * reports the card that stops in the middle as the selected page.
 */
public class OverFlyingLayoutManager extends LinearLayoutManager {
    private final float minScale;

    private final int itemWidth;

    private final int itemHeight;

    /**
     * Milliseconds a smooth scroll takes per inch.
     */
    private int scrollInterval = 25;

    private OnPageChangeListener onPageChangeListener;

    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * @param itemWidth  width of each card in px; 0 keeps the card's own width
     * @param itemHeight height of each card in px; 0 keeps the card's own height
     */
    public OverFlyingLayoutManager(float minScale, int itemWidth, int itemHeight) {
        // LinearLayoutManager does not use the context.
        super(null, HORIZONTAL, false);
        this.minScale = minScale;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setScrollInterval(int scrollInterval) {
        this.scrollInterval = scrollInterval;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (itemWidth > 0) {
            params.width = itemWidth;
        }
        if (itemHeight > 0) {
            params.height = itemHeight;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /**
     * A card in the middle has full size; one a card's width or more away has minScale.
     */
    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, child.getWidth());
            float distance = Math.min(1f, Math.abs(childCenter - center) / width);
            float scale = 1f - (1f - minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = getCenterPosition();
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                selectedPosition = position;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    /**
     * Adapter position of the card nearest the middle, or NO_POSITION when there are none.
     */
    int getCenterPosition() {
        View nearest = null;
        float center = getWidth() / 2f;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest == null ? RecyclerView.NO_POSITION : getPosition(nearest);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (float) scrollInterval / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
