/*
 * Stateless static helpers: device and build facts, URL, phone-number and number checks, date and
 * duration text, dp-to-pixel conversion, version comparison, and launching the package installer
 * or the browser. A few read login state and server addresses from Account; the rest depend only
 * on their arguments, the platform or the clock.
 */
package com.lanvira.house1consumer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.lanvira.house1consumer.Account;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class AppUtils2 {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * A URL passes only if all three checks agree: java.net.URL accepts it, which needs a protocol
     * it knows, URLUtil.isValidUrl accepts it, and Patterns.WEB_URL matches the whole string.
     */
    public static boolean isValidUrl(String url){
        boolean valid = false;
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }
        if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()){
            valid = true;
        }
        return valid;
    }

    /**
     * Parses permissionsMask as a decimal int, throwing NumberFormatException if it is not one. It
     * ANDs that with a number built from account state: "11" (eleven) when logged in and in a
     * room, "1" when only one holds, "0" when neither. Example: "7" with both gives 7 & 11 = 3;
     * with login only it gives 7 & 1 = 1.
     */
    public static String maskWithAccountFlags(String permissionsMask) {
        int originalMask = Integer.parseInt(permissionsMask);

        String accountFlags = "";
        if (Account.isLogin()) {
            accountFlags += "1";
        }
        if (Account.isRoom()) {
            accountFlags += "1";
        }
        if (!Account.isLogin() && !Account.isRoom()) {
            accountFlags = "0";
        }

        int maskedValue = originalMask & Integer.parseInt(accountFlags);

        return Integer.toString(maskedValue);
    }

    /**
     * Milliseconds from now until effectiveEnd, read as "yyyy-MM-dd HH:mm:ss" in the default time
     * zone; 0 for null or for a time already past.
     */
    public static long getRemainingMillis(String effectiveEnd) throws ParseException {

        if(effectiveEnd==null)return 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        // Now is formatted and parsed back, which drops its milliseconds so both times have
        // whole-second precision; an end 90 seconds ahead gives exactly 90000. Text in another
        // format makes parse throw ParseException to the caller.
        String now_=sdf.format(now);
        long l=sdf.parse(effectiveEnd).getTime()-sdf.parse(now_).getTime();

        return l>0?l:0;
    }

    
    public static int[] getScreenSize(Context context){
        int widthPixels=0;
        int heightPixels=0;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        heightPixels = displayMetrics.heightPixels;
        
        return new int[]{widthPixels,heightPixels};
    }
    
    /**
     * Pattern.matches needs the whole string to match, so only strings of exactly 11 digits
     * beginning with 1 pass; spaces, a plus sign or a country code make it fail.
     */
    public static boolean isMobileNumber(String mobileNumber){
        // 判断字符串是否符合手机号码格式
        String regex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        Pattern pn = Pattern.compile(regex);
        return Pattern.matches(regex, mobileNumber);
    }

    public static String getOsVersion(){
        
        return Build.VERSION.RELEASE;
    }
    
    /**
     * 将时间戳转为字符串
     */
    public static String formatTimestamp( long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(millSec);
        return sdf.format(date);
    }
    /**
     * 获取客户端版本号
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // The empty string comes back when the package manager cannot find this app's own package.
        String versionName;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }


    /**
     * 使用density转换单位 dp.
     *
     * @param dip     尺寸;
     * @param context
     * @return px值;
     */
    public static int dipToPxByDensity(float dip, Context context) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 使用applyDimension进行转换.
     *
     * @param context
     * @param dpVal
     * @return px值
     */
    public static int dipToPxByMetrics(Context context, float dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources()
                .getDisplayMetrics()) + 0.5f);
    }

    /**
     * 使用系统方式转换
     *
     * @param dipValue
     * @return
     */
    public static int dipToPxSystem(float dipValue) {
        // Takes the display metrics from Resources.getSystem(), so no Context is needed.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dipValue * metrics.density + 0.5f);
    }

    public static void installApk(Activity context, File file) {
        try {
            // The file is made readable by all users so the installer can read it through a plain
            // file URI. Failures are only logged.
            file.setExecutable(true, true);
            file.setReadable(true, false);
            file.setWritable(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本>=24，即：Build.VERSION.SDK_INT >= 24
            String authority = context.getPackageName() + ".provider";//参数二:FileProvider的authority
            uri = FileProvider.getUriForFile(context, authority, file);//参数三:共享的文件
            //授予目标应用读写该uri的权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 判断是不是一个数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // An optional sign followed by any mix of digits and dots matches, so "-3.5" passes, and
        // so do "1.2.3", "+" and the empty string.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 查找第n个字符'/'在str中的位置
     *
     * @param str
     * @param n
     * @return
     */
    public static int findSlashPosition(String str, int n) {
        // Returns the index just past the n-th '/', which is also that slash's 1-based position:
        // for "a/b/c" and n = 2 the second slash is at index 3, giving 4. With fewer than n
        // slashes, or n of 0 or less, the result stays 1.
        int pos = 1;
        char[] ss = str.toCharArray();
        for (int i = 0, j = 0; i < ss.length; i++) {
            if (ss[i] == '/')
                j++;
            if (j == n) {
                pos = i + 1;
                break;
            }

        }
        return pos;
    }

    public static String formatDuration(long ms) {

        // Only positive values are turned from milliseconds into seconds; 0 and negative values
        // are used as they are.
        ms=ms>0?ms/1000:ms;

        String ret = null;
        long day = ms / (24 * 60 * 60);
        long hour = (ms % (24 * 60 * 60)) / (60 * 60);
        long minute = (ms % (60 * 60)) / 60;
        long second = ms % 60;

        // For any non-negative input day is at least 0, so this branch is taken and the text
        // always starts with a day count: 61000 ms gives "0天0小时1分钟1秒" and 90061000 ms gives
        // "1天1小时1分钟1秒". Only a negative input can reach the later branches or leave null.
        if (day >= 0) {
            ret = day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
        } else if (hour >= 0) {
            ret = hour + "小时" + minute + "分钟" + second + "秒";
        } else if (minute >= 0) {
            ret = minute + "分钟" + second + "秒";
        }

        return ret;
    }

    /**
     * Web screens call this for a link: a page of another site opens in the browser, so that it
     * never runs beside their JS bridges, and true is returned. The site that the screen was
     * opened with and the app's own servers stay inside.
     */
    public static boolean openOtherSiteInBrowser(Context context, String url, String openedUrl) {
        // Hosts are compared exactly, so a subdomain of an allowed site counts as another site,
        // while a URL with no host stays inside. A null openedUrl becomes the text "null", which
        // has no host and so matches nothing.
        String host = Uri.parse(url).getHost();
        if (host == null || host.equals(Uri.parse(String.valueOf(openedUrl)).getHost())
                || host.equals(Uri.parse(Account.h5Url).getHost()) || host.equals(Uri.parse(Account.WEBURL).getHost())) {
            return false;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    /**
     * The extension, with its dot, of the file that a download address names (".pdf" for
     * "https://host/doc/a.pdf?v=2"), or "" when its last path segment has none.
     */
    public static String getFileSuffix(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Only the last dot counts, so "a.tar.gz" gives ".gz", and a name ending in a dot gives
        // ".".
        return name == null || !name.contains(".") ? "" : name.substring(name.lastIndexOf('.'));
    }

    /**
     * Compares dotted versions part by part, numbers as numbers: "1.10.0" is newer than "1.9.2",
     * and a missing part counts as 0. Returns a negative number, 0 or a positive number, as
     * compareTo does.
     */
    public static int compareVersion(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            // A part that is not all digits on both sides is compared with String.compareTo, so
            // "10" against "9a" compares as text and counts as older. A digit run too long for a
            // long makes parseLong throw NumberFormatException.
            int diff = x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
