/*
 * Builds the request for the comments one member has received and turns each returned item into a
 * RatingComment. The base query fills the body first, then user_id is added, kid only after
 * setCourseId, and limit only when it is positive.
 */
package com.rendavel.rating.student.model;

import com.obvalia.talk.baseservice.query.JsonItemListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedCommentQuery extends JsonItemListQuery<RatingComment> {
    private final long mMemberId;
    private boolean isCourse;
    private long mCourseId;
    private int mLimit;

    public ReceivedCommentQuery(long memberId) {
        mMemberId = memberId;
        isCourse = false;
        mLimit = 0;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("user_id", mMemberId);
        // Once setCourseId runs, kid is sent on every later request; nothing in this class clears
        // it.
        if (isCourse) {
            body.put("kid", mCourseId);
        }
        // The default of 0, or any negative limit, leaves the key out.
        if (mLimit > 0) {
            body.put("limit", mLimit);
        }
    }

    @Override
    protected RatingComment parseItem(JSONObject jsonObject) {
        return new RatingComment().parse(jsonObject);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/comment/getotherrecvcomments";
    }

    public void setCourseId(long courseId) {
        synchronized (this) {
            isCourse = true;
            mCourseId = courseId;
        }
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }
}
