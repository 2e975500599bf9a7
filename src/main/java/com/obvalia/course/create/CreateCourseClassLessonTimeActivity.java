/*
 * Lists one class's lessons, lets the user rename the class, and lets the user pick a start time
 * for each lesson. Each change is saved through CourseOperation, and the screen updates only after
 * the save succeeds. open either forwards a given lesson list or first loads lessons through
 * LessonList, and launches only if that load succeeds with items. mLessons is the same list object
 * the adapter edits, so scheduled times appear in the returned result. The nav-bar confirm returns
 * the list only when every lesson has a start time, while back returns it regardless.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.InputAlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Lesson;
import com.obvalia.course.databinding.CreateCourseClassLessonTimeBinding;
import com.obvalia.course.list.LessonList;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.picker.dialog.DateTimeDialog;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import datepicker.DatePickerOptions;

import java.util.ArrayList;
import java.util.Date;

public class CreateCourseClassLessonTimeActivity extends BaseBindingActivity<LifecycleViewModel, CreateCourseClassLessonTimeBinding>
        implements LessonTimeAdapter.OnLessonClickListener {
    private static final String K_OBJECT_COURSE_ID = "course_id";
    private static final String K_OBJECT_COURSE_CLASS_ID = "class_id";
    private static final String K_OBJECT_LESSON_DURATION = "lesson_duration";
    private static final String K_OBJECT_CLASS_NAME = "class_name";
    public static final String K_RESULT_LESSONS = "result_lesson";
    public static final String K_RESULT_CLASS_ID = "result_class_id";
    private static final String K_OBJECT_LESSON_LIST = "lessons";
    private long mCourseId;
    private long mCourseClassId;
    private ArrayList<Lesson> mLessons;
    private int mLessonDuration;
    private LessonTimeAdapter mAdapter;

    public static void open(Activity activity, long courseId, long courseClassId,String className,
                            int lessonDuration, ArrayList<Lesson> list, int requestCode) {
        Intent intent = new Intent(activity, CreateCourseClassLessonTimeActivity.class);
        intent.putExtra(K_OBJECT_CLASS_NAME, className);
        intent.putExtra(K_OBJECT_COURSE_ID, courseId);
        intent.putExtra(K_OBJECT_COURSE_CLASS_ID, courseClassId);
        intent.putExtra(K_OBJECT_LESSON_DURATION, lessonDuration);
        // With no list supplied, lessons are fetched before launching. The progress HUD is
        // dismissed on every outcome, but the screen opens only on a successful, non-empty load,
        // and nothing is shown otherwise.
        if (list == null) {
            final LessonList lessonList = new LessonList(courseClassId);
            lessonList.setLimit(50);
            ProgressHUD.showProgressHUB(activity);
            lessonList.registerOnQueryFinishListener((loadSuccess, noMore, errorMsg) -> {
                ProgressHUD.dismiss(activity);
                if (loadSuccess && lessonList.itemCount() > 0) {
                    ArrayList<Lesson> lessons = new ArrayList<>();
                    for (int i = 0; i < lessonList.itemCount(); i++) {
                        lessons.add((Lesson) lessonList.itemAt(i));
                    }
                    // The intent captured by the listener gets its lesson list only after the load
                    // finishes, so the launch happens asynchronously.
                    intent.putExtra(K_OBJECT_LESSON_LIST, lessons);
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            lessonList.refresh();
        } else {
            intent.putExtra(K_OBJECT_LESSON_LIST, list);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_create_course_class_lesson_time;
    }

    @Override
    protected boolean initData() {
        mLessons = (ArrayList<Lesson>) getIntent().getSerializableExtra(K_OBJECT_LESSON_LIST);
        // A missing or empty lesson list makes initData return false before any other extra is
        // read, since there is nothing to schedule.
        if (null == mLessons || mLessons.isEmpty()) {
            return false;
        }
        // The duration defaults to 0 here, so a missing extra would make each end time equal its
        // start time.
        mLessonDuration = getIntent().getIntExtra(K_OBJECT_LESSON_DURATION, 0);
        mCourseId = getIntent().getLongExtra(K_OBJECT_COURSE_ID, 0);
        mCourseClassId = getIntent().getLongExtra(K_OBJECT_COURSE_CLASS_ID, 0);
        return true;
    }

    @Override
    protected void initViews() {
        String className = getIntent().getStringExtra(K_OBJECT_CLASS_NAME);
        mBindingView.tvTitle.setText(className);
        mBindingView.tvTitle.setOnClickListener(v -> {
            // The dialog is prefilled with the name from the intent, which is captured once, so it
            // does not reflect later renames. Cancelled or empty input is dropped without a server
            // call.
            InputAlertDialogView.showDlg(getString(StringIds.course_create_class_add_class_hint), className,  this, (confirm, content) -> {
                if(!confirm || TextUtils.isEmpty(content)){
                    return;
                }
                CourseOperation.setCourseClassName(CreateCourseClassLessonTimeActivity.this, mCourseClassId, content, new CourseOperation.SetClassNameCallback() {
                    @Override
                    public void onSetClassNameFailed(String message) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
                    }

                    @Override
                    public void onSetClassNameSuccess() {
                        // The displayed title changes only after the server accepts the new name.
                        mBindingView.tvTitle.setText(content);
                    }
                });
            }).setSingleLine(true);

        });
        // The adapter receives this same list instance, so setLessonTime changes mLessons
        // directly.
        mAdapter = new LessonTimeAdapter(this, mLessons, this);
        mBindingView.lvLessons.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the lessons even if some are unscheduled, unlike the nav-bar
        // confirm.
        if(null != mLessons){
            Intent intent = new Intent();
            intent.putExtra(K_RESULT_LESSONS, mLessons);
            intent.putExtra(K_RESULT_CLASS_ID, mCourseClassId);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNavBarRightViewClick() {
        if (allLessonCompleted()) {
            Intent intent = new Intent();
            intent.putExtra(K_RESULT_LESSONS, mLessons);
            intent.putExtra(K_RESULT_CLASS_ID, mCourseClassId);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.course_create_class_add_schedule_prompt);
    }

    private boolean allLessonCompleted() {
        for (Lesson lesson : mLessons) {
            // A start time of 0 marks a lesson without a schedule.
            if (lesson.getStartTime() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onLessonClick(int position, long startTime) {
        DateTimeDialog.Builder builder = new DateTimeDialog.Builder(this).setDateTimeListener((date, Str) -> {

            ProgressHUD.showProgressHUB(this);
            Lesson lesson = mLessons.get(position);
            // The picker gives milliseconds, while lesson times are in seconds, hence the division
            // by 1000.
            long time = date.getTime() / 1000;
            CourseOperation.setCourseClassLessonTime(CreateCourseClassLessonTimeActivity.this, mCourseId, lesson.getLessonId(), time, new CourseOperation.SetLessonTimeCallback() {
                @Override
                public void onSetLessonTimeFailed(String message) {
                    ProgressHUD.dismiss(CreateCourseClassLessonTimeActivity.this);
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
                }

                @Override
                public void onSetLessonTimeSuccess() {
                    // The local list changes only after the server save succeeds. The end time is
                    // the start plus mLessonDuration.
                    mAdapter.setLessonTime(position, time, mLessonDuration);
                    ProgressHUD.dismiss(CreateCourseClassLessonTimeActivity.this);
                }
            });

        });
        // The initial time is the lesson's start converted back to milliseconds, which is the
        // epoch for an unscheduled lesson. The picker range runs from now to 365 days ahead:
        // 31,536,000 seconds times 1000L gives 31,536,000,000 ms, and the final long factor makes
        // the product be computed as a long.
        DatePickerOptions options = new DatePickerOptions.Builder()
                .setInitial(new Date(startTime * 1000))
                .setMinDate(new Date()).setMaxDate(new Date(System.currentTimeMillis() + 365 * 24 * 60 * 60 * 1000L))
                .is24Hour(false).showHalfHour(true).build();
        builder.setPickerOptions(options)
                .setDialogType(2).build();
    }
}
