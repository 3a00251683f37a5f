/*
 * Shows an advertising red-packet image loaded from the bean's URL, with a close button; tapping
 * the image notifies the listener. Context and bean are stored at construction because the image
 * is only loaded in onCreate, once the layout exists. The bean must be non-null by then.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;

public class HongBaoThreeDialog extends Dialog {
    private Context context;
    private HongBaoNewBean bean;
    private ImageView imageView;
    private ImageView closeView;

    public HongBaoThreeDialog(@NonNull Context context, HongBaoNewBean bean) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.bean = bean;
    }

    /**
     * Returns this for chaining; the listener is read when the image is tapped.
     */
    public HongBaoThreeDialog setOnClickListener2(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_three);
        imageView = findViewById(R.id.hongbao_iv_two);
        closeView = findViewById(R.id.finish_iv_two);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Glide crops the image to fill the view and rounds its corners with a 20-pixel radius.
        GlideApp.with(context).load(bean.getAdImageUrl())
                .optionalCenterCrop()
                .optionalTransform(new RoundedCorners(20))
                .transform(new RoundedCorners(20))
                .into(imageView);
        // Tapping the image does not dismiss the dialog; closing is left to the listener or the
        // close view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onImageClick();
                }
            }
        });
    }

    public OnImageClickListener clickListener;

    public interface OnImageClickListener {
        void onImageClick();
    }

}
