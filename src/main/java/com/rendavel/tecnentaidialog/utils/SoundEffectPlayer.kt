package com.rendavel.tecnentaidialog.utils

import android.media.AudioManager
import android.media.SoundPool
import com.rendavel.tecnentaidialog.R
import com.weldalor.utils.AppContext2

/**
 * Plays the short sound that marks a change of speaker in the AI conversation.
 */
class SoundEffectPlayer private constructor() {

    private var soundPool: SoundPool? = null
    private var roleChangeId = 0

    fun init() {
        if (soundPool == null) {
            soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
            roleChangeId = soundPool!!.load(AppContext2.getContext(), R.raw.beep, 1)
        }
    }

    fun playRoleChange() {
        soundPool?.play(roleChangeId, 1.0f, 1.0f, 1, 0, 1.0f)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
    }

    companion object {
        private val instance = SoundEffectPlayer()

        @JvmStatic
        fun getInstance(): SoundEffectPlayer = instance
    }
}
