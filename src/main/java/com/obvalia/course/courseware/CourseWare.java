/*
 * Holds one lesson's identifiers, name and list of content items, filled from a JSON object and
 * serializable so it can be put into intent extras. Callers create an instance and call parse,
 * which overwrites the fields and returns the same object for chaining. The content list can later
 * be replaced through setCourseWares once it is loaded separately.
 */
package com.obvalia.course.courseware;

import com.obvalia.baselogic.whiteboard.model.InnerContent;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseWare implements Serializable {

    private long mCourseId;
    private long mCourseLevelId;
    private long mSectionId;
    private long mChapterId;
    private long mChapterIndex;
    private String mLessonName;

    /**
     * Stays null until parse or setCourseWares is called; parse always stores a list, possibly an
     * empty one.
     */
    private ArrayList<InnerContent> mCourseWares;

    /**
     * Converts each array entry with InnerContent.parse, keeping order; a null or empty array
     * yields an empty list rather than null.
     */
    private ArrayList<InnerContent> parseContent(JSONArray wareList) {
        ArrayList<InnerContent> wares = new ArrayList<>();

        if (wareList != null && wareList.length() > 0) {
            for (int i = 0; i < wareList.length(); ++i) {
                wares.add(InnerContent.parse(wareList.optJSONObject(i)));
            }
        }

        return wares;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public long getChapterIndex() {
        return mChapterIndex;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public long getCourseLevelId() {
        return mCourseLevelId;
    }

    public ArrayList<InnerContent> getCourseWares() {
        return mCourseWares;
    }

    public String getLessonName() {
        return mLessonName;
    }

    public long getSectionId() {
        return mSectionId;
    }

    public CourseWare parse(JSONObject courseWare) {
        // A null object leaves every field unchanged, and the same instance is still returned.
        if (courseWare != null) {
            mCourseId = courseWare.optLong("kid");
            mCourseLevelId = courseWare.optLong("clid");
            mSectionId = courseWare.optLong("secid");
            mChapterId = courseWare.optLong("lessonid");
            mChapterIndex = courseWare.optLong("lessonidx");
            mLessonName = courseWare.optString("name");
            mCourseWares = parseContent(courseWare.optJSONArray("courseware"));
        }

        return this;
    }

    public void setCourseWares(ArrayList<InnerContent> courseWares) {
        mCourseWares = courseWares;
    }

    @Override
    public String toString() {
        return "CourseWare{" +
                "mChapterId=" + mChapterId +
                ", mLessonName='" + mLessonName + '\'' +
                '}';
    }
}
