/*
 * Holds compile-time constants: a company id, two request codes for photo-capture and image-pick
 * callbacks, server base addresses and the save directories.
 */
package com.lanvira.house1consumer;

import android.os.Environment;

public class AppConfig {

    public static final String BASE_URL = "";



    public static final int COMPANY_ID = 1016;

    public final static int REUQEST_CODE_OK_TAKEPHOTO = 119;            //拍照完成回调
    public final static int REUQEST_CODE_OK_TAKEIMAGE = 120;            //选择图片完成回调

    public final static String WEB_BASE = "http://webapp.web.example" ;

    public static final String IMG_URL = "http://203.0.113.10:8186/fsp/";
    public static final String BASE_SCANCODE_URL = "http://qr.scan.example/";
    public static final String BASE_SCANCODE_URL_NEW = "http://qr.scan.example/appid/";

    /**
     * Both paths are computed once, at class initialization, from the external storage directory
     * at that moment.
     */
    public final static String SAVE_IMG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/House/img";

    public final static String SAVE_AUTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/House_TCOL/auto";


}
