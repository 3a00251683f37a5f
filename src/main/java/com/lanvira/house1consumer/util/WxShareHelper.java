/*
 * Sends shares and payment requests to WeChat through its open SDK. One shared instance, made on
 * the first getInstance call, keeps the Activity and an IWXAPI registered with the app ID. Callers
 * build a ShareContent with a create method and pass it to share, which picks a private sender by
 * getType. Each sender fills a WXMediaMessage, mostly with a 150x150 PNG thumbnail decoded from
 * base64 image data, and sends it with api.sendReq. payWithWeChat is static and makes its own
 * IWXAPI.
 */
package com.lanvira.house1consumer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvira.house1consumer.R;

import app.util.LogUtils2;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WxShareHelper {

    /**
     * Set once, from the first getInstance call; shareVideo loads a drawable through it.
     */
    private Activity activity;
    private static WxShareHelper instance;
    private IWXAPI api;

    /**
     * Each create method stores its latest result in the matching field here, replacing the one
     * before.
     */
    private ShareContent textShare;
    private ShareContent imageShare;
    private ShareContent webpageShare;
    private ShareContent miniProgramShare;

    private WxShareHelper(Activity activity) {
        this.activity = activity;
        registerApi(this.activity);
    }

    /**
     * Not synchronized. The Activity from the first call is kept and later arguments are ignored,
     * so the static field holds that Activity for as long as the class stays loaded.
     */
    public static WxShareHelper getInstance(Activity activity) {

        if (instance == null) {
            instance = new WxShareHelper(activity);
        }
        return instance;

    }
    /**
     * decodeByteArray returns null when the bytes are not an image the platform can decode; text
     * that is not valid base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    /**
     * The scene argument is not read: the request is always sent with WXSceneSession. An empty
     * title, description or webpage URL is replaced with the fallback text written below.
     */
    private void shareMiniProgram(ShareContent content, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = TextUtils.isEmpty(content.getWebpageUrl()) ? "http://www.shop.example/" : content.getWebpageUrl(); // 兼容低版本的网页链接
        //请填写是测试还是正式发布版本
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        String path = content.getPath();

        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = TextUtils.isEmpty(content.getTitle()) ? "示例小程序" : content.getTitle();                    // 小程序消息title
        msg.description = TextUtils.isEmpty(content.getDescription()) ? "" : content.getDescription();               // 小程序消息desc

        //小程序消息封面图片
        Bitmap bmp = decodeBase64(content.getImage());
        // The image is stretched to exactly 150x150, without keeping its aspect ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // createScaledBitmap can return the same object when no scaling is needed, so the source
        // is recycled only when a new bitmap was made; otherwise the thumbnail itself would be
        // recycled before it is compressed.
        if (thumbBmp != bmp) bmp.recycle();
        msg.thumbData = toPngBytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // An empty prefix leaves the transaction as the millisecond count alone.
        req.transaction =  buildTransactionId("");
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;
        boolean ret = api.sendReq(req);
        LogUtils2.logDebug("webtypessss"+ret);

    }
    /**
     * Unlike shareMiniProgram, title, description and URL go in as given, nulls included, and the
     * caller's scene is used.
     */
    private void shareWebpage(ShareContent content, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getDescription();
        Bitmap bmp = decodeBase64(content.getImage());
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (thumbBmp != bmp) bmp.recycle();
        msg.thumbData = toPngBytes(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =  buildTransactionId("webpage");
        req.message = msg;
        req.scene = scene;
        boolean ret = api.sendReq(req);
        LogUtils2.logDebug("webtypessss"+ret);
    }

    public ShareContent createTextShare(String text) {
        textShare = new TextShare(text);
        return textShare;

    }

    /**
     * The text goes into the WXTextObject and also becomes the message description. The result of
     * sendReq is not checked.
     */
    private void shareText(ShareContent content, int scene) {
        String text = content.getDescription();
        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =  buildTransactionId("textshare");
        req.message = msg;
        req.scene = scene;

        // 调用api接口，发送数据到微信
        api.sendReq(req);

    }

    /**
     * The second argument is used as the scene. The thumbnail comes from R.drawable.cancel, and
     * the video address from getWebpageUrl.
     */
    private void shareVideo(ShareContent content, int saneImgBitmap) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = content.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = content.getTitle();
        msg.description = content.getDescription();
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cancel);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = toPngBytes(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("video");
        req.message = msg;
        req.scene = saneImgBitmap;
        api.sendReq(req);

    }

    /**
     * Creates the IWXAPI only if none exists, with signature checking on, then registers the app
     * ID; the constructor is its only caller.
     */
    private void registerApi(Context context) {
        if (api == null) {
            api =WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * sdkVersion is not read. A type code with no case here sends nothing.
     */
    public void share(ShareContent msg, int sdkVersion, int targetScene) {
        switch (msg.getType()) {
            case ShareContent.TYPE_TEXT:
                shareText(msg, targetScene);
                break;
            case ShareContent.TYPE_IMAGE:
                shareImage(msg, targetScene);
                break;
            case ShareContent.TYPE_WEBPAGE:
                shareWebpage(msg, targetScene);
                break;
            case ShareContent.TYPE_VIDEO:
                shareVideo(msg, targetScene);
                break;
            case ShareContent.SHARE_CONTENT_TYPE_MINI_PROGRAM:
                shareMiniProgram(msg, targetScene);
                break;
        }
    }

    /**
     * An inner, non-static class, so each instance belongs to a WxShareHelper and is made through
     * the create methods. The private constructor limits subclasses to those nested in
     * WxShareHelper. Each subclass fixes the type code that share switches on, and returns null
     * from getters it has no data for.
     */
    public abstract class ShareContent {
        public static final int TYPE_TEXT = 1;
        public static final int TYPE_IMAGE = 2;
        public static final int TYPE_WEBPAGE = 3;
        public static final int TYPE_VIDEO = 4;
        protected static final int SHARE_CONTENT_TYPE_MINI_PROGRAM=5;

        private ShareContent() {
        }

        protected abstract String getPath();
        protected abstract String getDescription();
        protected abstract String getImage();

        protected abstract int getType();

        protected abstract String getTitle();

        protected abstract String getWebpageUrl();
    }

    /**
     * Carries every field that shareMiniProgram reads; the value in imageUrl is returned by
     * getImage and decoded there as base64 image data.
     */
    public class MiniProgramShare extends ShareContent {

        private String title;
        private String description;
        private String webpageUrl;
        private String imageUrl;
        private String path;

        public MiniProgramShare(String title, String description, String webpageUrl, String imageUrl,String path) {
            this.title = title;
            this.description = description;
            this.webpageUrl = webpageUrl;
            this.imageUrl = imageUrl;
            this.path = path;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        protected String getImage() {
            return imageUrl;
        }

        @Override
        protected int getType() {
            return ShareContent.SHARE_CONTENT_TYPE_MINI_PROGRAM;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getWebpageUrl() {
            return webpageUrl;
        }
    }

    /**
     * Its getImage value is decoded as base64 image data by shareWebpage; it has no mini-program
     * path.
     */
    public class WebpageShare extends ShareContent {

        private String title;
        private String description;
        private String webpageUrl;
        private String imageUrl;

        public WebpageShare(String title, String description, String webpageUrl, String imageUrl) {
            this.title = title;
            this.description = description;
            this.webpageUrl = webpageUrl;
            this.imageUrl = imageUrl;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected String getImage() {
            return imageUrl;
        }

        @Override
        protected String getPath() {//不实现
            return null;
        }

        @Override
        protected int getType() {
            return ShareContent.TYPE_WEBPAGE;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getWebpageUrl() {
            return webpageUrl;
        }
    }

    public class TextShare extends ShareContent {

        private String text;

        public TextShare(String text) {
            this.text = text;
        }

        @Override
        protected String getDescription() {
            return text;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected String getImage() {
            return null;
        }

        @Override
        protected int getType() {
            return ShareContent.TYPE_TEXT;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getWebpageUrl() {
            return null;
        }
    }

    /**
     * Holds base64 image data, which shareImage decodes for both the shared image and its
     * thumbnail.
     */
    public class ImageShare extends ShareContent {
        private String imageData;

        public ImageShare(String imageData) {
            this.imageData = imageData;
        }

        @Override
        protected String getImage() {
            return imageData;
        }

        @Override
        protected String getDescription() {
            return null;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected int getType() {
            return ShareContent.TYPE_IMAGE;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getWebpageUrl() {
            return null;
        }
    }

    public ShareContent createImageShare(String imgB) {
        imageShare = new ImageShare(imgB);
        return imageShare;
    }
    public ShareContent createWebpageShare(String title,String description,String webpageUrl,String imageUrl) {
        webpageShare = new WebpageShare(title,description,webpageUrl,imageUrl);
        return webpageShare;
    }

    public ShareContent createMiniProgramShare(String title, String description, String webpageUrl, String imageUrl, String path) {
        miniProgramShare = new MiniProgramShare(title,description,webpageUrl,imageUrl,path);
        return miniProgramShare;
    }

  

    private void shareImage(ShareContent content, int scene) {
         Bitmap bmp = decodeBase64(content.getImage());
         WXImageObject imgObj = new WXImageObject(bmp);
         WXMediaMessage msg = new WXMediaMessage();
         msg.mediaObject = imgObj;

         Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
         if (thumbBmp != bmp) bmp.recycle();
         msg.thumbData = toPngBytes(thumbBmp);   //压缩后bmp被销毁了

         SendMessageToWX.Req req = new SendMessageToWX.Req();
         req.transaction = buildTransactionId("imgshareappdata");
         req.message = msg;
         req.scene = scene;
         boolean isOk = api.sendReq(req);
         
        LogUtils2.logDebug("picturetypessss"+isOk);
     }

     /**
      * Puts the kind of share in front of the current millisecond count, so "video" becomes
      * "video" followed by that count; a null type gives the count alone.
      */
     private String buildTransactionId(String type) {
         return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
     }
     
    /**
     * PNG is lossless, so the quality value 100 is ignored; the result becomes the thumbData of
     * each message built here.
     */
    public static byte[] toPngBytes(Bitmap bmp) {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
         return output.toByteArray();
     }
    /**
     * Each of appId, partnerid, prepayid, nonceStr, timeStamp, package and sign must be in jsonRes
     * with exactly that spelling and case, or getString throws JSONException before anything is
     * sent. A fresh IWXAPI is created and registered here, so the call does not need getInstance
     * to have run.
     */
    public static void payWithWeChat(String jsonRes, Context context) throws JSONException {
        //创建一个IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 支付参数含签名等敏感数据，不写入日志
        LogUtils2.logInfo("jsonRes====");
         //设置参数
        JSONObject jsonObj =new JSONObject(jsonRes);
        
        String get_appId = jsonObj.getString("appId");
        String get_partnerid = jsonObj.getString("partnerid");
        String get_prepayid = jsonObj.getString("prepayid");
        String get_nonceStr = jsonObj.getString( "nonceStr");
        String get_timeStamp = jsonObj.getString("timeStamp");
        String get_package = jsonObj.getString("package");
        String get_sign = jsonObj.getString("sign");
        String value = jsonObj.getString("prepayid");
        
        PayReq req = new PayReq();
        req.prepayId = get_prepayid;
        req.partnerId = get_partnerid; //商户号
        req.appId = get_appId;   //appid
        req.packageValue = get_package;
        req.nonceStr = get_nonceStr;   //字符串
        req.timeStamp = get_timeStamp; // 时间戳
        req.sign = get_sign;  //签名数据
        // The boolean that sendReq returns is discarded.
        api.sendReq(req);
    }
}
