/*
 * Keeps a recommended moments feed that outlives restarts. On every list update the first 50 items
 * and their authors are written to a per-account JSON file, and at construction that file is fed
 * back through the normal success handler. Users the viewer shields are stored in a second
 * per-account file and filtered out as items are added. Refresh inserts new items at the top in
 * server order, while loading more appends them at the bottom. The direction flag and insert index
 * are reset before each query.
 */
package cn.obvalia.moments.model;

import android.text.TextUtils;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;
import com.obvalia.baselogic.base.AccountManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMomentsList extends MomentsListBase {
    /**
     * Caps the cached snapshot: with 80 items in the list, only the first 50 are saved.
     */
    private static final int K_CACHEED_ITEM_COUNT = 50;
    private static final String K_FILE_NAME_SUFFIX = ".dat";
    private static final String K_CACHE_FILE_NAME = "RecommendMomentsList";
    private static final String K_CACHE_SHIDLE_USER_FILE_NAME = "ShidleUser";

    private static final String ITEMS = "items";

    private OnNoMoreMomentsListener mOnNoMoreMomentsListener;

    /**
     * Next insert position when querying from the top, so a page A, B, C lands as A, B, C ahead of
     * the old items rather than reversed.
     */
    private int mNewItemIndex = 0;

    private ArrayList<Long> shieldUsers = new ArrayList<>();

    private boolean bHasMore = true;

    public RecommendMomentsList() {
        // Shielded users are loaded before the cache, so the filter in addToList already holds
        // them if cached items pass through it.
        loadShieldUsers();
        loadCache();
    }

    /**
     * Field initializers run before the constructor body, so this is already true while the cache
     * loads.
     */
    private boolean bQueryMoreFromTop = true;

    public interface OnNoMoreMomentsListener {
    }

    public void setOnNoMoreMomentsListener(OnNoMoreMomentsListener onNoMoreMomentsListener) {

    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/kidapi/ugc/live/recomm/poollist";
    }

    private String getCachePath() {
        // The file name embeds the current account's user id, so each account reads and writes its
        // own cache.
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_NAME +
                AccountManager.INSTANCE.getAccount().getUserId()+ K_FILE_NAME_SUFFIX;
    }

    private String getShieldUserCachePath() {
        return AppDirManager.instance().dataDir() + K_CACHE_SHIDLE_USER_FILE_NAME +
                AccountManager.INSTANCE.getAccount().getUserId()+ K_FILE_NAME_SUFFIX;
    }

    private void loadCache() {
        JSONObject cacheJson = FileUtils.loadFromFile(new File(getCachePath()), "GBK");
        if (cacheJson == null) {
            return;
        }
        super.handleQuerySuccResult(cacheJson);
    }

    private void loadShieldUsers() {
        JSONArray cache = FileUtils.loadJsonArrayFromFile(new File(getShieldUserCachePath()), "GBK");
        if (cache != null) {
            try {
                for (int i = 0; i < cache.length(); i++) {
                    shieldUsers.add(cache.getLong(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveCache(ArrayList<Podcast> items) {
        if (items != null && !items.isEmpty()) {
            ArrayList<Long> cachedUids = new ArrayList<>();
            JSONObject cacheJson = new JSONObject();
            JSONObject entJson = new JSONObject();
            JSONObject extJson = new JSONObject();
            JSONArray itemsJson = new JSONArray();
            JSONArray userJsons = new JSONArray();
            JSONArray userdescsJsons = new JSONArray();
            try {
                for (Podcast item : items) {
                    // Items with no id or no JSON form are left out of the snapshot.
                    if (item.podcastId() == 0 || item.toJson() == null) {
                        continue;
                    }
                    itemsJson.put(item.toJson());
                    // Each author's member info and description is written only once, even when
                    // several items share the uid.
                    if (!cachedUids.contains(item.uid())) {
                        if (item.memberInfo() != null) {
                            userJsons.put(item.memberInfo().toJson());
                        }
                        if (!TextUtils.isEmpty(getUserDesc(item.uid()))) {
                            JSONObject userDescJson = new JSONObject();
                            userDescJson.put("uid", item.uid());
                            userDescJson.put("desc", getUserDesc(item.uid()));
                            userdescsJsons.put(userDescJson);
                        }
                        cachedUids.add(item.uid());
                    }
                }
                entJson.put(ITEMS, itemsJson);
                extJson.put("users", userJsons);
                extJson.put("userdescs", userdescsJsons);
                // Mirrors the layout that loadCache hands back to handleQuerySuccResult, with
                // users and descriptions under ext for parseExtension.
                cacheJson.put("ent", entJson);
                cacheJson.put("ext", extJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FileUtils.saveToFile(cacheJson, new File(getCachePath()), "GBK");
        } else {
            // An empty list deletes the cache file instead of writing an empty one.
            new File(getCachePath()).delete();
        }
    }

    private void saveShieldUsers() {
        if (shieldUsers == null || shieldUsers.isEmpty()) {
            new File(getShieldUserCachePath()).delete();
        } else {
            FileUtils.saveToFile(new JSONArray(shieldUsers), new File(getShieldUserCachePath()), "GBK");
        }
    }

    public void addShieldUser(Long uid) {
        shieldUsers.add(uid);
        saveShieldUsers();
    }

    @Override
    public boolean hasMore() {
        return bHasMore;
    }

    @Override
    protected void addToList(Object item) {
        addToList((Podcast) item);
    }

    protected void addToList(Podcast item) {
        // Drops items already in the list (compared by equals) and items from shielded users.
        if (!mItems.contains(item) && !shieldUsers.contains(item.uid())) {
            if (bQueryMoreFromTop) {
                mItems.add(mNewItemIndex++, item);
            } else {
                mItems.add(item);
            }
        }
    }

    @Override
    public void queryMore() {
        queryMoreFromBottom();
    }

    public void queryMoreFromTop() {
        mNewItemIndex = 0;
        bQueryMoreFromTop = true;
        super.queryMore();
    }

    public void queryMoreFromBottom() {
        mNewItemIndex = 0;
        bQueryMoreFromTop = false;
        super.queryMore();
    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject jsonEntity) {
        // A response with no items array, or an empty one, turns paging off, and nothing here sets
        // the flag back to true.
        if (!jsonEntity.has(ITEMS) || jsonEntity.optJSONArray(ITEMS).length() <= 0) {
            bHasMore = false;
        }
    }

    @Override
    public void notifyListUpdate() {
        // Saves the head of the list on each update: for 30 items all 30 are saved, for 80 the
        // first 50.
        saveCache(new ArrayList(mItems.subList(0, Math.min(mItems.size(), K_CACHEED_ITEM_COUNT))));
        super.notifyListUpdate();
    }

    @Override
    public void refresh() {
        queryMoreFromTop();
    }
}
