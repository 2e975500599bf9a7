/*
 * Serializable pair of router and action strings, both empty until set.
 */
package com.rendavel.syvetor.home.model

import java.io.Serializable

class RouterConf : Serializable {
    var router: String = ""
    var action: String = ""

    override fun toString(): String {
        return "RouterConf(router='$router', action='$action')"
    }
}
