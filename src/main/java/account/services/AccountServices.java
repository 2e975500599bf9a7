/*
 * Contract through which account code reaches its host: the application context and resources,
 * registration of a TaskWatcher, JSON POST and file upload requests that hand back their HttpTask,
 * URL suffix lookup, and avatar pictures by width and path.
 */
package account.services;

import android.content.Context;
import android.content.res.Resources;

import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.image.Picture2;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.util.Collection;

import org.json.JSONObject;

import tasks.TaskWatcher;

public interface AccountServices {
    Context getContext();

    Resources getResources();

    void setAccountTaskWatcher(TaskWatcher taskWatcher);

    HttpTask post(String url, JSONObject params, HttpTask.TaskListener taskListener);

    HttpTask upload(String url, Collection<HttpEngine.UploadFile> files, JSONObject params, HttpTask.TaskListener taskListener);

    String getUrlSuffix(AccountUrlSuffix accountUrlSuffix);

    Picture2 getAvatar(int width, String path);

    Picture2 getRectAvatar(int width, String path);
}
