/*
 * Resolves and creates the app's storage directory paths from one shared instance. init must run
 * first, because every path method reads the stored Context. Paths under the internal files dir
 * are computed once, cached in fields and created with mkdirs. Storage, public and persistent
 * bases come from PrivateStorage, PublicStorage and PersistentStorage on each call, and the
 * sandbox flag given to init is passed to the public and persistent lookups. Subfolders are
 * appended to a base and checked by checkDirValidate, which yields null when the base is null or
 * the folder cannot be created.
 */
package com.velraria.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.storage.PersistentStorage;
import app.storage.PrivateStorage;
import app.storage.PublicStorage;

/**
 * 应用程序数据分目录管理
 */
public class AppDirManager {

    /**
     * Cached "<dataDir>persistent/" path, filled on the first successful interiorPersistentDir
     * call.
     */
    private String mInteriorPersistentDir;

    private Context mApplicationContext;
    /**
     * Cached "<filesDir>/data/" path, filled lazily by dataDir.
     */
    private String mDataDir;
    private String mCompatDataDir;
    /**
     * Sandbox flag from init, forwarded to the persistent and public directory lookups.
     */
    private boolean mOpenSandBoxMode;

    private AppDirManager() {
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once created, and the
     * volatile field keeps other threads from seeing a half-built instance.
     */
    public static AppDirManager instance() {
        if (mInstance == null) {
            synchronized (AppDirManager.class) {
                if (mInstance == null) {
                    mInstance = new AppDirManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        init(context, false);
    }

    /**
     * Each call overwrites the context and flag, but any directory already cached in a field keeps
     * its earlier value.
     */
    public void init(Context context, boolean openSandBox) {
        mApplicationContext = context;
        mOpenSandBoxMode = openSandBox;
    }

    /**
     * 应用程序局部数据路径 data
     */
    public String dataDir() {
        // When getFilesDir returns null the field stays null, so the next call tries again.
        if (mDataDir == null) {
            File file = mApplicationContext.getFilesDir();
            if (file != null) {
                // For example, a files dir of "/x/files" gives "/x/files/data/", with a trailing
                // slash so callers can append names.
                mDataDir = file.getPath() + "/data/";
                // The mkdirs result is ignored, so the path is cached even if creation failed.
                new File(mDataDir).mkdirs();
            }
        }
        return mDataDir;
    }

    public String compatDataDir() {
        if (mCompatDataDir == null) {
            // Unlike dataDir, this is the files dir itself with a trailing slash and no "data"
            // subfolder.
            mCompatDataDir = mApplicationContext.getFilesDir().getPath() + "/";
            if (mCompatDataDir != null) {
                new File(mCompatDataDir).mkdirs();
            }
        }
        return mCompatDataDir;
    }

    /**
     * 内部持久化目录
     *
     * @return
     */
    public String interiorPersistentDir() {
        if (mInteriorPersistentDir == null) {
            if (dataDir() != null) {
                // dataDir already ends in "/", so this yields "<filesDir>/data/persistent/".
                mInteriorPersistentDir = dataDir() + "persistent/";
                new File(mInteriorPersistentDir).mkdirs();
            } else {
                return null;
            }
        }
        return mInteriorPersistentDir;
    }

    public String persistentDir() {
        // Not cached; each call asks PersistentStorage again with the current sandbox flag.
        return PersistentStorage.INSTANCE.getPersistentDir(mApplicationContext, mOpenSandBoxMode);
    }

    public void copyInteriorFileToPersitentDir(Context context) {
        // Copies the interior persistent tree into the persistent dir only when both resolve, then
        // persists the device id whether or not the copy ran.
        if (interiorPersistentDir() != null && persistentDir() != null) {
            FileUtils.copyDir(new File(interiorPersistentDir()), new File(persistentDir()));
        }

        DeviceUtils.persistenceDeviceId(context);
    }

    /**
     * cache 目录
     */
    public String fileCacheDir() {


        String dir = getStorageDir();

        if (dir != null) {
            // For a storage dir "/s/" this gives "/s/cache/", which checkDirValidate then creates
            // if needed.
            dir += "cache/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 检测文件路径是否合法并且可以创建
     *
     * @param dir
     * @return true is good
     */
    private boolean checkDirValidate(String dir) {
        if (dir != null) {
            File dirF = new File(dir);
            // An existing path passes without mkdirs; otherwise it passes only if mkdirs creates
            // it.
            if (dirF.exists() || dirF.mkdirs()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 保存文件路径
     */
    public String fileSaveDir() {

        String dir = getStorageDir();

        if (dir != null) {
            dir += "save/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    public String getStorageDir() {
        return PrivateStorage.INSTANCE.getStorageDir(mApplicationContext);
    }

    public String getPublicDir() {
        return PublicStorage.INSTANCE.getConfigPublicDir(mApplicationContext, mOpenSandBoxMode);
    }

    public String getPublicCacheDir() {
        String dir = getPublicDir();

        if (dir != null) {
            dir += "cache/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 存放聊天图片和取图片默认路径
     */
    public String pictureDir() {
        String dir = fileCacheDir();

        if (dir != null) {
            // fileCacheDir is called a second time here, which repeats its existence check before
            // "pic/" is appended.
            dir = fileCacheDir() + "pic/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 存放临时图片
     *
     * @deprecated 使用{@link #publicPictureCache()}
     */
    @Deprecated
    public String pictureTempPath() {
        // Same result as publicPictureCache: "<public cache>temp" with no trailing slash and no
        // directory creation.
        return getPublicCacheDir() + "temp";
    }

    public String publicPictureCache() {
        return getPublicCacheDir() + "temp";
    }

    /**
     * 存放下载后的音频文件
     */
    public String voiceDir() {
        String dir = fileCacheDir();

        if (dir != null) {
            dir = fileCacheDir() + "voice/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * web内容存储目录
     */
    public String webStorageDir() {
        String dir = fileSaveDir();

        if (dir != null) {
            dir = fileSaveDir() + "web/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 存放保存的图片
     */
    public String savePictureDir() {
        String dir = getPublicDir();

        if (dir != null) {
            dir += "pic/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 存放拍照获取的图片
     */
    public String takePhotoDir() {


        String dir = getPublicDir();
        if (dir != null) {
            dir += "camera/";
        }

        return checkDirValidate(dir) ? dir : null;
    }

    /**
     * 获取应用程序主目录/Android/data/包名/files/，获取不到时使用保存文件路径
     */
    public String appStorageDir() {
        File file = null;
        try {
            // getExternalFilesDir can return null when external storage is unavailable, and any
            // exception is swallowed so the code falls through to fileSaveDir.
            file = mApplicationContext
                    .getExternalFilesDir(null);
        } catch (Exception e) {
        }

        if (file != null) {
            return file.getAbsolutePath() + File.separator;
        }

        return fileSaveDir();
    }

    /**
     * 判断给定路径是否为私有目录
     *
     * @param filePath
     */
    public boolean inSandBoxStorage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        // The external dirs may be null, so they go through startsWithDir; the internal cache and
        // files dirs are compared directly as path prefixes.
        if (startsWithDir(filePath, mApplicationContext.getExternalFilesDir(null)) ||
                startsWithDir(filePath, mApplicationContext.getExternalCacheDir()) ||
                filePath.startsWith(mApplicationContext.getCacheDir().getAbsolutePath()) ||
                filePath.startsWith(mApplicationContext.getFilesDir().getAbsolutePath())) {
            return true;
        }

        return false;
    }

    public boolean sandBoxModeOpen() {
        return mOpenSandBoxMode;
    }

    private static boolean startsWithDir(String path, File dir) {
        return dir != null && path.startsWith(dir.getAbsolutePath());
    }

    private static volatile AppDirManager mInstance;

}
