/*
 * Shows the ratings received for one course, reached through the router path below. initData reads
 * the title, flags, teacher scores, course id, comment count, course score and owner id from the
 * intent extras, then builds the header and the comment query. initViews relies on those objects.
 * It attaches the header to the list, wires a RatingStudentAdapter, enables load-more, disables
 * pull-down and starts the first refresh.
 */
package com.rendavel.rating.details;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.student.RatingStudentAdapter;
import com.rendavel.rating.student.model.ReceivedCommentQuery;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.rating.ScoreTeacher;

import java.util.ArrayList;

@Route(path = "/rating/activity/detail/lesson")
public class RatingDetailForLessonActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    /**
     * Extra keys; a sender must use these exact strings or the defaults below apply.
     */
    private static final String OBJECT_TITLE = "title";
    private static final String OBJECT_IS_OFFICIAL = "isofficial";
    private static final String OBJECT_TEACHER_SCORE = "teacherscore";
    private static final String OBJECT_COURSE_ID = "courseid";
    private static final String OBJECT_COMMIT_COUNT = "commitcount";
    private static final String OBJECT_COURSE_SCORE = "coursescore";
    private static final String OBJECT_OWNER_ID = "ownerid";

    private ReceivedCommentQuery mRatingList;
    private LessonRatingHeader headerHolder;
    private QueryListView qvServicerRating;
    private String mTitle;
    private boolean isOfficial;

    @Override
    protected void getViews() {
        this.qvServicerRating = findViewById(ViewIds.qvServicerRating);
    }

    @Override
    protected boolean initData() {

        mTitle = getIntent().getStringExtra(OBJECT_TITLE);
        isOfficial = getIntent().getBooleanExtra(OBJECT_IS_OFFICIAL, false);
        ArrayList<ScoreTeacher> scoreTeachers = (ArrayList<ScoreTeacher>) getIntent()
                .getSerializableExtra(OBJECT_TEACHER_SCORE);
        // A missing course id reads as 0, which makes initData return false before any header or
        // query is built.
        long courseId = getIntent().getLongExtra(OBJECT_COURSE_ID, 0);
        int commitCount = getIntent().getIntExtra(OBJECT_COMMIT_COUNT, 0);
        float courseScore = getIntent().getFloatExtra(OBJECT_COURSE_SCORE, 0);
        long ownerId = getIntent().getLongExtra(OBJECT_OWNER_ID, 0);

        if (courseId == 0) {
            return false;
        }
        // scoreTeachers may be null if the extra is absent; the header then adds no score rows.
        headerHolder = new LessonRatingHeader(this, scoreTeachers, ownerId);
        // A commitCount of 0 hides the header's summary line.
        headerHolder.setCommentCount(commitCount, courseScore);
        mRatingList = new ReceivedCommentQuery(ownerId);
        mRatingList.setCourseId(courseId);
        return true;
    }

    @Override
    protected void initViews() {
        // The title replaces the nav bar's left text only when it is non-empty and a nav bar
        // exists.
        if (!TextUtils.isEmpty(mTitle)) {
            if (getMNavBar() != null) {
                getMNavBar().setLeftText(mTitle);
            }
        }
        // The header is added to the list before init, so it sits above the loaded comments.
        qvServicerRating.getRefreshableView()
                .addHeaderView(headerHolder.getLayoutView());
        RatingStudentAdapter adapter = new RatingStudentAdapter(this, mRatingList);
        // isOfficial decides whether the adapter shows teacher info on each comment.
        adapter.showTeacher(isOfficial);
        qvServicerRating.setLoadMoreOnLastItemVisible(true);
        qvServicerRating.disablePullDownRefresh();
        qvServicerRating.init(mRatingList, adapter);
        // Starts the first load; further pages come from scrolling to the last item.
        mRatingList.refresh();
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_rating_detail_for_lesson;
    }
}
