/*
 * AppBarLayout behavior that stops the bar's own fling when a new nested scroll arrives, and ends
 * non-touch nested scrolling once the bar's offset is back at zero. When built from XML, it
 * creates an OverScroller and tries to place it into the inherited "scroller" field by reflection.
 * This lets onNestedPreScroll see and abort a fling the parent started.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    // 通过反射替换父类中的 mScroller，以便在嵌套滚动时能中止惯性滑动
    private void replaceScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);

        try {
            // The lookup starts above this class, which has a scroller field of its own, and walks
            // up the superclasses until one declares it. Any failure is swallowed, and scroller
            // then stays non-null but is not the one the parent flings with.
            Field field = null;
            for (Class<?> clazz = CustomBehavior.class.getSuperclass(); clazz != null && field == null; clazz = clazz.getSuperclass()) {
                try {
                    field = clazz.getDeclaredField("scroller");
                } catch (NoSuchFieldException e) {
                    field = null;
                }
            }
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception ignored) {
        }

    }


    /**
     * The no-argument constructor never calls replaceScroller, so scroller stays null and the
     * abort step in onNestedPreScroll is skipped.
     */
    public CustomBehavior() {
        super();
    }

    public CustomBehavior( Context context,  AttributeSet attrs) {
        super(context, attrs);
        replaceScroller(context);

    }


    @Override
    public void onNestedPreScroll( CoordinatorLayout coordinatorLayout,  AppBarLayout child,
                                   View target, int dx, int dy,  int[]
                                           consumed, int type) {
        // computeScrollOffset returns true while a fling is still running; aborting it keeps the
        // bar from moving against the new scroll.
        if (scroller != null && scroller.computeScrollOffset()) {
            scroller.abortAnimation();
        }
        // TYPE_NON_TOUCH is the fling phase of nested scrolling; with the offset at zero, that
        // nested scroll is stopped for the target before super handles the event.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed,
                type);
    }
    @Override
    public boolean onTouchEvent( CoordinatorLayout parent,  AppBarLayout child,
                                 MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }}
