/*
 * Holds one posted item (audio, video, article or picture book) with its counters, author, topic
 * and region, read from and written to JSON under short server keys. parse fills the fields from a
 * JSONObject, and toJson writes the same keys back, so its output can be parsed again. The list
 * queries call parse and then attach the member info and activity name they resolved from the
 * response's side tables. Equality and hashing use only the uid and item id, so two copies of one
 * item with different counters compare equal.
 */
package cn.obvalia.moments.model;

import com.obvalia.baselogic.model.Action;
import com.obvalia.baselogic.model.RendaVelLink;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Podcast implements Serializable, RendaVelLink.RendaVelLinkProvider {
    /**
     * Each constant carries the integer that is sent and received as "ltype".
     */
    public enum Type {
        kUnknown(0), //未知

        kAudio(1), //音频
        kVideo(2), //视频
        kArticle(3), //文章
        kPictureBook(4);

        private final int mValue;

        Type(int value) {
            mValue = value;
        }

        public static Type getDefault() {
            return kAudio;
        }

        /**
         * Searches the constants in order. A value with no match, such as 9, falls back to kAudio
         * rather than kUnknown, while 0 maps to kUnknown.
         */
        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (type.value() == value) {
                    return type;
                }
            }

            return getDefault();
        }

        public int value() {
            return mValue;
        }
    }

    /**
     * JSON keys shared by parse and toJson; the share count key "sharecn" is written inline in
     * both methods instead.
     */
    private static final String U_ID = "uid";
    private static final String PODCAST_ID = "lid";
    private static final String TITLE = "title";
    private static final String TEXT = "text";
    private static final String AUDIO = "audio";
    private static final String AUDIO_LEN = "audiolen";
    private static final String CREATE_TIME = "ct";
    private static final String REPLY_COUNT = "replycn";
    private static final String PLAY = "play";
    private static final String LIKE_COUNT = "likecn";
    private static final String FOLLOW = "isfollow";
    private static final String MEMBERINFO = "memberInfo";
    private static final String VIDEO = "video";
    private static final String COVER = "cover";
    private static final String STATUS = "status";
    private static final String PICTURES = "pictures";
    private static final String VIDEO_LEN = "videolen";
    private static final String PODCAST_TYPE = "ltype";
    private static final String ROUTE = "route";
    private static final String LIKE = "islike";
    private static final String ACTIVITY = "activity";
    private static final String ACTIVITYNAME = "activityName";
    private static final String IP_REGION_INFO = "regionInfo";

    private long mUid;
    private long mLiveId = 0;
    private String mTitle;
    private String mContent;
    private String mAudio;
    private int mAudioDuration;
    /**
     * Stays null until a non-empty pictures array is parsed.
     */
    private ArrayList<InnerPhoto> mPhotos;
    /**
     * Seconds as received; createTime() converts the value to milliseconds.
     */
    private long mCreateTime;
    private int mReplyCount;
    private int mShareCount;
    private int mPlayCount;
    private int mLikeCount;
    private boolean mIsFollowed;
    private MemberInfo mMemberInfo;
    private String mVideoUrl;
    private String mVideoCoverUrl;
    private int mVideoDuration;
    private Type mType;
    private boolean bIsLike;
    private String mRoute;
    private int mStatus;
    /**
     * 0 means no topic, and the list queries only look up a name for nonzero values.
     */
    private long activity;
    private String activityName;
    /**
     * Stored as JSON text, since a String is Serializable and a JSONObject is not. getIpRegionInfo
     * parses it again on each call.
     */
    private String regionInfo;

    public Podcast() {

    }

    /**
     * A fresh list replaces any earlier one. If an element is not an object, getJSONObject throws,
     * the loop stops there, and the photos parsed before it are kept.
     */
    private void parsePictures(JSONArray pictures) {
        if (null == pictures || pictures.length() <= 0) {
            return;
        }

        mPhotos = new ArrayList<>();
        try {
            for (int i = 0; i < pictures.length(); i++) {
                mPhotos.add(new InnerPhoto().parse(pictures.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String audio() {
        return mAudio;
    }

    public int audioDuration() {
        return mAudioDuration;
    }

    public String content() {
        return mContent;
    }

    public long createTime() {
        // For example, a stored ct of 1,700,000,000 returns 1,700,000,000,000.
        return mCreateTime * 1000;
    }

    public void decreaseComment() {
        // No lower bound: calling it when the count is 0 gives -1, and likeCountDecrease behaves
        // the same way.
        --mReplyCount;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Podcast comment = (Podcast) object;
        // hashCode hashes the same two fields, so items can be looked up by identity in hash-based
        // collections even after their counters change.
        return mUid == comment.mUid &&
                mLiveId == comment.mLiveId;
    }

    public long getActivity() {
        return activity;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Returns a new object on each call. Returns null when no region info was parsed or when the
     * stored text no longer parses.
     */
    public JSONObject getIpRegionInfo() {
        if (regionInfo != null) {
            try {
                return new JSONObject(regionInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    /**
     * The article type is shared as a moment and every other type as a podcast. The link is built
     * from memberInfo's name and avatar, or from an empty name and no avatar when it is null.
     */
    @Override
    public RendaVelLink getRendaVelLink() {
        String title = "";
        if (getType() == Type.kArticle) {
            title = "的动态";
        } else {
            title = "的播客";
        }
        String accountTitle = "";
        if (getType() == Type.kArticle) {
            accountTitle = "'s Moment";
        } else {
            accountTitle = "'s Podcast";
        }
        String name = mMemberInfo == null ? "" : mMemberInfo.showName();
        RendaVelLink rendaVelLink = new RendaVelLink(name + title, name + accountTitle, title(), title(), mMemberInfo == null ? null : mMemberInfo.avatarStr());
        Action action = new Action(Action.ActionType.SharePodcast.value(), "按钮名称", podcastId());
        rendaVelLink.setAction(action);
        return rendaVelLink;
    }

    public String getRoute() {
        return mRoute;
    }

    public int getShareCount() {
        return mShareCount;
    }

    public int getStatus() {
        return mStatus;
    }

    public Type getType() {
        return mType;
    }

    public String getVideoCoverUrl() {
        return mVideoCoverUrl;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUid, mLiveId);
    }

    public void increaseComment() {
        ++mReplyCount;
    }

    public void increasePlayCount() {
        ++mPlayCount;
    }

    public boolean isFollowed() {
        return mIsFollowed;
    }

    public boolean isLike() {
        return bIsLike;
    }

    public void likeCountDecrease() {
        --mLikeCount;
    }

    public void likeCountIncrease() {
        ++mLikeCount;
    }

    public MemberInfo memberInfo() {
        return mMemberInfo;
    }

    /**
     * Most optX calls pass the current field as the fallback, so keys absent from object keep
     * their earlier values, and parse can merge a partial update into an existing instance. The
     * follow flag, type, route, video, cover, status, activity, activity name and region info have
     * no fallback. When missing, they reset to false, kUnknown, an empty string, 0 or null. A null
     * object returns null, not this.
     */
    public Podcast parse(JSONObject object) {
        if (object == null) {
            return null;
        }

        mUid = object.optLong(U_ID, mUid);
        mLiveId = object.optLong(PODCAST_ID, mLiveId);
        mTitle = object.optString(TITLE, mTitle);
        mContent = object.optString(TEXT, mContent);
        mAudio = object.optString(AUDIO, mAudio);
        mAudioDuration = object.optInt(AUDIO_LEN, mAudioDuration);
        mVideoDuration = object.optInt(VIDEO_LEN, mVideoDuration);
        mCreateTime = object.optLong(CREATE_TIME, mCreateTime);
        mReplyCount = object.optInt(REPLY_COUNT, mReplyCount);
        mPlayCount = object.optInt(PLAY, mPlayCount);
        mLikeCount = object.optInt(LIKE_COUNT, mLikeCount);
        mShareCount = object.optInt("sharecn", mShareCount);
        mIsFollowed = object.optBoolean(FOLLOW);
        bIsLike = object.optBoolean(LIKE, bIsLike);
        // A missing "ltype" reads as 0 and becomes kUnknown, while an unlisted value becomes
        // kAudio through fromValue.
        mType = Type.fromValue(object.optInt(PODCAST_TYPE));
        mRoute = object.optString(ROUTE);

        if (object.has(PICTURES)) {
            parsePictures(object.optJSONArray(PICTURES));
        }

        // The author is replaced only when the key is present; otherwise a member set earlier, for
        // example by setMemberInfo, is kept.
        if (object.has(MEMBERINFO)) {
            mMemberInfo = new MemberInfo();
            mMemberInfo = mMemberInfo.parse(object.optJSONObject(MEMBERINFO));
        }

        mVideoUrl = object.optString(VIDEO);
        mVideoCoverUrl = object.optString(COVER);
        mStatus = object.optInt(STATUS);
        activity = object.optLong(ACTIVITY);
        activityName = object.optString(ACTIVITYNAME);
        // A missing or non-object regionInfo clears the stored text rather than keeping an older
        // value.
        JSONObject regionInfoJson = object.optJSONObject(IP_REGION_INFO);
        if (regionInfoJson == null) {
            regionInfo = null;
        } else {
            regionInfo = regionInfoJson.toString();
        }
        return this;
    }

    public ArrayList<InnerPhoto> photos() {
        return mPhotos;
    }

    public int playCount() {
        return mPlayCount;
    }

    public long podcastId() {
        return mLiveId;
    }

    public int replyCount() {
        return mReplyCount;
    }

    public void setActivity(long activity) {
        this.activity = activity;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setFollowed(boolean followed) {
        mIsFollowed = followed;
    }

    public void setIsLike(boolean like) {
        bIsLike = like;
    }

    public void setMemberInfo(MemberInfo mInfo) {
        mMemberInfo = mInfo;
    }

    public void shareCountIncrease() {
        mShareCount++;
    }

    public String title() {
        return mTitle;
    }

    /**
     * Returns null if any put throws JSONException. With JSONObject.put, a null value removes the
     * key, so null strings and a null region info are left out rather than written as null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(U_ID, mUid);
            jsonObject.put(PODCAST_ID, mLiveId);
            jsonObject.put(TITLE, mTitle);
            jsonObject.put(TEXT, mContent);
            jsonObject.put(AUDIO, mAudio);
            jsonObject.put(AUDIO_LEN, mAudioDuration);
            jsonObject.put(VIDEO_LEN, mVideoDuration);
            jsonObject.put(CREATE_TIME, mCreateTime);
            jsonObject.put(REPLY_COUNT, mReplyCount);
            jsonObject.put(PLAY, mPlayCount);
            jsonObject.put(LIKE_COUNT, mLikeCount);
            jsonObject.put("sharecn", mShareCount);
            jsonObject.put(FOLLOW, mIsFollowed);
            jsonObject.put(LIKE, bIsLike);
            jsonObject.put(STATUS, mStatus);

            if (mType != null) {
                jsonObject.put(PODCAST_TYPE, mType.value());
            }
            jsonObject.put(ROUTE, mRoute);
            jsonObject.put(VIDEO, mVideoUrl);
            jsonObject.put(COVER, mVideoCoverUrl);
            jsonObject.put(ACTIVITY, activity);
            jsonObject.put(ACTIVITYNAME, activityName);
            jsonObject.put(IP_REGION_INFO, getIpRegionInfo());

            // Pictures and memberInfo are written only when present, matching parse, which reads
            // them only when the key exists.
            if (mPhotos != null && mPhotos.size() > 0) {
                JSONArray photos = new JSONArray();
                for (InnerPhoto p : mPhotos) {
                    photos.put(p.toJson());
                }

                jsonObject.put(PICTURES, photos);
            }

            if (null != mMemberInfo) {
                jsonObject.put(MEMBERINFO, mMemberInfo.toJson());
            }

            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

    public long uid() {
        return mUid;
    }
}
