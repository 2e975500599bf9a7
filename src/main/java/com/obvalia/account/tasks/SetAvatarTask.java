/*
 * Uploads a local image file as the account avatar. Once the server accepts it, the stored account
 * is refreshed and the file is copied to the avatar's cache path. execute sends the session token
 * as form data beside the file. onTaskFinish parses and saves the account before reading
 * getAvatar, so the cache path comes from the newly parsed account info.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.image.Picture2;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class SetAvatarTask implements HttpTask.TaskListener {

  HttpTask task;
  private final String path;
  private TaskCallback listener;

  SetAvatarTask(String path, TaskCallback listener) {
    this.path = path;
    this.listener = listener;
  }

  public void execute() {
    JSONObject post = new JSONObject();
    try {
      post.put("token", AccountImpl.instance().getToken());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    ArrayList<HttpEngine.UploadFile> list = new ArrayList<>();
    // Sent as part "image" with type image/jpeg, whatever format the file at path actually has.
    HttpEngine.UploadFile file = new HttpEngine.UploadFile(new File(this.path),
        "image", "image/jpeg");
    list.add(file);
    task = AccountImpl.helper().upload(AccountUrlSuffix.kSetAvatar.value(),
        list, post, this);
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject result = res._data;
      // Parsing must come before getAvatar, because the copy target depends on the account data
      // just received.
      AccountImpl.instance().parseAccountInfo(result);
      AccountImpl.instance().saveToPreference();

      Picture2 pic = AccountImpl.instance().getAvatar();
      // The uploaded local file is copied to the avatar's cache path, so that path holds the new
      // image.
      File current = new File(path);
      File copy = new File(pic.cachePath());
      FileUtils.copyFile(current, copy);

      if (listener != null) {
        listener.onTaskFinished(true, null);
      }
    } else {
      ErrorReporter.uploadInfoToBoree("SetAvatarTask_onTaskFinish", task);
      if (listener != null) {
        listener.onTaskFinished(false, task.m_result.errMsg());
      }
    }
    // Cleared after either outcome, so the callback is notified at most once.
    listener = null;
  }
}
