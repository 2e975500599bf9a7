/*
 * Uploads an audio file and its length to the account service. On a successful reply it refreshes
 * the shared account state from the response and saves it. Callers create the task and call
 * execute() to start the upload, and may call cancel() after that. The result arrives through
 * onTaskFinish, which then notifies the TaskCallback.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.io.File;
import java.util.ArrayList;

import report.ErrorReporter;
import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyAudioBriefTask implements HttpTask.TaskListener {
    private HttpTask task;
    private TaskCallback listener;
    private final String mPath;
    private final int mDuration;

    ModifyAudioBriefTask(String path, int duration, TaskCallback listener) {
        mPath = path;
        mDuration = duration;
        this.listener = listener;
    }

    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject args = new JSONObject();
        try {
            // Unlike the other profile edits, no token goes into the arguments; the duration is
            // sent as a form argument next to the file.
            args.put("audiolength", mDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList<HttpEngine.UploadFile> files = new ArrayList<>();
        // The file field is named "audio" and is sent as generic binary, whatever the file's real
        // format.
        files.add(new HttpEngine.UploadFile(new File(mPath), "audio", "application/octet-stream"));
        task = AccountImpl.helper().upload(AccountUrlSuffix.kModifyAudioBrief.value(), files, args,
                this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            JSONObject jsonData = task.m_result._data;
            AccountImpl.instance().parseAccountInfo(jsonData);
            AccountImpl.instance().saveToPreference();
            if (listener != null) {
                listener.onTaskFinished(true, task.m_result.errMsg());
            }
        } else {
            ErrorReporter.uploadInfoToBoree("ModifyAudioBriefTask_onTaskFinish", task);
            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        listener = null;
    }
}
