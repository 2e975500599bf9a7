// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): a rendered frame.
package com.faceunity.core.entity;

public class FURenderOutputData {

    public final FUTexture texture;
    public final FUImageBuffer image;

    public FURenderOutputData(FUTexture texture, FUImageBuffer image) {
        this.texture = texture;
        this.image = image;
    }

    public static class FUTexture {
        public final int texId;

        public FUTexture(int texId) {
            this.texId = texId;
        }
    }

    public static class FUImageBuffer {
        public final byte[] buffer;

        public FUImageBuffer(byte[] buffer) {
            this.buffer = buffer;
        }
    }
}
