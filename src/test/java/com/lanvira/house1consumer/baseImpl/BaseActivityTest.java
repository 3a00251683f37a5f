/*
 * Pins down the base screen's lifecycle hooks with two small subclasses that record each hook call
 * in a list. The tests build them through Robolectric and compare the recorded order after
 * onCreate. A second test registers a disposable with the screen and checks that it is disposed
 * once the screen is torn down.
 */
package com.lanvira.house1consumer.baseImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lanvira.house1consumer.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lifecycle.Detachable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseActivityTest {

    /**
     * A minimal ToolbarActivity whose hooks only append their names to calls, so the order in
     * which the base onCreate invokes them can be asserted.
     */
    public static class Screen extends ToolbarActivity<Detachable> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme has to be in place before super.onCreate builds the window, or
            // AppCompat refuses to set up the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            // Any platform layout that inflates is enough here, since the tests only look at the
            // hooks.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void initViews() {
            calls.add("initViews");
        }

        @Override
        protected void init() {
            calls.add("init");
        }

        @Override
        protected void reloadIfItemPage() {
            calls.add("reload");
        }
    }

    /** Like JingDongActivity: its initData skips super, and its init only calls initData. */
    public static class OwnDataScreen extends Screen {
        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void init() {
            super.init();
            initData();
        }
    }

    @Test
    public void hooksRunOnceInOrderWithinOnCreate() {
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        // The base onCreate runs the four hooks once each, in this order; create() alone is
        // enough, with no start or resume needed.
        assertEquals(Arrays.asList("initView", "initViews", "init", "reload"), screen.calls);

        OwnDataScreen own = Robolectric.buildActivity(OwnDataScreen.class).create().get();
        assertEquals(Arrays.asList("initView", "initViews", "initData"), own.calls);
    }

    @Test
    public void subscriptionsEndWithTheScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // Disposables.empty() starts out undisposed, so isDisposed can only turn true through the
        // screen's teardown.
        Disposable request = Disposables.empty();
        controller.get().addDisposable(request);
        // The full pause, stop and destroy path is run, the same route an activity takes when it
        // closes normally.
        controller.pause().stop().destroy();
        assertTrue(request.isDisposed());
    }
}
