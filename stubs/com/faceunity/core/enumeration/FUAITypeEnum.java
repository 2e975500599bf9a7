// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): AI processor types.
package com.faceunity.core.enumeration;

public enum FUAITypeEnum {
    FUAITYPE_FACEPROCESSOR(1 << 8),
    FUAITYPE_HUMAN_PROCESSOR(1 << 9);

    private final int type;

    FUAITypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
