package com.alvevel.business.guest

/** Outcomes of a guest login dialog. */
interface OnAction {
    fun onCancel()

    fun onDismiss()

    fun onLoginFail(errmsg: String?, isShanYan: Boolean)

    fun onLoginSuc(isRegister: Boolean, isShanYan: Boolean)

    fun onShowShanyanDlg()
}
