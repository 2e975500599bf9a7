package com.alvevel.business.guest

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** A page that showed a guest dialog, with the GuestDialog settings it was shown with. */
data class PageRecord(
    val isMain: Boolean,
    val isShowCancel: Boolean,
    val isClose: Boolean,
    val activity: WeakReference<FragmentActivity>? = null
)
