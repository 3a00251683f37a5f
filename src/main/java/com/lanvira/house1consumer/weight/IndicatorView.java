/*
 * Draws a track-style page indicator: a rounded rectangle in normalColor fills the view, and one
 * segment in selectedColor marks the current index. The segment width is the view width split into
 * maxSize equal parts. Nothing is highlighted until both setMaxSize and setCurIndex have been
 * given values other than -1. Radius and colors come from XML attributes, or from the field
 * defaults when the view is built in code.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanvira.house1consumer.Styleable;

public  class IndicatorView extends View {

    private Paint paint;
    private String tag = IndicatorView.class.getSimpleName();
    private int maxSize = -1;//指示器的个数
    private int curIndex = -1;//当前指示器的索引
    private int radius = 0;

    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;

    public IndicatorView( Context context) {
        super(context);
        initAttrs(null);
    }

    public IndicatorView( Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public IndicatorView( Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }
    //恩 与其写好几个构造方法 其实一个最完整的构造方法也可以解决
    private void initAttrs( AttributeSet attrs) {
        //初始化画笔
        paint = new Paint();
        if (attrs == null) {
            return;
        }
        // Indices are positions in Styleable.IndicatorView: 0 supplies normalColor, 1 the corner
        // radius in pixels, and 2 selectedColor.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.IndicatorView);
        //自定义属性去获取到我们的数据工作
        radius=a.getDimensionPixelOffset(1,0);

        //默认是灰色的方块
        normalColor = a.getColor(0, Color
                .GRAY);
        //默认使用蓝色方块进行填充
        selectedColor = a.getColor(2, Color
                .BLUE);
        a.recycle();
    }

    @Override
    protected void onDraw( Canvas canvas) {
        //当前View的宽度 , 当前View的高度
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int hight = canvas.getHeight();
        Log.e(tag, "-----width------" + width);
        Log.e(tag, "-----hight------" + hight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(normalColor);
        paint.setAntiAlias(true);//抗锯齿


        //画圆角矩形
        RectF orect = new RectF(0, 0, width, hight);
        canvas.drawRoundRect(orect, radius, radius, paint);


        if (maxSize == -1) {
            return;
        }
        if (curIndex == -1) {
            return;
        }
        //有效指示器的宽度
        int dotWidth = width / maxSize;

        paint.setColor(selectedColor);
        // With 33-pixel segments, index 1 covers x 33 to 66.
        int left = curIndex * dotWidth;
        Log.e(tag, " index " + curIndex + " left " + left);
        RectF rect = new RectF(left, 0, left + dotWidth, hight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public void setCurIndex(int curIndex) {

        this.curIndex = curIndex;
        postInvalidate();
    }

    public void setMaxSize(int maxSize) {
        // Unlike setCurIndex, this does not redraw; the new size shows on the next invalidate.
        this.maxSize = maxSize;
    }


}
