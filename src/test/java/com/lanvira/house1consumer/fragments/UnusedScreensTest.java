/*
 * Starts each fragment and widget in a bare AppCompatActivity against the backend rule and checks
 * that it reaches a working state. The first test covers the home screen's tab titles and page
 * count, an adapter on the handy list, goods loaded in the rush list, categories in the Taobao
 * pager, the click and toast helpers, and the logout dialog's sign-out path. A second test drives
 * the Taobao fragment's result handling and the recreation of its view after detach and attach. A
 * third binds one nav view holder, and the last lays out a 3-column grid to read
 * MarginDecorationNew's offsets. show is the shared way in: it swaps the fragment into the content
 * view and advances the clock by a second.
 */
package com.lanvira.house1consumer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.adapter.NavAdapterViewHolder;
import com.lanvira.house1consumer.dialog.LoginOutDialog;
import com.lanvira.house1consumer.fragments.handy.HandyFragment;
import com.lanvira.house1consumer.fragments.home.HomeFragment;
import com.lanvira.house1consumer.fragments.rush.RushFragment;
import com.lanvira.house1consumer.fragments.taobao.TaobaoFragment;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.push.ToastHelper;
import com.lanvira.house1consumer.weight.MarginDecorationNew;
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

    /**
     * Set at the start of each test that calls show, which depends on it.
     */
    private AppCompatActivity host;

    private <F extends Fragment> F show(F fragment) {
        // replace is used rather than add, so each newly shown fragment takes the place of the one
        // before it in the same container.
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

        // The status argument is in place before the fragment is shown, so it is already there
        // when the fragment first reads its arguments.
        RushFragment rush = new RushFragment();
        Bundle args = new Bundle();
        args.putString("status", "0");
        rush.setArguments(args);
        show(rush);
        RecyclerView goods = rush.getView().findViewById(R.id.recyler_rush);
        // The goods arrive from the backend asynchronously, so the item count is polled rather
        // than read once.
        backend.await(() -> goods.getAdapter().getItemCount() > 0);

        TaobaoFragment taobao = show(new TaobaoFragment());
        ViewPager categories = taobao.getView().findViewById(R.id.view_pager_taobao);
        // The adapter may be set only after the categories arrive, so the null check comes before
        // the count; a count above 1 means at least two category pages are present.
        backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        assertNotNull(findText(taobao.getView(), "推荐"));

        // Built in code with a null attribute set, outside any layout.
        PhotoText bar = new PhotoText(host, null);
        List<Integer> picked = new ArrayList<>();
        bar.setOnRadioClickListener(picked::add);
        bar.setRadioText(new String[]{"商城", "优惠", "房屋", "我的"});
        findText(bar, "我的").performClick();
        // Clicking the fourth label reports 4, so the listener's positions count from 1 here, not
        // from 0.
        assertEquals(Arrays.asList(4), picked);
        ToastHelper.showOkToast(host, "保存成功");
        // The text is read from the toast's own view under android.R.id.message, not through
        // ShadowToast's text helper.
        assertEquals("保存成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        LoginOutDialog.showLoginOutDialog(host, "登录已失效，请重新登录");
        LoginOutDialog dialog = (LoginOutDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Confirming the dialog is expected to close it, sign the account out, and start the login
        // screen from the host.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Account.isLogin());
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * The Taobao screen: a tab picked before its tabs have come keeps the screen; its category
     * pages are its own and show again when its view is made anew.
     */
    @Test
    public void taobaoKeepsItsPagesWithItsView() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaobaoFragment taobao = new TaobaoFragment();
        // Committed at once, so the fragment's view exists before the result below is delivered to
        // it.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, taobao).commitNow();
        // the tab screen's answer, as the host hands it on, while the tabs' answer still waits on the main looper
        taobao.onActivityResult(10005, Activity.RESULT_OK, new Intent().putExtra("name", "数码"));
        ViewPager categories = taobao.getView().findViewById(R.id.view_pager_taobao);
        // The test waits for the full five category pages before it goes on.
        backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 5);
        // The early pick leaves the pager on its first page.
        assertEquals(0, categories.getCurrentItem());
        Fragment recommended = ((FragmentPagerAdapter) categories.getAdapter()).getItem(0);
        // The category pages belong to the Taobao fragment's child manager, not to the host's, so
        // they follow the fragment's own view.
        assertTrue(taobao.getChildFragmentManager().getFragments().contains(recommended));
        // Recorded so the recreated pager can be compared against it.
        int shown = categories.getChildCount();
        assertTrue(shown > 0);

        // Detaching and then attaching destroys and rebuilds the fragment's view while keeping the
        // same fragment instance.
        host.getSupportFragmentManager().beginTransaction().detach(taobao).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(taobao).commitNow();
        ViewPager again = taobao.getView().findViewById(R.id.view_pager_taobao);
        backend.await(() -> again.getAdapter() != null && again.getAdapter().getCount() == 5);
        // The rebuilt pager holds as many page views as the first one did.
        assertEquals(shown, again.getChildCount());
    }

    /** A fun-tab button bound in an item_happy_button view shows its name; its icon loads into the view's image. */
    @Test
    public void navHolderShowsAButton() {
        // Inflated without a parent; only its child views are looked up.
        View item = LayoutInflater.from(backend.app).inflate(R.layout.item_happy_button, null);
        NewHappyButtonBean food = new Gson().fromJson("{\"name\": \"美食\", \"iconUrl\": \"" + backend.server.url()
                + "img/happy-food.png\"}", NewHappyButtonBean.class);
        // Glide refuses a missing image view
        new NavAdapterViewHolder(item).onBind(backend.app, Arrays.asList(food), food, 0);
        assertEquals("美食", ((TextView) item.findViewById(R.id.content)).getText().toString());
    }

    /**
     * Grid spacing, as its comments give it for 3 columns and spacing 30: reversed, (left, right)
     * of (30,10), (20,20), (10,30) and spacing above the first row and below every row; otherwise
     * (0,20), (10,10), (20,0) and spacing above the rows below the first.
     */
    @Test
    public void marginDecorationSpacesGridColumns() {
        // Each string gives left, top, right and bottom for cells 0 to 3. In reversed mode cell 0
        // has left 30 and right 10, and each column's two insets add up to 40 (30+10, 20+20,
        // 10+30). The first row gets 30 above and 30 below, while cell 3, which starts row two,
        // gets 0 on top.
        assertEquals(Arrays.asList("30 30 10 30", "20 30 20 30", "10 30 30 30", "30 0 10 30"), offsets(true));
        // Not reversed, the column insets are (0,20), (10,10) and (20,0), each adding up to 20.
        // The first row gets no top spacing, cell 3 in the second row gets 30 above, and every
        // bottom is 0.
        assertEquals(Arrays.asList("0 0 20 0", "10 0 10 0", "20 0 0 0", "0 30 20 0"), offsets(false));
    }

    /** Left, top, right and bottom offsets of the first four cells of a laid out 3-column grid. */
    private List<String> offsets(boolean reversed) {
        // The grid is measured and laid out by hand, so the layout manager has placed the first
        // cells and their decoration sizes can be read.
        RecyclerView grid = new RecyclerView(backend.app);
        GridLayoutManager manager = new GridLayoutManager(backend.app, 3);
        grid.setLayoutManager(manager);
        grid.addItemDecoration(new MarginDecorationNew(3, 30, reversed));
        // Six items fill two rows of three, so cell 3 begins the second row and its top offset
        // shows the spacing between rows.
        grid.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6"))) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        });
        // EXACTLY specs force a size of 600 by 800, whatever size the items ask for.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View cell = manager.findViewByPosition(i);
            out.add(manager.getLeftDecorationWidth(cell) + " " + manager.getTopDecorationHeight(cell) + " "
                    + manager.getRightDecorationWidth(cell) + " " + manager.getBottomDecorationHeight(cell));
        }
        return out;
    }
}
