package com.obvalia.talk.baseservice.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvalia.utils.dialog.DialogDismissEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.VoidCallback;

/**
 * 封装星币业务的类
 */
public interface StarCoinService extends IProvider {
    // 显示星币获得页
    void showStarCoinDialog(Context context, JSONObject jsonObject, DialogDismissEvent.DismissListener mListener);

    // 显示获取课程页
    void showStarCoinGetLesson(Context context, JSONObject jsonObject, DialogDismissEvent.DismissListener mListener);


    // 星币分段展示动画(有voidCallback回调)
    void showSegmentedAnimation(JSONArray diffArray, int serverTotal, int firstLesson,
                                String string, String firstLessonTitle, String secondLessonTitle,
                                VoidCallback voidCallback);

    // 星币分段展示动画(没有voidCallback回调)
    void showSegmentedAnimation(JSONArray diffArray, int serverTotal, int firstLesson,
                                String string, String firstLessonTitle, String secondLessonTitle);
}
