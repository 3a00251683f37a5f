/*
 * Pages a flat button list eight at a time for a horizontal pager; each page holds a nested
 * RecyclerView with a four-column grid of that page's buttons. A click maps the page and in-page
 * position back to the flat list, records the button and passes it to the listener if one is set.
 * The per-page state (currentPage, pageButtons, buttonAdapter, gridLayoutManager) is rewritten on
 * every bind, so after binding it describes the most recently bound page.
 */
package com.lanvira.house1consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.model.bean.NewHomeButtonBean;
import com.lanvira.house1consumer.weight.RecyclerViewAtViewPager2;

import java.util.ArrayList;
import java.util.List;

public class HorizontalHomeVpAdapter extends RecyclerView.Adapter<HorizontalHomeVpAdapter.PageViewHolder> {

    /**
     * Index of the most recently bound page, not necessarily the visible one.
     */
    private int currentPage;
    private ViewButtonHomeAdapter buttonAdapter;
    private List<NewHomeButtonBean> allButtons = new ArrayList<>();
    private List<NewHomeButtonBean> pageButtons = new ArrayList<>();
    private Context context;
    private GridLayoutManager gridLayoutManager;
    /**
     * The last clicked button, kept after the listener call.
     */
    private NewHomeButtonBean selectedButton;
    private OnButtonSelectedListener listener;

    public HorizontalHomeVpAdapter(Context context, List<NewHomeButtonBean> allButtons, int currentPage) {
        this.context = context;
        this.allButtons = allButtons;
        this.currentPage = currentPage;
        // Assigns the same field again; the constructor does no other paging work.
        setCurrentPage(currentPage);
    }

    @Override
    public int getItemCount() {
        if (allButtons == null) {
            return 0;
        } else {
            // Rounds up: 19 buttons give ceil(2.375) = 3 pages, and zero buttons give zero pages,
            // so nothing binds.
            return (int) Math.ceil(allButtons.size() / 8.0);
        }
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h_v, viewGroup, false));
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    class PageViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewAtViewPager2 recyclerView;

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.view_rv);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PageViewHolder pageViewHolder, int page) {

        currentPage = page;
        pageButtons = new ArrayList<>();
        // Page 0 takes indices 0..7, the same slice the general branch would give; page 2 of 19
        // buttons takes 16..18, with the loop stopping at the list's end.
        if (page > 0) {
            int start = page * 8;
            int end = start + 8;
            for (int j = start; j < allButtons.size() && j < end; j++) {
                pageButtons.add(allButtons.get(j));
            }
        } else {
            for (int j = 0; j < allButtons.size() && j < 8; j++) {
                pageButtons.add(allButtons.get(j));
            }
        }

        // A new inner adapter and grid manager are built on each bind, so a recycled holder drops
        // the previous page's buttons.
        buttonAdapter = new ViewButtonHomeAdapter(pageButtons, context);
        // Four columns lay the eight buttons out in two rows.
        gridLayoutManager = new GridLayoutManager(context, 4);
        pageViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        pageViewHolder.recyclerView.setAdapter(buttonAdapter);
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // each page holds 8 buttons; use this page's index, not the last bound one
                selectedButton = allButtons.get(page * 8 + position);
                if (listener != null) {
                    listener.onButtonSelected(selectedButton);
                }
            }
        });
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnButtonSelectedListener {
        void onButtonSelected(NewHomeButtonBean selectedButton);
    }
}
