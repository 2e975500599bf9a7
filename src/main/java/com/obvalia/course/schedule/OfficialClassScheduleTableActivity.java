/*
 * Screen for picking a class slot for one course, with a header toggle between Chinese teachers
 * (filter 1) and foreign teachers (filter 2). initData reads the Course extra and the saved
 * teacher preference, then builds the schedule list with the matching filter. initViews adds the
 * toggle header and a time zone tip, hands the same list to ScheduleTableAdapter, shows a progress
 * HUD and refreshes. Each query finish hides the HUD, passes the sorted days to the adapter and
 * may update the teacher descriptions. The chosen teacher type is saved only when an apply-success
 * event arrives.
 */
package com.obvalia.course.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.widget.ProgressHUD;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.AppointmentEventType;
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog;
import com.obvalia.baselogic.utils.TipViewFactory;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.EventMessage;
import com.velraria.utils.TimeUtils;

public class OfficialClassScheduleTableActivity
    extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
    implements QueryableList.OnQueryFinishListener {

    private ListView lvSchedule;
    private OfficialClassScheduleList mOpenedScheduleList;
    private Course mCourse;

    private ScheduleTableAdapter scheduleTableAdapter;
    private static final String K_OBJECT_COURSE_ID = "kid";
    /**
     * Mirrors the header toggle: true means filter 2, false means filter 1.
     */
    private boolean bIsForeignTeacherSelected = false;

    private TextView tvChineseTeacherTip;
    private TextView tvForeignTeacherTip;

    /**
     * The course travels as a Serializable extra under "kid". Only an Activity context starts for
     * a result; any other context starts it in a new task, and no result comes back.
     */
    public static void open(Context context, Course course, int requestCode) {
        EventReporter.reportEvent(context,"Book_Mini_Class", "页面进入");
        Intent intent  = new Intent(context, OfficialClassScheduleTableActivity.class);
        intent.putExtra(K_OBJECT_COURSE_ID, course);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_schedule_table;
    }

    @Override
    protected boolean initData() {
        mCourse = (Course) this.getIntent().getSerializableExtra(K_OBJECT_COURSE_ID);
        // Without a course extra the method returns before building the list, so
        // mOpenedScheduleList stays null. onDestroy checks for that.
        if (null == mCourse) {
            return false;
        }

        // The preference defaults to true, so a first visit opens on the foreign teacher list
        // (filter 2).
        bIsForeignTeacherSelected = PreferenceUtils.getBoolean("default_foreign_teacher", true);
        mOpenedScheduleList = new OfficialClassScheduleList(mCourse.getId(),
            bIsForeignTeacherSelected ? 2 : 1);
        return true;
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected void getViews() {
        lvSchedule = findViewById(CourseResourceIds.lvSchedule);
    }

    /**
     * Inflated with a null root because ListView attaches it as a header. The tip text views are
     * kept in fields so onQueryFinish can fill them later.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(LayoutIds
            .view_official_class_schedule_header, null);
        ViewGroup vgChineseTeacher = headerView.findViewById(CourseResourceIds.vgChineseTeacher);
        ViewGroup vgForeignTeacher = headerView.findViewById(CourseResourceIds.vgForeignTeacher);

        tvChineseTeacherTip = headerView.findViewById(CourseResourceIds.tvChineseTeacherTip);
        tvForeignTeacherTip = headerView.findViewById(CourseResourceIds.tvForeignTeacherTip);

        ImageView chineseTeacherSelector = headerView.findViewById(CourseResourceIds.chineseTeacherSelector);
        ImageView foreignTeacherSelector = headerView.findViewById(CourseResourceIds.foreignTeacherSelector);
        // The initial selector state and the reported event both follow the saved preference.
        if (bIsForeignTeacherSelected) {
            EventReporter.reportEvent(this,"Book_Mini_Class", "预约陪练（选中就算）");
            chineseTeacherSelector.setSelected(false);
            foreignTeacherSelector.setSelected(true);
        } else {
            EventReporter.reportEvent(this,"Book_Mini_Class", "预约中教（选中就算）");
            chineseTeacherSelector.setSelected(true);
            foreignTeacherSelector.setSelected(false);
        }
        vgChineseTeacher.setOnClickListener(v -> {
            bIsForeignTeacherSelected = false;
            chineseTeacherSelector.setSelected(true);
            foreignTeacherSelector.setSelected(false);
            // The HUD is shown before setFilter, because setFilter clears and refreshes, and the
            // resulting onQueryFinish dismisses it.
            ProgressHUD.showProgressHUB(this);
            mOpenedScheduleList.setFilter(1);
            EventReporter.reportEvent(this,"Book_Mini_Class", "预约中教（选中就算）");
        });

        vgForeignTeacher.setOnClickListener(v -> {
            bIsForeignTeacherSelected = true;
            chineseTeacherSelector.setSelected(false);
            foreignTeacherSelector.setSelected(true);
            ProgressHUD.showProgressHUB(this);
            mOpenedScheduleList.setFilter(2);
            EventReporter.reportEvent(this,"Book_Mini_Class", "预约陪练（选中就算）");
        });

        return headerView;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(this.getString(StringIds.official_class_reserve_title));

        // Headers appear in the order added: the teacher toggle first, then the tip naming the
        // local time zone.
        lvSchedule.addHeaderView(getHeaderView());
        lvSchedule.addHeaderView(TipViewFactory.createTipView(this,
            this.getString(StringIds.my_reserve_time_prompt, getString(StringIds.time_zone_prompt,
                    TimeUtils.getLocalTimeZoneDisplayName()))));
        // The adapter holds the same list instance; days reach it only through setDays in
        // onQueryFinish.
        scheduleTableAdapter = new ScheduleTableAdapter(this, null, mCourse, mOpenedScheduleList);
        lvSchedule.setAdapter(scheduleTableAdapter);
        ProgressHUD.showProgressHUB(this);
        mOpenedScheduleList.refresh();
    }

    @Override
    public void onBackPressed() {
        EventReporter.reportEvent(this,"Book_Mini_Class", "返回上一页");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent check is on unless the preference was set to false, and it applies only to
        // junior users.
        final boolean openParentCheck = PreferenceUtils.getBoolean("open_parent_check", true);
        if (BaseController.isJunior() && openParentCheck) {
            new ParentCheckDialog().showDlg(this, true, checkResult -> {
                // Only result 1 closes the screen; any other result leaves it open.
                if (checkResult == 1) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOpenedScheduleList != null) {
            mOpenedScheduleList.unregisterOnQueryFinishedListener(this);
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        if (event.getEventType() == AppointmentEventType.kScheduleApplySuccess) {
            // Saving here makes the next visit default to the teacher type just booked with. Other
            // events fall through to the base handler.
            PreferenceUtils.putBoolean("default_foreign_teacher", bIsForeignTeacherSelected);
        } else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void onQueryFinish(boolean succeed, boolean bDesChanged, String msg) {
        ProgressHUD.dismiss(this);
        if (succeed) {
            // An empty result passes null to the adapter rather than an empty list.
            if (mOpenedScheduleList.itemCount() > 0) {
                scheduleTableAdapter.setDays(mOpenedScheduleList.days());
            } else {
                scheduleTableAdapter.setDays(null);
            }

            // The descriptions are rewritten only when the query reports they changed, so other
            // refreshes keep the current text.
            if (bDesChanged) {
                tvChineseTeacherTip.setText(mOpenedScheduleList.getChineseTeacherDesc());
                tvForeignTeacherTip.setText(mOpenedScheduleList.getForeignTeacherDesc());
            }
        }
    }

    @Override
    protected void registerListeners() {
        // Paired with the unregister in onDestroy, so the list does not keep calling back into a
        // destroyed activity.
        mOpenedScheduleList.registerOnQueryFinishListener(this);
    }
}
