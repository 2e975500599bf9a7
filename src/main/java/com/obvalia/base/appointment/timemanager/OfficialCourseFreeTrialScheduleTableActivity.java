/*
 * Shows the bookable trial schedule of an official course, with a header that switches between two
 * teacher filters and a tip naming the local time zone. A caller opens it through open with a
 * course id, a name and two teacher descriptions. initData builds a CurriculumTableQuery for the
 * id, and initViews attaches it to a ScheduleDayAdapter and starts a refresh. Each finished query
 * hands the loaded days to the adapter, and filter switches reuse the same query, so their results
 * arrive through the same callback. For junior accounts, a parent check dialog may close the
 * screen on creation.
 */
package com.obvalia.base.appointment.timemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velraria.utils.TimeUtils;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.adapter.ScheduleDayAdapter;
import com.obvalia.base.appointment.model.CurriculumTableQuery;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog;
import com.obvalia.baselogic.utils.TipViewFactory;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.data.EventReporter;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.widget.ProgressHUD;

/*
 * 官方课试听预约页面
 */
public class OfficialCourseFreeTrialScheduleTableActivity extends
        BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements
        QueryableList.OnQueryFinishListener {

    private ScheduleDayAdapter scheduleTableAdapter;

    private static final String COURSE_ID = "kid";
    private static final String COURSE_NAME = "course_name";
    private static final String K_OBJECT_TEACHER_DESC_CH = "chinese";
    private static final String K_OBJECT_TEACHER_DESC_FO = "foreign";

    private long courseId;
    private String courseName;
    private ListView lvSchedule;

    /**
     * Created in initData and shared with the adapter and the header filters; every refresh or
     * filter change reports back through onQueryFinish.
     */
    private CurriculumTableQuery mOpenedScheduleList;

    /**
     * The Chinese-teacher option starts selected. Each option sets its own selector image and
     * clears the other, shows the progress overlay and sets the matching filter on the query,
     * whose completion dismisses the overlay in onQueryFinish.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(LayoutResources.view_course_class_schedule_header,
                null);

        ViewGroup vgchineseTeacher = view.findViewById(AppointmentViewIds.vgChineseTeacher);
        ViewGroup vgForeignTeacher = view.findViewById(AppointmentViewIds.vgForeignTeacher);

        TextView tvChineseTeacherTip = view.findViewById(AppointmentViewIds.tvChineseTeacherTip);
        TextView tvForeignTeacherTip = view.findViewById(AppointmentViewIds.tvForeignTeacherTip);

        ImageView ivChineseTeacherSelector = view.findViewById(AppointmentViewIds.chineseTeacherSelector);
        ImageView ivForeignTeacherSelector = view.findViewById(AppointmentViewIds.foreignTeacherSelector);

        tvChineseTeacherTip.setText(getIntent().getStringExtra(K_OBJECT_TEACHER_DESC_CH));
        tvForeignTeacherTip.setText(getIntent().getStringExtra(K_OBJECT_TEACHER_DESC_FO));

        ivChineseTeacherSelector.setSelected(true);
        ivForeignTeacherSelector.setSelected(false);

        vgchineseTeacher.setOnClickListener(v -> {
            EventReporter.reportEvent(this, "Demo_Appoint_Page", "切换中教");
            ivChineseTeacherSelector.setSelected(true);
            ivForeignTeacherSelector.setSelected(false);

            ProgressHUD.showProgressHUB(OfficialCourseFreeTrialScheduleTableActivity.this);
            // 1：中教课表
            mOpenedScheduleList.setFilter(1);

        });
        vgForeignTeacher.setOnClickListener(v -> {
            EventReporter.reportEvent(this, "Demo_Appoint_Page", "切换陪练");
            ivChineseTeacherSelector.setSelected(false);
            ivForeignTeacherSelector.setSelected(true);

            ProgressHUD.showProgressHUB(OfficialCourseFreeTrialScheduleTableActivity.this);
            // 2：陪练课表
            mOpenedScheduleList.setFilter(2);
        });

        return view;
    }

    /**
     * @param expectTeacherDescCh   中教老师描述
     * @param expectTeacherDescFo   外教老师描述
     */
    public static void open(Activity ctx, long courseId, String courseName, String expectTeacherDescCh,
                            String expectTeacherDescFo, int requestCode) {
        // The request code goes to startActivityForResult, so the caller receives this activity's
        // result; getHeaderView reads the two descriptions back as the header tip texts.
        Intent intent = new Intent(ctx, OfficialCourseFreeTrialScheduleTableActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(COURSE_NAME, courseName);

        intent.putExtra(K_OBJECT_TEACHER_DESC_CH, expectTeacherDescCh);
        intent.putExtra(K_OBJECT_TEACHER_DESC_FO, expectTeacherDescFo);
        ctx.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutResources.activity_official_schedule_table;
    }

    @Override
    protected void getViews() {
        lvSchedule = findViewById(AppointmentViewIds.lvSchedule);
    }

    @Override
    protected boolean initData() {
        // A missing id reads as 0, which makes initData return false.
        courseId = getIntent().getLongExtra(COURSE_ID, 0);
        courseName = getIntent().getStringExtra(COURSE_NAME);
        mOpenedScheduleList = new CurriculumTableQuery(courseId);
        return courseId != 0;
    }

    @Override
    protected void initViews() {
        // Headers show in the order they are added: the filter header first, then the tip with the
        // local time-zone name.
        lvSchedule.addHeaderView(getHeaderView());
        String remindStr = getString(StringResources.my_reserve_time_prompt, getString(StringResources.time_zone_prompt,
                TimeUtils.getLocalTimeZoneDisplayName()));
        lvSchedule.addHeaderView(TipViewFactory.createTipView(this, remindStr));
        scheduleTableAdapter =
                new ScheduleDayAdapter(
                        this, null, courseId, courseName, mOpenedScheduleList);
        lvSchedule.setAdapter(scheduleTableAdapter);
        // The overlay shown here is dismissed only in onQueryFinish, so the listener from
        // registerListeners has to be in place by the time the refresh completes.
        ProgressHUD.showProgressHUB(this);
        mOpenedScheduleList.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent check runs only for junior accounts while the "open_parent_check" preference
        // is true, which is also its value when never stored; a dialog result of 1 finishes the
        // activity.
        boolean alreadyCheck = PreferenceUtils.getBoolean("open_parent_check", true);
        boolean isJunior = BaseController.isJunior();
        if (isJunior && alreadyCheck) {
            new ParentCheckDialog().showDlg(this, true, result -> {
                if (result == 1) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventReporter.reportEvent(this, "Demo_Appoint_Page", "返回上一页");
        // The field stays null until initData runs, and in that case there is no listener to
        // remove.
        if (mOpenedScheduleList != null) {
            mOpenedScheduleList.unregisterOnQueryFinishedListener(this);
        }
    }

    @Override
    public void onQueryFinish(boolean success, boolean hasMore, String errMsg) {
        ProgressHUD.dismiss(this);
        if (success) {
            // On success, an empty result clears the adapter with null rather than an empty day
            // list; a failed query leaves the current days shown and only removes the overlay.
            if (mOpenedScheduleList.itemCount() > 0) {
                scheduleTableAdapter.setDays(mOpenedScheduleList.days());
            } else {
                scheduleTableAdapter.setDays(null);
            }
        }
    }

    @Override
    protected void registerListeners() {
        mOpenedScheduleList.registerOnQueryFinishListener(this);
    }
}
