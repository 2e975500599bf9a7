/*
 * Reads audio durations and plays audio from urls, file paths or app assets. A duration is first
 * read with MediaExtractor, then with MediaPlayer if that fails, and is -1 if both fail. Playback
 * goes through a singleton manager that keeps a pool of slots; each play takes the first free slot
 * or appends a new one, gives it a new index and prepares the player synchronously. Completion and
 * error listeners find the slot by the url and index tagged on the player, report once to the
 * callback, then free the slot but keep its player for reuse. stop and stopAll release players
 * fully and call no callbacks.
 */
package com.rendavel.classroom.base.helper;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.velraria.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wd.ResultCallback;

public class AudioHelper {

    /**
     * 获取音频时长的方法一：基于 {@link MediaExtractor}
     *
     * @param audioUrl 音频路径，网络或文件路径皆可
     * @return audioUrl对应的音频时长，ms。获取失败则返回-1。
     */
    private static long getAudioDurationByMediaCodec(String audioUrl) {
        // Stays -1 when no audio track exists or anything throws; every exception is swallowed.
        long duration = -1;
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(audioUrl);
            int audioTrackIndex = -1;
            // Picks the first track whose MIME type starts with "audio" and ignores the rest.
            for (int i = 0, n = extractor.getTrackCount(); i < n; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio")) {
                    audioTrackIndex = i;
                    break;
                }
            }
            if (audioTrackIndex != -1) {
                // 使用该轨道数据，这一步是筛选，如果一个文件里有视频、音频、字幕，我们在解析时直接选择音频即可
                extractor.selectTrack(audioTrackIndex);
                long durationUs = extractor.getTrackFormat(audioTrackIndex).getLong(MediaFormat.KEY_DURATION);
                // The format gives microseconds; dividing by 1000 gives ms, e.g. 3,500,000 us
                // becomes 3500 ms.
                duration = durationUs / 1000;
            }
        } catch (Throwable ignored) {
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }

        return duration;
    }

    /**
     * 获取音频时长的方法二：基于 {@link MediaPlayer}
     *
     * @param audioUrl 音频路径，本地或网络
     * @return audioUrl对应的音频时长，ms。获取失败则返回-1。
     */
    private static long getAudioDurationByMediaPlayer(String audioUrl) {
        long duration = -1;
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(audioUrl);
            // prepare() is synchronous, so for a network url this call blocks until the player is
            // ready; getDuration() then returns ms.
            player.prepare();
            duration = player.getDuration();
        } catch (Throwable ignored) {
        } finally {
            if (player != null) {
                player.release();
            }
        }
        return duration;
    }

    /**
     * 获取音频时长，时长选取策略：
     * <ol>
     *     <li>优选取 {@link #getAudioDurationByMediaCodec(String)} 的结果。</li>
     *     <li>{@link #getAudioDurationByMediaCodec(String)} 调用失败，则取 {@link #getAudioDurationByMediaPlayer(String)} 的结果。</li>
     * </ol>
     *
     * @param audioUrl 音频路径，本地或网络
     * @return audioUrl对应的音频时长，ms。获取失败则返回-1。
     */
    public static long getAudioDuration(final String audioUrl) {
        long duration = getAudioDurationByMediaCodec(audioUrl);

        // Only a negative result triggers the fallback; a duration of 0 ms is kept as it is.
        if (duration < 0) {
            duration = getAudioDurationByMediaPlayer(audioUrl);
        }
        return duration;
    }


    /**
     * Every playAudio overload ends in the three-argument form; this one has no callback and no
     * looping.
     */
    public static void playAudio(String url) {
        playAudio(url, null);
    }


    public static void stopAllAudios() {
        try {
            AudioPlayerManager.getInstance().stopAll();
        } catch (Throwable ignored) {
        }
    }

    public static void stopAudio(String url) {
        try {
            // An empty url is ignored without error.
            if (!TextUtils.isEmpty(url)) {
                AudioPlayerManager.getInstance().stop(url);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void playAudio(String url, ResultCallback callback) {
        playAudio(url, false, callback);
    }

    public static void playAudio(String url, boolean isLooping, ResultCallback callback) {
        try {
            // An empty url fails the callback with module "rtc" and code -1 and does not touch the
            // player pool.
            if (TextUtils.isEmpty(url)) {
                if (callback != null) {
                    callback.failure("rtc", "url is empty", -1);
                }
            } else {
                AudioPlayerManager.getInstance().play(url, isLooping, callback);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * One pool slot. Its index and url must equal the tags on its player for a listener to find
     * it, and inUse marks it busy from play until finish, stop or error.
     */
    private static class PlayerInfo {
        int index;
        TaggedMediaPlayer player;
        boolean inUse;
        String url;
        ResultCallback callback;
    }

    /**
     * MediaPlayer that carries the url and index of the play call that last used it, so the shared
     * listeners can map an event back to its slot.
     */
    private static class TaggedMediaPlayer extends MediaPlayer {

        private int index;
        private String url;

        static void setIndex(TaggedMediaPlayer mediaPlayer, int index) {
            mediaPlayer.index = index;
        }

        static void setUrl(TaggedMediaPlayer mediaPlayer, String url) {
            mediaPlayer.url = url;
        }

        static int getIndex(TaggedMediaPlayer mediaPlayer) {
            return mediaPlayer.index;
        }

        static String getUrl(TaggedMediaPlayer mediaPlayer) {
            return mediaPlayer.url;
        }
    }

    private static class AudioPlayerManager {
        /**
         * Created on first use; slots are appended and only removed all at once by stopAll.
         */
        private List<PlayerInfo> playerInfoList;
        /**
         * Raised by one on every play call, so each play gets a new number; the first play gets 1.
         */
        private int index;
        private static AudioPlayerManager sInstance;

        /**
         * Created once on first use; only this creation is synchronized.
         */
        public static AudioPlayerManager getInstance() {
            if (sInstance == null) {
                synchronized (AudioPlayerManager.class) {
                    if (sInstance == null) {
                        sInstance = new AudioPlayerManager();
                    }
                }
            }
            return sInstance;
        }

        List<PlayerInfo> getPlayerInfoList() {
            if (playerInfoList == null) {
                playerInfoList = new ArrayList<>();
            }
            return playerInfoList;
        }

        /**
         * Matches both url and index, so a slot now playing something else is not taken for the
         * player that raised the event.
         */
        private PlayerInfo getPlayerInfo(TaggedMediaPlayer player) {
            for (PlayerInfo info : getPlayerInfoList()) {
                if (info != null) {
                    if (TextUtils.equals(TaggedMediaPlayer.getUrl(player), info.url)
                            && info.index == TaggedMediaPlayer.getIndex(player)) {
                        return info;
                    }
                }
            }
            return null;
        }

        void play(String url, boolean isLoop, ResultCallback callback) {
            int currentIndex = ++index;
            PlayerInfo info = null;
            try {
                // Reuses the first slot not in use; a new slot is appended only when all are busy.
                for (PlayerInfo playerInfo : getPlayerInfoList()) {
                    if (playerInfo != null && !playerInfo.inUse) {
                        info = playerInfo;
                        break;
                    }
                }
                if (info == null) {
                    info = new PlayerInfo();
                    getPlayerInfoList().add(info);
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): create recycler player", currentIndex));
                } else {
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): find recycler player", currentIndex));
                }
                // A slot whose player was released (player null) gets a new one with listeners
                // attached once; a kept player is reset to idle before it gets a new data source.
                if (info.player == null) {
                    TaggedMediaPlayer player = new TaggedMediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setOnCompletionListener(mediaPlayer -> notifyPlayFinished(mediaPlayer, true, 0, 0));
                    player.setOnErrorListener((mediaPlayer, what, extra) -> {
                        notifyPlayFinished(mediaPlayer, false, what, extra);
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener, and the callback hears only the error.
                        return true;
                    });
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): create system player", currentIndex));
                    info.player = player;
                } else {
                    info.player.reset();
                }
                // Strips the 8-character "/assets/" prefix, so "/assets/a/ding.mp3" opens
                // "a/ding.mp3" from the app's assets; the descriptor is closed in finally even if
                // setDataSource throws.
                if (url.startsWith("/assets/")) {
                    AssetFileDescriptor afd = AppContextHolder.getContext().getAssets().openFd(url.substring(8));
                    try {
                        info.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        afd.close();
                    }
                } else {
                    info.player.setDataSource(url);
                }
                info.player.setLooping(isLoop);
                // Tags and slot fields are set before prepare and start, so a listener fired by
                // start can already find this slot.
                TaggedMediaPlayer.setUrl(info.player, url);
                TaggedMediaPlayer.setIndex(info.player, currentIndex);
                info.index = currentIndex;
                info.url = url;
                info.inUse = true;
                info.callback = callback;
                info.player.prepare();
                info.player.start();
                logE(String.format(Locale.getDefault(), "player index: %d, play(): start play audio", currentIndex));
            } catch (Throwable throwable) {
                logE("player index: " + currentIndex + ", play(): error->" + throwable);
                releasePlayer(info);
                if (callback != null) {
                    callback.failure("rtc", "player error: " + throwable, -1);
                }
            }
        }

        /**
         * Releases every slot playing this url; their callbacks are dropped without being called.
         */
        void stop(String url) {
            List<PlayerInfo> playerInfoList = getPlayerInfoList();
            for (PlayerInfo playerInfo : playerInfoList) {
                if (playerInfo != null && TextUtils.equals(url, playerInfo.url)) {
                    releasePlayer(playerInfo);
                }
            }
        }

        /**
         * Fully releases the player and sets it to null, but keeps the slot in the list, so the
         * next play using it builds a new player.
         */
        private void releasePlayer(PlayerInfo info) {
            if (info != null) {
                try {
                    if (info.player != null) {
                        if (info.player.isPlaying()) {
                            info.player.stop();
                        }
                        info.player.setLooping(false);
                        info.player.reset();
                        info.player.release();
                        TaggedMediaPlayer.setUrl(info.player, null);
                        TaggedMediaPlayer.setIndex(info.player, -1);
                    }
                    info.inUse = false;
                    info.player = null;
                    info.callback = null;
                    info.url = null;
                    info.index = -1;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        /**
         * Releases every player, then empties the pool; no callback is called.
         */
        void stopAll() {
            List<PlayerInfo> playerInfoList = getPlayerInfoList();
            for (PlayerInfo playerInfo : playerInfoList) {
                releasePlayer(playerInfo);
            }
            playerInfoList.clear();
        }

        /**
         * Unlike releasePlayer, this keeps the player object for reuse and only clears its tags
         * and the slot. The callback is called at most once, with success(null) on completion or
         * "rtc"/-1 plus the what and extra codes on error, and is then set to null.
         */
        private void notifyPlayFinished(MediaPlayer mediaPlayer, boolean isSuccess, int errorCode, int subErrorCode) {
            if (!(mediaPlayer instanceof TaggedMediaPlayer)) {
                logE("notifyPlayFinished(): class type error");
                return;
            }
            PlayerInfo info = getPlayerInfo((TaggedMediaPlayer) mediaPlayer);
            if (info == null) {
                logE("notifyPlayFinished(): can't find player");
                return;
            }
            if (info.player != null) {
                TaggedMediaPlayer.setUrl(info.player, null);
                TaggedMediaPlayer.setIndex(info.player, -1);
                logE(String.format(Locale.getDefault(), "player index: %d, notifyPlayFinished(): player release", info.index));
            }
            if (info.callback != null) {
                if (isSuccess) {
                    info.callback.success(null);
                } else {
                    String errorMessage = "player error, what: " + errorCode + ", extra: " + subErrorCode;
                    info.callback.failure("rtc", errorMessage, -1);
                }
                info.callback = null;
                logE(String.format(Locale.getDefault(), "player index: %d, notifyPlayFinished(): callback release", info.index));
            }
            info.index = -1;
            info.url = null;
            info.inUse = false;
        }

        void logE(String s) {

        }
    }

}
