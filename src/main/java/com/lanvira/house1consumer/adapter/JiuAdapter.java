/*
 * Binds Taobao item beans into item_taobao_rv_two cells of a two-column list with load-more
 * support. Each bind sizes the image from the grid width, then copies picture, short title, end
 * price, coupon money, today's sales and the tkmoney value straight from the bean.
 */
package com.lanvira.house1consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;

import java.util.List;

public class JiuAdapter extends BaseQuickAdapter<TaoBaoJiuBean.DataBeanX.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * Width in pixels, supplied by the caller, that is split into the two columns.
     */
    private int gridWidth;

    public JiuAdapter(@Nullable List<TaoBaoJiuBean.DataBeanX.DataBean> data, int gridWidth) {
        super(R.layout.item_taobao_rv_two, data);
        this.gridWidth = gridWidth;

    }

    @Override
    protected void convert(BaseViewHolder helper, TaoBaoJiuBean.DataBeanX.DataBean bean) {
        ImageView goodsIv = (ImageView) helper.getView(R.id.goods_rv_iv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsIv.getLayoutParams();
        // Same sizing as the JD list, (gridWidth − 40) / 2 wide and that divided by 1.2 high; a
        // gridWidth of 720 gives 340 by 283.
        int width = (gridWidth - 40) / 2;
        params.width = width;
        params.height = (int) (width / 1.2);
        goodsIv.setLayoutParams(params);

        GlideApp.with(getContext())
                .load(bean.getItempic())
                .into(goodsIv);
        helper.setText(R.id.goods_rv_name, bean.getItemshorttitle());
        helper.setText(R.id.goods_rv_two_price, bean.getItemendprice());
        helper.setText(R.id.goods_rv_juan, "卷:" + bean.getCouponmoney());
        // Today's sale count is wrapped in a fixed prefix and unit suffix; the other labels take
        // the bean values unchanged.
        helper.setText(R.id.goods_rv_number, "已售:" + bean.getTodaysale() + "件");

        helper.setText(R.id.goods_rv_profit, bean.getTkmoney());
    }
}
