package listeners;

public interface TeacherChangeListener extends listener.ChangeTeacherListener {
}
