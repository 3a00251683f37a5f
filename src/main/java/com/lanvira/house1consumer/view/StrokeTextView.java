/*
 * Draws text with an outline by keeping a second, private TextView and painting it beneath this
 * one's text. That view mirrors this one's text, layout params, bounds and measure specs.
 * setStroke switches its paint to stroke-only with the given width and color. onMeasure copies the
 * text across, onLayout gives it the same bounds, and onDraw paints it first so the fill lands on
 * top.
 */
package com.lanvira.house1consumer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

// 带描边效果的TextView
public class StrokeTextView extends AppCompatTextView {

    private TextView outlineView = null;

    public StrokeTextView( Context context) {
        super(context);
        this.outlineView = new TextView(context);
    }

    public StrokeTextView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.outlineView = new TextView(context, attrs);
    }

    public StrokeTextView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.outlineView = new TextView(context, attrs, defStyleAttr);
    }

    // 设置描边颜色，描边宽度
    public void setStroke( String color,  int width) {
        TextPaint p = this.outlineView.getPaint();
        p.setStrokeWidth(width); // 描边宽度
        p.setStyle(Paint.Style.STROKE); // 对文字只描边
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading #.
        this.outlineView.setTextColor(Color.parseColor(color));
        this.outlineView.setGravity(getGravity());
    }

    @Override
    protected void onDraw( Canvas canvas) {
        // Drawn before super so the filled glyphs cover the inner half of the stroke.
        this.outlineView.draw(canvas);
        super.onDraw(canvas);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.outlineView.layout(left, top, right, bottom);

    }

    @Override
    protected void onMeasure( int widthMeasureSpec,  int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence lastHoldText = this.outlineView.getText();
        CharSequence currentText = this.getText();

        /* this control is much frequently used in listview, it will
         * make the listview hang if without below statement
         */
        if ((null == lastHoldText) || (!lastHoldText.equals(currentText))) {
            this.outlineView.setText(this.getText());
            this.postInvalidate();
        }

        // Measuring with the same specs as this view keeps the outline's line breaks matching the
        // visible text.
        this.outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams( ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.outlineView.setLayoutParams(params);
    }

}
