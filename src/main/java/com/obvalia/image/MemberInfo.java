package com.obvalia.image;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user as the server describes one ("member_info"): id, names, avatar, sign and badges.
 * Profiles of students, teachers and the signed-in account extend it.
 */
public class MemberInfo implements Serializable {

    /** Account category of a teacher ("cate"); students are 1. */
    public static final int CATE_SERVICER = 2;

    protected long mId;
    protected String mName;
    protected String mRemark;
    protected String mEnglishName;
    protected String mAvatar;
    protected String mOriginAvatar;
    protected String mSign;
    protected int mGender;
    protected long mBirthday;
    protected int mCate = 1;
    protected int mVipType;
    protected String mCountryCode;
    protected String mAudioBrief;
    protected int mAudioBriefDuration;
    protected String mTitle;
    protected String mPuid;
    protected boolean mIsRendavelTeacher;

    public MemberInfo() {
    }

    public MemberInfo(long id) {
        mId = id;
    }

    public MemberInfo(long id, int cate) {
        mId = id;
        mCate = cate;
    }

    public MemberInfo(long id, String name, String avatar, String originAvatar, int cate) {
        mId = id;
        mName = name;
        mAvatar = avatar;
        mOriginAvatar = originAvatar;
        mCate = cate;
    }

    public MemberInfo(MemberInfo info) {
        if (info != null) {
            parse(info.toJson());
        }
    }

    public MemberInfo parse(JSONObject json) {
        if (json == null) {
            return this;
        }
        mId = json.optLong("id", json.optLong("uid", mId));
        mName = json.optString("name");
        mRemark = json.optString("remark");
        mEnglishName = json.optString("enname");
        mAvatar = json.optString("avatar");
        mOriginAvatar = json.optString("origavatar");
        mSign = json.optString("sign");
        mGender = json.optInt("gender");
        mBirthday = json.optLong("birthday");
        mCate = json.optInt("cate", 1);
        mVipType = json.optInt("gov");
        mCountryCode = json.optString("country");
        mAudioBrief = json.optString("audiobrief", null);
        mAudioBriefDuration = json.optInt("audiolength");
        JSONObject userTitle = json.optJSONObject("usertitle");
        mTitle = userTitle == null ? null : userTitle.optString("title");
        mPuid = json.optString("puid");
        mIsRendavelTeacher = json.optBoolean("isrendavelteacher");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", mId);
            json.put("name", mName);
            json.put("remark", mRemark);
            json.put("enname", mEnglishName);
            json.put("avatar", mAvatar);
            json.put("origavatar", mOriginAvatar);
            json.put("sign", mSign);
            json.put("gender", mGender);
            json.put("birthday", mBirthday);
            json.put("cate", mCate);
            json.put("gov", mVipType);
            json.put("country", mCountryCode);
            json.put("audiobrief", mAudioBrief);
            json.put("audiolength", mAudioBriefDuration);
            json.put("usertitle", new JSONObject().put("title", mTitle));
            json.put("puid", mPuid);
            json.put("isrendavelteacher", mIsRendavelTeacher);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The title a teacher shows under the name ("usertitle"), as the account profile reads it. */
    public String getTitle() {
        return mTitle;
    }

    /** The public user id shown as "ID: ..." ("puid", as the account reads it from member_info). */
    public String Puid() {
        return mPuid;
    }

    /** True for the app's own teachers ("isrendavelteacher"), who wear its teacher badge. */
    public boolean isRendavelTeacher() {
        return mIsRendavelTeacher;
    }

    public long id() {
        return mId;
    }

    public String name() {
        return mName;
    }

    public String englishName() {
        return mEnglishName;
    }

    public String remark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    /** The remark given to this user when there is one, else the name. */
    public String showName() {
        return TextUtils.isEmpty(mRemark) ? mName : mRemark;
    }

    public String avatarStr() {
        return mAvatar;
    }

    /** The full-size avatar, or the avatar when there is none. */
    public String originAvatarStr() {
        return TextUtils.isEmpty(mOriginAvatar) ? mAvatar : mOriginAvatar;
    }

    public Picture2 avatar(Context context) {
        return PictureCache.instance().getPicture(context, PictureImpl.Type.kAvatar, mAvatar);
    }

    public String sign(Context context) {
        return mSign;
    }

    public int gender() {
        return mGender;
    }

    public int getGender() {
        return mGender;
    }

    public long getBirthday() {
        return mBirthday;
    }

    public int getCate() {
        return mCate;
    }

    public boolean isServicer() {
        return mCate == CATE_SERVICER;
    }

    /** True when the member's cate is the given servicer cate. */
    public boolean isServicer(int servicerCate) {
        return mCate == servicerCate;
    }

    /** Low byte of "gov": the membership level. */
    public int vipType() {
        return mVipType & 0xff;
    }

    /** Second byte of "gov": the medal (hat) level. */
    public int vipType2() {
        return (mVipType >> 8) & 0xff;
    }

    public boolean hasHat() {
        return vipType2() > 0;
    }

    public String countryCode() {
        return mCountryCode;
    }

    public String audioBrief() {
        return mAudioBrief;
    }

    public int audioBriefDuration() {
        return mAudioBriefDuration;
    }
}
