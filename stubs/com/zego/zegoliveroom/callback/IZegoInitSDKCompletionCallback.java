// Stand-in for the Zego live room SDK (com.zego): told when the SDK is ready.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {

    void onInitSDK(int errorCode);
}
