/*
 * Dialog-like screen for one product passed in as the "TbCopyDetailBean" parcelable extra.
 * onCreate inflates the layout, binds the views, and fills the picture, current price,
 * struck-through earlier price and title from that extra. The close icon finishes the screen. The
 * jump button passes the same data to TaoBaoDetailActivity.startWithCopy.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;

public class DialogActivity extends Activity {
    @BindView(R.id.tb_dl_picture)
    ImageView tbDlPicture;
    @BindView(R.id.tb_dl_name)
    TextView tbDlName;
    @BindView(R.id.tb_dl_now_price)
    TextView tbDlNowPrice;
    @BindView(R.id.tb_dl_before_price)
    TextView tbDlBeforePrice;
    @BindView(R.id.tb_dl_ll)
    LinearLayout tbDlLl;
    @BindView(R.id.dl_finish)
    ImageView dlFinish;
    @BindView(R.id.dl_jump_detail)
    TextView dlJumpDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View localView = getLayoutInflater().inflate(R.layout.activity_dialog, null);
        setContentView(localView);
        ButterKnife.bind(this);

        // The extra must be present: data is used below without a null check, and the jump
        // listener captures it.
        TbCopyDetailBean.DataBean data = getIntent().getParcelableExtra("TbCopyDetailBean");
        dlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogActivity.this.finish();
            }
        });
        // The picture loads in the background from the URL in the data; the text fields are set
        // right away.
        GlideApp.with(this).load(data.getPict_url()).into(tbDlPicture);
        // The price is shown as given with a ¥ prefix, so "19.9" becomes "¥19.9".
        tbDlNowPrice.setText("¥" + data.getZk_final_price());
        tbDlBeforePrice.setText("在售价" + data.getReserve_price());
        // Adds strike-through to the existing paint flags.
        tbDlBeforePrice.getPaint().setFlags(tbDlBeforePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tbDlName.setText(data.getTitle());
        dlJumpDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same parcelable on without finishing this screen, so closing the
                // detail screen returns here.
                TaoBaoDetailActivity.startWithCopy(DialogActivity.this, data);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
