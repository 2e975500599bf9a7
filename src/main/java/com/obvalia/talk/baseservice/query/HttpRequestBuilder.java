/*
 * Builds and at once dispatches one HTTP task. Callers chain setters for method, params, files,
 * lifecycle owner, caching and authentication; build() then picks a GET, download, upload or POST
 * task, wraps it in a retry strategy that holds the listener and cache settings, and executes it.
 * Params gather in postData, which is also the default source of the cache key. The key is made
 * from the suffix, the sorted params and, when followUser is set, the user id. A gray flag can
 * force caching off, and guests are held back when the account does not support them, unless the
 * authentication check is turned off.
 */
package com.obvalia.talk.baseservice.query;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.cydevex.gray.GrayValues;

import com.obvalia.account.AccountImpl;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.GetTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;
import com.obvalia.network.UploadTask2;
import com.velraria.utils.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestBuilder {

    /**
     * Returns the context as a LifecycleOwner when it is one, otherwise null; a null context gives
     * null.
     */
    public static LifecycleOwner lifecycleOwnerHelper(Object context) {
        if (context == null) {
            return null;
        }

        LifecycleOwner owner = null;
        if (context instanceof LifecycleOwner) {
            owner = (LifecycleOwner) context;
        }
        return owner;
    }

    /**
     * build() compares these strings; any other value, null included, falls through to POST.
     */
    public static final String SERVER_METHOD_GET = "get";
    public static final String SERVER_METHOD_POST = "post";
    public static final String SERVER_METHOD_UPLOAD = "upload";
    public static final String SERVER_METHOD_DOWNLOAD = "download";

    final private String suffix;
    final private JSONObject postData;
    private Object tag;
    private HttpTask.TaskListener listener;
    private String method;
    private ArrayList<HttpEngine.UploadFile> files;
    private LifecycleOwner lifecycleOwner;
    private String downloadFilePath;
    /**
     * In build(), isRendaVelUrl and isInternal reach only GET tasks, priority only POST tasks,
     * downloadFilePath only download tasks and files only upload tasks.
     */
    private boolean isRendaVelUrl;
    private boolean isInternal;
    private int priority;

    /**
     * 是否打开 cache
     */
    private boolean openCache;
    /**
     * 是否将用户 id 加入 cache key 中
     */
    private boolean followUser;

    //默认缓存本地时间为7天
    private static final long CACHE_TIME =  7 * 24 * 60 * 60 * 1000L;
    /**
     * 是否需要鉴权
     */
    private boolean authenticationCheckApi;
    /**
     * 用于 cache key 的请求参数
     */
    private JSONObject cacheKeyParams;
    /**
     * 单次本地缓一以及网络请求 重复响应
     */
    private boolean repetitionCallback;

    /**
     * Defaults: POST, RendaVel internal host, priority 0, cache off but keyed by user, auth check
     * on. The empty cacheKeyParams is replaced by postData in the shorter openCache overloads.
     */
    public HttpRequestBuilder(String suffix) {
        method = SERVER_METHOD_POST;
        files = null;
        downloadFilePath = "";
        lifecycleOwner = null;
        isRendaVelUrl = true;
        isInternal = true;
        priority = 0;
        openCache = false;
        followUser = true;
        authenticationCheckApi = true;
        cacheKeyParams = new JSONObject();
        repetitionCallback = false;
        this.suffix = suffix;
        this.postData = new JSONObject();
    }

    /**
     * 设置tag
     *
     * @param tag 标识
     * @return Task
     */
    @Deprecated
    public HttpRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置生命周期的 owner
     *
     * @param lifecycleOwner 承载生命周期的 owner
     * @return HttpRequestBuilder 当前实例
     */
    public HttpRequestBuilder setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * 设置网络响应状态回调
     *
     * @param listener 回调
     */
    public HttpRequestBuilder setListener(HttpTask.TaskListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置网络请求类型
     *
     * @param method 请求类型
     */
    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * 设置任务的优先级
     *
     * @param priority 优先级
     */
    public HttpRequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * 是否打开缓存
     *
     * @param openCache true or false
     */
    public HttpRequestBuilder openCache(boolean openCache) {
        // Keeps followUser true and keys the cache on postData; since cacheKeyParams then refers
        // to that same object, params added after this call still enter the key.
        openCache(openCache, true);
        return this;
    }

    /**
     * 是否打开缓存
     *
     * @param openCache  true or false
     * @param followUser 缓存是按照用户的个人数据返回的，要关联上用户的 id，这个值才需要设置成真
     */
    public HttpRequestBuilder openCache(boolean openCache, boolean followUser) {
        openCache(openCache, followUser, postData);
        return this;
    }

    /**
     * 是否打开缓存
     *
     * @param openCache 是否打开缓存
     * @param followUser 是否跟用户 id 做关联
     * @param cacheKeyParams 用于做缓存 key 的网络请求参数
     */
    public HttpRequestBuilder openCache(boolean openCache, boolean followUser, JSONObject cacheKeyParams) {
        this.openCache = openCache;
        this.followUser = followUser;
        this.cacheKeyParams = cacheKeyParams;
        // The gray switch overrides the argument: when "monitor_task_cache" is off, caching stays
        // disabled even for true, but followUser and cacheKeyParams are still stored.
        if (!GrayValues.getValue("monitor_task_cache")) {
            this.openCache = false;
        }
        return this;
    }

    /**
     * 添加网络请求参数
     *
     * @param key   key
     * @param value value
     * @return HttpRequestBuilder
     */
    public HttpRequestBuilder addParam(String key, Object value) {

        try {
            // A failing put is only logged, and the builder goes on without that param.
            this.postData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public HttpRequestBuilder addParams(JSONObject data) {
        if (data != null) {
            Iterator<String>  iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values are copied one key at a time, so a key already added through addParam is
                // overwritten by the one in data.
                addParam(key, data.opt(key));
            }
        }
        return this;
    }

    /**
     * 添加上传/下载的单个文件
     *
     * @param file 文件
     */
    public HttpRequestBuilder addUploadFile(HttpEngine.UploadFile file) {
        // The list is created on first use and stays null when no file is added.
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        this.files.add(file);
        return this;
    }

    /**
     * 设置 host 类型标识
     *
     * @param flag true or false
     */
    public HttpRequestBuilder setIsRendaVel(boolean flag) {
        this.isRendaVelUrl = flag;
        return this;
    }

    /**
     * 当类型为download的时候，才有用，请求结果写到本地的路径
     *
     * @param filePath 文件路径
     */
    public HttpRequestBuilder setFilePath(String filePath) {
        this.downloadFilePath = filePath;
        return this;
    }

    /**
     * 设置是否为内部的host
     *
     * @param isInternal true or false
     */
    public HttpRequestBuilder setInternal(boolean isInternal) {
        this.isInternal = isInternal;
        return this;
    }

    /**
     * 设置前端相同get请求重复响应 默认false
     */
    public HttpRequestBuilder setRepetitionCallback(boolean repetition) {
        this.repetitionCallback = repetition;
        return this;
    }

    /**
     * 关闭鉴权检查，游客状态下也真正发送请求
     */
    public HttpRequestBuilder uncheckAuthentication() {
        this.authenticationCheckApi = false;
        return this;
    }

    /**
     * 创建一个网络请求
     */
    public HttpTask build() {
        HttpTask task;
        HttpTaskRetryStrategy taskStrategy;
        // GetTask and DownloadTask get only the suffix and not postData, and their strategies get
        // an empty string where upload and POST pass the suffix.
        if (SERVER_METHOD_GET.equals(method)) {
            taskStrategy = new HttpTaskRetryStrategy(lifecycleOwner, "", listener);
            task = new GetTask(suffix, isRendaVelUrl, null, isInternal, taskStrategy);
        } else if (SERVER_METHOD_DOWNLOAD.equals(method)) {
            taskStrategy = new HttpTaskRetryStrategy(lifecycleOwner, "", listener);
            task = new DownloadTask(suffix, null, downloadFilePath, taskStrategy);
        } else if (SERVER_METHOD_UPLOAD.equals(method)) {
            taskStrategy = new HttpTaskRetryStrategy(lifecycleOwner, suffix, listener);
            task = new UploadTask2(suffix, null, files, postData, taskStrategy);
        } else {
            taskStrategy = new HttpTaskRetryStrategy(lifecycleOwner, suffix, listener);
            task = new PostTask(suffix, null, postData, null, taskStrategy,priority);
        }
        // The strategy and task refer to each other, and both the task and the cache config are
        // set before execute so they apply to this run.
        taskStrategy.setHttpTask(task);
        // jointCacheKey gives null whenever caching is off, including when the gray switch turned
        // it off.
        taskStrategy.setCacheConfig(new CacheConfig(openCache, CACHE_TIME, jointCacheKey(followUser, cacheKeyParams), repetitionCallback));
        task.setTag(tag);
        // For a guest on an account without guest support, with the check on, the task is built
        // and returned but not executed here.
        if (!AccountImpl.instance().supportGuest() && AccountImpl.instance().isGuest() && authenticationCheckApi) {
            // 不支持游客并且当前是游客登陆状态的时候不真正发送接口
        } else {
            taskStrategy.execute();
        }
        return task;
    }

    /**
     * The postData parameter shadows the field; build() passes cacheKeyParams into it.
     */
    private String jointCacheKey(boolean followUser, JSONObject postData) {
        if (!openCache) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder(suffix);
            if (postData != null) {
                sb.append("?");
                Iterator<String> iterator = postData.keys();
                // A single param is appended as it stands, without the empty-value check of the
                // branch below; {id:3} on suffix "a/b" gives "a/b?id=3&".
                if (postData.length() == 1) {
                    final String k = iterator.next();
                    sb.append(k);
                    sb.append("=");
                    sb.append(postData.opt(k));
                    sb.append("&");

                } else {
                    // TreeMap sorts keys, so the key does not depend on insertion order; entries
                    // with an empty key, a null value or an empty string value are dropped.
                    // Example: suffix "a/b", params {z:1, a:2, e:""}, followUser true and user id
                    // 5 give "a/b?a=2&z=1&uid=5".
                    Map<String, Object> maps = new TreeMap<>();
                    while (iterator.hasNext()) {
                        final String k = iterator.next();
                        if (!TextUtils.isEmpty(k) && postData.opt(k) != null && !TextUtils.isEmpty(postData.opt(k).toString())) {
                            maps.put(k, postData.opt(k));
                        }
                    }

                    Iterator iter = maps.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        final String k = (String) entry.getKey();
                        sb.append(k);
                        sb.append("=");
                        sb.append(entry.getValue());
                        sb.append("&");
                    }
                }
            }
            if (followUser) {
                sb.append("uid");
                sb.append("=");
                sb.append(AccountImpl.instance().getUserId());
            } else {
                if (postData != null) {
                    // Without followUser the last character is removed, the trailing "&" after
                    // params or the "?" when none were kept, so {z:1, a:2} gives "a/b?a=2&z=1" and
                    // empty params give "a/b".
                    sb.deleteCharAt(sb.length() - 1);
                }
            }

            DebugLog.d("jointCacheKey :" + sb.toString());

            return sb.toString();
        }
    }
}
