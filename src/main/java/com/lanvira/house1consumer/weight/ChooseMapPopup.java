/*
 * Shows a full-screen, dimmed popup that lists the given strings in a vertical RecyclerView and
 * passes row taps to the caller's OnItemClickListener. The constructor inflates choose_map, wires
 * the list and the cancel button, and then sets up the window. Row taps do not dismiss it here, so
 * it closes through the cancel button, a release above the pop_layout panel, or whatever the
 * caller's listener does.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseMapPopup extends PopupWindow{

    private View contentView;
    private RecyclerView recyclerView;
    private Button cancelButton;
    private MapAdapter adapter;
    private List<String> mapNames;

    /**
     * Binds each string to one row of item_take_photo_pop by writing it into item_pop_tv; the
     * constructor hands it the list it was given.
     */
    class MapAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MapAdapter(@Nullable List<String> data) {
            super(R.layout.item_take_photo_pop, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_pop_tv, item);
        }
    }

    public ChooseMapPopup(Context mContext, OnItemClickListener listener, List<String> map) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.choose_map, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.choose_map_rv);
        mapNames = new ArrayList<>();
        mapNames = map;
        adapter = new MapAdapter(mapNames);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The caller's listener gets the adapter, the row view and its position; nothing in this
        // class closes the popup after a row tap.
        adapter.setOnItemClickListener(listener);

        // 设置可触
        setOutsideTouchable(true);
        // 设置监听
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of the panel in contentView coordinates, which match event.getY()
                // because the listener sits on contentView; releasing above it, on the dimmed
                // area, dismisses the popup.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches contentView, whatever its
                // action.
                return true;
            }
        });
        this.setContentView(contentView);
        // 设置宽
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);

        // 设置焦点
        this.setFocusable(true);
        // ARGB color with alpha 0xb0 (176 of 255) over black, dimming the screen behind the
        // full-screen window.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim_map);
    }
}
