package com.obvalia.compose.utils.video

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Camera preview bound to the owner's lifecycle (CameraX). onVideoRecorded and onPictureTaken are the
 * results of a recording or a photo; callers so far only show the preview.
 */
class VideoRecorderHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onVideoRecorded: (File) -> Unit,
    private val onPictureTaken: (Bitmap) -> Unit,
    private val useBackCamera: Boolean
) {
    private val previewView: PreviewView by lazy { PreviewView(context) }

    fun getPreviewView(): View = previewView

    /** Binds the preview of the front camera (back camera when useBackCamera) once the provider is ready. */
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            val selector = if (useBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector, preview)
        }, ContextCompat.getMainExecutor(context))
    }
}
