/*
 * RecyclerView adapter over an int array whose length gives the item count; creation and binding
 * are delegated to inflateViewHolder and bindItem, which hand the view and its position to a
 * ViewHelper.
 */
package com.lanvira.house1consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.helper.ViewHelper;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private int[] items;//list 数据
    private ViewHelper itemHelper;

    public ViewHolder inflateViewHolder(ViewGroup parent, int idx) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_view, parent, false);
        // The helper gets the parent and the freshly inflated item view, which is not yet attached
        // because inflate was called with attachToRoot false.
        itemHelper.attachChild(parent, itemView);
        throw null;
    }

    public void bindItem(ViewHolder holder, int idx) {
        // The helper receives the position and the total count, for example index 2 of 5 items.
        itemHelper.layoutChild(holder.itemView, idx, getItemCount());
        throw null;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.inflateViewHolder(viewGroup, i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder() {
            super(null);
        }
    }
}
