package com.obvalia.network;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class PostTask extends HttpTask {
    /**
     * Only this map reaches httpPost. Headers added through addHeader() go to m_headers instead.
     */
    LinkedHashMap<String, String> mHeaders;

    public PostTask(String url, HttpEngine engine, JSONObject jo, TaskListener listener) {
        this(url, engine, jo, null, listener, Prioritized.THREAD_PRIORITY_DEFAULT);
    }


    public PostTask(String url, HttpEngine engine, JSONObject jo, LinkedHashMap<String, String> headers, TaskListener listener) {
        this(url, engine, jo, headers, listener, Prioritized.THREAD_PRIORITY_DEFAULT);
    }

    public PostTask(String url, HttpEngine engine, JSONObject jo, LinkedHashMap<String, String> headers, TaskListener listener, int priority) {
        super(url, engine, jo, listener);
        // Null headers leave mHeaders null, and the request is posted with no extra headers.
        if (null != headers) {
            mHeaders = headers;
        }

        mPriority = priority;
    }

    @Override
    protected void run() {
        m_result = m_engine.httpPost(m_url, m_object, mHeaders);

        if (!m_result._succ) {
            InfoUploader.uploadInfoToBoree("GetTask_run", m_result);
        }
    }
}
