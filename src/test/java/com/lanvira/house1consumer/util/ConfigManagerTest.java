/*
 * Runs with MyApplication as the app. loadConfig reads configInfo.json from the app's files
 * directory and falls back to the bundled asset when that file is missing or broken. Its result is
 * also kept in the static ConfigManager.config, which isThemeEffective reads. The theme test sets
 * that field directly, so the two tests depend on the same static state.
 */
package com.lanvira.house1consumer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.model.config.bean.ConfigInfo;
import com.lanvira.house1consumer.model.config.bean.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ConfigManagerTest {

    /**
     * The downloaded file wins; without it, or when it is broken, the bundled asset applies, and
     * the bundled asset has the version MainTwoActivity compares as AppConfig2.apiVersion.
     */
    @Test
    public void downloadedConfigWinsAndBundledOneIsTheFallback() throws Exception {
        // No file has been written yet, so the bundled asset applies.
        assertEquals(AppConfig2.apiVersion, ConfigManager.loadConfig().getConfigVersion());

        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "configInfo.json");
        write(downloaded, "{\"configVersion\":\"9.9.9\"}");
        assertEquals("9.9.9", ConfigManager.loadConfig().getConfigVersion());
        // loadConfig also stores its result in the static config, not only returns it.
        assertEquals("9.9.9", ConfigManager.config.getConfigVersion());

        // Unparsable JSON is treated like a missing file: the bundled asset applies again.
        write(downloaded, "{ broken");
        assertEquals(AppConfig2.apiVersion, ConfigManager.loadConfig().getConfigVersion());
    }

    @Test
    public void themeAppliesOnlyWithinItsTimeWindow() {
        ConfigInfo config = new ConfigInfo();
        Theme theme = new Theme();
        config.setTheme(theme);
        ConfigManager.config = config;

        // The window is given as "yyyy-MM-dd HH:mm:ss" strings; from 2000 to 2999 covers now.
        theme.setEffectBeginTime("2000-01-01 00:00:00");
        theme.setEffectEndTime("2999-12-31 23:59:59");
        assertTrue(ConfigManager.isThemeEffective());
        // An end already passed makes the theme inactive even though its begin has passed too.
        theme.setEffectEndTime("2001-01-01 00:00:00");
        assertFalse(ConfigManager.isThemeEffective());
        // A begin still ahead keeps the theme inactive, and a null end does not change that.
        theme.setEffectBeginTime("2999-01-01 00:00:00");
        theme.setEffectEndTime(null);
        assertFalse(ConfigManager.isThemeEffective());

        // With no config loaded, the answer is false rather than an exception.
        ConfigManager.config = null;
        assertFalse(ConfigManager.isThemeEffective());
    }

    /**
     * Truncates and rewrites the whole file, so each write fully replaces the previous config.
     */
    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
