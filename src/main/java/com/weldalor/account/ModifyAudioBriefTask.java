/*
 * Uploads a local audio file and its duration to the account service as a multipart request. On
 * success it merges the returned account data into AccountManager and saves it to preferences. The
 * reply arrives asynchronously in onTaskFinish.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAudioBriefTask implements HttpTask.TaskListener {

    private ModifyAudioBriefListener listener;

    public interface ModifyAudioBriefListener {
    }

    private HttpTask task;

    private String mPath;
    private int mDuration;

    public ModifyAudioBriefTask(String path, int duration, ModifyAudioBriefListener listener) {
        mPath = path;
        mDuration = duration;
    }

    private void changeAccountData(JSONObject data) {
        AccountManager.instance().parseAccountInfo(data);
    }

    private void saveAccountData() {
        AccountManager.instance().saveToPreference();
    }

    /**
     * Requires execute to have run first, because task is assigned only there.
     */
    public void cancel() {
        task.cancel();
    }

    public void execute() {

        JSONObject json = new JSONObject();
        try {
            json.put("audiolength", mDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<HttpEngine.UploadFile> parts = new ArrayList<>();
        // The file goes under the part name audio as generic binary, and the duration travels in
        // the JSON body beside it.
        parts.add(new HttpEngine.UploadFile(new File(mPath), "audio", "application/octet-stream"));

        task = AccountManager.helper().upload(AccountUrlSuffix.kModifyAudioBrief.value(),
                parts, json, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // The merge must come before the save so the preferences store the new values; on failure
        // nothing is changed or reported.
        if (result._succ) {
            changeAccountData(result._data);
            saveAccountData();
        }
    }

}
