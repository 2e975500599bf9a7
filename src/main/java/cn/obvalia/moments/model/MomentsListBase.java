/*
 * Parses moments list responses by joining each item with side data from the extension block. The
 * block is read into maps of member info and per-user descriptions, plus a topic-name object.
 * parseItem then attaches member info and a missing topic name to each item, so the joins depend
 * on parseExtension having filled these first. Each parsed item with member info also pushes its
 * follow state into the shared follow manager.
 */
package cn.obvalia.moments.model;

import android.text.TextUtils;

import app.follow.FollowManager;

import com.obvalia.image.MemberInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MomentsListBase extends PodcastList {
    private HashMap<Long, MemberInfo> users = new HashMap<>();

    private HashMap<Long, String> userDesc = new HashMap<>();

    private JSONObject topicListJson = new JSONObject();

    public String getUserDesc(long uid) {
        return userDesc.get(uid);
    }

    @Override
    protected void parseExtension(JSONObject
                                          jsonExtension) {
        JSONArray usersJson = jsonExtension.optJSONArray("users");
        if (usersJson != null && usersJson.length() > 0) {
            for (int i = 0; i < usersJson.length(); ++i) {
                JSONObject userJson = usersJson.optJSONObject(i);
                MemberInfo user = new MemberInfo().parse(userJson);
                // A later entry with the same id replaces the earlier one.
                users.put(user.id(), user);
            }
        }

        JSONArray userDescs = jsonExtension.optJSONArray("userdescs");
        if (userDescs != null && userDescs.length() > 0) {
            for (int i = 0; i < userDescs.length(); i++) {
                JSONObject descJson = userDescs.optJSONObject(i);
                if (descJson != null) {
                    userDesc.put(descJson.optLong("uid"), descJson.optString("desc"));
                }
            }
        }
        // Replaces any earlier topic object, and becomes null when the response has no
        // "labelinfos", a case parseItem checks.
        topicListJson = jsonExtension.optJSONObject("labelinfos");
    }

    @Override
    protected Podcast parseItem(JSONObject jsonItem) {
        Podcast item = new Podcast().parse(jsonItem);
        item.setMemberInfo(users.get(item.uid()));
        // Topic names are keyed by the activity id as a string, so activity 12 is looked up under
        // "12". An existing name, or an activity of 0, skips the lookup.
        if (TextUtils.isEmpty(item.getActivityName()) && item.getActivity() != 0 && topicListJson != null) {
            if (topicListJson.has(item.getActivity() + "")) {
                item.setActivityName(topicListJson.optString(item.getActivity() + ""));
            }
        }
        if (item.memberInfo() != null) {
            FollowManager.getFollowManager().updateFollowStatus(item.memberInfo().id(), item.isFollowed());
        }
        return item;
    }
}
