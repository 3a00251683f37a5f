/*
 * Spaces items with a 5 dp right gap converted to pixels, except for the last adapter item, which
 * gets none, so no trailing gap follows the list.
 */
package com.lanvira.house1consumer.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.util.AppUtils2;

public class SpaceItemRushDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        LinearLayoutManager lm = (LinearLayoutManager)parent.getLayoutManager();
        // The cast requires a LinearLayoutManager or a subclass; in a 6-item list only adapter
        // position 5 gets a right offset of 0.
        if(parent.getChildAdapterPosition(view) == lm.getItemCount()-1){
            outRect.right = 0;
        }else{
            outRect.right = AppUtils2.dipToPxByDensity(5.0F, parent.getContext());
        }

    }
}
