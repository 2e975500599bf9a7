/*
 * Single shared entry point that creates HTTP post and upload tasks, starts each at once and
 * returns it, so the caller keeps a handle while results arrive through the given TaskListener.
 */
package cn.weldalor.im.util;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;
import com.obvalia.network.UploadTask2;

import java.util.Collection;

import org.json.JSONObject;

public class NetworkClient {

    /**
     * volatile plus the second null check inside the lock let instance() create one object across
     * threads without locking once it exists.
     */
    private static volatile NetworkClient mInstance = null;
    private NetworkClient() {

    }

    public static NetworkClient instance() {
        if (null == mInstance) {
            synchronized (NetworkClient.class) {
                if (mInstance == null) {
                    mInstance = new NetworkClient();
                }
            }
        }

        return mInstance;
    }

    public PostTask post(String path, JSONObject body, HttpTask.TaskListener cb) {
        return post(null, path, body, cb);
    }

    public PostTask post(Object v, String path, JSONObject body, HttpTask.TaskListener cb) {
        PostTask task = new PostTask(path, null, body, cb);
        // The tag v, null from the shorter overload, is set before execute starts the task.
        task.setTag(v);
        task.execute();
        return task;
    }

    public HttpTask upload(String path, Collection<HttpEngine.UploadFile> files, JSONObject extras, HttpTask.TaskListener cb) {
        // Files and extra fields go out together in one upload request to path.
        HttpTask task = new UploadTask2(path, null, files, extras, cb);
        task.execute();
        return task;
    }
}
