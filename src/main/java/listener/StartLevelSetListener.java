package listener;

import com.obvalia.talk.baseservice.course.ClassCourseLevel;

public interface StartLevelSetListener {
    void onStartLevelSet(long userId, ClassCourseLevel level);
}
