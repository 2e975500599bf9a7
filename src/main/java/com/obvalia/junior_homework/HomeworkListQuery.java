/*
 * Requests the homework list from the "/rtc/generalexam/homework/list" endpoint. The limit, the
 * unfinished-only flag and kid are written into the body. Each item is parsed into a Homework, and
 * the unfinished count is read from the top-level JSON before the items. Setters must be called
 * before the body is filled to affect the request.
 */
package com.obvalia.junior_homework;

import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkListQuery extends BaseListQuery {
    private int mLimit;
    private boolean bUnFinishedOnly;
    private int unfinishedCount;
    private long kid;

    /**
     * kid is unboxed on assignment, so a null Long throws NullPointerException.
     */
    public HomeworkListQuery(boolean unfinishedOnly,Long kid) {
        bUnFinishedOnly = unfinishedOnly;
        this.kid = kid;
        mLimit = 0;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        // The default limit of 0 leaves the key out of the body.
        if (mLimit > 0) {
            body.put("limit", mLimit);
        }
        body.put("unfinishedonly", bUnFinishedOnly);
        //onlyuncompleted这个字段是未完成作业的意思
        body.put("onlyuncompleted", bUnFinishedOnly);
        // A non-positive kid is sent as 0, e.g. -5 becomes 0.
        body.put("kid", kid > 0 ? kid :0);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/rtc/generalexam/homework/list";
    }

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject json) {
        if (null == json) {
            return;
        }
        // A missing "unfinishwork" key gives 0.
        unfinishedCount = json.optInt("unfinishwork");
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setUnFinishedOnly(boolean unfinishedOnly) {
        bUnFinishedOnly = unfinishedOnly;
    }

    @Override
    protected Homework parseItem(JSONObject object) {
        return new Homework().parse(object);
    }
}
