/*
 * Loads the podcast list from "/kidapi/ugc/live/getfans" with filter 2, reusing the podcast
 * parsing of MomentsListBase. Like the other cached lists, it replays a GBK cache file on
 * construction and rewrites it after each result for which isQueryMore() is false. Here the file
 * name is keyed by the signed-in account's user id.
 */
package cn.obvalia.moments.model;

import com.obvalia.baselogic.base.AccountManager;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FansPodcastListQuery extends MomentsListBase {
    private static final String K_CACHE_FILE_NAME = "FansPodcastList";

    public FansPodcastListQuery() {
        loadCache();
    }

    private String getCachePath() {
        // The account id is read on every call, so if the account changes between loading and
        // saving, each step uses a different file.
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_NAME + AccountManager.INSTANCE.getAccount().getUserId() + ".dat";
    }

    private void loadCache() {
        String cachePath = getCachePath();
        File file = new File(cachePath);
        JSONObject json = FileUtils.loadFromFile(file, "GBK");
        if (null == json) {
            return;
        }

        // Goes to the base handler, not the override, so loading the cache does not immediately
        // save it again.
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
        body.put("filter", 2);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/kidapi/ugc/live/getfans";
    }

    @Override
    protected void handleQuerySuccResult(JSONObject result) {
        super.handleQuerySuccResult(result);
        if (!isQueryMore()) {
            saveCache(result);
        }
    }

    @Override
    protected Podcast parseItem(JSONObject jsonObject) {
        Podcast podcast = super.parseItem(jsonObject);
        if (mItems.isEmpty()) {
            return podcast;
        }

        // Returns null when the parsed item has the same podcast id as the current first item. For
        // example, if mItems starts with podcast 42 and the response contains 42 again, that entry
        // yields null. When the list is empty, every item is returned unchanged.
        return podcast.podcastId() == ((Podcast) mItems.get(0)).podcastId() ? null : podcast;
    }
}
