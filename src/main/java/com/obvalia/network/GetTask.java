/*
 * Sends an HTTP GET for the task URL through the engine, passing whether the URL is absolute,
 * whether it is internal, and any headers added with addHeader. A failed result is handed to
 * InfoUploader; the result itself stays in m_result for listeners.
 */
package com.obvalia.network;

public class GetTask extends HttpTask {
    private boolean mIsRendaVelUrl = true;
    private boolean mIsInternal = true;
    /**
     * Defaults the internal flag to true.
     */
    public GetTask(String url, boolean isRendaVelAbsoluteUrl, HttpEngine engine, TaskListener listener) {
        this(url, isRendaVelAbsoluteUrl, engine, true, listener);
    }

    public GetTask(String url, boolean isRendaVelAbsoluteUrl,
                   HttpEngine engine, boolean isInternal, TaskListener listener) {
        super(url, engine, listener);
        mIsRendaVelUrl = isRendaVelAbsoluteUrl;
        mIsInternal = isInternal;
    }

    @Override
    protected void run() {
        m_result = m_engine.httpGet(m_url, mIsRendaVelUrl, m_headers, mIsInternal);

        if (!m_result._succ) {
            InfoUploader.uploadInfoToBoree("GetTask_run", m_result);
        }
    }
}
