package app.ui.tab

/** Told by TabSwitchNotifier which tab to switch to, and which dialog asked. */
interface TabListener {
    fun onTabChanged(position: Int, tabPageDialog: TabPageDialog)
}
