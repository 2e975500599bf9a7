/*
 * Queries a caller-supplied URL for an owner's follow list. parseExtension caches the response's
 * "users" by id, and parseItem maps each item's "uid" to the cached MemberInfo. Items that carry
 * "isfollow" also push that status into the shared FollowManager, which FollowListAdapter reads to
 * paint its follow buttons.
 */
package com.rendavel.profile.follow.model;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.util.MemberInfoListQuery;

import app.follow.FollowManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowUserList extends MemberInfoListQuery {

    private static final String UID = "uid";
    private static final String IS_FOLLOW = "isfollow";

    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    private final long mOwnerId;

    public FollowUserList(long ownerId, String queryUrl) {
        super(queryUrl);
        this.mOwnerId = ownerId;
    }

    @Override
    protected void fillQueryBody(JSONObject dataJson) throws JSONException {
        super.fillQueryBody(dataJson);
        dataJson.put("owner", mOwnerId);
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
    protected MemberInfo parseItem(JSONObject data) {
        // The follow state is updated only when the key is present, so items without it leave
        // FollowManager unchanged.
        if (data.has(IS_FOLLOW)) {
            long userId = data.optLong(UID);
            boolean isFollow = data.optBoolean(IS_FOLLOW);
            FollowManager.getFollowManager().updateFollowStatus(userId, isFollow);
        }
        // An item whose uid is not in the cached users returns null.
        return users.get(data.optLong(UID));
    }
}
