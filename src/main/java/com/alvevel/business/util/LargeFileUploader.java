package com.alvevel.business.util;

import android.content.Context;

/**
 * Large-file uploader of the business module: init once, then instance().
 */
public class LargeFileUploader {
    private static LargeFileUploader sInstance;
    private final Context mContext;

    private LargeFileUploader(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new LargeFileUploader(context.getApplicationContext());
        }
    }

    public static LargeFileUploader instance() {
        return sInstance;
    }
}
