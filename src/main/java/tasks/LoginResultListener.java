package tasks;

/** Result of a login or registration. */
public interface LoginResultListener {
    void onGetLoginResult(boolean success, String errorMsg);
}
