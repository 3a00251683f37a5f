/*
 * A RelativeLayout that, acting as an OnTouchListener, is dragged by calling layout() on itself
 * with offsets from the touch point. It records the press point on ACTION_DOWN, moves its own
 * bounds on each ACTION_MOVE and only logs raw coordinates on ACTION_UP. Dragging takes effect
 * once it is passed to some view's setOnTouchListener.
 */
package com.lanvira.house1consumer.weight;

import app.util.LogUtils2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class RandomLayout<T> extends RelativeLayout implements View.OnTouchListener {
    private View view;
    private int downX;
    private int downY;
    private ArrayList<T> mList = new ArrayList<T>();
    private OnRandomItemClickListener<T> onItemClickListener;
    private OnRandomItemLongClickListener<T> onItemLongClickListener;


    public OnRandomItemClickListener getOnRandomItemClickListener(){
        return this.onItemClickListener;
    }
    public OnRandomItemLongClickListener<T> getOnRandomItemLongClickListener(){
        return this.onItemLongClickListener;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int left,right,top,bottom;
        switch (eventAction){
            case MotionEvent.ACTION_DOWN:
                left = getLeft();
                right = getRight();
                top = getTop();
                bottom = getBottom();
                // The press point is kept for the whole gesture and not updated on moves. When
                // this listener is set on this layout itself, x and y are relative to its current
                // position, so each move shifts the bounds by the finger's offset from the grabbed
                // point.
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: pressed at (40, 50), a move event at (55, 45) shifts all four edges 15
                // px right and 5 px up.
                int moveX = x - downX;
                int moveY = y - downY;
                left = getLeft() + moveX;
                right = getRight() + moveX;
                top = getTop() + moveY;
                bottom = getBottom() + moveY;
                // Bounds set directly with layout() hold only until the parent lays its children
                // out again.
                layout(left,top,right,bottom);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils2.logInfo("downX===>" + event.getRawX() + "====downY====>" + event.getRawY());
                break;
        }
        // Returning true consumes every event, including those the switch does not handle.
        return true;
    }

    public RandomLayout(Context context){
        super(context);
    }

    public RandomLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public interface OnRandomItemClickListener<T>{

    }

    public interface OnRandomItemLongClickListener<T>{

    }

    public void setView(View view, int width, int height){
        this.view = view;
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener<T> listener){
        this.onItemClickListener = listener;
    }

    public void setOnRandomItemLongClickListener(OnRandomItemLongClickListener<T> listener){
        this.onItemLongClickListener = listener;
    }

    public void setItemClickable(boolean clickable){

    }

    public void setWidth(int width, int height){

    }

    public void setItemLongClickable(boolean longClickable){

    }



}
