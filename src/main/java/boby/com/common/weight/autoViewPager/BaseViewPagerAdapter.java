/*
 * Drives an endless carousel: the adapter reports Integer.MAX_VALUE pages whenever its list is
 * non-null and maps each page position to an item with position modulo the list size. Each page is
 * inflated from the layout resource and handed to the subclass's bindItem. bindPager links the
 * adapter to an AutoViewPager: it sets itself as adapter and page listener, jumps to a page near
 * the middle, starts auto-scroll and reports the item count to the parent counter. Selections,
 * scrolls and clicks are then reported with positions reduced to the list range.
 */
package boby.com.common.weight.autoViewPager;

import app.util.LogUtils2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private List<T> items = new ArrayList<>();
    private AutoViewPager pager;
    /**
     * Set by notifyDataSetChanged and counted down by getItemPosition; while it is positive every
     * page is reported as POSITION_NONE, so the ViewPager discards and re-inflates its existing
     * pages.
     */
    private int pendingResetCount = 0;
    private int currentItem;

    private Context context;
    private int layoutResId;


    public BaseViewPagerAdapter(Context context, @LayoutRes int layoutResId, List<T> data) {
        this.context = context;
        items = data;
        this.layoutResId = layoutResId;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    // 有数据时返回极大值，实现无限循环
    @Override
    public int getCount() {
        // A null list gives 0, but an empty list still gives Integer.MAX_VALUE, which is why item
        // access below checks getDataSize first.
        return items == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (pendingResetCount > 0) {
            pendingResetCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View view = LayoutInflater.from(context)
                .inflate(layoutResId, container, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && getDataSize() > 0) {
                    // Positions reduce to list indexes: with 3 items, position 1073741824 gives
                    // index 1.
                    itemClickListener.onItemClick(position% getDataSize(), items.get(position% getDataSize()));
                }
            }
        });
        // Holds the last position instantiated, which can be an offscreen neighbour of the page
        // shown.
        currentItem = position;

        // With an empty list the inflated view is added without being bound.
        if (getDataSize() > 0) {

            // bindItem receives the raw pager position; only the data item is looked up by the
            // reduced index.
            bindItem(view, position, items.get(position% getDataSize()));
        }
        container.addView(view);
        return view;
    }


    public abstract void bindItem(View view, int position, T data);


    @Override
    public void notifyDataSetChanged() {
        // With data this is Integer.MAX_VALUE, so from here on getItemPosition keeps returning
        // POSITION_NONE, one decrement per call.
        pendingResetCount = getCount();
        LogUtils2.logDebug("mChildCount" + pendingResetCount);
        super.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (itemClickListener != null && getDataSize() > 0) {
            itemClickListener.onPositionScrolled(position% getDataSize());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // pager is assigned in bindPager before this listener is registered, so it is set by the
        // time this runs.
        if(getDataSize() > 0 )
            pager.updateParentPageNumber(position% getDataSize());
        else{
            pager.updateParentPageNumber(position);
        }
    }

    public void bindPager(AutoViewPager pager, BaseViewPagerAdapter adapter) {
        this.pager = pager;
        // Attached before setCurrentItem below, since ViewPager ignores setCurrentItem when it has
        // no adapter.
        this.pager.setAdapter(this);
        this.pager.addOnPageChangeListener(this);
        // 开始轮播
        if (items != null) {
            if (this.items.size() != 0) {
                // Starts near the middle of the range, rounded down to a multiple of the size so
                // the first item shows: 1073741823 is Integer.MAX_VALUE / 2, and with 5 items
                // 1073741823 % 5 is 3, giving page 1073741820 and index 0.
                currentItem = 1073741823 - 1073741823 % (getDataSize());
                this.pager.setCurrentItem(currentItem);
            }
        }
        // Runs even when the list is null or empty.
        this.pager.startAutoScroll();
        //record countPager dataSize
        this.pager.updateParentPageCount(getDataSize());
    }

    public void advance() {
        // Rebuilds every existing page before moving.
        notifyDataSetChanged();
        if (items != null && items.size()>1) {
            // Moves forward one full cycle, so the same item stays in view: with 3 items page
            // 1073741823 becomes 1073741826, both index 0. With fewer than two items auto-scroll
            // stops instead.
            currentItem = pager.getCurrentItem() + getDataSize();
            pager.setCurrentItem(currentItem);
            pager.startAutoScroll();
        }else {
            pager.stopAutoScroll();
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onPositionScrolled receives a reduced index on every scroll callback, which fires many times
     * during one swipe.
     */
    public interface ItemClickListener<T> {
        void onPositionScrolled(int position);
        void onItemClick(int position, T dData);
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }
}
