/*
 * Binds goods beans to two-column item rows. It sizes the image from the screen width, loads the
 * picture with Glide, and fills the name, price, coupon, sales and profit text. It also implements
 * the library's load-more module.
 */
package com.lanvira.house1consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<TaoBaoGoodsBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
  private int screenWidth;

  public GoodsAdapter(@Nullable List<TaoBaoGoodsBean.DataBean> data, int screenWidth) {
    super(R.layout.item_taobao_rv_two, data);
    this.screenWidth = screenWidth;
  }

  @Override
  protected void convert(BaseViewHolder helper, TaoBaoGoodsBean.DataBean bean) {
    ImageView item_rv_two_iv = helper.getView(R.id.goods_rv_iv);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_rv_two_iv.getLayoutParams();
    // Each image takes half of screenWidth minus 40, and its height is width/1.2 truncated; for
    // example 1080 gives width 520 and height 433.
    int iv_width = (screenWidth - 40) / 2;
    layoutParams.width = iv_width;
    layoutParams.height = (int) (iv_width / 1.2);
    item_rv_two_iv.setLayoutParams(layoutParams);
    //商品主图
    GlideApp.with(getContext())
            .load(bean.getItempic())
            .into(item_rv_two_iv);
    //商品名
    helper.setText(R.id.goods_rv_name, bean.getItemshorttitle());
    //商品售价
    helper.setText(R.id.goods_rv_two_price, bean.getItemendprice());

    // The coupon and sales values are shown inside fixed text labels; the other values are set as
    // returned.
    helper.setText(R.id.goods_rv_juan, "卷:" + bean.getCouponmoney());
    helper.setText(R.id.goods_rv_number, "已售:" + bean.getTodaysale() + "件");
    //收益
    helper.setText(R.id.goods_rv_profit, bean.getTkmoney());
  }
}
