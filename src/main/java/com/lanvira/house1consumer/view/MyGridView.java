/*
 * Makes a GridView measure to the full height its rows need, so it can sit inside a scrolling
 * parent instead of scrolling on its own.
 */
package com.lanvira.house1consumer.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

/**
 * 或得GridView的高度
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure( int widthMeasureSpec,  int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                // 该参数是动态测量的真实高度
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);  // 重新设置新的高度

    }
}
