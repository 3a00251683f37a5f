/*
 * Shows three fixed drawable images from a static array, one per item, and toasts the item's
 * position when an image is tapped. The position travels from binding to the tap handler through
 * the view tag, because the listener is attached once per holder at creation, not on every bind.
 */
package com.lanvira.house1consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;

public class LocalDataAdapter extends RecyclerView.Adapter<LocalDataAdapter.ImageViewHolder> {

    /**
     * Item count and order come only from this array, so adding an entry adds an item.
     */
    private int[] imageResIds = new int[]{
            R.mipmap.ic_launcher,
            R.mipmap.home_banner,
            R.mipmap.shop_banner
    };

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageResource(imageResIds[position]);
        // The tag carries the current position, so the single listener set in the holder reports
        // the right item after the view is recycled.
        holder.imageView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_over, parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag written in onBindViewHolder for whichever position this holder
                    // last showed.
                    Toast.makeText(v.getContext(), "点击了" + v.getTag(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
