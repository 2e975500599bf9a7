package app.popup2

/** Told when a popup is dismissed; [fromUser] is the flag the popup was dismissed with. */
fun interface PopupDismissListener {
    fun onDismiss(fromUser: Boolean)
}
