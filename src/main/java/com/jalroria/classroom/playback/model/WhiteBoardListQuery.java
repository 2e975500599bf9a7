/*
 * Fetches a room's whiteboard draw states page by page and picks the one to show at a playback
 * position. The request body adds the room id, and each JSON item is parsed into a draw state.
 * Each finished page starts the next request while more remain, so getLastFitItem scans whatever
 * pages have loaded so far.
 */
package com.jalroria.classroom.playback.model;

import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.baselogic.whiteboard.model.WhiteBoardDrawState;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardListQuery extends BaseListQuery<WhiteBoardDrawState> {
    /**
     * Previous getLastFitItem result, compared by identity to suppress repeats.
     */
    private WhiteBoardDrawState latestResult;
    private final long mRoomId;

    public WhiteBoardListQuery(long roomId) {
        mRoomId = roomId;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/rtc/whiteboard/list";
    }

    @Override
    protected WhiteBoardDrawState parseItem(JSONObject jsonObject) {
        return new WhiteBoardDrawState().parse(jsonObject);
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        jsonObject.put("roomid", mRoomId);
    }

    @Override
    protected void notifyQueryFinish(boolean succeed, String tips) {
        super.notifyQueryFinish(succeed, tips);
        if (hasMore()) {
            queryMore();
        }
    }

    // Finds the newest item created at or before the given time (ms). An item equal to the
    // previous result is only returned again when its inner content type is 1.
    public WhiteBoardDrawState getLastFitItem(long videoCurrentTime) {
        WhiteBoardDrawState temp = null;
        long oldTime = 0;
        for (WhiteBoardDrawState item : (ArrayList<WhiteBoardDrawState>) (ArrayList) mItems) {
            // Create times are in seconds and are scaled to match the millisecond video time; >=
            // lets a later item with an equal time win. Items at 10 s and 20 s with time 15000
            // pick the 10 s one.
            if (item.getCreateTime() * 1000L <= videoCurrentTime && item.getCreateTime() * 1000L >= oldTime) {
                oldTime = item.getCreateTime() * 1000L;
                temp = item;
            }
        }
        // When nothing fits, temp is null, so the else branch clears latestResult and returns
        // null.
        if (latestResult != null && latestResult == temp) {
            return latestResult != null && latestResult.getInnerContent() != null
                    && latestResult.getInnerContent().getType() == InnerContent.TP_WEBVIEW ? latestResult : null;

        } else {
            latestResult = temp;
            return latestResult;
        }

    }


}
