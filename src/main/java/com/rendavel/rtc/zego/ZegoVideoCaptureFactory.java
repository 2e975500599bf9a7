/*
 * Registers with Zego a capture device that does no camera work itself. Zego creates the device
 * through this factory and then calls allocateAndStart with a Client, which the device keeps so
 * other code can fetch it through getClient and push frames. Every control call such as preview,
 * capture, rotation or torch returns 0 without acting. stopAndDeAllocate destroys and clears the
 * client, and destroy drops the delegate, so getClient then returns null.
 */
package com.rendavel.rtc.zego;

import android.view.View;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

class ZegoVideoCaptureFactory extends com.zego.zegoavkit2.ZegoVideoCaptureFactory {

    /**
     * The one delegate is built with the factory, and create returns this same object for any
     * device name.
     */
    private ZegoVideoCaptureDeviceDelegate mDelegate = new ZegoVideoCaptureDeviceDelegate();

    @Override
    protected ZegoVideoCaptureDevice create(String devName) {
        return mDelegate;
    }

    @Override
    protected void destroy(ZegoVideoCaptureDevice dev) {
        mDelegate = null;
    }

    public ZegoVideoCaptureDevice.Client getClient() {
        // Null both after destroy and between device stop and the next allocateAndStart.
        return mDelegate == null ? null : ZegoVideoCaptureDeviceDelegate.clientOf(mDelegate);
    }

    private static class ZegoVideoCaptureDeviceDelegate extends ZegoVideoCaptureDevice {

        private ZegoVideoCaptureDevice.Client mClient;

        static ZegoVideoCaptureDevice.Client clientOf(ZegoVideoCaptureDeviceDelegate delegate) {
            return delegate.getClient();
        }

        private ZegoVideoCaptureDevice.Client getClient() {
            return mClient;
        }

        @Override
        protected void allocateAndStart(ZegoVideoCaptureDevice.Client client) {
            // Zego hands over the frame client when capture starts; it stays available until
            // stopAndDeAllocate.
            mClient = client;
            Logger.w("client valid: " + (mClient != null));
        }

        @Override
        protected void stopAndDeAllocate() {
            // Needs an earlier allocateAndStart, because the stored client is destroyed before it
            // is cleared.
            mClient.destroy();
            mClient = null;
            Logger.i("camera stop, reset client = null");
        }

        @Override
        protected int supportBufferType() {
            // The buffer type code this device reports to Zego for frames pushed through the
            // client.
            return 1;
        }

        @Override
        protected int setFrontCam(int bFront) {
            return 0;
        }

        @Override
        protected int setView(View view) {
            return 0;
        }

        @Override
        protected int stopPreview() {
            return 0;
        }

        @Override
        protected int setViewMode(int nMode) {
            return 0;
        }

        @Override
        protected int setFrameRate(int framerate) {
            return 0;
        }

        @Override
        protected int setPowerlineFreq(int nFreq) {
            return 0;
        }

        @Override
        protected int startCapture() {
            return 0;
        }

        @Override
        protected int enableTorch(boolean bEnable) {
            return 0;
        }

        @Override
        protected int setCaptureRotation(int nRotation) {
            return 0;
        }

        @Override
        protected int setResolution(int width, int height) {
            return 0;
        }

        @Override
        protected int startPreview() {
            return 0;
        }

        @Override
        protected int setViewRotation(int nRotation) {
            return 0;
        }

        @Override
        protected int stopCapture() {
            return 0;
        }

        @Override
        protected int takeSnapshot() {
            return 0;
        }
    }
}
