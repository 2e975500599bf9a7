/*
 * Holds one picture book's metadata, filled from a JSON object by parse and written back under the
 * same keys by toJson, so an instance can be round-tripped through JSON. Read, listened and
 * level-info state are set only through their setters and are not part of the JSON. The lock flag,
 * orientation, text and score switches are all read from integer codes in the JSON.
 * getRendaVelLink builds a share link from the book id, title and thumbnail cover.
 */
package com.alvevel.reading.book.model;

import com.obvalia.course.base.Level;
import com.obvalia.baselogic.model.RendaVelLink;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

// 绘本
public class PictureBook implements Serializable, RendaVelLink.RendaVelLinkProvider {
    private static final String K_KEY_BOOK_ID = "bookid";
    private static final String K_KEY_LEVEL = "level";
    private static final String K_KEY_TITLE = "title";
    private static final String K_KEY_COVER = "cover";
    private static final String K_KEY_TINY = "tiny";
    private static final String K_KEY_ORIGIN = "origin";
    private static final String K_KEY_SCREEN = "screen";
    private static final String K_KEY_PAGE_COUNT = "pagecount";
    private static final String K_KEY_PLAY_COUNT = "playcount";
    private static final String K_KEY_SCORE = "score";
    private static final String K_VERSION = "version";
    private static final String K_LOCK = "lock";

    /**
     * Screen orientation stored under the "screen" key; each constant carries the integer code
     * used in the JSON.
     */
    public enum Orientation {
        Vertical(0),
        Horizontal(1);

        private int mValue;

        Orientation(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }

        /**
         * Unknown codes fall back to Vertical, so a screen value of 2 yields Vertical, as does a
         * missing key, which parse reads as 0.
         */
        public static Orientation fromValue(int value) {
            for (Orientation orientation : Orientation.values()) {
                if (orientation.value() == value) {
                    return orientation;
                }
            }

            return Vertical;
        }
    }

    private long mBookId;
    private String mCoverThumb;
    private String mCoverOrigin;
    private String mTitle;
    private int mLevel;
    private Orientation mOrientation;
    private int mPageCount;
    private boolean mHasListen;
    private boolean mHasRead;
    private boolean bLocked;

    public long getBookId() {
        return mBookId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCoverThumb() {
        return mCoverThumb;
    }

    public String getCoverOrigin() {
        return mCoverOrigin;
    }

    public int getLevel() {
        return mLevel;
    }

    private Level mLevelInfo;

    public Level getLevelInfo() {
        return mLevelInfo;
    }

    public boolean hasRead() {
        return mHasRead;
    }

    public void setHasRead(boolean hasRead) {
        mHasRead = hasRead;

    }

    public boolean hasListen() {
        return mHasListen;
    }

    public void setHasListen(boolean hasListen) {
        mHasListen = hasListen;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public int getPageCount() {
        return mPageCount;
    }

    private int mPlayCount;

    public int getPlaycout() {
        return mPlayCount;
    }

    public void setPlayCount(int count) {
        this.mPlayCount = count;
    }

    /**
     * A null object returns without touching any field. Missing keys read as 0 or the empty string
     * through the opt calls, except that a missing cover object leaves both cover URLs at their
     * earlier values, which are null on a new instance.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        mBookId = jsonObject.optLong(K_KEY_BOOK_ID);

        mLevel = jsonObject.optInt(K_KEY_LEVEL);
        mTitle = jsonObject.optString(K_KEY_TITLE);
        // Only the integer 1 locks the book; 0, 2 or a missing key leave it unlocked.
        bLocked = jsonObject.optInt(K_LOCK) == 1;

        JSONObject coverJson = jsonObject.optJSONObject(K_KEY_COVER);
        if (coverJson != null) {
            mCoverThumb = coverJson.optString(K_KEY_TINY);
            mCoverOrigin = coverJson.optString(K_KEY_ORIGIN);
        }

        mOrientation = Orientation.fromValue(jsonObject.optInt(K_KEY_SCREEN));
        mPageCount = jsonObject.optInt(K_KEY_PAGE_COUNT);
        mPlayCount = jsonObject.optInt(K_KEY_PLAY_COUNT);
        mVersion = jsonObject.optInt(K_VERSION, 0);
        mScore = jsonObject.optInt(K_KEY_SCORE, 0);
    }

    /**
     * mOrientation is set only in parse, so parse must run first or mOrientation.value() throws
     * NullPointerException. A null title or cover URL makes put drop that key rather than store a
     * null value.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(K_KEY_BOOK_ID, mBookId);
            jsonObject.put(K_KEY_LEVEL, mLevel);
            jsonObject.put(K_KEY_TITLE, mTitle);

            JSONObject coverJson = new JSONObject();
            coverJson.put(K_KEY_TINY, mCoverThumb);
            coverJson.put(K_KEY_ORIGIN, mCoverOrigin);
            jsonObject.put(K_KEY_COVER, coverJson);

            jsonObject.put(K_KEY_SCREEN, mOrientation.value());
            jsonObject.put(K_KEY_PAGE_COUNT, mPageCount);
            jsonObject.put(K_KEY_PLAY_COUNT, mPlayCount);
            jsonObject.put(K_VERSION, mVersion);
            jsonObject.put(K_KEY_SCORE, mScore);
            // stored as 1/0 so that parse() reads it back
            jsonObject.put(K_LOCK, bLocked ? 1 : 0);
        } catch (JSONException e) {
            // A JSONException is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }

        return jsonObject;
    }

    public boolean isLocked() {
        return bLocked;
    }

    public void unLock() {
        bLocked = false;
    }

    public void setLevelInfo(Level levelInfo) {
        mLevelInfo = levelInfo;
    }

    private int mVersion;

    /**
     * True only when the JSON version field was exactly 1; any other value, including the default
     * 0, reports no text.
     */
    public boolean hasText() {
        return mVersion == 1;
    }

    private int mScore;

    /**
     * Score support likewise needs the score field to be exactly 1.
     */
    public boolean supportScore() {
        return mScore == 1;
    }

    /**
     * The link path ends in the book id, e.g. /picturebook/detail/42 for book 42, and the book
     * title is embedded in the share title; the title and content strings are each passed twice.
     */
    @Override
    public RendaVelLink getRendaVelLink() {
        String path = "/picturebook/detail/" + mBookId;
        String title = "超爱！书林绘本《" + mTitle + "》，一起来读读看~~";
        String content = "嘿～ 我们都在书林读绘本，免费又好玩，一起来呗？！";
        RendaVelLink rendaVelLink = new RendaVelLink(title, title,
                content, content, mCoverThumb, path);
        return rendaVelLink;
    }
}
