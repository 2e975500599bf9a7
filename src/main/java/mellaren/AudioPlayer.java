/*
 * Contract for audio playback in three groups: one-off audio by URL, sound effects by id or file
 * path, and a mixing track with pause, resume, volume, seek and position queries. Most control
 * methods return an int, and playback starts take a ResultCallback.
 */
package mellaren;

public interface AudioPlayer {
    int pauseAudioMixing();

    void playAudio(String url, wd.ResultCallback resultCallback);

    void playEffect(int soundId, String filePath, boolean loop, wd.ResultCallback resultCallback);

    void playEffect(String filePath, wd.ResultCallback resultCallback);

    int resumeAudioMixing();

    int setAudioMixingVolume(int volume);

    int setEffectVolume(int volume);

    int startAudioMixing(int mixingId, String filePath, boolean loopback, boolean replace, wd.ResultCallback resultCallback);

    void stopAllAudios();

    int stopAllEffects();

    int stopAudioMixing();

    void stopEffect(int soundId, wd.ResultCallback resultCallback);

    @Deprecated
    long getAudioMixingDuration();

    long getAudioMixingPosition();

    int seekAudioMixing(int position);
}
