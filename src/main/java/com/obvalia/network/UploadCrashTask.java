/*
 * Uploads a collection of files with a JSON object through the engine's headerless file upload and
 * stores the outcome as the task result.
 */
package com.obvalia.network;

import java.util.Collection;

import org.json.JSONObject;

public class UploadCrashTask extends HttpTask {
    public UploadCrashTask(String url,
                           HttpEngine engine,
                           Collection<HttpEngine.UploadFile> files,
                           JSONObject object,
                           TaskListener listener) {
        super(url, engine, object, listener);
        m_files = files;
    }

    protected void run() {
        m_result = m_engine.uploadFilesWithoutHeader(m_url, m_files, m_object);
        // Failed uploads are also reported through InfoUploader with the failing result.
        if (!m_result._succ){
            InfoUploader.uploadInfoToBoree("UploadCrashTask_run", m_result);
        }
    }
    private final Collection<HttpEngine.UploadFile> m_files;
}
