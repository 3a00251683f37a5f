/*
 * Connects ShopFragment's annotated fields and click methods to views in its layout: the
 * constructor finds each required view by id, casts it into the fragment's field, and attaches
 * click listeners that call onClickSearch and onClick. The two clicked views are kept here so
 * unbind can remove their listeners; unbind also nulls the fragment's view fields and may run only
 * once.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.taobao_search_shop, "field 'taobaoSearchShop' and method 'onClickSearch'");
        target.taobaoSearchShop = Utils.castView(view, R.id.taobao_search_shop, "field 'taobaoSearchShop'", FrameLayout.class);
        taobaoSearchView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the fragment's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        target.magicIndicatorShop = Utils.findRequiredViewAsType(source, R.id.magic_indicator_shop, "field 'magicIndicatorShop'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.shop_more, "field 'shopMore' and method 'onClick'");
        target.shopMore = Utils.castView(view, R.id.shop_more, "field 'shopMore'", ImageView.class);
        shopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.viewPagerShop = Utils.findRequiredViewAsType(source, R.id.view_pager_shop, "field 'viewPagerShop'", ViewPager.class);
        target.shop_rl_back = Utils.findRequiredViewAsType(source, R.id.shop_rl_back, "field 'shop_rl_back'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing the bindings
        // twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.taobaoSearchShop = null;
        target.magicIndicatorShop = null;
        target.shopMore = null;
        target.viewPagerShop = null;
        target.shop_rl_back = null;
        View view;
        view = taobaoSearchView;
        view.setOnClickListener(null);
        taobaoSearchView = null;
        view = shopMoreView;
        view.setOnClickListener(null);
        shopMoreView = null;
    }

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View taobaoSearchView;
    private View shopMoreView;
}
