/*
 * Holds one rating comment parsed from a JSON object: poster and receiver members, score, text,
 * audio link, play count, room, reply and region. parse fills every field in place and returns the
 * same instance, so it is used as new RatingComment().parse(json). The getters then only read that
 * state. Region data is kept as a JSON string and rebuilt into a fresh object on request.
 */
package com.rendavel.rating.student.model;

import com.obvalia.image.MemberInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingComment {
    private final MemberInfo mPoster = new MemberInfo();
    private final MemberInfo mReceiver = new MemberInfo();
    private long mCreateTime;
    private int mCallDuration;
    private String mCommentText;
    private String mAudioUrl;
    private int mPlayCount;
    private long mRoomId;
    private int mScore;
    private String mComentReply;
    private boolean mSignGroup;
    private String regionInfo;

    public String audioUrl() {
        return mAudioUrl;
    }

    public int callDuration() {
        return mCallDuration;
    }

    public long createTime() {
        return mCreateTime;
    }

    public int playCount() {
        return mPlayCount;
    }

    /**
     * Only the local counter changes; nothing is sent or saved.
     */
    public void increasePlayCount() {
        mPlayCount++;
    }

    public int score() {
        return mScore;
    }

    public String commentText() {
        return mCommentText;
    }

    public String commentReply() {
        return mComentReply;
    }

    public MemberInfo poster() {
        return mPoster;
    }

    public MemberInfo getReceiver() {
        return mReceiver;
    }

    public long roomId() {
        return mRoomId;
    }

    /**
     * Always null in this class.
     */
    public String callCourseName() {
        return null;
    }

    public boolean signGroup(){
        return mSignGroup;
    }

    public RatingComment parse(JSONObject jsonObject) {
        mPoster.parse(jsonObject.optJSONObject("poster"));
        mReceiver.parse(jsonObject.optJSONObject("receiver"));
        mScore = jsonObject.optInt("score");
        // The JSON time is scaled by 1000 before it is stored, e.g. 90 becomes 90000.
        mCreateTime = jsonObject.optLong("time") * 1000;
        mCommentText = jsonObject.optString("text");
        mCallDuration = jsonObject.optInt("call_duration");
        mAudioUrl = jsonObject.optString("audio");
        mPlayCount = jsonObject.optInt("cnplay", 0);
        mRoomId = jsonObject.optLong("roomid");
        mComentReply = jsonObject.optString("replycont");
        mSignGroup = jsonObject.optBoolean("sign_group", false);
        // A missing or non-object regionInfo resets the field to null, so parsing again never
        // keeps an old region.
        JSONObject regionJson = jsonObject.optJSONObject("regionInfo");
        if (regionJson != null){
            regionInfo = regionJson.toString();
        }
        else {
            regionInfo = null;
        }
        return this;
    }

    /**
     * Each call parses the stored string into a new JSONObject, so callers can change the result
     * without touching this comment. It returns null when no region was parsed or when parsing
     * throws.
     */
    public JSONObject getIpRegionInfo(){
        if (regionInfo != null) {
            try {
                return new JSONObject(regionInfo);
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
