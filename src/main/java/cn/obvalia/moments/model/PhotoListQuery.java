/*
 * Loads one member's photos from "/media/photo/get", with an optional positive limit. When built
 * with bNeedNativePicture, the first list notification after construction or after refresh()
 * inserts locally made PictureInfo entries at the top of the list.
 */
package cn.obvalia.moments.model;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoListQuery extends BaseListQuery {
    private MemberInfo mOwner;
    private int mLimit = 0;
    /**
     * Set by the constructor and by refresh(), and cleared once the extra entries are inserted, so
     * they are added once per refresh rather than on every notification.
     */
    private boolean isNewRefresh;
    private boolean bNeedNativePicture;

    public PhotoListQuery(MemberInfo owner, boolean bNeedNativePicture) {
        mOwner = owner;
        isNewRefresh = true;
        this.bNeedNativePicture = bNeedNativePicture;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("owner", mOwner.id());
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
        if (isNewRefresh && bNeedNativePicture) {
            // The owner entry is inserted first. When the signed-in user owns the list, an empty
            // PictureInfo is then placed in front of it, so a viewer's own album starts as [empty,
            // owner, photos...].
            mItems.add(0, new PictureInfo(mOwner));
            if (AccountImpl.instance().getUserId() == mOwner.id()) {
                mItems.add(0, new PictureInfo());
            }
            isNewRefresh = false;
        }

        super.notifyListUpdate();
    }

    @Override
    public void refresh() {
        // Set before the base refresh so that the next notifyListUpdate inserts the extra entries
        // again.
        isNewRefresh = true;
        super.refresh();
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setOwner(MemberInfo owner) {
        mOwner = owner;
    }

    @Override
    protected PictureInfo parseItem(JSONObject jsonObject) {
        return new PictureInfo().parse(jsonObject);
    }
}
