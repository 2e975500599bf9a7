package coursecall;

import com.obvalia.course.base.CoursePurchase;

/** Asks the page holding a purchased-course list to pick the teacher or level a purchase lacks. */
public interface NoTeacherCourseCall {
    void onNoTeacherCourseCall(CoursePurchase coursePurchase);

    void onNoLevelCourseCall(CoursePurchase coursePurchase);
}
