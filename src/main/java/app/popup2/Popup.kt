package app.popup2

/** A popup window that can be shown and tells a listener when it goes away. */
interface Popup {
    fun show()

    fun setOnPopupDismissListener(onDismissListener: PopupDismissListener)
}
