/*
 * Shows a product's images in a three-column grid with check boxes, along with its name and
 * amount, and offers four actions: copy the title, copy a share command, open a share popup, and
 * save the checked images. All inputs arrive as intent extras written by launch. On start,
 * queryCoupon(1) fetches a coupon link into couponUrl without reporting failures. The command
 * button copies through copyTkl when type is 5. Otherwise it reuses couponUrl, calling
 * queryCoupon(2) first if the link is still empty. Saving asks for storage permission, gathers
 * checked items into saveList and starts a ShareImageLoader thread; saveBitmap tracks the batch in
 * savedCount and saveFailed, and the handler shows one result toast and resets both.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.callback.Callback;
import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.StringUtils;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ClipboardServiceHolder;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.TBShareBean;
import com.lanvira.house1consumer.model.bean.TaoBaoisLoginBean;
import com.lanvira.house1consumer.model.bean.TklBean;
import com.lanvira.house1consumer.weight.ProductSharePopup;
import com.lanvira.house1consumer.weight.SpaceItemTBShareDecoration;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TaoBaoShareActivity extends ToolbarActivity {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_share_money)
    TextView tbShareMoney;
    @BindView(R.id.tb_share_name)
    TextView tbShareName;
    @BindView(R.id.tb_share_copy)
    TextView tbShareCopy;
    @BindView(R.id.tb_share_rv)
    RecyclerView tbShareRv;
    @BindView(R.id.tb_share_save)
    TextView tbShareSave;
    @BindView(R.id.tb_share_copy_kl)
    TextView tbShareCopyKl;
    @BindView(R.id.tb_share_tv)
    TextView tbShareTv;
    @BindView(R.id.bottom_button)
    LinearLayout bottomButton;
    /**
     * Replaced by the split of the "photo" extra in initView and used only to build allList.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Rebuilt from the checked entries of allList each time the storage permission request is
     * granted; stays null until then.
     */
    List<TBShareBean> saveList;
    /**
     * One bean per image path, in the same order, all starting unchecked. Grid clicks flip their
     * check flags in place, and when type is 5 its first entry supplies the share URL.
     */
    private List<TBShareBean> allList = new ArrayList<>();
    /**
     * Set only when the "photo" extra is non-empty, which is also the only case where the adapter
     * that reads index 0 as the screen width is created.
     */
    int[] screenSize;
    private ShareImageAdapter adapter;
    private String productName;
    private String money;
    private String nowPrice;
    private String beforePrice;
    private String command;
    private int type;
    /**
     * Number of saveBitmap calls in the current batch, compared against the total passed in. It is
     * reset only by the handler's callback.
     */
    private int savedCount = 0;

    /**
     * Set when any image in the current save batch could not be written. Reset with savedCount.
     */
    private boolean saveFailed = false;

    /**
     * Empty means no link has been fetched yet. queryCoupon fills it with either the item URL or
     * the coupon click URL, and copyTaobaoCommand sends it to the server.
     */
    private String couponUrl = "";

    /**
     * A Handler built without a Looper binds to the thread constructing the activity. Its message
     * comes from saveBitmap once every image of a batch has been handled, and it passes a toast
     * text chosen by saveFailed, plus a callback that clears savedCount and saveFailed, to
     * runAfterToast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Qualified: inside a Handler, a bare Callback would name Handler.Callback.
            runAfterToast(new app.callback.Callback() {
                @Override
                public void call() {
                    savedCount = 0;
                    saveFailed = false;
                }
            }, saveFailed ? "保存失败" : "保存成功");
        }
    };

    @Override
    protected int setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightStatusBarMode(this);
        // The value -100 is handed back to the base class after the status bar is made white with
        // light-mode icons.
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        String imagePathString = getIntent().getStringExtra("photo");
        // With a missing or empty "photo" extra, the grid is never set up: adapter and screenSize
        // stay null and allList stays empty.
        if (!TextUtils.isEmpty(imagePathString)) {
            imagePaths = StringUtils.splitToList(imagePathString);
            for (int i = 0; i < imagePaths.size(); i++) {
                allList.add(new TBShareBean(imagePaths.get(i), false));
            }
            screenSize = AppUtils2.getScreenSize(this);
            // The 3 passed to the decoration matches the three columns of the GridLayoutManager
            // below.
            tbShareRv.addItemDecoration(new SpaceItemTBShareDecoration(3, this));
            adapter = new ShareImageAdapter(allList);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            tbShareRv.setLayoutManager(layoutManager);
            tbShareRv.setAdapter(adapter);
            // Only taps on the check box view reach the listener; tapping elsewhere in a cell does
            // not toggle it.
            adapter.addChildClickViewIds(R.id.tb_share_item_cb);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    // The check flag on the bean alone decides whether the image is included in
                    // the next save.
                    if (allList.get(position).getCheck()) {
                        allList.get(position).setCheck(false);
                    } else {
                        allList.get(position).setCheck(true);
                    }
                }
            });
        }
        productName = getIntent().getStringExtra("name");
        tbShareName.setText(productName);
        money = getIntent().getStringExtra("money");
        tbShareMoney.setText(money);
        nowPrice = getIntent().getStringExtra("nowPrice");
        beforePrice = getIntent().getStringExtra("beforePrice");
        type = getIntent().getIntExtra("type", 0);

        // Prefetch with mode 1, so a failed or non-200 response leaves couponUrl empty silently;
        // the copy button retries with mode 2.
        queryCoupon(1);
        if (type == 5) {
            tbShareCopyKl.setText("复制口令");
        } else {
            tbShareCopyKl.setText("复制淘口令");
        }
    }

    @OnClick({R.id.tb_share_tv, R.id.tb_share_copy, R.id.tb_share_save, R.id.tb_share_copy_kl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_share_copy_kl://复制口令

                // The loading indicator is shown before branching, so every path below ends in a
                // toast, message or failure call from a network callback.
                showLoading("复制中...");
                if (type == 5) {
                    copyTkl();
                } else {
                    // An empty couponUrl means the prefetch has not finished or has failed.
                    // queryCoupon(2) fetches it and then calls copyTaobaoCommand itself.
                    if (TextUtils.isEmpty(couponUrl)) {
                        queryCoupon(2);
                    } else {
                        copyTaobaoCommand();//淘口令
                    }
                }
                break;
            case R.id.tb_share_tv://分享
                String url;
                // When type is 5, the share URL is the first image's URL, so this path relies on
                // the "photo" extra having held at least one path.
                if (type == 5) {
                    url = allList.get(0).getUrl();
                } else {
                    url = getIntent().getStringExtra("url");
                }
                new ProductSharePopup(this, "",
                        productName,
                        money,
                        nowPrice,
                        beforePrice,
                        url,
                        getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("titleName"),
                        getIntent().getStringExtra("relationId"))
                        .showAtLocation((View) findViewById(R.id.tb_share_rl), Gravity.CENTER, 0, 0);

                break;
            case R.id.tb_share_copy://复制标题
                copyToClipboard(tbShareName.getText().toString());
                MyApplication.showToast("复制成功");
                break;
            case R.id.tb_share_save://保存到本地

                PermissionBuilder builder = PermissionX.init(this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // With explainReasonBeforeRequest, PermissionX shows the reason dialog before the
                // system prompt as well as after a denial. onForwardToSettings handles permissions
                // the user has permanently refused.
                builder.explainReasonBeforeRequest();
                builder.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> permissions, boolean beforeRequest) {
                        explainScope.showRequestReasonDialog(permissions, "需要获取您的相册权限，保存图片", "确定", "取消");
                    }
                });
                builder.onForwardToSettings((forwardScope, deniedList) -> forwardScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消"));
                builder.request((granted, permissions, deniedList) -> {
                    // Nothing happens unless every requested permission is granted. If no image is
                    // checked, no loading indicator, thread or toast follows either.
                    if (granted) {
                        saveList = new ArrayList<>();
                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).getCheck()) {
                                saveList.add(allList.get(i));
                            }
                        }
                        if (saveList.size() > 0) {
                            showLoading("保存图片中");
                            // The images are written off the main thread. saveBitmap's counter and
                            // the handler bring the result back for the toast.
                            new Thread(new ShareImageLoader(this)).start();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void copyToClipboard(String command) {
        // Copies plain text with a null label, replacing whatever the clipboard held.
        ClipboardServiceHolder.getClipboardManager().setPrimaryClip(ClipData.newPlainText(null, command));
    }

    /**
     * 淘宝口令
     */
    void copyTaobaoCommand() {
        addDisposable(ApiClient.getTaobaoPrivilege(couponUrl)
                .subscribe(new Consumer<Result<TklBean>>() {
                    @Override
                    public void accept(Result<TklBean> data) throws Exception {
                        // On code 200 the command is read from the nested data, stored in the
                        // command field and copied. Any other code or a request error shows the
                        // failure message instead.
                        if (data.getCode() == 200) {
                            showToast("淘口令复制成功");
                            command = data.getData().getData().getLong_model();
                            copyToClipboard(command);
                        } else {
                            showFailure(0, "淘口令复制失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("id_privilege=======" + throwable.toString());
                        showFailure(0, "淘口令复制失败");
                    }
                }));
    }

    void copyTkl() {
        // Sends the "url" extra rather than couponUrl. A 200 response with an empty jCommand shows
        // a message and copies nothing.
        addDisposable(ApiClient.getTklByUrl(getIntent().getStringExtra("url"))
                .subscribe(new Consumer<Result<TklBean>>() {
                    @Override
                    public void accept(Result<TklBean> tklBean) throws Exception {
                        if (tklBean.getCode() == 200) {
                            if (!TextUtils.isEmpty(tklBean.getData().getjCommand())) {
                                showToast("复制口令成功");
                                command = tklBean.getData().getjCommand();
                                copyToClipboard(command);
                            } else {
                                showMessage("该商品无口令");
                            }
                        } else {
                            showFailure(0, "复制口令失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("createJd=======" + throwable.toString());
                        showFailure(0, "复制口令失败");
                    }
                }));
    }

    /**
     * 获取优惠券信息
     */
    void queryCoupon(final int type) {
        // The type parameter shadows the field of the same name: 1 means a silent prefetch from
        // initView, 2 means a user tap that should copy afterwards and report failures.
        addDisposable(ApiClient.getItemPrivilege(getIntent().getStringExtra("id"), AppConfig2.taobaoPid, getIntent().getStringExtra("relationId"))
                .subscribe(new Consumer<Result<TaoBaoisLoginBean>>() {
                    @Override
                    public void accept(Result<TaoBaoisLoginBean> data) throws Exception {
                        if (data.getCode() == 200) {
                            LogUtils2.logInfo("TaoBaoisLoginBean=======" + data.getData().toString());
                            // The coupon string is parsed as a float. For example "0" or "0.0"
                            // selects the item URL, while "5" selects the coupon click URL; a NaN
                            // also fails the greater-than test. A non-numeric value throws inside
                            // accept, and RxJava then routes it to the error consumer below.
                            float coun = Float.valueOf(data.getData().getCoupon());
                            LogUtils2.logInfo("counnn======" + coun);
                            if (!(coun > 0)) {//无优惠券使用商品url
                                couponUrl = data.getData().getItem_url();
                            } else {
                                couponUrl = data.getData().getCoupon_click_url();
                            }
                            if (type == 2) {//用户点击复制
                                copyTaobaoCommand();//淘口令
                            }

                        } else {
                            // Failures are only surfaced for a user-initiated fetch; a failed
                            // prefetch just leaves couponUrl empty.
                            if (type == 2) {//用户点击复制
                                showFailure(0, "淘口令复制失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("id_privilege=======" + throwable.toString());
                        if (type == 2) {//用户点击复制
                            showFailure(0, "淘口令复制失败");
                        }

                    }
                }));
    }

    /**
     * Packs every argument into the intent extras that initView and onClick read back. "type"
     * defaults to 0 if it is absent.
     */
    public static void launch(Context context, String photo, String name, String money, String nowPrice, String BeforePrice, String url, String id, String titleName, String relationId, int type) {
        Intent intent = new Intent(context, TaoBaoShareActivity.class);
        intent.putExtra("photo", photo);
        intent.putExtra("name", name);
        intent.putExtra("money", money);
        intent.putExtra("nowPrice", nowPrice);
        intent.putExtra("beforePrice", BeforePrice);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("titleName", titleName);
        intent.putExtra("relationId", relationId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 保存图片到本地并插入系统图库，全部保存完后提示
     */
    public void saveBitmap(Context context, Bitmap bitmap, int total) {
        // mkdir creates only this one folder under the external storage root; its parent must
        // already exist.
        File root = new File(Environment.getExternalStorageDirectory(), "fuwutong");
        if (!root.exists()) {
            root.mkdir();
        }
        // The name comes from the current time in milliseconds, so two images saved within the
        // same millisecond share a name. The delete below then makes the later write replace the
        // earlier file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(root, fileName);
        if (file.exists()) {
            file.delete();
        }
        boolean written = false;
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // JPEG at quality 100, the highest value compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A single failed write marks the whole batch as failed, so the final toast reports
        // failure even if other images were saved.
        if (!written) {
            saveFailed = true;
        }
        // 其次把文件插入到系统图库
        if (written && !AppUtils2.getBrand().toLowerCase().equals("xiaomi") && !AppUtils2.getBrand().toLowerCase().equals("redmi")) {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Counts every call, whether or not the write succeeded. With total 3, the third call
        // posts the single message that shows the toast; a failed write makes it a failure toast.
        if (++savedCount == total) {
            handler.sendEmptyMessage(0);
        }
        // 最后通知图库更新
        if (written) {
            // The scan broadcast is sent only for files that were actually written, so the gallery
            // picks up the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

//==================================shareAdapter=============================

    class ShareImageAdapter extends BaseQuickAdapter<TBShareBean, BaseViewHolder> {

        public ShareImageAdapter(@Nullable List<TBShareBean> data) {
            super(R.layout.item_taobao_share_iv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TBShareBean item) {
            ImageView imageView = helper.getView(R.id.tb_share_iv);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            //屏幕宽度减去边距后三等分
            layoutParams.width = (screenSize[0] - AppUtils2.dipToPxByDensity(40.0F, TaoBaoShareActivity.this)) / 3;
            layoutParams.height = (screenSize[0] - AppUtils2.dipToPxByDensity(40.0F, TaoBaoShareActivity.this)) / 3;
            imageView.setLayoutParams(layoutParams);
            String photo = item.getUrl();
            if (!photo.contains("https")) {
                if (photo.contains("http")) {
                    photo = photo.replace("http", "https");
                } else {
                    photo = "https:" + photo;
                }
            }
            GlideApp.with(getContext())
                    .load(photo)
                    .into(imageView);
        }

    }
    //==================================shareAdapter=============================

    @Override
    public Detachable createDetachable() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base class; it must contain every id bound by
        // TaoBaoShareActivity_ViewBinding.
        return R.layout.activity_tao_bao_share;
    }
}
