/*
 * Serializable pair of an access flag, false by default, and toast text.
 */
package com.rendavel.syvetor.home.model

import java.io.Serializable

class Access : Serializable {

    var status = false

    var toast = ""
    override fun toString(): String {
        return "Access(status=$status, toast='$toast')"
    }
}
