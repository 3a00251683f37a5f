/*
 * Turns a recharge invite link into the recharge details web page and passes on its
 * inviteEncryCode. Without that parameter it just finishes.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;

public class ShareRechargeRedEnvelopeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        Intent intent = getIntent();
        Uri data = intent.getData();

        String inviteEncryCode;
        if (data.getQueryParameter("inviteEncryCode") != null) {
            inviteEncryCode = data.getQueryParameter("inviteEncryCode");
        } else {
            inviteEncryCode = "-1";
        }

        // getQueryParameter returns the decoded value, so Uri.encode escapes it again before it
        // goes back into a query. A code of a+b is sent as a%2Bb.
        if (!inviteEncryCode.equals("-1")) {
            LocalWebviewActivity.start4(this,"/tariffe/tariffeDetails?dataTitle=手机充值&inviteEncryCode=" + Uri.encode(inviteEncryCode));
        }
        finish();
    }
}
