/*
 * Declares Facebook and Messenger request codes and share entry points for web pages, music,
 * video, images and GIFs, plus one result handler per channel. Every method body is empty, so each
 * call returns without doing anything, and instance() builds a new helper each time, so callers
 * share no state.
 */
package com.obvalia.baselogic.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obvalia.data.SocialConfig;

public class FacebookHelper {
    public static final int FACEBOOK_REQUEST_CODE = 64207;
    public static final int MESSENGER_REQUEST_CODE = 64208;
    /**
     * Returns a separate new object on every call, never a cached one.
     */
    public static FacebookHelper instance() {
        return new FacebookHelper();
    }

    public void shareWebPage(SocialConfig.SocialType type, Activity mActivity, String mTitle, String mContent) {

    }

    public void shareMusic(SocialConfig.SocialType type, Activity mActivity, String mTitle, String mContent) {

    }

    public void shareVideo(SocialConfig.SocialType type, Activity mActivity, String mTitle, String mContent) {

    }

    public void shareImage(SocialConfig.SocialType type, Activity mActivity, String mTitle, String mContent, Bitmap mThumb) {

    }

    public void shareGif(SocialConfig.SocialType type, Activity mActivity, String mTitle, Bitmap mThumb) {

    }

    public void onReceiveFacebookResult(int requestCode, int resultCode, Intent data) {

    }

    public void onReceiveMessengerResult(int requestCode, int resultCode, Intent data) {

    }
}
