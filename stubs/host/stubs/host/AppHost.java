/*
 * Stand-in for the Android host (the device that installs and launches the app), for the README's
 * start command: the app runs under Robolectric on this machine.
 */
package stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanvira.house1consumer.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.FakeBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part, for running the app on this machine (the README's start command):
 * starts the backend replacement, points the app's API-address setting at it, launches the
 * manifest's launcher activity as Android would (the Application is created first), lets the
 * clock run, and follows each activity the app starts. For every screen it reaches it prints the
 * activity's name, its visible texts and toasts and saves a PNG under target/screens/.
 * The permissions of the manifest are granted at install. A user's input is given as
 * -Dtaps=step1,step2,… and each step is done in turn, once its view shows on a screen that has stopped
 * changing: "text" taps the view showing
 * that text (a touch reaches its nearest clickable parent); "hint=value" types the value into the
 * field with that hint, where {sms:PHONE} stands for the code the server last sent to PHONE (what
 * the user reads on their phone). -Dseconds=N sets how long the clock runs (default 30).
 * As Android does, it runs each service the app starts (created once, every start handed to
 * onStartCommand), honours launchMode="singleTask" (what stands above the existing instance is
 * finished and it gets the intent through onNewIntent), and lays the screens out on a 1080×1920
 * device (360×640 dp at density 3, the density the door tab's pixel offsets are written for).
 * A web container's page address is printed with what the app's content provider serves for it,
 * which is what a WebView would load.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeBackend server = new FakeBackend();
        server.start(0);
        Account.setDeployUrl(app, server.url(), Account.h5Url, Account.isLocalH5);
        // Installed with every permission the manifest asks for granted, as `adb install -g` does.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);

        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        long seconds = Long.parseLong(System.getProperty("seconds", "30"));
        File dir = new File("target/screens");
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        ActivityController<? extends Activity> current = start(launch);
        List<ActivityController<? extends Activity>> back = new ArrayList<>();
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        int screen = 0;
        String lastShown = "";
        String lastUrl = null;
        String lastToast = null;
        for (long t = 0; t < seconds * 10; t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            while (shadowOf(app).peekNextStartedService() != null) {
                Intent started = shadowOf(app).getNextStartedService();
                System.out.println("[service] " + started.getComponent().getShortClassName());
                services.computeIfAbsent(started.getComponent().getClassName(), name -> Robolectric.buildService(
                        type(name, Service.class), started).create()).startCommand(0, services.size());
            }
            Activity activity = current.get();
            View root = topWindow(activity);
            Set<String> texts = new LinkedHashSet<>();
            collect(root, texts);
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("[toast] " + toast);
            }
            String shown = activity.getClass().getSimpleName() + " " + texts;
            boolean steady = shown.equals(lastShown);
            if (!steady) {
                lastShown = shown;
                System.out.println("[screen " + screen + "] " + shown);
                save(root, new File(dir, String.format("%02d-%s.png", screen++,
                        activity.getClass().getSimpleName())));
            }
            WebView web = find(root, WebView.class);
            String url = web == null ? null : web.getUrl();
            if (url != null && !url.startsWith("javascript:") && !url.equals(lastUrl)) {
                lastUrl = url;
                System.out.println("[web] " + url + " " + served(app, url));
            }
            if (!taps.isEmpty() && steady) {
                String tap = taps.get(0);
                String[] typed = tap.split("=", 2);
                // A touch lands on a clickable view showing the text before a plain label.
                View target = find(root, typed[0], typed.length == 2, true);
                if (target == null) {
                    target = find(root, typed[0], typed.length == 2, false);
                }
                if (target != null) {
                    System.out.println("[input] " + tap);
                    taps.remove(0);
                    if (typed.length == 2) {
                        ((TextView) target).setText(typed[1].startsWith("{sms:")
                                ? server.lastCode(typed[1].substring(5, typed[1].length() - 1)) : typed[1]);
                    } else {
                        while (!target.isClickable() && target.getParent() instanceof View) {
                            target = (View) target.getParent();
                        }
                        target.performClick();
                    }
                }
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("[start] " + next.getComponent().getShortClassName());
                if (activity.isFinishing()) {
                    current.pause().stop().destroy();
                } else {
                    back.add(current.pause().stop());
                }
                boolean singleTask = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode
                        == ActivityInfo.LAUNCH_SINGLE_TASK;
                int existing = -1;
                for (int i = 0; singleTask && existing < 0 && i < back.size(); i++) {
                    existing = back.get(i).get().getClass().getName().equals(next.getComponent().getClassName()) ? i : -1;
                }
                while (existing >= 0 && back.size() > existing + 1) {
                    back.remove(back.size() - 1).destroy();
                }
                current = existing >= 0 ? back.remove(existing).newIntent(next).restart().resume() : start(next);
            } else if (next != null) {
                System.out.println("[intent] " + next);
            } else if (activity.isFinishing() && !back.isEmpty()) {
                current.pause().stop().destroy();
                current = back.remove(back.size() - 1).restart().resume();
            }
        }
        server.stop();
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        return Robolectric.buildActivity(type(intent.getComponent().getClassName(), Activity.class), intent)
                .setup().visible();
    }

    private static <T> Class<? extends T> type(String name, Class<T> kind) {
        try {
            return Class.forName(name).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app's content provider serves for a content:// address (size and title), as a WebView reads it. */
    private static String served(Application app, String url) {
        if (!url.startsWith("content:")) {
            return "";
        }
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(url))) {
            byte[] page = in.readAllBytes();
            String title = new String(page, "UTF-8").replaceAll("(?s).*<title>(.*)</title>.*|(?s).+", "$1");
            return "(served " + page.length + " bytes, title \"" + title + "\")";
        } catch (Exception e) {
            return "(not served: " + e + ")";
        }
    }

    /** The first shown view of that type under view, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest showing dialog's window, else the activity's. */
    private static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static void collect(View view, Set<String> texts) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view with that text, or (byHint) the shown field with that hint; clickable ones only if asked. */
    private static View find(View view, String text, boolean byHint, boolean clickable) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (!clickable || view.isClickable()) && text.equals(String.valueOf(byHint
                ? ((TextView) view).getHint() : ((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, byHint, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
