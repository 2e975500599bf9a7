package com.mitenia.medialib.utils;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class CommonUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Disposes the subscription if it is still running; null is allowed. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** A new empty file with the given suffix in the app's external pictures dir, or null. */
    public static File createTmpFile(Context context, String suffix) {
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis(), suffix,
                    context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            return null;
        }
    }
}
