/*
 * Callbacks a presenter uses to deliver media and album lists and to read the requested media
 * type.
 */
package com.mitenia.medialib.presenter;

import app.media3.MediaAlbum;
import com.rendavel.base.service.model.MediaInfo;

import java.util.List;

public interface MediaView {
    void showMediaList(List<MediaInfo> imageList);
    void showFolderList(List<MediaAlbum> images);
    void notifyVideoThumb();
    int getMediaType();
    int getLoaderModel();

}
