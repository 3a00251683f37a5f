package com.lanvira.house1consumer.fragments.newHome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The home tab as MainTwoActivity shows it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewTwoFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private MainTwoActivity main;

    private HomeNewTwoFragment openHome() {
        main = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        backend.settle();
        while (shadowOf(backend.app).getNextStartedActivity() != null) {
            // drops what the main screen started on its own
        }
        return (HomeNewTwoFragment) main.getSupportFragmentManager().findFragmentByTag("homeNewFragment");
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                texts(((ViewGroup) view).getChildAt(k), out);
            }
        }
    }

    @Test
    public void explore() {
        backend.login("13800138000");
        HomeNewTwoFragment home = openHome();
        backend.settle();
        backend.settle();
        List<String> t = new ArrayList<>();
        texts(home.getView(), t);
        System.out.println("TEXTS " + t);
        System.out.println("banner count " + home.banner_home.getRealCount());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog " + d.getClass() + " showing=" + d.isShowing());
        }
    }
}
