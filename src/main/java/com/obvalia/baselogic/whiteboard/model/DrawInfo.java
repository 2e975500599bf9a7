/*
 * Holds one whiteboard stroke: the author's uid, a category, a color and an ordered list of
 * timestamped points. When a DrawPositionInfo is set, addPoint stores each point relative to that
 * region and deCodePoint maps it back to absolute coordinates. For this reason the region should
 * be set before points are added and should not change while they are read back. parse fills the
 * same fields from JSON and appends to any points already held.
 */
package com.obvalia.baselogic.whiteboard.model;

import java.io.Serializable;
import java.util.ArrayList;

import usercolor.UserColorManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawInfo implements Serializable {

    private ArrayList<Point> mPoints = new ArrayList<>();
    private long mUid;
    private int mCate;
    private int mColor;

    private DrawPositionInfo mDrawPositionInfo;

    public static final int K_DRAW_INFO_TYPE_ADD = 0;
    public static final int K_DRAW_INFO_TYPE_CLEAN = 1;
    public static final int K_DRAW_INFO_TYPE_TRANSACTION = 2;

    public DrawInfo() {}

    public DrawInfo(long uid, int cate) {
        mUid = uid;
        mCate = cate;
        // The color is not passed in; it is looked up from UserColorManager by uid and category,
        // the same fallback that parse uses.
        mColor = UserColorManager.instance().getSpecifiedColor(uid, cate);
    }

    public void addPoint(float x, float y) {
        if (mDrawPositionInfo != null) {
            // Normalizes against the region, for example startX 100, lengthX 200 and x 150 give
            // (150 - 100) / 200 = 0.25. Without a region the raw coordinates are stored.
            x = (x - mDrawPositionInfo.startX())/mDrawPositionInfo.lengthX();
            y = (y - mDrawPositionInfo.startY())/mDrawPositionInfo.lengthY();
        }
        mPoints.add(new Point(x, y, System.currentTimeMillis()));
    }

    public Point deCodePoint(int index) {
        Point point = mPoints.get(index);
        if (null == mDrawPositionInfo) {
            return point;
        }
        // Inverse of addPoint, so 0.25 * 200 + 100 = 150, and the original creation time is kept.
        return new Point(point.coordinateX() * mDrawPositionInfo.lengthX() + mDrawPositionInfo.startX(),
                point.coordinateY() * mDrawPositionInfo.lengthY() + mDrawPositionInfo.startY(),
                point.createTime());
    }

    public Point get(int index) {
        // Returns the point as stored, which is normalized if a region was set; use deCodePoint
        // for absolute coordinates.
        return mPoints.get(index);
    }

    public int getCate() {
        return mCate;
    }

    public int getColor() {
        return mColor;
    }

    public int getLength() {
        return mPoints.size();
    }

    public long getUid() {
        return mUid;
    }

    public boolean isEmpty() {
        return mPoints.isEmpty();
    }

    public DrawInfo parse(JSONObject jsonObject) {
        mCate = jsonObject.optInt("cate");
        mUid = jsonObject.optLong("uid");

        JSONArray pathArray = jsonObject.optJSONArray("path");
        if (pathArray != null && pathArray.length() > 0) {
            for (int i = 0; i < pathArray.length(); ++i) {
                // Points are appended, so parsing into an instance that already has points extends
                // the stroke rather than replacing it.
                mPoints.add(new Point().parse(pathArray.optJSONObject(i)));
            }
        }

        // A color in the JSON takes priority; otherwise it is derived from uid and category.
        if (jsonObject.has("color")) {
            mColor = jsonObject.optInt("color");
        } else {
            mColor = UserColorManager.instance().getSpecifiedColor(mUid, mCate);
        }

        return this;
    }

    public void setDrawPositionInfo(DrawPositionInfo drawPositionInfo) {
        mDrawPositionInfo = drawPositionInfo;
    }
}
