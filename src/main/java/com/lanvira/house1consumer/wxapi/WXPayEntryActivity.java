package com.lanvira.house1consumer.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat hands its answer to a pay request to this activity. The web containers' receivers get it
 * as "com.lanvira.pay": code "1" on success, else WeChat's errCode (-2 for a cancel).
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent("com.lanvira.pay").putExtra("type", "pay")
                .putExtra("code", resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : String.valueOf(resp.errCode)));
    }
}
