/*
 * Maps each verification-code purpose to a fixed integer code and a lowercase string name, with a
 * reverse lookup from the integer back to the constant.
 */
package com.obvalia.account.entity;

public enum KVerifyCodeType {
    kRegister(1),
    kResetPassword(2),
    kModifyPhoneNumber(3),
    kCloseParentControl(4),
    kEmailRegister(5),
    kEmailResetPassword(6),
    kParentControl(7),
    KEasyLogin(8);

    private final int value;

    KVerifyCodeType(int value) {
        this.value = value;
    }

    public int toInt() {
        return this.value;
    }

    /**
     * Overrides the default name-based text; for example, kResetPassword gives "reset_passwd"
     * rather than its constant name. None of the constants listed reaches the final null.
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
        } else if (this.equals(kEmailRegister)) {
            return "email_register";
        } else if (this.equals(kEmailResetPassword)) {
            return "email_reset_password";
        } else if (this.equals(kParentControl)) {
            return "security_check";
        } else if (this.equals(KEasyLogin)) {
            return "easy_login";
        }
        return null;
    }

    /**
     * Overloads the generated valueOf(String) and scans the constants in declaration order, so
     * valueOf(8) returns KEasyLogin and valueOf(9) returns null instead of throwing.
     */
    public static KVerifyCodeType valueOf(int value) {
        for (KVerifyCodeType verifyCodeType : KVerifyCodeType.values()) {
            if (verifyCodeType.toInt() == value) {
                return verifyCodeType;
            }
        }
        return null;
    }
}
