/*
 * Keeps a map of StreamTts instances by id and plays their PCM output through one shared 16 kHz
 * mono 16-bit AudioTrack, which runs on a background HandlerThread. StreamTts calls playPcmData,
 * which queues each chunk on that thread, and the track is created when the first chunk arrives. A
 * stop request skips ahead of the queue, drops pending chunks and flushes the track but keeps it,
 * while destroy queues an end message that releases the track and then quits the thread. Every
 * public method is synchronized on the helper, so callers never touch the map or the lazy thread
 * setup at the same time.
 */
package com.obvalia.web.ai.speaker.utils

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import callback.ResultCallback2

class SpeakerHelper {
    /**
     * startSpeaker clears this map before it adds a stream, so it holds at most one entry.
     */
    private val ttsMap = mutableMapOf<String, StreamTts>()

    /**
     * If a stream already exists for this id, it is muted and removed first, so two streams never
     * share an id.
     */
    private fun createAnsStreamTTS(id: String): StreamTts {
        ttsMap[id]?.let {
            it.mute()
            ttsMap.remove(id)
        }
        val streamTts = StreamTts(id, this)
        ttsMap[id] = streamTts
        return streamTts
    }

    companion object {
        /**
         * These codes only need to differ from one another inside pcmHandler.
         */
        private const val PCM_PLAY_DATA = 4
        private const val PCM_END = 5
        private const val PCM_PLAY_STOP = 6
    }

    private var pcmHandlerThread: HandlerThread? = null
    private var pcmHandler: Handler? = null
    /**
     * Created by the first PCM_PLAY_DATA and set back to null by PCM_END, so data that arrives
     * after an end message builds a new track; it is only used on the pcm thread.
     */
    private var audioTrack: AudioTrack? = null
    private var audioTrackBufferSize = 0

    /**
     * The thread is started only once; later calls return at the null check.
     */
    private fun initPcmHandler() {
        if (pcmHandlerThread != null) {
            return
        }
        pcmHandlerThread = HandlerThread("pcm handler " + System.currentTimeMillis())
        pcmHandlerThread!!.start()
        pcmHandler = object : Handler(pcmHandlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    when (msg.what) {
                        PCM_PLAY_DATA -> {
                            try {
                                if (audioTrack == null) {
                                    audioTrackBufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
                                    audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, audioTrackBufferSize, AudioTrack.MODE_STREAM)
                                    audioTrack?.play()
                                }
                                // A null payload fails this cast and the catch below handles it;
                                // an empty array is skipped.
                                val data = msg.obj as ByteArray
                                if (data.isNotEmpty()) {
                                    audioTrack?.write(data, 0, data.size)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Pending chunks are removed, pause and flush throw away audio already in
                        // the track, and play restarts it so later chunks play without a new
                        // track.
                        PCM_PLAY_STOP -> {
                            removeMessages(PCM_PLAY_DATA)
                            audioTrack?.pause()
                            audioTrack?.flush()
                            audioTrack?.play()
                        }
                        // Pending chunks are removed and the track is released; the next data
                        // message builds a new one.
                        PCM_END -> {
                            removeMessages(PCM_PLAY_DATA)
                            audioTrack?.stop()
                            audioTrack?.release()
                            audioTrack = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    private fun stopPcm() {
        initPcmHandler()
        val msg = Message.obtain()
        msg.what = PCM_PLAY_STOP
        // The message goes to the front of the queue, so the stop runs before any chunks still
        // waiting.
        pcmHandler?.sendMessageAtFrontOfQueue(msg)
    }

    @Synchronized
    fun destroy() {
        if (pcmHandlerThread != null) {
            try {
                val msg = Message.obtain()
                msg.what = PCM_END
                pcmHandler!!.sendMessageAtFrontOfQueue(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // quitSafely still delivers messages that are already due, so the end message above
            // runs before the looper stops.
            pcmHandlerThread!!.quitSafely()
        }

        // Each muted stream queues its own destroy message on its own thread.
        ttsMap.keys.forEach { key ->
            ttsMap[key]!!.mute()
        }
        ttsMap.clear()
    }

    @Synchronized
    fun muteSpeaker(id: String) {
        // Only this id's stream is muted, but the shared track is stopped, which cuts any audio
        // that is playing.
        ttsMap[id]?.mute()
        stopPcm()
    }

    @Synchronized
    fun playPcmData(data: ByteArray?) {
        try {
            initPcmHandler()
            val msg = Message.obtain()
            msg.what = PCM_PLAY_DATA
            msg.obj = data
            // Chunks go to the back of the queue, so they play in the order they were sent.
            pcmHandler!!.sendMessage(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun queueTextToSpeaker(id: String, text: String, scene: String) {
        // Does nothing when no stream is registered for the id.
        ttsMap[id]?.speakText(text, scene)
    }

    @Synchronized
    fun startSpeaker(id: String) {
        // Every existing stream is muted and dropped, so only the new id stays active.
        ttsMap.forEach { (_, value) ->
            value.mute()
        }
        ttsMap.clear()
        createAnsStreamTTS(id)
    }

    @Synchronized
    fun stopSpeaker(id: String, callback: ResultCallback2<Any?, Any?>) {
        // The end marker is queued behind text already sent to the stream; when it is handled, the
        // recorded audio is uploaded and the callback receives the id and the URL.
        ttsMap[id]?.let {
            it.stopSpeakCallback = callback
            it.speakText("", "", true)
        }
    }
}
