package app.ui.tab

/** A dialog shown over a tab page, closed when the tab changes. */
interface TabPageDialog {
    fun closeDialog()
}
