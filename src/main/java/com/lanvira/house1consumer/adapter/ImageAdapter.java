/*
 * Feeds banner items to a Banner view, one image per page. Each page is a RoundedImageView built
 * in code that fills its page and is center-cropped. Glide loads the item's image url into it with
 * the corners rounded by 10 pixels. BannerViewHolder just exposes the item view as its image view.
 */
package com.lanvira.house1consumer.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanvira.house1consumer.model.bean.NewBanaerBean;
import com.lanvira.house1consumer.weight.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<NewBanaerBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<NewBanaerBean> mDatas) {
        super(mDatas);
        // Banner 2.2 copies the list it is given; the fragments fill and clear the list they pass
        // and then notify, so the adapter keeps that list itself.
        this.mDatas = mDatas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated; MATCH_PARENT in both directions makes each image fill its
        // banner page.
        RoundedImageView view = new RoundedImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewBanaerBean data, int position, int size) {
        // RoundedCorners(10) rounds the loaded bitmap itself with a 10 pixel radius, on top of
        // whatever RoundedImageView draws. Passing holder.itemView ties the load to that view's
        // lifecycle.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(holder.itemView)
                .load(data.getImgUrl())
                .apply(options)
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(@NonNull RoundedImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
