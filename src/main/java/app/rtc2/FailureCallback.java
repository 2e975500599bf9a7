package app.rtc2;

/**
 * 用于通知Web接口调用的错误信息
 */
public interface FailureCallback {

    /**
     * @param jscallId 告知Web哪一个接口回调失败
     * @param api      执行此功能的接口
     * @param code     错误码
     */
    void failure(String jscallId, String api, int code);
}
