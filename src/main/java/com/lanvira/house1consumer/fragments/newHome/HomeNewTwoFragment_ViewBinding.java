/*
 * Connects a HomeNewTwoFragment to the views of a layout that is already inflated. The constructor
 * looks up each view by resource id under the given source view, casts it to the field's type and
 * stores it on the fragment. It also attaches debounced click listeners that forward taps to
 * fragment methods. The ten views that get listeners are kept in fields of this binding so that
 * unbind can detach them later. unbind reverses the work, nulling every fragment field and every
 * kept view, and it may run only once per binding, after the constructor has finished.
 */
package com.lanvira.house1consumer.fragments.newHome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.twoview.JudgeNestedScrollView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeNewTwoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; set in the constructor and cleared in unbind, where
     * null marks a binding that has already been released.
     */
    private HomeNewTwoFragment target;
    /**
     * Views that carry click listeners, held only so unbind can call setOnClickListener(null) on
     * each; the constructor assigns every one of them, so none is null when unbind runs after a
     * completed constructor.
     */
    private View chooseHouseTvView;
    private View homeActivityLlView;
    private View happyFlView;
    private View homeJgRightIvView;
    private View homeJgLeftIvView;
    private View communityActivityMoreView;
    private View communityActivityMoreIconView;
    private View homeSearchView;
    private View containerHappyView;
    private View chooseHouseView;

    /**
     * Binds every field in one pass over source, which must contain all the ids used here. Each
     * required lookup throws an IllegalStateException naming the field if the id is absent under
     * source, and a cast to the wrong widget type also throws. A layout change that drops or
     * retypes one of these views therefore fails here instead of later with a null. If it throws
     * partway, fields assigned earlier stay set and no binding object is produced.
     */
    @UiThread
    public HomeNewTwoFragment_ViewBinding(final HomeNewTwoFragment target, View source) {
        this.target = target;

        // Ids are looked up as written, so a field name and its resource id need not match, as
        // here and for viewPager, viewPager2, magic_indicator1, moreIcon, groupBuyMore,
        // bottomBlank and no_activity.
        target.view_transbar = Utils.findRequiredViewAsType(source, R.id.view_transbarssss, "field 'view_transbar'", RelativeLayout.class);
        target.autoviewpage = Utils.findRequiredViewAsType(source, R.id.autoviewpage, "field 'autoviewpage'", AutoScrollViewPager.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.home_activity_rv = Utils.findRequiredViewAsType(source, R.id.home_activity_rv, "field 'home_activity_rv'", RecyclerView.class);
        target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
        // Clickable views use a two-step form: findRequiredView gets the plain View, castView
        // checks its type for the field, and the same View then gets a listener and is saved in
        // its own field. The description string names both the field and the method, so an error
        // for a missing id also mentions the handler.
        View view;
        view = Utils.findRequiredView(source, R.id.choose_house_tv, "field 'choose_house_tv' and method 'chooseHouse'");
        target.choose_house_tv = Utils.castView(view, R.id.choose_house_tv, "field 'choose_house_tv'", TextView.class);
        chooseHouseTvView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it
        // has just handled, so a fast double tap calls chooseHouse once; the tapped view is passed
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseHouse(v);
            }
        });
        target.house_name_tv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'house_name_tv'", TextView.class);
        target.home_notice = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'home_notice'", LinearLayout.class);
        // Tapping this layout calls getActivityList with no argument; the clicked view is not
        // passed on.
        View homeActivityLl;
        homeActivityLl = Utils.findRequiredView(source, R.id.home_activity_ll, "field 'home_activity_ll' and method 'getActivityList'");
        target.home_activity_ll = Utils.castView(homeActivityLl, R.id.home_activity_ll, "field 'home_activity_ll'", LinearLayout.class);
        homeActivityLlView = homeActivityLl;
        homeActivityLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getActivityList();
            }
        });
        // These four are bound as plain View with no cast, so a widget of any type with these ids
        // is accepted.
        target.home_activity_view = Utils.findRequiredView(source, R.id.home_activity_view, "field 'home_activity_view'");
        target.home_activity_view_two = Utils.findRequiredView(source, R.id.home_activity_view_two, "field 'home_activity_view_two'");
        target.icon_bg = Utils.findRequiredView(source, R.id.icon_bg, "field 'icon_bg'");
        target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
        target.activity_all = Utils.findRequiredViewAsType(source, R.id.activity_all, "field 'activity_all'", FrameLayout.class);
        target.activity_all_two = Utils.findRequiredViewAsType(source, R.id.activity_all_two, "field 'activity_all_two'", FrameLayout.class);
        View happyFl;
        // A tap here calls jumpCommunityGroupPurchaseList; happy_fl_two below is bound without a
        // listener.
        happyFl = Utils.findRequiredView(source, R.id.happy_fl, "field 'happy_fl' and method 'jumpCommunityGroupPurchaseList'");
        target.happy_fl = Utils.castView(happyFl, R.id.happy_fl, "field 'happy_fl'", FrameLayout.class);
        happyFlView = happyFl;
        happyFl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpCommunityGroupPurchaseList();
            }
        });
        target.happy_fl_two = Utils.findRequiredViewAsType(source, R.id.happy_fl_two, "field 'happy_fl_two'", FrameLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'viewPager2'", ViewPager2.class);
        target.magic_indicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator_home, "field 'magic_indicator1'", MagicIndicator.class);
        // home_jg_right_iv, home_jg_left_iv, choose_house_tv and choose_house all route to the
        // same chooseHouse(View), which receives whichever of the four views was tapped.
        View homeJgRightIv;
        homeJgRightIv = Utils.findRequiredView(source, R.id.home_jg_right_iv, "field 'home_jg_right_iv' and method 'chooseHouse'");
        target.home_jg_right_iv = Utils.castView(homeJgRightIv, R.id.home_jg_right_iv, "field 'home_jg_right_iv'", ImageView.class);
        homeJgRightIvView = homeJgRightIv;
        homeJgRightIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseHouse(v);
            }
        });
        View homeJgLeftIv;
        homeJgLeftIv = Utils.findRequiredView(source, R.id.home_jg_left_iv, "field 'home_jg_left_iv' and method 'chooseHouse'");
        target.home_jg_left_iv = Utils.castView(homeJgLeftIv, R.id.home_jg_left_iv, "field 'home_jg_left_iv'", ImageView.class);
        homeJgLeftIvView = homeJgLeftIv;
        homeJgLeftIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseHouse(v);
            }
        });
        target.home_rl_back = Utils.findRequiredViewAsType(source, R.id.home_rl_back, "field 'home_rl_back'", RelativeLayout.class);
        target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", ImageView.class);
        target.groupBuyMore = Utils.findRequiredViewAsType(source, R.id.tuangou_more, "field 'groupBuyMore'", TextView.class);
        target.bottomBlank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'bottomBlank'", LinearLayout.class);
        View communityActivityMore;
        // communityActivityMore and communityActivityMoreIcon both call getCommunityActivityList,
        // so the text and its icon respond to a tap in the same way.
        communityActivityMore = Utils.findRequiredView(source, R.id.community_activity_more, "field 'communityActivityMore' and method 'getCommunityActivityList'");
        target.communityActivityMore = Utils.castView(communityActivityMore, R.id.community_activity_more, "field 'communityActivityMore'", TextView.class);
        communityActivityMoreView = communityActivityMore;
        communityActivityMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCommunityActivityList();
            }
        });
        View communityActivityMoreIcon;
        communityActivityMoreIcon = Utils.findRequiredView(source, R.id.community_activity_more_icon, "field 'communityActivityMoreIcon' and method 'getCommunityActivityList'");
        target.communityActivityMoreIcon = Utils.castView(communityActivityMoreIcon, R.id.community_activity_more_icon, "field 'communityActivityMoreIcon'", ImageView.class);
        communityActivityMoreIconView = communityActivityMoreIcon;
        communityActivityMoreIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCommunityActivityList();
            }
        });
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", ImageView.class);
        View homeSearch;
        // A tap on the search image calls search with no argument.
        homeSearch = Utils.findRequiredView(source, R.id.home_search, "field 'home_search' and method 'search'");
        target.home_search = Utils.castView(homeSearch, R.id.home_search, "field 'home_search'", ImageView.class);
        homeSearchView = homeSearch;
        homeSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        // The field no_activity takes the view with id textViewMessage, which must be a
        // RelativeLayout or castView throws.
        target.no_activity = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'no_activity'", RelativeLayout.class);
        target.home_activity = Utils.findRequiredViewAsType(source, R.id.home_activity, "field 'home_activity'", ImageView.class);
        View containerHappy;
        // A tap on this layout calls onHappyClick with no argument.
        containerHappy = Utils.findRequiredView(source, R.id.container_happy, "field 'container_happy' and method 'onHappyClick'");
        target.container_happy = Utils.castView(containerHappy, R.id.container_happy, "field 'container_happy'", LinearLayout.class);
        containerHappyView = containerHappy;
        containerHappy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHappyClick();
            }
        });
        target.home_group_purchase_item = Utils.findRequiredViewAsType(source, R.id.home_group_purchase_item, "field 'home_group_purchase_item'", LinearLayout.class);
        target.recyler_report = Utils.findRequiredViewAsType(source, R.id.recyler_report, "field 'recyler_report'", RecyclerView.class);
        // choose_house has no field on the fragment; it is found only to receive a listener, so
        // the description names just the method, and chooseHouseView is the only reference this
        // code keeps to it.
        View chooseHouse;
        chooseHouse = Utils.findRequiredView(source, R.id.choose_house, "method 'chooseHouse'");
        chooseHouseView = chooseHouse;
        chooseHouse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseHouse(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field nulled before the rest runs, so even if a
        // later step throws, the binding already counts as cleared.
        HomeNewTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment holds no references to these views after unbind,
        // so the view tree can be collected while the fragment lives on; code in the fragment that
        // reads any of these fields afterward gets null.
        target.view_transbar = null;
        target.autoviewpage = null;
        target.rv_list = null;
        target.marqueeView = null;
        target.home_activity_rv = null;
        target.banner_home = null;
        target.refreshLayout = null;
        target.viewPager = null;
        target.scrollView = null;
        target.magicIndicator = null;
        target.magicIndicatorTitle = null;
        target.choose_house_tv = null;
        target.house_name_tv = null;
        target.home_notice = null;
        target.home_activity_ll = null;
        target.home_activity_view = null;
        target.home_activity_view_two = null;
        target.icon_bg = null;
        target.main_line = null;
        target.activity_all = null;
        target.activity_all_two = null;
        target.happy_fl = null;
        target.happy_fl_two = null;
        target.viewPager2 = null;
        target.magic_indicator1 = null;
        target.home_jg_right_iv = null;
        target.home_jg_left_iv = null;
        target.home_rl_back = null;
        target.moreIcon = null;
        target.groupBuyMore = null;
        target.bottomBlank = null;
        target.communityActivityMore = null;
        target.communityActivityMoreIcon = null;
        target.arrow = null;
        target.building = null;
        target.home_search = null;
        target.no_activity = null;
        target.home_activity = null;
        target.container_happy = null;
        target.home_group_purchase_item = null;
        target.recyler_report = null;

        // Each anonymous listener captures target, so removing it stops a view that outlives this
        // binding from calling fragment methods or keeping the fragment reachable; taps on these
        // views do nothing afterward. These fields are dereferenced without checks, so unbind
        // relies on the constructor having assigned all ten.
        chooseHouseTvView.setOnClickListener(null);
        chooseHouseTvView = null;
        homeActivityLlView.setOnClickListener(null);
        homeActivityLlView = null;
        happyFlView.setOnClickListener(null);
        happyFlView = null;
        homeJgRightIvView.setOnClickListener(null);
        homeJgRightIvView = null;
        homeJgLeftIvView.setOnClickListener(null);
        homeJgLeftIvView = null;
        communityActivityMoreView.setOnClickListener(null);
        communityActivityMoreView = null;
        communityActivityMoreIconView.setOnClickListener(null);
        communityActivityMoreIconView = null;
        homeSearchView.setOnClickListener(null);
        homeSearchView = null;
        containerHappyView.setOnClickListener(null);
        containerHappyView = null;
        // chooseHouseView is detached like the others; its view has no fragment field, so this is
        // the only place its listener is removed.
        chooseHouseView.setOnClickListener(null);
        chooseHouseView = null;
    }
}
