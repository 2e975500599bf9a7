/*
 * Loads a picture book's pages in chunks through BaseListQuery and adds audio and score data from
 * the same response to each page. The constructor picks the mode. fillQueryBody and
 * getQueryUrlSuffix turn that mode into request parameters and a path. parseExtension fills the
 * book, users, products, record maps and score map, and parseItem reads those maps for each page
 * it builds. onQueryFinish keeps requesting more until hasMore is false and reports progress to a
 * single PageLoadListener.
 */
package com.alvevel.reading.product.model;

import android.text.TextUtils;

import com.alvevel.reading.book.model.PictureBook;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import cn.cydevex.data.list.QueryableList;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绘本的分页列表
 */
public class PictureBookPages
        extends BaseListQuery
        implements QueryableList.OnQueryFinishListener {
    /**
     * 官方原稿的分页，返回值中包含官方录制的音频
     */
    public static final int TYPE_OFFICIAL = 1;
    /**
     * 产物的分页，返回值中关联了产物信息
     */
    public static final int TYPE_PRODUCT = 2;

    // 未完成的产物
    public static final int TYPE_PRODUCT_UNFINISHED = 3;

    /**
     * Body key whose value is 2 for TYPE_PRODUCT queries and 1 for every other type, as set in
     * fillQueryBody.
     */
    public static final String VERSION = "version";

    private int mType; // 列表的类型
    private long mProductId = 0; // 当前产物的id
    private long mBookId = 0; // 当前绘本的id
    private int mProductType = 0;
    private PictureBook mBook;
    private PictureBookProduct mProduct;
    private PictureBookProduct mOfficialProduct;
    /**
     * Users accumulate across responses and are never cleared. The record maps, score map and
     * product fields are instead replaced by parseExtension on every response.
     */
    private HashMap<Long, MemberInfo> mUsers = new HashMap<>();
    /**
     * Keyed by page id. Only records with a non-zero page id and a non-empty audio URL are kept,
     * as filtered in parseRecords.
     */
    private HashMap<Long, PageRecord> mAudioRecords = new HashMap<>();
    private HashMap<Long, PageRecord> mOfficialRecords = new HashMap<>();
    /**
     * Keyed by record id, so parseItem reaches a score through the page's audio record rather than
     * through the page id.
     */
    private HashMap<Long, RecordScore> mScores = new HashMap<>();
    private PageLoadListener mListener;

    // 打分能力相关参数
    public static final int SCORE_ABILITY_ASK = 0;
    public static final int SCORE_ABILITY_NO = 1;
    public static final int SCORE_ABILITY_YES = 2;
    /**
     * Stays SCORE_ABILITY_NO until a parsed response or setScoreAbility changes it.
     */
    private int mScoreAbility = SCORE_ABILITY_NO;

    /**
     * Callbacks fire from onQueryFinish. onSomePagesLoaded fires only for results from the local
     * source, and onAllPagesLoaded fires once hasMore turns false.
     */
    public interface PageLoadListener {
        /**
         * 加载失败，具体页面逻辑由上层来实现
         */
        void onLoadFailure(String errMsg);

        /**
         * 部分pages已经加载出来
         */
        void onSomePagesLoaded();

        /**
         * 所有的 pages都已经加载完成
         */
        void onAllPagesLoaded();
    }

    /**
     * type 为 TYPE_PRODUCT 时 productId 为产物的id，否则为绘本的id
     */
    public PictureBookPages(int type, long productId, int productType) {
        mType = type;
        mProductType = productType;
        // Only TYPE_PRODUCT treats the id as a product id; TYPE_OFFICIAL and
        // TYPE_PRODUCT_UNFINISHED both store it as mBookId. productType is stored for every type
        // but is sent only for TYPE_PRODUCT.
        if (type == TYPE_PRODUCT) {
            mProductId = productId;
        } else {
            mBookId = productId;
        }

        // Registers itself so that its own onQueryFinish drives paging and the listener callbacks.
        registerOnQueryFinishListener(this);
    }

    /**
     * Maps each evaluation to its record id. For duplicate ids the later entry wins, and a null or
     * empty array gives an empty map.
     */
    private HashMap<Long, RecordScore> parseScores(JSONArray jsonRecords) {
        HashMap<Long, RecordScore> records = new HashMap<>();
        if (jsonRecords == null || jsonRecords.length() == 0) {
            return records;
        }

        int count = jsonRecords.length();
        for (int i = 0; i < count; ++i) {
            JSONObject jsonObject = jsonRecords.optJSONObject(i);

            RecordScore record = new RecordScore();
            record.parse(jsonObject);
            records.put(record.getRecordId(), record);
        }

        return records;
    }

    private HashMap<Long, PageRecord> parseRecords(JSONArray jsonRecords) {
        HashMap<Long, PageRecord> records = new HashMap<>();
        if (jsonRecords == null || jsonRecords.length() == 0) {
            return records;
        }

        int count = jsonRecords.length();
        for (int i = 0; i < count; ++i) {
            JSONObject jsonObject = jsonRecords.optJSONObject(i);

            PageRecord record = new PageRecord();
            record.parse(jsonObject);
            Long pageId = record.getPageId();
            String audioUrl = record.getAudioUrl();

            // Drops records that lack a page or audio. For two usable records on one page the
            // later one replaces the earlier, e.g. entries for page 5 with URLs a then b leave b.
            if (pageId != 0 && audioUrl != null && audioUrl.length() > 0) {
                records.put(pageId, record);
            }
        }

        return records;
    }

    /**
     * Relies on mUsers and mBook being filled first: the author is looked up by id and the book is
     * attached as is. A null input gives null.
     */
    private PictureBookProduct parseProduct(JSONObject jsonProduct) {
        if (jsonProduct != null) {
            PictureBookProduct product = new PictureBookProduct();
            product.parse(jsonProduct);
            product.setAuthor(mUsers.get(product.getAuthorId()));
            product.setBook(mBook);

            return product;
        }

        return null;
    }

    @Override
    protected PictureBookPage parseItem(JSONObject jsonItem) {
        PictureBookPage page = new PictureBookPage();
        page.parse(jsonItem);

        PageRecord audioRecord = mAudioRecords.get(page.getPageId());
        if (audioRecord != null) {
            page.setAudioUrl(audioRecord.getAudioUrl());

            RecordScore score = mScores.get(audioRecord.getRecordId());
            page.setScore(score);
        }

        PageRecord officialRecord = mOfficialRecords.get(page.getPageId());
        if (officialRecord != null) {
            page.setOfficialAudioUrl(officialRecord.getAudioUrl());
        }

        return page;
    }

    @Override
    protected void fillQueryBody(JSONObject jsonQuery) throws JSONException {
        super.fillQueryBody(jsonQuery);
        if (mType == TYPE_PRODUCT) {
            jsonQuery.put("productid", mProductId);
            jsonQuery.put("producttype", mProductType);
            // Product queries send the product id and type with version 2, while official and
            // unfinished queries send only the book id with version 1.
            jsonQuery.put(VERSION, 2);
        } else {
            jsonQuery.put("bookid", mBookId);
            jsonQuery.put(VERSION, 1);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        if (mType == TYPE_OFFICIAL) {
            return "/ugc/picturebook/official/product/bookid/page/list";
        } else if (mType == TYPE_PRODUCT) {
            // The domain is prepended to the path. An empty domain selects the product path and
            // any other selects the task path, e.g. domain "" gives
            // /ugc/picturebook/product/productid/page/list.
            String host = PictureBookApiHost.INSTANCE.getDomain();
            return host + (TextUtils.isEmpty(host) ? "/ugc/picturebook/product/productid/page/list" :
                    "/ugc/picturebook/task/product/productid/page/list");
        } else {
            // TYPE_PRODUCT_UNFINISHED and any other type fall through to the book-id product path.
            return "/ugc/picturebook/product/bookid/page/list";
        }
    }

    @Override
    protected void parseExtension(JSONObject jsonExt) {
        super.parseExtension(jsonExt);

        // 解析 绘本
        JSONObject jsonBook = jsonExt.optJSONObject("bookinfo");
        // Without bookinfo, the book from an earlier response is kept, or stays null on the first.
        if (jsonBook != null) {
            PictureBook book = new PictureBook();
            book.parse(jsonBook);
            mBook = book;
        }

        // 解析 用户
        JSONArray jsonUsers = jsonExt.optJSONArray("users");
        // Users are added into the existing map, so authors from earlier responses stay
        // resolvable, and a user with an id already present replaces the stored one.
        if (jsonUsers != null) {
            int count = jsonUsers.length();
            for (int i = 0; i < count; ++i) {
                JSONObject jsonUser = jsonUsers.optJSONObject(i);
                if (jsonUser == null) {
                    continue;
                }

                MemberInfo user = new MemberInfo().parse(jsonUser);
                mUsers.put(user.id(), user);
            }
        }

        mAudioRecords = parseRecords(jsonExt.optJSONArray("records"));

        // Runs after mBook and mUsers are updated above, so the product receives this response's
        // book and author.
        mProduct = parseProduct(jsonExt.optJSONObject("productinfo"));
        mOfficialRecords = parseRecords(jsonExt.optJSONArray("officialrecords"));

        mOfficialProduct = parseProduct(jsonExt.optJSONObject("officialproductinfo"));

        mScores = parseScores(jsonExt.optJSONArray("evaluations"));

        // 获取评分能力
        mScoreAbility = jsonExt.optInt("ability", SCORE_ABILITY_NO);
        // A missing ability falls back to SCORE_ABILITY_NO, and a book that does not support
        // scoring forces NO whatever the server sent.
        if (mBook != null && !mBook.supportScore()) {
            mScoreAbility = SCORE_ABILITY_NO;
        }
    }

    @Override
    public void onQueryFinish(boolean successful, boolean loadFromLocalSource, String errMsg) {
        // On failure paging stops here, since no further queryMore is issued.
        if (!successful) {
            if (mListener != null) {
                mListener.onLoadFailure(errMsg);
            }

            return;
        }

        if (loadFromLocalSource) {
            if (mListener != null) {
                mListener.onSomePagesLoaded();
            }
        }

        // Each successful response triggers the next request, so all pages load in a chain without
        // the caller acting until hasMore is false.
        if (hasMore()) {
            queryMore();
        } else {
            if (mListener != null) {
                mListener.onAllPagesLoaded();
            }
        }
    }

    public void setPageLoadListener(PageLoadListener listener) {
        mListener = listener;
    }

    /**
     * 获取绘本信息, 在解析返回之后获取
     */
    public PictureBook getPictureBook() {
        // Null until a response carrying bookinfo has been parsed.
        return mBook;
    }

    /**
     * 获取我的产物, 在解析返回之后获取
     */
    public PictureBookProduct getProduct() {
        return mProduct;
    }

    public PictureBookProduct geOfficialProduct() {
        return mOfficialProduct;
    }

    public int getScoreAbility() {
        return mScoreAbility;
    }

    /**
     * Changes only the local value; the manager's setScoreAbility calls this after the server
     * accepts the change.
     */
    public void setScoreAbility(int scoreAbility) {
        mScoreAbility = scoreAbility;
    }
}
