/*
 * Holds one homework entry, filled from a server JSON object by parse and then read only through
 * getters. parse returns the same instance, so new Homework().parse(json) builds and fills an
 * entry in one expression.
 */
package com.obvalia.junior_homework;

import com.alvevel.reading.book.model.PictureBook;

import java.io.Serializable;

import org.json.JSONObject;

public class Homework implements Serializable {

    private long mClassTime;
    private String mTitle;
    private PictureBook mPictureBook;
    private boolean isFinished;
    private String mHomeWorkRoute;
    private long mExerciseId;
    private long mLessonId;
    private long productId;


    public Homework() {

    }

    public long getClassTime() {
        return mClassTime;
    }

    public long getExerciseId() {
        return mExerciseId;
    }

    public String getHomeWorkRoute() {
        return mHomeWorkRoute;
    }

    public long getLessonId() {
        return mLessonId;
    }

    public PictureBook getPictureBook() {
        return mPictureBook;
    }

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * A null object leaves every field at its default (0, null, false). Missing keys give "" for
     * strings, 0 for numbers and false for the flag, because only opt* readers are used.
     */
    public Homework parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A PictureBook is created for any non-null object, even without "info". After parse,
            // getPictureBook is null only when the JSON was null.
            mPictureBook = new PictureBook();
            JSONObject info = jsonObject.optJSONObject("info");
            if (info != null) {
                mPictureBook.parse(info);
            }
            mHomeWorkRoute = jsonObject.optString("homework");
            mTitle = jsonObject.optString("sectiontitle");
            // The adapter multiplies this by 1000 before formatting, so the value is treated as
            // seconds.
            mClassTime = jsonObject.optLong("stamp");
            isFinished = jsonObject.optBoolean("finish");
            mExerciseId = jsonObject.optLong("exerciseid");
            mLessonId = jsonObject.optLong("lessonid");//课程id
            productId = jsonObject.optLong("productid");//产品id

        }
        return this;
    }
}
