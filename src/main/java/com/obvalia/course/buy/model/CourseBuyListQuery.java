/*
 * Builds and parses the paged purchase-list request sent to "/ugc/curriculum/buylist" on top of
 * BaseListQuery. fillQueryBody adds owner, strategy, course type and an optional limit to the
 * request body. On the response, parseExtension fills lookup tables keyed by id: users, courses,
 * teacher status, durations, class infos and user descriptions. parseNotItemEntityBeforeItems then
 * adds group-buy entries, and parseItem turns each purchase into a PurchaseItem joined against
 * those tables. The tables are never cleared here, so entries from earlier pages stay and are
 * overwritten by id.
 */
package com.obvalia.course.buy.model;

import android.util.LongSparseArray;

import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.GroupBuyInfo;
import com.obvalia.course.model.PurchaseItem;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.ServicerStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseBuyListQuery extends BaseListQuery<PurchaseItem> {

    /**
     * Default strategy. The one-argument constructor passes it, and it is sent as "strategy" in
     * the request body.
     */
    public static final int K_COURSE_PURCHASE_STRATEGY_ALL = 0;

    /**
     * Lookup tables that parseExtension fills and that parseItem and parseNotItemEntityBeforeItems
     * read. users, status and userDesc are keyed by user id, courses by course id, and
     * courseClassHashMap by class id.
     */
    private final LongSparseArray<MemberInfo> users;
    private final LongSparseArray<Course> courses;
    private final LongSparseArray<Integer> status;
    private final LongSparseArray<String> userDesc;
    private final LongSparseArray<CourseClass> courseClassHashMap;
    /**
     * Keyed by the duration's uid, but parseItem looks it up with the course's teacher id.
     */
    private final LongSparseArray<Course.Duration> durationHashMap;
    private static final String UID = "uid";
    private static final String STATUS = "status";

    private long mOwnerID;
    private final int mStrategy;
    private int mLimit;
    /**
     * When true, parseNotItemEntityBeforeItems adds no group-buy entries.
     */
    private boolean bCoursePurchaseOnly;

    public CourseBuyListQuery(long ownerID) {
        this(ownerID, CourseBuyListQuery.K_COURSE_PURCHASE_STRATEGY_ALL);
    }

    public CourseBuyListQuery(long ownerID, int strategy) {
        users = new LongSparseArray<>();
        courses = new LongSparseArray<>();
        status = new LongSparseArray<>();
        userDesc = new LongSparseArray<>();
        courseClassHashMap = new LongSparseArray<>();
        durationHashMap = new LongSparseArray<>();
        mOwnerID = ownerID;
        mStrategy = strategy;
        mLimit = 0;
        bCoursePurchaseOnly = false;
    }

    @Override
    protected void fillQueryBody(JSONObject bodyObj) throws JSONException {
        super.fillQueryBody(bodyObj);
        bodyObj.put("owner", mOwnerID);
        bodyObj.put("strategy", mStrategy);
        bodyObj.put("ctype", CourseType.kAll.value());
        bodyObj.put("is_k12_version", true);
        // A limit of zero or below leaves "limit" out of the body entirely.
        if (mLimit > 0) {
            bodyObj.put("limit", mLimit);
        }
    }

    public String getDesc(long uid) {
        // Returns the text parsed from "userdescs" for this uid, or an empty string when no entry
        // arrived.
        return userDesc.get(uid, "");
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/buylist";
    }

    @Override
    protected void parseExtension(JSONObject dataExtObj) {
        // Users are parsed before courses because each course below takes its teacher's MemberInfo
        // from this table. If the blocks were reordered, every course would get a null member.
        JSONArray array = dataExtObj.optJSONArray("users");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                MemberInfo info = new MemberInfo().parse(array.optJSONObject(i));
                users.put(info.id(), info);
            }
        }

        array = dataExtObj.optJSONArray("curriculums");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                Course course = new Course().parse(array.optJSONObject(i));
                course.setMemberInfo(users.get(course.getTeacherId()));
                courses.put(course.getId(), course);
            }
        }

        array = dataExtObj.optJSONArray(STATUS);
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject statusEntry = array.optJSONObject(i);
                // optLong and optInt yield 0 for missing fields, so an entry without "uid" is
                // stored under key 0.
                status.put(statusEntry.optLong(UID), statusEntry.optInt(STATUS));
            }
        }

        array = dataExtObj.optJSONArray("durs");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                Course.Duration duration = new Course.Duration().parse(array.optJSONObject(i));
                durationHashMap.put(duration.getUid(), duration);
            }
        }

        dataExtObj.optJSONArray("reserves");

        array = dataExtObj.optJSONArray("classinfos");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                CourseClass courseClass = new CourseClass().parse(array.optJSONObject(i));
                // Class infos whose id is 0 are dropped, so in parseItem a purchase with class id
                // 0 gets a null class.
                if (0 != courseClass.getCourseClassId()) {
                    courseClassHashMap.put(courseClass.getCourseClassId(), courseClass);
                }
            }
        }
        array = dataExtObj.optJSONArray("userdescs");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject descEntry = array.optJSONObject(i);
                // Null entries in the array are skipped rather than stored.
                if (descEntry != null) {
                    userDesc.put(descEntry.optLong(UID), descEntry.optString("desc"));
                }
            }
        }
    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject jsonObject) {
        // Each group-buy entry is appended straight to mItems with time 0. Entries whose group id
        // is 0 are skipped. The course comes from the courses table and is null when that id was
        // not received.
        if (bCoursePurchaseOnly || jsonObject == null) {
            return;
        }

        JSONArray groupBuyInfos = jsonObject.optJSONArray("groupitems");
        if (groupBuyInfos != null && groupBuyInfos.length() > 0) {
            for (int i = 0; i < groupBuyInfos.length(); i++) {
                GroupBuyInfo info = new GroupBuyInfo().parse(groupBuyInfos.optJSONObject(i));
                if (0 != info.getGroupId()) {
                    info.setCourse(courses.get(info.getCourseId()));
                    mItems.add(new PurchaseItem(PurchaseItem.PurchaseType.kGroupBuy, 0, info));
                }
            }
        }
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    protected PurchaseItem parseItem(JSONObject itemObj) {
        // The seller's MemberInfo is attached. A purchase whose course is missing from
        // "curriculums" returns null: for example, course id 42 with no entry 42 in the courses
        // table.
        CoursePurchase item = new CoursePurchase().parse(itemObj);
        item.setMemberInfo(users.get(item.getSeller()));
        Course course = courses.get(item.getCourseId());
        if (null != course) {
            // The duration is set on the shared Course object, so purchases of the same course
            // share and overwrite it.
            course.setDurationObject(durationHashMap.get(course.getTeacherId()));
            item.setCourse(course);
            item.setCourseClass(courseClassHashMap.get(item.getClassId()));
            // A seller with no status entry is treated as online.
            item.setTeacherStatus(status.get(item.getSeller(), ServicerStatus.kOnline.value()));
            return new PurchaseItem(PurchaseItem.PurchaseType.kPurchase, item.getCreateTime(), item);
        } else {
            return null;
        }
    }
}
