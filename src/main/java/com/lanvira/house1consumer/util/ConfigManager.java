package com.lanvira.house1consumer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.glide.GlideRequest;
import com.lanvira.house1consumer.model.config.bean.ConfigInfo;
import com.lanvira.house1consumer.model.config.bean.Theme;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.LogUtils2;

/**
 * The remote configuration (theme, mine-page mode, mini-program jumps). MainTwoActivity downloads
 * it to getFilesDir()/configInfo.json and unpacks the theme images to getFilesDir()/theme/; until
 * then the copy bundled as the asset configInfo.json applies.
 */
public class ConfigManager {

    private static final String CONFIG_FILE = "configInfo.json";

    /**
     * The configuration last read by {@link #loadConfig()}; null before that or if none could be
     * read.
     */
    public static ConfigInfo config;

    /**
     * Reads getFilesDir()/configInfo.json, or the bundled asset when that file is missing or
     * unreadable, into {@link #config} and returns it. If neither can be read, config is left as
     * it was.
     */
    public static ConfigInfo loadConfig() {
        Context context = MyApplication.getInstance();
        File file = new File(context.getFilesDir(), CONFIG_FILE);
        ConfigInfo read = null;
        if (file.isFile()) {
            try {
                read = parse(new FileInputStream(file));
            } catch (Exception e) {
                LogUtils2.logInfo("configInfo.json unreadable: " + e);
            }
        }
        if (read == null) {
            try {
                read = parse(context.getAssets().open(CONFIG_FILE));
            } catch (Exception e) {
                LogUtils2.logInfo("bundled configInfo.json unreadable: " + e);
            }
        }
        if (read != null) {
            config = read;
        }
        return config;
    }

    private static ConfigInfo parse(InputStream in) throws Exception {
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new Gson().fromJson(reader, ConfigInfo.class);
        }
    }

    /**
     * Path of a theme image unpacked under getFilesDir()/theme/, or null when it is not there.
     */
    public static String getThemeFilePath(String name) {
        File file = new File(new File(MyApplication.getInstance().getFilesDir(), "theme"), name);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * True when a theme is configured and now lies between its effectBeginTime and effectEndTime
     * (both "yyyy-MM-dd HH:mm:ss", compared as text; a missing bound is open).
     */
    public static boolean isThemeEffective() {
        if (config == null || config.getTheme() == null) {
            return false;
        }
        Theme theme = config.getTheme();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        boolean begun = theme.getEffectBeginTime() == null || theme.getEffectBeginTime().compareTo(now) <= 0;
        boolean notEnded = theme.getEffectEndTime() == null || theme.getEffectEndTime().compareTo(now) >= 0;
        return begun && notEnded;
    }

    /**
     * Shows a theme image. Theme files are replaced at the same path, so nothing is cached.
     */
    public static void loadImage(String path, ImageView imageView, Context context) {
        loadImageWithOption(path, imageView, context, false);
    }

    /**
     * Shows an image; cache says whether Glide may keep it in its memory and disk caches.
     */
    public static void loadImageWithOption(String path, ImageView imageView, Context context, boolean cache) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(path);
        if (!cache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(imageView);
    }

    /**
     * Sets a theme image as the view's background (not cached, as in loadImage).
     */
    public static void loadBackground(String path, View view, Context context) {
        GlideApp.with(context).load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        view.setBackground(placeholder);
                    }
                });
    }
}
