/*
 * Keeps the statistics configuration list, preferring the downloaded roomstat resource and falling
 * back to the bundled stat_config.json asset when that file is missing or unreadable. The
 * constructor loads once and then subscribes to resource downloads, so each later room-stat
 * download reloads the list and notifies the registered update listeners. The list object is
 * refilled in place, so callers holding it from getConfigs see each reload.
 */
package com.jalroria.classroom.statistics;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineResourceManager;
import com.obvalia.network.statistics.StatisticsConfig;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class RoomStatConfigLoader implements OnlineResourceManager.ResourceDownloadListener {

    private static final String UTF8 = "UTF-8";
    private final ArrayList<StatisticsConfig> mRooStatConfigs = new ArrayList<>();
    /**
     * Copy-on-write, so notification iterates a snapshot while listeners are added or removed.
     */
    private final CopyOnWriteArraySet<ConfigUpdateListener> mListeners = new CopyOnWriteArraySet<>();
    /**
     * No listener can be registered yet, so the initial load notifies nobody.
     */
    RoomStatConfigLoader(){
        boolean success = loadOnlineResource();
        if(!success) {
            // If the asset cannot be read either, the list stays empty.
            JSONArray jsonArray = FileUtils.loadJsonArrayFromAssets(BaseController.instance().getAssets(), "stat_config.json", UTF8);
            if (jsonArray != null) {
                mRooStatConfigs.clear();
                mRooStatConfigs.addAll(StatisticsConfig.fromJsonArray(jsonArray));
            }
        }
        OnlineResourceManager.getInstance().registerOnlineResourceDownloadListener(this);
    }

    private boolean loadOnlineResource() {
        File file = OnlineResourceManager.getInstance().getSourceFile("roomstat");
        if(file == null){
            return false;
        }
        JSONArray jsonArray = FileUtils.loadJsonArrayFromFile(file, UTF8);
        if (jsonArray == null) {
            // A file that does not parse as a JSON array is deleted before falling back.
            file.delete();
            return false;
        }
        mRooStatConfigs.clear();
        mRooStatConfigs.addAll(StatisticsConfig.fromJsonArray(jsonArray));
        for(ConfigUpdateListener listener: mListeners){
            listener.onStatisticsConfigUpdate();
        }
        return true;
    }

    ArrayList<StatisticsConfig> getConfigs(){
        return mRooStatConfigs;
    }

    @Override
    public void onResourceDownloaded(OnlineResourceManager.DownloadType type) {
        if(type == OnlineResourceManager.DownloadType.kRoomStat){
            loadOnlineResource();
        }
    }

    void registerStatisticsConfigUpdateListener(ConfigUpdateListener listener){
        mListeners.add(listener);
    }

    public void unregisterStatisticsConfigUpdateListener(ConfigUpdateListener listener){
        mListeners.remove(listener);
    }

    public interface ConfigUpdateListener{
        void onStatisticsConfigUpdate();
    }
}
