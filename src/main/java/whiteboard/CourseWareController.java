package whiteboard;

public interface CourseWareController {
    boolean turnNextCourseWare();
    boolean turnPrevCourseWare();
}
