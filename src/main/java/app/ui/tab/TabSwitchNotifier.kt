/*
 * Passes tab changes to at most one listener. Registering replaces any earlier listener, which
 * stays referenced until unregisterTabListener is called. With no listener set, notifyChange does
 * nothing.
 */
package app.ui.tab

object TabSwitchNotifier {
    private var listener: TabListener? = null

    fun registerTabListener(listener: TabListener) {
        this.listener = listener
    }

    fun unregisterTabListener() {
        listener = null
    }

    private fun notifyChangeListener(tabListener: TabListener, position: Int, tabPageDialog: TabPageDialog) {
        tabListener.onTabChanged(position, tabPageDialog)
    }

    fun notifyChange(position: Int, dialog: TabPageDialog) {
        listener?.let { notifyChangeListener(it, position, dialog) }
    }
}
