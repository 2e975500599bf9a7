/*
 * Carries the identifiers and teacher details for one order to be rated, as an immutable
 * Serializable value. The constructor is private, so instances come only from Builder. Callers
 * chain setters, each returning the same builder, then call build, which copies the current fields
 * into a new option. Fields never set stay at 0 or null, and build runs no checks.
 */
package com.rendavel.rating.student.operation;

import java.io.Serializable;

/**
 *  点评订单选项
 * **/
public class RatingSingleClassOption implements Serializable {

    /** 课程Id **/
    private final long courseId;
    /** 订单Id **/
    private final long orderId;
    /** 课节Id **/
    private final long lessonId;
    /** 老师id **/
    private final long teacherId;
    /** 老师昵称 **/
    private final String teacherName;
    /** 老师头像 **/
    private final String teacherAvatar;
    /** 老师国籍 **/
    private final String teacherCountryCode;

    public long getCourseId() {
        return courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherCountryCode() {
        return teacherCountryCode;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * The country value arrives as countryTitle but is stored and returned as teacherCountryCode.
     */
    private RatingSingleClassOption(
            long courseId,
            long orderId,
            long lessonId,
            long teacherId,
            String teacherName,
            String teacherAvatar,
            String countryTitle) {
        this.courseId = courseId;
        this.orderId = orderId;
        this.lessonId = lessonId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.teacherAvatar = teacherAvatar;
        this.teacherCountryCode = countryTitle;
    }

    /**
     * Mutable and reusable: every build call snapshots the current values, so later setter calls
     * do not change options already built.
     */
    public static class Builder {
        private long courseId;
        private long orderId;
        private long lessonId;
        private long teacherId;
        private String teacherName;
        private String teacherAvatar;
        private String teacherCountryCode;

        /**
         * No field is required; an empty builder yields zeros and nulls.
         */
        public RatingSingleClassOption build() {
            return new RatingSingleClassOption(
                    courseId,
                    orderId,
                    lessonId,
                    teacherId,
                    teacherName,
                    teacherAvatar,
                    teacherCountryCode);
        }

        public Builder setCourseId(long courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder setLessonId(long lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        public Builder setOrderId(long orderId) {
            this.orderId = orderId;
            return this;
        }
        public Builder setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
            return this;
        }

        public Builder setTeacherCountryCode(String teacherCountryCode) {
            this.teacherCountryCode = teacherCountryCode;
            return this;
        }

        public Builder setTeacherId(long teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        public Builder setTeacherName(String teacherName) {
            this.teacherName = teacherName;
            return this;
        }
    }
}
