package com.obvalia.baselogic.whiteboard.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recorded whiteboard state of a room: the page shown, its view area and strokes, and when
 * it was set. "drawstate" holds the same JSON string ClassroomRequests.setMultiWhiteBoard sends.
 */
public class WhiteBoardDrawState implements Serializable {

    private long mCreateTime;
    private InnerContent mInnerContent;
    private DrawPositionControlInfo mDrawPositionControlInfo;
    private final ArrayList<DrawInfo> mDrawInfos = new ArrayList<>();

    /**
     * "ct" is in seconds. The page image is sent as "imageurl" while InnerContent reads "origin".
     */
    public WhiteBoardDrawState parse(JSONObject jsonObject) {
        mCreateTime = jsonObject.optLong("ct");
        try {
            JSONObject drawState = new JSONObject(jsonObject.optString("drawstate"));
            drawState.put("origin", drawState.optString("imageurl"));
            mInnerContent = InnerContent.parse(drawState);

            if (drawState.has("viewarea")) {
                mDrawPositionControlInfo = new DrawPositionControlInfo()
                        .parse(drawState.optJSONObject("viewarea"));
            }

            String drawPath = drawState.optString("paths");
            if (!TextUtils.isEmpty(drawPath)) {
                JSONArray pathsList = new JSONArray(drawPath);
                for (int i = 0; i < pathsList.length(); i++) {
                    mDrawInfos.add(new DrawInfo().parse(new JSONObject(pathsList.getString(i))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public ArrayList<DrawInfo> getDrawInfos() {
        return mDrawInfos;
    }

    public DrawPositionControlInfo getDrawPositionControlInfo() {
        return mDrawPositionControlInfo;
    }

    public InnerContent getInnerContent() {
        return mInnerContent;
    }
}
