package course;

/** Base of the records the course lists show: appointments, junior orders, the home class card. */
public class CourseRecord {
}
