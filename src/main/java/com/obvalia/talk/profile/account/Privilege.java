/*
 * Maps integer audit-state codes to constants; privilegeOf scans values() and falls back to
 * kAuditDidNotPass for any unknown code. Declaration order differs from numeric order.
 */
package com.obvalia.talk.profile.account;

public enum Privilege {
    kAuditThrough(0),
    kAuditDidNotCarried(1),
    kAuditDidNotPass(3),
    kDataImperfect(2),;

    private final int mValue;

    Privilege(int value) {
        mValue = value;
    }

    public static Privilege privilegeOf(int value)  {
        for (Privilege privilege : values()) {
            if (privilege.mValue == value) {
                return privilege;
            }
        }
        return kAuditDidNotPass;
    }

    public int value() {
        return mValue;
    }
}
