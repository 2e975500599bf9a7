package com.rendavel.rtc.rtc;

/**
 * rtc
 * 完成回调
 */
public interface FinishCallback {
    /**
     * 完成回调触发
     * @param successOrFail true(成功) false（失败）
     */
    void onFinish(boolean successOrFail);
}
