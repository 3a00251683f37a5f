/*
 * Shows a product card in a dialog-style screen filled from intent extras, draws a QR code for a
 * link built from those extras, and lets the user share a snapshot of the card as an image.
 * onCreate fills the text and image views, then wires three buttons. The two share buttons run
 * captureView on tb_dl_ll and pass the result through encodeBitmap to WxShareHelper. captureView
 * and encodeBitmap each pass null along when they cannot produce output, so a failed capture
 * reaches createImageShare as a null string.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils2;

import com.king.zxing.util.CodeUtils;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.WxShareHelper;
import com.lanvira.house1consumer.glide.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaoBaoDialogActivity extends Activity {

    @BindView(R.id.tb_dl_name)
    TextView tbDlName;
    @BindView(R.id.tb_dl_now_price)
    TextView tbDlNowPrice;
    @BindView(R.id.tb_dl_before_price)
    TextView tbDlBeforePrice;
    @BindView(R.id.tb_dl_money)
    TextView tbDlMoney;
    @BindView(R.id.tb_ercode)
    ImageView tbErcode;
    @BindView(R.id.tb_dl_wx_friend)
    LinearLayout tbDlWxFriend;
    @BindView(R.id.tb_dl_wx_circle)
    LinearLayout tbDlWxCircle;
    @BindView(R.id.tb_dl_picture)
    ImageView tbDlPicture;
    @BindView(R.id.dl_finish)
    ImageView dlFinish;

    /**
     * Obtained once in onCreate and reused by both share buttons.
     */
    private WxShareHelper shareHelper;

    @BindView(R.id.tb_dl_ll)
    LinearLayout tb_dl_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taps outside the window do not close it; dlFinish calls finish() instead.
        setFinishOnTouchOutside(false);

        setContentView(R.layout.activity_tao_bao_dialog);
        // Binding must follow setContentView, because it looks views up in the inflated layout;
        // every bound field used below is null before this call.
        ButterKnife.bind(this);
        shareHelper = WxShareHelper.getInstance(this);
        // The empty-string prefix turns a missing extra into the text "null" rather than passing
        // null to setText; the other labels get the same result through concatenation.
        tbDlName.setText(""+getIntent().getStringExtra("titleName"));
        tbDlMoney.setText("预估收益：¥"+getIntent().getStringExtra("money"));
        tbDlNowPrice.setText("¥"+getIntent().getStringExtra("nowPrice"));
        tbDlBeforePrice.setText("在售价："+getIntent().getStringExtra("beforePrice"));
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while striking through
        // the old price.
        tbDlBeforePrice.getPaint().setFlags(tbDlBeforePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线，加删除线

        final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tbDlPicture.getLayoutParams();
        // Height is the first value from AppUtils2.getScreenSize minus 100 dp converted to pixels;
        // for example, 1080 minus a converted 300 gives 780 px.
        layoutParams2.height = AppUtils2.getScreenSize(this)[0] - AppUtils2.dipToPxSystem(100);
        tbDlPicture.setLayoutParams(layoutParams2);

        // Glide loads the url extra asynchronously, so the picture may appear after the screen is
        // already shown.
        GlideApp.with(this).load(getIntent().getStringExtra("url")).into(tbDlPicture);

        LogUtils2.logInfo("ercode===>"+ AppConfig2.taobaoCustomerUrl +"rId="+getIntent().getStringExtra("relationId") +"&mob="+ Account.phone+"&pId="+getIntent().getStringExtra("id"));
        // The QR content is taobaoCustomerUrl followed by rId, mob and pId values taken from the
        // relationId extra, Account.phone and the id extra, rendered at size 600; it is built
        // synchronously on the main thread.
        Bitmap ercode = CodeUtils.createQRCode(AppConfig2.taobaoCustomerUrl+"rId="+getIntent().getStringExtra("relationId") +"&mob="+ Account.phone
                +"&pId="+getIntent().getStringExtra("id"),600);

        // onCreate already runs on the UI thread, so runOnUiThread applies the bitmap immediately.
        runOnUiThread(() -> {
            tbErcode.setImageBitmap(ercode);
        });

        tbDlWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot covers tb_dl_ll as currently drawn, so the QR code and picture
                // appear only if they have already been set.
                Bitmap bitmap = captureView(tb_dl_ll);
                String imageBase64 = encodeBitmap(bitmap);
                WxShareHelper.ImageShare share = (WxShareHelper.ImageShare) shareHelper.createImageShare(imageBase64);
                // The two share buttons differ only in the last argument, 0 here and 1 for
                // tbDlWxCircle.
                shareHelper.share(share, 2, 0);

            }
        });
        tbDlWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = captureView(tb_dl_ll);

                String imageBase64 = encodeBitmap(bitmap);
                WxShareHelper.ImageShare share = (WxShareHelper.ImageShare) shareHelper.createImageShare(imageBase64);
                shareHelper.share(share, 2, 1);

            }
        });
        dlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    /**
     * 把View保存为Bitmap
     */
    public Bitmap captureView(View view) {
        // Enabling and building the drawing cache renders the view into a cached bitmap that
        // getDrawingCache returns, or null if no cache could be built.
        view.setDrawingCacheEnabled(true);
        //开启view的绘图缓存
        view.buildDrawingCache(true);
        Bitmap mCacheBitmap = null;
        mCacheBitmap =  view.getDrawingCache();
        if(mCacheBitmap!=null){
            //根据view的大小创建一个bitmap
            Bitmap bitmap = Bitmap.createBitmap(mCacheBitmap);
            //关闭view的绘图缓存
            view.setDrawingCacheEnabled(false);
            return  bitmap;
        }
        // When no cache was available the caller gets null, and encodeBitmap then returns null as
        // well.
        return null;
    }
    /**
     * Bitmap转换成Base64
     */
    public String encodeBitmap(Bitmap bitmap) {
        String editImage = null;
        if (null != bitmap) {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                // JPEG at quality 100 keeps the most detail the format allows but drops any
                // transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                byte[] bt = bos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks.
                editImage = Base64.encodeToString(bt, Base64.DEFAULT);
            } catch (IOException e) {
                // On IOException editImage stays null, so the method returns null.
                e.printStackTrace();
            } finally {
                // Closing a ByteArrayOutputStream a second time has no effect, so this repeats the
                // close without changing the result.
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return editImage;
    }



}
