// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): AI processors; none loads here and no face is tracked.
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.enumeration.FUPortraitSegmentationEnum;

public class FUAIKit {

    private static final FUAIKit INSTANCE = new FUAIKit();

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void loadAIProcessor(String path, FUAITypeEnum type) {
    }

    public void releaseAIProcessor(FUAITypeEnum type) {
    }

    public boolean isAIProcessorLoaded(FUAITypeEnum type) {
        return false;
    }

    public int isTracking() {
        return 0;
    }

    public void setMaxFaces(int maxFaces) {
    }

    public void setTrackSelmeVanType(FUAITypeEnum type) {
    }

    public void faceProcessorSetFaceLandmarkQuality(int quality) {
    }

    public void fuFaceProcessorSetDetectSmallFace(boolean enable) {
    }

    public void fuSetHumanSegMode(FUPortraitSegmentationEnum mode) {
    }
}
