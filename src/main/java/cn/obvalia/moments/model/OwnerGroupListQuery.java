/*
 * Queries a list of groups for one owner id, using an endpoint suffix supplied by the caller, and
 * parses each item as a Group. The owner and an optional limit can be changed after construction
 * and take effect when the next query body is filled.
 */
package cn.obvalia.moments.model;

import cn.weldalor.im.base.Group;

import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerGroupListQuery extends BaseListQuery {
    private long mOwner;
    private String mSuffix;
    private int mLimit;

    public OwnerGroupListQuery(long owner, String suffix) {
        mOwner = owner;
        mSuffix = suffix;
        mLimit = 0;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("owner", mOwner);
        // A limit of 0, the value set by the constructor, leaves the field out of the request so
        // the server default applies.
        if (mLimit != 0) {
            body.put("limit", mLimit);
        }
    }

    public long getOwner() {
        return mOwner;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return mSuffix;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setOwner(long owner) {
        mOwner = owner;
    }

    @Override
    protected Group parseItem(JSONObject jsonObject) {
        return new Group().parse(jsonObject);
    }
}
