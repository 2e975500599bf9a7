/*
 * Binds the junior course record screen: a back title view, three tab text views, a list, a tab
 * container and an included empty-state layout. bind resolves the ids in order and wraps the
 * included empty view in its own EmptyLayoutBinding, so that nested layout's views are checked as
 * part of this bind. The root is exposed twice, as getRoot and as main. Any missing id, here or
 * inside the included layout, ends in a NullPointerException naming that id.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class JuniorCourseRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseBackTitleView backTitle;

    public final TextView btnBookNow;

    public final TextView btnRecord;

    public final TextView btnSchedule;

    /**
     * Holds a nested binding, not a view. Callers reach the empty-state image and text through
     * iEmptyView.ivEmpty and iEmptyView.tvEmpty.
     */
    public final EmptyLayoutBinding iEmptyView;

    /**
     * The same object as the root: bind assigns it from rootView rather than by lookup.
     */
    public final ConstraintLayout main;

    public final RecyclerView rvList;

    public final ConstraintLayout topTabs;

    private JuniorCourseRecordBinding(ConstraintLayout rootView, BaseBackTitleView backTitle,
            TextView btnBookNow, TextView btnRecord, TextView btnSchedule,
            EmptyLayoutBinding iEmptyView, ConstraintLayout main, RecyclerView rvList,
            ConstraintLayout topTabs) {
        this.rootView = rootView;
        this.backTitle = backTitle;
        this.btnBookNow = btnBookNow;
        this.btnRecord = btnRecord;
        this.btnSchedule = btnSchedule;
        this.iEmptyView = iEmptyView;
        this.main = main;
        this.rvList = rvList;
        this.topTabs = topTabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static JuniorCourseRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JuniorCourseRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs the layout params, and attaching is a separate step below.
        View root = inflater.inflate(LayoutIds.activity_junior_course_record_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JuniorCourseRecordBinding bind(View rootView) {
        int id;
        // Checks run in this order: backTitle, btnBookNow, btnRecord, btnSchedule, i_empty_view,
        // rvList, topTabs. A missing view inside the included layout is therefore reported before
        // a missing rvList or topTabs.
        missingId: {
            id = ViewIds.backTitle;
            BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
            if (backTitle == null) {
                break missingId;
            }

            id = ViewIds.btnBookNow;
            TextView btnBookNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBookNow == null) {
                break missingId;
            }

            id = ViewIds.btnRecord;
            TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = ViewIds.btnSchedule;
            TextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
            if (btnSchedule == null) {
                break missingId;
            }

            id = ViewIds.i_empty_view;
            View iEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (iEmptyView == null) {
                break missingId;
            }
            // Binds the included view as an empty-state layout. If iv_empty or tv_empty is missing
            // inside it, EmptyLayoutBinding.bind throws there, naming that inner id. It also
            // throws if the included view is not a ConstraintLayout.
            EmptyLayoutBinding binditEmptyView = EmptyLayoutBinding.bind(iEmptyView);

            // The cast from rootView is made again in the constructor call below. Both point to
            // one object.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = ViewIds.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = ViewIds.topTabs;
            ConstraintLayout topTabs = ViewBindings.findChildViewById(rootView, id);
            if (topTabs == null) {
                break missingId;
            }

            // All lookups succeeded, so every field, including the nested binding, is non-null.
            return new JuniorCourseRecordBinding((ConstraintLayout) rootView, backTitle, btnBookNow,
                    btnRecord, btnSchedule, binditEmptyView, main, rvList, topTabs);
        }
        // Covers only ids checked in this method. Failures inside the included layout have already
        // thrown from EmptyLayoutBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
