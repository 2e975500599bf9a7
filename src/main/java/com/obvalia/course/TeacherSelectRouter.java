package com.obvalia.course;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;

/**
 * 老师选择转跳类
 */
public class TeacherSelectRouter {
    /**
     * 打开老师选择页
     * @param currentTeacher 当前老师
     * @param courseId 课程id
     * @param requestNumber 请求数量
     */
    public static void open(Activity context, MemberInfo currentTeacher, long courseId, long requestNumber) {
        //跳转老师选择
        ARouter.getInstance()
                .build("/junior_appointment/select/single/teacher")
                .withSerializable("currentTeacher", currentTeacher)
                .withLong("courseId", courseId)
                .withLong("requestNumber", requestNumber)
                .navigation();
    }

    /**
     * 打开老师选择页
     * @param teacherInfo 当前老师
     * @param courseId 课程id
     * @param requestNumber 请求数量
     * @param sid sid
     * @param stype stype
     * @param ctype ctype
     */
    public static void open(Activity context, MemberInfo teacherInfo, long courseId, long requestNumber, long sid, int stype, int ctype) {
        //跳转老师选择
        ARouter.getInstance()
                .build("/junior_appointment/select/single/teacher")
                .withSerializable("currentTeacher", teacherInfo)
                .withLong("courseId", courseId)
                .withLong("requestNumber", requestNumber)
                .withLong("sid", sid)
                .withInt("stype", stype)
                .withInt("ctype", ctype)
                .navigation();
    }
}
