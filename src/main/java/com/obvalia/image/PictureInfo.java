/*
 * Holds picture metadata, either parsed from JSON (keys ct, uid, pid, origin and tiny) or copied
 * from a member's avatar fields. It turns its origin and tiny URIs into shared Picture2 objects of
 * type kOrdinaryUri through PictureCache.
 */
package com.obvalia.image;

import android.content.Context;

import org.json.JSONObject;

public class PictureInfo {
    // 图片ID
    private long mPictureId;

    // 原始图
    private String mOrigin;

    // 缩略图
    private String mTiny;

    // 上传时间
    private long mCreateTime;

    // 生成图片的用户id
    private long mOwnerId;

    public PictureInfo() {
        mOwnerId = 0;
    }

    public long createTime() {
        return mCreateTime;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTiny() {
        return mTiny;
    }

    /**
     * If mOrigin is null, PictureCache substitutes the empty string, so every such call gets the
     * picture keyed "kOrdinaryUri-".
     */
    public Picture2 origin(final Context context) {
        PictureCache cache = PictureCache.instance();
        return cache.getPicture(context, PictureImpl.Type.kOrdinaryUri, mOrigin);
    }

    public long ownerId() {
        return mOwnerId;
    }

    /**
     * A null JSON object returns null. Otherwise the fields are filled and this is returned for
     * chaining. A missing key gives 0 through optLong or "" through optString, so mOrigin and
     * mTiny are never null after parsing.
     */
    public PictureInfo parse(final JSONObject json) {
        if (json == null) {
            return null;
        }

        mCreateTime = json.optLong("ct");
        mOwnerId = json.optLong("uid");
        mPictureId = json.optLong("pid");
        mOrigin = json.optString("origin");
        mTiny = json.optString("tiny");

        return this;
    }

    public long pictureId() {
        return mPictureId;
    }

    public Picture2 tiny(Context context) {
        PictureCache cache = PictureCache.instance();
        return cache.getPicture(context, PictureImpl.Type.kOrdinaryUri, mTiny);
    }

    /**
     * mPictureId and mCreateTime stay 0 here.
     */
    public PictureInfo(MemberInfo memberInfo) {
        mOwnerId = memberInfo.id();
        mOrigin = memberInfo.originAvatarStr();
        mTiny = memberInfo.avatarStr();
    }
}
