/*
 * Stores one stroke point as x, y and a creation time in milliseconds. parse reads x, y and "t"
 * from JSON, but toJson writes only x and y rounded to three decimals. The time therefore does not
 * survive a round trip, and it reads back as 0.
 */
package com.obvalia.baselogic.whiteboard.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Point implements Serializable {

    private float coordinateX;
    private float coordinateY;
    private long mCreateTime;

    private static final String X = "x";
    private static final String Y = "y";

    public Point() {}

    public Point(float coordinateX, float coordinateY, long createTime) {
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.mCreateTime = createTime;
    }

    public float coordinateX() {
        return this.coordinateX;
    }

    public float coordinateY() {
        return this.coordinateY;
    }

    public long createTime() {
        return mCreateTime;
    }

    public Point parse(JSONObject jsonObject) {
        coordinateX = (float) jsonObject.optDouble(X);
        coordinateY = (float) jsonObject.optDouble(Y);
        // org.json's optLong gives 0 when "t" is absent.
        mCreateTime = jsonObject.optLong("t");

        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Rounds to three decimals, for example 0.123456 * 1000 = 123.456, rounded to 123,
            // then / 1000 gives 0.123.
            jsonObject.put(X, Float.valueOf(Math.round(coordinateX * 1000) / 1000f));
            jsonObject.put(Y, Float.valueOf(Math.round(coordinateY * 1000) / 1000f));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
