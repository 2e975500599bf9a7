/*
 * Loads a native library for device-identifier retrieval and requests the identifier through
 * IdsListener. init loads msaoaidsec only when isOaidBlackList is false and
 * DeviceUtils.isCurrentApplicationProcess is true. getDeviceIds can first run certificate setup
 * from a stream. It then requests the identifier under a 10-second main-thread timeout that
 * reports errors to the same listener.
 */
package com.obvalia.utils.helper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * oaid获取
 */
public class OaidHelper {
    /**
     * While this is false, each initCert call tries the setup again.
     */
    private static boolean isCertInit;

    /**
     * oaid获取回调
     */
    public interface IdsListener {
        /**
         * 获取成功
         *
         * @param ids oaid
         */
        void onIdsAvalid(String ids);

        /**
         * 获取失败
         *
         * @param err 错误信息
         */
        void onGetIdsError(String err);
    }

    /**
     * Reports a timeout error unless getDeviceIds removes it within 10 seconds.
     */
    private static class TimeoutTask implements Runnable {
        private final IdsListener listener;

        TimeoutTask(IdsListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onGetIdsError("miit 获取超时");
        }
    }

    /**
     * 初始化加载证书
     *
     * @param context 上下文
     * @param proFile 文件
     */
    public static void getDeviceIds(Context context, InputStream proFile,
                                    IdsListener listener) {
        if (proFile == null) {
            getDeviceIds(context, listener);
        } else {
            //未初始化证书成功
            if (!initCert(context, proFile, listener)) {
                // When initCert returns false, no identifier request is made.
                return;
            }
            //初始化证书成功
            getDeviceIds(context, listener);
        }
    }

    public static boolean init(Application app) {
        try {
            if (isOaidBlackList()) {
                return false;
            }

            // Other processes of the app load nothing and get false.
            if (DeviceUtils.isCurrentApplicationProcess(app)) {
                System.loadLibrary("msaoaidsec");
                return true;
            }
        } catch (Exception e) {
            DebugLog.e(e.getMessage());
        }
        return false;
    }

    private static boolean initCert(Context context, InputStream proFile,
                                    IdsListener listener) {
        if (!isCertInit) {
            try {
                isCertInit = false;
            } catch (AbstractMethodError e) {
                listener.onGetIdsError("miit sdk 证书初始化失败1：" + e.getMessage());
                isCertInit = false;
            } catch (Error e) {
                listener.onGetIdsError("miit sdk 证书初始化失败3：" + e.getMessage());
                isCertInit = false;
            } catch (Exception e) {
                listener.onGetIdsError("miit sdk 证书初始化失败4：" + e.getMessage());
                isCertInit = false;
            }
        }
        return isCertInit;
    }

    /**
     * 本机是否在黑名单范围内
     * @return 本机结果
     */
    private static boolean isOaidBlackList() {
        // The manufacturer string must match exactly, including case, and the device must run
        // Android 10 (Q) or later.
        String manufacturer=android.os.Build.MANUFACTURER;
        if("samsung".equals(manufacturer) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
            return true;//在黑名单范围
        return false;
    }

    /**
     * @param proFile 证书文件
     */
    private static String loadPemFromInputStream(InputStream proFile) throws IOException {

        // readLine strips each line ending and '\n' is appended back. As a result, '\r\n' becomes
        // '\n', and a last line with no newline gains one.
        BufferedReader br = new BufferedReader(
                new InputStreamReader(proFile));

        String line = null;
        StringBuilder builder = new StringBuilder();
        while ((line = br.readLine()) != null) {
            builder.append(line);
            builder.append('\n');
        }

        return builder.toString();
    }

    private static int callFromReflect(Context context, IdsListener listener) {
        // Reports an empty string as the identifier synchronously, then returns 0.
        listener.onIdsAvalid("");
        return 0;
    }

    private static void getDeviceIds(Context context, IdsListener listener) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        TimeoutTask timeoutTask = new TimeoutTask(listener);
        //做个超时处理
        mHandler.postDelayed(timeoutTask, 10 * 1000);
        callFromReflect(context, listener);
        // The task is removed as soon as callFromReflect returns. On the main thread the task
        // cannot run before that point, so the timeout can fire only when this is called from
        // another thread and the call takes over 10 seconds.
        mHandler.removeCallbacks(timeoutTask);
    }
}
