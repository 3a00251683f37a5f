/*
 * Wires a TaobaoFragment to its inflated view and later undoes that. The constructor fills three
 * of the fragment's view fields and keeps the two clickable views here, so unbind can clear both
 * the fragment's fields and those views' listeners. If the layout lacks any of the five ids,
 * findRequiredView throws. unbind may run only once.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment's bar, tab strip and pager, and routes the tab-list and search clicks to
 * onClick and onClickSearch (the search view is the one TaoBaoActivity uses, taobao_search_fl).
 */
public class TaobaoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private TaobaoFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View taobaoTabView;

    private View taobaoSearchView;

    @UiThread
    public TaobaoFragment_ViewBinding(final TaobaoFragment target, View source) {
        this.target = target;

        View view;
        target.viewTransbarTaoBao = Utils.findRequiredView(source, R.id.view_transbar_taobao, "field 'viewTransbarTaoBao'");
        target.magicIndicatorTaoBao = Utils.findRequiredViewAsType(source, R.id.magic_indicator_taobao, "field 'magicIndicatorTaoBao'", MagicIndicator.class);
        target.viewPagerTaobao = Utils.findRequiredViewAsType(source, R.id.view_pager_taobao, "field 'viewPagerTaobao'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.taobao_tab, "method 'onClick'");
        taobaoTabView = view;
        // The debouncing listener ignores a click that comes before the previous bound click has
        // been posted back, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_search_fl, "method 'onClickSearch'");
        taobaoSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later line
        // throws.
        this.target = null;

        target.viewTransbarTaoBao = null;
        target.magicIndicatorTaoBao = null;
        target.viewPagerTaobao = null;

        // Listeners are removed so the views no longer call back into the fragment.
        taobaoTabView.setOnClickListener(null);
        taobaoTabView = null;
        taobaoSearchView.setOnClickListener(null);
        taobaoSearchView = null;
    }
}
