// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): input buffer formats.
package com.faceunity.core.enumeration;

public enum FUInputBufferEnum {
    FU_FORMAT_I420_BUFFER,
    FU_FORMAT_NV21_BUFFER
}
