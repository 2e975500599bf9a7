package renderer

import android.view.TextureView
import android.view.ViewGroup
import app.view.removeFromParent
import app.view.safeAddView

/**
 * One TextureView per user uid for the room's video; it moves between containers as the user's
 * view moves (seat, platform), so the RTC stream bound to it keeps rendering.
 */
object TextureRenderer {
    private val views = HashMap<Long, TextureView>()

    /** Puts the uid's view, made on first use, into container filling it, and returns it. */
    fun attach(uid: Long, container: ViewGroup): TextureView {
        val view = views.getOrPut(uid) { TextureView(container.context) }
        container.safeAddView(view, params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }

    /** Detaches and forgets every view, as the room is left; the next attach makes new ones. */
    fun releaseAll() {
        for (view in views.values) {
            view.removeFromParent()
        }
        views.clear()
    }
}
