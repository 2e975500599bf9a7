/*
 * Exposes profile operations as an ARouter service at "/app_common/service/profile". It picks the
 * account profile source by the current role and forwards each openProfile overload to
 * ProfileNavigator.
 */
package com.rendavel.app.common.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.rendavel.app.common.utils.ProfileNavigator;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;

@Route(path = "/app_common/service/profile")
public class ProfileServiceImpl implements ProfileService {

    @Override
    public void init(Context context) {
    }

    /**
     * The role is checked again on every call, so a change reported by BaseController.isServicer()
     * reaches the next getProfile or updateProfile without anything being cached here.
     */
    @Override
    public AccountProfileSource getProfile() {
        return BaseController.isServicer() ? ServerAccountProfile.getInstance() : CustomerAccountProfile.instance();
    }

    @Override
    public void updateProfile() {
        getProfile().update();
    }

    /**
     * Opens the profile through ProfileNavigator.start, with no channel, junior flag or referrer.
     */
    @Override
    public void openProfile(Context context, MemberInfo memberInfo) {
        ProfileNavigator.start(context, memberInfo);
    }

    @Override
    public void openProfile(Context context, MemberInfo memberInfo, boolean isJuniorVipFunc) {
        // isJuniorVipFunc picks the junior profile; false opens the normal one.
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null, isJuniorVipFunc);
    }

    /**
     * Does the same as the three-argument overload but also forwards referUrl; the channel is
     * again passed as null.
     */
    @Override
    public void openProfile(Context context, MemberInfo memberInfo, boolean isJuniorVipFunc,
                                            String referUrl) {
        ProfileNavigator.startProfileWithChannel(context, memberInfo, null, isJuniorVipFunc, referUrl);
    }
}
