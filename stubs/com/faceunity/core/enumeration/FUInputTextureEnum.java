// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): input texture types.
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_COMMON_TEXTURE,
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
}
