/*
 * Callback pair for an upload: success delivers the resulting MediaInfo, failure a text reason.
 */
package app.media;

import com.rendavel.base.service.model.MediaInfo;

public interface UploadListener {
    void onUploadSuccess(MediaInfo pMediaInfo);

    void onUploadError(String reason);
}
