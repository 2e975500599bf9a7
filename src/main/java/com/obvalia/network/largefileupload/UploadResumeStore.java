/*
 * Keeps upload resume records (upload id, file path, block size and current index) in an in-memory
 * list and mirrors that list to a JSON file. Each constructor loads the file once. Each change
 * through addUnit, removeUnitBy or updateIndexBy rewrites the whole file from the current list.
 * Records are looked up by path, and addUnit replaces an entry with the same path instead of
 * adding a second one. The public methods are synchronized on the instance, so they share the list
 * under one lock.
 */
package com.obvalia.network.largefileupload;

import android.content.Context;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UploadResumeStore, 用于保存续传的信息.
 */

public class UploadResumeStore {
    /**
     * The default path is built by plain concatenation with the data directory, so it is a valid
     * path only when dataDir() ends with a separator.
     */
    private static final String K_DEFAULT_FILE_NAME = "file_upload_resume.dat";
    private static final String K_CHAR_ENCODING = "utf-8";

    /**
     * Mutable record for one file; its fields are public and are stored as JSON under the keys
     * uploadId, path, bsize and index.
     */
    public static class ResumeUnit {
        // Upload文件ID
        public long uploadId;
        // file path
        public String path;
        // blockSize
        public int bsize;
        // 当前续传的索引
        public int index;
    }

    private Context mAppContext;
    private String mSavedFile;
    /**
     * Filled by loadFromStorage, and the only source that saveToStorage writes out, always in
     * full.
     */
    private ArrayList<ResumeUnit> mResumeList = new ArrayList<ResumeUnit>();

    public UploadResumeStore(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the store.
        this.mAppContext = context.getApplicationContext();
        this.mSavedFile = getDefaultSavedFileName();
        // 从文件中加载续传信息
        loadFromStorage();
    }

    public UploadResumeStore(Context context, String file) {
        this.mAppContext = context.getApplicationContext();
        // The path must be set before loadFromStorage, which reads it immediately.
        this.mSavedFile = file;
        loadFromStorage();
    }

    /**
     * Return 默认保存续传信息的文件名
     */
    private String getDefaultSavedFileName() {
        return AppDirManager.instance().dataDir() + K_DEFAULT_FILE_NAME;
    }

    /**
     * 从文件中加载续传信息
     */
    private void loadFromStorage() {
        String file = mSavedFile;
        JSONObject jsonObj = FileUtils.loadFromFile(new File(file), K_CHAR_ENCODING);
        // A null result from FileUtils leaves the list empty, so the store starts with no records.
        if (null != jsonObj) {
            JSONArray jsonList = jsonObj.optJSONArray("list");
            JSONObject jsonUnit = null;
            ResumeUnit resumeUnit = null;
            // The opt getters turn missing fields into 0 or an empty string instead of throwing,
            // so a partly written record still loads.
            for (int i = 0; i < jsonList.length(); ++i) {
                jsonUnit = jsonList.optJSONObject(i);
                resumeUnit = new ResumeUnit();
                resumeUnit.uploadId = jsonUnit.optLong("uploadId");
                resumeUnit.path = jsonUnit.optString("path");
                resumeUnit.bsize = jsonUnit.optInt("bsize");
                resumeUnit.index = jsonUnit.optInt("index");
                mResumeList.add(resumeUnit);
            }
        }
    }

    /**
     * 将续传的信息保存到文件
     */
    private void saveToStorage() {
        String file = mSavedFile;
        try {
            JSONArray jsonList = new JSONArray();
            for (ResumeUnit resumeUnit : mResumeList) {
                JSONObject jsonUnit = new JSONObject();
                jsonUnit.put("path", resumeUnit.path);
                jsonUnit.put("uploadId", resumeUnit.uploadId);
                jsonUnit.put("bsize", resumeUnit.bsize);
                jsonUnit.put("index", resumeUnit.index);
                jsonList.put(jsonUnit);
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("list", jsonList);
            // The file is replaced by the full list on every save. A JSONException thrown while
            // building is only printed, and saveToFile is then not reached, so the old file
            // content stays.
            FileUtils.saveToFile(jsonObj, new File(file), K_CHAR_ENCODING);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加续传的信息
     *
     * @param resumeUnit 续传信息单元
     */
    public synchronized void addUnit(ResumeUnit resumeUnit) {
        // Removing inside the for-each and breaking at once avoids a
        // ConcurrentModificationException, because the iterator is never advanced after the
        // removal.
        for (ResumeUnit unit : mResumeList) {
            // resumeUnit.path is dereferenced here, so it must not be null.
            if (resumeUnit.path.equals(unit.path)) {
                mResumeList.remove(unit);
                break;
            }
        }

        // The new record goes to the end of the list, taking the place of any old record for the
        // same path.
        mResumeList.add(resumeUnit);
        // 保存续传信息
        saveToStorage();
    }

    /**
     * 根据文件名获取续传信息
     *
     * @param path 要查找续传信息的文件名
     * @return 续传信息
     */
    public synchronized ResumeUnit getResumeUnitBy(String path) {
        // Returns the live object, so field changes made by the caller reach the file only when a
        // later add, remove or update call saves.
        for (ResumeUnit unit : mResumeList) {
            if (unit.path.equals(path)) {
                return unit;
            }
        }
        return null;
    }

    /**
     * 根据文件路径删除续传信息
     *
     * @param path 文件路径
     */
    public synchronized void removeUnitBy(String path) {
        // The file is rewritten only when a matching record is removed; an unknown path is a no-op
        // and writes nothing.
        for (ResumeUnit unit : mResumeList) {
            if (path.equals(unit.path)) {
                mResumeList.remove(unit);
                // 保存续传信息
                saveToStorage();
                break;
            }
        }
    }

    /**
     * 根据文件路径更新当前续传索引
     *
     * @param path  文件路径
     * @param index 当前续传索引
     */
    public synchronized void updateIndexBy(String path, int index) {
        // Only the first record with this path is changed; for example, updateIndexBy("/a.bin", 5)
        // sets its index to 5 and rewrites the file.
        for (ResumeUnit unit : mResumeList) {
            if (path.equals(unit.path)) {
                unit.index = index;
                // 保存续传信息
                saveToStorage();
                break;
            }
        }
    }
} // class UploadResumeStore
