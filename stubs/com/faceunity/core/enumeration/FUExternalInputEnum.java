// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): input sources.
package com.faceunity.core.enumeration;

public enum FUExternalInputEnum {
    EXTERNAL_INPUT_TYPE_CAMERA
}
