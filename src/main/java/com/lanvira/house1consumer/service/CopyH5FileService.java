package com.lanvira.house1consumer.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetManager;

import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.LogUtils2;

/**
 * Copies the bundled H5 pages (the asset folder named by the "file_path" extra, "www") into the
 * same folder under getFilesDir(), on a worker thread, and stops itself when done. After a full
 * copy the saved H5 version becomes the bundled one (AppConfig2.appVersion), so the next start
 * does not copy again.
 */
@SuppressWarnings("deprecation")
public class CopyH5FileService extends IntentService {

    public CopyH5FileService() {
        super("CopyH5FileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String folder = intent.getStringExtra("file_path");
        if (folder == null || folder.isEmpty()) {
            return;
        }
        try {
            copyFolder(getAssets(), folder, new File(getFilesDir(), folder));
            AppPreferences.saveH5Version(AppConfig2.appVersion);
            LogUtils2.logInfo("H5 files copied to " + new File(getFilesDir(), folder));
        } catch (IOException e) {
            LogUtils2.logInfo("copy H5 files failed: " + e);
        }
    }

    /**
     * Copies an asset folder, or a single asset file, with everything below it.
     */
    static void copyFolder(AssetManager assets, String assetPath, File target) throws IOException {
        String[] children = assets.list(assetPath);
        if (children == null || children.length == 0) {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        target.mkdirs();
        for (String child : children) {
            copyFolder(assets, assetPath + "/" + child, new File(target, child));
        }
    }
}
