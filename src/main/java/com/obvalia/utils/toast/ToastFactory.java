package com.obvalia.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** Makes the app's toasts: a system toast styled as CompatToast makes it. */
public class ToastFactory {

    private static final long LONG_MILLIS = 3500;
    private static final long SHORT_MILLIS = 2000;

    public static IToast makeText(Context context, String text, int duration) {
        return CompatToast.makeText(context, text, duration == Toast.LENGTH_LONG ? LONG_MILLIS : SHORT_MILLIS);
    }
}
