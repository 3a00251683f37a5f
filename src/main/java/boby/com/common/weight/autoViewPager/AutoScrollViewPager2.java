/*
 * The same wrapper as AutoScrollViewPager but without a page counter: AutoViewPager only reports
 * page numbers to an AutoScrollViewPager parent, so inside this layout number updates are skipped
 * and reporting the page count logs an error.
 */
package boby.com.common.weight.autoViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AutoScrollViewPager2 extends RelativeLayout {
    private AutoViewPager viewPager;

    private Context context;

    public AutoScrollViewPager2(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        viewPager = new AutoViewPager(this.context);
        new LinearLayout(this.context);

        addView(viewPager);
    }

    public AutoViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(BaseViewPagerAdapter adapter) {
        if (viewPager != null) {
            viewPager.attachAdapter(viewPager, adapter);
        }
    }
}
