package listener;

public interface SetLevelCallback {
    void onSetLevelSuccess();
    void onSetLevelFailed(String message);
}
