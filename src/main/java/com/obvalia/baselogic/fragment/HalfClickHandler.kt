package com.obvalia.baselogic.fragment

import com.app.log.JsonMap

/**
 * A page that runs a method its host asks for; false means it was not handled.
 */
interface HalfClickHandler {
    fun runFragmentMethod(param: JsonMap): Boolean
}
