package app.face;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface SystemErrorListener {
    /**
     * 系统级别错误的回调<br/>
     *
     * @param error   错误码
     * @param message 错误信息
     */
    public void onSystemError(int error, String message);
}
