/*
 * Holds one entry of an appointment list: a kind, a start time and a payload object, all fixed at
 * construction, plus a group-time label and an optional lesson count that can change later.
 * Entries are ordered by start time, so a list of them sorts chronologically.
 */
package com.obvalia.base.appointment.module;

import java.io.Serializable;

import course.CourseRecord;

public class Appointment extends CourseRecord implements Serializable, Comparable<Appointment> {

    public Appointment(AppointType type, long startTime, Object object) {
        mType = type;
        this.object = object;
        mStartTime = startTime;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public Object getObject() {
        return object;
    }

    public boolean getShowLessonCount() {
        return showLessonCount;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public AppointType getType() {
        return mType;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    /**
     * The flag and the count are always set together in one call.
     */
    public void setLessonCount(boolean showLessonCount, int lessonCount) {
        this.showLessonCount = showLessonCount;
        this.lessonCount = lessonCount;
    }

    @Override
    public String toString() {
        return "Appointment{" +
                "mType=" + mType +
                ", mStartTime=" + mStartTime +
                ", object=" + object +
                ", groupTime='" + groupTime + "'" +
                ", showLessonCount=" + showLessonCount +
                ", lessonCount=" + lessonCount +
                '}';
    }

    @Override
    public int compareTo(Appointment o) {
        // Math.signum reduces the difference to -1, 0 or 1 before the cast. For example, start
        // times 5000 and 3000 give signum(2000) = 1, so the later entry sorts after.
        return (int)Math.signum(getStartTime() - o.getStartTime());
    }

    public enum AppointType {
        kSchedule,
        kCourseClass,
        kLiveCast,
        kOfficialClass,
        kSingleClass,
        kRecordLesson,
        kAiClass;
    }

    /**
     * The field is final, so the reference never changes, though the object it points to may.
     */
    private final Object object;
    private final AppointType mType;
    private final long mStartTime;
    private String groupTime;
    private boolean showLessonCount;
    private int lessonCount;

}
