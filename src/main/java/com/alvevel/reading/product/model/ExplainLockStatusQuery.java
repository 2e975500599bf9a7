/*
 * Fetches a page of explain picture-book products filtered by lock type and joins each product
 * with its book and lock status. fillQueryBody sends the lock type, a limit and a fixed version.
 * parseExtension indexes the response's bookinfos and lockinfos arrays by book id in two maps.
 * parseItem then looks each parsed product up in those maps.
 */
package com.alvevel.reading.product.model;

import com.alvevel.reading.book.model.PictureBook;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplainLockStatusQuery extends BaseListQuery {
    public static final int TYPE_UNLOCK = 1;
    public static final int TYPE_LOCK = 2;
    private static final int EXPLAIN_PRODUCT_LIMIT = 24;

    private HashMap<Long, PictureBook> mBookInfos = new HashMap<>();
    private HashMap<Long, Integer> mLockStatus = new HashMap<>();

    private int mType;
    /**
     * Defaults to 24 items per request. fillQueryBody reads the field when it builds a body, so
     * setLimit affects every body built after it.
     */
    private int mLimit = EXPLAIN_PRODUCT_LIMIT;
    /**
     * The type is sent unchanged as the lock field. TYPE_UNLOCK (1) and TYPE_LOCK (2) are the
     * named values, and no other value is rejected.
     */
    public ExplainLockStatusQuery(int type) {
        mType = type;
    }

    @Override
    protected PictureBookProduct parseItem(JSONObject jsonObject) {
        PictureBookProduct product = new PictureBookProduct();
        product.parse(jsonObject);

        // A product whose book id has no entry in mBookInfos comes back without a book and keeps
        // the lock status that parse read from the item itself.
        PictureBook book = mBookInfos.get(product.getBookId());
        if (book != null) {
            product.setBook(book);
            // The code from lockinfos replaces the status parse read from the item. An unknown
            // code maps to unlock.
            product.setStatus(PictureBookProduct.PictureBookLockStatus.fromValue(mLockStatus.get(book.getBookId())));
        }
        return product;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        body.put("lock", mType);
        body.put("limit", mLimit);
        body.put("version", 1);
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        super.parseExtension(jsonObject);
        // Both maps are filled here and never cleared, so entries from earlier responses stay. A
        // repeated book id keeps the last entry read.
        JSONArray tempArray = jsonObject.optJSONArray("bookinfos");
        if (tempArray != null) {
            int count = tempArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject tempObj = tempArray.optJSONObject(i);
                if (tempObj != null){
                    PictureBook book = new PictureBook();
                    book.parse(tempObj);
                    mBookInfos.put(book.getBookId(), book);
                }
            }
        }

        tempArray = jsonObject.optJSONArray("lockinfos");
        if (tempArray != null) {
            int count = tempArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject tempObj = tempArray.optJSONObject(i);
                if (tempObj != null){
                    // Missing fields read as 0, so an entry without bookid is stored under key 0.
                    mLockStatus.put(tempObj.optLong("bookid"), tempObj.optInt("status"));
                }
            }
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/picturebook/product/explain/lock/status/list";
    }

}
