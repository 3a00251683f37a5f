/*
 * Builds a full-screen, dimmed popup that shows one product for sharing. It holds the name, the
 * current and struck-through prices, the estimated earnings, a product picture loaded with Glide,
 * and a QR code made from AppConfig2.taobaoCustomerUrl with specialId, the account phone and
 * itemId. The two share buttons snapshot the tb_dl_ll layout as it looks at tap time, encode it as
 * Base64 and hand it to WxShareHelper, differing only in the last share argument. The popup closes
 * from the finish icon or a release above that layout.
 */
package com.lanvira.house1consumer.weight;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.LogUtils2;

import com.king.zxing.util.CodeUtils;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CameraUtils;
import com.lanvira.house1consumer.util.WxShareHelper;

import java.util.Objects;

public class ProductSharePopup extends PopupWindow {
    private View contentView;
    private TextView nameText;
    private TextView nowPriceText;
    private TextView beforePriceText;
    private TextView earningsText;
    private ImageView qrImage;
    private ImageView productImage;
    private ImageView finishButton;
    private LinearLayout wechatFriendButton;
    private LinearLayout wechatCircleButton;
    private LinearLayout contentLayout;
    private Activity activity;
    private WxShareHelper shareHelper;

    public ProductSharePopup(BaseActivity mContext, String liveVideo, String title, String commission, String priceInfo, String bPriceInfo, String cImage, String itemId, String content, String specialId) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_tao_bao_dialog, null);

        activity = mContext;
        // A single helper, fetched through getInstance with the activity, serves both share
        // buttons.
        shareHelper = WxShareHelper.getInstance(mContext);

        nameText = (TextView) contentView.findViewById(R.id.tb_dl_name);
        nowPriceText = (TextView) contentView.findViewById(R.id.tb_dl_now_price);
        beforePriceText = (TextView) contentView.findViewById(R.id.tb_dl_before_price);
        earningsText = (TextView) contentView.findViewById(R.id.tb_dl_money);
        qrImage = (ImageView) contentView.findViewById(R.id.tb_ercode);
        productImage = (ImageView) contentView.findViewById(R.id.tb_dl_picture);
        finishButton = (ImageView) contentView.findViewById(R.id.dl_finish);
        wechatFriendButton = (LinearLayout) contentView.findViewById(R.id.tb_dl_wx_friend);
        wechatCircleButton = (LinearLayout) contentView.findViewById(R.id.tb_dl_wx_circle);
        contentLayout = contentView.findViewById(R.id.tb_dl_ll);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wechatFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures contentLayout as currently drawn, Base64-encodes it and shares it with
                // last argument 0; the circle button below differs only in passing 1.
                String imageBase64 = CameraUtils.bitmapToBase64(CameraUtils.captureViewBitmap(contentLayout));
                WxShareHelper.ImageShare imgShare = (WxShareHelper.ImageShare) shareHelper.createImageShare(imageBase64);
                shareHelper.share(imgShare, 2, 0);
            }
        });

        wechatCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageBase64 = CameraUtils.bitmapToBase64(CameraUtils.captureViewBitmap(contentLayout));
                WxShareHelper.ImageShare imgShare = (WxShareHelper.ImageShare) shareHelper.createImageShare(imageBase64);
                shareHelper.share(imgShare, 2, 1);
            }
        });

        // Shows content, not title, as the name; concatenating with an empty string turns a null
        // content into the text "null".
        nameText.setText(content+"");

        earningsText.setText("预估收益："+ "\u00A5"+commission);
        nowPriceText.setText("\u00A5"+priceInfo);
        beforePriceText.setText("在售价："+bPriceInfo);
        // ORs in STRIKE_THRU_TEXT_FLAG so the earlier price is crossed out while the paint's other
        // flags stay set.
        beforePriceText.getPaint().setFlags(beforePriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The cast requires productImage's parent to be a LinearLayout. Its height becomes the
        // first value from AppUtils2.getScreenSize minus 100 dp in pixels, and requireNonNull
        // throws at once on a null activity.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productImage.getLayoutParams();
        layoutParams.height = AppUtils2.getScreenSize(Objects.requireNonNull(mContext))[0] - AppUtils2.dipToPxSystem(100.0F);
        productImage.setLayoutParams(layoutParams);

        // Glide loads cImage into the view asynchronously.
        GlideApp.with(mContext).load(cImage).into(productImage);

        LogUtils2.logInfo("ercode===>"+ AppConfig2.taobaoCustomerUrl+"rId="+specialId+"&mob="+ Account.phone+"&pId="+itemId);
        // Encodes the same URL that was just logged as a 600-pixel QR bitmap.
        Bitmap bt = CodeUtils.createQRCode(AppConfig2.taobaoCustomerUrl+"rId="+specialId+"&mob="+ Account.phone+"&pId="+itemId, 600);
        // runOnUiThread runs the assignment at once when already on the UI thread and posts it
        // otherwise.
        mContext.runOnUiThread(() -> qrImage.setImageBitmap(bt));

        // 设置可触
        setOutsideTouchable(true);
        // 设置监听
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Releases above the top of tb_dl_ll, on the dimmed area, dismiss the popup;
                // returning true consumes every touch on contentView.
                int height = contentView.findViewById(R.id.tb_dl_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(contentView);
        // 设置宽
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);

        // 设置焦点
        this.setFocusable(true);
        // Alpha 0xb0 of 0xff over black dims the screen behind the full-screen window.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim_map);
    }
}
