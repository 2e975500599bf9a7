// Stand-in for the Zego live room SDK (com.zego): device events.
package com.zego.zegoliveroom.callback;

public interface IZegoDeviceEventCallback {

    void onDeviceError(String deviceName, int errorCode);

    void onVideoBackendTypeChanged(int type);
}
