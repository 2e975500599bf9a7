// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): licence registration, which always refuses (code 10000), so no effect is ever set up.
package com.faceunity.core.faceunity;

import android.content.Context;

import callback.RenderCallback;
import com.faceunity.core.utils.FULogger;

public class FURenderManager {

    public static void setKitDebug(FULogger.LogLevel level) {
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
    }

    public static void openFileLog(String path, int maxFileSize, int maxFiles) {
    }

    public static void registerFURender(Context context, byte[] auth, RenderCallback callback) {
        callback.onFail(10000, "licence refused");
    }
}
