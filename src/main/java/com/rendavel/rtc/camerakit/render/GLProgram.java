package com.rendavel.rtc.camerakit.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a YUV frame on a quad: type 0 takes I420 planes (Y, U, V), type 2 takes NV21 (Y, VU
 * interleaved). The quad vertices come from createBuffers; rotation turns the picture in
 * degrees.
 */
class GLProgram {
    static final float[] SQUARE_VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] TEXTURE_COORDS = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "attribute vec4 vPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * vPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String I420_SHADER = "precision mediump float;\n"
            + "uniform sampler2D tex0;\n"
            + "uniform sampler2D tex1;\n"
            + "uniform sampler2D tex2;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  float y = texture2D(tex0, vTexCoord).r;\n"
            + "  float u = texture2D(tex1, vTexCoord).r - 0.5;\n"
            + "  float v = texture2D(tex2, vTexCoord).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";
    private static final String NV21_SHADER = "precision mediump float;\n"
            + "uniform sampler2D tex0;\n"
            + "uniform sampler2D tex1;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  float y = texture2D(tex0, vTexCoord).r;\n"
            + "  float v = texture2D(tex1, vTexCoord).r - 0.5;\n"
            + "  float u = texture2D(tex1, vTexCoord).a - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";

    private final int mI420Program = createProgram(I420_SHADER);
    private final int mNv21Program = createProgram(NV21_SHADER);
    private final int[] mTextures = new int[3];
    private final float[] mRotated = new float[16];
    private FloatBuffer mVertices = toBuffer(SQUARE_VERTICES);
    private final FloatBuffer mTexCoords = toBuffer(TEXTURE_COORDS);

    GLProgram() {
        GLES20.glGenTextures(3, mTextures, 0);
        for (int texture : mTextures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    void createBuffers(float[] vertices) {
        mVertices = toBuffer(vertices);
    }

    void feedTextureWithImageData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        upload(0, GLES20.GL_LUMINANCE, width, height, y);
        upload(1, GLES20.GL_LUMINANCE, width / 2, height / 2, u);
        upload(2, GLES20.GL_LUMINANCE, width / 2, height / 2, v);
    }

    void feedTextureWithImageData(ByteBuffer y, ByteBuffer uv, int width, int height) {
        upload(0, GLES20.GL_LUMINANCE, width, height, y);
        upload(1, GLES20.GL_LUMINANCE_ALPHA, width / 2, height / 2, uv);
    }

    void drawTexture(float[] mvpMatrix, int type, int rotation) {
        int program = type == 2 ? mNv21Program : mI420Program;
        int planes = type == 2 ? 2 : 3;
        GLES20.glUseProgram(program);
        Matrix.setRotateM(mRotated, 0, -rotation, 0, 0, 1.0f);
        Matrix.multiplyMM(mRotated, 0, mvpMatrix, 0, mRotated.clone(), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mRotated, 0);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, mVertices);
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, mTexCoords);
        for (int i = 0; i < planes; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex" + i), i);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private void upload(int index, int format, int width, int height, Buffer data) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[index]);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, data);
    }

    private static int createProgram(String fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
