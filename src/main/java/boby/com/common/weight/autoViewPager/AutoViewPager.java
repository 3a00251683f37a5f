/*
 * Extends ViewPager to advance one page every four seconds. A java.util.Timer runs ScrollTask on a
 * background thread, and the task posts scrollRunnable to a Handler so the page change happens on
 * the thread that created the view. Detaching stops the timer and remembers whether it was
 * running, and attaching again restarts it. Page number and count updates are passed up to an
 * AutoScrollViewPager parent when there is one.
 */
package boby.com.common.weight.autoViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动播放
 */

public class AutoViewPager extends ViewPager {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    private PagerHandler handler;
    private Timer timer;
    private int currentPosition;
    private boolean resumeOnAttach;

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the pager's actual position on each tick, so the next page follows from
            // wherever a manual swipe left it.
            currentPosition = getCurrentItem();
            // Needs an adapter to be set. Past the last page it wraps to 0; with
            // BaseViewPagerAdapter the count is Integer.MAX_VALUE, so the wrap is practically
            // never reached.
            if (currentPosition == getAdapter().getCount() - 1) {
                currentPosition = 0;
            } else {
                currentPosition++;
            }

            setCurrentItem(currentPosition);
        }
    };

    public AutoViewPager(Context context) {
        super(context);

        handler = new PagerHandler();
    }

    public AutoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        handler = new PagerHandler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.onTouchEvent(ev);
    }

    public void startAutoScroll() {
        //保证开始定时任务之前先停止之前的任务
        stopAutoScroll();

        if (timer == null) {
            timer = new Timer();
        }
        //第一个参数为任务，
        // 第二个参数为延时时长，
        // 第三个参数为循环间隔
        timer.schedule(new ScrollTask(), 4000, 4000);
    }

    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before stopAutoScroll, which sets timer to null.
        resumeOnAttach = timer != null;
        stopAutoScroll();
        // Drops a scroll the timer has already queued, so it cannot change the page after detach.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    private class ScrollTask extends TimerTask {
        @Override
        public void run() {
            //TimerTask运行在子线程中，使用Handler切换到主线程中更新UI
            handler.post(scrollRunnable);

        }
    }

    private final static class PagerHandler extends Handler {
        ///handler接收到消息后就会执行此方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public void attachAdapter(AutoViewPager viewPager, BaseViewPagerAdapter adapter) {
        // The adapter's bindPager does the wiring and never reads its second argument.
        adapter.bindPager(viewPager, adapter);
    }

    /**
     * 更新外部容器的页数文字
     * @param number
     */
    public void updateParentPageNumber(int number) {
        // Any other parent is ignored without a log, unlike in updateParentPageCount.
        if (getParent() instanceof AutoScrollViewPager) {
            ((AutoScrollViewPager) getParent()).setCurrentPage(number);
        }
    }

    /**
     * 更新外部容器的总页数文字
     * @param count
     */
    public void updateParentPageCount(int count) {
        if (getParent() instanceof AutoScrollViewPager) {
            ((AutoScrollViewPager) getParent()).setTotalPages(count);
        } else {
            Log.e("AutoViewPager", "parent view not be AutoScrollViewPager");
        }
    }
}
