package audio

/** Gets each block of PCM bytes a capture reads. */
interface AudioFrameListener {
    fun onAudioFrameCaptured(buffer: ByteArray?)
}
