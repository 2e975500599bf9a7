/*
 * Reads the device's call and media stream volumes and reacts in one of two ways. During RTC it
 * shows a long toast when the stream the current engine plays through is at 2 or below. Outside
 * RTC it only logs both volumes as a classroom behavior event tagged with the room id.
 */
package classroom.media

import android.content.Context
import android.media.AudioManager
import com.jalroria.classroom.StringResources
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.rendavel.rtc.rtc.RtcEngineManager
import com.app.log.TKLogReporter
import com.obvalia.utils.toast.ToastManager
import java.util.Locale

object VolumeChecker {

    /**
     * Fetched lazily from the first context passed in and reused afterwards.
     */
    private var mAudioManager: AudioManager? = null

    fun checkVolume(context: Context, isInRtc: Boolean) {
        if (mAudioManager == null) {
            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        val mediaVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        val callVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        // Built on every call but used only by the non-RTC logging branch.
        val volumeText = String.format(
            Locale.getDefault(), "当前通话音量：%d, 媒体音量: %d", callVolume, mediaVolume
        )
        if (isInRtc) {
            // engine type 2 plays through the voice call stream
            if (RtcEngineManager.instance().engineType == 2) {
                // The threshold is inclusive: a volume of 2 triggers the toast, 3 does not.
                if (callVolume <= 2) {
                    ToastManager.showLENGTH_LONG(StringResources.voice_too_small_toast)
                }
            } else {
                // The media stream is checked for every engine type other than 2.
                if (mediaVolume <= 2) {
                    ToastManager.showLENGTH_LONG(StringResources.voice_too_small_toast)
                }
            }
        } else {
            // No toast is shown here; the volumes are only reported.
            val map = ClassroomHelper.appendRoomId(null)
            map.set("volume", volumeText)
            TKLogReporter.behavior("classroom", map)
        }
    }

}
