package com.rendavel.syvetor.device.viewmodel

import android.app.Application
import android.content.Context
import android.hardware.Camera
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.SurfaceView
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendavel.base.utils.DataStore
import com.rendavel.syvetor.RawIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The device check's steps: network, camera preview, microphone played back to the speaker, and
 * the speaker test sound. A finished check is remembered under "has_device_check".
 */
class DeviceCheckViewModel(application: Application) : AndroidViewModel(application) {

    /** True when the first network stage found a connection with internet access. */
    val netCheckLiveData = MutableLiveData<Boolean>()

    /** Where the microphone is not played back while recording, only the level bars show it. */
    val useLocalAudioTestBrands = false

    private var camera: Camera? = null
    private var player: MediaPlayer? = null
    private var recordJob: Job? = null

    /** Shows the progress in percent on progressView, then posts whether there is a connection. */
    fun startNetCheck(progressView: TextView) {
        viewModelScope.launch {
            for (percent in 0..100 step 20) {
                progressView.text = "$percent%"
                delay(200)
            }
            netCheckLiveData.value = connectionType() != null
        }
    }

    /** Second stage: hands the connection type ("wifi", "cellular" or "ethernet") to onResult. */
    fun startNetCheck(onResult: (String) -> Unit) {
        connectionType()?.let(onResult)
    }

    private fun connectionType(): String? {
        val cm = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return null
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return null
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "ethernet"
        }
    }

    /** Previews the front camera on surfaceView; a camera that can't be opened shows nothing. */
    fun startCameraCheck(surfaceView: SurfaceView) {
        stopCameraCheck()
        try {
            val info = Camera.CameraInfo()
            val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.getCameraInfo(it, info)
                info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            } ?: 0
            camera = Camera.open(front)
            camera?.apply {
                setPreviewDisplay(surfaceView.holder)
                startPreview()
            }
        } catch (e: Exception) {
            stopCameraCheck()
        }
    }

    fun stopCameraCheck() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /** Plays the microphone back through the speaker until stopRecordAudio. */
    fun startRecordAudio() {
        if (recordJob != null) return
        recordJob = viewModelScope.launch(Dispatchers.IO) {
            val rate = 16000
            val size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            if (size <= 0) return@launch
            val record = try {
                AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
            } catch (e: Exception) {
                return@launch
            }
            val track = AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM)
            try {
                if (record.state != AudioRecord.STATE_INITIALIZED) return@launch
                record.startRecording()
                track.play()
                val buffer = ShortArray(size / 2)
                while (isActive) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0) track.write(buffer, 0, read)
                }
            } finally {
                record.release()
                track.release()
            }
        }
    }

    fun stopRecordAudio() {
        recordJob?.cancel()
        recordJob = null
    }

    /** Loops the check sound until stopPlaySound. */
    fun playRawSound() {
        stopPlaySound()
        player = MediaPlayer.create(getApplication(), RawIds.device_check_audio)?.apply {
            isLooping = true
            start()
        }
    }

    fun stopPlaySound() {
        player?.release()
        player = null
    }

    fun saveHasCheckDevice() {
        DataStore.putBoolean(getApplication(), "has_device_check", true)
    }

    fun release() {
        stopRecordAudio()
        stopCameraCheck()
        stopPlaySound()
    }

    override fun onCleared() {
        release()
    }
}
