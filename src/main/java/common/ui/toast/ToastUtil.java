/*
 * Shows a short toast from the application context. setView and setGravity store their arguments
 * in static fields that every caller shares, and show reads them, then clears the view and the
 * gravity flag before the toast appears, so each of these setters must be called right before the
 * show it is meant for.
 */
package common.ui.toast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvira.house1consumer.MyApplication;

/**
 * Shows a toast, optionally with a custom view and position set just before. The view and the
 * position apply to the next {@link #show(String)} only.
 */
public class ToastUtil {

    private static View view;
    private static boolean hasGravity;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    /**
     * The message is written into the first TextView of this view.
     */
    public static void setView(View customView) {
        view = customView;
    }

    public static void setGravity(int g, int x, int y) {
        hasGravity = true;
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(String msg) {
        Toast toast;
        if (view != null) {
            toast = new Toast(MyApplication.getInstance());
            // Finds the first TextView depth first; if the view holds none, the toast shows the
            // custom view without the message.
            TextView text = findTextView(view);
            if (text != null) {
                text.setText(msg);
            }
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        }
        if (hasGravity) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        // The offsets stay stored but are ignored until setGravity sets the flag again.
        view = null;
        hasGravity = false;
        toast.show();
    }

    private static TextView findTextView(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
