/*
 * Decides gesture by gesture whether the parent may intercept touches by comparing the current
 * point with the press point. The press claims the gesture, each move hands it back only when the
 * list cannot scroll further along the dominant axis, and release or cancel lifts the claim.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 如果RecyclerView嵌套在ViewPager2下，且ViewPager2的orientation为horizontal时，
 * RecyclerView需要滑动的话，需要设置后的Parent(ViewPager2)不要拦截
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private int downX;
    private int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Claims the gesture at the press so the parent cannot take it before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Distances are measured from the press point, not from the previous move.
                // Example: pressed at x 100 and moved to x 60 with little vertical travel gives
                // canScrollHorizontally(40), a check toward the end of the list; if the list
                // cannot scroll that way, the parent may intercept and page.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still goes through RecyclerView's own dispatch after the parent flag is set.
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
