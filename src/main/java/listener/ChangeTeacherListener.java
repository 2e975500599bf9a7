package listener;

public interface ChangeTeacherListener {
    void onChangeTeacher(long teacherId);
}
