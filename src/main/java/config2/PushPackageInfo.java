/*
 * Mutable record of one package's push state, tied to a required package name; both version
 * numbers start at -1 and both flags start false until a caller sets them.
 */
package config2;

import android.text.TextUtils;

/**
 * Push state of a single package.
 */
public final class PushPackageInfo {

    public PushPackageInfo(String pkgName) {
        // TextUtils.isEmpty rejects both null and empty names, which throw IllegalAccessError
        // here.
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }

        this.mPackageName = pkgName;
    }

    public String mPackageName;
    public long mPushVersion = -1;
    public int mPackageVersion = -1;
    public boolean mInBlackList = false;
    public boolean mPushEnable = false;
    public String mExtraInfo;

    @Override
    public String toString() {
        return "PushPackageInfo{" +
                "mPackageName=" + mPackageName +
                ", mPushVersion=" + mPushVersion +
                ", mPackageVersion=" + mPackageVersion +
                ", mInBlackList=" + mInBlackList +
                ", mPushEnable=" + mPushEnable +
                '}';
    }
}
