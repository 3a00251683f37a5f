package com.lanvira.house1consumer.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.util.LogUtils2;

/**
 * Copies and reads files bundled in the app's assets.
 */
public class AssetCopier {

    /**
     * Copies the asset to the same name under getFilesDir(), replacing an older copy. A failure is
     * only logged.
     */
    public static void copyAssetFile(Context context, String assetName) {
        File target = new File(context.getFilesDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            LogUtils2.logInfo("copy asset " + assetName + " failed: " + e);
        }
    }

    /**
     * The whole asset as UTF-8 text.
     */
    public static String readAssetText(Context context, String assetName) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
