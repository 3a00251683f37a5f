/*
 * Presents a new-user gift pack: a list of red packets from the bean, a headline with their total
 * in yuan, and a receive button that hands the whole bean back to the listener. onCreate copies
 * the bean's list into the adapter's own list, sums the totals, fixes heights for a single item
 * and then binds the RecyclerView. The bean and its data list must be non-null when the dialog is
 * first shown.
 */
package com.lanvira.house1consumer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.model.bean.NewPeopleRedPageBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewPeopleRedPageDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private List<NewPeopleRedPageBean.DataBean> dataList = new ArrayList<>();
    private RedPageAdapter adapter;
    private NewPeopleRedPageBean bean;
    private TextView receiveView;
    private TextView priceView;
    private ImageView closeView;
    private LinearLayout bottomLayout;

    public NewPeopleRedPageDialog(@NonNull Context context, NewPeopleRedPageBean bean) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.bean = bean;
    }

    public NewPeopleRedPageDialog setOnReceiveClickListener(OnReceiveClickListener receiveListener) {
        this.receiveListener = receiveListener;
        return this;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_people_red_page_dialog);
        closeView = findViewById(R.id.finish_iv_three);
        receiveView = findViewById(R.id.receive_new_people_red_page_tv);
        priceView = findViewById(R.id.tb_dl_now_price);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.new_people_rp_rv);
        bottomLayout = findViewById(R.id.finish_iv_three_ll);
        dataList.addAll(bean.getData());
        // Totals are in cents; each is divided by 100 as a double and then summed, so 1000 and 550
        // give 10.0 + 5.5 = 15.5.
        double numer = 0;
        for (NewPeopleRedPageBean.DataBean dataBean : bean.getData()) {
            double envelopeTotal = dataBean.getEnvelopeConfig().getEnvelopeTotalMoney();
            numer += (envelopeTotal / 100);
        }
        String string = String.valueOf(numer);
        // Everything from the decimal point on is cut, so 15.5 becomes "15" and the label reads
        // "15元新人大礼包"; an empty list gives "0".
        string = string.substring(0, string.indexOf("."));
        priceView.setText(string + "元新人大礼包");
        // With exactly one packet, the bottom area and the list are both fixed at 200 dp tall;
        // otherwise the layout's own heights apply. The casts require bottomLayout to sit in a
        // RelativeLayout and the RecyclerView in a LinearLayout.
        if (dataList.size() == 1) {
            RelativeLayout .LayoutParams linearParams = (RelativeLayout .LayoutParams) bottomLayout.getLayoutParams();
            linearParams.height = DensityUtil.dp2px(context, 200f);
            bottomLayout.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearParams2.height = DensityUtil.dp2px(context, 200f);
            recyclerView.setLayoutParams(linearParams2);
        }
        adapter = new RedPageAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receiving does not dismiss the dialog; with no listener the click does nothing.
                if (receiveListener != null) {
                    receiveListener.onReceiveClick(bean);
                }
            }
        });
    }

    /**
     * Binds one row per packet from the list handed over in onCreate; all money values arrive in
     * cents.
     */
    class RedPageAdapter extends BaseQuickAdapter<NewPeopleRedPageBean.DataBean, BaseViewHolder> {

        public RedPageAdapter(@Nullable List<NewPeopleRedPageBean.DataBean> data) {
            super(R.layout.item_new_people_red_pagr, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewPeopleRedPageBean.DataBean item) {
            // Amounts are shown in yuan as doubles, so 500 cents reads "¥5.0" and a 2000-cent
            // threshold reads "满20.0元可用".
            holder.setText(R.id.new_people_rp_money_tv, "¥" + item.getEnvelopeConfig().getEnvelopeTotalMoney() / 100d);
            holder.setText(R.id.new_people_rp_money_two_tv, "满" + item.getEnvelopeConfig().getEnvelopeLimitConfig().getLimitFull() / 100d + "元可用");
            // Only the text before the first run of whitespace is shown, so "A B" shows "A"; a
            // string with leading whitespace yields an empty first token.
            holder.setText(R.id.new_people_rp_money_three_tv, "截止有效期：" + Arrays.asList(item.getEnvelopeConfig().getRelativeEffectiveEndTime().split("\\s+")).get(0));
        }
    }

    public OnReceiveClickListener receiveListener;

    public interface OnReceiveClickListener {
        void onReceiveClick(NewPeopleRedPageBean bean);
    }


}
