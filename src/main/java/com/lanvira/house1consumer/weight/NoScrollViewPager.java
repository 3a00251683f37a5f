/*
 * A ViewPager whose swipe paging can be switched off and whose one-argument setCurrentItem uses a
 * stored animation flag. While noScroll is true, which is the default, both touch methods return
 * false without reaching ViewPager, so swipes never change the page while programmatic paging
 * still works.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;
    /**
     * 是否禁止滚动, 取决于 noScroll
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否禁止滚动, 取决于 noScroll
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    // 设置不能滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    private boolean scrollAnim = true;
    public void setScrollAnim(boolean scrollAnim){
        this.scrollAnim = scrollAnim;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes through the two-argument overload with scrollAnim, so by default page changes
        // animate; setScrollAnim(false) makes them jump.
        super.setCurrentItem(item,scrollAnim);
    }




    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
