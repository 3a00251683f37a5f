/*
 * Shows a product from the bean (picture, current and original price, title) with buttons to open
 * its detail page or search for it. Views are bound in onCreate from the bean kept at
 * construction, which must be non-null. Neither navigation button dismisses the dialog; only the
 * close view does.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoSearchActivity;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;

public class TbCopyDetailDialog extends Dialog {
    ImageView picView;
    ImageView closeView;
    TextView nameView, nowPriceView, beforePriceView, detailView, searchView;
    LinearLayout priceLayout;
    private Context context;
    private TbCopyDetailBean.DataBean bean;

    public TbCopyDetailDialog(@NonNull Context context, TbCopyDetailBean.DataBean bean) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.bean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        picView = findViewById(R.id.tb_dl_picture);
        nameView = findViewById(R.id.tb_dl_name);
        nowPriceView = findViewById(R.id.tb_dl_now_price);
        beforePriceView = findViewById(R.id.tb_dl_before_price);
        detailView = findViewById(R.id.dl_jump_detail);
        priceLayout = findViewById(R.id.tb_dl_ll);
        closeView = findViewById(R.id.dl_finish);
        searchView = findViewById(R.id.dl_jump_search);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The picture is loaded through Glide with the stored context, since it is only available
        // after the layout is set.
        GlideApp.with(context).load(bean.getPict_url())
                .into(picView);
        nowPriceView.setText("¥" + bean.getZk_final_price());
        beforePriceView.setText("在售价" + bean.getReserve_price());
        // OR-ing the strike-through flag into the existing flags keeps the paint's other flags,
        // such as anti-aliasing, while crossing out the original price.
        beforePriceView.getPaint().setFlags(beforePriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //中划线
        nameView.setText(bean.getTitle());
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail page requires a logged-in account; otherwise the login screen
                // is started instead, and the dialog stays open either way.
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithCopy(context, bean);
                } else {
                    LoginActivity.startLogin(context);
                }

            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the item id into its text form before it is passed
                // to the search screen.
                TaoBaoSearchActivity.start(context, 2, "" + bean.getNum_iid());
            }
        });

    }
}
