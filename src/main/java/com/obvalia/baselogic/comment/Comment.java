/*
 * Holds one comment parsed from a JSON object and exposes it through read-only accessors. parse
 * fills the fields from short keys such as uid, cid, lid, replied and ct, rebuilds the photo list
 * from the image array, and keeps regionInfo as JSON text. The member and reply-member accessors
 * fall back to placeholder MemberInfo objects built from the ids until the setters supply full
 * ones, so they never return null. CommentType maps integer codes to comment categories.
 */
package com.obvalia.baselogic.comment;

import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 */
public class Comment implements Serializable {

    private long mCommentId;
    private long mLiveId;
    private long mRepliedId;
    private long mUid;
    private long mCreateTime;
    private String mText;
    private String mAudio;
    private final ArrayList<InnerPhoto> mPhotos = new ArrayList<>();
    private int mAudioDuration;
    private MemberInfo mReplyMember;
    private MemberInfo mMemberInfo;
    private String regionInfo;

    /**
     * Replaces the photos only when the array has entries, so a null or empty array keeps the
     * current list. If an element is not an object, the photos parsed before it stay in the list.
     */
    private void parseImage(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            mPhotos.clear();

            try {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    mPhotos.add(new InnerPhoto().parse(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String audio() {
        return mAudio;
    }

    public int audioDuration() {
        return mAudioDuration;
    }

    public long commentId() {
        return mCommentId;
    }

    public long createTime() {
        // ct is in seconds and is returned in milliseconds, so 5 becomes 5000.
        return mCreateTime * 1000;
    }

    public JSONObject getIpRegionInfo() {
        // Returns a fresh JSONObject on each call, or null when no region was parsed or the stored
        // text fails to parse.
        if (regionInfo != null) {
            try {
                return new JSONObject(regionInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ArrayList<InnerPhoto> getPhotos() {
        return mPhotos;
    }

    public long liveId() {
        return mLiveId;
    }

    public MemberInfo memberInfo() {
        if (mMemberInfo == null) {
            return new MemberInfo(mUid);
        }

        return mMemberInfo;
    }

    public Comment parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // Missing keys leave 0 for numbers and an empty string for text, because the opt methods
        // supply defaults instead of throwing.
        mUid = jsonObject.optLong("uid");
        mCommentId = jsonObject.optLong("cid");
        mLiveId = jsonObject.optLong("lid");
        mRepliedId = jsonObject.optLong("replied");
        mCreateTime = jsonObject.optLong("ct");
        mText = jsonObject.optString("text");
        mAudio = jsonObject.optString("audio");
        mAudioDuration = jsonObject.optInt("audiolen");
        parseImage(jsonObject.optJSONArray("image"));

        JSONObject regionObject = jsonObject.optJSONObject("regionInfo");
        // Kept as text rather than as a JSONObject, which is not Serializable.
        if (regionObject == null) {
            regionInfo = null;
        } else {
            regionInfo = regionObject.toString();
        }

        return this;
    }

    public long repliedId() {
        return mRepliedId;
    }

    public MemberInfo replyMember() {
        if (mReplyMember == null) {
            return new MemberInfo(repliedId());
        }
        return mReplyMember;
    }

    public void setMemberInfo(MemberInfo info) {
        mMemberInfo = info;
    }

    public void setReplyMember(MemberInfo info) {
        mReplyMember = info;
    }

    public String text() {
        return mText;
    }

    public long uid() {
        return mUid;
    }

    public enum CommentType {
        kUnKnown(0),
        kPictureBookProduct(1),
        kTopic(2), kParentSchool(3),
        kMiniCourse(4);

        private final int mValue;

        CommentType(int v) {
            mValue = v;
        }

        public static CommentType fromValue(int v) {
            // Linear scan over the constants; any unmatched code, such as 9, yields kUnKnown, the
            // same result as code 0.
            for (CommentType type : CommentType.values()) {
                if (type.mValue == v) {
                    return type;
                }
            }

            return kUnKnown;
        }

        public int value() {
            return mValue;
        }
    }
}
