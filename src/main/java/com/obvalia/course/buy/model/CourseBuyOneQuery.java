/*
 * Fetches purchase records from "/ugc/curriculum/buyone", optionally filtered by kid and capped by
 * a limit. parseExtension caches users, courses and teacher online status from the response
 * extension into hash maps. parseItem then reads those maps to attach the buyer's info, the course
 * and the seller's status to each CoursePurchase. Unlike the list query, it attaches the buyer
 * rather than the seller, and it keeps items whose course is unknown, leaving their course null.
 */
package com.obvalia.course.buy.model;

import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.velraria.utils.DebugLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseBuyOneQuery extends BaseListQuery<CoursePurchase> {
    private static final String STATUS = "status";

    private final HashMap<Long, MemberInfo> users = new HashMap<>();
    private final HashMap<Long, Course> courses = new HashMap<>();
    private final HashMap<Long, Integer> status = new HashMap<>();

    private int mLimit;
    private long mKid;

    public CourseBuyOneQuery(long kid) {
        mKid = kid;
        mLimit = 0;
    }


    @Override
    protected void fillQueryBody(JSONObject bodyObj) throws JSONException {
        super.fillQueryBody(bodyObj);
        // A kid or limit of 0 leaves that field out of the request.
        if (0 != mKid) {
            bodyObj.put("kid", mKid);
        }
        if (0 != mLimit) {
            bodyObj.put("limit", mLimit);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/buyone";
    }

    @Override
    protected void parseExtension(JSONObject dataExtObj) {
        //解析Users
        JSONArray array = dataExtObj.optJSONArray("users");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Logs each raw user object before it is parsed.
                DebugLog.i("user" + array.optJSONObject(i));
                MemberInfo info = new MemberInfo().parse(array.optJSONObject(i));
                users.put(info.id(), info);
            }
        }

        //解析Course
        array = dataExtObj.optJSONArray("curriculums");
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                Course course = new Course().parse(array.optJSONObject(i));
                courses.put(course.getId(), course);
            }
        }

        //解析老师的在线状态
        array = dataExtObj.optJSONArray(STATUS);
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject userStatus = array.optJSONObject(i);
                // The key is the "uid" field, which is 0 when missing.
                status.put(userStatus.optLong("uid"), userStatus.optInt(STATUS));
            }
        }
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    protected CoursePurchase parseItem(JSONObject itemObj) {
        //解析课程购买
        CoursePurchase item = new CoursePurchase().parse(itemObj);
        // Looks up the buyer, not the seller, so the attached MemberInfo is the purchaser.
        item.setMemberInfo(users.get(item.getBuyer()));
        item.setCourse(courses.get(item.getCourseId()));
        // Status is set only when the seller has an entry. Otherwise the CoursePurchase keeps
        // whatever status its own parse produced.
        if (status.containsKey(item.getSeller())) {
            item.setTeacherStatus(status.get(item.getSeller()));
        }
        return item;
    }
}
