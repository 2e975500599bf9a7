/*
 * Shows the bookable time slots of one day as a grid, reading them from a ReserveTableQuery that
 * the parent fragment supplies through ScheduleQueryProvider. The day index comes from the
 * arguments and selects an entry of the query's day list. Each list update rebuilds this day's
 * slots and hands them to the ScheduleAdapter. Single bookings are forwarded as an event bus
 * message, while multi-select mode gathers timestamps and books them in one request from the
 * confirm bar. A footer shows two labels whose visibility follows a server flag.
 */
package com.obvalia.base.appointment.timemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.appointment.ReserveAppointmentApi;
import app.appointment.TeacherInfoApi;
import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.obvalia.base.appointment.AppointmentColors;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.adapter.ScheduleAdapter;
import com.obvalia.base.appointment.model.ReserveTableQuery;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.baselogic.constants.AppointmentEventType;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.profile.account.ServerAccountProfile;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单日的时间段列表
 * */
public class TimeSliceFragment extends Fragment implements ScheduleAdapter.ScheduleApplyListener,
        ListDataSource.ListUpdateListener {

    private GridViewWithHeaderAndFooter gvSchedules;
    private ArrayList<Schedule> mSchedules;
    private ScheduleAdapter adapter;
    private TextView textDoubleDescView;
    private TextView texDdoubleView;

    private RelativeLayout rlConfirm;

    /**
     * Kept so that an adapter created later in onViewCreated starts in the mode set before it
     * existed.
     */
    private boolean isMultiSelectMode = false;

    /**
     * An index into the query's day list, read from the "pos" argument, not a calendar day.
     */
    private int mDay;

    /**
     * A 5 dp white strip used as the grid's top spacer.
     */
    private View getEmptyHeaderView() {
        TextView view = new TextView(getActivity());
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(5.0f, getActivity())));
        view.setBackgroundColor(getResources().getColor(AppointmentColors.white));
        return view;
    }

    @SuppressLint("InflateParams")
    private View getFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(
                LayoutResources.view_my_schedule_time_slice_footer,
                null);
        // The showDouble result in onViewCreated hides or shows these two labels.
        textDoubleDescView = view.findViewById(AppointmentViewIds.text_double_desc);
        texDdoubleView = view.findViewById(AppointmentViewIds.text_double);

        return view;
    }

    /**
     * 由父 Fragment 提供的课表列表，父 Fragment 未实现 ScheduleQueryProvider 时为 null
     */
    private ReserveTableQuery getMyOpenedScheduleList() {
        // Looked up on each call, so the result follows whatever parent the fragment has at that
        // moment.
        if (getParentFragment() != null && getParentFragment() instanceof ScheduleQueryProvider) {
            return ((ScheduleQueryProvider) getParentFragment()).getScheduleQueryList();
        }

        return null;
    }

    public static TimeSliceFragment newInstance(int day) {
        TimeSliceFragment scheduleFragment = new TimeSliceFragment();

        Bundle args = new Bundle();
        args.putInt("pos", day);
        scheduleFragment.setArguments(args);

        return scheduleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        mDay = getArguments().getInt("pos");
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(LayoutResources.view_my_schedule_time_slice_fragment, container, false);
        gvSchedules = rootView.findViewById(AppointmentViewIds.gvSchedules);
        rlConfirm = rootView.findViewById(AppointmentViewIds.rl_confirm);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration happens in onViewCreated only when a provider exists, so without a provider
        // there is nothing to unregister.
        ListDataSource scheduleList = getMyOpenedScheduleList();
        if (scheduleList == null) {
            return;
        }

        scheduleList.unregisterOnListUpdateListener(this);
    }

    @Override
    public void onListUpdate() {
        ReserveTableQuery scheduleList = getMyOpenedScheduleList();
        if (scheduleList == null) {
            return;
        }

        // Guards the index. For example, with three days loaded, an mDay of 3 or higher keeps the
        // slots already shown instead of throwing.
        if (scheduleList.days().isEmpty() || mDay >= scheduleList.days().size()) {
            return;
        }
        mSchedules = scheduleList.getByDay(scheduleList.days().get(mDay));
        if (adapter != null) {
            adapter.setSchedules(mSchedules);
        }
    }

    @Override
    public void onScheduleApply(Schedule videoconferenceSchedule, int dayPos) {
        //课程预约成功
        EventMessage eventMessage = new EventMessage(AppointmentEventType.kScheduleApplySuccess);
        eventMessage.setData(videoconferenceSchedule);
        EventBus.getDefault().post(eventMessage);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ReserveTableQuery scheduleList = getMyOpenedScheduleList();
        // Without a provider the view stays bare: no adapter, no footer and no confirm click
        // handler are set up.
        if (scheduleList == null) {
            return;
        }
        scheduleList.registerOnListUpdateListener(this);
        gvSchedules.addHeaderView(getEmptyHeaderView());
        gvSchedules.addFooterView(getFooterView());

        // This is the same bounds check as in onListUpdate; an out-of-range day starts with an
        // empty list that a later update can fill.
        if (!scheduleList.days().isEmpty() && mDay < scheduleList.days().size()) {
            mSchedules = scheduleList.getByDay(scheduleList.days().get(mDay));
        } else {
            mSchedules = new ArrayList<>();
        }

        adapter = new ScheduleAdapter(getActivity(), mSchedules);
        // Applies a mode that setMultiSelect may have stored before the view existed.
        adapter.setMultiSelectMode(isMultiSelectMode);
        adapter.setOnScheduleRoll(this);

        gvSchedules.setAdapter(adapter);

        rlConfirm.setOnClickListener(v -> {
            final ArrayList<Long> stamps = adapter.getMultiSelectedStamps();
            // An empty selection only shows a toast and sends no request.
            if (stamps.isEmpty()) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.time_manage_multi_nothing_selected);
                return;
            }
            // Captured once so that both callbacks dismiss the overlay on the activity that showed
            // it.
            final Activity activity = (Activity) getContext();
            ProgressHUD.showProgressHUB(activity);
            ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
            // A missing profile service or profile counts as not official for the request.
            ServerAccountProfile profile = profileService != null ? (ServerAccountProfile) profileService.getProfile() : null;
            ReserveAppointmentApi.INSTANCE.reserveOpenStamps(
                    getActivity(),
                    stamps,
                    10,
                    profile != null && profile.isOfficial(),
                    new ReserveAppointmentApi.OpenReserveCallback() {
                        @Override
                        public void onOpenReserveSuccess() {
                            ProgressHUD.dismiss(activity);
                            // The success event carries no data, unlike the one posted for a
                            // single booking.
                            EventBus.getDefault().post(new EventMessage(AppointmentEventType.kScheduleApplySuccess));
                            EventReporter.reportEvent(
                                    activity, "set_reserve_table",
                                    "多选预约成功");

                        }

                        @Override
                        public void onOpenReserveFailed(String s) {
                            ProgressHUD.dismiss(activity);
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(s);
                            EventBus.getDefault().post(new EventMessage(AppointmentEventType.kScheduleApplySuccess));
                        }
                    }
            );

        });

        // This runs after getFooterView has set both labels, so the callback can use them
        // directly.
        TeacherInfoApi.INSTANCE.showDouble(new Function1<JSONObject, Unit>() {
            @Override
            public Unit invoke(JSONObject jsonObject) {
                try {
                    // A result that arrives after the activity is gone or finishing, or one with
                    // no data, changes nothing.
                    if (getActivity() == null
                            || getActivity().isFinishing()
                            || jsonObject == null) {
                        return null;
                    }

                    // A missing or non-boolean "isdoublescore" throws JSONException, which is
                    // logged and leaves the labels as they were.
                    if (!jsonObject.getBoolean("isdoublescore")) {
                        textDoubleDescView.setVisibility(View.GONE);
                        texDdoubleView.setVisibility(View.GONE);
                    } else {
                        textDoubleDescView.setVisibility(View.VISIBLE);
                        texDdoubleView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException error) {
                    DebugLog.e("获取double时段失败：" + error.getMessage());
                }
                return null;
            }
        });
    }

    public void setMultiSelect(boolean isMultiSelect) {
        isMultiSelectMode = isMultiSelect;
        if (adapter != null) {
            adapter.setMultiSelectMode(isMultiSelect);
        }
        // rlConfirm is assigned in onCreateView, so this must only be called once the view exists.
        rlConfirm.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * 提供预约的实体列表
     */
    public interface ScheduleQueryProvider {
        /**
         * A parent fragment implements this to share its query with this fragment.
         */
        public ReserveTableQuery getScheduleQueryList();
    }
}
