package com.rendavel.profile.model;

import android.os.Build;
import android.text.TextUtils;

import com.velraria.utils.DeviceUtils;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.filter.FilterLabelList;
import com.obvalia.talk.profile.filter.UserLabel;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the servicer recommendation query from label filters, a time range, a rank mode and a
 * limit, and parses each result into a ServicerProfile. In junior mode it switches to the junior
 * endpoint and sends no labels or time range. Labels live in one JSONArray that setForeignerOnly
 * edits in place or rebuilds. Each non-empty label set is saved per user id in preferences and
 * sent back as "last_labels". Successful responses also refresh the evaluation flag and a per-user
 * off-price marker, which hasNewOffPriceLesson reads and may clear.
 */
public class ServicerRecommendList extends BaseListQuery {

    private boolean mEvaluation;
    private int mRankMode = 0;
    private long mStartTime = 0;
    private long mEndTime = 0;
    private JSONArray mLabels;
    private int mLimit;
    private final FilterLabelList filterLabelList = new FilterLabelList();

    /**
     * Maps sort choices to integer codes; fromValue falls back to kGeneralSort for an unknown
     * code, so 9 gives kGeneralSort and 3 gives kDurationSort.
     */
    public enum SortType {
        kGeneralSort(0),
        kPriceSort(1),
        kRateSort(2),
        kDurationSort(3),
        kJuniorSort(4),
        kFollowersSort(5);

        private int mValue;

        SortType(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }

        public static SortType fromValue(int value) {
            SortType[] values =
                    SortType.values();
            for (SortType type : values) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return kGeneralSort;
        }
    }

    public ServicerRecommendList() {
        super();
    }

    @Override
    protected void fillQueryBody(JSONObject dataJson) throws JSONException {
        super.fillQueryBody(dataJson);

        if (!BaseController.isJunior()) {
            dataJson.put("labels", mLabels);
            dataJson.put("last_labels", getLastLabels());
            dataJson.put("timebegin", mStartTime);
            dataJson.put("timeend", mEndTime);
        }

        dataJson.put("rank", mRankMode);
        if (mLimit > 0) {
            dataJson.put("limit", mLimit);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        if (BaseController.isJunior()) {
            return "/recommend/filtlabels/junior";
        }
        return "/recommend/filtlabels";
    }

    @Override
    protected void handleQueryErrorResult(String errmsg) {
        super.handleQueryErrorResult(errmsg);

        // A failed query clears the flag, so canEvaluation returns false until a later success
        // says otherwise.
        mEvaluation = false;
    }

    @Override
    protected void handleQuerySuccResult(JSONObject result) {
        super.handleQuerySuccResult(result);

        mEvaluation = result.optBoolean("evalu", false);
        long currinotify = result.optLong("currinotify", 0L);
        // Only a non-zero time that differs from the stored one counts as new. With 100 stored, a
        // response of 100 changes nothing, while 120 sets the occur flag and stores 120.
        if (currinotify != 0
                && currinotify != PreferenceUtils.getLong(getLastOffPriceTimeKey(), 0)) {
            PreferenceUtils.putBoolean(getLastOffPriceOccurKey(), true);
            PreferenceUtils.putLong(getLastOffPriceTimeKey(), currinotify);
        }
    }

    @Override
    protected ServicerProfile parseItem(JSONObject data) {
        ServicerProfile servicerProfile = new ServicerProfile().parse(data);
        servicerProfile.setColorBar(data.optString("colorbar"));

        // An id that is already among the loaded items gets null, which keeps profiles that appear
        // on several pages from repeating; each item costs a linear scan of mItems.
        for (ServicerProfile servicerTeacherInfo : (ArrayList<ServicerProfile>) mItems) {
            if (servicerTeacherInfo.id() == servicerProfile.id()) {
                return null;
            }
        }

        return servicerProfile;
    }

    private void removeForeigner() {
        if (mLabels == null || mLabels.length() == 0) {
            return;
        }
        // This proceeds only when the foreigner label is really present, which also means the
        // search below finds an index.
        if (!isForeignerOnly()) {
            return;
        }

        UserLabel foreignerLabel = filterLabelList.getForeignerLabel();
        if (foreignerLabel == null) {
            return;
        }
        int foreignerIndex = -1;
        for (int i = 0; i < mLabels.length(); i++) {
            String label = mLabels.optString(i);
            if (label != null && label.equals(foreignerLabel.label())) {
                foreignerIndex = i;
                break;
            }
        }

        // JSONArray.remove exists only from API 19, so older builds copy every label except the
        // found index into a new array.
        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.KITKAT)) {
            mLabels.remove(foreignerIndex);
        } else {
            JSONArray oldLabels = mLabels;
            mLabels = new JSONArray();

            try {
                if (foreignerIndex >= 0 && foreignerIndex < oldLabels.length()) {
                    for (int i = 0; i < oldLabels.length(); ++i) {
                        if (i != foreignerIndex) {
                            mLabels.put(oldLabels.get(i));
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Every preference key ends with the current user id, so each account keeps its own saved
     * values.
     */
    private String getLastLabelsSaveKey(){
        return "last_evaluation_label" + AccountImpl.instance().getUserId();
    }

    /**
     * This key method is static so that the static hasNewOffPriceLesson can use it without a list
     * instance.
     */
    private static String getLastOffPriceOccurKey() {
        return "last_off_price_occur" + AccountImpl.instance().getUserId();
    }

    private String getLastOffPriceTimeKey() {
        return "last_off_price_time" + AccountImpl.instance().getUserId();
    }

    /**
     * Returns the stored flag; with setRead true the flag is also cleared, so later calls return
     * false until a new off-price time arrives.
     */
    public static boolean hasNewOffPriceLesson(boolean setRead) {
        boolean hasNew = PreferenceUtils.getBoolean(getLastOffPriceOccurKey(), false);
        if (setRead) {
            PreferenceUtils.putBoolean(getLastOffPriceOccurKey(), false);
        }
        return hasNew;
    }

    public boolean canEvaluation() {
        return mEvaluation;
    }

    /**
     * Returns true when any label equals the foreigner label; null or empty labels, or no
     * foreigner label in the filter list, give false.
     */
    public boolean isForeignerOnly() {
        if (mLabels == null || mLabels.length() == 0) {
            return false;
        }
        UserLabel foreignerLabel = filterLabelList.getForeignerLabel();
        if (foreignerLabel == null) {
            return false;
        }

        for (int i = 0; i < mLabels.length(); ++i) {
            String label = mLabels.optString(i);
            if (label != null && label.equals(foreignerLabel.label())) {
                return true;
            }
        }
        return false;
    }

    public void setForeignerOnly(boolean only) {
        if (only) {
            addForeigner();
        } else {
            removeForeigner();
        }
    }

    private void addForeigner() {
        if (isForeignerOnly()) {
            return;
        }
        // The array is created before the foreigner label is looked up, so a missing foreigner
        // label leaves an empty array instead of null.
        if (mLabels == null) {
            mLabels = new JSONArray();
        }

        UserLabel foreignerLabel = filterLabelList.getForeignerLabel();
        if (foreignerLabel == null) {
            return;
        }

        mLabels.put(foreignerLabel.label());
        // other national labels are dropped so that only the foreigner label remains
        List<Integer> reserveRemoveLabelIndex = new ArrayList<>();
        // For example, labels a, N, b, where only N is national, become a, N, b, F after the
        // append; N at index 1 is marked and the rebuild gives a, b, F.
        for (int i = 0; i < mLabels.length(); ++i) {
            String label = mLabels.optString(i);
            if (filterLabelList.isNationalLabel(label)) {
                if (!foreignerLabel.label().equals(label)) {
                    reserveRemoveLabelIndex.add(i);
                }
            }
        }

        // Indices are collected first and the array rebuilt afterwards, so removals never shift
        // the indices still waiting to be checked.
        if (!reserveRemoveLabelIndex.isEmpty()) {
            JSONArray oldLabels = mLabels;
            mLabels = new JSONArray();

            try {
                for (int i = 0; i < oldLabels.length(); ++i) {
                    if (!reserveRemoveLabelIndex.contains(i)) {
                        mLabels.put(oldLabels.get(i));
                    }
                }
            } catch (JSONException e) {

            }
        }
    }

    public void setRankMode(int rankMode) {
        mRankMode = rankMode;
    }

    /**
     * Copies the status onto each loaded entry with the same id and notifies listeners once per
     * match.
     */
    public void updateServicerInfo(ServicerProfile servicerProfile) {
        for (ServicerProfile servicerTeacherInfo : (ArrayList<ServicerProfile>) mItems) {
            if (servicerTeacherInfo.id() == servicerProfile.id()) {
                servicerTeacherInfo.setStatus(servicerProfile.status().value());
                notifyListUpdate();
            }
        }
    }

    /**
     * Stores the new values only when the labels or either time differ, and does not refresh; an
     * empty label set is kept but not saved, so the last non-empty set stays in preferences.
     */
    public void setLabels(JSONArray labels, long startTime, long endTime) {
        if (!labels.equals(mLabels) || mStartTime != startTime || mEndTime != endTime) {
            mStartTime = startTime;
            mEndTime = endTime;
            mLabels = labels;
            if (labels.length() > 0) {
                PreferenceUtils.putString(getLastLabelsSaveKey(), mLabels.toString());
            }
        }
    }

    /**
     * Unlike the overload that also takes times, this one reloads the list at once through refresh
     * after a change.
     */
    public void setLabels(JSONArray labels) {
        if (labels.equals(mLabels)) {
            return;
        }
        mLabels = labels;
        if (labels.length() > 0) {
            PreferenceUtils.putString(getLastLabelsSaveKey(), mLabels.toString());
        }

        refresh();
    }

    /**
     * Never returns null, and it returns the live array, not a copy, so editing it changes the
     * next query's labels.
     */
    public JSONArray labels() {
        return mLabels == null ? new JSONArray() : mLabels;
    }

    /**
     * Returns null when nothing is saved or the saved text no longer parses as a JSON array.
     */
    public JSONArray getLastLabels() {
        String savedLabels = PreferenceUtils.getString(getLastLabelsSaveKey(), null);
        if (!TextUtils.isEmpty(savedLabels)) {
            try {
                return new JSONArray(savedLabels);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }
}
