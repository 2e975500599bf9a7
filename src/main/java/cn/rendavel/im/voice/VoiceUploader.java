/*
 * Uploads a recorded voice file to the server and hands the outcome to a
 * WebBridge.AudioUploadListener. AudioUpload builds one multipart part and a JSON field naming the
 * business type, then posts both through NetworkClient. uploadChatVoice instead delegates to
 * WebBridge with an empty first argument and returns its HttpTask.
 */
package cn.rendavel.im.voice;

import cn.weldalor.im.util.NetworkClient;
import cn.rendavel.web.WebBridge;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceUploader {

	public static void AudioUpload(String filePath, final WebBridge.AudioUploadListener onAudioUploaded){
		ArrayList<HttpEngine.UploadFile> parts = new ArrayList<HttpEngine.UploadFile>();
		// The file is sent under the form field "data" with MIME type audio/amr.
		parts.add(new HttpEngine.UploadFile(new File(filePath), "data",
				"audio/amr"));
		JSONObject object = new JSONObject();
		try {
			object.put("busstype", "rendavel_im_audio");
		} catch (JSONException e) {}

		NetworkClient.instance().upload("/upload/liveaudio", parts, object, new HttpTask.TaskListener() {
			@Override
			public void onTaskFinish(HttpTask task) {
				HttpEngine.Result result = task.m_result;
				// Both branches skip the callback when the listener is null, so with no listener
				// the outcome is dropped.
				if (result._succ) {
					if(null != onAudioUploaded){
						String url = result._data.toString(); 
						onAudioUploaded.onAudioUploadSuccess(url);
					}
				}else{
					if(onAudioUploaded != null){
						onAudioUploaded.onAudioUploadFailed(result.errMsg());
					}
				}
			}
		});
	}
	
	public static HttpTask uploadChatVoice(String filepath, WebBridge.AudioUploadListener listener) {
		return WebBridge.uploadChatVoice("", "rendavel_im_audio", filepath, listener);
	}
}
