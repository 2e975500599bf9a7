/*
 * Plays short sound resources through one shared SoundPool and remembers the sample id loaded for
 * each resource id. The first request for a resource loads it and plays it when loading completes;
 * later requests play the cached sample directly.
 */
package com.obvalia.talk.baseservice.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundEffectPlayer {
  private static SoundPool sSoundPool;
  private static SparseIntArray mAudioEffectIds = new SparseIntArray();

  private static SoundPool getSoundPool() {
    if (null != sSoundPool) {
      return sSoundPool;
    }

    // At most five streams play at once, on the music stream.
    sSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    return sSoundPool;
  }

  public static void playSound(Context context, int resId) {
    SoundPool pool = getSoundPool();
    // -1 marks a resource id that has not been loaded yet.
    int soundId = mAudioEffectIds.get(resId, -1);
    if (-1 == soundId) {
      // first use: load the sound and play it once loading has finished
      final int id = pool.load(context, resId, 100);
      mAudioEffectIds.put(resId, id);
      pool.setOnLoadCompleteListener((SoundPool soundPool, int sampleId, int status) -> {
        if (0 == status) {
          // Plays at full left and right volume with priority 101, no looping and normal rate.
          soundPool.play(sampleId, 1.0f, 1.0f, 101, 0,
              1.0f);
        }
      });
    } else {
      pool.play(mAudioEffectIds.get(resId), 1.0f, 1.0f, 101, 0, 1.0f);
    }
  }
}
