package cn.cydevex.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPlayer {

    /**
     * One lazily created pool shared by all callers, with at most five streams playing at once.
     */
    private static SoundPool sSoundPool;
    /**
     * Maps a sound resource id to its loaded sample id; -1 means not loaded yet.
     */
    private static final SparseIntArray M_AUDIO_EFFECT_IDS = new SparseIntArray();

    public interface StreamIdCallback {
        void onStreamIdGot(int streamId);
    }

    private static SoundPool getSoundPool() {
        if (sSoundPool != null) {
            return sSoundPool;
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        sSoundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes
                (audioAttributes).build();
        return sSoundPool;
    }

    /**
     * 获得当前设备上音乐的最大音量;

     * @return 最大音量值;
     */
    public static int getSteamMusicMaxVolume(Context context){

        AudioManager audioManager = null;
        if (null != context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioManager != null) {
             return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }


    /**
     * 获得当前设备上music音量
     *
     * @return 音量数值
     */
    public static int getSteamMusicVolume(Context context) {
        AudioManager audioManager = null;
        if (null != context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }


    /**
     * 返回当前设备音乐音量百分比
     * @return 百分比
     */
    public static int getSteamMusicVolumePercent(Context context) {
        AudioManager audioManager = null;
        if (null != context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        int currentVolume = 0;
        int maxVolume = 0;
        if (audioManager != null) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        if (maxVolume != 0) {
            // Integer division happens before rounding, so the result is truncated: 7 * 100 / 15
            // gives 46.
            return Math.round(currentVolume * 100 / maxVolume);
        }
        return 0;
    }

    /**
     * 播放一小段固定声音,未加载过就先加载再播放
     *
     * @param soundResID 声音res Id
     */
    public static void playSound(Context context, final int soundResID) {
        playSoundLoop(context, soundResID, 0,null);
    }

    /**
     * The first call for a resource loads it and plays once loading completes; later calls play at
     * once. loop 0 plays once and -1 loops forever.
     */
    public static void playSoundLoop(final Context context, final int soundResID, final int loop, final StreamIdCallback streamIdGet){
        final SoundPool pool = getSoundPool();
        int audioEffectId = M_AUDIO_EFFECT_IDS.get(soundResID, -1);
        if (audioEffectId == -1) {
            audioEffectId = pool.load(context, soundResID, 100);
            M_AUDIO_EFFECT_IDS.put(soundResID, audioEffectId);
            final int finalAudioEffectId = audioEffectId;
            // The pool holds a single listener. This one replaces any set earlier and plays
            // finalAudioEffectId without checking sampleId or status.
            pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    int streamId = pool.play(finalAudioEffectId, 1, 1, 101, loop, 1);
                    if (null != streamIdGet) {
                        streamIdGet.onStreamIdGot(streamId);
                    }
                    pool.setOnLoadCompleteListener(null);
                }
            });
        } else {
            int streamId = pool.play(M_AUDIO_EFFECT_IDS.get(soundResID), 1, 1, 101, loop, 1);
            if (null != streamIdGet) {
                streamIdGet.onStreamIdGot(streamId);
            }
        }
    }

    /**
     * 暂停一个音频流的播放
     * @param streamId callback 传出的 streamId
     */
    public static void pause(int streamId) {
        // Stream id 0 is skipped, since it is what play returns on failure.
        if (streamId != 0) {
            getSoundPool().pause(streamId);
        }
    }

    /**
     * 恢复播放一个被暂停的音频流
     * @param streamId callback 传出的 streamId
     */
    public static void resume(int streamId) {
        if (streamId != 0) {
            getSoundPool().resume(streamId);
        }
    }

    /**
     * 停止一个音频流的播放
     */
    public static void stopSound(int streamId) {
        if (streamId != 0) {
            getSoundPool().stop(streamId);
        }
    }
 }
