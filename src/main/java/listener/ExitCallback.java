package listener;

public interface ExitCallback {
    void onExitClassroom(long lessonId);
    void onExitClassroomError(String error);
}
