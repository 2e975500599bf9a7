/*
 * Keeps a paged list of items loaded by POST requests and tells listeners when each load ends.
 * refresh and queryMore set the mode in mIsQueryMore and call doQuery, which builds one JSON
 * object holding header fields and an offset and sends it. On success handleQuerySuccResult reads
 * the paging fields, parses the item array through handleDataList, and either replaces or appends
 * to mItems; on either result the finish listeners are then told. mQueryTask is non-null only
 * while a request runs, and it decides whether a new one may start. Subclasses supply the URL,
 * engine, header fields, item parsing and duplicate test.
 */
package cn.cydevex.data.list;

import com.velraria.utils.DebugLog;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可以分页查询的列表
 */
public abstract class PagedQueryList<T> extends ListDataSource implements QueryableList {
    /**
     * Keys read from the response, except OFFSET, which is also written into the request body.
     */
    private static String ITEMS = "items";
    private static String ENT = "ent";
    private static String EXT = "ext";
    private static String OFFSET = "offset";
    private static String MORE = "more";

    /**
     * Item list kept across pages; a refresh replaces it and queryMore appends to it.
     */
    protected final ArrayList<T> mItems = new ArrayList<>();

    /**
     * Offset reported by the last successful response; queryMore sends it back as the start of the
     * next page.
     */
    protected long mRespOffset;
    private boolean mRespHasMore;
    /**
     * Non-null while a request is in flight; the finish callback and cancelQuery set it back to
     * null so the next request can start.
     */
    protected HttpTask mQueryTask;
    /**
     * True when the current or last request continues the list, false for a refresh; it decides
     * clear-or-append and the refresh flag passed to listeners.
     */
    private boolean mIsQueryMore;

    /**
     * Sets, so registering the same listener twice still gives one callback.
     */
    private final HashSet<OnQueryFinishListener> mOnQueryFinishListeners = new HashSet<>();
    private final HashSet<OnQueryFinishDataListener> mOnQueryFinishDataListeners = new HashSet<>();
    private final HashSet<OnClearListener> mOnClearListeners = new HashSet<>();

    @Override
    public boolean hasMore() {
        return mRespHasMore;
    }

    @Override
    public Object itemAt(int index) {
        // An index out of range gives null instead of throwing.
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        } else {
            return null;
        }
    }

    @Override
    public int itemCount() {
        return mItems.size();
    }

    protected abstract void fillXCHeaderInfo(JSONObject header);

    protected void parseNotItemEntityBeforeItems(JSONObject ent){

    }

    /**
     * 填充请求体部分，如果要添加其他字段，请覆写该方法
     */
    protected void fillQueryBody(JSONObject body) throws JSONException {
        // A refresh always starts at 0; a continued query starts at the last response offset, e.g.
        // 20 after a page whose response carried offset 20.
        body.put(OFFSET, mIsQueryMore ? getQueryMoreOffset() : 0);
    }

    protected long getQueryMoreOffset() {
        return mRespOffset;
    }

    protected abstract String getQueryUrl();

    protected abstract HttpEngine getHttpEngine();

    protected void handleDataList(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject itemJson = jsonArray.optJSONObject(idx);
                if (itemJson != null) {
                    try {
                        // Items carrying "kid" are kept only when it equals the fixed value below;
                        // items without it are always parsed.
                        if (itemJson.has("kid")) {
                            long productId;
                            // A non-numeric kid throws here; the catch skips just that item and
                            // the loop goes on.
                            productId = itemJson.getLong("kid");
                            if (productId == 746291202965762L) {
                                Object item = parseItem(itemJson);
                                // Null parse results and items the subclass reports as already
                                // present are dropped.
                                if (item != null && !alreadyContainsItem(item)) {
                                    addToList(item);
                                }
                            }
                        } else {
                            Object item = parseItem(itemJson);
                            if (item != null && !alreadyContainsItem(item)) {
                                addToList(item);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void addToList(Object item){
        mItems.add((T) item);
    }

    protected boolean isQueryMore() {
        return mIsQueryMore;
    }

    protected void handleQuerySuccResult(JSONObject retData) {
        // Extension data is handed over before the list is touched.
        if (retData.has(EXT)) {
            parseExtension(retData.optJSONObject(EXT));
        }

        // Only a refresh discards earlier pages; a continued query appends.
        if (!mIsQueryMore) {
            mItems.clear();
        }
        JSONObject entObj;
        // Paging fields and items sit under "ent" when it is present, otherwise on the root
        // object.
        if (retData.has(ENT)) {
            entObj = retData.optJSONObject(ENT);
            parseNotItemEntityBeforeItems(entObj);
        }else{
            entObj = retData;
            parseNotItemEntityBeforeItems(entObj);
        }

        mRespOffset = entObj.optLong(OFFSET);
        // "more" counts as true when it is 1 or true, so "more":1 and "more":true both allow
        // another page, while 0, false or an absent key stop it.
        mRespHasMore = entObj.optInt(MORE) == 1 || entObj.optBoolean(MORE);
        DebugLog.i("more = " + mRespHasMore);

        JSONArray jsonArray;
        // Items come from "items", or from "list" when "items" is absent; a missing array adds
        // nothing, though a refresh has already cleared the list.
        if(entObj.has(ITEMS)){
            jsonArray = entObj.optJSONArray(ITEMS);
        }else{
            jsonArray = entObj.optJSONArray("list");
        }

        handleDataList(jsonArray);

        // List observers hear of the change before the finish listeners that doQuery calls
        // afterwards.
        notifyListUpdate();
    }

    protected void parseExtension(JSONObject ext){

    }

    protected abstract boolean alreadyContainsItem(Object item);

    protected abstract void handleQueryErrorResult(String error);

    /**
     * 将json解析成item对象
     */
    protected abstract Object parseItem(JSONObject data);

    protected void onRefreshClearExtension(){

    }

    @Override
    public void cancelQuery() {
        if (mQueryTask != null) {
            mQueryTask.cancel();
            mQueryTask = null;
        }
    }

    /**
     * Resets paging to its start, empties the items and stops any running request before
     * notifying.
     */
    public void clear() {
        mIsQueryMore = false;
        mRespOffset = 0;
        mRespHasMore = false;
        mItems.clear();
        cancelQuery();
        notifyListUpdate();
        // Iterates a copy so a listener may unregister itself inside the callback.
        for (OnClearListener listener : new ArrayList<>(mOnClearListeners)) {
            listener.onQueryListClear();
        }
    }

    public void doQuery() {
        // header info and query body share the same request object
        JSONObject httpBody = new JSONObject();
        // Header fields go in first, so keys written later by fillQueryBody, such as offset, win
        // on a clash.
        fillXCHeaderInfo(httpBody);

        // A body that fails to fill is still sent with whatever was put so far.
        try {
            fillQueryBody(httpBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = getQueryUrl();
        mQueryTask = new PostTask(url, getHttpEngine(), httpBody,
                new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        // Cleared before the handlers run, so that they or the listeners can start
                        // the next query at once.
                        mQueryTask = null;
                        if (task.m_result._succ) {
                            handleQuerySuccResult(task.m_result._data);
                        } else {
                            handleQueryErrorResult(task.m_result.errMsg());
                        }
                        // Both listener kinds are told on success and on error; the refresh flag
                        // comes from mIsQueryMore, which still holds this request's mode.
                        notifyQueryFinish(task.m_result._succ, task.m_result.errMsg());
                        notifyQueryFinishData(task.m_result._succ, task.m_result.errMsg());
                    }
                });

        mQueryTask.execute();
    }

    protected void notifyQueryFinish(boolean succ, String error) {
        final ArrayList<OnQueryFinishListener> listeners = new ArrayList<>(mOnQueryFinishListeners);
        boolean refresh = !mIsQueryMore;
        for (OnQueryFinishListener listener : listeners) {
            listener.onQueryFinish(succ, refresh, error);
        }
    }

    protected void notifyQueryFinishData(boolean succ, String error) {
        boolean refresh = !mIsQueryMore;
        for (OnQueryFinishDataListener listener : new ArrayList<>(mOnQueryFinishDataListeners)) {
            listener.onQueryFinish(mItems, succ, refresh, error);
        }
    }

    @Override
    public void queryMore() {
        // A running refresh is cancelled in favour of queryMore, but a running queryMore is left
        // alone and this call does nothing.
        if (mQueryTask != null && !mIsQueryMore) {
            cancelQuery();
        }
        if (mQueryTask == null) {
            mIsQueryMore = true;
            doQuery();
        }
    }

    @Override
    public void refresh() {
        // Mirror of queryMore: a running queryMore is cancelled, while a running refresh makes
        // this call do nothing.
        if (mQueryTask != null && mIsQueryMore) {
            cancelQuery();
        }
        if (mQueryTask == null) {
            mIsQueryMore = false;
            doQuery();
        }
    }

    @Override
    public void registerOnClearListener(OnClearListener listener) {
        mOnClearListeners.add(listener);
    }

    @Override
    public void registerOnQueryFinishDataListener(OnQueryFinishDataListener listener) {
        mOnQueryFinishDataListeners.add(listener);
    }

    @Override
    public void registerOnQueryFinishListener(OnQueryFinishListener listener) {
        mOnQueryFinishListeners.add(listener);
    }

    @Override
    public void unregisterOnClearListener(OnClearListener listener) {
        mOnClearListeners.remove(listener);
    }

    @Override
    public void unregisterOnQueryFinishedDataListener(OnQueryFinishDataListener listener) {
        mOnQueryFinishDataListeners.remove(listener);
    }

    @Override
    public void unregisterOnQueryFinishedListener(OnQueryFinishListener listener) {
        mOnQueryFinishListeners.remove(listener);
    }
}
