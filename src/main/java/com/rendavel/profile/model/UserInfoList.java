package com.rendavel.profile.model;

import android.text.TextUtils;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads users from a caller-supplied endpoint, optionally narrowed by owner, limit and a search
 * key. parseExtension caches the response's "users" by id. parseItem then maps each item's "uid",
 * or "id" when uid is absent, to a UserInfo that carries the cached member and a duration in
 * seconds. handleOutSideQueryResult lets a response fetched elsewhere replace the current items.
 */
public class UserInfoList extends BaseListQuery {

    public static final String UID = "uid";
    private final String mQueryUrlSuffix;
    private long mUid;

    private final Map<Long, MemberInfo> users = new HashMap<>();
    private String mFilter;
    private int mLimit;

    public UserInfoList(String queryUrlSuffix) {
        super();

        mQueryUrlSuffix = queryUrlSuffix;
        mUid = 0;
        mLimit = 0;
    }

    @Override
    protected void fillQueryBody(JSONObject dataJson) throws JSONException {
        super.fillQueryBody(dataJson);
        // A zero owner or limit means unset and leaves that field out of the request.
        if (mUid != 0) {
            dataJson.put("owner", mUid);
        }
        if (mLimit != 0) {
            dataJson.put("limit", mLimit);
        }

        // The search key is sent only when the filter is non-null and non-empty.
        if (!TextUtils.isEmpty(mFilter)) {
            dataJson.put("key", mFilter);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return mQueryUrlSuffix;
    }

    @Override
    protected void parseExtension(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("users");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MemberInfo memberInfo = new MemberInfo().parse(jsonArray.optJSONObject(i));
                users.put(memberInfo.id(), memberInfo);
            }
        }
    }

    @Override
    protected UserInfo parseItem(JSONObject data) {
        // An item such as {"id":5} resolves to user 5, while {"uid":7,"id":5} resolves to 7.
        long userId = data.optLong(data.has(UID) ? UID : "id");

        final long durationSecs = data.optLong("duration");

        MemberInfo memberInfo = users.get(userId);
        // An item whose user is not in the cached users returns null.
        if (memberInfo == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo(memberInfo);
        userInfo.setDurationSecs(durationSecs);
        return userInfo;
    }

    public void handleOutSideQueryResult(JSONObject result) {
        // Existing items are cleared first, so the outside result replaces the list instead of
        // adding to it.
        mItems.clear();
        handleQuerySuccResult(result);
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    /**
     * Only setFilter refreshes at once; setUid and setLimit take effect on the next query.
     */
    public void setFilter(String filter) {
        mFilter = filter;
        refresh();
    }
}
