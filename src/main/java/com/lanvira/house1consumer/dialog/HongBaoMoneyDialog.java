/*
 * Shows one received red-packet amount and lets the user acknowledge it. The bean is kept from
 * construction and read in onCreate, so it must be non-null by the first show. The know listener
 * is read only at click time, so it may be set before or after showing.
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
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;

public class HongBaoMoneyDialog extends Dialog {
    private HongBaoReceiveBean receiveBean;
    private TextView knowView;
    private TextView moneyView;
    private ImageView closeView;

    public HongBaoMoneyDialog(@NonNull Context context, HongBaoReceiveBean receiveBean) {
        super(context, R.style.dialogstyle);
        this.receiveBean = receiveBean;
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public HongBaoMoneyDialog setOnKnowListener(OnKnowClickListener knowListener) {
        this.knowListener = knowListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_four);
        knowView = findViewById(R.id.two_know);
        moneyView = findViewById(R.id.rp_money);
        if (receiveBean.getData() != null) {
            // Money is held in cents and divided as a double: 1234 becomes "12.34", while 100
            // shows "1.0" because String.valueOf keeps one decimal.
            moneyView.setText(String.valueOf(receiveBean.getData().getMoney() / 100d));
        }
        closeView = findViewById(R.id.finish_iv_three);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener runs before dismiss, and the dialog closes even when no listener is set.
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (knowListener != null) {
                    knowListener.onKnowClick();
                }
                dismiss();
            }
        });
    }

    public OnKnowClickListener knowListener;

    public interface OnKnowClickListener {
        void onKnowClick();
    }

}
