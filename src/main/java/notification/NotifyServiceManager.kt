package notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.rendavel.syvetor.mrd.module.MediaNotifyEntity
import com.rendavel.syvetor.mrd.service.MediaNotificationService
import mrd.CloseNotifyEvent
import org.greenrobot.eventbus.EventBus

/**
 * Starts and stops the foreground notification of background ear-training playback.
 */
object NotifyServiceManager {

    /**
     * The service reads the entity from the "activity_extra" bundle and shows its name.
     */
    @JvmStatic
    fun createNotifyService(activity: Activity, entity: MediaNotifyEntity) {
        val bundle = Bundle()
        bundle.putSerializable("activity_extra_params_key", entity)
        val intent = Intent(activity, MediaNotificationService::class.java)
        intent.putExtra("activity_extra", bundle)
        ContextCompat.startForegroundService(activity, intent)
    }

    /**
     * A running service takes its notification down and stops; with none running nothing happens.
     */
    @JvmStatic
    fun cancelNotifyService() {
        EventBus.getDefault().post(CloseNotifyEvent())
    }
}
