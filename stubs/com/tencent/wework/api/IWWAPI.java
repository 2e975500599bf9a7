// Stand-in for the WeCom open SDK (com.tencent.wework): WeCom is not installed here, so nothing is registered or sent.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public class IWWAPI {

    public boolean isWWAppInstalled() {
        return false;
    }

    public boolean registerApp(String schema) {
        return false;
    }

    public boolean sendMessage(BaseMessage message) {
        return false;
    }

    public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
        return false;
    }
}
