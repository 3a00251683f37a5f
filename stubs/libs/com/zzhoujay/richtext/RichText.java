/*
 * Replacement for RichText (com.zzhoujay.richtext, not served): renders an HTML string into a
 * TextView with android.text.Html. Images are not fetched.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RichText {
    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final WeakReference<TextView> target;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.target = new WeakReference<>(textView);
    }

    /** Sets up the cache directory under the app's cache dir. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Drops the renderings made for this tag (the TextView's context). */
    public static void clear(Object tag) {
        synchronized (BOUND) {
            List<RichText> list = BOUND.remove(tag);
            if (list != null) {
                for (RichText richText : list) {
                    richText.target.clear();
                }
            }
        }
    }

    /** Drops every rendering and forgets the cache directory. */
    public static void recycle() {
        synchronized (BOUND) {
            for (List<RichText> list : BOUND.values()) {
                for (RichText richText : list) {
                    richText.target.clear();
                }
            }
            BOUND.clear();
        }
        cacheDir = null;
    }

    static void register(Object tag, RichText richText) {
        synchronized (BOUND) {
            List<RichText> list = BOUND.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                BOUND.put(tag, list);
            }
            list.add(richText);
        }
    }

    void render() {
        TextView textView = target.get();
        if (textView == null) {
            return;
        }
        // The width, height and cache settings from RichTextConfig are never read here, so they
        // change nothing in this stub, while the RichText library uses them to size images and to
        // cache what it renders.
        String source = config.source == null ? "" : config.source;
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
