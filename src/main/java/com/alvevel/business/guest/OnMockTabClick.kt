package com.alvevel.business.guest

/** A tab tapped on the mock tab bar of a guest dialog shown over a tab page. */
interface OnMockTabClick {
    fun onClickTab(index: Int)
}
