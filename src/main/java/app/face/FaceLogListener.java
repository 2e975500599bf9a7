package app.face;

/**
 * Both event and message arrive as plain strings, with no separate log level.
 */
public interface FaceLogListener {
    /**
     * 日志回调<br/>
     *
     * @param event 日志事件
     * @param message 日志内容
     */
    public void faceUnityLog(String event, String message);
}
