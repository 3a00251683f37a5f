/*
 * Shows centered toasts built from the d_toast_customs layout, using ToastUtil. The two methods
 * differ only in the icon drawable, ok or other. Each call inflates a fresh view and sets
 * ToastUtil's view and gravity before show(), so the latest call's layout is the one displayed.
 */
package com.lanvira.house1consumer.push;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import common.ui.toast.ToastUtil;

import com.lanvira.house1consumer.R;

public class ToastHelper {
    /**
     * 功能描述：Toast提示
     */
    public static void showOkToast(Context context, String str) {
        // Inflated with a null parent because the view is handed to ToastUtil rather than attached
        // to a view hierarchy.
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView ivIcon = (ImageView) toastLayout.findViewById(R.id.iv_icon);
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok));
        ToastUtil.setView(toastLayout);
        // Centered with zero x and y offsets.
        ToastUtil.setGravity(Gravity.CENTER, 0, 0);
        ToastUtil.show(str);
    }
    public static void showOtherToast(Context context, String str) {

        View toastLayout = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView ivIcon = (ImageView) toastLayout.findViewById(R.id.iv_icon);
        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_other));
        ToastUtil.setView(toastLayout);
        ToastUtil.setGravity(Gravity.CENTER, 0, 0);
        ToastUtil.show(str);
    }
}
