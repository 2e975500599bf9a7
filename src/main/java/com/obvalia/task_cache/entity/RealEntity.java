/*
 * Cache record that holds the payload and two timestamps. Every field can be changed through its
 * setter.
 */
package com.obvalia.task_cache.entity;

import java.io.Serializable;

/*
 *  缓存实体类
 */
public class RealEntity<T> implements Serializable {

    //真实数据
    private T datas;

    // 缓存时间
    private long cacheTime;

    //数据更新时间
    private long updateDate;

    /**
     * updateDate is not set here, so it stays 0 until setUpdateDate is called.
     */
    public RealEntity(T datas, long cacheTime) {
        this.cacheTime = cacheTime;
        this.datas = datas;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public T getDatas() {
        return datas;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
