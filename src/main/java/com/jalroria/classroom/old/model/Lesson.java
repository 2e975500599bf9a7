/*
 * A lesson model built from server JSON. fromJson reads ids, times and title from an info object.
 * fromDetail adds the level, trial flag, student ids, a user map keyed by id, the curriculum
 * course, courseware status and courseware list. getOriginCourseWare combines the status and list
 * to choose the courseware shown first. The course-type helpers fall back to fixed answers when no
 * course is set.
 */
package com.jalroria.classroom.old.model;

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

    private long mRoomId;
    private long mStartTime;            // 服务器返回
    private long mEndTime;              // 服务器返回
    private long mTeacherId;
    private long mLessonId;
    private long mDialogId;
    private long mCourseId;
    private Course mCourse;
    private String mTitle;
    private ArrayList<CourseWare> mCourseWares;
    private ClassRoomCourseWareStatus mCourseWareStatus;
    private long mClassid;
    /**
     * The current clock minus the server "starttime" times 1000, taken when fromDetail parsed the
     * detail.
     */
    private long mStartTimeLocalMs;
    private int mLevel;
    private boolean bIsTrial;
    /**
     * Keyed by ServicerProfile.id(); getTeacher looks up mTeacherId, and getUser returns the same
     * profiles typed as MemberInfo.
     */
    private HashMap<Long,ServicerProfile> mUsersMap;
    private ArrayList<Long> mStudentIds;


    public Lesson() {
        mUsersMap = new HashMap<>();
    }

    /**
     * Expects an "ent" object holding "info" and an "ext" object, both dereferenced without a
     * check. A JSONException from a non-object user entry is caught and gives null.
     */
    public static Lesson fromDetail(JSONObject lessonDetail) {
        if(lessonDetail == null) return null;
        JSONObject entObj = lessonDetail.optJSONObject("ent");
        JSONObject extObj = lessonDetail.optJSONObject("ext");
        try {
            Lesson lesson = fromJson(entObj.optJSONObject("info"));
            lesson.mLevel = entObj.optInt("level",0);
            lesson.bIsTrial = entObj.optBoolean("istrail", false);
            long startTimeServer = entObj.optLong("starttime");
            // starttime 90 gives a value 90000 ms before the moment of parsing.
            lesson.mStartTimeLocalMs = System.currentTimeMillis() - startTimeServer * 1000;
            JSONArray studentIdsArray = entObj.optJSONArray("suids");
            ArrayList<Long> studentIds = new ArrayList<>();
            // A missing "suids" array gives an empty list; only fromDetail fills mStudentIds at
            // all.
            int studentCount = studentIdsArray == null ? 0 : studentIdsArray.length();
            for (int index = 0; index < studentCount; index++) {
                studentIds.add(studentIdsArray.optLong(index));
            }
            lesson.mStudentIds = studentIds;
            JSONArray usersArray = extObj.optJSONArray("users");
            int userCount = usersArray == null ? 0 : usersArray.length();
            HashMap<Long, ServicerProfile> usersMap = new HashMap<>();
            for (int index = 0; index < userCount; index++) {
                // getJSONObject throws for an entry that is not an object. Users with the same id
                // keep the last entry.
                ServicerProfile servicerProfile = new ServicerProfile(new MemberInfo()
                        .parse(usersArray.getJSONObject(index)));
                usersMap.put(servicerProfile.id(), servicerProfile);
            }
            lesson.mUsersMap = usersMap;
            lesson.mCourse = new Course().parse(extObj.optJSONObject("curriculum"));
            lesson.mCourseWareStatus = new ClassRoomCourseWareStatus().parse(extObj.optJSONObject("coursewarestatus"));
            lesson.mCourseWares = parseCourseWare(extObj.optJSONArray("coursewareinfos"));
            return lesson;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys give 0, and a missing "title" gives an empty string; the lists, course and
     * status stay unset.
     */
    public static Lesson fromJson(JSONObject lessonJson) {
        if (lessonJson == null) {
            return null;
        }
        Lesson lesson = new Lesson();
        lesson.mLessonId = lessonJson.optLong("lessonid");
        lesson.mRoomId = lessonJson.optLong("roomid");
        lesson.mClassid = lessonJson.optLong("classid");
        lesson.mStartTime = lessonJson.optLong("begints");
        lesson.mEndTime = lessonJson.optLong("endts");
        lesson.mTeacherId = lessonJson.optLong("uid");
        lesson.mDialogId = lessonJson.optLong("dialogid");
        lesson.mCourseId = lessonJson.optLong("kid");
        lesson.mTitle = lessonJson.optString("title");
        return lesson;
    }

    /**
     * A null or empty array gives an empty list, never null.
     */
    private static ArrayList<CourseWare> parseCourseWare(
            JSONArray coursewareJson) {
        ArrayList<CourseWare> courseWares = new ArrayList<>();
        if (coursewareJson != null && coursewareJson.length() > 0) {
            for (int i = 0; i < coursewareJson.length(); ++i) {
                courseWares.add(new CourseWare()
                        .parse(coursewareJson.optJSONObject(i)));
            }
        }
        return courseWares;
    }

    /**
     * kOrdinary is the fallback when no course is set.
     */
    public CourseType courseType() {
        return mCourse == null ? CourseType.kOrdinary : mCourse.courseType();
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

    public ClassRoomCourseWareStatus getCourseWareStatus() {
        return mCourseWareStatus;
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
     * Returns null for an empty list. Otherwise it returns the first courseware whose chapter id
     * equals the status chapter id, or the first one when none matches. With chapters [5, 7] and
     * status chapter 7, the second is chosen. mCourseWares must have been set by fromDetail.
     */
    public CourseWare getOriginCourseWare() {
        if(mCourseWares.isEmpty()) return null;
        CourseWare courseWare = mCourseWares.get(0);

        if (mCourseWareStatus != null) {
            for (CourseWare temp : mCourseWares) {
                if (temp.getChapterId() == mCourseWareStatus.getChapterId()) {
                    courseWare = temp;
                    break;
                }
            }
        }
        return courseWare;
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

    public MemberInfo getUser(long useId) {
        return mUsersMap.get(useId);
    }
    /**
     * False when no course is set, as in isSingleClass.
     */
    public boolean isOfficialClass() {
        return mCourse == null ? false : mCourse.courseType() == CourseType.kOfficialClass;
    }

    public boolean isSingleClass() {
        return mCourse == null ? false : mCourse.courseType() == CourseType.kSingleClass;
    }

    public boolean isTrial() {
        return bIsTrial;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public void setEndTime(long endtime) {
        mEndTime = endtime;
    }

    public void setStartTime(long starttime) {
        mStartTime = starttime;
    }

    /**
     * A null profile is ignored, and an existing entry with the same id is replaced. mTeacherId is
     * not changed, so getTeacher returns this profile only when its id equals mTeacherId.
     */
    public void setTeacher(ServicerProfile servicerProfile) {
        if(servicerProfile == null) return;
        if(mUsersMap == null){
            mUsersMap  = new HashMap<>();
        }else if(mUsersMap.containsKey(servicerProfile.id())){
            mUsersMap.remove(servicerProfile.id());
        }
        mUsersMap.put(servicerProfile.id(), servicerProfile);
    }
}
