package roomevent;

/** View requests of the classroom page the web classroom handles. */
public interface ClassroomViewCallback {
}
