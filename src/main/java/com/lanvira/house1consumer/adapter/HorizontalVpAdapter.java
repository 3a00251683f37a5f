/*
 * Splits a flat list of button items into pages of eight and shows each page as a four-column grid
 * inside a RecyclerViewAtViewPager2. getItemCount derives the page count from the full list.
 * onBindViewHolder copies one page's slice into a fresh ViewButtonAdapter. A tap on a grid cell
 * looks the item up again in the full list. The two named sale items open RushActivity; any other
 * item has its exec information parsed for a url, which opens a web page or a local page, and the
 * tap is then logged through UserActionXml.
 */
package com.lanvira.house1consumer.adapter;

import app.util.TimeUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.NoUsefulActivity;
import com.lanvira.house1consumer.activity.RushActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.util.UserActionXml;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.weight.RecyclerViewAtViewPager2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalVpAdapter extends RecyclerView.Adapter<HorizontalVpAdapter.PageViewHolder> {

    /**
     * Slice shown by the most recently bound page; it is replaced on every bind, so it only
     * reflects the last page bound.
     */
    private List<NewHappyButtonBean> pageItems = new ArrayList<>();
    /**
     * Full item list, held by reference; both the page slicing and the click lookups index into
     * it.
     */
    private List<NewHappyButtonBean> allItems = new ArrayList<>();
    private Context context;

    /**
     * Page number used to map a tapped grid cell back into allItems; it comes from the constructor
     * argument or from setPageIndex.
     */
    private int pageIndex;
    private ViewButtonAdapter buttonAdapter;
    private GridLayoutManager layoutManager;

    public HorizontalVpAdapter(Context context, List<NewHappyButtonBean> allItems, int pageindex) {
        this.context = context;
        this.allItems = allItems;
        this.pageIndex = pageindex;
        setPageIndex(pageIndex);
    }

    @Override
    public int getItemCount() {
        if (allItems == null) {
            return 0;
        }
        // Eight items per page, rounded up: 17 items give ceil(2.125) = 3 pages, the last holding
        // a single item, and an empty list gives 0 pages.
        return (int) Math.ceil(allItems.size() / 8.0);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h_v, parent, false));
    }

    public void setPageIndex(int pageindex) {
        this.pageIndex = pageindex;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        //每次更新，创建新的list
        pageItems = new ArrayList<>();
        // Page p covers indices p*8 up to but not including p*8+8, clipped to the list size; with
        // 17 items, page 2 takes only index 16.
        int pageSize = 8;
        int startPosition;
        if (position > 0) {
            startPosition = position * pageSize;
            int n = position * pageSize + pageSize;//下一页开始
            for (int i = startPosition; i < allItems.size() && i < n; i++) {
                pageItems.add(allItems.get(i));
            }
        } else {
            // Page 0 takes indices 0 to 7 under the same clipping, which gives the same result as
            // the general formula with position 0.
            for (int i = 0; i < allItems.size() && i < pageSize; i++) {
                pageItems.add(allItems.get(i));
            }
        }
        // A new child adapter and grid manager are made on every bind, so a recycled page holder
        // never keeps another page's items.
        buttonAdapter = new ViewButtonAdapter(pageItems, context);
        layoutManager = new GridLayoutManager(context, 4);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(buttonAdapter);

        // Inside this listener, position is the cell within this page's grid and shadows the page
        // position of onBindViewHolder.
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is found at pageIndex * 8 + position; with pageIndex 1 and cell
                // 2 that is allItems index 10.
                if (allItems
                        .get(pageIndex * 8 + position).getName().equals("限时秒杀")) {
                    RushActivity.start(context, "1");
                } else if (allItems
                        .get(pageIndex * 8 + position).getName().equals("即将售罄")) {
                    RushActivity.start(context, "0");
                } else {
                    String url = null;
                    String parentId = null;
                    try {

                        // A null exec information leaves url null, which sends the tap to
                        // NoUsefulActivity below.
                        if (allItems.get(pageIndex * 8 + position).getExecInfomation() == null) {
                        } else {
                            // Exec information is parsed as a JSON object whose eventInfo field is
                            // itself a JSON string holding url and an optional parentId. getString
                            // throws when eventInfo or url is missing, and the catch then leaves
                            // url null. optString gives an empty parentId when that key is absent.
                            JSONObject jsonObject = new JSONObject(allItems.get(pageIndex * 8 + position).getExecInfomation());
                            String eventInfo = jsonObject.getString("eventInfo");
                            JSONObject jsonObject1 = new JSONObject(eventInfo);
                            url = jsonObject1.getString("url");
                            parentId = jsonObject1.optString("parentId");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Items with no usable url or with empty exec information open
                    // NoUsefulActivity and are not logged.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(allItems.get(pageIndex * 8 + position).getExecInfomation())) {
                        NoUsefulActivity.start(context);
                    } else {
                        // A string that passes both the URL parsing and the web-pattern checks
                        // opens in ChatWebviewActivity with the item name as dataTitle. Anything
                        // else is treated as a local page path and gets parentId, the current city
                        // code and the title as query parameters.
                        if (isWebUrl(url)) {
                            // The context given to the constructor must be an Activity for this
                            // cast and the one below, or a ClassCastException is thrown.
                            ChatWebviewActivity.startBjWebPage(((Activity) context), url + "?dataTitle=" + allItems.get(pageIndex * 8 + position).getName(), true);
                        } else {
                            LocalWebviewActivity.start4(((Activity) context), url + "?parentId=" + parentId + "&regionCode=" + AppConfig2.cityCode + "&title=" + allItems.get(pageIndex * 8 + position).getName());
                        }

                        // The tap is logged only after a web page was started, with the user,
                        // project, button name and current Unix time.
                        Map<String, String> data = new HashMap<>();
                        data.put("actionType", "click");
                        data.put("actionName", "功能区按钮");
                        data.put("actionUser", Account.phone);
                        data.put("projectId", Account.projectId);
                        data.put("actionId", "category_button");
                        data.put("dataTitle", allItems.get(pageIndex * 8 + position).getName());
                        data.put("startTime", TimeUtils.getUnixTime() + "");
                        UserActionXml.appendXmlElement(Account.xmlName, "button", data);
                    }

                }
            }
        });
    }

    /**
     * Accepts only strings that java.net.URL can parse and that both URLUtil.isValidUrl and
     * Patterns.WEB_URL accept; a malformed string returns false instead of throwing.
     */
    private boolean isWebUrl(String url) {
        try {
            // 尝试创建一个URL对象
            new URL(url);
            // 检查字符串是否符合URL模式和URL格式
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Holder for one page; view_rv in item_h_v is the grid that receives the per-page adapter.
     */
    class PageViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewAtViewPager2 recyclerView;

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.view_rv);
        }
    }
}
