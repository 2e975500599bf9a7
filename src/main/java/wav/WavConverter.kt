package wav

import android.media.AudioFormat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Wraps raw PCM in a WAV file. channelConfig and encoding are AudioFormat constants
 * (e.g. CHANNEL_IN_MONO, ENCODING_PCM_16BIT).
 */
class WavConverter(private val sampleRate: Int, channelConfig: Int, encoding: Int) {
    private val channels = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    private val bitsPerSample = if (encoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16

    fun pcmToWav(inFilename: String, outFilename: String): Boolean {
        return try {
            val pcm = FileInputStream(inFilename).use { it.readBytes() }
            FileOutputStream(outFilename).use {
                it.write(header(pcm.size.toLong()))
                it.write(pcm)
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    private fun header(dataLength: Long): ByteArray {
        val byteRate = sampleRate.toLong() * channels * bitsPerSample / 8
        val h = ByteArray(44)
        fun put(at: Int, value: Long, size: Int) {
            for (i in 0 until size) h[at + i] = (value shr (8 * i)).toByte()
        }
        "RIFF".toByteArray().copyInto(h, 0)
        put(4, dataLength + 36, 4)
        "WAVEfmt ".toByteArray().copyInto(h, 8)
        put(16, 16, 4)
        put(20, 1, 2)
        put(22, channels.toLong(), 2)
        put(24, sampleRate.toLong(), 4)
        put(28, byteRate, 4)
        put(32, (channels * bitsPerSample / 8).toLong(), 2)
        put(34, bitsPerSample.toLong(), 2)
        "data".toByteArray().copyInto(h, 36)
        put(40, dataLength, 4)
        return h
    }

    companion object {
        @JvmStatic
        fun writeByteToFile(data: ByteArray, file: File): Boolean {
            return try {
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { it.write(data) }
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }
}
