package cn.obvalia.moments.model;

import org.json.JSONObject;

/** One user who liked a podcast; PodcastLikeListQuery keeps that user's MemberInfo in MemberInfoManager. */
public class PodcastLike {
    private static final String U_ID = "uid";

    private long mUserId;

    public PodcastLike parse(JSONObject object) {
        mUserId = object.optLong(U_ID, mUserId);
        return this;
    }

    public long getUserId() {
        return mUserId;
    }
}
