/*
 * Binds JD hot-goods items into item_jd_hot_rv cells of a two-column list with load-more support.
 * Each bind sizes the product image from the grid width and loads the item's first image. It then
 * fills in name, original price, coupon, price after coupon and commission. Whether the
 * coupon-based or the plain price and commission are shown depends on whether the item has any
 * coupon.
 */
package com.lanvira.house1consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.JDHotBean;

import java.util.List;

public class JDGoodsAdapter extends BaseQuickAdapter<JDHotBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * Width in pixels, supplied by the caller, that is split into the two columns.
     */
    private int gridWidth;

    public JDGoodsAdapter(@Nullable List<JDHotBean.DataBean> data, int gridWidth) {
        super(R.layout.item_jd_hot_rv, data);
        this.gridWidth = gridWidth;

    }

    @Override
    protected void convert(BaseViewHolder helper, JDHotBean.DataBean bean) {
        ImageView goodsIv = (ImageView) helper.getView(R.id.goods_rv_iv);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsIv.getLayoutParams();
        // Two columns after 40 px of spacing, with height equal to width / 1.2; a gridWidth of
        // 1080 gives cells of 520 by 433.
        int width = (gridWidth - 40) / 2;
        params.width = width;
        params.height = (int) (width / 1.2);
        goodsIv.setLayoutParams(params);

        // Only the first entry of the item's image list is loaded.
        GlideApp.with(getContext())
                .load(bean.getImageInfo().getImageList().get(0).getUrl())
                .into(goodsIv);
        helper.setText(R.id.goods_rv_name, bean.getSkuName());
        // Original price is shown with a fixed prefix and the price value appended as text.
        helper.setText(R.id.goods_rv_before_price, "原价¥" + bean.getPriceInfo().getPrice());
        // With at least one coupon, the first coupon's discount, the lowest coupon price and the
        // coupon commission are shown. With a null or empty coupon list, the coupon shows 0 and
        // the lowest plain price and plain commission are used instead.
        if (bean.getCouponInfo().getCouponList() != null) {
            if (bean.getCouponInfo().getCouponList().size() > 0) {
                helper.setText(R.id.goods_rv_juan, "卷:" + bean.getCouponInfo().getCouponList().get(0).getDiscount());
                helper.setText(R.id.goods_rv_two_price, bean.getPriceInfo().getLowestCouponPrice() + "");
                helper.setText(R.id.goods_rv_profit, bean.getCommissionInfo().getCouponCommission() + "");
            } else {
                helper.setText(R.id.goods_rv_juan, "卷:0");
                helper.setText(R.id.goods_rv_two_price, bean.getPriceInfo().getLowestPrice() + "");
                helper.setText(R.id.goods_rv_profit, bean.getCommissionInfo().getCommission() + "");
            }
        } else {
            helper.setText(R.id.goods_rv_juan, "卷:0");
            helper.setText(R.id.goods_rv_two_price, bean.getPriceInfo().getLowestPrice() + "");
            helper.setText(R.id.goods_rv_profit, bean.getCommissionInfo().getCommission() + "");
        }
    }
}
