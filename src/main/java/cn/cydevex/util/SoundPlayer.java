/*
 * Plays short sound resources through one lazily built SoundPool shared by all the static methods,
 * and reads the music stream volume from AudioManager. Each resource is loaded once and its sample
 * id remembered. Plays requested before loading finishes are queued in M_LOADING until the pool's
 * load listener runs them. Plays report their stream id through a callback, and pause, resume and
 * stopSound take that id back; the volume helpers return 0 when the context or audio service is
 * missing.
 */
package cn.cydevex.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseIntArray;

public class SoundPlayer {

    /**
     * Created on first use by getSoundPool, with up to 5 simultaneous streams.
     */
    private static SoundPool sSoundPool;
    /**
     * Maps resource id to the sample id from load; entries are never removed, so each resource is
     * loaded at most once per process.
     */
    private static final SparseIntArray M_AUDIO_EFFECT_IDS = new SparseIntArray();
    /**
     * The plays waiting for a sample that is still loading, by sample id.
     */
    private static final SparseArray<SoundPool.OnLoadCompleteListener> M_LOADING = new SparseArray<>();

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
        // The pool holds a single listener: it runs the plays waiting for the sample that loaded.
        sSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                SoundPool.OnLoadCompleteListener waiting = M_LOADING.get(sampleId);
                // Removed before running, so a later playSoundLoop finds no pending entry and
                // plays directly instead of queuing.
                M_LOADING.remove(sampleId);
                if (null != waiting) {
                    waiting.onLoadComplete(soundPool, sampleId, status);
                }
            }
        });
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
            // Integer division happens before rounding, so the result truncates: 7 of 15 gives 700
            // / 15 = 46, not 47.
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
     * The first call for a resource loads it and plays once loading completes, as do calls while it
     * loads; later calls play at once. loop 0 plays once and -1 loops forever.
     */
    public static void playSoundLoop(final Context context, final int soundResID, final int loop, final StreamIdCallback streamIdGet){
        final SoundPool pool = getSoundPool();
        int audioEffectId = M_AUDIO_EFFECT_IDS.get(soundResID, -1);
        // Queue the play when the resource was never loaded or its load is still pending.
        if (audioEffectId == -1 || M_LOADING.get(audioEffectId) != null) {
            if (audioEffectId == -1) {
                // load starts loading asynchronously and returns the sample id at once; the id is
                // stored right away so repeat calls join the queue instead of loading again.
                audioEffectId = pool.load(context, soundResID, 100);
                M_AUDIO_EFFECT_IDS.put(soundResID, audioEffectId);
            }
            final int finalAudioEffectId = audioEffectId;
            // Waits for this sample's load after any play asked for earlier while it loads, and
            // plays without checking status.
            final SoundPool.OnLoadCompleteListener earlier = M_LOADING.get(audioEffectId);
            // Each new listener wraps the previous one, so three calls during one load run as
            // third calling second calling first, and the plays start in request order.
            M_LOADING.put(audioEffectId, new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (null != earlier) {
                        earlier.onLoadComplete(soundPool, sampleId, status);
                    }
                    // Full left and right volume, priority 101, normal rate 1; the returned stream
                    // id is 0 when the play fails.
                    int streamId = pool.play(finalAudioEffectId, 1, 1, 101, loop, 1);
                    if (null != streamIdGet) {
                        streamIdGet.onStreamIdGot(streamId);
                    }
                }
            });
        } else {
            // The sample is loaded, so it plays at once and the stream id is handed back on the
            // calling thread.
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
        // Stream id 0 is what a failed play returns, so it is skipped.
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
