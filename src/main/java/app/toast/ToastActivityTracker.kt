package app.toast

import android.app.Application
import com.obvalia.utils.toast.ToastManager

/** The app-wide toast entry, shown over the current activity tracked by ToastManager. */
object ToastActivityTracker {

    fun init(application: Application) = ToastManager.init(application)

    fun showLENGTH_LONG(msg: String?) = ToastManager.showLENGTH_LONG(msg)

    fun showLENGTH_LONG(msg: Int) = ToastManager.showLENGTH_LONG(msg)

    fun showLENGTH_SHORT(msg: String?) = ToastManager.showLENGTH_SHORT(msg)

    fun showLENGTH_SHORT(msg: Int) = ToastManager.showLENGTH_SHORT(msg)
}
