/*
 * Shows the current user's collected courses in a query list view with an empty-state prompt.
 * onCreate builds the collection list for the signed-in user id and subscribes to its updates, and
 * onCreateView looks up the views. onActivityCreated wires the list to a CourseCollectionAdapter,
 * onResume reloads it and onListUpdate toggles the prompt. onDestroy unsubscribes and clears the
 * view.
 */
package com.obvalia.course.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.queryview.QueryListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.talk.baseservice.course.Channel;

/**
 * 我收藏的课程
 */
@Route(path = "/course/fragment/my/collected", name = "我收藏的课程列表")
public class CollectedCourseFragment extends Fragment implements ListDataSource.ListUpdateListener {

    /**
     * Shared by the adapter and the query view; its update notifications drive onListUpdate.
     */
    private CollectionCourseList courseCollectList;

    private QueryListView qvReserve;
    private TextView tvPrompt;
    private View vgPrompt;
    private View vgLessonPrompt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseCollectList = new CollectionCourseList(AccountImpl.instance().getUserId());
        courseCollectList.registerOnListUpdateListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.view_my_course, container, false);
        qvReserve = view.findViewById(CourseResourceIds.qvReserve);
        tvPrompt = view.findViewById(CourseResourceIds.tvPrompt);
        vgPrompt = view.findViewById(CourseResourceIds.vgPrompt);
        vgLessonPrompt = view.findViewById(CourseResourceIds.vgLessonPrompt);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both prompt groups start hidden; only vgPrompt is shown later, by onListUpdate, when the
        // list is empty.
        tvPrompt.setText(getString(StringIds.lesson_no_collect_prompt));
        vgLessonPrompt.setVisibility(View.GONE);
        vgPrompt.setVisibility(View.GONE);
        ListDataAdapter courseCollectAdapter = new CourseCollectionAdapter(
                getActivity(), courseCollectList, Channel.kCollect);
        // The adapter reports this event key and tag on each row click.
        courseCollectAdapter.setUMAnalytics("my_course_buy", "点击收藏的课程");
        qvReserve.init(courseCollectList, courseCollectAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != courseCollectList) {
            courseCollectList.unregisterOnListUpdateListener(this);
        }
        if (null != qvReserve) {
            qvReserve.clear();
        }
    }

    /**
     * vgPrompt is assigned in onCreateView, so updates must arrive only after the view exists. An
     * empty list, for example after the last course is uncollected, shows the prompt.
     */
    @Override
    public void onListUpdate() {
        if (courseCollectList.itemCount() > 0) {
            vgPrompt.setVisibility(View.GONE);
        } else {
            vgPrompt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the query view to refresh on every resume, so the list is reloaded each time the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (qvReserve != null) {
            qvReserve.refresh();
        }
    }
}
