/*
 * Shows the details of a received red packet (amount, name, usable business and end time) with a
 * close and an acknowledge button. Views are looked up in onCreate and then filled from the bean
 * kept at construction, which must be non-null. When the bean's data is null, every row keeps its
 * layout defaults and the amount is left unset.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;

public class HongBaoReceiveDialog extends Dialog {
    private TextView moneyView;
    private TextView typeView;
    private TextView businessView;
    private TextView noteView;
    private TextView knowView;
    private ImageView closeView;
    private LinearLayout typeLayout;
    private LinearLayout noteLayout;
    private LinearLayout businessLayout;
    private HongBaoReceiveBean receiveBean;


    public HongBaoReceiveDialog(@NonNull Context context, HongBaoReceiveBean receiveBean) {
        super(context, R.style.dialogstyle);

        this.receiveBean = receiveBean;
    }

    /**
     * Returns this for chaining; the listener is read at click time.
     */
    public HongBaoReceiveDialog setOnKnowListener(OnKnowClickListener knowListener) {
        this.knowListener = knowListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hongbao_five);
        closeView = findViewById(R.id.finish_iv_four);
        moneyView = findViewById(R.id.rp_money_twp);
        typeView = findViewById(R.id.rp_type);
        businessView = findViewById(R.id.rp_yw);
        noteView = findViewById(R.id.rp_note);
        knowView = findViewById(R.id.three_know);
        typeLayout = findViewById(R.id.hb_ll_one);
        noteLayout = findViewById(R.id.hb_ll_two);
        businessLayout = findViewById(R.id.hb_ll_three);
        // Each of the three optional strings either fills its text view or, when null, hides one
        // of the three row layouts. The end time goes to noteView and its absence hides
        // businessLayout; the business text goes to businessView and its absence hides noteLayout.
        if (receiveBean.getData() != null) {
            // Cents are shown as a double in yuan, e.g. 1250 reads "12.5".
            moneyView.setText(String.valueOf(receiveBean.getData().getMoney() / 100d));
            if (receiveBean.getData().getEffectiveEndTime() != null) {
                noteView.setText(receiveBean.getData().getEffectiveEndTime());
            } else {
                businessLayout.setVisibility(View.GONE);
            }
            if (receiveBean.getData().getAvailableBusiness() != null) {
                businessView.setText(receiveBean.getData().getAvailableBusiness());
            } else {
                noteLayout.setVisibility(View.GONE);
            }
            if (receiveBean.getData().getEnvelopeName() != null) {
                typeView.setText(receiveBean.getData().getEnvelopeName());
            } else {
                typeLayout.setVisibility(View.GONE);
            }
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener runs first, then the dialog is dismissed whether or not a listener is set.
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
