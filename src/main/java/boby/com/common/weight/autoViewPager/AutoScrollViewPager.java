/*
 * Wraps an AutoViewPager in a RelativeLayout and, once a page count is known, places a
 * bottom-right counter showing the current page over the total. The adapter feeds it: setAdapter
 * hands off to the pager's attachAdapter, the adapter's bindPager reports the data size back
 * through setTotalPages, and each page selection arrives through setCurrentPage. Until
 * setTotalPages has run there is no number text, so setCurrentPage does nothing.
 */
package boby.com.common.weight.autoViewPager;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AutoScrollViewPager extends RelativeLayout {
    private AutoViewPager viewPager;
    /**
     * Created empty in init and replaced on every setTotalPages call; only the replacement is ever
     * added as a child.
     */
    private LinearLayout pageContainer;
    private TextView pageNumberText;

    private Context context;

    public AutoScrollViewPager(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        viewPager = new AutoViewPager(this.context);
        pageContainer = new LinearLayout(this.context);

        addView(viewPager);
    }

    public void setCurrentPage(int currentPage) {
        if (pageNumberText != null) {
            // The incoming page index is zero-based, so index 0 is shown as "1".
            pageNumberText.setText((currentPage +1) +"");
        }
    }

    public void setTotalPages(int totalPages) {
        if (pageContainer != null) {
            // Removing the previous counter first keeps repeated calls from stacking one counter
            // on top of another.
            this.removeView(pageContainer);
        }
        pageContainer = new LinearLayout(context);

        pageNumberText = new TextView(context);
        pageNumberText.setTextColor(Color.BLACK);
        pageNumberText.setTextSize(16);
        //默认从第一张开始
        pageNumberText.setText("1");

        TextView totalPagesText = new TextView(context);
        totalPagesText.setTextColor(Color.parseColor("#999999"));
        totalPagesText.setTextSize(12);
        totalPagesText.setText("/"+totalPages);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        // Only the right margin is converted from dp; the 12 and 20 values are raw pixels.
        params.setMargins(12,20, DensityUtil.dp2px(context, 16),20);
        pageContainer.setLayoutParams(params);
        pageContainer.addView(pageNumberText);
        pageContainer.addView(totalPagesText);
        addView(pageContainer);
    }

    public AutoViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(BaseViewPagerAdapter adapter) {
        if (viewPager != null) {
            // The adapter's bindPager does the wiring, which also calls setTotalPages here with
            // the data size.
            viewPager.attachAdapter(viewPager, adapter);
        }
    }
}
