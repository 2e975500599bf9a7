/*
 * Declares an ARouter provider that shows a badge detail dialog over an activity for a member and
 * a badge, calling mOnShowOff back.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.badge.Badge
import callback.VoidCallback

interface BadgeService : IProvider {
    fun showBadgeDetailDialog(
        activity: Activity,
        mUserInfo: MemberInfo,
        mBadge: Badge,
        mOnShowOff: VoidCallback
    )
}
