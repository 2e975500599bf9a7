/*
 * Keeps the label groups used for filtering. The constructor loads them from a GBK-encoded cache
 * file, and getLabels replaces them after a successful reply from the teacher-labels endpoint.
 * Both paths go through handleQuerySuccResult, which clears mLabelGroups and rebuilds one
 * LabelGroup per inner array of "ulabels". The reply is also written to the cache file, or the
 * file is deleted when the reply has no data. getForeignerLabel and isNationalLabel search only
 * the group whose id is "nation".
 */
package com.obvalia.talk.profile.filter;

import android.text.TextUtils;

import app.toast.ToastActivityTracker;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.FileUtils;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterLabelList {

    private static final String K_DATA_CACHE_CHARSET = "GBK";

    private static final String K_CACHE_FILE_PREFIX = "UserLabelList2_";

    /**
     * One group of labels read from a JSON array. The group id comes from the first label only, so
     * an empty or null array leaves the id null and the group never matches "nation".
     */
    public static class LabelGroup implements Serializable {
        private String mGroupId;
        private ArrayList<UserLabel> mLabels = new ArrayList<>();

        String getGroupId() {
            return mGroupId;
        }

        public ArrayList<UserLabel> labels() {
            return mLabels;
        }

        /**
         * Appends to mLabels without clearing it, so calling parse twice on the same group
         * accumulates labels.
         */
        public LabelGroup parse(JSONArray json) {
            if (null != json) {
                for (int i = 0; i < json.length(); ++i) {
                    UserLabel label = new UserLabel().parse(json.optJSONObject(i));
                    if (i == 0) {
                        mGroupId = label.getGroupId();
                    }
                    mLabels.add(label);
                }
            }

            return this;
        }
    }

    public FilterLabelList() {
        loadCache();
    }

    private static final String NATION = "nation";

    /**
     * The prefix is joined to the data directory by plain string concatenation; no separator is
     * added here.
     */
    private String getCachePath() {
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_PREFIX;
    }

    private final ArrayList<LabelGroup> mLabelGroups = new ArrayList<>();

    private void loadCache() {
        JSONObject json = FileUtils.loadFromFile(new File(getCachePath()), K_DATA_CACHE_CHARSET);
        // When no cached JSON comes back, the list stays empty until getLabels succeeds.
        if (null == json) return;

        handleQuerySuccResult(json);
    }

    private void saveCache(JSONObject json) {
        if (null == json) {
            // A successful reply with null data deletes the cache, so the next construction starts
            // with no groups.
            new File(getCachePath()).delete();
        } else {
            FileUtils.saveToFile(json, new File(getCachePath()), K_DATA_CACHE_CHARSET);
        }
    }

    /**
     * Returns the "nation" group's label whose label() is "foreign_teacher". Returns null when
     * that group or that label is absent.
     */
    public UserLabel getForeignerLabel() {
        LabelGroup nationalGroup = null;
        for (LabelGroup group : mLabelGroups) {
            if (NATION.equals(group.getGroupId())) {
                nationalGroup = group;
                break;
            }
        }

        if (null != nationalGroup) {
            for (UserLabel label : nationalGroup.labels()) {
                if (label.label().equals("foreign_teacher")) {
                    return label;
                }
            }
        }
        return null;
    }

    public void getLabels() {

        // On success, groups are rebuilt only when data is present, but saveCache runs either way,
        // so null data deletes the cache file. On failure, the server's error message is shown as
        // a short toast and the current groups are kept.
        new HttpRequestBuilder("/recommend/teacherlabels/v2").setListener(
                (HttpTask task) -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        if (null != result._data) {
                            handleQuerySuccResult(result._data);
                        }
                        saveCache(task.m_result._data);
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                    }
                }).build();
    }

    public ArrayList<LabelGroup> labelGroups() {
        return mLabelGroups;
    }

    /**
     * Replaces all groups: it clears the list first, then reads each "ulabels" element as an
     * array. A non-array element becomes an empty group with a null id.
     */
    public FilterLabelList handleQuerySuccResult(JSONObject json) {
        JSONArray list = json.optJSONArray("ulabels");

        mLabelGroups.clear();
        for (int i = 0; i < list.length(); ++i) {
            LabelGroup group = new LabelGroup();
            mLabelGroups.add(group.parse(list.optJSONArray(i)));
        } //for

        return this;
    }

    /**
     * A null or empty name gives false. It matches against label(), not name(), of each label in
     * the "nation" group.
     */
    public boolean isNationalLabel(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        LabelGroup nationalGroup = null;
        for (LabelGroup group : mLabelGroups) {
            if (NATION.equals(group.getGroupId())) {
                nationalGroup = group;
                break;
            }
        }

        if (null != nationalGroup) {
            for (UserLabel label : nationalGroup.labels()) {
                if (label.label().equals(name)) {
                    return true;
                }
            }
        }

        return false;
    }
}
