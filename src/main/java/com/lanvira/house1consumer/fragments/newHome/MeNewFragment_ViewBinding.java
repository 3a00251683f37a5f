/*
 * Binds MeNewFragment to its inflated layout with ButterKnife helpers: the constructor looks up
 * each required view by resource id, stores 37 of them in the fragment's fields, and gives 42
 * views a debounced click listener that forwards the tap to one of the fragment's handlers
 * jumpLogin, jumpWeb, meFlOnClick, ticketClick or moneyClick. Each clickable view is also kept in
 * a private field here so unbind can later detach its listener. unbind must run once, after the
 * constructor has returned; it nulls the fragment's view fields and the stored views, and a second
 * call throws IllegalStateException.
 */
package com.lanvira.house1consumer.fragments.newHome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.view.StrokeTextView;
import com.lanvira.house1consumer.weight.RoundedImageView;

/**
 * One instance belongs to one fragment and one inflated view tree; the Unbinder returned to the
 * fragment is the only handle for undoing these bindings.
 */
public class MeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; unbind uses null here to detect that the
     * bindings were already cleared.
     */
    private MeNewFragment target;
    /**
     * Each of these 42 fields holds a view that received a click listener, kept only so unbind can
     * call setOnClickListener(null) on it. They are all non-null after a completed constructor,
     * because every lookup below throws rather than returning null.
     */
    private View mePhotoIvView;
    private View meInviteView;
    private View meHouseView;
    private View meHouseLoginTvView;
    private View mePhotoIvLoginFlView;
    private View meFlView;
    private View meMessageIvView;
    private View meVisitorView;
    private View meAddressManagementView;
    private View meNewNameView;
    private View meSettingView;
    private View sharePictureView;
    private View sharePenView;
    private View meCarView;
    private View meMonthCarView;
    private View meMhouseView;
    private View meCardView;
    private View meRedPackageView;
    private View meApplyView;
    private View mePhoneTvView;
    private View attackFlView;
    private View meAllOrderView;
    private View meAllOrderTvView;
    private View meAllOrderOneView;
    private View meAllOrderTwoView;
    private View meAllOrderThreeView;
    private View meReportView;
    private View meVisitView;
    private View meLifeView;
    private View meInviteLlView;
    private View meCommissionLlView;
    private View meActivityView;
    private View meAllOrderTicketView;
    private View meAllOrderOneTicketView;
    private View meAllOrderTwoTicketView;
    private View meAllOrderThreeTicketView;
    private View meAllOrderTvTicketView;
    private View shareMoneyLlView;
    private View meKeTixianLlView;
    private View meTixianzhongLlView;
    private View meYiTixianLlView;
    private View meProfitLlView;

    /**
     * Must run on the main thread, as the annotation states. Every lookup is required, so a layout
     * missing any of these ids makes the constructor throw IllegalStateException; fields assigned
     * before that point stay set and listeners already attached stay attached, with no Unbinder
     * returned to undo them.
     */
    @UiThread
    public MeNewFragment_ViewBinding(final MeNewFragment target, View view) {
        this.target = target;
        // The field name and the resource id differ here (view_transbar is read from
        // view_transbar_me); the quoted text names the field only so a failed lookup can report
        // which member it was for.
        target.view_transbar = Utils.findRequiredView(view, R.id.view_transbar_me, "field 'view_transbar'");
        // findRequiredViewAsType combines the lookup and a cast, so a view whose class is not
        // TextView fails with IllegalStateException instead of a later ClassCastException.
        target.me_name = Utils.findRequiredViewAsType(view, R.id.me_name, "field 'me_name'", TextView.class);
        // A view that feeds both a field and a click handler is looked up once as a plain View,
        // then cast separately; the same View object is reused for the field, the stored reference
        // and the listener, so all three refer to one widget.
        View view_click = Utils.findRequiredView(view, R.id.me_photo_iv, "field 'me_photo_iv' and method 'jumpLogin'");
        target.me_photo_iv = Utils.castView(view_click, R.id.me_photo_iv, "field 'me_photo_iv'", ImageView.class);
        // Kept so unbind can remove the listener; the fragment's me_photo_iv field is cleared
        // separately and is not used for that.
        this.mePhotoIvView = view_click;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable
        // runnable has run on the main thread, and that flag is shared by every such listener, so
        // two near-simultaneous taps on any of these views run only the first handler.
        view_click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the constructor's final target parameter, not this.target,
                // so nulling this.target alone would not release the fragment; that is why unbind
                // also detaches every listener.
                target.jumpLogin(clickedView);
            }
        });
        // These text fields must be StrokeTextView in the layout; a plain TextView at
        // share_picture_tv would fail the typed lookup.
        target.sharePictureTv = Utils.findRequiredViewAsType(view, R.id.share_picture_tv, "field 'sharePictureTv'", StrokeTextView.class);
        target.sharePenTv = Utils.findRequiredViewAsType(view, R.id.share_pen_tv, "field 'sharePenTv'", StrokeTextView.class);
        target.shareMoneyTv = Utils.findRequiredViewAsType(view, R.id.share_money_tv, "field 'shareMoneyTv'", TextView.class);
        // jumpWeb receives the clicked view, and that view is the only thing the binding passes to
        // tell apart the 14 views wired to it.
        View view_click1 = Utils.findRequiredView(view, R.id.me_invite, "field 'meInvite' and method 'jumpWeb'");
        target.meInvite = Utils.castView(view_click1, R.id.me_invite, "field 'meInvite'", RelativeLayout.class);
        this.meInviteView = view_click1;
        view_click1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        target.meInviteTv = Utils.findRequiredViewAsType(view, R.id.me_invite_tv, "field 'meInviteTv'", TextView.class);
        target.meShareMoney = Utils.findRequiredViewAsType(view, R.id.me_share_money, "field 'meShareMoney'", TextView.class);
        // meHouse is typed as TextView while meInvite above is a RelativeLayout; both route to the
        // same jumpWeb handler.
        View view_click2 = Utils.findRequiredView(view, R.id.me_house, "field 'meHouse' and method 'jumpWeb'");
        target.meHouse = Utils.castView(view_click2, R.id.me_house, "field 'meHouse'", TextView.class);
        this.meHouseView = view_click2;
        view_click2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        // Read from me_new_smart; the layout must supply a SmartRefreshLayout there.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.me_new_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.meHouseLogin = Utils.findRequiredViewAsType(view, R.id.me_house_login, "field 'meHouseLogin'", FrameLayout.class);
        // Only the inner me_house_login_tv gets a listener; its container meHouseLogin, bound just
        // above, is stored as a field but is not clickable through this binding.
        View view_click3 = Utils.findRequiredView(view, R.id.me_house_login_tv, "field 'me_house_login_tv' and method 'jumpWeb'");
        target.me_house_login_tv = Utils.castView(view_click3, R.id.me_house_login_tv, "field 'me_house_login_tv'", TextView.class);
        this.meHouseLoginTvView = view_click3;
        view_click3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        target.me_photo_iv_login = Utils.findRequiredViewAsType(view, R.id.me_photo_iv_login, "field 'me_photo_iv_login'", RoundedImageView.class);
        // The rounded image me_photo_iv_login has no listener of its own; taps reach jumpLogin
        // through this enclosing FrameLayout.
        View view_click4 = Utils.findRequiredView(view, R.id.me_photo_iv_login_fl, "field 'me_photo_iv_login_fl' and method 'jumpLogin'");
        target.me_photo_iv_login_fl = Utils.castView(view_click4, R.id.me_photo_iv_login_fl, "field 'me_photo_iv_login_fl'", FrameLayout.class);
        this.mePhotoIvLoginFlView = view_click4;
        view_click4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // me_fl is assigned without castView, so the fragment's field accepts any View subclass at
        // this id.
        View view_click5 = Utils.findRequiredView(view, R.id.me_fl, "field 'me_fl' and method 'meFlOnClick'");
        target.me_fl = view_click5;
        this.meFlView = view_click5;
        view_click5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Unlike the other handlers, meFlOnClick takes no argument, so the clicked view is
                // not passed on.
                target.meFlOnClick();
            }
        });
        View view_click6 = Utils.findRequiredView(view, R.id.me_message_iv, "field 'me_message_iv' and method 'jumpLogin'");
        target.me_message_iv = Utils.castView(view_click6, R.id.me_message_iv, "field 'me_message_iv'", ImageView.class);
        this.meMessageIvView = view_click6;
        view_click6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // These four TextViews carry no listener; their enclosing *_ll containers are bound to
        // moneyClick near the end of the constructor.
        target.meKeTiXianTv = Utils.findRequiredViewAsType(view, R.id.me_ke_tixian_tv, "field 'meKeTiXianTv'", TextView.class);
        target.meYiTiXianTv = Utils.findRequiredViewAsType(view, R.id.me_yi_tixian_tv, "field 'meYiTiXianTv'", TextView.class);
        target.meTiXianZhongTv = Utils.findRequiredViewAsType(view, R.id.me_tixianzhong_tv, "field 'meTiXianZhongTv'", TextView.class);
        target.meProfitTv = Utils.findRequiredViewAsType(view, R.id.me_profit_tv, "field 'meProfitTv'", TextView.class);
        // The field me_background is read from me_new_top and must be a LinearLayout there.
        target.me_background = Utils.findRequiredViewAsType(view, R.id.me_new_top, "field 'me_background'", LinearLayout.class);
        target.me_house_icon = Utils.findRequiredViewAsType(view, R.id.me_house_icon, "field 'me_house_icon'", ImageView.class);
        target.me_payment = Utils.findRequiredViewAsType(view, R.id.me_payment, "field 'me_payment'", ImageView.class);
        target.me_parking_for_month = Utils.findRequiredViewAsType(view, R.id.me_parking_for_month, "field 'me_parking_for_month'", ImageView.class);
        target.me_parking_for_one_temporary = Utils.findRequiredViewAsType(view, R.id.me_parking_for_one_temporary, "field 'me_parking_for_one_temporary'", ImageView.class);
        target.me_red_package_icon = Utils.findRequiredViewAsType(view, R.id.me_red_package_icon, "field 'me_red_package_icon'", ImageView.class);
        target.invitation_code = Utils.findRequiredViewAsType(view, R.id.invitation_code, "field 'invitation_code'", ImageView.class);
        target.collection = Utils.findRequiredViewAsType(view, R.id.collection, "field 'collection'", StrokeTextView.class);
        target.friends = Utils.findRequiredViewAsType(view, R.id.friends, "field 'friends'", StrokeTextView.class);
        target.Invitation_code_text = Utils.findRequiredViewAsType(view, R.id.Invitation_code_text, "field 'Invitation_code_text'", StrokeTextView.class);
        target.me_activity_icon = Utils.findRequiredViewAsType(view, R.id.me_activity_icon, "field 'me_activity_icon'", ImageView.class);
        // Example path: a tap on me_visitor runs doClick, which calls target.jumpLogin with the
        // me_visitor view.
        View view_click7 = Utils.findRequiredView(view, R.id.me_visitor, "field 'me_visitor' and method 'jumpLogin'");
        target.me_visitor = Utils.castView(view_click7, R.id.me_visitor, "field 'me_visitor'", RelativeLayout.class);
        this.meVisitorView = view_click7;
        view_click7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        target.me_visitor_icon = Utils.findRequiredViewAsType(view, R.id.me_visitor_icon, "field 'me_visitor_icon'", ImageView.class);
        target.standby_button = Utils.findRequiredViewAsType(view, R.id.standby_button, "field 'standby_button'", LinearLayout.class);
        // Its description lists both a field and jumpLogin, so this view is stored on the fragment
        // and also kept here for unbinding.
        View view_click8 = Utils.findRequiredView(view, R.id.me_address_management, "field 'me_address_management' and method 'jumpLogin'");
        target.me_address_management = Utils.castView(view_click8, R.id.me_address_management, "field 'me_address_management'", RelativeLayout.class);
        this.meAddressManagementView = view_click8;
        view_click8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // gridView is read from me_mode; it is the last field stored on the fragment, giving 37 in
        // all.
        target.gridView = Utils.findRequiredViewAsType(view, R.id.me_mode, "field 'gridView'", GridView.class);
        // From here on each description names only a method, so these views are not stored on the
        // fragment; the private field here is their only reference, used by unbind.
        View view_000 = Utils.findRequiredView(view, R.id.me_new_name, "method 'jumpLogin'");
        this.meNewNameView = view_000;
        view_000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // Same pattern: located by id, kept here, and routed to jumpLogin with the clicked view.
        View view_111 = Utils.findRequiredView(view, R.id.me_setting, "method 'jumpLogin'");
        this.meSettingView = view_111;
        view_111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_222 = Utils.findRequiredView(view, R.id.share_picture, "method 'jumpLogin'");
        this.sharePictureView = view_222;
        view_222.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_333 = Utils.findRequiredView(view, R.id.share_pen, "method 'jumpLogin'");
        this.sharePenView = view_333;
        view_333.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // jumpLogin serves 17 views in all, so it has to tell them apart from the view it
        // receives.
        View view_444 = Utils.findRequiredView(view, R.id.me_car, "method 'jumpLogin'");
        this.meCarView = view_444;
        view_444.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_555 = Utils.findRequiredView(view, R.id.me_month_car, "method 'jumpLogin'");
        this.meMonthCarView = view_555;
        view_555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_666 = Utils.findRequiredView(view, R.id.me_mhouse, "method 'jumpLogin'");
        this.meMhouseView = view_666;
        view_666.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_777 = Utils.findRequiredView(view, R.id.me_card, "method 'jumpLogin'");
        this.meCardView = view_777;
        view_777.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_888 = Utils.findRequiredView(view, R.id.me_red_package, "method 'jumpLogin'");
        this.meRedPackageView = view_888;
        view_888.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // me_apply joins the jumpLogin group; a missing me_apply id aborts the whole constructor
        // like any other required lookup.
        View view_999 = Utils.findRequiredView(view, R.id.me_apply, "method 'jumpLogin'");
        this.meApplyView = view_999;
        view_999.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_101 = Utils.findRequiredView(view, R.id.me_phone_tv, "method 'jumpLogin'");
        this.mePhoneTvView = view_101;
        view_101.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        View view_1111 = Utils.findRequiredView(view, R.id.attack_fl, "method 'jumpLogin'");
        this.attackFlView = view_1111;
        view_1111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpLogin(clickedView);
            }
        });
        // Start of the method-only jumpWeb group; together with meInvite, meHouse and
        // me_house_login_tv above, jumpWeb serves 14 views.
        View view_1212 = Utils.findRequiredView(view, R.id.me_all_order, "method 'jumpWeb'");
        this.meAllOrderView = view_1212;
        view_1212.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_1313 = Utils.findRequiredView(view, R.id.me_all_order_tv, "method 'jumpWeb'");
        this.meAllOrderTvView = view_1313;
        view_1313.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        // Example path: a tap on me_all_order_two calls target.jumpWeb with the me_all_order_two
        // view, the same handler as for me_all_order and its other variants.
        View view_1414 = Utils.findRequiredView(view, R.id.me_all_order_one, "method 'jumpWeb'");
        this.meAllOrderOneView = view_1414;
        view_1414.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_1515 = Utils.findRequiredView(view, R.id.me_all_order_two, "method 'jumpWeb'");
        this.meAllOrderTwoView = view_1515;
        view_1515.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_1616 = Utils.findRequiredView(view, R.id.me_all_order_three, "method 'jumpWeb'");
        this.meAllOrderThreeView = view_1616;
        view_1616.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        // me_report, me_visit and me_life below follow the same jumpWeb routing with no field on
        // the fragment.
        View view_1711 = Utils.findRequiredView(view, R.id.me_report, "method 'jumpWeb'");
        this.meReportView = view_1711;
        view_1711.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_1811 = Utils.findRequiredView(view, R.id.me_visit, "method 'jumpWeb'");
        this.meVisitView = view_1811;
        view_1811.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_1911 = Utils.findRequiredView(view, R.id.me_life, "method 'jumpWeb'");
        this.meLifeView = view_1911;
        view_1911.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_2011 = Utils.findRequiredView(view, R.id.me_invite_ll, "method 'jumpWeb'");
        this.meInviteLlView = view_2011;
        view_2011.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_2111 = Utils.findRequiredView(view, R.id.me_commission_ll, "method 'jumpWeb'");
        this.meCommissionLlView = view_2111;
        view_2111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        View view_2211 = Utils.findRequiredView(view, R.id.me_activity, "method 'jumpWeb'");
        this.meActivityView = view_2211;
        view_2211.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpWeb(clickedView);
            }
        });
        // ticketClick is wired to the five *_ticket views, each bound by method only.
        View view_2311 = Utils.findRequiredView(view, R.id.me_all_order_ticket, "method 'ticketClick'");
        this.meAllOrderTicketView = view_2311;
        view_2311.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ticketClick(clickedView);
            }
        });
        View view_2411 = Utils.findRequiredView(view, R.id.me_all_order_one_ticket, "method 'ticketClick'");
        this.meAllOrderOneTicketView = view_2411;
        view_2411.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ticketClick(clickedView);
            }
        });
        View view_2511 = Utils.findRequiredView(view, R.id.me_all_order_two_ticket, "method 'ticketClick'");
        this.meAllOrderTwoTicketView = view_2511;
        view_2511.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ticketClick(clickedView);
            }
        });
        View view_2611 = Utils.findRequiredView(view, R.id.me_all_order_three_ticket, "method 'ticketClick'");
        this.meAllOrderThreeTicketView = view_2611;
        view_2611.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ticketClick(clickedView);
            }
        });
        // Last of the five ticketClick views.
        View view_2711 = Utils.findRequiredView(view, R.id.me_all_order_tv_ticket, "method 'ticketClick'");
        this.meAllOrderTvTicketView = view_2711;
        view_2711.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ticketClick(clickedView);
            }
        });
        // moneyClick is wired to five containers, share_money_ll and the four *_ll rows whose
        // inner TextViews were bound as fields earlier.
        View view_2811 = Utils.findRequiredView(view, R.id.share_money_ll, "method 'moneyClick'");
        this.shareMoneyLlView = view_2811;
        view_2811.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moneyClick(clickedView);
            }
        });
        View view_2911 = Utils.findRequiredView(view, R.id.me_ke_tixian_ll, "method 'moneyClick'");
        this.meKeTixianLlView = view_2911;
        view_2911.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moneyClick(clickedView);
            }
        });
        View view_3011 = Utils.findRequiredView(view, R.id.me_tixianzhong_ll, "method 'moneyClick'");
        this.meTixianzhongLlView = view_3011;
        view_3011.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moneyClick(clickedView);
            }
        });
        View view_3111 = Utils.findRequiredView(view, R.id.me_yi_tixian_ll, "method 'moneyClick'");
        this.meYiTixianLlView = view_3111;
        view_3111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moneyClick(clickedView);
            }
        });
        // After this final binding the constructor returns with all 37 fragment fields set and all
        // 42 listener views stored, the state unbind expects.
        View view_3211 = Utils.findRequiredView(view, R.id.me_profit_ll, "method 'moneyClick'");
        this.meProfitLlView = view_3211;
        view_3211.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moneyClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        MeNewFragment meNewFragment = this.target;
        // A null target means unbind has already run, so repeated calls reach the throw at the end
        // instead of clearing anything again.
        if (meNewFragment != null) {
            // Cleared first, so a second call sees null and throws even though the rest of the
            // work follows.
            this.target = null;
            // Nulls the same 37 fields the constructor set; code in the fragment that reads these
            // fields after unbind gets null.
            meNewFragment.view_transbar = null;
            meNewFragment.me_name = null;
            meNewFragment.me_photo_iv = null;
            meNewFragment.sharePictureTv = null;
            meNewFragment.sharePenTv = null;
            meNewFragment.shareMoneyTv = null;
            meNewFragment.meInvite = null;
            meNewFragment.meInviteTv = null;
            meNewFragment.meShareMoney = null;
            meNewFragment.meHouse = null;
            meNewFragment.smartRefreshLayout = null;
            meNewFragment.meHouseLogin = null;
            meNewFragment.me_house_login_tv = null;
            meNewFragment.me_photo_iv_login = null;
            meNewFragment.me_photo_iv_login_fl = null;
            meNewFragment.me_fl = null;
            meNewFragment.me_message_iv = null;
            meNewFragment.meKeTiXianTv = null;
            meNewFragment.meYiTiXianTv = null;
            meNewFragment.meTiXianZhongTv = null;
            meNewFragment.meProfitTv = null;
            meNewFragment.me_background = null;
            meNewFragment.me_house_icon = null;
            meNewFragment.me_payment = null;
            meNewFragment.me_parking_for_month = null;
            meNewFragment.me_parking_for_one_temporary = null;
            meNewFragment.me_red_package_icon = null;
            meNewFragment.invitation_code = null;
            meNewFragment.collection = null;
            meNewFragment.friends = null;
            meNewFragment.Invitation_code_text = null;
            meNewFragment.me_activity_icon = null;
            meNewFragment.me_visitor = null;
            meNewFragment.me_visitor_icon = null;
            meNewFragment.standby_button = null;
            meNewFragment.me_address_management = null;
            meNewFragment.gridView = null;
            // Each stored view is dereferenced without a null check, relying on the constructor
            // having completed; listeners are removed before the reference is dropped so the
            // captured fragment is no longer reachable from the view tree.
            this.mePhotoIvView.setOnClickListener(null);
            this.mePhotoIvView = null;
            this.meInviteView.setOnClickListener(null);
            this.meInviteView = null;
            this.meHouseView.setOnClickListener(null);
            this.meHouseView = null;
            this.meHouseLoginTvView.setOnClickListener(null);
            this.meHouseLoginTvView = null;
            this.mePhotoIvLoginFlView.setOnClickListener(null);
            this.mePhotoIvLoginFlView = null;
            this.meFlView.setOnClickListener(null);
            this.meFlView = null;
            this.meMessageIvView.setOnClickListener(null);
            this.meMessageIvView = null;
            this.meVisitorView.setOnClickListener(null);
            this.meVisitorView = null;
            this.meAddressManagementView.setOnClickListener(null);
            this.meAddressManagementView = null;
            this.meNewNameView.setOnClickListener(null);
            this.meNewNameView = null;
            this.meSettingView.setOnClickListener(null);
            this.meSettingView = null;
            this.sharePictureView.setOnClickListener(null);
            this.sharePictureView = null;
            this.sharePenView.setOnClickListener(null);
            this.sharePenView = null;
            this.meCarView.setOnClickListener(null);
            this.meCarView = null;
            this.meMonthCarView.setOnClickListener(null);
            this.meMonthCarView = null;
            this.meMhouseView.setOnClickListener(null);
            this.meMhouseView = null;
            this.meCardView.setOnClickListener(null);
            this.meCardView = null;
            this.meRedPackageView.setOnClickListener(null);
            this.meRedPackageView = null;
            this.meApplyView.setOnClickListener(null);
            this.meApplyView = null;
            this.mePhoneTvView.setOnClickListener(null);
            this.mePhoneTvView = null;
            this.attackFlView.setOnClickListener(null);
            this.attackFlView = null;
            this.meAllOrderView.setOnClickListener(null);
            this.meAllOrderView = null;
            this.meAllOrderTvView.setOnClickListener(null);
            this.meAllOrderTvView = null;
            this.meAllOrderOneView.setOnClickListener(null);
            this.meAllOrderOneView = null;
            this.meAllOrderTwoView.setOnClickListener(null);
            this.meAllOrderTwoView = null;
            this.meAllOrderThreeView.setOnClickListener(null);
            this.meAllOrderThreeView = null;
            this.meReportView.setOnClickListener(null);
            this.meReportView = null;
            this.meVisitView.setOnClickListener(null);
            this.meVisitView = null;
            this.meLifeView.setOnClickListener(null);
            this.meLifeView = null;
            this.meInviteLlView.setOnClickListener(null);
            this.meInviteLlView = null;
            this.meCommissionLlView.setOnClickListener(null);
            this.meCommissionLlView = null;
            this.meActivityView.setOnClickListener(null);
            this.meActivityView = null;
            this.meAllOrderTicketView.setOnClickListener(null);
            this.meAllOrderTicketView = null;
            this.meAllOrderOneTicketView.setOnClickListener(null);
            this.meAllOrderOneTicketView = null;
            this.meAllOrderTwoTicketView.setOnClickListener(null);
            this.meAllOrderTwoTicketView = null;
            this.meAllOrderThreeTicketView.setOnClickListener(null);
            this.meAllOrderThreeTicketView = null;
            this.meAllOrderTvTicketView.setOnClickListener(null);
            this.meAllOrderTvTicketView = null;
            this.shareMoneyLlView.setOnClickListener(null);
            this.shareMoneyLlView = null;
            this.meKeTixianLlView.setOnClickListener(null);
            this.meKeTixianLlView = null;
            this.meTixianzhongLlView.setOnClickListener(null);
            this.meTixianzhongLlView = null;
            this.meYiTixianLlView.setOnClickListener(null);
            this.meYiTixianLlView = null;
            // Last of the 42 stored views; the fields here match the constructor's listener
            // assignments one for one.
            this.meProfitLlView.setOnClickListener(null);
            this.meProfitLlView = null;
            // Returns after a successful first clear; falling out of the if means the bindings
            // were cleared before.
            return;
        }
        // Thrown on every call after the first, as the null check above shows.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
