/*
 * Downloads data files listed in OnlineConfig's resource object and tells listeners as each one
 * finishes. Each resource entry holds an md5 and a url. The local file is named after the md5 in
 * the data directory, so a file is fetched only when no file with that name exists yet. The
 * instance registers itself with OnlineConfig when created, so every config version change reruns
 * the download pass; callers can also start the pass with tryDownloadResource().
 */
package com.obvalia.baselogic.serverconfig;

import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public class OnlineResourceManager implements OnlineConfig.OnlineConfigUpdateListener {

    /**
     * Created lazily, with double-checked locking on the class.
     */
    public static OnlineResourceManager getInstance() {
        if (onlineResourceManager == null) {
            synchronized (OnlineResourceManager.class) {
                if (onlineResourceManager == null) {
                    onlineResourceManager = new OnlineResourceManager();
                }
            }
        }
        return onlineResourceManager;
    }

    private OnlineResourceManager() {
        OnlineConfig.getInstance().registerOnlineConfigUpdateListener(this);
    }

    public interface ResourceDownloadListener {
        void onResourceDownloaded(DownloadType type);
    }

    /**
     * Returns null when the entry or its md5 is missing; the File returned may not exist yet if
     * its download has not finished.
     */
    public File getSourceFile(String key) {
        String filePath = getFilePath(key);
        if (filePath != null) {
            return new File(filePath);
        }
        return null;
    }

    @Override
    public void onOnlineConfigUpdate() {
        tryDownloadResource();
    }

    public void registerOnlineResourceDownloadListener(ResourceDownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Each key is tried on its own; keys whose entry lacks an md5 are skipped.
     */
    public void tryDownloadResource() {
        tryDownloadSourceFile("country", DownloadType.kCountry);
        tryDownloadSourceFile("bank", DownloadType.kBank);
        tryDownloadSourceFile("location", DownloadType.kLocation);
        tryDownloadSourceFile("stuscore", DownloadType.kStudentScore);
        tryDownloadSourceFile("levelinfo", DownloadType.kLevelInfo);
        tryDownloadSourceFile("mathlevelinfo", DownloadType.kMathLevelInfo);
        tryDownloadSourceFile("roomstat", DownloadType.kRoomStat);
    }

    public void unregisterOnlineResourceDownloadListener(ResourceDownloadListener listener) {
        listeners.remove(listener);
    }

    private final HashSet<ResourceDownloadListener> listeners = new HashSet<>();

    private static OnlineResourceManager onlineResourceManager;

    /**
     * The md5 names the file, so an md5 of "abc" maps to dataDir + "abc.txt", and a new md5 from
     * the server yields a new path to fetch; an empty md5 gives null.
     */
    private String getFilePath(String key) {
        JSONObject jsonObject = OnlineConfig.getInstance().resource().optJSONObject(key);
        if (jsonObject == null) {
            return null;
        }
        String md5 = jsonObject.optString("md5");
        if (md5.isEmpty()) {
            return null;
        }
        return AppDirManager.instance().dataDir() + md5 + ".txt";
    }

    private String getSourceUrl(String key) {
        JSONObject jsonObject = OnlineConfig.getInstance().resource().optJSONObject(key);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.optString("url");
    }

    private void notifyResourceDownloaded(DownloadType type) {
        ArrayList<ResourceDownloadListener> listCopy = new ArrayList<>(listeners);
        for (ResourceDownloadListener listener : listCopy) {
            listener.onResourceDownloaded(type);
        }
    }

    /**
     * Starts a download only when the target file is absent, and notifies listeners when the task
     * finishes, with no check of the task's result.
     */
    private void tryDownloadSourceFile(String key, DownloadType type) {
        String filePath = getFilePath(key);
        String sourceUrl = getSourceUrl(key);
        if (filePath != null && sourceUrl != null) {
            File file = new File(filePath);
            if (!file.exists()) {
                new HttpRequestBuilder(sourceUrl)
                        .setMethod("download")
                        .setFilePath(filePath)
                        .setListener(task -> notifyResourceDownloaded(type))
                        .build();
            }
        }
    }

    /**
     * One value per key tried in tryDownloadResource; passed back to download listeners to say
     * which file finished.
     */
    public enum DownloadType {
        kCountry,
        kBank,
        kLocation,
        kStudentScore,
        kLevelInfo,
        kMathLevelInfo,
        kRoomStat,
    }
}
