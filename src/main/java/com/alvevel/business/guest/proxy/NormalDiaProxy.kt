/*
 * Forwards guest dialog outcomes to a GuestRegisterListener, tagging each with the page name given
 * at construction; dismiss and the Shanyan dialog event are ignored.
 */
package com.alvevel.business.guest.proxy

import app.guest.GuestRegisterListener
import com.alvevel.business.guest.OnAction

class NormalDiaProxy(val name: String, val listener: GuestRegisterListener) : OnAction {

    override fun onCancel() {
        listener.registerCancel(name)
    }

    override fun onDismiss() {

    }

    override fun onLoginFail(errmsg: String?, isShanYan: Boolean) {
        listener.registerFail(name)
    }

    override fun onLoginSuc(isRegister: Boolean, isShanYan: Boolean) {
        listener.registerSuccess(name)
    }

    override fun onShowShanyanDlg() {

    }
}
