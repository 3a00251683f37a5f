/*
 * Binds NewHappyButtonBean items into item_happy_button cells, showing each item's name and icon.
 * HorizontalVpAdapter uses it as the per-page grid adapter. Each bind sets the cell width to a
 * quarter of the screen width minus a 40 dp margin, to match that four-column grid.
 */
package com.lanvira.house1consumer.adapter;

import app.util.DensityUtil;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.weight.RoundedImageView;

import java.util.List;

public class ViewButtonAdapter extends BaseQuickAdapter<NewHappyButtonBean, BaseViewHolder> {
    /**
     * Kept for the screen-size and dp conversion lookups; image loading uses the base adapter's
     * getContext instead.
     */
    private Context context;

    public ViewButtonAdapter(@Nullable List<NewHappyButtonBean> beans, Context context) {
        super(R.layout.item_happy_button, beans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHappyButtonBean item) {

        LinearLayout ll=helper.getView(R.id.happy_button_ll);
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        // The cell width is recomputed on every bind from the current screen width. On a 1080 px
        // screen where 40 dp converts to 120 px, each cell is (1080 − 120) / 4 = 240 px.
        params.width = (AppUtils2.getScreenSize(context)[0]- DensityUtil.dip2px(context,40.0F))/4;
        ll.setLayoutParams(params);

        helper.setText(R.id.content, item.getName());
        RoundedImageView roundedImageView = helper.getView(R.id.image);
        GlideApp.with(getContext())
                .load(item.getIconUrl())
                .into(roundedImageView);


    }

}
