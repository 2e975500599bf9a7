package com.mitenia.medialib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * 横屏的单个图片或视频预览.
 */
public class PhotoPreviewLandscapeActivity extends PhotoPreviewActivity {

    public static void startPhotoPreviewActivity(Activity activity, String url, int type) {
        Intent intent = new Intent(activity, PhotoPreviewLandscapeActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
