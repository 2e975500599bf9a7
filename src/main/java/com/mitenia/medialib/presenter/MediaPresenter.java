/*
 * Contract for loading device media into a view and releasing pending work.
 */
package com.mitenia.medialib.presenter;

import com.rendavel.base.service.model.MediaInfo;

import java.util.List;

public interface MediaPresenter {
    void loadMediaList();
    void loadVideoThumb(List<MediaInfo> list);
    void release();
}
