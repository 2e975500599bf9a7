/*
 * Sends the task's JSON body as an HTTP POST through the engine. Headers given to the constructor
 * are combined with any added later through addHeader. A failed result is handed to InfoUploader
 * under the same label GetTask uses.
 */
package com.obvalia.network;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class PostTask extends HttpTask {
    /**
     * Headers given to the constructor. Headers added through addHeader() go to m_headers and are merged in at run().
     */
    LinkedHashMap<String, String> mHeaders;

    public PostTask(String url, HttpEngine engine, JSONObject jo, TaskListener listener) {
        // Defaults to THREAD_PRIORITY_DEFAULT, which is 0.
        this(url, engine, jo, null, listener, Prioritized.THREAD_PRIORITY_DEFAULT);
    }


    public PostTask(String url, HttpEngine engine, JSONObject jo, LinkedHashMap<String, String> headers, TaskListener listener) {
        this(url, engine, jo, headers, listener, Prioritized.THREAD_PRIORITY_DEFAULT);
    }

    public PostTask(String url, HttpEngine engine, JSONObject jo, LinkedHashMap<String, String> headers, TaskListener listener, int priority) {
        super(url, engine, jo, listener);
        if (null != headers) {
            mHeaders = headers;
        }

        mPriority = priority;
    }

    @Override
    protected void run() {
        // With no added headers, the constructor map (possibly null) is passed as is. Otherwise a
        // new map merges both, with added headers winning on shared keys: {A:1} plus added
        // {A:2,B:3} gives {A:2,B:3}. The constructor map itself is left unchanged.
        LinkedHashMap<String, String> headers = mHeaders;
        if (null != m_headers && !m_headers.isEmpty()) {
            headers = new LinkedHashMap<String, String>();
            if (null != mHeaders) {
                headers.putAll(mHeaders);
            }
            headers.putAll(m_headers);
        }
        m_result = m_engine.httpPost(m_url, m_object, headers);

        if (!m_result._succ) {
            InfoUploader.uploadInfoToBoree("GetTask_run", m_result);
        }
    }
}
