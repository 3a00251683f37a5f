/*
 * Draws a horizontal progress bar entirely in onDraw: a rounded reached segment, a grey unreached
 * segment, a two-circle thumb at the current position and the percentage text centred above the
 * thumb. Sizes are fixed in dp at construction and the paints are set up once, while onDraw
 * recomputes the geometry from the measured size on every pass. setProgress stores the value and
 * invalidates, so each update redraws. The value is expected to be 0..100, since it becomes a
 * fraction of the bar width without clamping.
 */
package com.lanvira.house1consumer.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanvira.house1consumer.R;

public class NumberProgressBar extends View {

    private   int progress;
    private Context context;
    //未到达之前的颜色
    private int unreachedColor = 0XFFE5E5E5;
    //到达之后的颜色
    private Paint reachedPaint =new Paint();
    //未到达的影快
    private Paint unreachedPaint = new Paint();
    // thumb外部的圆
    private Paint thumbPaint = new Paint();
    private Paint thumbInnerPaint = new Paint();
    private Paint textPaint = new Paint();
    //两个圆的半径
    private int thumbInnerRadius;
    private int thumbRadius;
    //控制两边的padding
    private int padding;
    //bar高度的一半
    private float halfBarHeight;
    private int barWidth;
    private RectF thumbRect;
    private float textHeight;
    //底部
    private int baseline;
    private int textWidth;
    private RectF thumbOuterRect;

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout.
     * halfBarHeight uses integer division: at density 1.5 the 10 dp bar is 15 px and its half is
     * 7, not 7.5.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        thumbInnerRadius = dp2px(context, 4f);
        thumbRadius = dp2px(context, 8f);
        halfBarHeight = dp2px(context, 10) / 2;
        padding = dp2px(context, 6);
        initPaints();
    }


    private void initPaints() {
        unreachedPaint.setColor(unreachedColor);
        //1dp的宽度
        unreachedPaint.setStrokeWidth(dp2px(context, 1));
        unreachedPaint.setDither(true);
        unreachedPaint.setAntiAlias(true);
        unreachedPaint.setStyle(Paint.Style.FILL);
        reachedPaint.setColor(0XFF2070E0);
        reachedPaint.setStrokeWidth(dp2px(context, 1));
        reachedPaint.setAntiAlias(true);
        reachedPaint.setDither(true);
        reachedPaint.setStyle(Paint.Style.FILL);
        thumbInnerPaint.setColor(0XFFFFFFFF);
        thumbInnerPaint.setAntiAlias(true);
        thumbInnerPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0XFF1054BA);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        int textSize = sp2px(context, 11f);
        textPaint.setColor(context.getResources().getColor(R.color.colorAccent));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * Converts sp to pixels with the display's metrics and truncates instead of rounding as dp2px
     * does.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float percent = progress / 100.0f;
        int mHeight = getMeasuredHeight();
        int mWidth = getMeasuredWidth();
        // The bar runs from 2×padding to width − 2×padding. At density 2 padding is 12 px, so a
        // 1000 px view gives barWidth 952, and progress 50 puts the thumb at 24 + 476 = 500.
        barWidth = mWidth - padding * 4;
        // Baseline is the bar's vertical centre, placed one thumb radius above the bottom so the
        // thumb circle fits inside the view.
        baseline = mHeight - thumbRadius;
        //手指当前所到达的位置，既进度达到的位置
        float fingerXPosition = padding * 2 + (percent * barWidth);
        //要显示的文字
        String text = progress + "%";
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textBounds.width();
        // 获取文字的高度，后面画图需要用
        textHeight = textBounds.height();
        //  先画百分比，然后再居中
        canvas.drawText(text, fingerXPosition - textWidth / 2, baseline - thumbInnerRadius / 2 - thumbRadius / 2 - padding * 2 + textHeight / 2, textPaint);
        //画进度的背景、像下画一个圆角矩形
        RectF fillBackGround = new RectF(padding * 2,
                baseline - halfBarHeight,
                fingerXPosition,//手指所到达坐标
                baseline + halfBarHeight);
        float radius = halfBarHeight;
        canvas.drawRoundRect(fillBackGround, radius, radius, reachedPaint);
        //画出未到达部分的背景
        RectF backGround = new RectF(fingerXPosition,
                baseline - halfBarHeight,
                barWidth + padding * 2,
                baseline + halfBarHeight);
        float radius2 = halfBarHeight;
        // 圆角弧度的半径
        canvas.drawRoundRect(backGround, radius2, radius2, unreachedPaint);
        //画出thumb，他的中心拿是手指到达的位置
        thumbRect = new RectF(fingerXPosition - thumbRadius,
                baseline - thumbRadius,
                fingerXPosition + thumbRadius,
                baseline + thumbRadius);
        thumbOuterRect = new RectF(fingerXPosition - thumbInnerRadius,
                baseline - thumbInnerRadius,
                fingerXPosition + thumbInnerRadius,
                baseline + thumbInnerRadius);
        // The larger blue circle (thumbRect, thumbRadius) is drawn first and the smaller white one
        // (thumbOuterRect, thumbInnerRadius) after it. Reversing the order would hide the white
        // centre.
        canvas.drawArc(thumbRect, 0, 360, true, thumbPaint);
        canvas.drawArc(thumbOuterRect, 0, 360, true, thumbInnerPaint);
    }

    /**
     * Defers to View's default, so the view's size comes from its layout params, not from its
     * content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Any int is stored; invalidate schedules onDraw to reposition the thumb and text.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Adds 0.5 before truncating, so 10 dp at density 1.33 gives 13.8 → 13 and at 1.35 gives 14.0
     * → 14.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
