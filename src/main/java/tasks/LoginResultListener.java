package tasks;

/** Result of a login or registration. */
public interface LoginResultListener {
}
