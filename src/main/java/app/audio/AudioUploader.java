/*
 * Uploads a local audio file through the shared network client and reports the outcome to an
 * optional listener. AudioUpload sends the file as one multipart part named "data" with type
 * audio/amr, adds a business-type parameter, and posts to the upload path; the result arrives
 * later in the task callback. uploadChatVoice hands the same business type to IWebBridge and
 * returns the task it creates.
 */
package app.audio;

import cn.cydevex.web.IWebBridge;
import cn.weldalor.im.util.NetworkClient;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioUploader {
    public static void AudioUpload(String filePath, final IWebBridge.AudioUploadListener listener) {
        ArrayList<HttpEngine.UploadFile> files = new ArrayList<>();
        files.add(new HttpEngine.UploadFile(new File(filePath), "data", "audio/amr"));
        JSONObject localParam = new JSONObject();
        try {
            localParam.put("busstype", "rendavel_im_audio");
        } catch (JSONException e) {
        }
        NetworkClient.instance().upload("/upload/liveaudio", files, localParam, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                // Success passes the response data as a string and failure passes the result's
                // error message; with a null listener either outcome is dropped without notice.
                if (task.m_result._succ) {
                    if (listener != null) {
                        listener.onAudioUploadSuccess(task.m_result._data.toString());
                    }

                } else {
                    if (listener != null) {
                        listener.onAudioUploadFailed(task.m_result.errMsg());
                    }
                }

            }
        });
    }

    public static HttpTask uploadChatVoice(String clientUri, final IWebBridge.AudioUploadListener listener) {
        return IWebBridge.uploadChatVoice("", "rendavel_im_audio", clientUri, listener);
    }
}
