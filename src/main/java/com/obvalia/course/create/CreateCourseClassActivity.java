/*
 * Single-input screen that creates a course class from the typed name and then sends its lessons
 * to the lesson-time screen. trySubmit calls CourseOperation.createCourseClass, and on success it
 * stores the class and lessons and opens CreateCourseClassLessonTimeActivity with
 * K_REQUEST_CODE_SET_TIME. onActivityResult then derives the class time span from the returned
 * lessons, puts the class in the result and finishes. Once lessons are stored, any later submit
 * reopens the time screen instead of creating another class. Pressing back also returns the class
 * created so far.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.toast.ToastActivityTracker;

import com.obvalia.baselogic.activity.BaseEditTextActivity;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.Lesson;
import com.obvalia.course.operation.CourseOperation;

import java.util.ArrayList;

public class CreateCourseClassActivity extends BaseEditTextActivity {

    private static final String K_OBJECT_COURSE_ID = "course_id";
    private static final String K_OBJECT_PRICE_ID = "price_id";
    private static final String K_OBJECT_LESSON_DURATION = "duration";
    public static final String K_RESULT_COURSE_CLASS = "result_course_class";
    private long mCourseId;
    private long mPriceId;
    private int mLessonDuration;
    private CourseClass mCourseClass;
    /**
     * Distinguishes the lesson-time screen's result from other results in onActivityResult.
     */
    private final static int K_REQUEST_CODE_SET_TIME = 1000;
    private ArrayList<Lesson> mLessons;

    public static void open(Activity activity, long courseId, long priceId, int duration, int requestCode) {
        Intent intent = new Intent(activity, CreateCourseClassActivity.class);
        intent.putExtra(K_OBJECT_COURSE_ID, courseId);
        intent.putExtra(K_OBJECT_PRICE_ID, priceId);
        intent.putExtra(K_OBJECT_LESSON_DURATION, duration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean initData() {
        mTitle = getString(StringIds.course_create_class_add_class);
        mNextText = getString(StringIds.next);
        mHintInput = getString(StringIds.course_create_class_add_class_hint2);
        mCourseId = getIntent().getLongExtra(K_OBJECT_COURSE_ID, 0);
        mPriceId = getIntent().getLongExtra(K_OBJECT_PRICE_ID, 0);
        // The default of 1800 applies only when the caller passes no duration. The value is later
        // added to a start time in seconds, so 1800 gives a 30-minute lesson.
        mLessonDuration = getIntent().getIntExtra(K_OBJECT_LESSON_DURATION, 1800);
        return true;
    }

    @Override
    protected void initViewVisibleAndOthers() {
        tvDesc.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && K_REQUEST_CODE_SET_TIME == requestCode) {
            ArrayList<Lesson> lessons = (ArrayList<Lesson>) data.getSerializableExtra(
                    CreateCourseClassLessonTimeActivity.K_RESULT_LESSONS);
            long startTime = 0;
            long endTime = 0;
            if (null != lessons) {
                // Finds the earliest and latest non-zero start times, skipping lessons with start
                // 0 because they are unscheduled. For starts 0, 300, 100, 500: the 0 is skipped,
                // 300 sets both bounds, 100 lowers start, and 500 raises end, giving 100 and 500.
                // endTime holds the latest start time, not a lesson's end. With no scheduled
                // lessons, both values stay 0.
                for (Lesson lesson : lessons) {
                    if (0 == lesson.getStartTime()) {
                        continue;
                    }
                    if (0 == startTime) {
                        startTime = lesson.getStartTime();
                        endTime = lesson.getStartTime();
                    }
                    else if (lesson.getStartTime() > endTime) {
                        endTime = lesson.getStartTime();
                    }
                    else if (lesson.getStartTime() < startTime) {
                        startTime = lesson.getStartTime();
                    }
                }
            }
            mCourseClass.setStartTime(startTime);
            mCourseClass.setEndTime(endTime);
            mCourseClass.setLessons(lessons);
            Intent intent = new Intent();
            intent.putExtra(K_RESULT_COURSE_CLASS, mCourseClass);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only after a class has been created. Before that, back leaves the
        // caller's default result.
        if(null != mCourseClass){
            Intent intent = new Intent();
            intent.putExtra(K_RESULT_COURSE_CLASS, mCourseClass);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so the class result is set before closing.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void trySubmit(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.course_create_class_add_class_hint);
            return;
        }

        // Once the class exists, a resubmit reuses it and its lessons. The newly typed content is
        // not sent in that case.
        if (null != mLessons) {
            CreateCourseClassLessonTimeActivity.open(this, mCourseId,
                    mCourseClass.getCourseClassId(), mCourseClass.getClassName(),
                    mLessonDuration, mLessons, K_REQUEST_CODE_SET_TIME);
            return;
        }

        CourseOperation.createCourseClass(this, mCourseId, content, mPriceId, 6L, new CourseOperation.CreateCourseClassCallback() {
            @Override
            public void onCreateFailed(String message) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
            }

            @Override
            public void onCreateSuccess(CourseClass courseClass, ArrayList<Lesson> lessons) {
                // Storing the class and lessons lets a later submit, the back key and
                // onActivityResult work with the same class.
                mCourseClass = courseClass;
                mLessons = lessons;
                if (null != mCourseClass) {
                    mCourseClass.setLessons(lessons);
                }
                CreateCourseClassLessonTimeActivity.open(CreateCourseClassActivity.this, mCourseId, courseClass.getCourseClassId(),
                        courseClass.getClassName(), mLessonDuration, lessons, K_REQUEST_CODE_SET_TIME);
            }
        });
    }

}
