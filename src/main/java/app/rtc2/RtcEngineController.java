/*
 * Declares the control surface of a real-time audio and video engine for a classroom. It covers
 * engine setup from an Activity, the local camera and microphone, muting of local audio and of
 * remote audio and video by network id, background audio mixing, sound effects, and join and exit
 * handling for teacher and student roles. Listeners come and go as RtcEventHandler instances
 * through the register and unregister methods. Playback inside the session is reached per player
 * id through getRtcPlayer.
 */
package app.rtc2;

import android.app.Activity;
import android.view.TextureView;

import cn.rendavel.web.WebBridge;

import classroom.model.VideoProfile;

import com.velraria.utils.Account;

import kotlinx.coroutines.CoroutineScope;

public interface RtcEngineController {
    public void initRtcEngine(Activity activity);

    public void initClassRoomInfo(long lessonId);

    public void openCamera();

    public void closeCamera();

    public void openLocalAudio();

    public void closeLocalAudio();

    public RtcPlayer getRtcPlayer(long playerID);

    public int setLocalAudioStatus(boolean mute);

    public int setRemoteAudioStatus(int networkID, boolean mute);

    public int setRemoteVideoStatus(int networkID, boolean mute);

    public int startAudioMixing(String filePath, boolean loopback, int cycle, boolean publish);

    public int pauseAudioMixing();

    public int resumeAudioMixing();

    public int stopAudioMixing();

    public int getAudioMixingPosition();

    public int seekAudioMixing(int pos);

    public int setAudioMixingVolume(int volume);

    /**
     * playEffect and stopEffect answer through a WebBridge.JsCallback, while playLocalEffect takes
     * no callback, so of the three only the first two can report back to a Web call.
     */
    public void playEffect(int id, String filePath, boolean publish,
                           WebBridge.JsCallback callback);

    public void playLocalEffect(int id, String filePath, boolean publish);

    public void stopEffect(int id, WebBridge.JsCallback callback);

    public int stopAllEffect();

    public Account getCurUserAccount();

    public void onTeacherJoinClassRoom(int role, String userId, long classroomId,
                                       TextureView textureView);

    public void onTeacherExitClassRoom(int role, String userId, long classroomId);

    /**
     * Only the student join takes a joinWithVideo flag, and only the student exit takes
     * closeChannel in place of a classroom id.
     */
    public void onStudentJoinClassRoom(int role, String userId, long classroomId,
                                       TextureView textureView, boolean joinWithVideo);

    public void onStudentExitClassRoom(int role, String userId, boolean closeChannel);

    public void onUserLeaveClassRoom(int role, String userId, long classroomId);

    public String getLogPath();

    public void releaseRtcEngine();

    public boolean setVideoProfile(VideoProfile videoProfile);

    public String setLogPath();

    public void setCoroutineScope(CoroutineScope coroutineScope);

    /**
     * Typed as Object, so callers must cast to whatever concrete engine type they expect.
     */
    public Object getRtcEngine();

    public void registerUserInterface(RtcEventHandler rtcEventHandler);

    public void unRegisterUserInterface(RtcEventHandler rtcEventHandler);

    public void unRegisterAllUserInterface();
}
