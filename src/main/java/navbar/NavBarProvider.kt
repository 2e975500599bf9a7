package navbar

import android.view.View

/**
 * A screen or page that may own a navigation bar view.
 */
interface NavBarProvider {
    val navBar: View?
        get() = null
}
