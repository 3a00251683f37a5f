/*
 * Binds one navigation button for a transformers-layout holder. The two views are looked up once
 * in the constructor. Each onBind writes the item's name and loads its icon with Glide as a bitmap
 * fitted to the center. The dataList and position arguments are not used.
 */
package com.lanvira.house1consumer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.weight.RoundedImageView;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

/**
 * Holder that shows a NewHappyButtonBean's name and icon in an item_happy_button view.
 */
public class NavAdapterViewHolder extends Holder<NewHappyButtonBean> {

    private TextView nameView;
    private RoundedImageView iconView;

    public NavAdapterViewHolder(View itemView) {
        nameView = itemView.findViewById(R.id.content);
        iconView = itemView.findViewById(R.id.image);
    }

    @Override
    public void onBind(Context context, List<NewHappyButtonBean> dataList, @Nullable NewHappyButtonBean data, int position) {
        nameView.setText(data.getName());

        // asBitmap decodes the icon as a still bitmap, so an animated source shows a single frame.
        GlideApp.with(context)
                .asBitmap()
                .fitCenter()
                .load(data.getIconUrl())
                .into(iconView);

    }
}
