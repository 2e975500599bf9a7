/*
 * Declares a provider that ARouter can look up for course features. It builds course search and
 * teacher course lists into a caller's HeaderFooterRecyclerView, and opens the course detail,
 * course photo and teacher list screens. It also feeds outside JSON results or filter text into an
 * existing query or adapter. initTeacherCourseList returns a BaseListQuery of the type that
 * setCourseListHandleOutSideQueryResult accepts.
 */
package com.obvalia.talk.baseservice.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import widget.refresh.HeaderFooterRecyclerView;

/**
 * 封装课程业务的类
 */
public interface CourseService extends IProvider {
    //课程搜索
    Object[] initCourseSearchList(Context context, HeaderFooterRecyclerView recyclerView,
                                  Channel channel, String keyword, String from);

    // 老师所有课程
    BaseListQuery initTeacherCourseList(Context context, HeaderFooterRecyclerView recyclerView,
                                        long teacherId, int count, Channel channel,
                                        QueryableList.OnQueryFinishListener listener);

    /**
     * Opens the teacher's course list as its own screen, while initTeacherCourseList builds it
     * into a caller-supplied RecyclerView and returns the query.
     */
    void openTeacherCourseList(Context context, long teacherId, int count, Channel channel);

    // 打开课程详情
    void openCourseDetail(Context context, long courseId, long lessonItemId, long lessonId, int mode);

    // 打开课程相关图片
    void openCoursePhoto(Context context, ArrayList<InnerPhoto> imageList, String prefTeacher);

    // 处理外部服务拿到的课程数据
    void setCourseListHandleOutSideQueryResult(BaseListQuery query, JSONObject json);

    // 处理课程过滤信息
    void setCourseAdapterFilterString(BaseHeaderFooterAdapter adapter, String filterString);
}
