package com.lanvira.house1consumer.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its answer to a login request (SendAuth) to this activity. The web containers'
 * receivers get it as "com.lanvira.login": code "1" with the auth code as loginCode, or WeChat's
 * errCode (-2 for a cancel).
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("com.lanvira.login").putExtra("type", "login")
                .putExtra("code", resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : String.valueOf(resp.errCode));
        if (resp instanceof SendAuth.Resp) {
            intent.putExtra("loginCode", ((SendAuth.Resp) resp).code);
        }
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
