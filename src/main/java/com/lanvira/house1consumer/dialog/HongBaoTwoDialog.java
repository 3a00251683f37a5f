/*
 * Shows a red-packet image loaded from the bean's URL, plus a separate claim text and a close
 * button. Here the image itself is not clickable; only the claim view reaches the listener.
 * Context and bean are stored at construction because loading happens in onCreate, after
 * setContentView.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;

public class HongBaoTwoDialog extends Dialog {
    private Context context;
    private HongBaoNewBean bean;
    private ImageView imageView;
    private TextView lingquView;
    private ImageView closeView;

    public HongBaoTwoDialog(@NonNull Context context, HongBaoNewBean bean) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.bean = bean;
    }

    /**
     * Returns this for chaining; the listener is read when the claim view is clicked.
     */
    public HongBaoTwoDialog setOnClickListener3(OnLingquClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_two);
        imageView = findViewById(R.id.hongbao_one_iv);
        lingquView = findViewById(R.id.lingqu_tv_one);

        closeView = findViewById(R.id.finish_iv);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The image is cropped to fill the view and given corners with a 20-pixel radius.
        GlideApp.with(context).load(bean.getAdImageUrl())
                .optionalCenterCrop()
                .optionalTransform(new RoundedCorners(20))
                .transform(new RoundedCorners(20))
                .into(imageView);
        // Claiming leaves the dialog open; with no listener the click does nothing.
        lingquView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLingquClick();
                }
            }
        });
    }

    public OnLingquClickListener clickListener;

    public interface OnLingquClickListener {
        void onLingquClick();
    }

}
