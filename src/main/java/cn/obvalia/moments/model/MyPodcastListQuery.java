/*
 * Loads the podcasts owned by one user from "/kidapi/ugc/live/get", sending the owner id and
 * filter 1. Each response's "users" array fills a member map, and its "labelinfos" object replaces
 * the topic-name table. parseItem then attaches the author and, for a nonzero activity id found in
 * that table, the activity name. Results for which isQueryMore() is false are cached in a GBK file
 * named by the owner id and replayed on construction.
 */
package cn.obvalia.moments.model;

import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.image.MemberInfo;
import com.obvalia.account.AccountImpl;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPodcastListQuery extends PodcastList {
    private static final String K_CACHE_FILE_NAME = "MyPodcastList";
    /**
     * Created lazily without locking, for the user id AccountImpl reports at that moment. Later,
     * only reload() changes its mUid.
     */
    private static MyPodcastListQuery sNewsList;
    protected long mUid;
    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    /**
     * Replaced by every parseExtension call, possibly with null, which is why parseItem checks it
     * before use.
     */
    private JSONObject topicListJson = new JSONObject();

    public MyPodcastListQuery(long uid) {
        mUid = uid;
        // mUid has to be set before this call because getCachePath uses it.
        loadCache();
    }

    private String getCachePath() {
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_NAME + mUid + ".dat";
    }

    public static MyPodcastListQuery getMyNewsList() {
        if (null == sNewsList) {
            sNewsList = new MyPodcastListQuery(AccountImpl.instance().getUserId());
        }
        return sNewsList;
    }

    private void loadCache() {
        String cachePath = getCachePath();
        File file = new File(cachePath);
        JSONObject json = FileUtils.loadFromFile(file, "GBK");
        if (null == json) {
            return;
        }

        // Bypasses the override so the cached response is not saved again while it is being
        // loaded.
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

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("owner", mUid);
        body.put("filter", 1);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/kidapi/ugc/live/get";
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
        // optJSONObject returns null when the key is missing, so a response without labelinfos
        // leaves no topic table.
        topicListJson = jsonObject.optJSONObject("labelinfos");
    }

    /**
     * Empties the list and adopts the current account's user id as owner, which also moves later
     * cache reads and writes to that id's file. A refresh is started here only when that account
     * is a guest.
     */
    public void reload() {
        clear();
        AccountManager accountManager = AccountManager.INSTANCE;
        mUid = accountManager.getAccount().getUserId();
        if (accountManager.getAccount().isGuest()) {
            refresh();
        }
    }

    @Override
    protected Podcast parseItem(JSONObject jsonObject) {
        Podcast podcast = new Podcast().parse(jsonObject);
        podcast.setMemberInfo(users.get(podcast.uid()));
        if (podcast.getActivity() != 0 && topicListJson != null) {
            // Topic names are keyed by the activity id as a string; for example, activity 15 is
            // looked up under key "15".
            if (topicListJson.has("" + podcast.getActivity())) {
                podcast.setActivityName(topicListJson.optString("" + podcast.getActivity()));
            }
        }
        return podcast;
    }
}
