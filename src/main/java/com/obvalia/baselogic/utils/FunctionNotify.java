/*
 * Keeps per-user notification spec values and a check-in badge flag. A lazily created single
 * instance loads the spec list cached on disk for the current user into mOriginNotifyList. It then
 * requests the latest list from the server, parses it into mNewNotifyList and writes that list
 * back to the cache file. The badge flag lives in shared preferences, and each change to it posts
 * an EventBus message of type kUpdateNotifyStatus.
 */
package com.obvalia.baselogic.utils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.FunctionNotifyType;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionNotify implements Serializable {
    private final static String K_CACHE_FILE_NAME = "FunctionNotify";
    private final static String K_SHARED_PREFERENCE_KEY_NEW_BADGE_NOTIFY = "new_badge_notify";

    private final static String ITEMS ="items";
    private final static String KEY ="key";
    private final static String SPEC ="spec";

    /**
     * Created on the first instance() call and returned by every later call.
     */
    private static FunctionNotify sFunctionNotify;

    private final NotifySpecMap mOriginNotifyList = new NotifySpecMap();
    private final NotifySpecMap mNewNotifyList = new NotifySpecMap();

    private FunctionNotify() {
    }

    /**
     * Holds key-to-spec pairs read from and written to JSON shaped as {"items": [{"key": ...,
     * "spec": ...}]}.
     */
    private static class NotifySpecMap {
        HashMap<String,Long> mapNotifyKeyValue = new HashMap<>();
        NotifySpecMap(){

        }
        /**
         * Adds entries without clearing earlier ones, so repeated parses accumulate and a
         * duplicate key keeps its last value. A missing key becomes the empty string and a missing
         * spec becomes 0, following optString and optLong.
         */
        void parse(JSONObject jsonObject){
            JSONArray array = jsonObject.optJSONArray(ITEMS);
            if(array!=null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        mapNotifyKeyValue.put(json.optString(KEY), json.optLong(SPEC));
                    }
                }
            }
        }

        /**
         * Returns 0 for an unknown key, so 0 also stands for no spec.
         */
        public long getNotifySpecWithKey(String key){
            return mapNotifyKeyValue.containsKey(key)?mapNotifyKeyValue.get(key):0;
        }
        /**
         * Reverse of parse; entries come out in HashMap order, and a JSONException is only
         * printed, returning what was built so far.
         */
        public JSONObject toJson(){
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray();
            try {
                Iterator keyIterator = mapNotifyKeyValue.keySet().iterator();
                while (keyIterator.hasNext()){
                    JSONObject json = new JSONObject();
                    String key = (String)keyIterator.next();
                    json.put(KEY,key);
                    json.put(SPEC,mapNotifyKeyValue.get(key));
                    array.put(json);
                }
                root.put(ITEMS,array);
            }catch (JSONException e){
                e.printStackTrace();
            }
            return root;
        }
    }

    public static FunctionNotify instance() {
        if (sFunctionNotify == null) {
            sFunctionNotify = new FunctionNotify();
        }

        return sFunctionNotify;
    }

    private String getCachePath() {
        // One cache file per user id inside the app data directory.
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_NAME + AccountImpl.instance().getUserId() + ".dat";
    }

    private void loadCache() {
        // The cache is read and written as GBK text; when loading yields null, the origin map
        // keeps its current entries.
        JSONObject json = FileUtils.loadFromFile(new File(getCachePath()), "GBK");
        if (null == json) {
            return;
        }
        mOriginNotifyList.parse(json);
    }

    private void saveCache(JSONObject json) {
        if (null == json) {
            new File(getCachePath()).delete();
        } else {
            FileUtils.saveToFile(json, new File(getCachePath()), "GBK");
        }
    }

    /**
     * True only for users who are neither servicer nor junior, and only after
     * setCheckInRecordNotify has stored true.
     */
    public boolean needCheckInRecordNotify(){
        return !BaseController.isServicer() && !BaseController.isJunior() &&
                PreferenceUtils.getBoolean(K_SHARED_PREFERENCE_KEY_NEW_BADGE_NOTIFY, false);
    }

    public void setCheckInRecordNotify(){
        // Servicer accounts get neither the flag nor the event.
        if (!BaseController.isServicer()){
            PreferenceUtils.putBoolean(K_SHARED_PREFERENCE_KEY_NEW_BADGE_NOTIFY, true);
            EventMessage msg = new EventMessage(FunctionNotifyType.kUpdateNotifyStatus);
            org.greenrobot.eventbus.EventBus.getDefault().post(msg);
        }
    }

    public void clearCheckInRecordNotify(){
        PreferenceUtils.putBoolean(K_SHARED_PREFERENCE_KEY_NEW_BADGE_NOTIFY, false);

        EventMessage msg = new EventMessage(FunctionNotifyType.kUpdateNotifyStatus);
        org.greenrobot.eventbus.EventBus.getDefault().post(msg);
    }

    /**
     * 加载通知
     */
    public void loadFunctionNotify() {
        loadCache();
        // The cached list is loaded synchronously before the request is sent. On success the ent
        // object, when present, is merged into mNewNotifyList, and the whole map is then saved to
        // the cache even when ent was missing.
        new HttpRequestBuilder("/specialoffer/getnotify")
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject("ent");
                        if (ent != null) {
                            mNewNotifyList.parse(ent);
                        }
                        saveCache(mNewNotifyList.toJson());
                    }
                })
                .uncheckAuthentication()
                .build();
    }

}
