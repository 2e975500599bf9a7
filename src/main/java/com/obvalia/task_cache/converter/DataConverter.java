package com.obvalia.task_cache.converter;

import com.obvalia.task_cache.entity.RealEntity;

import java.lang.reflect.Type;

/*
 *  数据转换器，用于编码、解码获取的数据
 */
public interface DataConverter {

    /*
     * 将数据编码为字节数组
     */
    byte[] encode(RealEntity<Object> object);


    /*
     * 解码为请求的类型
     */
    RealEntity<Object> decode(byte[]data, Type dateType);


}
