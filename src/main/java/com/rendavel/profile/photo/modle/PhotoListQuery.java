/*
 * Requests a member's photo list from the media endpoint, sending the owner id and an optional
 * limit, and parses each JSON entry into a PictureInfo. When asked to, it prepends extra entries
 * once per load: one built from the owner and, for the signed-in user's own list, an empty entry
 * ahead of it.
 */
package com.rendavel.profile.photo.modle;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoListQuery extends BaseListQuery {

    /**
     * True from construction and after each refresh until the next list update, so the extra
     * entries are added once per load.
     */
    private boolean isNewRefresh;
    private boolean bNeedNativePicture;
    private int mLimit = 0;
    private MemberInfo mOwner;

    public PhotoListQuery(MemberInfo memberInfo, boolean bNeedNativePicture) {
        mOwner = memberInfo;
        isNewRefresh = true;
        this.bNeedNativePicture = bNeedNativePicture;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("owner", mOwner.id());
        // Limit is sent only when positive; 0 or less leaves it out of the body.
        if (mLimit > 0) {
            body.put("limit", mLimit);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/media/photo/get";
    }

    @Override
    public void notifyListUpdate() {
        if (isNewRefresh) {
            if (bNeedNativePicture) {
                // Inserted at index 0, then pushed to index 1 if the empty entry below is also
                // inserted at 0; e.g. an own list [a, b] becomes [empty, owner, a, b].
                mItems.add(0, new PictureInfo(mOwner));
                if (AccountImpl.instance().getUserId() == mOwner.id()) {
                    mItems.add(0, new PictureInfo());
                }
            }
            isNewRefresh = false;
        }
        super.notifyListUpdate();
    }

    @Override
    public void refresh() {
        isNewRefresh = true;
        super.refresh();
    }

    public void setLimit(int i) {
        mLimit = i;
    }

    public void setOwner(MemberInfo memberInfo) {
        mOwner = memberInfo;
    }

    @Override
    protected PictureInfo parseItem(JSONObject jsonObject) {
        return new PictureInfo().parse(jsonObject);
    }
}
