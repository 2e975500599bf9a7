/*
 * Uploads one file as a multipart request and reports the outcome through UploadPicsListener. The
 * constructor registers the file under the form field "data". execute parses params as a JSON
 * object and starts UploadTask2 with this object as the finish listener. onTaskFinish sends the
 * success data or the error message, then drops the listener, so each instance delivers at most
 * one callback.
 */
package com.rendavel.syvetor.web.helper;

import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.UploadTask2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class UploadPicsTask implements HttpTask.TaskListener {
    private ArrayList<HttpEngine.UploadFile> files = new ArrayList<>();
    private UploadPicsListener listener;

    public UploadPicsTask(String filePath, String fileName, UploadPicsListener listener) {
        files.add(new HttpEngine.UploadFile(new File(filePath), "data", fileName));
        this.listener = listener;
    }

    public void execute(String url, String params) {
        // Any exception here, such as params that are not valid JSON, is only printed. The task
        // never starts and the listener gets no callback.
        try {
            UploadTask2 task = new UploadTask2(url, null, files,
                    new JSONObject(params), this);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            // A successful result with null data produces no callback and keeps the listener.
            if (task.m_result._data != null && listener != null) {
                listener.onPicsUploadSuccess(task.m_result._data);
                // Clearing the listener makes any later finish for this instance silent.
                listener = null;
            }
        } else {
            TKLogReporter.e("UploadPicsTask", " UploadPicsTask error msg is : " + task.m_result.errMsg());
            if (listener != null) {
                listener.onnPicsUploadFailure(task.m_result.errMsg());
                listener = null;
            }
        }
    }

    public interface UploadPicsListener {
        void onPicsUploadSuccess(JSONObject jsonObject);

        void onnPicsUploadFailure(String errorMsg);
    }
}
