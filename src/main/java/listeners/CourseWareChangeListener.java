package listeners;

public interface CourseWareChangeListener extends whiteboard.CourseWareChangeListener {
}
