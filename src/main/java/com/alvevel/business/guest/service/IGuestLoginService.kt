package com.alvevel.business.guest.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alvevel.business.guest.OnAction
import com.alvevel.business.guest.OnMockTabClick

/** Guest login dialogs, routed at /login/guest/login. */
interface IGuestLoginService : IProvider {
    fun showGuestDialog(activity: FragmentActivity, showSkip: Boolean, action: OnAction)

    fun showGuestDialogAtTabPage(activity: FragmentActivity, showSkip: Boolean, action: OnAction, onMockTabClick: OnMockTabClick)

    fun clear()
}
