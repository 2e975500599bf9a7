/*
 * Mutable data holder pairing a kid value with a MemberInfo.
 */
package com.obvalia.baselogic.constants

import com.obvalia.image.MemberInfo

data class UserBind(var kid: Long, var memberInfo: MemberInfo)
