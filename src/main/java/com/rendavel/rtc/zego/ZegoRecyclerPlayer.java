/*
 * Pools Zego audio players for playing sound effects and reuses any player whose last effect has
 * finished. playEffect takes the first idle pool entry, or appends a new one, and tags it with the
 * effect id and path. One shared player callback marks entries with that id idle again when
 * playback ends or fails to start, then notifies the optional PlayerCallback. stopEffect finds a
 * player by id. stopAllEffect marks every entry idle, and destroyResource destroys all players and
 * empties the pool.
 */
package com.rendavel.rtc.zego;

import com.app.log.TKLogReporter;
import com.zego.zegoavkit2.audioplayer.IZegoAudioPlayerCallback;
import com.zego.zegoavkit2.audioplayer.ZegoAudioPlayer;

import java.util.ArrayList;
import java.util.List;

class ZegoRecyclerPlayer {

    private List<RecyclerPlayer> mAudioPlayerList;
    private IZegoAudioPlayerCallback mAudioCallback;
    private PlayerCallback mPlayerCallback;

    /**
     * All players share one callback object. destroyResource clears it, so players created after
     * that get a new one.
     */
    private ZegoAudioPlayer createZegoPlayer() {
        ZegoAudioPlayer player = new ZegoAudioPlayer();
        if (mAudioCallback == null) {
            mAudioCallback = new ZegoAudioPlayerCallback();
        }
        player.setCallback(mAudioCallback);
        return player;
    }

    /**
     * Reuses the first idle entry, or else appends a new entry. An entry without a player gets one
     * created, and the entry is marked busy with the given id and path before the player is
     * returned.
     */
    private ZegoAudioPlayer getAudioPlayer(String path, int id) {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        RecyclerPlayer player = null;
        for (RecyclerPlayer audioPlayer : list) {
            if (audioPlayer != null && !audioPlayer.inUse) {
                player = audioPlayer;
                break;
            }
        }
        if (player == null) {
            player = new RecyclerPlayer();
            list.add(player);
        }
        if (player.player == null) {
            player.player = createZegoPlayer();
        }
        player.inUse = true;
        player.effectId = id;
        player.url = path;
        return player.player;
    }

    /**
     * Returns the player of the first entry with this id, whether busy or idle. Unlike the other
     * lookups it never creates the list, and it gives null when the list is absent or empty.
     */
    private ZegoAudioPlayer getAudioPlayer(int id) {
        List<RecyclerPlayer> list = mAudioPlayerList;
        if (list == null || list.size() <= 0) {
            return null;
        }
        RecyclerPlayer player = null;
        for (RecyclerPlayer audioEffect : list) {
            if (audioEffect == null) {
                continue;
            }
            if (audioEffect.effectId == id) {
                player = audioEffect;
                break;
            }
        }
        if (player != null) {
            return player.player;
        }
        return null;
    }

    private List<RecyclerPlayer> getRecyclerPlayerList() {
        if (mAudioPlayerList == null) {
            mAudioPlayerList = new ArrayList<>();
        }
        return mAudioPlayerList;
    }

    /**
     * Players are detached from the callback before being destroyed, so they send no more events
     * into this pool.
     */
    void destroyResource() {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        for (RecyclerPlayer player : list) {
            if (player == null) continue;
            if (player.player != null) {
                player.player.setCallback(null);
                player.player.destroyAudioPlayer();
            }
        }
        list.clear();
        mAudioCallback = null;
    }

    /**
     * Static entry point that the inner callback class uses to update the state of its owning
     * pool.
     */
    static void setPlayerState(ZegoRecyclerPlayer instance, int id, boolean state) {
        instance.updatePlayerState(id, state);
    }

    private static void logE(String s) {
        TKLogReporter.d("ZegoPlayer", String.valueOf(s));
    }

    int getPlayerCount() {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        return list.size();
    }

    int playEffect(String path, int id) {
        ZegoAudioPlayer player = getAudioPlayer(path, id);
        if (player != null) {
            // A repeat argument of 0 plays the effect once, and the effect id is passed on to Zego
            // so its callbacks can be matched back to the pool entry.
            player.playEffect(path, id, 0, false);
            return 0;
        }
        return -1;
    }

    int playEffect(String path, int id, boolean isLoop) {
        ZegoAudioPlayer player = getAudioPlayer(path, id);
        if (player != null) {
            // isLoop maps to a repeat argument of -1, and false maps to 0 as in the two-argument
            // form.
            player.playEffect(path, id, isLoop ? -1 : 0, false);
            return 0;
        }
        return -1;
    }

    void setPlayerCallback(PlayerCallback callback) {
        mPlayerCallback = callback;
    }

    /**
     * Volume is applied to every pooled player, idle ones included.
     */
    void setVolume(int volume) {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        for (RecyclerPlayer player : list) {
            if (player != null && player.player != null) {
                player.player.setVolumeAll(volume);
            }
        }
    }

    int stopEffect(int id) {
        ZegoAudioPlayer player = getAudioPlayer(id);
        if (player != null) {
            player.stopEffect(id);
            return 0;
        }
        return -1;
    }

    /**
     * Entries are marked idle at once rather than waiting for end callbacks, and they keep their
     * last effect id.
     */
    void stopAllEffect() {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        for (RecyclerPlayer player : list) {
            if (player != null) {
                player.inUse = false;
                if (player.player != null) {
                    player.player.stopEffect(player.effectId);
                }
            }
        }
    }

    /**
     * Every entry with this id is updated, so duplicate ids are all released together. The
     * PlayerCallback fires even when no entry matches.
     */
    private void updatePlayerState(int id, boolean state) {
        List<RecyclerPlayer> list = getRecyclerPlayerList();
        for (RecyclerPlayer player : list) {
            if (player != null && player.effectId == id) {
                player.inUse = state;
                logE("id: " + id + ", count: " + mAudioPlayerList.size() + ", finish play: " + player.url);
            }
        }
        if (mPlayerCallback != null) {
            mPlayerCallback.onPlayFinish(id);
        }
    }

    public interface PlayerCallback {
        void onPlayFinish(int id);
    }

    private static class RecyclerPlayer {
        boolean inUse;
        int effectId;
        ZegoAudioPlayer player;
        String url;
    }

    private class ZegoAudioPlayerCallback implements IZegoAudioPlayerCallback {
        @Override
        public void onPlayEnd(int id) {
            ZegoRecyclerPlayer.setPlayerState(ZegoRecyclerPlayer.this, id, false);
        }

        @Override
        public void onPreloadComplete(int id) {

        }

        @Override
        public void onPlayEffect(int id, int stateCode) {
            // A nonzero state code means the effect did not start, so its entry is freed; code 0
            // leaves the entry busy until onPlayEnd.
            if (stateCode != 0) {
                ZegoRecyclerPlayer.setPlayerState(ZegoRecyclerPlayer.this, id, false);
            }
        }

        @Override
        public void onPreloadEffect(int id, int error) {

        }
    }

}
