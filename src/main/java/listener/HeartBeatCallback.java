package listener;

public interface HeartBeatCallback {
    void onSuccess();
    void onFailure(String msg);
}
