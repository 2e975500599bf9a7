/*
 * Holds one scheduled lesson and the profiles of its participants. fromJson reads the basic fields
 * from a flat object. fromDetail calls fromJson on ent.info, then adds level, trial flag, student
 * ids and a local start estimate from ent, and builds the uid-to-profile map from ext.users.
 * Users, including the teacher, are looked up in that map by id, so getTeacher returns null unless
 * the teacher's uid is in ext.users or was added by setTeacher.
 */
package com.obvalia.course.base;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lesson implements Serializable {

    private long mLessonId;
    private long mRoomId;
    private long mTeacherId;
    private String mTitle;
    private long mStartTime;
    /**
     * Set only by fromDetail, as the current device time minus starttime seconds.
     */
    private long mStartTimeLocalMs;
    private long mEndTime;
    private ArrayList<Long> mStudentIds;
    private long mDialogId;
    private long mCourseId;
    private HashMap<Long, ServicerProfile> mUsersMap = new HashMap<>();
    private int mLevel;
    private long mClassid;
    private boolean bIsTrial;

    public Lesson() {

    }

    public long getClassId() {
        return mClassid;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStartTimeLocalMs() {
        return mStartTimeLocalMs;
    }

    /**
     * Throws NullPointerException for lessons built by fromJson or the constructor, because only
     * fromDetail sets mStudentIds.
     */
    public int getStudentCount() {
        return mStudentIds.size();
    }

    public List<Long> getStudentIds() {
        return mStudentIds;
    }

    public ServicerProfile getTeacher() {
        return mUsersMap.get(mTeacherId);
    }

    public long getTeacherId() {
        return mTeacherId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the stored ServicerProfile through its MemberInfo type, or null for a uid not in the
     * map.
     */
    public MemberInfo getUser(long uid) {
        return mUsersMap.get(uid);
    }

    public void setEndTime(long time) {
        mEndTime = time;
    }

    public void setStartTime(long time) {
        mStartTime = time;
    }

    /**
     * Ignores null and replaces any entry with the same id. mTeacherId is not changed, so
     * getTeacher returns this profile only when info.id() equals mTeacherId.
     */
    public void setTeacher(ServicerProfile info) {
        if (null == info) {
            return;
        }

        if (null == mUsersMap) {
            mUsersMap = new HashMap<>();
        } else {
            mUsersMap.remove(info.id());
        }
        mUsersMap.put(info.id(), info);
    }

    /**
     * Missing keys read as 0 or an empty title. Student ids, level, trial flag and users stay
     * unset.
     */
    public static Lesson fromJson(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        Lesson lesson = new Lesson();
        lesson.mLessonId = jsonObject.optLong("lessonid");
        lesson.mRoomId = jsonObject.optLong("roomid");
        lesson.mClassid = jsonObject.optLong("classid");
        lesson.mStartTime = jsonObject.optLong("begints");
        lesson.mEndTime = jsonObject.optLong("endts");
        lesson.mTeacherId = jsonObject.optLong("uid");
        lesson.mDialogId = jsonObject.optLong("dialogid");
        lesson.mCourseId = jsonObject.optLong("kid");
        lesson.mTitle = jsonObject.optString("title");

        return lesson;
    }

    /**
     * Returns null when result, ent, ext or ent.info is missing, or when a users entry is not an
     * object, because getJSONObject then throws JSONException.
     */
    public static Lesson fromDetail(JSONObject result) {
        if (null == result) {
            return null;
        }

        JSONObject ent = result.optJSONObject("ent");
        JSONObject ext = result.optJSONObject("ext");
        if (null == ent || null == ext) {
            return null;
        }
        try {
            JSONObject lessonObj = ent.optJSONObject("info");
            Lesson lesson = Lesson.fromJson(lessonObj);
            if (null == lesson) {
                return null;
            }
            lesson.mLevel = ent.optInt("level", 0);
            lesson.bIsTrial = ent.optBoolean("istrail", false);

            long begints = ent.optLong("starttime");

            // Multiplies starttime by 1000 and subtracts it from now, so a value of 90 gives the
            // current time minus 90000 ms.
            lesson.mStartTimeLocalMs = System.currentTimeMillis() - begints * 1000;

            JSONArray students = ent.optJSONArray("suids");
            ArrayList<Long> studentIds = new ArrayList<>();
            int studentCount = students == null ? 0 : students.length();
            for (int i = 0; i < studentCount; ++i) {
                studentIds.add(students.optLong(i));
            }
            lesson.mStudentIds = studentIds;

            JSONArray users = ext.optJSONArray("users");
            int userCount = users == null ? 0 : users.length();
            HashMap<Long, ServicerProfile> usersMap = new HashMap<>();
            for (int i = 0; i < userCount; ++i) {
                // A later user with the same id overwrites an earlier one.
                ServicerProfile info = new ServicerProfile(new MemberInfo().parse(users.getJSONObject(i)));
                usersMap.put(info.id(), info);
            }
            lesson.mUsersMap = usersMap;

            return lesson;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
