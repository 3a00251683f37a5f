/*
 * Shows one product's detail page, filled from whichever of five parcelable bean types the
 * launching intent carries, and lets the user open the item in the Taobao or JD app or share it.
 * initData tries the extras in a fixed order, records the one it finds in sourceType, and then
 * calls fillDetail. fillDetail copies that bean's fields into shared strings (itemId, titles,
 * prices, commission, picUrl) and the image list, and the open and share handlers read those
 * strings later. Opening or sharing a Taobao item needs a relationId, which is fetched from the
 * server by phone and cached; when none exists, the user is sent to a Taobao login through the
 * Alibc SDK. JD items open through Kepler instead, whose status callback drives a loading dialog,
 * and onDestroy reports a view event timed from initData to destruction.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.util.JsonUtils;
import app.core.lib.util.ListUtils;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.TimeUtils;
import app.lifecycle.Detachable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kepler.jd.Listener.OpenAppAction;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.dialog.LoadingDialog;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;
import com.lanvira.house1consumer.model.bean.TaoBaoSearchBean;
import com.lanvira.house1consumer.model.bean.TaoBaoisLoginBean;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;
import com.lanvira.house1consumer.weight.MyScrollView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaoBaoDetailActivity extends ToolbarActivity {
    @BindView(R.id.tb_detail_icon)
    ImageView tb_detail_icon;
    @BindView(R.id.tb_detail_shop_iv)
    ImageView tbDetailShopIv;
    @BindView(R.id.tb_detail_before_price)
    TextView tbDetailBeforePrice;
    @BindView(R.id.tb_detail_number)
    TextView tbDetailNumber;
    @BindView(R.id.tb_detail_juan)
    TextView tbDetailJuan;
    @BindView(R.id.tb_detail_share_tv)
    TextView tbDetailShareTv;
    @BindView(R.id.taobao_detail_one)
    TextView taobaoDetailOne;
    @BindView(R.id.detail_rv)
    RecyclerView detailRv;
    @BindView(R.id.shop_title_name)
    TextView shopTitleName;
    @BindView(R.id.price_tv_detail)
    TextView priceTvDetail;
    @BindView(R.id.price_tv_detail_ll)
    LinearLayout priceTvDetailLl;
    @BindView(R.id.tb_detail_taobao)
    LinearLayout tbDetailTaobao;
    @BindView(R.id.tb_detail_home)
    LinearLayout tbDetailHome;
    @BindView(R.id.bottom_button)
    LinearLayout bottomButton;
    @BindView(R.id.nestedScrollView)
    MyScrollView nestedScrollView;
    @BindView(R.id.jump_taobao_ll)
    LinearLayout jump_taobao_ll;
    /**
     * Only the bean that matches sourceType is non-null after initData; the other four bean fields
     * stay null.
     */
    private TaoBaoGoodsBean.DataBean goodsData;
    private TaoBaoJiuBean.DataBeanX.DataBean jiuData;
    private TaoBaoSearchBean.DataBean searchData;
    private TbCopyDetailBean.DataBean copyData;
    private TbCopyDetailBean.DataBean.SmallImagesBean smallImage;
    private JDHotBean.DataBean jdData;
    private DetailImageAdapter imageAdapter;
    private List<String> imageUrls;
    /**
     * Set in initData to 1–5 for the goods, jiu, search, copy or JD bean. Every branch in
     * fillDetail, onClick and the share launch keys off this value.
     */
    private int sourceType = 1;
    /**
     * Keeps "0.00" only until fillDetail runs, because every source branch there overwrites it.
     */
    private String commission = "0.00";
    /**
     * relationId is cached for the activity's lifetime once the server returns a non-empty one, so
     * later taps on open or share skip the lookup.
     */
    private String relationId, accessToken;
    private String shareImages;
    private String itemId;
    private String itemTitle;
    private String picUrl;
    private String originalPrice;
    private String finalPrice;
    LoadingDialog loadingDialog;
    private List<String> searchImages;
    private String searchJson, startTime;
    /**
     * Created only in the JD branch of fillDetail, and it is used only by jumpCallback, which is
     * handed to Kepler only for JD items.
     */
    Handler handler;
    /**
     * Holds the pending Kepler open so the loading dialog's cancel can stop it. jumpCallback
     * clears it on any status other than 1.
     */
    com.kepler.jd.sdk.bean.KelperTask jdTask;

    protected void dismissLoading() {
        // Does nothing if showLoading was never called, since the dialog is created lazily.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        // The dialog is built once and then reused. Cancelling it, for example with the back key,
        // marks the pending Kepler task cancelled.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (jdTask != null) {
                        jdTask.setCancel(true);
                    }
                }
            });
        }
        loadingDialog.show();
    }

    /**
     * Passed unchanged to every Kepler openAppWebViewPage call.
     */
    KeplerAttachParameter jdSdkConfig = new KeplerAttachParameter();

    /**
     * Maps the chosen bean onto the shared fields and the views. It must run after imageAdapter
     * and imageUrls exist, because every branch hands images to the adapter and the JD branch
     * appends to imageUrls.
     */
    private void fillDetail() {
        tbDetailNumber.setVisibility(View.VISIBLE);
        tb_detail_icon.setBackgroundResource(R.mipmap.taobao_icon);
        if (sourceType == 1) {
            itemId = goodsData.getItemid();
            GlideApp.with(this).load(goodsData.getItempic()).into(tbDetailShopIv);
            picUrl = goodsData.getItempic();
            shopTitleName.setText(goodsData.getItemtitle());
            itemTitle = goodsData.getItemtitle();
            priceTvDetail.setText(goodsData.getItemendprice());
            finalPrice = goodsData.getItemendprice();
            tbDetailJuan.setText("券" + goodsData.getCouponmoney());
            tbDetailBeforePrice.setText("在售价" + goodsData.getItemprice());
            originalPrice = goodsData.getItemprice();
            tbDetailNumber.setText("销量" + goodsData.getTodaysale());
            commission = goodsData.getTkmoney();
            // Splits the comma-joined image string, for example "a.jpg,b.jpg" into two entries.
            // Arrays.asList returns a fixed-size list, so nothing may later add to imageUrls for
            // this source.
            imageUrls = Arrays.asList(goodsData.getTaobao_image().split(","));
            imageAdapter.setNewInstance(imageUrls);
        } else if (sourceType == 2) {
            itemId = jiuData.getItemid();
            GlideApp.with(this).load(jiuData.getItempic()).into(tbDetailShopIv);
            picUrl = jiuData.getItempic();
            shopTitleName.setText(jiuData.getItemtitle());
            itemTitle = jiuData.getItemtitle();
            priceTvDetail.setText(jiuData.getItemendprice());
            finalPrice = jiuData.getItemendprice();
            tbDetailJuan.setText("券" + jiuData.getCouponmoney());
            tbDetailBeforePrice.setText("在售价" + jiuData.getItemprice());
            originalPrice = jiuData.getItemprice();
            tbDetailNumber.setText("销量" + jiuData.getTodaysale());
            commission = jiuData.getTkmoney();
            imageUrls = Arrays.asList(jiuData.getTaobao_image().split(","));
            imageAdapter.setNewInstance(imageUrls);
        } else if (sourceType == 3) {
            // Appending "" turns the item id into the string form used by the privilege request
            // and the share launch.
            itemId = searchData.getItem_id() + "";
            String imageUrl;
            if (!searchData.getPict_url().contains("https")) {
                if (searchData.getPict_url().contains("http")) {
                    imageUrl = searchData.getPict_url().replace("http", "https");
                } else {
                    imageUrl = "https:" + searchData.getPict_url();
                }
            } else {
                imageUrl = searchData.getPict_url();
            }
            GlideApp.with(this).load(imageUrl).into(tbDetailShopIv);
            picUrl = searchData.getPict_url();
            shopTitleName.setText(searchData.getShort_title());
            itemTitle = searchData.getShort_title();
            priceTvDetail.setText(searchData.getZk_final_price());
            finalPrice = searchData.getZk_final_price();
            tbDetailBeforePrice.setText("在售价" + searchData.getReserve_price());
            originalPrice = searchData.getReserve_price();
            tbDetailNumber.setText("销量" + searchData.getVolume());

            // Images parsed from the search JSON replace the list only when there are some.
            // Otherwise the empty list from initData stays in the adapter.
            if (searchImages != null && searchImages.size() > 0) {
                imageUrls = searchImages;
                imageAdapter.setNewInstance(imageUrls);
            }

            // 佣金 = 券后价 × 佣金比例（万分比）
            if (!TextUtils.isEmpty(searchData.getCoupon())) {
                // Worked example: final price 100, coupon 20, rate 2000 gives 80 × 0.2 = 16. The
                // value is then formatted by CoordinateUtils.formatDecimal. Each of the three
                // values is parsed with Float.valueOf, so each must be numeric text.
                float counnn = Float.valueOf(searchData.getZk_final_price()) - Float.valueOf(searchData.getCoupon());
                float cc = counnn * (Float.valueOf(searchData.getCommission_rate()) / 10000f);
                tbDetailJuan.setText("券:" + searchData.getCoupon());
                commission = CoordinateUtils.formatDecimal(cc);
            } else {
                // Without a coupon, the rate applies to the full final price: 100 at rate 2000
                // gives 20.
                float counnn = Float.valueOf(searchData.getZk_final_price());
                float cc = counnn * (Float.valueOf(searchData.getCommission_rate()) / 10000f);
                tbDetailJuan.setText("券:" + "0");
                commission = CoordinateUtils.formatDecimal(cc);
            }
        } else if (sourceType == 4) {
            itemId = copyData.getNum_iid() + "";
            GlideApp.with(this).load(copyData.getPict_url()).into(tbDetailShopIv);
            picUrl = copyData.getPict_url();
            shopTitleName.setText(copyData.getTitle());
            itemTitle = copyData.getTitle();
            priceTvDetail.setText(copyData.getZk_final_price());
            finalPrice = copyData.getZk_final_price();
            tbDetailJuan.setText("券 0");
            tbDetailBeforePrice.setText("在售价" + copyData.getReserve_price());
            originalPrice = copyData.getReserve_price();
            tbDetailNumber.setText("销量" + copyData.getVolume());

            // Copied items take their gallery from the smallImage extra, and only when it has
            // entries.
            if (smallImage != null && smallImage.getString().size() > 0) {
                imageUrls = smallImage.getString();
                imageAdapter.setNewInstance(imageUrls);
            }
            // Copied items carry no commission data, so commission becomes "0.0", the text
            // String.valueOf gives for 0.0F.
            commission = String.valueOf(0.0F);
        } else if (sourceType == 5) {
            // Created here because jumpCallback posts through it, and only JD items reach Kepler.
            handler = new Handler();
            itemId = jdData.getSkuId() + "";
            // The header image is the first entry of the JD image list. picUrl, however, holds the
            // material URL, which onClick passes to Kepler as the page to open.
            GlideApp.with(this).load(jdData.getImageInfo().getImageList().get(0).getUrl()).into(tbDetailShopIv);
            picUrl = jdData.getMaterialUrl();
            shopTitleName.setText(jdData.getSkuName());
            itemTitle = jdData.getSkuName();

            // Only a non-null, non-empty coupon list shows the first coupon's discount and the
            // lowest coupon price. Both other cases show a zero coupon and the lowest price.
            // Commission is the coupon commission in all three cases.
            if (jdData.getCouponInfo().getCouponList() != null) {
                if (jdData.getCouponInfo().getCouponList().size() > 0) {
                    tbDetailJuan.setText("卷:" + jdData.getCouponInfo().getCouponList().get(0).getDiscount());
                    priceTvDetail.setText(jdData.getPriceInfo().getLowestCouponPrice() + "");
                    finalPrice = jdData.getPriceInfo().getLowestCouponPrice() + "";
                    commission = jdData.getCommissionInfo().getCouponCommission() + "";
                } else {
                    tbDetailJuan.setText("券 0");
                    priceTvDetail.setText(jdData.getPriceInfo().getLowestPrice() + "");
                    finalPrice = jdData.getPriceInfo().getLowestPrice() + "";
                    commission = jdData.getCommissionInfo().getCouponCommission() + "";
                }
            } else {
                tbDetailJuan.setText("券 0");
                priceTvDetail.setText(jdData.getPriceInfo().getLowestPrice() + "");
                finalPrice = jdData.getPriceInfo().getLowestPrice() + "";
                commission = jdData.getCommissionInfo().getCouponCommission() + "";
            }
            tbDetailBeforePrice.setText("在售价" + jdData.getPriceInfo().getPrice());
            originalPrice = jdData.getPriceInfo().getPrice() + "";
            // JD items show no sales count. The count view is made visible again at the top of
            // fillDetail for the other sources.
            tbDetailNumber.setVisibility(View.GONE);

            // Appends to the ArrayList made in initData, which the adapter already holds, and then
            // resets the adapter with it.
            if (jdData.getImageInfo() != null && jdData.getImageInfo().getImageList().size() > 0) {
                for (int i = 0; i < jdData.getImageInfo().getImageList().size(); i++) {
                    imageUrls.add(jdData.getImageInfo().getImageList().get(i).getUrl());
                }
                imageAdapter.setNewInstance(imageUrls);
            }
            tb_detail_icon.setBackgroundResource(R.mipmap.jingdong_icon);
        }
        // The commission text is shown only when Account.talent is 1. Otherwise the share label
        // keeps its layout text.
        if (Account.talent == 1) {
            tbDetailShareTv.setText("最高返佣:" + commission);
        }
    }

    @OnClick({R.id.tb_detail_home})
    void jumpHome() {
        // Posts 0 on the RxBus under the tag "home" before starting MainTwoActivity through
        // start2.
        RxBus.getDefault().post(0, "home");
        MainTwoActivity.start2(this);
    }

    @Override
    protected int setupStatusBar() {
        // Sets a white status bar and light mode through StatusBarUtil, then returns -100 to the
        // base class.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightMode(this);
        return -100;
    }

    @Override
    protected void initData() {
        super.initData();
        // Start of the view span that onDestroy reports as startTime. It is taken from
        // TimeUtils.getUnixTime as a string.
        startTime = TimeUtils.getUnixTime() + "";
        // The extras are tried in a fixed order: goods, jiu, search, copy, then JD. sourceType is
        // set before each null check, so the first bean found wins. For example, an intent from
        // startWithJd finds the first four null and ends at 5.
        goodsData = getIntent().getParcelableExtra("TaoBaoGoodsBean");
        if (goodsData == null) {//判断是否为类目精选详情商品
            jiuData = getIntent().getParcelableExtra("TaoBaoJiuBean");
            sourceType = 2;
            if (jiuData == null) {//判断是否为搜索商品
                searchData = getIntent().getParcelableExtra("TaoBaoSearchBean");
                searchJson = getIntent().getStringExtra("json");

                // Search results can carry a JSON string of images, which
                // CoordinateUtils.splitHashToList turns into the gallery list.
                if (!TextUtils.isEmpty(searchJson)) {
                    searchImages = new ArrayList<>();
                    searchImages = CoordinateUtils.splitHashToList(searchJson);
                }

                sourceType = 3;
                if (searchData == null) {//判断是否为淘口令复制商品
                    copyData = getIntent().getParcelableExtra("TbCopyDetailBean");
                    smallImage = getIntent().getParcelableExtra("smallImage");
                    sourceType = 4;
                    if (copyData == null) {//判断是否为京东复制商品
                        jdData = getIntent().getParcelableExtra("JDHotBean");
                        sourceType = 5;
                    }
                }
            }
        }

        nestedScrollView.setOnScrollistener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY) {

            }
        });
        // Strikes through the original price and keeps anti-aliasing, since setFlags replaces all
        // of the paint's flags.
        tbDetailBeforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The adapter wraps this same list, so the JD branch of fillDetail can append to it before
        // resetting the adapter.
        imageUrls = new ArrayList<>();
        imageAdapter = new DetailImageAdapter(imageUrls);
        detailRv.setLayoutManager(new LinearLayoutManager(this));
        detailRv.setAdapter(imageAdapter);
        fillDetail();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tb_detail_taobao)
    void onClick() {
        // 京东商品走开普勒，其余走淘宝
        if (sourceType == 5) {
            // jdTask is kept so that cancelling the loading dialog can stop this open. Kepler
            // reports progress through jumpCallback.
            jdTask = com.kepler.jd.login.KeplerApiManager.getWebViewService().openAppWebViewPage(context, picUrl, jdSdkConfig, jumpCallback);
        } else {
            // With no cached relationId, it is looked up by Account.phone. A non-empty id is
            // cached and the item opens. Missing data or an empty id starts the Taobao login,
            // which does not open the item, so a later tap is needed. Errors are only logged.
            if (TextUtils.isEmpty(relationId)) {
                addDisposable(ApiClient.getRelationInfo(Account.phone).subscribe(new Consumer<Result<TaoBaoisLoginBean>>() {
                    @Override
                    public void accept(Result<TaoBaoisLoginBean> taoBaoisLoginBeanResult) throws Exception {
                        if (taoBaoisLoginBeanResult.getData() != null) {
                            LogUtils2.logInfo("TaoBaoisLoginBean=======" + taoBaoisLoginBeanResult.getData().toString());
                            if (!TextUtils.isEmpty(taoBaoisLoginBeanResult.getData().getRelationId())) {
                                relationId = taoBaoisLoginBeanResult.getData().getRelationId();
                                openTaobaoItem();
                                LogUtils2.logInfo("relationId======" + relationId);
                            } else {
                                loginTaobao();
                            }
                        } else {
                            loginTaobao();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("isPublisherSave=======" + throwable.toString());
                    }
                }));
            } else {
                openTaobaoItem();
            }
        }
    }

    /**
     * Kepler's status codes arrive here and are posted through handler. Code 1 shows the loading
     * dialog; any other code clears jdTask and hides it. Codes 3, 4, 2 and -1100 also show a
     * toast, and the first two include the URL so the user can open it by hand.
     */
    OpenAppAction jumpCallback = new OpenAppAction() {
        @Override
        public void onStatus(final int code, final String result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (code == 1) {
                        showLoading();
                    } else {
                        jdTask = null;
                        dismissLoading();
                    }
                    if (code == 3) {// 手机未安装京东app
                        Toast.makeText(context, "您未安装京东app，你可以手动打开以下链接地址：" + result + " ,code=" + code, Toast.LENGTH_SHORT).show();
                    } else if (code == 4) {// 链接不在白名单
                        Toast.makeText(context, "url不在白名单，你可以手动打开以下链接地址：" + result + " ,code=" + code, Toast.LENGTH_SHORT).show();
                    } else if (code == 2) {// 协议异常
                        Toast.makeText(context, "呼起协议异常 ,code=" + code, Toast.LENGTH_SHORT).show();
                    } else if (code == -1100) {
                        // The network message text comes from Kepler's own resource string
                        // "kepler_check_net", followed by the code and URL.
                        Toast.makeText(context, com.jd.kepler.res.ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + code + " ,url=" + result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Map<String, String> params = new HashMap<>();
        params.put("actionType", "show");
        params.put("actionName", "淘宝客商品详情");
        params.put("actionUser", Account.phone);
        params.put("projectId", Account.projectId);
        params.put("actionId", "tb_product_detail");
        params.put("startTime", startTime);
        params.put("endTime", TimeUtils.getUnixTime() + "");
        reportAction("view", params);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onStop() {
        super.onStop();
        // Hides the overlay shown by openTaobaoItem once the activity stops, for example when
        // Taobao comes to the front, so it is gone on return.
        if (jump_taobao_ll.getVisibility() == View.VISIBLE) {
            jump_taobao_ll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tb_detail_share_ll)
    void share() {
        // Share text is title, original price and final price. It is built before the relationId
        // lookup so the async callback can use it.
        String finalSharaContent2 = itemTitle + "。商品原价" + originalPrice + "。到手价" + finalPrice;
        // Reset on each tap and rebuilt from the current gallery by ListUtils.listToString.
        shareImages = "";
        if (imageUrls != null) {
            shareImages = ListUtils.listToString(imageUrls);
        }
        // Uses the same relationId lookup as onClick. A fetched id is cached and the share page
        // opens. Otherwise the user is sent to the Taobao login and the share is not started from
        // there.
        if (TextUtils.isEmpty(relationId)) {
            addDisposable(ApiClient.getRelationInfo(Account.phone).subscribe(new Consumer<Result<TaoBaoisLoginBean>>() {
                @Override
                public void accept(Result<TaoBaoisLoginBean> taoBaoisLoginBeanResult) throws Exception {
                    if (taoBaoisLoginBeanResult.getData() != null) {
                        LogUtils2.logInfo("TaoBaoisLoginBean=======" + taoBaoisLoginBeanResult.getData().toString());
                        if (!TextUtils.isEmpty(taoBaoisLoginBeanResult.getData().getRelationId())) {
                            relationId = taoBaoisLoginBeanResult.getData().getRelationId();
                            TaoBaoShareActivity.launch(TaoBaoDetailActivity.this, shareImages, finalSharaContent2, commission, finalPrice,
                                    originalPrice, picUrl, itemId, itemTitle, relationId, sourceType);
                            LogUtils2.logInfo("relationId======" + relationId);
                        } else {
                            loginTaobao();
                        }
                    } else {
                        loginTaobao();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    LogUtils2.logInfo("isPublisherSave=======" + throwable.toString());
                }
            }));
        } else {
            TaoBaoShareActivity.launch(this, shareImages, finalSharaContent2, commission, finalPrice,
                    originalPrice, picUrl, itemId, itemTitle, relationId, sourceType);
        }
    }

    /**
     * Needs itemId and a non-empty relationId. It shows the overlay, asks the server for the
     * privilege links under AppConfig2.taobaoPid, and opens the result through Alibc. Every
     * failure path hides the overlay again.
     */
    void openTaobaoItem() {
        jump_taobao_ll.setVisibility(View.VISIBLE);
        addDisposable(ApiClient.getItemPrivilege(itemId, AppConfig2.taobaoPid, relationId).subscribe(new Consumer<Result<TaoBaoisLoginBean>>() {
            @Override
            public void accept(Result<TaoBaoisLoginBean> taoBaoisLoginBeanResult) throws Exception {
                // Only code 200 opens Taobao. Any other code just hides the overlay.
                if (taoBaoisLoginBeanResult.getCode() == 200) {
                    LogUtils2.logInfo("TaoBaoisLoginBean=======" + taoBaoisLoginBeanResult.getData().toString());
                    AlibcShowParams showParams = new AlibcShowParams();
                    // 设置页面打开方式
                    showParams.setOpenType(OpenType.Native);
                    // Asks Alibc to open natively in the Taobao client and to go to the download
                    // page if the native open fails.
                    showParams.setClientType("taobao");
                    showParams.setBackUrl("");
                    showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                    // Parses the coupon amount. A value of "5" picks coupon_click_url and "0"
                    // picks item_url. Under RxJava 2's lambda subscriber, anything thrown in this
                    // consumer, such as a parse error, goes to the error consumer below, which
                    // hides the overlay.
                    float counn = Float.valueOf(taoBaoisLoginBeanResult.getData().getCoupon());
                    LogUtils2.logInfo("counnn======" + counn);
                    // 有券时打开领券链接，否则打开商品链接
                    String url = counn > 0f ? taoBaoisLoginBeanResult.getData().getCoupon_click_url() :
                            taoBaoisLoginBeanResult.getData().getItem_url();
                    // Empty taoke parameters; the URL chosen above already comes from the
                    // privilege request.
                    AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");

                    Map<String, String> exParams = new HashMap<>();
                    AlibcTrade.openByUrl(TaoBaoDetailActivity.this, "", url,
                            null, new WebViewClient(), new WebChromeClient(), showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                    LogUtils2.logInfo("onTradeSuccess======");
                                    AlibcLogger.i("MainActivity", "request success");
                                }

                                // Alibc failures hide the overlay and are logged. Only code -1
                                // also shows the message to the user.
                                @Override
                                public void onFailure(int code, String msg) {
                                    LogUtils2.logInfo("onFailure======" + msg);
                                    jump_taobao_ll.setVisibility(View.GONE);
                                    AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                                    if (code == -1) {
                                        Toast.makeText(TaoBaoDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    jump_taobao_ll.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo("id_privilege=======" + throwable.toString());
                jump_taobao_ll.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Puts the copied bean and its small-image list under the two extras that initData reads for
     * sourceType 4.
     */
    public static void startWithCopy(Context context, TbCopyDetailBean.DataBean data) {
        Intent intent = new Intent(context, TaoBaoDetailActivity.class);
        intent.putExtra("TbCopyDetailBean", data);
        intent.putExtra("smallImage", data.getSmall_images());
        context.startActivity(intent);
    }

    /**
     * The lists call startWithCopy with whichever bean they hold; each kind travels under its own
     * extra, as the matching starter puts it.
     */
    public static void startWithCopy(Context context, TaoBaoGoodsBean.DataBean data) {
        startWithGoods(context, data);
    }

    public static void startWithCopy(Context context, TaoBaoJiuBean.DataBeanX.DataBean data) {
        startWithJiu(context, data);
    }

    public static void startWithCopy(Context context, JDHotBean.DataBean data) {
        startWithJd(context, data);
    }

    /**
     * The goods bean goes under "TaoBaoGoodsBean", the first extra initData checks, which yields
     * sourceType 1.
     */
    public static void startWithGoods(Context context, TaoBaoGoodsBean.DataBean data) {
        Intent intent = new Intent(context, TaoBaoDetailActivity.class);
        intent.putExtra("TaoBaoGoodsBean", data);
        context.startActivity(intent);
    }

    /**
     * The jiu bean goes under "TaoBaoJiuBean", which yields sourceType 2 when no goods bean is
     * present.
     */
    public static void startWithJiu(Context context, TaoBaoJiuBean.DataBeanX.DataBean data) {
        Intent intent = new Intent(context, TaoBaoDetailActivity.class);
        intent.putExtra("TaoBaoJiuBean", data);
        context.startActivity(intent);
    }

    /**
     * The search bean and its image JSON go under "TaoBaoSearchBean" and "json", which yields
     * sourceType 3.
     */
    public static void startWithSearch(Context context, TaoBaoSearchBean.DataBean data, String json) {
        Intent intent = new Intent(context, TaoBaoDetailActivity.class);
        intent.putExtra("TaoBaoSearchBean", data);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * The JD bean goes under "JDHotBean", the last extra initData checks, which yields sourceType
     * 5.
     */
    public static void startWithJd(Context context, JDHotBean.DataBean data) {
        Intent intent = new Intent(context, TaoBaoDetailActivity.class);
        intent.putExtra("JDHotBean", data);
        context.startActivity(intent);
    }

    /**
     * After a successful Alibc login, the session's top access token is sent to the server with
     * the phone and app type "2" as JSON. A 200 reply stores relationId from getRelation_id. Login
     * failure only shows a toast, and nothing reopens the item or share automatically.
     */
    void loginTaobao() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.i("TAOBAO=====", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                accessToken = AlibcLogin.getInstance().getSession().topAccessToken;
                Map<String, String> map = new HashMap<>();
                map.put("appAcc", Account.phone);
                map.put("token", accessToken);
                map.put("appType", "2");
                // The body is the map serialized by JsonUtils.toJson2, with a JSON UTF-8 media
                // type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(map));
                addDisposable(ApiClient.saveAuthorizer(requestBody).subscribe(new Consumer<Result<TaoBaoisLoginBean>>() {
                    @Override
                    public void accept(Result<TaoBaoisLoginBean> oAuth2ResultResult) throws Exception {
                        if (oAuth2ResultResult.getCode() == 200) {
                            relationId = oAuth2ResultResult.getData().getRelation_id();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("isPublishetbAuthorizerSave=======" + throwable.toString());
                    }
                }));
            }

            @Override
            public void onFailure(int code, String msg) {
                MyApplication.showToast("登录失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_detail;
    }

    @Override
    protected void onSetup() {
        // Only delegates to the base class setup.
        super.onSetup();
    }

    @Override
    public Detachable getPresenter() {
        // This page has no presenter, so the base class gets null.
        return null;
    }

    /**
     * Shows each gallery URL as a full-width image in a vertical list.
     */
    class DetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DetailImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_taobao_detail_iv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.tb_detail_item_iv);

            // The cast requires the image's parent in item_taobao_detail_iv to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Width is the first value from AppUtils2.getScreenSize, and height is that value
            // minus 30dp in pixels. For example, 1080 at density 3 gives 1080 × 990.
            params.width = AppUtils2.getScreenSize(Objects.requireNonNull(TaoBaoDetailActivity.this))[0];
            params.height = AppUtils2.getScreenSize(Objects.requireNonNull(TaoBaoDetailActivity.this))[0] - AppUtils2.dipToPxByMetrics(TaoBaoDetailActivity.this, 30f);
            imageView.setLayoutParams(params);
            String imageUrl;
            // Applies the same https normalization as the search header image. replace swaps every
            // "http" in the URL, not only the scheme.
            if (!item.contains("https")) {
                if (item.contains("http")) {
                    imageUrl = item.replace("http", "https");
                } else {
                    imageUrl = "https:" + item;
                }
            } else {
                imageUrl = item;
            }
            GlideApp.with(getContext()).load(imageUrl).into(imageView);
        }
    }
}
