package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. "Light" follows Android's meaning: a light bar with dark icons; "dark"
 * gives light icons. The transparent and translucent forms let the page draw under the bar (the
 * pages size a spacer view with {@link #getStatusBarHeight(Context)}).
 */
public class StatusBarUtil {

    /**
     * A solid bar of this colour above the page.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /**
     * A fully transparent bar with the page drawn under it.
     */
    public static void setTransparent(Activity activity) {
        drawUnderBar(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarForToolbar(Activity activity) {
        setTransparent(activity);
    }

    /**
     * A half-transparent dark bar with the page drawn under it.
     */
    public static void setTranslucent(Activity activity) {
        drawUnderBar(activity, 0x66000000);
    }

    /**
     * Dark icons, for a light bar.
     */
    public static void setLightMode(Activity activity) {
        setLightIcons(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBarMode(Activity activity) {
        setLightMode(activity);
    }

    /**
     * A white bar with dark icons.
     */
    public static void initStatusBar(Activity activity) {
        setColor(activity, Color.WHITE);
        setLightMode(activity);
    }

    /**
     * Light icons, for a dark or coloured bar.
     */
    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void drawUnderBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    private static void setLightIcons(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
