/*
 * Loads the replies to one live item from "/ugc/live/reply/get", sending the live id as "lid".
 * Each response's "users" array is read into a map keyed by member id. parseItem then takes each
 * comment's author and the member it replies to from that map. Results are written to a GBK file
 * named by the live id whenever isQueryMore() is false. The constructor replays that file through
 * the base result handler, so the list can start from the last saved response.
 */
package cn.obvalia.moments.model;

import com.obvalia.baselogic.comment.Comment;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListQuery extends BaseListQuery {
    private static final String K_CACHE_FILE_NAME = "CommentList";
    private final long mLiveId;
    /**
     * Filled by parseExtension and read by parseItem. Entries are only added or overwritten by id
     * and are never removed, so members from earlier pages stay available.
     */
    private final HashMap<Long, MemberInfo> users = new HashMap<>();

    public CommentListQuery(long liveId) {
        mLiveId = liveId;

        // Must run after mLiveId is assigned, because getCachePath builds the file name from it.
        loadCache();
    }

    private String getCachePath() {
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_NAME + mLiveId + ".dat";
    }

    private void loadCache() {
        String cachePath = getCachePath();
        File file = new File(cachePath);
        JSONObject json = FileUtils.loadFromFile(file, "GBK");
        if (null == json) {
            return;
        }

        // Calls the base handler directly rather than the override, so replaying the cache does
        // not write the same file back to disk.
        super.handleQuerySuccResult(json);
    }

    private void saveCache(JSONObject resp) {
        if (null == resp) {
            File file = new File(getCachePath());
            file.delete();
            return;
        }

        File file = new File(getCachePath());
        FileUtils.saveToFile(resp, file, "GBK");
    }

    public void addItem(Comment comment) {
        // A new comment goes in at index 0, at the top of the list, and listeners are notified
        // right away.
        mItems.add(0, comment);
        notifyListUpdate();
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("lid", mLiveId);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/live/reply/get";
    }

    @Override
    protected void handleQuerySuccResult(JSONObject result) {
        super.handleQuerySuccResult(result);
        if (!isQueryMore()) {
            saveCache(result);
        }
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("users");
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);

                MemberInfo info = new MemberInfo().parse(json);
                users.put(info.id(), info);
            }
        }
    }

    public void removeItem(Comment comment) {
        mItems.remove(comment);
        notifyListUpdate();
    }

    @Override
    protected Comment parseItem(JSONObject jsonObject) {
        Comment comment = new Comment().parse(jsonObject);
        // Either lookup yields null when that id was not in any "users" array seen so far, which
        // leaves that member unset on the comment.
        comment.setReplyMember(users.get(comment.repliedId()));
        comment.setMemberInfo(users.get(comment.uid()));
        return comment;
    }
}
