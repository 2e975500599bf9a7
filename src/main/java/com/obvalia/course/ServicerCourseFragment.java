/*
 * Shows a teacher's course list with a live room header above it and a clickable prompt when the
 * list is empty. newInstance puts the profile in the arguments, and onCreate builds a
 * CurriculumList for its id and listens for updates. onCreateView finds the list and prompt views,
 * and onActivityCreated wires the header, adapter and footer before the first refresh. Each list
 * update toggles the prompt, and tapping the prompt opens a chat with the teacher, prefilled with
 * a request for new lessons.
 */
package com.obvalia.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.list.CurriculumList;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import app.router.PageRouter;
import widget.refresh.LinearRecyclerView;

/**
 * 老师个人页课程
 */
public class ServicerCourseFragment extends Fragment implements ListDataSource.ListUpdateListener {

    /**
     * Bundle key shared by newInstance and onCreate for the serialized profile.
     */
    private static final String K_OBJECT_PROFILE = "profile";
    private QueryListView2 qvServicerLessons;
    private LiveCastHeaderHolder headerHolder;
    private CurriculumList mCourseList;
    private TextView tvPrompt;
    private ServicerProfile mProfile;

    /**
     * Creates a blank full-width view with a fixed height of DeviceUtils.dpToPx(48.0f), which is
     * added as the list footer below the last course row.
     */
    private View footerView() {
        View v = new View(getActivity());
        v.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(48.0f, getActivity())));
        return v;
    }

    public static ServicerCourseFragment newInstance(ServicerProfile profile) {
        ServicerCourseFragment fragment = new ServicerCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(K_OBJECT_PROFILE, profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on mProfile having been set in onCreate. The header starts its own live room
        // lookup as it is built.
        headerHolder = new LiveCastHeaderHolder(getActivity(), mProfile.id(), mProfile.getLiveCastCount());
        CourseListAdapter adapter = new CourseListAdapter(getActivity(), mCourseList,
                Channel.fromValue(PreferenceUtils.getInt("server_profile_course_channel", Channel.kServicerProfile.value())), false);
        adapter.setServicerProfile(mProfile);

        ((LinearRecyclerView) qvServicerLessons.getRefreshableView())
                .addHeaderView(headerHolder.getLayoutView());
        ((LinearRecyclerView) qvServicerLessons.getRefreshableView()).addFooterView(footerView());
        qvServicerLessons.init(mCourseList, adapter);
        qvServicerLessons.refresh();

        String msg = getString(StringIds.teacher_no_course_tip);
        tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable span runs from 0 to msg.length(), so the whole tip text is the link. The
        // LinkMovementMethod set above makes the span respond to taps.
        tvPrompt.setText(SpanUtils.getClickableSpan(
                0, msg.length(), msg, getResources().getColor(ColorRes.text_color_clickable), false,
                v -> {
            EventReporter.reportEvent(getActivity(), "teacher_profile", "提醒发课程点击");
                    // showName() fills the single %s placeholder in the prefilled chat text.
                    String talkMsg = String.format("Hi, %s. I'd like to have lessons with you. "
                                    + "Do you have any plan to create new lessons?",
                            mProfile.showName());

                    JsonMap extra = new JsonMap();
                    extra.set("chat_info", ChatManager.instance()
                            .getChatInfoWithMember(mProfile));
                    // The extras identify the chat by member info, set confirm to false, carry the
                    // text as text-type share content, and ask for a new task flag when the chat
                    // page opens.
                    extra.set("confirm", false);
                    extra.set("share_content", new RendaVelShareContent(ChatMessageType.kText, talkMsg));
                    extra.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);

                    PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", extra);
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mProfile = (ServicerProfile) getArguments().getSerializable(K_OBJECT_PROFILE);
        }
        // This dereferences mProfile, so the fragment needs the profile argument from newInstance.
        // With no arguments, mProfile is null and this line throws a NullPointerException.
        mCourseList = new CurriculumList(mProfile.id());
        // This registration is undone in onDestroyView.
        mCourseList.registerOnListUpdateListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.view_servicer_profile_course_fragment, container, false);
        qvServicerLessons = (QueryListView2) v.findViewById(
                CourseResourceIds.id_stickynavlayout_innerscrollview);
        tvPrompt = v.findViewById(CourseResourceIds.tvPrompt);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mCourseList.unregisterOnListUpdateListener(this);
    }

    @Override
    public void onListUpdate() {
        // An empty list, with itemCount 0, shows the prompt; any count from 1 up hides it.
        if (mCourseList.itemCount() < 1) {
            tvPrompt.setVisibility(View.VISIBLE);
        } else {
            tvPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Before onActivityCreated the header does not exist and the call has no effect. Afterwards
     * only the header receives the new profile, while mProfile and the course list keep the
     * original one.
     */
    public void setProfile(ServicerProfile profile) {
        if (headerHolder != null) {
            headerHolder.setData(profile.id(), profile.getLiveCastCount());
        }
    }
}
