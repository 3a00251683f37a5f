/*
 * Turns a group-buy share link into the group-buy details web page. It reads productId,
 * spellGroupNo and groupCommunityId from the link's query and substitutes "-1" for any that is
 * absent. It opens LocalWebviewActivity only when all three are present, and it finishes at once
 * in every case.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;

public class ShareGroupBuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        Intent intent = getIntent();
        Uri data = intent.getData();

        String productId;
        String spellGroupNo;
        String groupCommunityId;
        if (data.getQueryParameter("productId") != null) {
            productId = data.getQueryParameter("productId");
        } else {
            productId = "-1";
        }

        if (data.getQueryParameter("spellGroupNo") != null) {
            spellGroupNo = data.getQueryParameter("spellGroupNo");
        } else {
            spellGroupNo = "-1";
        }

        if (data.getQueryParameter("groupCommunityId") != null) {
            groupCommunityId = data.getQueryParameter("groupCommunityId");
        } else {
            groupCommunityId = "-1";
        }

        // A parameter whose real value is "-1" also counts as absent. With productId=7,
        // spellGroupNo=A1 and groupCommunityId=3, the path ends
        // ?id=7&spellGroupNo=A1&groupCommunityId=3, because productId is sent under the key id.
        if (!productId.equals("-1") && !spellGroupNo.equals("-1") && !groupCommunityId.equals("-1")) {
            LocalWebviewActivity.start4(this,"/recreation/groupon/grouponDetails?id=" + productId + "&spellGroupNo=" + spellGroupNo + "&groupCommunityId=" + groupCommunityId);
        }
        finish();
    }
}
