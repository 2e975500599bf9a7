package whiteboard;

public interface CourseWareChangeListener {
    void onCourseWareChange();
}
