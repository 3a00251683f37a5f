/*
 * Binds NewHomeButtonBean items into the shared item_happy_button layout. The name goes into the
 * content view and Glide loads the icon into the image view. Each cell width is set to a quarter
 * of the screen width minus a margin of 20 converted by AppUtils2.dipToPxSystem.
 */
package com.lanvira.house1consumer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewHomeButtonBean;
import com.lanvira.house1consumer.weight.RoundedImageView;

import java.util.List;

public class ViewButtonHomeAdapter extends BaseQuickAdapter<NewHomeButtonBean, BaseViewHolder> {
    /**
     * Used only for the screen-size lookup; dipToPxSystem takes no context, and image loading uses
     * the base adapter's getContext.
     */
    private Context context;

    public ViewButtonHomeAdapter(@Nullable List<NewHomeButtonBean> beans, Context context) {
        super(R.layout.item_happy_button, beans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeButtonBean item) {

        LinearLayout ll=helper.getView(R.id.happy_button_ll);
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        // The margin is 20 here rather than 40 and is converted without a context. On a 1080 px
        // screen where it converts to 60 px, each cell is (1080 − 60) / 4 = 255 px.
        params.width = (AppUtils2.getScreenSize(context)[0]- AppUtils2.dipToPxSystem(20.0F))/4;
        ll.setLayoutParams(params);

        helper.setText(R.id.content, item.getName());
        RoundedImageView roundedImageView = helper.getView(R.id.image);
        GlideApp.with(getContext())
                .load(item.getIconUrl())
                .into(roundedImageView);

    }

}
