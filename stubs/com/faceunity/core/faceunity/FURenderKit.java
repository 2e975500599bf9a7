// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): the renderer; frames pass through unchanged.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.PropContainer;

import control.RenderInput;

public class FURenderKit {

    private static final FURenderKit INSTANCE = new FURenderKit();

    private final PropContainer propContainer = new PropContainer();
    private FaceBeauty faceBeauty;

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public PropContainer getPropContainer() {
        return propContainer;
    }

    public FaceBeauty getFaceBeauty() {
        return faceBeauty;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public void setUseTexAsync(boolean async) {
    }

    public void createEGLContext() {
    }

    public void releaseEGLContext() {
    }

    public void release() {
    }

    public FURenderOutputData renderWithInput(RenderInput input) {
        return new FURenderOutputData(
                input.texture == null ? null : new FURenderOutputData.FUTexture(input.texture.texId),
                input.imageBuffer == null ? null : new FURenderOutputData.FUImageBuffer(input.imageBuffer.buffer));
    }
}
