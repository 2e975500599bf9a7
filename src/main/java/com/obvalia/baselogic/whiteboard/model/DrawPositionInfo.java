package com.obvalia.baselogic.whiteboard.model;

import java.io.Serializable;

/**
 * Where the board image is drawn on screen: its origin and its size in px. DrawInfo keeps points
 * relative to it.
 */
public class DrawPositionInfo implements Serializable {
    private final float mStartX;
    private final float mStartY;
    private final float mLengthX;
    private final float mLengthY;

    public DrawPositionInfo(float startX, float startY, float lengthX, float lengthY) {
        mStartX = startX;
        mStartY = startY;
        mLengthX = lengthX;
        mLengthY = lengthY;
    }

    public float startX() {
        return mStartX;
    }

    public float startY() {
        return mStartY;
    }

    public float lengthX() {
        return mLengthX;
    }

    public float lengthY() {
        return mLengthY;
    }
}
