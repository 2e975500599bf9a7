/*
 * Describes a rectangle by its left, top, right and bottom edges, and defaults to the unit square
 * 0..1 when no anchor is given. Width, height and center are computed on demand from the edges.
 * parse and toJson share one JSON layout: a "topleft" object and a "bottomright" object, each
 * holding x and y. A rectangle written by toJson can therefore be read back by parse.
 */
package com.obvalia.baselogic.whiteboard.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawPositionControlInfo implements Serializable {

    private static final String X = "x";
    private static final String Y = "y";
    private static final String TOP_LEFT = "topleft";
    private static final String BOTTOM_RIGHT = "bottomright";

    private float mLeft;
    private float mTop;
    private float mRight;
    private float mBottom;


    //使用默认的锚点
    public DrawPositionControlInfo() {
        this(null);
    }

    /**
     * Copies the edges of the given anchor; a null anchor yields left 0, top 0, right 1, bottom 1.
     */
    public DrawPositionControlInfo(DrawPositionControlInfo drawPositionControlInfo) {
        //依据锚点进行赋值
        if (null != drawPositionControlInfo) {
            mTop = drawPositionControlInfo.getTop();
            mBottom = drawPositionControlInfo.getBottom();
            mLeft = drawPositionControlInfo.getLeft();
            mRight = drawPositionControlInfo.getRight();
        } else {
            mTop = 0;
            mLeft = 0;
            mBottom = 1;
            mRight = 1;
        }
    }

    public DrawPositionControlInfo(float left, float top, float right, float bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public float centerX() {
        // Midpoint of the edges, for example left 0.2 and right 0.6 give 0.4.
        return (mRight + mLeft) / 2;
    }

    public float centerY() {
        return (mTop + mBottom) / 2;
    }

    public float getBottom() {
        return mBottom;
    }

    public float getHeight() {
        // Plain difference of edges, so the result is negative if bottom is less than top;
        // getWidth behaves the same way for right and left.
        return mBottom - mTop;
    }

    public float getLeft() {
        return mLeft;
    }

    public float getRight() {
        return mRight;
    }

    public float getTop() {
        return mTop;
    }

    public float getWidth() {
        return mRight - mLeft;
    }

    public DrawPositionControlInfo parse(JSONObject jsonObject) {
        // A null argument leaves all four edges unchanged. org.json's optDouble gives NaN for a
        // missing x or y.
        if (jsonObject != null) {
            mTop = (float)jsonObject.optJSONObject(TOP_LEFT).optDouble(Y);
            mLeft = (float)jsonObject.optJSONObject(TOP_LEFT).optDouble(X);

            mBottom = (float)jsonObject.optJSONObject(BOTTOM_RIGHT).optDouble(Y);
            mRight = (float)jsonObject.optJSONObject(BOTTOM_RIGHT).optDouble(X);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObjectResult = new JSONObject();
        JSONObject jsonObjectTopLeft = new JSONObject();
        JSONObject jsonObjectBottomRight = new JSONObject();
        try {
            // The keys are the same "x" and "y" that parse reads, nested under the same two corner
            // names.
            jsonObjectTopLeft.put(Y, mTop);
            jsonObjectTopLeft.put(X, mLeft);

            jsonObjectBottomRight.put(Y, mBottom);
            jsonObjectBottomRight.put(X, mRight);

            jsonObjectResult.put(TOP_LEFT, jsonObjectTopLeft);
            jsonObjectResult.put(BOTTOM_RIGHT, jsonObjectBottomRight);
        } catch (JSONException e) {
            // On failure the exception is only printed, and whatever was filled so far is
            // returned.
            e.printStackTrace();
        }

        return jsonObjectResult;
    }
}
