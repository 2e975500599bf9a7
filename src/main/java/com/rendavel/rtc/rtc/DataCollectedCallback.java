package com.rendavel.rtc.rtc;

import com.app.log.JsonMap;

/**
 * Rtc中采集数据回调
 */
public interface DataCollectedCallback {

    /**
     *
     * @param type 数据类型
     * @param code 类型
     * @param data 数据。Json格式
     */
    void onCollected(String type, int code, JsonMap data);
}
