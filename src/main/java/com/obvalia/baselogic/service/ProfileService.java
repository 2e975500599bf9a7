/*
 * ARouter provider interface for profile features: refreshing the profile, opening a member's
 * profile page with an optional live flag and live name, and returning the current account profile
 * source.
 */
package com.obvalia.baselogic.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.account.AccountProfileSource;

public interface ProfileService extends IProvider {
    void updateProfile();
    void openProfile(Context context, MemberInfo member);
    void openProfile(Context context, MemberInfo member, boolean openLive);
    void openProfile(Context context, MemberInfo member, boolean openLive, String liveName);
    AccountProfileSource getProfile();
}
