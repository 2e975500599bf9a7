package com.rendavel.syvetor.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.obvalia.baselogic.social.WXHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat answers through (its SDK looks for {@code <package>.wxapi.WXEntryActivity}):
 * hands a sign-in/bind answer to WXHelper and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXHelper.instance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WXHelper.instance().handleWXAuthResp((SendAuth.Resp) resp);
        }
    }
}
