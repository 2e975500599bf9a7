/*
 * Offers a Twitter request code, an init hook, share methods per media type and a result handler.
 * Unlike the Facebook helper, the share methods take no social type. All bodies are empty, so
 * every call returns at once.
 */
package com.obvalia.baselogic.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class TwitterHelper {
    public static final int TWITTER_REQUEST_CODE = 1400;

    /**
     * Builds a new helper on each call; there is no shared instance.
     */
    public static TwitterHelper instance() {
        return new TwitterHelper();
    }

    public void initTwitter() {
    }

    public void shareWebPage(Activity mActivity, String mTitle, String mContent) {

    }

    public void shareMusic(Activity mActivity, String mTitle, String mContent) {

    }

    public void shareVideo(Activity mActivity, String mTitle, String mContent) {

    }

    public void shareImage(Activity mActivity, String mTitle, String mContent, Bitmap mThumb) {

    }

    public void shareGif(Activity mActivity, String mTitle, Bitmap mThumb) {

    }

    public void onReceiveResult(int requestCode, int result, Intent data) {

    }
}
