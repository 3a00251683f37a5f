/*
 * Shows a four-column grid of category tabs fetched from the server and returns the tapped tab's
 * name to the caller. The result goes back as the "name" extra with RESULT_OK, and the activity
 * then finishes. initView creates the adapter over an empty list. initData calls loadTabs, which
 * builds a new list, starting with one fixed entry followed by the fetched entries, and hands it
 * to the adapter with setList. launchForResult starts the screen with the caller's request code.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;
import app.util.LogUtils2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TaoBaoTabBean;
import com.lanvira.house1consumer.weight.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoTabActivity extends ToolbarActivity {
    private TabAdapter adapter;
    /**
     * Reassigned by loadTabs. The click listener indexes this field, so positions refer to the
     * list last given to the adapter.
     */
    private List<TaoBaoTabBean.DataBean> tabs;

    @Override
    protected void initData() {
        super.initData();
        loadTabs();
    }

    @BindView(R.id.rv_list_tab_rv)
    RecyclerView taoBaoTabRv;

    @Override
    protected int setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightStatusBarMode(this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        tabs = new ArrayList<>();
        adapter = new TabAdapter(tabs);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        taoBaoTabRv.setLayoutManager(layoutManager);
        taoBaoTabRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // Concatenating with "" turns a null tab name into the text "null" rather than
                // passing null.
                intent.putExtra("name", "" + tabs.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 加载标签
     */
    void loadTabs() {
        // A fresh list is built for each load. If the request fails or the code is not 200, the
        // adapter keeps its earlier list and only the error is logged.
        tabs = new ArrayList<>();
        addDisposable(ApiClient.getTaoBaoTab()
                .subscribe(new Consumer<TaoBaoTabBean>() {
                               @Override
                               public void accept(TaoBaoTabBean tabBean) throws Exception {
                                   if (tabBean.getCode() == 200) {
                                       // The fixed first entry is built from a name alone and
                                       // always sits at position 0, ahead of the server's tabs.
                                       tabs.add(new TaoBaoTabBean.DataBean("推荐"));
                                       tabs.addAll(tabBean.getData());
                                       adapter.setList(tabs);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getTaoBaoTab=======" + throwable.toString());
                    }
                }));
    }

    private class TabAdapter extends BaseQuickAdapter<TaoBaoTabBean.DataBean, BaseViewHolder> {

        public TabAdapter(@Nullable List<TaoBaoTabBean.DataBean> data) {
            // Each tab uses the item layout's content text and image views.
            super(R.layout.item_monitor_happy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaoBaoTabBean.DataBean item) {
            helper.setText(R.id.content, item.getName());
            RoundedImageView imageView = helper.getView(R.id.image);
            // The error drawable is shown whenever the icon fails to load.
            GlideApp.with(getContext())
                    .load(item.getIcon())
                    .error(R.mipmap.tuijian)//不加载时默认的图片
                    .into(imageView);
        }
    }

    /**
     * Results come back to the caller's onActivityResult under requestCode, carrying the chosen
     * tab name.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TaoBaoTabActivity.class), requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_tab;
    }

    @Override
    public Detachable createDetachable() {
        return null;
    }
}
