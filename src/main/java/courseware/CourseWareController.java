package courseware;

public interface CourseWareController extends whiteboard.CourseWareController {
}
