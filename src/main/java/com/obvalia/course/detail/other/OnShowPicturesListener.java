/*
 * Declares one no-argument callback for a request to show pictures.
 */
package com.obvalia.course.detail.other;

public interface OnShowPicturesListener {
    void onShowPictures();
}
