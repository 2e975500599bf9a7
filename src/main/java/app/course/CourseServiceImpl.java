/*
 * Provides course-list and course-screen operations to other modules through the ARouter service
 * path declared on the class. The list setters create a query object and a CourseListAdapter over
 * it, attach the adapter to the given recycler view, and return the query so the caller can drive
 * it. The open methods build the option or profile object a screen needs and then launch that
 * screen. The two setters at the end act only on the concrete adapter or query types created here
 * and ignore anything else.
 */
package app.course;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.cydevex.data.list.QueryableList;

import com.obvalia.course.CoursePhotoActivity;
import com.obvalia.course.ServicerCourseActivity;
import com.obvalia.course.base.Course;
import com.obvalia.course.create.CourseListAdapter;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.course.list.CourseSearchList;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.baseservice.service.CourseService;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.cydevex.ui.BaseHeaderFooterAdapter;
import com.obvalia.course.list.CurriculumList;
import widget.refresh.HeaderFooterRecyclerView;

@Route(path = "/course/service/course")
public class CourseServiceImpl implements CourseService {
    @Override
    public void init(Context c) {

    }

    @Override
    public Object[] initCourseSearchList(Context context, HeaderFooterRecyclerView headerFooterRecyclerView, Channel ch, String umAppId, String umLabel) {
        CourseSearchList courseSearchList = new CourseSearchList();
        CourseListAdapter adapter = new CourseListAdapter(context, courseSearchList, Channel.kSearch);
        adapter.hideBottomLine();
        adapter.setUMAnalytics(umAppId, umLabel);
        headerFooterRecyclerView.setAdapter(adapter);
        return new Object[]{courseSearchList, adapter};
    }

    @Override
    public BaseListQuery initTeacherCourseList(Context context, HeaderFooterRecyclerView headerFooterRecyclerView, long servicerId, int limit, Channel ch, QueryableList.OnQueryFinishListener queryFinishListener) {
        CurriculumList courseQuery = new CurriculumList(servicerId);
        courseQuery.setLimit(limit);
        courseQuery.registerOnQueryFinishListener(queryFinishListener);

        CourseListAdapter adapter = new CourseListAdapter(context, courseQuery, ch);
        adapter.hideBottomLine();

        headerFooterRecyclerView.setAdapter(adapter);
        courseQuery.refresh();
        return courseQuery;
    }

    @Override
    public void openCourseDetail(Context context, long referTeacherId, long groupBuyId, long kid, int openType) {
        final CourseDetailOption option = new CourseDetailOption();
        // Detail screens opened this way always use the course-share channel, with referTeacherId
        // as the referrer.
        option.mChannel = Channel.kCourseShare;
        option.mRefer = referTeacherId;
        option.mGroupBuyId = groupBuyId;
        CourseDetailActivity.open(context, new Course(kid, openType), option);
    }

    @Override
    public void openCoursePhoto(Context context, ArrayList<InnerPhoto> photoArr, String photoName) {
        CoursePhotoActivity.open(context, photoArr, photoName);
    }

    @Override
    public void openTeacherCourseList(Context context, long servicerId, int courseNum, Channel ch) {
        ServicerProfile profile = new ServicerProfile(new MemberInfo(servicerId, 2));
        profile.setCourseNumber(courseNum);
        ServicerCourseActivity.open(context, profile, ch.value());
    }

    @Override
    public void setCourseAdapterFilterString(BaseHeaderFooterAdapter adapter, String s) {
        // Null and adapters of any other type are ignored without error.
        if (null != adapter && adapter instanceof CourseListAdapter) {
            ((CourseListAdapter) adapter).setFilterString(s);
        }
    }

    @Override
    public void setCourseListHandleOutSideQueryResult(BaseListQuery query, JSONObject data) {
        if (null != query && query instanceof CourseSearchList) {
            ((CourseSearchList) query).handleOutSideQueryResult(data);
        }
    }
}
