/*
 * Picks the GLTextureView-based view when useTextureView is true and the GLSurfaceView one
 * otherwise, both with the default render mode.
 */
package com.rendavel.rtc.camerakit.render;

import android.content.Context;

public class RenderViewFactory {

    /**
     * 创建Render View
     * @param useTextureView 是否使用TextureView
     */
    public static RenderView createRenderView(Context context, boolean useTextureView) {
        if (useTextureView) {
            return new TextureRenderView(context);
        } else {
            return new GLSurfaceRenderView(context);
        }
    }
}
