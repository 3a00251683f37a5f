package com.lanvira.house1consumer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.dialog.LoginOutDialog;
import com.lanvira.house1consumer.fragments.handy.HandyFragment;
import com.lanvira.house1consumer.fragments.home.HomeFragment;
import com.lanvira.house1consumer.fragments.rush.RushFragment;
import com.lanvira.house1consumer.fragments.taobao.TaobaoFragment;
import com.lanvira.house1consumer.push.ToastHelper;
import com.lanvira.house1consumer.weight.PhotoText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvira.house1consumer.TestBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old screens nothing opens any more: each starts and does its work when started. */
@RunWith(RobolectricTestRunner.class)
public class UnusedScreensTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private AppCompatActivity host;

    private <F extends Fragment> F show(F fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // a second of the clock: the pull-to-refresh layouts start their first load after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    @Test
    public void oldScreensStartAndWork() {
        backend.login("13800138000");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        HomeFragment home = show(new HomeFragment());
        TabLayout tabs = ((com.lanvira.house1consumer.weight.EnhanceTabLayout) home.getView().findViewById(R.id.tabLayout)).getTabLayout();
        assertEquals("首页", tabs.getTabAt(0).getText());
        ViewPager homePages = home.getView().findViewById(R.id.view_pager);
        assertEquals(5, homePages.getAdapter().getCount());
        assertEquals("社圈", homePages.getAdapter().getPageTitle(1));

        HandyFragment handy = show(new HandyFragment());
        assertNotNull(((RecyclerView) handy.getView().findViewById(R.id.handy_recycler)).getAdapter());

        RushFragment rush = new RushFragment();
        Bundle args = new Bundle();
        args.putString("status", "0");
        rush.setArguments(args);
        show(rush);
        RecyclerView goods = rush.getView().findViewById(R.id.recyler_rush);
        backend.await(() -> goods.getAdapter().getItemCount() > 0);

        TaobaoFragment taobao = show(new TaobaoFragment());
        ViewPager categories = taobao.getView().findViewById(R.id.view_pager_taobao);
        backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        assertNotNull(findText(taobao.getView(), "推荐"));

        PhotoText bar = new PhotoText(host, null);
        List<Integer> picked = new ArrayList<>();
        bar.setOnRadioClickListener(picked::add);
        bar.setRadioText(new String[]{"商城", "优惠", "房屋", "我的"});
        findText(bar, "我的").performClick();
        assertEquals(Arrays.asList(4), picked);
        ToastHelper.showOkToast(host, "保存成功");
        assertEquals("保存成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        LoginOutDialog.showLoginOutDialog(host, "登录已失效，请重新登录");
        LoginOutDialog dialog = (LoginOutDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Account.isLogin());
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
