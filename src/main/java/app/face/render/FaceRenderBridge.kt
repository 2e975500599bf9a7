/*
 * Supplies face effect renderers through a routed provider: getFaceRender chains the caller's
 * flags and rotation into a FaceUnityRenderBuilder, sets levels only when they are positive, and
 * returns the built renderer, while log messages go to the BundleUtil singleton.
 */
package app.face.render

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import app.face.FaceEffectRenderer
import bundle.BundleUtil
import com.faceunity.render.FaceUnityRenderBuilder
import com.rendavel.face.component.FaceRenderProvider

/**
 * ARouter registers this provider under the path, so callers look it up by the string rather than
 * by class.
 */
@Route(path = "/faceunity/render/provider")
class FaceRenderBridge : FaceRenderProvider {
    override fun getFaceRender(
        context: Context,
        useContext: Boolean,
        useThread: Boolean,
        useFURender: Boolean,
        rotation: Int,
        colorL: Float,
        redL: Float
    ): FaceEffectRenderer {
        val builder = FaceUnityRenderBuilder(context)
            .useFURender(useFURender)
            .createEGLThread(useThread)
            .createEGLContext(useContext)
            .inputImageOrientation(rotation)
        // A level of zero or below is skipped and the builder keeps its own value, so colorL 0.5
        // is applied but 0 means no override.
        if (colorL > 0) builder.setColorLevel(colorL)
        if (redL > 0) builder.setRedLevel(redL)
        return builder.build()
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun logMessage(msg: String) {
        BundleUtil.getInstance().log(msg)
    }
}
