/*
 * Relays an incoming link. It logs the link's host, action and full URI, then carries its query
 * string over to a fixed shop-commodity web path opened in LocalWebviewActivity. The activity
 * finishes at once, so it only passes the link on.
 */
package com.lanvira.house1consumer.activity;

import app.util.LogUtils2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;

public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        Intent intent = getIntent();
        if (intent != null) {
            LogUtils2.logInfo("host=====" +intent.getData().getHost());
        }
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        LogUtils2.logInfo("appLinkAction=====" +appLinkAction);
        Uri appLinkData = appLinkIntent.getData();
        LogUtils2.logInfo("appLinkData=====" +appLinkData.toString());

        // The substring keeps the "?" itself, so ".../x?userId=5" yields "?userId=5", which starts
        // the path's query. Without a "?" in the link, no query is appended.
        String userIdJiequ = appLinkData.toString().indexOf("?") >= 0 ? (appLinkData.toString()).substring(appLinkData.toString().indexOf("?")) : "";
        LogUtils2.logInfo("userIdJiequ=====" +userIdJiequ);

        // Everything from the first "?" onward is appended verbatim, including any other
        // parameters or a # fragment, not just userId.
        LocalWebviewActivity.start4(this,"/recreation/shop/commodity" + userIdJiequ);

        // Finishing right after the launch keeps this blank relay screen out of the back stack.
        finish();
    }
}
