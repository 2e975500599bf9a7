/*
 * Static helpers that measure an audio file's duration and play or stop audio clips. For the
 * duration, the code first reads the audio track's metadata and, if that fails, falls back to
 * preparing a media player; each path yields -1 on failure. Playback goes through a lazily created
 * singleton manager that keeps a reusable list of PlayerInfo slots, one player per slot. Each
 * player is tagged with its url and a play counter, so that completion and error callbacks can
 * find their slot. The public entry points swallow errors and report play failures through the
 * optional callback.
 */
package com.rendavel.rtc_base.helper;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rtc2.FailureCallback;
import com.weldalor.utils.AppContext2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放音频的工具类
 */
public class AudioUtils {

    /**
     * Returns milliseconds, or -1 when neither path can read the file.
     */
    public static long getAudioDuration(@NonNull final String uri) {
        long duration = getAudioDurationByMediaCodec(uri);
        if (duration < 0)
            duration = getAudioDurationByMediaPlayer(uri);
        return duration;
    }

    private static long getAudioDurationByMediaCodec(@NonNull final String uri) {
        long duration = -1;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(uri);
            int count = mediaExtractor.getTrackCount();
            // Picks the first track whose MIME type starts with audio. If there is none, the
            // duration stays -1.
            int index = -1;
            for (int i = 0; i < count; i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio")) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                mediaExtractor.selectTrack(index);
                MediaFormat format = mediaExtractor.getTrackFormat(index);
                long durationUs = format.getLong(MediaFormat.KEY_DURATION);
                // KEY_DURATION is in microseconds, so 5,000,000 us becomes 5000 ms. Any failure
                // here is caught, which leaves -1 so the caller falls back to the player.
                duration = durationUs / 1000;
            }
        } catch (Throwable ignored) {
        } finally {
            // Released in finally, so the extractor is freed on both success and failure.
            mediaExtractor.release();
        }
        return duration;
    }

    private static long getAudioDurationByMediaPlayer(@NonNull final String uri) {
        long duration = -1;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepare();
            // prepare blocks until the source is read, and getDuration reports milliseconds.
            duration = mediaPlayer.getDuration();
        } catch (Throwable ignored) {
        } finally {
            mediaPlayer.release();
        }
        return duration;
    }

    public static void playAudio(String uri) {
        playAudio(uri, null);
    }

    public static void playAudio(String uri, FailureCallback callback) {
        playAudio(uri, false, callback);
    }

    /**
     * autoStop is passed to setLooping, so true makes the clip repeat until it is stopped. An
     * empty url reports failure with code -1 instead of playing.
     */
    public static void playAudio(String uri, boolean autoStop, FailureCallback callback) {
        try {
            if (TextUtils.isEmpty(uri)) {
                if (callback != null)
                    callback.failure("rtc", "url is empty", -1);
                return;
            }
            AudioPlayerManager.getInstance().play(uri, autoStop, callback);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stops and releases every slot whose url equals uri. A null or empty uri does nothing.
     */
    public static void stopAudio(String uri) {
        try {
            if (!TextUtils.isEmpty(uri))
                AudioPlayerManager.getInstance().stop(uri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases all players and empties the slot list, so later plays create new slots.
     */
    public static void stopAllAudios() {
        try {
            AudioPlayerManager.getInstance().stopAll();
        } catch (Throwable ignored) {
        }
    }

    private static class AudioPlayerManager {
        private List<PlayerInfo> playerInfoList;
        private static AudioPlayerManager sInstance;
        /**
         * Play counter. Each play takes the next value and stores it in both the slot and the
         * player; together with the url, this lets notifyPlayFinished map a player back to its
         * slot.
         */
        private int index = 0;

        public static AudioPlayerManager getInstance() {
            if (sInstance == null) {
                synchronized (AudioPlayerManager.class) {
                    if (sInstance == null)
                        sInstance = new AudioPlayerManager();
                }
            }
            return sInstance;
        }

        void logE(@NonNull String message) {
        }

        List<PlayerInfo> getPlayerInfoList() {
            if (playerInfoList == null) {
                playerInfoList = new ArrayList<>();
            }
            return playerInfoList;
        }

        void play(String url, boolean autoStop, FailureCallback callback) {
            int index = this.index + 1;
            this.index = index;
            PlayerInfo playerInfo = null;
            try {
                // Reuses the first slot that is not in use. Slots that finished or were stopped
                // have inUse set to false.
                for (PlayerInfo info : getPlayerInfoList()) {
                    if (info != null && !info.inUse) {
                        playerInfo = info;
                        break;
                    }
                }
                if (playerInfo == null) {
                    playerInfo = new PlayerInfo();
                    getPlayerInfoList().add(playerInfo);
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): create recycler player", index));
                } else {
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): find recycler player", index));
                }
                // After completion a slot keeps its player, which is reset and reused here. A slot
                // emptied by releasePlayer gets a new player with completion and error listeners.
                if (playerInfo.player == null) {
                    TrackedMediaPlayer player = new TrackedMediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setOnCompletionListener(mp -> notifyPlayFinished(mp, true, 0, 0));
                    player.setOnErrorListener((mp, what, extra) -> {
                        notifyPlayFinished(mp, false, what, extra);
                        // Returning true marks the error as handled, so the completion listener is
                        // not called as well.
                        return true;
                    });
                    logE(String.format(Locale.getDefault(), "player index: %d, play(): create system player", index));
                    playerInfo.player = player;
                } else {
                    playerInfo.player.reset();
                }
                // A url starting with /assets/ names a file in the app assets, opened by the rest
                // of the path; for example, /assets/a.mp3 opens a.mp3.
                if (url.startsWith("/assets/")) {
                    AssetFileDescriptor assetFileDescriptor =
                            AppContext2.getContext().getAssets().openFd(url.substring("/assets/".length()));
                    try {
                        playerInfo.player.setDataSource(
                                assetFileDescriptor.getFileDescriptor(),
                                assetFileDescriptor.getStartOffset(),
                                assetFileDescriptor.getLength());
                    } finally {
                        // The descriptor is closed once setDataSource returns, whether it
                        // succeeded or threw.
                        assetFileDescriptor.close();
                    }
                } else {
                    playerInfo.player.setDataSource(url);
                }
                playerInfo.player.setLooping(autoStop);
                TrackedMediaPlayer.setUrl(playerInfo.player, url);
                TrackedMediaPlayer.setIndex(playerInfo.player, index);
                playerInfo.index = index;
                playerInfo.url = url;
                playerInfo.callback = callback;
                // The slot is marked in use before prepare, so a failure in prepare or start is
                // undone by releasePlayer in the catch.
                playerInfo.inUse = true;
                // prepare is synchronous, so a remote url blocks the calling thread until the
                // source is ready.
                playerInfo.player.prepare();
                playerInfo.player.start();
                logE(String.format(Locale.getDefault(), "player index: %d, play(): start play audio", index));
            } catch (Throwable e) {
                logE("player index: " + index + ", play(): error->" + e);
                // On failure the slot's player is released and the slot is freed but stays in the
                // list. playerInfo is still null if the failure came before a slot was chosen, and
                // releasePlayer ignores null.
                releasePlayer(playerInfo);
                if (callback != null) {
                    callback.failure("rtc", "player error: " + e, -1);
                }
            }
        }

        private void releasePlayer(PlayerInfo playerInfo) {
            try {
                if (playerInfo != null) {
                    if (playerInfo.player != null) {
                        // Stops, clears looping, resets and releases the player, then clears its
                        // tags and the slot fields. The slot then holds no player, so the next
                        // play on it creates a new one.
                        if (playerInfo.player.isPlaying()) {
                            playerInfo.player.stop();
                        }
                        playerInfo.player.setLooping(false);
                        playerInfo.player.reset();
                        playerInfo.player.release();
                        TrackedMediaPlayer.setUrl(playerInfo.player, null);
                        TrackedMediaPlayer.setIndex(playerInfo.player, -1);
                    }
                    playerInfo.inUse = false;
                    playerInfo.player = null;
                    playerInfo.url = null;
                    playerInfo.callback = null;
                    playerInfo.index = -1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Matches a slot by the player's url and index tags rather than by object identity, and
         * returns null when nothing matches.
         */
        private PlayerInfo getPlayerInfo(TrackedMediaPlayer player) {
            PlayerInfo result = null;
            for (PlayerInfo info : getPlayerInfoList()) {
                if (info != null) {
                    if (TextUtils.equals(TrackedMediaPlayer.getUrl(player), info.url) &&
                            info.index == TrackedMediaPlayer.getIndex(player)) {
                        result = info;
                        break;
                    }
                }
            }
            return result;
        }

        /**
         * Completion and error both free the slot but keep its player for reuse. Only an error
         * calls the failure callback, passing the player's what and extra codes.
         */
        private void notifyPlayFinished(MediaPlayer mp, boolean completion, int what, int extra) {
            if (mp instanceof TrackedMediaPlayer) {
                PlayerInfo playerInfo = getPlayerInfo((TrackedMediaPlayer) mp);
                if (playerInfo != null) {
                    if (playerInfo.player != null) {
                        TrackedMediaPlayer.setUrl(playerInfo.player, null);
                        TrackedMediaPlayer.setIndex(playerInfo.player, -1);
                        logE(String.format(Locale.getDefault(), "player index: %d, " +
                                "notifyPlayFinished(): player release", playerInfo.index));
                    }
                    playerInfo.index = -1;
                    playerInfo.url = null;
                    playerInfo.inUse = false;
                    FailureCallback callback = playerInfo.callback;
                    playerInfo.callback = null;
                    if (!completion && callback != null) {
                        callback.failure("rtc", "player error: what=" + what + ", extra=" + extra, -1);
                    }
                } else {
                    logE("notifyPlayFinished(): can't find player");
                }
            } else {
                logE("notifyPlayFinished(): class type error");
            }
        }

        void stop(String url) {
            List<PlayerInfo> infoList = getPlayerInfoList();
            for (PlayerInfo info : infoList) {
                if (info != null && TextUtils.equals(url, info.url)) {
                    releasePlayer(info);
                }
            }
        }

        void stopAll() {
            List<PlayerInfo> infoList = getPlayerInfoList();
            for (PlayerInfo info : infoList) {
                releasePlayer(info);
            }
            infoList.clear();
        }
    }

    /**
     * One pooled playback slot. When inUse is false, play may take the slot; url, index and
     * callback describe the current play.
     */
    private static class PlayerInfo {
        int index;
        TrackedMediaPlayer player;
        String url;
        FailureCallback callback;
        boolean inUse;
    }

    /**
     * A MediaPlayer tagged with the url and play counter of its current use. The tags are cleared
     * to null and -1 when playback finishes or is released.
     */
    private static class TrackedMediaPlayer extends MediaPlayer {
        private String url;
        private int index;

        static void setUrl(TrackedMediaPlayer player, String url) {
            player.url = url;
        }

        static String getUrl(TrackedMediaPlayer player) {
            return player.url;
        }

        static void setIndex(TrackedMediaPlayer player, int index) {
            player.index = index;
        }

        static int getIndex(TrackedMediaPlayer player) {
            return player.index;
        }
    }

}
