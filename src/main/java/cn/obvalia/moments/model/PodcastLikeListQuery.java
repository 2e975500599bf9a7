/*
 * Loads the likes on one podcast from "/ugc/live/like/list", sending its id as "lid" and an
 * optional positive limit. Member records from the response's "users" array are not kept in this
 * query. They are passed to the shared MemberInfoManager's in-memory store, and each item is
 * parsed as a PodcastLike.
 */
package cn.obvalia.moments.model;

import cn.weldalor.im.chat.MemberInfoManager;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastLikeListQuery extends BaseListQuery {
    private long mPodcastId;
    private int mLimit;

    public PodcastLikeListQuery(long podcastid) {
        mPodcastId = podcastid;
        mLimit = 0;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("lid", mPodcastId);

        // A zero or negative limit, 0 being the value set by the constructor, leaves the field out
        // of the request.
        if (mLimit > 0) {
            body.put("limit", mLimit);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/live/like/list";
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("users");
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);

                MemberInfo info = new MemberInfo().parse(json);
                // Goes to the shared in-memory store, so other screens that read member info
                // through MemberInfoManager see these records too.
                MemberInfoManager.instance().updateMemberInfoInMemory(info);
            }
        }
    }

    public void setmLimit(int limit) {
        mLimit = limit;
    }

    @Override
    protected PodcastLike parseItem(JSONObject jsonObject) {
        return new PodcastLike().parse(jsonObject);
    }
}
