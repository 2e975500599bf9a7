/*
 * Keeps one shared list of sticker effects, fetched as JSON from a remote config and mirrored to a
 * local cache file, and downloads each effect's bundle into a cache directory. The constructor
 * reads the cache, so getEffects has content before any fetch. getStickerConfigList fetches,
 * parses into the list, rewrites the cache, then calls back. Bundle downloads are skipped when the
 * bundle name is empty or its file already exists.
 */
package sticker;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.classroom.base.helper.LaneConfigHelper;
import com.rendavel.face.component.FaceRenderProvider;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.GetTask;
import com.obvalia.network.HttpTask;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.FileUtils;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.effect.Effect;

public class StickerConfigManager {

    public static final String STICKER_LOG_TAG = "stickers";

    public interface StickerListCallback {
        void onGetStickerList(List<Effect> effects);

        void onGetStickerFailed(String errorMessage);
    }

    public interface BundleDownloadCallback {
        void onBundleDownloaded();
    }

    /**
     * downloadEffectBundle reports failures only to callbacks of this subtype; a plain
     * BundleDownloadCallback hears nothing when a download fails.
     */
    public interface BundleDownloadFailureCallback extends BundleDownloadCallback {

        @Override
        void onBundleDownloaded();

        void onBundleDownloadFailure(int errorCode, String errorMessage);
    }

    private static final String BUNDLE_CACHE_DIR = "bundle";

    private final List<Effect> mEffects;
    private static final String kCacheFileName = "ar_sticker_manager";
    private static final String CHARSET = "GBK";

    private static final String releaseStickerConfigUrl = "https://cdn.example/static/faceunity/bundles_new.json";
    private static final String releaseStickerBackUpUrl = "https://cdn.example/static/faceunity/backup/bundles_new.json";
    private static final String testStickerConfigUrl = "https://cdn.example/static/faceunity/bundles_test.json";

    /**
     * Created lazily by instance(), whose first call reads the cache file from disk.
     */
    private static StickerConfigManager sStickerConfigManager;

    private String getCachePath(){
        // The file name is appended to dataDir with no separator added.
        return AppDirManager.instance().dataDir() + kCacheFileName + ".dat";
    }

    public static StickerConfigManager instance() {
        if (sStickerConfigManager == null) {
            sStickerConfigManager = new StickerConfigManager();
        }

        return sStickerConfigManager;
    }

    private StickerConfigManager() {
        mEffects = new ArrayList<>();
        loadCache();
    }

    /**
     * If loadFromFile returns null, the list stays empty, without the leading empty effect.
     */
    private void loadCache() {
        JSONObject object = FileUtils.loadFromFile(new File(getCachePath()), CHARSET);

        if (object == null) {
            return;
        }

        parseStickerConfigs(object);
    }

    /**
     * A null object leaves the list untouched. A non-null object with no "stickers" array leaves
     * just the empty effect. Entries that Effect.fromJson turns into null are dropped: three
     * entries with one unparsable give [empty, a, b].
     */
    private void parseStickerConfigs(JSONObject jsonObject) {
        if (null != jsonObject) {
            mEffects.clear();
            mEffects.add(Effect.emptyEffect());
            JSONArray jsonArray = jsonObject.optJSONArray("stickers");
            List<Effect> effect = new ArrayList<>();
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Effect one = Effect.fromJson(jsonArray.optJSONObject(i));
                    if (null != one) {
                        effect.add(one);
                    }
                }

                mEffects.addAll(effect);
            }
        }
    }

    /**
     * A null object deletes the cache file instead of writing it.
     */
    private void saveCache(JSONObject object) {
        if (object == null) {
            new File(getCachePath()).delete();
            return;
        }

        FileUtils.saveToFile(object, new File(getCachePath()), CHARSET);
    }

    /**
     * Entries with an empty bundle name are not written, so the cache holds only downloadable
     * stickers. Loading it back restores the leading empty effect.
     */
    private void updateFile() {

        JSONObject jsonO = new JSONObject();
        JSONArray stickerArray = new JSONArray();

        for (Effect one : mEffects) {
            if (!TextUtils.isEmpty(one.bundleName())) {
                stickerArray.put(one.toJson());
            }
        }

        try {
            jsonO.put("stickers", stickerArray);
            saveCache(jsonO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to dataDir when fileCacheDir is empty. The result ends with a separator, so a
     * bundle name can be appended directly.
     */
    public String bundleCacheDir() {
        String saveFilePath = AppDirManager.instance().fileCacheDir();
        saveFilePath = TextUtils.isEmpty(saveFilePath) ? AppDirManager.instance().dataDir() : saveFilePath;
        return saveFilePath + BUNDLE_CACHE_DIR + File.separator;
    }

    /**
     * Both paths are made canonical, so a name that uses ".." to resolve outside the bundle
     * directory fails the check. The separator added to the prefix keeps a sibling such as
     * "bundleX" from matching "bundle". An IOException counts as outside.
     */
    private boolean isInsideBundleCacheDir(String bundleName) {
        try {
            String base = new File(bundleCacheDir()).getCanonicalPath();
            String target = new File(bundleCacheDir() + bundleName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void downloadEffectBundle(final Effect effect,
                                     final BundleDownloadCallback callback) {
        final String bundleName = effect.bundleName();

        // A rejected name returns without calling the callback at all.
        if (!TextUtils.isEmpty(bundleName) && !isInsideBundleCacheDir(bundleName)) {
            log("download bundle, invalid bundle name, effect : " + bundleName);
            return;
        }

        // An empty bundle name counts as already downloaded. The callback then runs at once on the
        // calling thread.
        if (TextUtils.isEmpty(bundleName)
                || (new File(bundleCacheDir() + bundleName)).exists()) {
            log("download bundle, exists, effect : " + bundleName);
            if (null != callback) {
                callback.onBundleDownloaded();
            }
            return;
        }

        final File bundleFileDir = new File(bundleCacheDir());
        // If the directory can neither be found nor created, this returns without any callback.
        if (!(bundleFileDir.exists() || bundleFileDir.mkdirs())) {
            return;
        }
        final String saveFilePath = bundleCacheDir() + bundleName;

        log(String.format("download bundle, non-exists, effect : %s, url = %s", bundleName, effect.bundleUrl()));

        // On failure the partly written file is deleted, so a later existence check does not
        // mistake it for a finished bundle.
        DownloadTask t = new DownloadTask(effect.bundleUrl(), HttpEngine.getInstance(), saveFilePath, (HttpTask task) -> {
            if (task.m_result._succ) {
                log(String.format("download bundle, non-exists, effect : %s, success", bundleName));
                if (null != callback) {
                    callback.onBundleDownloaded();
                }
            } else {
                log(String.format("download bundle, non-exists, effect : %s, failed", bundleName));
                new File(saveFilePath).delete();
                if (callback instanceof BundleDownloadFailureCallback) {
                    ((BundleDownloadFailureCallback) callback).onBundleDownloadFailure(task.m_result._errorCode, task.m_result.errMsg());
                }
            }
        });
        t.execute();
    }

    public List<Effect> getEffects() {
        return mEffects;
    }

    public void getStickerConfigList(StickerListCallback cb) {
        // Without an application context, the release URL is used.
        boolean isReleaseEnv = true;
        Context context = AppContextHolder.getContext();
        if (null != context){
            isReleaseEnv = LaneConfigHelper.isReleaseSavedEnv(context);
        }

        String stickerUrl = isReleaseEnv ? releaseStickerConfigUrl : testStickerConfigUrl;

        getStickerConfigList(stickerUrl, cb);
    }

    private void getStickerConfigList(String url, StickerListCallback cb) {

        GetTask t = new GetTask(url, true, HttpEngine.getInstance(), (HttpTask task) -> {
            if (task.m_result._succ) {
                log("update effect list success");
                // If "ent" is missing, parsing leaves the list as it was. The cache is still
                // rewritten from that list and success is reported.
                parseStickerConfigs(task.m_result._data.optJSONObject("ent"));
                updateFile();
                if (null != cb) {
                    cb.onGetStickerList(mEffects);
                }
            } else {
                log("update effect list failed: " + task.m_result.errMsg());
                // Retry once with the backup list before reporting failure
                if (!TextUtils.equals(url, releaseStickerBackUpUrl)) {
                    getStickerConfigList(releaseStickerBackUpUrl, cb);
                    return;
                }

                if (null != cb) {
                    cb.onGetStickerFailed(task.m_result.errMsg());
                }
            }
        });
        t.execute();
    }

    /**
     * Uses the same existence rule as downloadEffectBundle but does not check that the path stays
     * inside the cache directory.
     */
    public boolean isEffectDownloaded(Effect item) {
        String bundleName = item.bundleName();
        return TextUtils.isEmpty(bundleName) || (new File(bundleCacheDir() + bundleName)).exists();
    }

    public synchronized void log(String line) {
        // The provider is looked up through ARouter on every call, and the line is dropped when
        // none resolves.
        FaceRenderProvider faceRenderProvider = (FaceRenderProvider) ARouter.getInstance()
                .build("/faceunity/render/provider")
                .navigation();
        if (null != faceRenderProvider) {
            faceRenderProvider.logMessage(line);
        }
    }
}
