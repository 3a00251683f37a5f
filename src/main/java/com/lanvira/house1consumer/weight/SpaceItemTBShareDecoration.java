/*
 * Sets grid offsets from the layout position: every item gets 5 dp on the left and 8 dp below,
 * converted with the stored context, and only positions whose remainder by spanCount is 2 also get
 * 5 dp on the right. Each call logs the position and the remainder.
 */
package com.lanvira.house1consumer.weight;

import app.util.LogUtils2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.util.AppUtils2;

public class SpaceItemTBShareDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spanCount;

    public SpaceItemTBShareDecoration(int spanCount, Context context) {
        this.spanCount =spanCount;
        this.context =context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.left = AppUtils2.dipToPxByDensity(5.0F, context);
        outRect.right = 0;
        outRect.bottom = AppUtils2.dipToPxByDensity(8.0F, context);
        LogUtils2.logInfo("parent.getChildLayoutPosition(view)====="+ parent.getChildLayoutPosition(view));
        LogUtils2.logInfo("parent.getChildLayoutPosition(view)%size====="+ parent.getChildLayoutPosition(view)%spanCount);
        // With spanCount 3 this picks the last column, at positions 2, 5 and 8; spanCount must not
        // be 0, since % by zero throws ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount ==2) {
            outRect.right = AppUtils2.dipToPxByDensity(5.0F, context);

        }


    }
}
