/*
 * ARouter provider contract for getting a FaceEffectRenderer with defaulted EGL, renderer,
 * rotation and color options, plus a logging hook. Its init does nothing, so implementers need not
 * override it.
 */
package com.rendavel.face.component

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import app.face.FaceEffectRenderer

interface FaceRenderProvider : IProvider {

    fun getFaceRender(
        context: Context,
        createEGLContext: Boolean = false,
        createEGLThread: Boolean = true,
        useFURender: Boolean = true,
        inputImageRotation: Int = 270,
        colorLevel: Float = 0.0f,
        redLevel: Float = 0.0f
    ): FaceEffectRenderer

    fun logMessage(msg: String)

    override fun init(context: Context?) {

    }
}
