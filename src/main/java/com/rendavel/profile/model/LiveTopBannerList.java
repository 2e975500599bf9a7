package com.rendavel.profile.model;

import com.obvalia.baselogic.banner.Banner;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the top banners for a uid from the live top-info endpoint and rewrites each item's JSON
 * before Banner parses it. notifyListUpdate is overridden so that, while more pages remain, it
 * queries the next page instead of notifying; listeners hear only once, when no more pages remain.
 */
public class LiveTopBannerList extends BaseListQuery<Banner> {

    private final long uid;
    private int mLimit;

    public LiveTopBannerList(long uid) {
        super();

        this.uid = uid;
    }

    @Override
    protected void fillQueryBody(JSONObject dataJson) throws JSONException {
        super.fillQueryBody(dataJson);

        dataJson.put("uid", uid);
        // A limit of 0 or less, the default, leaves the field out of the request.
        if (mLimit > 0) {
            dataJson.put("limit", mLimit);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/live/loadtopinfo";
    }

    @Override
    protected Banner parseItem(JSONObject data) {
        if (null == data) return null;
        String cover = data.optString("cover");
        String route = data.optString("route", "");
        try {
            // Routes that start with the video-play path are flagged with "isvideo", and "cover"
            // is copied into "img" so that Banner.parse finds the image.
            if (route.startsWith("/media/video/play")) {
                data.put("isvideo", true);
            }

            data.put("img", cover);
        } catch (JSONException e) {
            // If a put fails, this item gets null instead of a half-rewritten banner.
            return null;
        }
        return new Banner().parse(data);
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    public void notifyListUpdate() {
        if (hasMore()) {
            queryMore();
        } else {
            super.notifyListUpdate();
        }
    }
}
