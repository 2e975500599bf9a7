/*
 * Describes one recorded picture-book product: ids, reading state, play and like counts, ranking,
 * collect flag, product type and lock status. parse fills these scalar fields from server JSON,
 * and toJson writes the same fourteen keys back. The reply count, the book object and the author
 * object are set separately through setters. getRendaVelLink needs the book and author to turn the
 * product into a share card. The card's path depends on the official flag, and its description
 * depends on whether the current user is the author.
 */
package com.alvevel.reading.product.model;

import com.alvevel.reading.book.model.PictureBook;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.model.RendaVelLink;
import com.obvalia.image.MemberInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共读产品
 */
public class PictureBookProduct implements Serializable, RendaVelLink.RendaVelLinkProvider {
    private static final String K_KEY_BOOK_ID = "bookid";
    private static final String K_KEY_STATE = "state";
    private static final String K_KEY_PRODUCT_ID = "productid";
    private static final String K_KEY_UID = "uid";
    private static final String K_KEY_PLAY_COUNT = "playcount";
    private static final String K_KEY_LIKE_COUNT = "likecount";
    private static final String K_KEY_IS_LIKE = "islike";
    private static final String K_KEY_CT = "ct";
    private static final String K_KEY_PUBLISH_TIME = "publishtime";
    private static final String K_KEY_SCORE = "score";
    private static final String K_KEY_RANK = "rank";
    private static final String K_KEY_IS_COLLECT = "iscollect";
    private static final String K_KEY_PRODUCT_TYPE = "producttype";
    private static final String K_KEY_PRODUCT_LOCK_STATUS = "lockstatus";

    /**
     * Codes for mProductType as read from producttype. This class stores the number as received
     * and never compares it with these constants.
     */
    public static final int PRODUCT_TYPE_NORMAL = 0;
    public static final int PRODUCT_TYPE_OFFICIAL = 1;
    public static final int PRODUCT_TYPE_EXPLAIN = 2;

    /**
     * Chooses which share link getRendaVelLink() builds; false unless setOfficial is called.
     */
    private boolean mOfficial = false;

    public PictureBook getBook() {
        return mBook;
    }

    public void setBook(PictureBook book) {
        mBook = book;
    }

    /**
     * 逐页朗读的状态
     */
    public enum State {

        /**
         * Codes are the server's values. fromValue maps any other code to Unfinished, so 5 gives
         * Unfinished.
         */
        Unfinished(0), Finished(1), Published(2);

        private int mValue;

        State(int value) {
            mValue = value;
        }

        /**
         * Package-private, so only code in this package can turn a raw code into a State; parse
         * uses it here.
         */
        static State fromValue(int value) {
            for (State state : State.values()) {
                if (state.mValue == value) {
                    return state;
                }
            }
            return Unfinished;
        }

        /**
         * 枚举类关联业务服务器的值，服务器定义的什么值，就是什么值
         *
         * @return 返回枚举类描述的业务价值
         */
        public int value() {
            return mValue;
        }
    }

    /**
     * Lock codes as the server sends them, both in a product's lockstatus and in the lock-status
     * list's lockinfos.
     */
    public static enum PictureBookLockStatus {
           unlock(0),//无锁定
           signInLock(1),//签到解锁
           shareLock(2);//分享解锁

        private int mValue;

        PictureBookLockStatus(int value) {
            mValue = value;
        }

        /**
         * Any unmatched code, such as 3, returns unlock.
         */
        public static PictureBookLockStatus fromValue(int value) {
            for (PictureBookLockStatus status : PictureBookLockStatus.values()) {
                if (status.mValue == value) {
                    return status;
                }
            }
            return unlock;
        }

        /**
         * 枚举类关联业务服务器的值，服务器定义的什么值，就是什么值
         *
         * @return 返回枚举类描述的业务价值
         */
        public int value() {
            return mValue;
        }
    }


    /**
     * 产品id
     */
    private long mProductId;


    /**
     * 所属图书
     */
    private long mBookId;

    /**
     * 作者id
     */
    private long mAuthorId;

    /**
     * 作品状态
     */
    private State mState;

    /**
     * 播放次数
     */
    private long mPlayCount;

    /**
     * 点赞次数
     */
    private long mLikeCount;

    /**
     * 评论次数
     */
    private long mReplyCount;

    /**
     * 用户是否点过赞
     */
    private boolean mIsLiked;

    /**
     * 创建时间
     */
    private long mCreateTime;

    /**
     * 发布时间
     */
    private long mPublishTime;

    /**
     * 当年排名得分
     */
    private int mScore;

    /**
     * 当前排名
     */
    private int mRank;

    /**
     * 是否收藏
     */
    private boolean mIsCollect;

    /**
     * 作者
     */
    private MemberInfo mAuthor;

    /**
     * 图书
     */
    private PictureBook mBook;

    /**
     * Raw producttype code as received; see the PRODUCT_TYPE constants.
     */
    private int mProductType;

    /**
     * Set by parse from lockstatus. A lock-status list query may overwrite it with its own entry
     * for the book.
     */
    private PictureBookLockStatus mStatus;

    @Override
    public RendaVelLink getRendaVelLink(){
        return getRendaVelLink(mOfficial);
    }

    /**
     * mBook and mAuthor must be set before this is called, since both are dereferenced without a
     * check. Official paths are keyed by book id and carry product_id as a parameter; normal paths
     * are keyed by product id. For example, book 7 and product 42 give an official path ending in
     * 7 with product_id=42, and a normal path ending in 42. Both carry the book orientation as
     * screen and view=detail.
     */
    public RendaVelLink getRendaVelLink(boolean official){
        String urlParam = "?screen=" + mBook.getOrientation().value();

        String url = official?"/picturebook/product_official/"+mBookId+urlParam + "&product_id=" + mProductId + "&view=detail":
                "/picturebook/product/"+mProductId+urlParam + "&view=detail";
        // Wraps the book title in Chinese title brackets for use in the description.
        String title = "《"+mBook.getTitle()+"》";
        String desc;
        // The wording depends on whether the current account is the author. Otherwise the text
        // names the author by showName().
        if (mAuthor.id() == AccountImpl.instance().getUserId()){
            desc = "我录的星星绘本"+title+"，来当我的第一个支持者吧！";
        }else {
            desc = "我分享了"+mAuthor.showName()+"录的星星绘本"+title+"，英语就该这么玩~";
        }
        // The description fills the first two arguments and a fixed invitation text fills the next
        // two. The book's cover thumbnail and the built path follow.
        return new RendaVelLink(
                desc,
                desc,
                "嘿～ 我们都在星星读绘本，免费又好玩，一起来呗？！",
                "嘿～ 我们都在星星读绘本，免费又好玩，一起来呗？！",
                mBook.getCoverThumb(),
                url);
    }

    public boolean isCollect() {
        return mIsCollect;
    }

    public void setCollect(boolean collect) {
        mIsCollect = collect;
    }

    public int getScore() {
        return mScore;
    }

    public void setPlayCount(long playCount) {
        mPlayCount = playCount;
    }

    public void setLikeCount(long likeCount) {
        mLikeCount = likeCount;
    }

    public void setIsLiked(boolean isLiked) {
        mIsLiked = isLiked;
    }

    public MemberInfo getAuthor() {
        return mAuthor;
    }

    public void setAuthor(MemberInfo author) {
        mAuthor = author;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
    }

    public long getPlayCount() {
        return mPlayCount;
    }

    public long getLikeCount() {
        return mLikeCount;
    }

    public boolean isLiked() {
        return mIsLiked;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    /**
     * Sets the reply count. It is not one of the keys parse or toJson handle.
     */
    public void setReplayCount(long replayCount) {
        mReplyCount = replayCount;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public long getProcutId() {
        return mProductId;
    }

    public void setProductId(long productId) {
        mProductId = productId;
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        mBookId = bookId;
    }

    public long replyCount() {
        return mReplyCount;
    }

    public int getRank() {
        return mRank;
    }

    public long getAuthorId() {
        return mAuthorId;
    }

    public PictureBookLockStatus getStatus() {
        return mStatus;
    }

    public void setStatus(PictureBookLockStatus status) {
        mStatus = status;
    }

    public void setAuthorId(long authorId) {
        mAuthorId = authorId;
    }

    public int getProductTye() {
        return mProductType;
    }
    public void setOfficial(boolean isOfficial){
        mOfficial = isOfficial;
    }

    public void setProductType(int productType) {
        mProductType = productType;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public void setPublishTime(long publishTime) {
        mPublishTime = publishTime;
    }

    /**
     * Absent keys read as 0 or false. Unknown state and lock codes fall back to Unfinished and
     * unlock. The book, author and official flag are left as they were.
     */
    public void parse(JSONObject jsonObject) {
        mProductId = jsonObject.optLong(K_KEY_PRODUCT_ID);
        mBookId = jsonObject.optLong(K_KEY_BOOK_ID);
        mAuthorId = jsonObject.optLong(K_KEY_UID);
        mState = State.fromValue(jsonObject.optInt(K_KEY_STATE));
        mPlayCount = jsonObject.optLong(K_KEY_PLAY_COUNT);
        mLikeCount = jsonObject.optLong(K_KEY_LIKE_COUNT);
        mIsLiked = jsonObject.optBoolean(K_KEY_IS_LIKE);
        mCreateTime = jsonObject.optLong(K_KEY_CT);
        mPublishTime = jsonObject.optLong(K_KEY_PUBLISH_TIME);
        mScore = jsonObject.optInt(K_KEY_SCORE);
        mRank = jsonObject.optInt(K_KEY_RANK);
        mIsCollect = jsonObject.optBoolean(K_KEY_IS_COLLECT);
        mProductType = jsonObject.optInt(K_KEY_PRODUCT_TYPE);
        mStatus = PictureBookLockStatus.fromValue(jsonObject.optInt(K_KEY_PRODUCT_LOCK_STATUS));
    }

    /**
     * Expects mState and mStatus to be non-null, as they are after parse. A JSONException is only
     * printed, and the object filled so far is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(K_KEY_PRODUCT_ID, mProductId);
            jsonObject.put(K_KEY_BOOK_ID, mBookId);
            jsonObject.put(K_KEY_UID, mAuthorId);
            jsonObject.put(K_KEY_STATE, mState.value());
            jsonObject.put(K_KEY_PLAY_COUNT, mPlayCount);
            jsonObject.put(K_KEY_LIKE_COUNT, mLikeCount);
            jsonObject.put(K_KEY_IS_LIKE, mIsLiked);
            jsonObject.put(K_KEY_CT, mCreateTime);
            jsonObject.put(K_KEY_PUBLISH_TIME, mPublishTime);
            jsonObject.put(K_KEY_SCORE, mScore);
            jsonObject.put(K_KEY_RANK, mRank);
            jsonObject.put(K_KEY_IS_COLLECT, mIsCollect);
            jsonObject.put(K_KEY_PRODUCT_TYPE, mProductType);
            jsonObject.put(K_KEY_PRODUCT_LOCK_STATUS, mStatus.value());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
