/*
 * Loads the recommended podcasts for one topic label from "/kidapi/ugc/live/recomm/honor/list",
 * sending the label as "activity". Like MyPodcastListQuery, it resolves each item's author from
 * the response's "users" and its topic name from "labelinfos". It also passes each author's follow
 * flag to FollowManager. The no-argument constructor leaves labelId at 0, which is still sent as
 * the activity.
 */
package cn.obvalia.moments.model;

import androidx.collection.LongSparseArray;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;

import app.follow.FollowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicPodcastListQuery extends PodcastList {
    /**
     * Raw LongSparseArray keyed by member id; parseItem casts its values back to MemberInfo.
     */
    private final LongSparseArray users = new LongSparseArray();
    private JSONObject topicListJson = new JSONObject();
    long labelId;

    public TopicPodcastListQuery() {
    }

    public TopicPodcastListQuery(long labelId) {
        this.labelId = labelId;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("activity", labelId);
        // Servicer accounts also send busstypeList as the one-element array [0]; other accounts
        // send no busstypeList field.
        if (BaseController.isServicer()) {
            JSONArray list = new JSONArray();
            list.put(0);
            body.put("busstypeList", list);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/kidapi/ugc/live/recomm/honor/list";
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("users");
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MemberInfo info = new MemberInfo().parse(jsonArray.optJSONObject(i));
                users.put(info.id(), info);
            }
        }
        // Set to null when the response has no labelinfos object, which makes parseItem skip the
        // topic-name lookup.
        topicListJson = jsonObject.optJSONObject("labelinfos");
    }

    @Override
    protected Podcast parseItem(JSONObject jsonObject) {
        Podcast littleVideo = new Podcast().parse(jsonObject);
        littleVideo.setMemberInfo((MemberInfo) users.get(littleVideo.uid()));
        if (littleVideo.getActivity() != 0 && topicListJson != null) {
            if (topicListJson.has("" + littleVideo.getActivity())) {
                littleVideo.setActivityName(topicListJson.optString("" + littleVideo.getActivity()));
            }
        }
        if (littleVideo.memberInfo() != null) {
            // Uses the item's own isfollow flag, so when one author appears several times, the
            // last parsed item decides that author's state in FollowManager.
            FollowManager.getFollowManager().updateFollowStatus(littleVideo.memberInfo().id(), littleVideo.isFollowed());
        }
        return littleVideo;
    }
}
