/*
 * Serializable holder of the settings for an exception dialog: text fields, optional content and
 * button lists, timing values and flags for dismissal and scope.
 */
package com.rendavel.syvetor.classroom.model

import java.io.Serializable

class ExceptionDialogModel : Serializable {
    var showtime = 0
    var backDismiss = false       //是否允许点击返回键关闭弹出框
    var title = ""
    var content = ""
    var tip = ""
    var isManualClose: Boolean = false
    var global = false
    var countdown = 0
    var contents: List<String>? = null
    var buttons: List<String>? = null
}
