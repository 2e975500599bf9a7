package roomevent;

/** Classroom room events the web classroom handles. */
public interface ClassroomEventListener {
}
