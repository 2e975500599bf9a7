/*
 * Lazily created singleton that works out the bundle cache directory and forwards log lines to an
 * optional listener.
 */
package bundle;

import android.text.TextUtils;

import com.velraria.utils.AppDirManager;

import java.io.File;

import app.face.FaceLogListener;

public class BundleUtil {
    private static volatile BundleUtil sBundleUtil;
    private FaceLogListener logListener;

    private BundleUtil() {
    }

    public static BundleUtil getInstance() {
        if (sBundleUtil == null) {
            synchronized (BundleUtil.class) {
                if (sBundleUtil == null) {
                    sBundleUtil = new BundleUtil();
                }
            }
        }
        return sBundleUtil;
    }

    /**
     * Falls back to the data directory when the file cache path is null or empty. The base is
     * concatenated directly, so it must end with a separator: on a '/' system, "/x/cache/" gives
     * "/x/cache/bundle/".
     */
    public String bundleCacheDir() {
        String fileCacheDir = AppDirManager.instance().fileCacheDir();
        if (TextUtils.isEmpty(fileCacheDir)) {
            fileCacheDir = AppDirManager.instance().dataDir();
        }
        return fileCacheDir + "bundle" + File.separator;
    }

    public void log(String log) {
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if it is replaced meanwhile; with no listener the message is dropped.
        FaceLogListener faceLogListener = this.logListener;
        if (faceLogListener != null) {
            faceLogListener.faceUnityLog("stickers", log);
        }
    }

    public void setFaceUnityLogListener(FaceLogListener faceLogListener) {
        this.logListener = faceLogListener;
    }
}
