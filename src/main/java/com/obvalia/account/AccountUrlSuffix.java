package com.obvalia.account;

/**
 * Paths of the account server's requests, relative to the server address.
 * kNonce, kAuth and kSetAvatar are the paths named elsewhere in the app (the retry black list and
 * the upload path list); the others follow the same "/account/..." naming.
 */
public enum AccountUrlSuffix {
    kNonce("/account/nonce_uptoken"),
    kAuth("/account/uptoken"),
    kSetAvatar("/account/set_avatar"),
    kLogin("/account/login"),
    kLoginUID("/account/login/uid"),
    kLoginCode("/account/login/code"),
    kLoginFlash("/account/login/flash"),
    kLoginRegister("/account/login/register"),
    kLoginRegisterV2("/account/login/register/v2"),
    kRegister("/account/register"),
    kGuestRegister("/account/register/guest"),
    kEmailLogin("/account/login/email"),
    kEmailRegister("/account/register/email"),
    kOpenLogin("/account/login/open"),
    kFacebookLogin("/account/login/facebook"),
    kGoogleLogin("/account/login/google"),
    kLineLogin("/account/login/line"),
    kQQLogin("/account/login/qq"),
    kWeixinLoginV2("/account/login/weixin/v2"),
    kVerifyCode("/account/verifycode"),
    kVerifyCodeV2("/account/verifycode/v2"),
    kCheckVerifyCode("/account/verifycode/check"),
    kCheckPhoneExist("/account/phone/exist"),
    kCheckEmailExist("/account/email/exist"),
    kPhoneLoginExist("/account/phone/exist/login"),
    kPhoneUnLoginExist("/account/phone/exist/unlogin"),
    kBindMessage("/account/bind/phone"),
    kBindFlashPhone("/account/bind/phone/flash"),
    kFindPassword("/account/password/find"),
    kResetPasswordByEmail("/account/password/reset/email"),
    kModifyPassword("/account/modify/password"),
    kModifyPhone("/account/modify/phone"),
    kModifyNickName("/account/modify/nickname"),
    kModifyEnglishName("/account/modify/englishname"),
    kModifyGender("/account/modify/gender"),
    kModifyBirthDay("/account/modify/birthday"),
    kModifySign("/account/modify/sign"),
    kModifyAudioBrief("/account/modify/audiobrief"),
    KUpdateAgeLevel("/account/modify/agelevel");

    private final String mValue;

    AccountUrlSuffix(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }
}
