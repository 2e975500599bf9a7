package com.obvalia.talk.baseservice.service;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 封装第三方推送业务的类
 */
public interface ThirdPushService extends IProvider {
    // 初始化第三方推送
    void onThirdPushInit(Application application);

    // 推送通知回调
    void onThirdPushNotiyCallback(Intent intent);
}
