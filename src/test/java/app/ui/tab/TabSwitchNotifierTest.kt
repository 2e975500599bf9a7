package app.ui.tab

import com.alvevel.business.guest.OnMockTabClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TabSwitchNotifierTest {

    @Test
    fun mockTabClickOfAGuestDialogSwitchesTheTab() {
        var switched: Pair<Int, TabPageDialog>? = null
        val dialog = object : TabPageDialog, OnMockTabClick {
            override fun closeDialog() {}
            override fun onClickTab(index: Int) = TabSwitchNotifier.notifyChange(index, this)
        }
        TabSwitchNotifier.registerTabListener(object : TabListener {
            override fun onTabChanged(position: Int, tabPageDialog: TabPageDialog) {
                switched = position to tabPageDialog
            }
        })

        dialog.onClickTab(2)
        assertEquals(2 to dialog, switched)

        switched = null
        TabSwitchNotifier.unregisterTabListener()
        dialog.onClickTab(1)
        assertNull(switched)
    }
}
