/*
 * Shows a fixed red-packet offer layout with a claim button and a close button. The bean passed to
 * the constructor is not stored, so nothing in the layout depends on it.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;

public class HongBaoOneDialog extends Dialog {
    private TextView lingquView;
    private ImageView closeView;

    public HongBaoOneDialog(@NonNull Context context, HongBaoNewBean bean) {
        super(context, R.style.dialogstyle);
    }

    /**
     * Returns this for chaining; the listener is read only when the claim view is clicked.
     */
    public HongBaoOneDialog setOnLingquListener(OnLingquClickListener listener) {
        this.lingquListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_one);
        lingquView = findViewById(R.id.lingqu_zero);

        closeView = findViewById(R.id.finish_iv_zero);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unlike close, claiming does not dismiss the dialog, so the listener must close it if
        // needed. With no listener the click does nothing.
        lingquView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lingquListener != null) {
                    lingquListener.onLingquClick();
                }
            }
        });
    }

    public OnLingquClickListener lingquListener;

    public interface OnLingquClickListener {
        void onLingquClick();
    }

}
