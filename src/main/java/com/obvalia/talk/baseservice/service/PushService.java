package com.obvalia.talk.baseservice.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 封装推送业务的类
 */
public interface PushService extends IProvider {
    // 初始化推送服务
    void initialize(Application application);

    //是否连接
    boolean isConnected();

    // 绑定推送用户
    void tryBind();

    // 检查是否绑定
    void checkBind();

}
