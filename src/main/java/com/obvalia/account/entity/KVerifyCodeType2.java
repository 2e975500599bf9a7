/*
 * A second code table for verification-code purposes with the same toInt/toString/valueOf pattern,
 * but numbered 1 to 9 under a different assignment, so one integer can mean a different purpose
 * here than in KVerifyCodeType.
 */
package com.obvalia.account.entity;

public enum KVerifyCodeType2 {
    kRegister(1),
    kResetPassword(2),
    kModifyPhoneNumber(3),
    kCloseParentControl(4),
    kEasyLogin(5),
    kWithDraw(6),
    kMultiway(7),
    kReglogin(8),
    kParentControl(9);

    private final int value;

    KVerifyCodeType2(int value) {
        this.value = value;
    }

    public int toInt() {
        return this.value;
    }

    /**
     * Several names match KVerifyCodeType but sit under other codes: "easy_login" is 5 here and
     * "security_check" is 9.
     */
    public String toString() {
        if (this.equals(kRegister)) {
            return "register";
        } else if (this.equals(kResetPassword)) {
            return "reset_passwd";
        } else if (this.equals(kModifyPhoneNumber)) {
            return "upphone";
        } else if (this.equals(kCloseParentControl)) {
            return "close_class_check";
        } else if (this.equals(kEasyLogin)) {
            return "easy_login";
        } else if (this.equals(kWithDraw)) {
            return "withdraw";
        } else if (this.equals(kMultiway)) {
            return "multiway";
        } else if (this.equals(kReglogin)) {
            return "reglogin";
        } else if (this.equals(kParentControl)) {
            return "security_check";
        }
        return null;
    }

    /**
     * Linear scan over values(); an unmatched code such as 10 yields null, so callers must check
     * for it.
     */
    public static KVerifyCodeType2 valueOf(int value) {
        for (KVerifyCodeType2 verifyCodeType : KVerifyCodeType2.values()) {
            if (verifyCodeType.toInt() == value) {
                return verifyCodeType;
            }
        }
        return null;
    }
}
