/*
 * Handles a tap on a push notification. The activity only shows a text view, reads the
 * notification payload from the intent and routes the user, then finishes. The payload comes from
 * the intent's data URI or, failing that, the "JMessageExtra" extra, and is parsed as JSON.
 * "skipUrlorid" inside "n_extras" selects a web page. Otherwise, and on a missing payload or a
 * parse error, the main screen opens.
 */
package com.lanvira.house1consumer.push;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理推送通知,本Activity为空白Activity，我们只是用它来获取点击后的intent并解析
 */
public class OpenClickActivity extends Activity {
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(24);
        setContentView(textView);
        // 使用handleOpenIntent解析推送的数据
        handleOpenIntent();
    }

    private void handleOpenIntent() {
        Log.d("OpenClickActivity", "用户点击打开了通知");

        String string = null;
        // The data URI wins; the extras are read only when it is empty.
        if (getIntent().getData() != null) {
            string = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(string) && getIntent().getExtras() != null) {
            string = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w("OpenClickActivity", "msg content is " + string);
        // With no payload at all, it goes to the main screen and returns early, so no open is
        // reported to JPush.
        if (TextUtils.isEmpty(string)) {
            MainTwoActivity.start2(this);
            finish();
            return;
        }

        try {
            JSONObject jSONObject = new JSONObject(string);

            String msgId = jSONObject.optString("msg_id");
            // rom_type is narrowed to a byte because reportNotificationOpened takes a byte.
            byte romType = (byte) jSONObject.optInt("rom_type");
            String title = jSONObject.optString("n_title");
            String content = jSONObject.optString("n_content");
            String ndata = jSONObject.optString("n_extras");
            if (TextUtils.isEmpty(ndata)) {
                MainTwoActivity.start2(this);
            } else {
                JSONObject jSONObject1 = new JSONObject(ndata);
                String www = jSONObject1.optString("skipUrlorid");
                if (!TextUtils.isEmpty(www)) {
                    if(!www.contains("https")){
                        ChatWebviewActivity.startWebPage(this, www);
                    }else{
                        ChatWebviewActivity.startBjWebPage(this, www,true);
                    }
                } else {
                    MainTwoActivity.start2(this);
                }
            }

            // Runs after either navigation branch, but is skipped when the JSON fails to parse.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (JSONException e) {
            Log.w("OpenClickActivity", "parse notification error");
            MainTwoActivity.start2(this);

        }

        // Reached on every path except the early return above, which finishes itself.
        finish();

    }

}
