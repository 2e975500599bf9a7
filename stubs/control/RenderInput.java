// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): a frame to render and how (FURenderInputData), under the name its callers import.
package control;

import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputBufferEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class RenderInput {

    public final int width;
    public final int height;
    public ImageBuffer imageBuffer;
    public Texture texture;
    public final RenderConfig renderConfig = new RenderConfig();

    public RenderInput(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static class ImageBuffer {
        public final FUInputBufferEnum inputBufferType;
        public final byte[] buffer;

        public ImageBuffer(FUInputBufferEnum inputBufferType, byte[] buffer) {
            this.inputBufferType = inputBufferType;
            this.buffer = buffer;
        }
    }

    public static class Texture {
        public final FUInputTextureEnum inputTextureType;
        public final int texId;

        public Texture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }
    }

    public static class RenderConfig {
        public FUExternalInputEnum externalInputType;
        public boolean needBufferReturn;
        public FUTransformMatrixEnum inputBufferMatrix;
        public FUTransformMatrixEnum inputTextureMatrix;
        public FUTransformMatrixEnum outputMatrix;
        public int deviceOrientation;
        public int inputOrientation;
    }
}
