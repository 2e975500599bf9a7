// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): image turns and flips.
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum {
    CCROT90_FLIPHORIZONTAL,
    CCROT270
}
