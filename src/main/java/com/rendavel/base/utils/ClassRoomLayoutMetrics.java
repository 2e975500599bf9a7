package com.rendavel.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.Set;

/**
 * Checks that the running app carries the release signing certificate (the splash screen finishes
 * when it does not).
 */
public final class ClassRoomLayoutMetrics {

    /**
     * SHA-256 digests (upper-case hex) of the release signing certificate. The release certificate is
     * not part of this build, so no running copy matches.
     */
    private static final Set<String> RELEASE_CERT_SHA256 = Collections.emptySet();

    private ClassRoomLayoutMetrics() { }

    /**
     * True only when every signing certificate of this package is a release certificate.
     */
    public static boolean verifySignature(Context context) {
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (signatures == null || signatures.length == 0) {
            return false;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(signature.toByteArray())) {
                    hex.append(String.format("%02X", b));
                }
                if (!RELEASE_CERT_SHA256.contains(hex.toString())) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
