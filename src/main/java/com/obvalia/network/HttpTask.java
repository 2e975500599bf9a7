/*
 * Base for asynchronous HTTP requests. Subclasses fill m_result in run() on a background
 * NetworkAsyncTask, and execute() wires the completion path. On completion the task logs, clears
 * its tag, and calls its own listener once, then the global listener. It then tells its
 * TaskManager so the next waiting task can start, and posts an EventBus event if the result
 * reports an auth failure. A static weak map of live tasks lets cancelAll find tagged tasks
 * without keeping finished ones alive.
 */
package com.obvalia.network;

import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpTask {
    protected HttpEngine m_engine;
    protected String m_url;
    protected JSONObject m_object;
    boolean m_respond_json = true;
    public HttpEngine.Result m_result;
    protected TaskListener m_listener;
    /**
     * Non-null from execute() until completion or cancel; while set, further execute() calls start
     * nothing.
     */
    private NetworkAsyncTask pool;
    protected LinkedHashMap<String, String> m_headers;

    protected int mPriority = 0;

    private TaskManager m_manager;  // 由 TaskManager 分配
    private Object mTag;
    /**
     * Wall-clock milliseconds spent in run(), written on the background thread.
     */
    public int mExecuteMills;

    public interface TaskListener {
        void onTaskFinish(HttpTask task);
    }

    private static TaskListener sGlobalListener;
    /**
     * Used as a weak set: values are always null, and entries vanish once a task is otherwise
     * unreachable. Tasks are added at construction and at execute(), and removed on completion or
     * cancel.
     */
    private static final WeakHashMap<HttpTask, Object> sTasks = new WeakHashMap<HttpTask, Object>();

    public HttpTask(String url, HttpEngine engine, JSONObject jo, TaskListener listener) {
        m_object = jo;
        m_url = url;
        m_listener = listener;
        // A null engine falls back to the shared HttpEngine instance.
        m_engine = (engine == null) ? HttpEngine.getInstance() : engine;

        sTasks.put(this, null);
    }

    public HttpTask(String url, HttpEngine engine, TaskListener listener) {
        this(url, engine, null, listener);
    }

    public static void setGlobalListener(TaskListener listener) {
        sGlobalListener = listener;
    }

    public void setRespondJson(boolean jsonRespond) {
        m_respond_json = jsonRespond;
    }

    public void setUrl(String url) {
        m_url = url;
    }

    public String url() {
        return m_url;
    }

    public JSONObject getJsonObject() {
        return m_object;
    }

    protected abstract void run();

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    /**
     * Tags are matched by identity, so an equal but distinct object matches nothing, and a null
     * tag matches every untagged task. Matches are collected first because cancel() removes
     * entries from sTasks, which would break iteration over its key set.
     */
    public static void cancelAll(Object tag) {
        List<HttpTask> tasks = new ArrayList<HttpTask>();
        Set<HttpTask> taskList = sTasks.keySet();
        for (HttpTask task : taskList) {
            if (task.mTag == tag) {
                tasks.add(task);
            }
        }
        if (!tasks.isEmpty()) {
            DebugLog.i("cancel task count: " + tasks.size());
            for (HttpTask task : tasks) {
                task.cancel();
            }
        }
    }

    /**
     * Clearing pool makes the completion callback's identity check fail, so no listener fires for
     * a cancelled run. Telling the manager the task finished frees its running slot; the manager's
     * finish handling ignores tasks it wasn't running.
     */
    public void cancel() {
        if (pool != null) {
            pool.cancel();
            pool = null;
        }
        closeRequest();

        sTasks.remove(this);
        mTag = null;
        m_listener = null;
        if (m_manager != null) {
            m_manager.removeWaitingTask(this);
            m_manager.onTaskFinish(this);
        }
    }

    /**
     * Succeeds only while the task sits in its manager's waiting queue. A running task or one
     * without a manager is left untouched and false is returned.
     */
    public boolean cancelIfWaiting() {
        if (m_manager == null) {
            return false;
        }

        if (m_manager.removeWaitingTask(this)) {
            sTasks.remove(this);
            mTag = null;
            m_listener = null;
            return true;
        }

        return false;
    }

    /**
     * The listener is replaced even if the task is already running, in which case no new run
     * starts.
     */
    public HttpTask execute(TaskListener listener) {
        m_listener = listener;
        return execute();
    }

    public HttpTask execute() {
        if (pool == null) {
            // Re-added because completion and cancel remove it, which lets a finished task be
            // executed again, as RetryTask does.
            sTasks.put(this, null);

            pool = new NetworkAsyncTask(mPriority) {

                @Override
                protected void doInBackground() {
                    long start = System.currentTimeMillis();
                    HttpTask.this.run();
                    mExecuteMills = (int)(System.currentTimeMillis() - start);
                }

                @Override
                protected void onPostExecute() {
                    // 只处理当前仍绑定在任务上的请求
                    if (this == getPool(HttpTask.this)) {
                        // Clearing pool here is what allows a later execute() to start a fresh
                        // run.
                        sTasks.remove(HttpTask.this);
                        pool = null;
                        // With no result, nothing below runs: no listener, global listener,
                        // manager or event.
                        if (m_result != null) {
                            if (m_result._succ) {
                                if (DebugLog.isDebug() && HttpEngine.getPrintDebugRespose()) {
                                    DebugLog.d("url: " + m_engine.absoluteUrl(m_url));
                                    if (null != m_object) {
                                        DebugLog.d("post data: " + m_object.toString());
                                    }
                                    if (null != m_result._respondStr) {
                                        DebugLog.d("resp: " + m_result._respondStr);
                                    }
                                }
                            } else {
                                // Failure details are logged only for requests that carry a JSON
                                // body.
                                if (m_object != null) {
                                    DebugLog.w("url: " + m_engine.absoluteUrl(m_url));
                                    try {
                                        DebugLog.w("post data: " + m_object.toString(4));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    DebugLog.w("errorCode: " + m_result._errorCode + ", errMsg: " + m_result.errMsg() + ", resp: " + m_result._respondStr);
                                }
                            }

                            assignTag(HttpTask.this, null);

                            TaskListener listener = m_listener;
                            // Cleared before the call so the listener fires at most once per
                            // registration, even if it executes the task again.
                            m_listener = null;
                            if (listener != null) {
                                DebugLog.d("HttpTask onTaskFinish");
                                listener.onTaskFinish(HttpTask.this);
                            }
                            if (getGlobalListener() != null) {
                                getGlobalListener().onTaskFinish(HttpTask.this);
                            }

                            // The manager is told after both listeners, so the next waiting task
                            // starts after their callbacks return.
                            if (getManager(HttpTask.this) != null) {
                                getManager(HttpTask.this).onTaskFinish(HttpTask.this);
                            }

                            // 发布通知
                            int type = m_result.isAuthFail();
                            // -1 means no auth failure; -12 maps to the visitor event and any
                            // other value to the general auth-fail event.
                            if (type != -1) {
                                NetlibEventType eventType;
                                if (type == -12) {
                                    // 发布游客自动登录逻辑奥
                                    eventType = NetlibEventType.kVisitorAuthFail;
                                } else {
                                    eventType = NetlibEventType.kEventAuthFail;
                                }

                                EventMessage message = new EventMessage(eventType);
                                // Subscribers receive the task itself and can read its result or
                                // URL.
                                message.setData(HttpTask.this);
                                EventBus.getDefault().post(message);

                            }
                        }
                    }
                }
            };

            pool.execute();
        }

        return this;
    }

    static NetworkAsyncTask getPool(HttpTask task) {
        return task.pool;
    }

    static void setPool(HttpTask task, NetworkAsyncTask pool) {
        task.pool = pool;
    }

    static void assignTag(HttpTask task, Object tag) {
        task.mTag = tag;
    }

    static TaskListener getGlobalListener() {
        return sGlobalListener;
    }

    static WeakHashMap getTasks() {
        return sTasks;
    }

    static TaskManager getManager(HttpTask task) {
        return task.m_manager;
    }

    /**
     * @param key   header key
     * @param value header value
     */
    public void addHeader(String key, String value) {
        // The map is created lazily and keeps insertion order; adding the same key again
        // overwrites the earlier value.
        if (m_headers == null) {
            m_headers = new LinkedHashMap<String, String>();
        }
        m_headers.put(key, value);
    }

    /**
     * TaskManager.addTask sets this before starting or queuing the task.
     */
    public void setManager(TaskManager manager) {
        m_manager = manager;
    }

    private void closeRequest() {
    }
}
