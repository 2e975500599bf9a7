/*
 * Enables audio or video per uid and sets capture and play volumes, each returning an int.
 */
package mellaren;

public interface MediaControl {
    int setAudioEnable(long uid, boolean enable);

    int setCaptureVolume(int volume);

    int setPlayVolume(int volume);

    int setVideoEnable(long uid, boolean enable);
}
