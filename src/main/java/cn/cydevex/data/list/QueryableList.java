package cn.cydevex.data.list;

import java.util.List;

/**
 * A list filled from the server page by page: refresh loads the first page, queryMore the next.
 */
public interface QueryableList {

    interface OnQueryFinishListener {
        void onQueryFinish(boolean succ, boolean refresh, String error);
    }

    interface OnQueryFinishDataListener {
        <T> void onQueryFinish(List<? extends T> items, boolean succ, boolean refresh, String error);
    }

    interface OnClearListener {
        void onQueryListClear();
    }

    boolean hasMore();

    void refresh();

    void queryMore();

    void cancelQuery();

    void registerOnQueryFinishListener(OnQueryFinishListener listener);

    void unregisterOnQueryFinishedListener(OnQueryFinishListener listener);

    void registerOnQueryFinishDataListener(OnQueryFinishDataListener listener);

    void unregisterOnQueryFinishedDataListener(OnQueryFinishDataListener listener);

    void registerOnClearListener(OnClearListener listener);

    void unregisterOnClearListener(OnClearListener listener);

    void registerOnListUpdateListener(ListDataSource.ListUpdateListener listener);

    void unregisterOnListUpdateListener(ListDataSource.ListUpdateListener listener);
}
