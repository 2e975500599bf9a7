// Stand-in for the Zego live room SDK (com.zego): makes the external camera.
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {

    protected abstract ZegoVideoCaptureDevice create(String deviceId);

    protected abstract void destroy(ZegoVideoCaptureDevice device);
}
