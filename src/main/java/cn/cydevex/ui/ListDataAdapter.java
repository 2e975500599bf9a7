package cn.cydevex.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import cn.cydevex.data.list.ListDataSource;

/**
 * A list view adapter over a ListDataSource; it refreshes whenever the list changes, until
 * clear() unregisters it.
 */
public abstract class ListDataAdapter extends BaseAdapter implements ListDataSource.ListUpdateListener, Clearable {
    protected Context mContext;
    protected ListDataSource mList;
    protected String mUMAnalyticsKey = "";
    protected String mUMAnalyticsTag = "";

    private final HashSet<ListDataSource.ListUpdateListener> mListUpdateListeners = new HashSet<>();

    public ListDataAdapter(Context context, ListDataSource list) {
        mContext = context;
        mList = list;
        mList.registerOnListUpdateListener(this);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    public void setUMAnalytics(String umAnalyticsKey, String umAnalyticsTag) {
        mUMAnalyticsKey = umAnalyticsKey;
        mUMAnalyticsTag = umAnalyticsTag;
    }

    @Override
    public int getCount() {
        return mList.itemCount();
    }

    @Override
    public Object getItem(int position) {
        return mList.itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * The adapter refreshes before its own listeners are told, so they see the updated counts.
     */
    @Override
    public void onListUpdate() {
        notifyDataSetChanged();
        for (ListDataSource.ListUpdateListener listener : new ArrayList<>(mListUpdateListeners)) {
            listener.onListUpdate();
        }
    }

    public void registerOnListUpdateListener(ListDataSource.ListUpdateListener listener) {
        mListUpdateListeners.add(listener);
    }

    public void unregisterOnListUpdateListener(ListDataSource.ListUpdateListener listener) {
        mListUpdateListeners.remove(listener);
    }

    @Override
    public void clear() {
        mList.unregisterOnListUpdateListener(this);
    }
}
