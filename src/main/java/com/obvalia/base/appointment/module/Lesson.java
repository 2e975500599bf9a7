/*
 * Models one scheduled lesson built from server JSON. fromJson reads the flat info fields: ids,
 * begin and end times, teacher id and title. fromDetail calls fromJson on the ent.info object,
 * then adds level, trial flag, clock offset and student ids from ent. It also adds a user map
 * keyed by id, the course and the courseware list from ext. Teacher and user lookups go through
 * that map, and course-type checks fall back to ordinary or false when no course is set.
 */
package com.obvalia.base.appointment.module;

import com.obvalia.course.base.Course;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lesson implements Serializable {

    /**
     * With no course, the lesson counts as ordinary; otherwise the type comes from the course.
     */
    public CourseType courseType() {
        if (null == mCourse) {
            return CourseType.kOrdinary;
        }
        return mCourse.courseType();
    }

    public long getClassId() {
        return mClassid;
    }

    public Course getCourse() {
        return mCourse;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public ArrayList<CourseWare> getCourseWares() {
        return mCourseWares;
    }

    public long getDialogId() {
        return mDialogId;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public int getLevel() {
        return mLevel;
    }

    /**
     * Index 0 holds the main courseware, and an empty list gives null. Only fromDetail fills
     * mCourseWares.
     */
    public CourseWare getOriginCourseWare() {
        // 获取主课件
        if (mCourseWares.isEmpty()) return null;
        return mCourseWares.get(0);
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
     * Counts the ids that fromDetail parsed, so a repeated id is counted each time it appears.
     */
    public int getStudentCount() {
        return mStudentIds.size();
    }

    public List<Long> getStudentIds() {
        return mStudentIds;
    }

    /**
     * Looks up the teacher id in the user map and gives null when no entry has that id.
     */
    public ServicerProfile getTeacher() {
        return mUsersMap.get(mTeacherId);
    }

    public long getTeacherId() {
        return mTeacherId;
    }

    public String getTitle() {
        return mTitle;
    }

    public MemberInfo getUser(long id) {
        return mUsersMap.get(id);
    }

    public boolean isOfficialClass() {
        if (null == mCourse) return false;
        return mCourse.courseType() == CourseType.kOfficialClass;
    }

    public boolean isSingleClass() {
        if (null == mCourse) return false;
        return mCourse.courseType() == CourseType.kSingleClass;
    }

    public boolean isTrial() {
        return bIsTrial;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    /**
     * A null teacher is ignored. Any existing entry under the same id is replaced, so the latest
     * call wins. The map is recreated if it is null.
     */
    public void setTeacher(ServicerProfile teacher) {
        if (null == teacher) return;
        if (null == mUsersMap) {
            mUsersMap = new HashMap<>();
        } else if (mUsersMap.containsKey(teacher.id())) {
            mUsersMap.remove(teacher.id());
        }
        mUsersMap.put(teacher.id(), teacher);
    }


    /**
     * ent must hold info, level, istrail, starttime and suids, and ext holds users, curriculum and
     * coursewareinfos. A JSONException thrown while reading a users entry is caught and logged,
     * and the method then returns null.
     */
    public static Lesson fromDetail(JSONObject detail) {
        if (null == detail) return null;
        JSONObject ent = detail.optJSONObject("ent");
        JSONObject ext = detail.optJSONObject("ext");
        try {
            Lesson lesson = fromJson(ent.optJSONObject("info"));
            if (null == lesson) return null;

            lesson.mLevel = ent.optInt("level", 0);
            lesson.bIsTrial = ent.optBoolean("istrail", false);
            long startTimeS = ent.optLong("starttime");
            // starttime is in seconds, so it is scaled to ms before it is subtracted from the
            // device clock. For example, with now at 1,000,000 ms and starttime at 600, the result
            // is 1,000,000 - 600,000 = 400,000.
            lesson.mStartTimeLocalMs = System.currentTimeMillis() - startTimeS * 1000;

            JSONArray suids = ent.optJSONArray("suids");
            ArrayList<Long> studentIds = new ArrayList<>();
            // A missing suids array gives an empty student list rather than null.
            int suidLength = suids == null ? 0 : suids.length();
            for (int idx = 0; idx < suidLength; idx++) {
                studentIds.add(suids.optLong(idx));
            }
            lesson.mStudentIds = studentIds;

            JSONArray users = ext.optJSONArray("users");
            int userLength = users == null ? 0 : users.length();
            HashMap<Long, ServicerProfile> userMap = new HashMap<>();
            for (int idx = 0; idx < userLength; idx++) {
                // getJSONObject throws for an entry that is not an object, which aborts the whole
                // parse into the catch below.
                MemberInfo user = new MemberInfo().parse(users.getJSONObject(idx));
                ServicerProfile ustProfile = new ServicerProfile(user);
                // Keyed by profile id, so when an id repeats, only the last user is kept.
                userMap.put(ustProfile.id(), ustProfile);
            }
            lesson.mUsersMap = userMap;

            // Course.parse receives whatever optJSONObject returns, including null when curriculum
            // is absent.
            lesson.mCourse = new Course().parse(ext.optJSONObject("curriculum"));
            lesson.mCourseWares = parseCourseWare(ext.optJSONArray("coursewareinfos"));
            return lesson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing numbers default to 0 through optLong, and a missing title becomes an empty string.
     * Students, course and coursewares stay unset, and the user map stays empty.
     */
    public static Lesson fromJson(JSONObject jsonObject) {
        if (null == jsonObject) return null;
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

    private boolean bIsTrial;
    private long mClassid;
    private Course mCourse;
    private long mCourseId;
    private ArrayList<CourseWare> mCourseWares;
    private long mDialogId;
    private long mEndTime;
    private long mLessonId;
    private int mLevel;
    private long mRoomId;
    private long mStartTime;
    private long mStartTimeLocalMs;
    private ArrayList<Long> mStudentIds;
    private long mTeacherId;
    /**
     * The map starts empty, so getTeacher and getUser return null instead of throwing for lessons
     * made only by fromJson.
     */
    private HashMap<Long, ServicerProfile> mUsersMap = new HashMap<>();
    private String mTitle;

    private static ArrayList<CourseWare> parseCourseWare(JSONArray array) {
        ArrayList<CourseWare> courseWares = new ArrayList<>();
        // Always returns a list, which is empty when the array is missing or has no entries.
        if (null == array || array.length() <= 0) return courseWares;

        for (int idx = 0; idx < array.length(); idx++) {
            courseWares.add(new CourseWare().parse(array.optJSONObject(idx)));
        }
        return courseWares;
    }
}
