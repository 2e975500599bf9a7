/*
 * Keeps one app-wide, paged list of the current user's own courses, fetched from the course
 * endpoint with owner, type and official fields added to each query. The first page of each result
 * is written to a per-user cache file in GBK, and that file is read back once when the single
 * instance is built. Teacher profiles from each response's "users" array are gathered into a map
 * keyed by id, and each parsed course is linked to its teacher's profile. Screens change the
 * loaded list in place through addItem, removeItem and setItem, and each of these notifies
 * listeners.
 */
package com.obvalia.course.create.list;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.base.Course;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatedCourseList extends BaseListQuery {
    private static final String K_CACHE_FILE_PREFIX = "CourseList_";
    /**
     * volatile works with the double-checked locking in getInstance so that other threads see the
     * instance only after it is fully constructed.
     */
    private static volatile CreatedCourseList sInstance = null;

    /**
     * Teacher profiles keyed by member id. Entries are added by parseExtension and never removed,
     * so the map grows across queries and reloads.
     */
    private final HashMap<Long, MemberInfo> users = new HashMap<>();

    public static CreatedCourseList getInstance() {
        if (sInstance == null) {
            synchronized (CreatedCourseList.class) {
                if (sInstance == null) {
                    sInstance = new CreatedCourseList();
                }
            }
        }

        return sInstance;
    }

    /**
     * The cache is loaded once, when the single instance is created. Its path uses whichever user
     * id is current at that moment.
     */
    private CreatedCourseList() {
        loadCache();
    }

    /**
     * The path is the app data directory, then the prefix, then the user id. Each account
     * therefore gets its own cache file.
     */
    private String getCachePath() {
        return AppDirManager.instance().dataDir() + K_CACHE_FILE_PREFIX + AccountImpl.instance().getUserId();
    }

    private void loadCache() {
        String cacheFilePath = getCachePath();
        JSONObject json = FileUtils.loadFromFile(new File(cacheFilePath), "GBK");
        if (null == json) {
            return;
        }

        // Calling the super version, not the override, fills the list without the override writing
        // the same JSON straight back to disk.
        super.handleQuerySuccResult(json);
    }

    /**
     * A null result deletes the cache file rather than writing one.
     */
    private void saveCache(JSONObject json) {
        if (null == json) {
            File file = new File(getCachePath());
            file.delete();
            return;
        }
        File file = new File(getCachePath());
        FileUtils.saveToFile(json, file, "GBK");
    }

    @Override
    protected void fillQueryBody(JSONObject queryBody) throws JSONException {
        super.fillQueryBody(queryBody);
        queryBody.put("owner", AccountImpl.instance().getUserId());
        queryBody.put("ctype", CourseType.kAll.value());
        queryBody.put("official", 1);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/get";
    }

    @Override
    protected void handleQuerySuccResult(JSONObject result) {
        super.handleQuerySuccResult(result);
        // only the first page is cached
        if (!super.isQueryMore()) {
            saveCache(result);
        }
    }

    @Override
    protected Course parseItem(JSONObject itemJson) {
        Course course = new Course().parse(itemJson);
        // The course is linked to the profile whose id equals its teacher id. If no such profile
        // has been parsed, the lookup gives null.
        course.setMemberInfo(users.get(course.getTeacherId()));
        return course;
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        JSONArray array = jsonObject.optJSONArray("users");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                MemberInfo memberInfo =
                        new MemberInfo().parse(array.optJSONObject(i));
                users.put(memberInfo.id(), memberInfo);
            }
        }
    }

    /**
     * The list is emptied for every account, but only a non-guest account then queries again. A
     * guest is left with an empty list.
     */
    public void reload() {
        super.clear();
        if (!AccountImpl.instance().isGuest()) {
            refresh();
        }
    }

    public void addItem(Course course) {
        // New courses go to the front of the loaded list.
        mItems.add(0, course);
        notifyListUpdate();
    }

    /**
     * Only the first course with a matching id is removed. Listeners are notified even when no
     * course matched.
     */
    public void removeItem(long id) {
        for (int i = 0; i < mItems.size(); i++) {
            if (((Course) mItems.get(i)).getId() == id) {
                mItems.remove(i);
                break;
            }
        }

        notifyListUpdate();
    }

    /**
     * The first course with the same id is replaced by the given object. With no match, nothing
     * changes, but listeners are still notified.
     */
    public void setItem(Course course) {
        for (int i = 0; i < mItems.size(); i++) {
            if (((Course) mItems.get(i)).getId() == course.getId()) {
                mItems.set(i, course);
                break;
            }
        }

        notifyListUpdate();
    }
}
