/*
 * Models one picture-book page for recording: its ids, text, picture URL and whether it still
 * needs a recording. Recorded and official audio URLs and a score are set from outside. parse
 * reads the server fields, and toJson writes back the same keys. The audio URLs and score are not
 * written, so they do not survive a JSON round trip.
 */
package com.alvevel.reading.product.model;

import com.velraria.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureBookPage {


    /**
     * Maps the server's state code to whether a page needs a recording.
     */
    public enum State {
        NeedRecord(0),
        NoNeedRecord(1);

        private int mValue;

        State(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }

        /**
         * Unknown codes fall back to NeedRecord; for example, 7 gives NeedRecord, so needRecord()
         * returns true for it.
         */
        public static State fromValue(int value) {
            for (State state : State.values()) {
                if (state.mValue == value) {
                    return state;
                }
            }
            return NeedRecord;
        }
    }

    private long mBookId;

    public long getPageId() {
        return mPageId;
    }

    private long mPageId;
    private String mText;
    private RecordScore mScore;
    private String mAudioUrl;
    private String mOfficialAudioUrl;
    private State mState;
    private String mOriginUrl;

    private static final String BOOKID = "bookid";
    private static final String PAGEID = "pageid";
    private static final String STATE = "state";
    private static final String PICTURE = "picture";
    private static final String ORIGIN = "origin";
    private static final String TEXT = "text";

    /**
     * True only for a non-null, non-empty recorded audio URL. The official audio URL is not
     * considered.
     */
    public boolean hasAudio() {
        return mAudioUrl != null && mAudioUrl.length() > 0;
    }

    public boolean needRecord() {
        return mState == State.NeedRecord;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public String getText() {
        return mText;
    }

    public String getOfficialAudioUrl() {
        return mOfficialAudioUrl;
    }

    public void setOfficialAudioUrl(String officialAudioUrl) {
        mOfficialAudioUrl = officialAudioUrl;
    }

    public RecordScore getScore() {
        return mScore;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        mAudioUrl = audioUrl;
    }

    public void setScore(RecordScore score) {
        mScore = score;
    }

    public void parse(JSONObject jsonObject) {

        // Fields are read in this order. The first missing required key (bookid, pageid, picture
        // or its origin) throws, is logged and stops parsing. Every field after that point keeps
        // its previous value.
        try {
            mBookId = jsonObject.getLong(BOOKID);
            mPageId = jsonObject.getLong(PAGEID);
            // A missing state defaults to NeedRecord's code, 0.
            mState = State.fromValue(jsonObject.optInt(STATE, State.NeedRecord.value()));
            JSONObject pictureObj = jsonObject.getJSONObject(PICTURE);
            mOriginUrl = pictureObj.getString(ORIGIN);
            mText = jsonObject.optString(TEXT, "");
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }

    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BOOKID, mBookId);
            jsonObject.put(PAGEID, mPageId);
            jsonObject.put(STATE, mState.value());
            JSONObject pictureObj = new JSONObject();
            pictureObj.put(ORIGIN, mOriginUrl);
            jsonObject.put(PICTURE, pictureObj);
            // putOpt skips the key when mText is null, so a page whose parse stopped before text
            // writes no text.
            jsonObject.putOpt(TEXT, mText);
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }

        return jsonObject;
    }
}
