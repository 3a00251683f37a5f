/*
 * Settings screen for choosing the server base URL and the H5 page URL. It also copies the push
 * registration ID and two stored tokens to the clipboard. initData fills two fixed URL lists,
 * shows the stored versions and current Account values, and wires the buttons. Each pick button
 * opens a ChooseMapPopup over its list, and that popup's item listener writes the chosen entry
 * into the matching EditText. Saving passes both fields and the switch to Account.setDeployUrl,
 * clears the login through Account.setLoginOut, and returns RESULT_OK to the caller that used
 * start.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.weight.ChooseMapPopup;

import java.util.ArrayList;
import java.util.List;

public class DeployUrlActivity extends ToolbarActivity {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.url_version)
    TextView urlVersion;
    @BindView(R.id.url)
    EditText url;
    @BindView(R.id.deploy_tv_web_url)
    TextView deployTvWebUrl;
    @BindView(R.id.h5_version)
    TextView h5Version;
    @BindView(R.id.h5_url)
    EditText h5_url;
    @BindView(R.id.switch_h5)
    Switch switch_h5;
    @BindView(R.id.H5_version)
    TextView H5_version;
    @BindView(R.id.save_deploy)
    TextView save_deploy;
    @BindView(R.id.deploy_url)
    TextView deploy_url;
    @BindView(R.id.deploy_h5_url)
    TextView deploy_h5_url;
    @BindView(R.id.config_version)
    TextView config_version;
    @BindView(R.id.push_id)
    TextView push_id;

    /**
     * The item listeners index these lists by the popup position, so each popup must be built over
     * the same list its listener reads.
     */
    private List<String> urlList = new ArrayList<>();
    private List<String> h5UrlList = new ArrayList<>();
    /**
     * Hold the popups shown most recently so the item listeners can dismiss them. Each click on a
     * pick button replaces the reference with a new popup.
     */
    ChooseMapPopup urlPopup, h5Popup;

    /**
     * Copies the tapped base URL into the url field, which can still be edited by hand before
     * saving.
     */
    private OnItemClickListener urlSelectListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            url.setText(urlList.get(position));
            if (urlPopup != null) urlPopup.dismiss();
        }
    };

    private OnItemClickListener h5UrlSelectListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            h5_url.setText(h5UrlList.get(position));
            if (h5Popup != null) h5Popup.dismiss();
        }
    };

    @OnClick(R.id.push_id)
    void getPushId() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", JPushInterface.getRegistrationID(this));
        cm.setPrimaryClip(mClipData);
        Toast.makeText(DeployUrlActivity.this, "复制pushId成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.fuwutong_token)
    void getFuwutong() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", Account.ykhToken);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(DeployUrlActivity.this, "复制示例平台token成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.bj_token)
    void getBj_token() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", Account.bjToken);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(DeployUrlActivity.this, "复制示例商城token成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightStatusBar(this);
        return -100;
    }

    @Override
    protected void initData() {
        super.initData();
        // The order added here is the order shown in the pick popups.
        urlList.add("https://app.shop.example/");
        urlList.add("https://test.shop.example/");
        urlList.add("http://192.168.1.33:8085/");
        urlList.add("http://pre-app.shop.example/");

        h5UrlList.add("https://app.shop.example/client");
        h5UrlList.add("http://192.168.1.17:8080/client");

        config_version.setText(AppPreferences.getConfigVersion());
        H5_version.setText(AppPreferences.getH5Version());
        // push_id keeps its layout text when no registration ID is available yet.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(this))) {
            push_id.setText(JPushInterface.getRegistrationID(this));
        }
        // Fields with an empty Account value keep the text from the layout.
        if (!TextUtils.isEmpty(Account.testUrl))
            url.setText(Account.testUrl);
        if (!TextUtils.isEmpty(Account.h5Url))
            h5_url.setText(Account.h5Url);
        // When isLocalH5 is false, the H5 field is set from Account.h5Url even if that is empty.
        // For example, h5Url "" leaves the field blank with the switch off. When it is true, the
        // field keeps whatever the check above set.
        if (!Account.isLocalH5) {
            h5_url.setText(Account.h5Url);
            switch_h5.setChecked(false);
        } else {
            switch_h5.setChecked(true);
        }
        save_deploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves what is in the fields now, whether typed or picked, together with the
                // switch state.
                Account.setDeployUrl(DeployUrlActivity.this, url.getText().toString(), h5_url.getText().toString(), switch_h5.isChecked());

                // Clears the stored login right after the URLs change, passing null for most
                // values, 0 for the int and empty strings for the last two.
                Account.setLoginOut(DeployUrlActivity.this, null
                        , null, null, null
                        , null, 0, null
                        , "", "");

                // After a save, RESULT_OK reaches the caller's onActivityResult. Leaving without
                // saving returns the default canceled result.
                setResult(RESULT_OK);
                finish();
            }
        });
        deploy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh popup over the current list on each click, centred on the
                // deploy_ll container, and stores it so urlSelectListener dismisses this one.
                urlPopup = new ChooseMapPopup(DeployUrlActivity.this, urlSelectListener, urlList);
                urlPopup.showAtLocation((View) findViewById(R.id.deploy_ll), Gravity.CENTER, 0, 0);
            }
        });
        deploy_h5_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the base URL picker, but over h5UrlList with h5UrlSelectListener.
                h5Popup = new ChooseMapPopup(DeployUrlActivity.this, h5UrlSelectListener, h5UrlList);
                h5Popup.showAtLocation((View) findViewById(R.id.deploy_ll), Gravity.CENTER, 0, 0);


            }
        });
    }

    /**
     * Opens the screen for a result. requestCode comes back to the caller's onActivityResult
     * together with RESULT_OK after a save.
     */
    public static void start(Activity activity, int requestCode) {

        Intent i = new Intent(activity, DeployUrlActivity.class);
        activity.startActivityForResult(i, requestCode);

    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deploy_url;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
