/*
 * Provides empty bodies for these Zego media player callbacks, so a subclass overrides only the
 * events it handles. Each callback carries the index of the player that raised it, which lets one
 * listener serve several players.
 */
package com.rendavel.rtc.zego.interfaces

import android.graphics.Bitmap
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback

abstract class ZegoMediaPlayerWithIndexCallback : IZegoMediaPlayerWithIndexCallback {
    override fun onPlayStop(index: Int) {

    }

    override fun onPlayPause(index: Int) {

    }

    override fun onPlayResume(index: Int) {

    }

    override fun onLoadComplete(index: Int) {

    }


    override fun onBufferBegin(index: Int) {

    }

    override fun onBufferEnd(index: Int) {

    }

    override fun onSeekComplete(error: Int, timestamp: Long, index: Int) {
    }

    override fun onSnapshot(bitmap: Bitmap?, index: Int) {

    }

    override fun onVideoBegin(index: Int) {

    }

    override fun onAudioBegin(index: Int) {

    }

    override fun onReadEOF(index: Int) {

    }

    override fun onProcessInterval(processInterval: Long, index: Int) {

    }

    override fun onRenderingProcessInterval(renderingProcessInterval: Long, index: Int) {
    }

    override fun onMediaPlayerVideoSizeChanged(width: Int, height: Int, index: Int) {
    }

}
