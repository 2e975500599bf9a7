package com.obvalia.autotracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import analytics.AnalyticsBase;
import com.obvalia.autotracker.deeplink.DeepLinkCallback;

public interface AutoTrackApi extends AnalyticsBase {

    /**
     * 打开SDK log 打印
     * @param logEnable 是否显示log true显示，false不显示
     */
    void enableLog(boolean logEnable);

    //-----------------------------------------通用 Track api------------------------------------------

    /**
     * track事件
     *
     * @param eventName 事件名称
     * @param properties 事件属性
     */
    void track(String eventName, JSONObject properties);

    /**
     * track事件
     *
     * @param eventName 事件名称
     */
    void track(String eventName);

    /**
     * 登录，设置当前用户的 loginId
     *
     * @param loginId 当前用户的 loginId
     */
    void login(String loginId);

    /**
     * 登录，设置当前用户的 loginId
     *
     * @param loginId 当前用户的 loginId
     * @param properties 当前用户的属性
     */
    void login(String loginId, JSONObject properties);

    /**
     * 获取当前用户的 loginId
     *
     * @return 当前用户的 loginId
     */
    String getLoginId();

    /**
     * 用户注销
     */
    void logout();

    /**
     * 得到当前所使用的distinctId
     *
     * @return 当前用户的distinctId
     */
    String getDistinctId();

    /**
     * 得到当前的匿名ID
     *
     * @return 当前的匿名ID
     */
    String getAnonymousId();

    /**
     * 设置 cookie
     */
    void setCookie(String key, boolean value);

    /**
     * 获取 cookie
     */
    String getCookie(boolean key);

    /**
     * 上报渠道追踪事件
     */
    void trackChannelEvent(String event);

    /**
     * 上报渠道追踪事件
     */
    void trackChannelEvent(String event, JSONObject properties);

    /**
     * 上报App的安装事件
     */
    void trackAppInstall();

    /**
     * 上报App的安装事件
     */
    void trackAppInstall(JSONObject properties);

    /**
     * 上报App的安装事件
     */
    void trackAppInstall(JSONObject properties, boolean disableCallback);

    /**
     * 判断某个页面的 $AppViewScreen 是否被忽略
     *
     * @param activity 需要判断的 activity
     */
    boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);

    /**
     * 忽略某个页面的自动采集
     *
     * @param activities 需要忽略的 activity
     */
    void ignoreAutoTrackActivity(Class<?> activities);

    /**
     * 忽略一组页面的自动采集
     *
     * @param activities 需要忽略的列表
     */
    void ignoreAutoTrackActivities(List<Class<?>> activities);

    /**
     * 恢复通过 ignoreAutoTrackActivity 忽略的页面
     *
     * @param activity 需要恢复的页面
     */
    void resumeAutoTrackActivity(Class<?> activity);

    /**
     * 恢复通过 ignoreAutoTrackActivities 忽略的列表
     *
     * @param activity 需要恢复的列表
     */
    void resumeAutoTrackActivities(List<Class<?>> activity);

    /**
     * 设置 View 所属的 Activity
     */
    void setViewActivity(View activity, Activity titleName);

    /**
     * 设置 View 所属的 Fragment 名称
     */
    void setViewFragmentName(View fragmentName, String fragmentName1);

    /**
     * 设置 Dialog 的 ID
     */
    void setViewID(Dialog activity, String fragment);

    /**
     * 设置 View 的 ID
     */
    void setViewID(View activity, String fragment);

    /**
     * 设置对象的 ID
     */
    void setViewID(Object activity, String fragment);

    /**
     * 设置 View 的属性
     */
    void setViewProperties(View view, JSONObject properties);

    /**
     * 判断某个页面的点击事件是否被忽略
     *
     * @param activity 需要判断的页面
     */
    boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);

    /**
     * 设置动态公共属性
     *
     * @param dynamicSuperProperties 获取动态公共属性的接口
     */
    void registerDynamicSuperProperties(DynamicProperties dynamicSuperProperties);

    /**
     * 注册所有事件都有的属性
     *
     * @param superProperties 每个事件都有的属性
     */
    void registerSuperProperties(JSONObject superProperties);

    /**
     * 获取当前缓存住的 SuperProperty 属性
     *
     * @return SuperProperty 属性
     */
    JSONObject getSuperProperties();

    /**
     * 获取预置的属性
     *
     * @return AutoTrace 预置属性
     */
    JSONObject getPresetProperties();

    /**
     * 移除某一个 Super 属性
     *
     * @param superPropertyName Super 属性名称
     */
    void unregisterSuperProperty(String superPropertyName);

    /**
     * 删除所有已经保存的 Super 属性
     */
    void clearSuperProperties();

    /**
     * 触发某一个View的点击事件，用于自动埋点
     *
     * @param view
     */
    void trackViewAppClick(View view);

    /**
     * 触发某一个View的点击事件，用于自动埋点
     *
     * @param view
     */
    void trackViewAppClick(View view, JSONObject properties);

    /**
     * 触发某一个Activity的页面浏览，用于自动埋点
     *
     * @param activity
     */
    void trackViewScreen(Activity activity);

    /**
     * 触发某一个页面的页面浏览，用于自动埋点
     */
    void trackViewScreen(Object page);

    /**
     * 触发某一个页面的页面浏览，用于自动埋点
     *
     * @param url
     * @param properties
     */
    void trackViewScreen(String url, JSONObject properties);

    /**
     * 忽略某个类型的View的点击事件监听
     *
     * @param viewType
     */
    void ignoreViewType(Class viewType);

    /**
     * 获取已被忽略的View类型
     */
    List<Class> getIgnoredViewTypeList();

    /**
     * 设置哪个 View 不被 AutoTrack
     *
     * @param view View
     */
    void ignoreView(View view);

    /**
     * 设置哪个 View 不被 AutoTrack
     * @param view View
     * @param ignore true 忽略，false 开启
     */
    void ignoreView(View view, boolean ignore);

    /**
     * 清空上一页面浏览的缓存值
     */
    void clearLastScreenUrl();

    /**
     * 获取上一页面页面浏览地址
     *
     * @return String 上一页面页面浏览地址
     */
    String getLastScreenUrl();

    /**
     * 获取上一页面页面浏览事件属性信息
     *
     * @return JSONObject 上一页面页面浏览事件属性信息
     */
    JSONObject getLastScreenTrackProperties();

    /**
     * 开启App全埋点
     *
     * @param eventTypeList 需要追踪的事件类型
     */
    void enableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> eventTypeList);

    /**
     * 关闭App全埋点
     *
     * @param eventTypeList 需要关闭的事件类型
     */
    void disableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> eventTypeList);

    /**
     * 关闭App全埋点
     *
     * @param autoTrackEventType 需要关闭的事件类型
     */
    void disableAutoTrack(SensorsDataAPI.AutoTrackEventType autoTrackEventType);

    /**
     * 忽略某一类型的全埋点事件
     *
     * @param autoTrackEventType 需要忽略的事件类型
     */
    @Deprecated
    void ignoreAutoTrackEventType(SensorsDataAPI.AutoTrackEventType autoTrackEventType);

    /**
     * 忽略某些类型的全埋点事件
     *
     * @param eventTypeList 需要忽略的事件类型
     */
    @Deprecated
    void ignoreAutoTrackEventType(List<SensorsDataAPI.AutoTrackEventType> eventTypeList);

    /**
     * 判断事件类型是否被关闭
     *
     * @param autoTrackEventType SensorsAnalyticsAutoTrackEventType 事件类型
     * @return 是否被关闭
     */
    boolean isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType autoTrackEventType);

    /**
     * 判断事件类型是否被关闭
     *
     * @param eventType int 事件类型
     * @return 是否被关闭
     */
    boolean isAutoTrackEventTypeIgnored(int eventType);

    /**
     * 开启全埋点
     */
    @Deprecated
    void enableAutoTrack();

    /**
     * 启用数据采集
     */
    void enableDataCollect();

    /**
     * 开启热力图
     */
    void enableHeatMap();

    /**
     * 开启可视化全埋点
     */
    void enableVisualizedAutoTrack();

    /**
     * 开启Fragment各生命周期方法的自动埋点
     *
     * @param autoTrackFragment 自动埋点的Fragment
     */
    @Override
    void enableAutoTrackFragment(Class autoTrackFragment);

    /**
     * 开启部分Fragment各生命周期方法的自动埋点
     *
     * @param autoTrackFragments 自动埋点的Fragment列表
     */
    @Override
    void enableAutoTrackFragments(List autoTrackFragments);

    /**
     * 忽略 Fragment 的 $AppViewScreen 事件的采集
     *
     * @param autoTrackFragment 不需要采集的Fragment
     */
    @Override
    void ignoreAutoTrackFragment(Class autoTrackFragment);

    /**
     * 忽略 Fragments 的 $AppViewScreen 事件的采集
     *
     * @param autoTrackFragments 不需要采集的Fragment列表
     */
    @Override
    void ignoreAutoTrackFragments(List autoTrackFragments);

    /**
     * 恢复被忽略的 Fragment 的 $AppViewScreen 事件的采集
     *
     * @param autoTrackFragment 需要恢复采集的Fragment
     */
    @Override
    void resumeIgnoredAutoTrackFragment(Class autoTrackFragment);

    /**
     * 恢复被忽略的 Fragments 的 $AppViewScreen 事件的采集
     *
     * @param autoTrackFragments 需要恢复采集的Fragment列表
     */
    @Override
    void resumeIgnoredAutoTrackFragments(List autoTrackFragments);

    /**
     * 是否开启了自动采集 Fragment 的 $AppViewScreen 事件。
     *
     * @return true : 开启；false : 未开启。
     */
    @Override
    boolean isTrackFragmentAppViewScreenEnabled();

    /**
     * 判断某个Fragment 是否开启 $AppViewScreen 自动采集。
     *
     * @param autoTrackFragment 需要判断的Fragment。
     * @return true ： 开启；false ： 未开启。
     */
    @Override
    boolean isFragmentAutoTrackAppViewScreen(Class autoTrackFragment);

    /**
     * 手动触发 Fragment 的 $AppViewScreen 事件的采集
     */
    @Override
    void trackFragmentAppViewScreen();

    /**
     * 获取数据发送策略
     *
     * @return 数据发送策略
     */
    int getFlushBulkSize();

    /**
     * 设置数据发送策略
     *
     * @param flushBulkSize 入库条数大于这个时，触发发送
     */
    void setFlushBulkSize(int flushBulkSize);

    /**
     * 获取每条数据发送后的间隔时间
     *
     * @return 数据发送后的间隔时间
     */
    int getFlushInterval();

    /**
     * 设置每条数据发送后的间隔时间
     *
     * @param flushInterval 数据发送间隔
     */
    void setFlushInterval(int flushInterval);

    /**
     * 设置服务器地址
     *
     * @param serviceUrl 服务器地址
     * @param isDebugMode SDK Debug 开关
     */
    void setServerUrl(String serviceUrl, boolean isDebugMode);

    /**
     * Overload of setServerUrl without the debug-mode switch of the two-argument form above.
     */
    void setServerUrl(String serviceUrl);

    /**
     * SDK 是否已经开启 AutoTrack
     *
     * @return true：SDK 已经开启 AutoTrack
     */
    boolean isAutoTrackEnabled();

    /**
     * SDK 是否已经开启 可视化全埋点
     *
     * @return true：SDK 已经开启 可视化全埋点
     */
    boolean isVisualizedAutoTrackEnabled();

    /**
     * SDK 是否已经开启 热力图
     *
     * @return true：SDK 已经开启 热力图
     */
    boolean isHeatMapEnabled();

    /**
     * SDK 是否已经开启 ReactNative AutoTrack
     *
     * @return true：SDK 已经开启 ReactNative AutoTrack
     */
    boolean isReactNativeAutoTrackEnabled();

    /**
     * 是否开启 debug 模式
     *
     * @return true：debug模式
     */
    boolean isDebugMode();

    /**
     * 可视化全埋点 Debug 模式下，是否弹确认对话框
     *
     * @param enable true ：弹框；false ：不弹框，直接连接。
     */
    void enableVisualizedAutoTrackConfirmDialog(boolean enable);

    /**
     * Declared beside enableVisualizedAutoTrackConfirmDialog with the same boolean shape; what the
     * flag does is up to the implementation.
     */
    void enableAppHeatMapConfirmDialog(boolean enable);
    /**
     * 添加可视化全埋点 Activity 名单
     *
     * @param visualizedAutoTrackActivity ActivityName
     */
    void addVisualizedAutoTrackActivity(Class<?> visualizedAutoTrackActivity);

    /**
     * 添加热力图 Activity 名单
     *
     * @param visualizedAutoTrackActivity ActivityName
     */
    void addHeatMapActivity(Class<?> visualizedAutoTrackActivity);

    /**
     * 添加可视化全埋点 Activity 名单
     *
     * @param activitiesList List 集合
     */
    void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList);

    /**
     * 添加热力图 Activity 名单
     *
     * @param activitiesList
     */
    void addHeatMapActivities(List<Class<?>> activitiesList);
    /**
     * 判断对应的 Activity 是否开启可视化全埋点
     *
     * @param activity 需要被判断的 Activity
     */
    boolean isVisualizedAutoTrackActivity(Class<?> activity);

    /**
     * 判断某个 Activity 是否开启热力图
     * @param activity
     */
    boolean isHeatMapActivity(Class<?> activity);

    /**
     * 设置是否需要追踪屏幕方向
     *
     * @param enable true：追踪屏幕方向；false：不追踪屏幕方向
     */
    void enableTrackScreenOrientation(boolean enable);

    /**
     * 恢复追踪屏幕方向
     */
    void resumeTrackScreenOrientation();

    /**
     * 停止追踪屏幕方向
     */
    void stopTrackScreenOrientation();

    /**
     * 尝试将所有的数据发送到服务器
     */
    void flush();

    /**
     * 发送数据
     */
    void flushSync();

    /**
     * 删除所有数据
     */
    void deleteAll();

    /**
     * 获取最大缓存数据量
     *
     * @return 缓存数量
     */
    long getMaxCacheSize();

    /**
     * 设置本地缓存内容的最大值，单位是 byte
     *
     * @param maxCacheSize 最大值，单位 byte
     */
    void setMaxCacheSize(long maxCacheSize);

    /**
     * 获取屏幕方向
     */
    String getScreenOrientation();

    /**
     * 开始事件计时
     *
     * @param eventName 事件名称
     */
    String trackTimerStart(String eventName);

    /**
     * 开始事件计时。不建议使用，请使用 {@link #trackTimerStart(String)}。
     *
     * @param eventName 事件名称
     */
    @Deprecated
    void trackTimer(String eventName);

    /**
     * 开始事件计时。不建议使用，请使用 {@link #trackTimerStart(String)}。
     *
     * @param eventName 事件名称
     * @param timeUnit  计时单位
     */
    @Deprecated
    void trackTimer(String eventName, TimeUnit timeUnit);

    /**
     * 开始事件计时
     *
     * @param eventName 事件名称
     */
    void trackTimerBegin(String eventName);

    /**
     * 开始事件计时
     *
     * @param eventName 事件名称
     * @param timeUnit  计时单位
     */
    void trackTimerBegin(String eventName, TimeUnit timeUnit);

    /**
     * 暂停事件计时
     *
     * @param eventName 事件名称
     */
    void trackTimerPause(String eventName);

    /**
     * 恢复事件计时
     *
     * @param eventName 事件名称
     */
    void trackTimerResume(String eventName);

    /**
     * 停止事件计时
     *
     * @param eventName 事件名称
     */
    void trackTimerEnd(String eventName);

    /**
     * 停止事件计时
     * @param eventName 事件名称
     * @param properties 自定义添加事件属性
     */
    void trackTimerEnd(String eventName,JSONObject properties);

    /**
     * 删除事件计时器
     *
     * @param eventName 事件名称
     */
    void removeTimer(String eventName);

    /**
     * 清除所有事件计时器
     */
    void clearTrackTimer();

    /**
     * 设置最小会话间隔时长
     *
     * @param sessionIntervalTime 最小会话时长
     */
    void setSessionIntervalTime(int sessionIntervalTime);

    /**
     * 获取最小会话间隔时长
     *
     * @return 最小会话间隔时长
     */
    int getSessionIntervalTime();

    /**
     * 重置匿名 id
     */
    @Deprecated
    void resetAnonymousId();

    /**
     * 关联新的用户 ID
     *
     * @param newId 关联的新 id
     */
    @Deprecated
    void trackSignUp(String newId);

    /**
     * 关联新的用户 ID
     *
     * @param newId 关联的新 id
     * @param properties 事件属性
     */
    @Deprecated
    void trackSignUp(String newId, JSONObject properties);

    /**
     * 开启 H5 与 Android SDK 集成采集数据的控制开关。
     * @param webView 控件 WebView
     * @param enableVerify 是否只接受已被 WebView 关联的 H5 页面发送的数据。
     */
    @Deprecated
    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean);

    /**
     * showUPWebView
     *
     * @param webView       WebView
     */
    @Deprecated
    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties);

    /**
     * showUPWebView
     *
     * @param webView       WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    void showUpWebView(WebView webView, boolean enableVerify, boolean isSupportJellyBean);

    /**
     * showUPWebView
     * @param webView        WebView
     * @param enableVerify  enableVerify
     */
    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    void showUpWebView(WebView webView, boolean enableVerify);

    /**
     * 开启 X5 WebView 与 Android SDK 集成采集数据
     * @param x5WebView    X5 WebView
     */
    void showUpX5WebView(Object x5WebView);

    /**
     * 开启 H5 与 Android SDK 集成采集数据的控制开关。
     * @param x5WebView    X5 WebView
     * @param enableVerify 是否只接受已被 WebView 关联的 H5 页面发送的数据。
     */
    void showUpX5WebView(Object x5WebView, boolean enableVerify);

    /**
     * 开启 H5 与 Android SDK 集成采集数据的控制开关。
     * @param x5WebView    X5 WebView
     * @param enableVerify 是否只接受已被 WebView 关联的 H5 页面发送的数据。
     */
    @Deprecated
    void showUpX5WebView(Object x5WebView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean);

    /**
     * 设置是否允许网络请求
     */
    void enableNetworkRequest(boolean isRequest);

    /**
     * 是否允许网络请求
     */
    boolean isNetworkRequestEnable();

    /**
     * 上报 Installation 事件
     *
     * @param eventName 事件名称
     */
    void trackInstallation(String eventName);

    /**
     * 上报 Installation 事件
     *
     * @param eventName 事件名称
     * @param properties 事件属性
     */
    void trackInstallation(String eventName, JSONObject properties);

    /**
     * 上报 Installation 事件
     *
     * @param eventName 事件名称
     * @param properties 事件属性
     * @param disableCallback 是否禁用回调
     */
    void trackInstallation(String eventName, JSONObject properties, boolean disableCallback);

    /**
     * 接收一个由 H5 推送过的 track 事件
     * @param eventInfo H5 传过来的事件信息
     */
    void trackEventFromH5(String eventInfo);
    /**
     * 接收一个由 H5 推送过的 track 事件
     * @param eventInfo H5 传过来的事件信息
     * @param isIgnoredActivity 是否忽略采集部分页面
     */
    void trackEventFromH5(String eventInfo, boolean isIgnoredActivity);

    /**
     * 开启 ReactNative 全埋点
     */
    void enableReactNativeAutoTrack();

    /**
     * 设置事件回调
     * @param delegate
     */
    void setTrackEventCallBack(Trackable delegate);

    String getMainProcessName();

    void setFlushNetworkPolicy(int networkType);

    void trackAppCrash();

    /**
     * Paired with startTrackThread below; nothing in this interface limits the order or number of
     * calls.
     */
    void stopTrackThread();
    void startTrackThread();

    /**
     * Single-property form of profileSet(JSONObject) below, whose documentation says new values
     * overwrite existing ones.
     */
    void profileSet(String property, Object value);

    /**
     * 仅当该属性不存在时设置用户属性
     * @param property 属性名称
     * @param value 属性值
     */
    void profileSetOnce(String property, Object value);

    /**
     * 为数值属性增加一个增量，你也可以通过提供负数来实现递减。
     * @param property 属性名称
     * @param value 属性值
     */
    void profileIncrement(String property, Number value);

    /**
     * 为数值属性增加一个或多个增量，你也可以通过提供负数来实现递减。
     * @param properties 属性名称及值
     */
    void profileIncrement(Map<String, ? extends Number> properties);

    /**
     * 设置列表型用户属性，新值会被追加到已存在值的尾部
     * @param property 属性名称
     * @param value 属性值
     */
    void profileAppend(String property, Set<String> value);

    /**
     * 设置列表型用户属性，新值会被追加到已存在值的尾部
     * @param property 属性名称
     * @param value 属性值
     */
    void profileAppend(String property, String value);

    /**
     * 属性设置，新值会覆盖原有的值
     * @param properties 属性名称及值
     */
    void profileSet(JSONObject properties);

    /**
     * 属性设置，仅当该属性不存在时才写入
     * @param properties 属性名称及值
     */
    void profileSetOnce(JSONObject properties);

    /**
     * 删除当前用户属性
     */
    void profileDelete();

    /**
     * 设置用户属性推送 ID
     * @param name 属性名称
     * @param pushId pushId
     */
    void profilePushId(String name, String pushId);


    /**
     * 删除用户属性单个推送 ID
     * @param name 属性名称
     */
    void profileUnsetPushId(String name);

    /**
     * Removes a single property, while profileDelete above removes the current user's whole
     * profile per its documentation.
     */
    void profileUnset(String property);

    /**
     * 设置当前用户的 ID
     * @param distinctID 用户 ID
     */
    void identify(String distinctID);

    /**
     * 设置一条物品的属性
     * @param itemType 物品类别
     * @param itemId 物品 ID
     * @param properties 物品属性
     */
    void itemSet(String itemType, String itemId, JSONObject properties);

    /**
     * 删除一条物品
     * @param itemType 物品类别
     * @param itemId 物品 ID
     */
    void itemDelete(String itemType, String itemId);

    void setDeepLinkCallback(DeepLinkCallback callback);

    void clearReferrerWhenAppEnd();
    
    /**
     * Latitude comes before longitude; clearGPSLocation below is the matching call that removes
     * the stored location.
     */
    void setGPSLocation(double latitude, double longitude);

    void clearGPSLocation();
}
