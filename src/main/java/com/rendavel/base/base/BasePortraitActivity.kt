/*
 * Portrait base activity that only disables the base class's requested-orientation setting.
 */
package com.rendavel.base.base

open class BasePortraitActivity : BaseAppActivity() {
    override fun isSetReqOrientation(): Boolean {
        return false
    }
}
