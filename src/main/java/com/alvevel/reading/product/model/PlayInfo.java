/*
 * Bundles what a playback entry needs: play and audio ids plus nested product audio, picture-book
 * product, picture book, member and level objects. parse builds each nested object only when its
 * key holds a JSON object. toJson writes only the nested objects that are set, while the two ids
 * are always written. As a Serializable type, it goes through Java serialization only if every
 * nested object it holds is serializable too.
 */
package com.alvevel.reading.product.model;

import com.obvalia.course.base.Level;
import com.alvevel.reading.book.model.PictureBook;
import com.obvalia.image.MemberInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfo implements Serializable {

    private long mPlayId;
    private long mAudioId;
    private ProductAudioInfo mProductAudioInfo;
    private PictureBookProduct mPictureBookProduct;
    private PictureBook mPictureBook;
    private MemberInfo mMemberInfo;
    private Level mLevel;

    private static final String K_KEY_PLAYID = "playid";
    private static final String K_KEY_AUDIOID = "audioid";
    private static final String K_KEY_PRODUCT_AUDIO_INFO = "productaudioinfo";
    private static final String K_KEY_PICTURE_BOOK_PRODUCT = "picturebookproduct";
    private static final String K_KEY_PICTURE_BOOK = "picturebook";
    private static final String K_KEY_MEMBER_INFO = "memberinfo";
    private static final String K_KEY_LEVEL = "level";

    public ProductAudioInfo getProductAudioInfo() {
        return mProductAudioInfo;
    }

    public void setProductAudioInfo(ProductAudioInfo productAudioInfo) {
        mProductAudioInfo = productAudioInfo;
    }

    public PictureBookProduct getPictureBookProduct() {
        return mPictureBookProduct;
    }

    public void setPictureBookProduct(PictureBookProduct pictureBookProduct) {
        mPictureBookProduct = pictureBookProduct;
    }

    public long getPlayId() {
        return mPlayId;
    }

    public void setPlayId(long playId) {
        mPlayId = playId;
    }

    public long getAudioId() {
        return mAudioId;
    }

    public void setAudioId(long audioId) {
        mAudioId = audioId;
    }

    public PictureBook getPictureBook() {
        return mPictureBook;
    }

    public void setPictureBook(PictureBook pictureBook) {
        mPictureBook = pictureBook;
    }

    public MemberInfo getMemberInfo() {
        return mMemberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        mMemberInfo = memberInfo;
    }

    public Level getLevel() {
        return mLevel;
    }

    public void setLevel(Level level) {
        mLevel = level;
    }

    /**
     * A null argument leaves every field untouched and still returns this. Because this is
     * returned, new PlayInfo().parse(obj) can be used in one expression.
     */
    public PlayInfo parse(JSONObject jsonObject) {
        if (jsonObject != null) {

            // Absent or non-numeric ids read as 0.
            mPlayId = jsonObject.optLong(K_KEY_PLAYID);
            mAudioId = jsonObject.optLong(K_KEY_AUDIOID);

            // A missing or non-object value leaves the earlier nested object in place rather than
            // clearing it.
            JSONObject tempObj = jsonObject.optJSONObject(K_KEY_PRODUCT_AUDIO_INFO);
            if (tempObj != null) {
                mProductAudioInfo = new ProductAudioInfo();
                mProductAudioInfo.parse(tempObj);
            }

            tempObj = jsonObject.optJSONObject(K_KEY_PICTURE_BOOK_PRODUCT);
            if (tempObj != null) {
                // The nested product gets only its own scalar fields. Its book and author stay
                // unset even when picturebook and memberinfo are parsed below, so they must be set
                // on it before building its share link.
                mPictureBookProduct = new PictureBookProduct();
                mPictureBookProduct.parse(tempObj);
            }

            tempObj = jsonObject.optJSONObject(K_KEY_PICTURE_BOOK);
            if (tempObj != null) {
                mPictureBook = new PictureBook();
                mPictureBook.parse(tempObj);
            }

            tempObj = jsonObject.optJSONObject(K_KEY_MEMBER_INFO);
            if (tempObj != null) {
                mMemberInfo = new MemberInfo();
                mMemberInfo.parse(tempObj);
            }

            tempObj = jsonObject.optJSONObject(K_KEY_LEVEL);
            if (tempObj != null) {
                mLevel = new Level();
                mLevel.parse(tempObj);
            }
        }

        return this;
    }

    /**
     * Ids are always written, and nested objects only when non-null. If a put throws, the
     * exception is printed, later keys are skipped and the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(K_KEY_PLAYID, mPlayId);
            jsonObject.put(K_KEY_AUDIOID, mAudioId);

            if (mProductAudioInfo != null) {
                jsonObject.put(K_KEY_PRODUCT_AUDIO_INFO, mProductAudioInfo.toJson());
            }

            if (mPictureBookProduct != null) {
                // PictureBookProduct.toJson needs its state and lock status set, as its parse sets
                // them.
                jsonObject.put(K_KEY_PICTURE_BOOK_PRODUCT, mPictureBookProduct.toJson());
            }

            if (mPictureBook != null) {
                jsonObject.put(K_KEY_PICTURE_BOOK, mPictureBook.toJson());
            }

            if (mMemberInfo != null) {
                jsonObject.put(K_KEY_MEMBER_INFO, mMemberInfo.toJson());
            }

            if (mLevel != null) {
                jsonObject.put(K_KEY_LEVEL, mLevel.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
