/*
 * Pages through the user's orders by posting the filter, and an optional target user id, to the
 * order list endpoint, then parses each entry as an Order. The first page of the unfiltered list
 * for the user's own account is cached in a per-user GBK file. That file is loaded at construction
 * and deleted on clear. Header counts for unfinished homework and stars per item are read only
 * from first-page replies.
 */
package cn.obvalia.customer.afterclass.order.model;

import com.rendavel.rating.model.Order;
import com.obvalia.account.AccountImpl;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderListModel extends BaseListQuery<Order> {
    private static final String K_CACHE_FILE_NAME = "MyOrderList.dat";
    public static final int K_FILTER_ALL = 0;
    public static final int K_FILTER_UN_TREATED = 1;

    private int mFilter = K_FILTER_ALL;
    private long mOwnerId;

    private int unfinishedHomeworkCount;
    private int starAwardForEach;

    /**
     * Only the unfiltered list reads the cache. An owner id of -1 leaves later saves enabled.
     */
    public MyOrderListModel(int filter) {
        mOwnerId = -1;
        mFilter = filter;
        if (mFilter == K_FILTER_ALL) {
            loadCache();
        }
    }

    private String getCachePath() {
        // The user id is appended straight after the data directory, so each account gets its own
        // cache file.
        StringBuilder sb = new StringBuilder(AppDirManager.instance().dataDir());
        sb.append(AccountImpl.instance().getUserId());
        sb.append(K_CACHE_FILE_NAME);
        return sb.toString();
    }


    private void loadCache() {
        String cache = getCachePath();
        JSONObject cacheJson = FileUtils.loadFromFile(new File(cache), "GBK");
        if (null == cacheJson) {
            return;
        }

        // Calling the super method loads the items without writing them back to the cache.
        super.handleQuerySuccResult(cacheJson);
    }

    private void saveCache(JSONObject jsonObject) {
        // Filtered lists and lists for another owner are never cached.
        if (mFilter == K_FILTER_UN_TREATED || mOwnerId > 0) {
            return;
        }

        // A null reply means the cache file should be deleted; clear relies on this.
        if (null == jsonObject) {
            File file = new File(getCachePath());
            file.delete();
            return;
        }

        FileUtils.saveToFile(jsonObject, new File(getCachePath()), "GBK");
    }


    /**
     * This constructor never loads the cache, and a positive owner id also blocks saving.
     */
    public MyOrderListModel(int filter, long ownerId) {
        mFilter = filter;
        mOwnerId = ownerId;
    }

    @Override
    protected Order parseItem(JSONObject node){
        return new Order().parse(node);
    }

    @Override
    public void clear() {
        super.clear();
        saveCache(null);
    }

    @Override
    protected void fillQueryBody(JSONObject body)  throws JSONException{
        super.fillQueryBody(body);
        body.put("filt", mFilter);
        // The target user is sent only for positive ids, so -1 asks for the user's own list.
        if (mOwnerId > 0) {
            body.put("touid", mOwnerId);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/order/getmylist/v2";
    }

    public int getStarAwardForEach() {
        return starAwardForEach;
    }

    public int getUnfinishedHomeworkCount() {
        return unfinishedHomeworkCount;
    }

    /**
     * Sets the score on the first order with a matching id and notifies listeners; an unknown id
     * does nothing.
     */
    public void handleOrderRateSucc(long orderId, int score) {
        for (Order order : mItems) {
            if (order.id() == orderId) {
                order.setScore(score);
                notifyListUpdate();
                return;
            }
        }
    }

    @Override
    protected void handleQuerySuccResult(JSONObject jsonObject) {
        super.handleQuerySuccResult(jsonObject);
        // Only first-page replies are saved, so later pages never overwrite the cached first page.
        if (!isQueryMore()) {
            saveCache(jsonObject);
        }
    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject jsonObject) {
        super.parseNotItemEntityBeforeItems(jsonObject);
        if(!isQueryMore()){
            unfinishedHomeworkCount = jsonObject.optInt("unfinishworksum");
            starAwardForEach = jsonObject.optInt("starcn");
        }
    }

    @Override
    public void refresh() {
        // Guests never start a query.
        if (!AccountImpl.instance().isGuest()) {
            super.refresh();
        }
    }

    public void reload() {
        // Clearing first also deletes the cache file, so the refresh starts from empty.
        clear();
        refresh();
    }

    public void removeOrder(Order order) {
        mItems.remove(order);
        notifyListUpdate();
    }
}
