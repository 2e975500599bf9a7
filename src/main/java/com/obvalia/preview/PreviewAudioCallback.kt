/*
 * Implements the preview play listener from PreviewRepository with success and failure handlers
 * that do nothing.
 */
package com.obvalia.preview

import com.obvalia.preview.model.PreviewRepository

class PreviewAudioCallback : PreviewRepository.PreviewPlayListener {
    override fun onSetPreviewAudio() {

    }

    override fun onSetPreviewAudioFailed(msg: String) {

    }
}
