/*
 * Handles a broadcast only by obtaining the WXHelper instance; no intent data is read, so every
 * broadcast has the same effect.
 */
package com.rendavel.app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvalia.baselogic.social.WXHelper;

public class WeiXinPayAppRegister extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXHelper.instance();
    }


}
