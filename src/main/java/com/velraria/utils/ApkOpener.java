/*
 * Opens the system installer for a local APK file. The activity is started only when something on
 * the device can handle the view intent.
 */
package com.velraria.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkOpener {
    public static void openApk(Context context, String authority, File apkFile) {
        Intent intent = new Intent();
        Uri uri;
        // From API 24 on, file URIs may not be passed to other apps, so a FileProvider content URI
        // for the given authority is used. Older versions get a plain file URI.
        if (DeviceUtils.isBuildVersionCompatibleWith(24)) {
            uri = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        List<ResolveInfo> list = resolveActivity(context.getPackageManager(), intent);
        // When nothing can handle the intent, the method returns without starting anything, which
        // avoids ActivityNotFoundException.
        if (!list.isEmpty()) {
            context.startActivity(intent);
        }
    }

    /**
     * Tries queryIntentActivities with MATCH_ALL first. If that returns null or empty, it falls
     * back to resolveActivity. The result is never null and holds zero or one entries in the
     * fallback case.
     */
    private static List<ResolveInfo> resolveActivity(PackageManager packageManager, Intent intent) {
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            return resolveInfoList;
        }
        if (resolveInfoList == null) {
            resolveInfoList = new ArrayList<>();
        }
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_ALL);
        if (resolveInfo != null) {
            resolveInfoList.add(resolveInfo);
        }
        return resolveInfoList;
    }
}
