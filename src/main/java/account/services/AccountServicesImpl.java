/*
 * Backs the account services with the process-wide context from AppContextHolder, the shared
 * HttpEngine and the shared PictureCache. post wraps the caller's listener so that, when its task
 * finishes, notifyPostFinished runs that listener first and then every still-reachable registered
 * TaskWatcher with the URL and success flag. upload hands the caller's listener straight to its
 * task, so watchers hear only about posts.
 */
package account.services;

import android.content.Context;
import android.content.res.Resources;

import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.data.EventReporter;
import com.obvalia.image.PictureImpl;
import com.obvalia.image.Picture2;
import com.obvalia.image.PictureCache;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;
import com.obvalia.network.UploadTask2;
import com.velraria.utils.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

import tasks.TaskWatcher;

public class AccountServicesImpl implements AccountServices {
    /**
     * Weak references let registered watchers be garbage collected without unregistering; entries
     * are never removed from the list.
     */
    private final ArrayList<WeakReference<TaskWatcher>> watcherReferences = new ArrayList<>();

    @Override
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    @Override
    public void setAccountTaskWatcher(TaskWatcher taskWatcher) {
        // Appends without checking for duplicates, so a watcher registered twice is told twice
        // about each finished post.
        watcherReferences.add(new WeakReference(taskWatcher));
    }

    @Override
    public HttpTask post(String email, JSONObject jSONObject, final HttpTask.TaskListener taskListener) {
        PostTask postTask = new PostTask(email, HttpEngine.getHttpEngine(AppContextHolder.getContext()), jSONObject, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask httpTask) {
                AccountServicesImpl.this.notifyPostFinished(taskListener, email, httpTask);
            }
        });
        try {
            // If the executor refuses the task, the rejection is reported as an event carrying the
            // URL, and the task is returned all the same, so callers always get a task whether or
            // not it started.
            postTask.execute();
        } catch (RejectedExecutionException unused) {
            EventReporter.reportEvent(getContext(), "RejectedExecutionException", email);
        }
        return postTask;
    }

    @Override
    public HttpTask upload(String url, Collection<HttpEngine.UploadFile> collection, JSONObject jSONObject, HttpTask.TaskListener taskListener) {
        UploadTask2 uploadTask2 = new UploadTask2(url, HttpEngine.getHttpEngine(AppContextHolder.getContext()), collection, jSONObject, taskListener);
        try {
            uploadTask2.execute();
        } catch (RejectedExecutionException unused) {
            EventReporter.reportEvent(getContext(), "RejectedExecutionException", url);
        }
        return uploadTask2;
    }

    @Override
    public String getUrlSuffix(AccountUrlSuffix accountUrlSuffix) {
        // Yields null for every suffix.
        return null;
    }

    @Override
    public Picture2 getAvatar(int resId, String defaultImage) {
        // Only the avatar type and the path key the cache lookup; the width argument is not read,
        // and getRectAvatar differs only in the type.
        return PictureCache.instance().getPicture(getContext(), PictureImpl.Type.kAvatar, defaultImage);
    }

    @Override
    public Picture2 getRectAvatar(int resId, String defaultImage) {
        return PictureCache.instance().getPicture(getContext(), PictureImpl.Type.kRectAvatar, defaultImage);
    }

    private void notifyPostFinished(HttpTask.TaskListener taskListener, String httpUrl, HttpTask httpTask) {
        if (taskListener != null) {
            taskListener.onTaskFinish(httpTask);
        }
        // Runs after the caller's listener has returned; success is read from m_result._succ of
        // the finished task.
        this.notifyAccountTaskFinished(httpUrl, httpTask.m_result._succ);
    }

    private void notifyAccountTaskFinished(String httpUrl, boolean ok) {
        // reference.get() yields null for watchers already collected; those are skipped.
        for (WeakReference<TaskWatcher> reference : watcherReferences) {
            TaskWatcher watcher = reference.get();
            if (watcher != null) {
                watcher.onTaskFinished(httpUrl, ok);
            }
        }
    }
}
