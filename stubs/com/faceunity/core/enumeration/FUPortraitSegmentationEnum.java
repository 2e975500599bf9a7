// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): portrait segmentation modes.
package com.faceunity.core.enumeration;

public enum FUPortraitSegmentationEnum {
    MODE_SEG_CPU_COMMON,
    MODE_SEG_GPU_COMMON
}
