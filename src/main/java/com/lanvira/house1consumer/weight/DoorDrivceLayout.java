/*
 * Shows one door device as an icon with its name, which can be tapped or dragged toward a center
 * point given in the constructor. A click animates the item from the touch offset to near that
 * center. When the vertical animation ends, the device and itemIndex are reported to
 * doorClickListener. setOpenDoor plays the move back and makes the item clickable again. When used
 * as a touch listener, onTouch enlarges the item on press, drags it by relayout, notes when the
 * raw touch enters a box around the center, and restores the pressed bounds on release.
 */
package com.lanvira.house1consumer.weight;

import app.util.LogUtils2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.model.bean.DoorDeviceListBean;

import java.util.Random;

public class DoorDrivceLayout<T> extends RelativeLayout implements View.OnTouchListener {
    /**
     * Press point in this view's coordinates, set on ACTION_DOWN or by setTouchOffset; it is also
     * where the click animation starts and where setOpenDoor ends.
     */
    private int touchOffsetY;
    private int touchOffsetX;
    private ImageView photoView;
    private TextView nameView;

    private DoorDeviceListBean.DataBean device;

    private int itemIndex;
    /**
     * Bounds saved on press or click and restored by layout on ACTION_UP.
     */
    private int originLeft;
    private int originRight;
    private int originTop;
    private int originBottom;
    /**
     * True once a drag has entered the center box, so the entry is logged only once until release
     * clears it.
     */
    private boolean inCenter;

    public OnDoorClickListener doorClickListener;
    private float centerX;
    private float centerY;
    private int position;

    public DoorDrivceLayout(Context context, DoorDeviceListBean.DataBean device,float centerX,
                            float centerY, int position, int itemIndex) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.door_drivce_item, this);
        this.device = device;
        this.centerX = centerX;
        this.centerY = centerY;
        this.position = position;
        this.itemIndex = itemIndex;
        initView(context);
    }

    /**
     * Returns 0 for a bound of zero or less, where Random.nextInt would throw; a bound of 5 yields
     * 0 to 4.
     */
    private int randomIndex(int liste) {
        Random random = new Random();
        if (liste > 0)
            return random.nextInt(liste);
        return 0;
    }

    public void setTouchOffset(int touchOffsetX, int touchOffsetY) {
        this.touchOffsetX = touchOffsetX;
        this.touchOffsetY = touchOffsetY;
    }

    private void initView(Context context) {
        photoView = findViewById(R.id.item_drivce_photo_iv);
        nameView = findViewById(R.id.item_drivce_name_tv);
        // Items with position below 5 get a 60dp square icon; the rest keep the layout's size.
        if (position < 5) {
            LayoutParams params = (LayoutParams) photoView.getLayoutParams();
            params.width = AppUtils2.dipToPxByDensity(60, context);
            params.height = AppUtils2.dipToPxByDensity(60, context);
            photoView.setLayoutParams(params);
        }
        // Adding 1 maps 0 to 4 onto cases 1 to 5, so each of the five icons can be picked.
        int i = randomIndex(5) + 1;
        switch (i) {
            case 1:
                photoView.setBackgroundResource(R.mipmap.open_door_icon_zero);
                break;
            case 2:
                photoView.setBackgroundResource(R.mipmap.open_door_icon_one);
                break;
            case 3:
                photoView.setBackgroundResource(R.mipmap.open_door_icon_two);
                break;
            case 4:
                photoView.setBackgroundResource(R.mipmap.open_door_icon_three);
                break;
            case 5:
                photoView.setBackgroundResource(R.mipmap.open_door_icon_four);
                break;
        }

        nameView.setText(device.getDeviceName());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clicking stays off until setOpenDoor turns it back on, so a second tap cannot
                // restart the move.
                view.setClickable(false);
                originLeft = getLeft();
                originRight = getRight();
                originTop = getTop();
                originBottom = getBottom();
                // The move ends 120 px left of and 80 px above the center: centerX 540 and centerY
                // 900 give translations of 420 and 820.
                ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "translationX", touchOffsetX, centerX - 120).setDuration(1000);
                xAnim.start();
                // Both animations last 1000 ms, so the listener on the Y animation alone marks
                // when the move is done.
                final ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "translationY", touchOffsetY, centerY - 80).setDuration(1000);
                yAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtils2.logInfo( "sss");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LogUtils2.logInfo( "sss");
                        if (doorClickListener != null) {
                            doorClickListener.onDoorClick(device, itemIndex);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        LogUtils2.logInfo( "sss");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        LogUtils2.logInfo( "sss");
                    }
                });
                yAnim.start();

            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        final int currentX = (int) event.getX();
        final int currentY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_UP:
                layout(originLeft, originTop, originRight, originBottom);
                LogUtils2.logInfo("downX===>" + event.getRawX() + "====downY====>" + event.getRawY());
                inCenter = false;
                animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                break;
            case MotionEvent.ACTION_MOVE:
                // The bounds shift by how far the finger now is from the press point inside the
                // view, so that point stays under the finger.
                int offsetX = currentX - touchOffsetX;
                int offsetY = currentY - touchOffsetY;
                layout(getLeft() + offsetX, getTop() + offsetY, getRight() + offsetX,
                        getBottom() + offsetY);
                // The box runs from 100 px left to 80 px right of centerX, open at both ends and
                // excluding the center itself. With centerX 500, a raw x of 450 or 570 is inside,
                // while 500 or 580 is not.
                boolean xType = (event.getRawX() - centerX) < 80 && (event.getRawX() - centerX) > 0 ||
                        (centerX - event.getRawX()) < 100 && (centerX - event.getRawX()) > 0;
                boolean yType = (event.getRawY() - centerY) < 80 && (event.getRawY() - centerY) > 0 ||
                        (centerY - event.getRawY()) < 100 && (centerY - event.getRawY()) > 0;
                if (xType && yType) {
                    LogUtils2.logInfo("weizhi======xType===>" + xType + "====yType " +
                            "====>" + yType);
                    // Entering the box only logs and sets inCenter; the drag never calls
                    // onDoorClick.
                    if (doorClickListener != null && !inCenter) {
                        LogUtils2.logInfo("weizhi======motionEvent.getRawX()===>" + event.getRawX() + "" +
                                "====motionEvent.getRawY() ====>" + event.getRawY());

                        LogUtils2.logInfo("weizhi======vCenterX===>" + centerX + "" +
                                "====vCenterY====>" + centerY);
                        inCenter = true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                originLeft = getLeft();
                originRight = getRight();
                originTop = getTop();
                originBottom = getBottom();
                touchOffsetX = currentX;
                touchOffsetY = currentY;
                animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start();
                break;
        }
        // Returning true consumes every event the listener receives, including ACTION_DOWN, so the
        // rest of the gesture keeps coming here.
        return true;

    }

    /**
     * Runs from the center offsets back to touchOffsetX/Y over 1000 ms; clicks come back at once
     * rather than when the move ends.
     */
    public void setOpenDoor() {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX",
                centerX - 120, touchOffsetX).setDuration(1000);
        xAnim.start();
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY",
                centerY - 80, touchOffsetY).setDuration(1000);
        yAnim.start();
        setClickable(true);
    }


    public interface OnDoorClickListener {
        void onDoorClick(DoorDeviceListBean.DataBean device, int itemIndex);
    }


    public DoorDrivceLayout setDoorClickListener(OnDoorClickListener doorClickListener) {
        this.doorClickListener = doorClickListener;
        return this;
    }
}
