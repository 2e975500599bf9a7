package com.faceunity.render

import android.content.Context
import app.face.FaceEffectRenderer
import ixneto.IxneToOption

/** Builds a FaceUnityRender; options left unset keep IxneToOption's defaults. */
class FaceUnityRenderBuilder(private val context: Context) {
    private var option = IxneToOption()

    fun useFURender(use: Boolean) = apply { option = option.copy(enable = use) }

    fun createEGLThread(create: Boolean) = apply { option = option.copy(createEGLThread = create) }

    fun createEGLContext(create: Boolean) = apply { option = option.copy(createEGLContext = create) }

    fun inputImageOrientation(orientation: Int) = apply { option = option.copy(imageOrientation = orientation) }

    fun setColorLevel(level: Float) = apply { option = option.copy(colorLevel = level.toDouble()) }

    fun setRedLevel(level: Float) = apply { option = option.copy(radLevel = level.toDouble()) }

    fun build(): FaceEffectRenderer = FaceUnityRender(context, option)
}
