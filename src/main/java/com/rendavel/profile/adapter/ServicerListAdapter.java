/*
 * Binds ServicerProfile items from a ListDataSource to rows built by ServicerItemView. On each
 * bind it passes the adapter-wide rank mode, status flag and decoration flag. The adapter
 * registers with CountryManager when created and redraws all rows when country data arrives. clear
 * unregisters it, so clear must be called to stop those callbacks.
 */
package com.rendavel.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import com.obvalia.talk.profile.profile.ServicerProfile;
import country.CountryManager;

public class ServicerListAdapter extends BaseHeaderFooterAdapter implements CountryManager.OnCountryDataUpdateListener {

    /**
     * These settings are read at bind time, so a change shows only on rows bound afterwards or
     * after notifyDataSetChanged.
     */
    private int mRankMode = 0;
    private boolean mShowStatus = true;
    private boolean mShowTopDecoration = true;

    public ServicerListAdapter(Context context, ListDataSource list) {
        super(context, list);
        CountryManager.getInstance().registerOnCountryDataUpdateListener(this);
    }

    @Override
    public void clear() {
        super.clear();
        CountryManager.getInstance().unregisterOnCountryDataUpdateListener(this);
    }

    public void disableStatus() {
        mShowStatus = false;
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        // Each new row gets its own wrapper, carrying the analytics key and tag from the base
        // adapter.
        ServicerItemView servicerItemView = new ServicerItemView(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
        return servicerItemView.getLayoutView();
    }

    public void hideTopDecoration() {
        mShowTopDecoration = false;
    }

    @Override
    protected void onBindViewHolder(int position, Object holder) {
        onBindViewHolder(position, (ServicerItemView) holder);
    }

    @Override
    public void onCountryDataUpdate() {
        notifyDataSetChanged();
    }

    public void setRankMode(int rankMode) {
        mRankMode = rankMode;
    }

    protected void onBindViewHolder(int position, ServicerItemView view) {
        ServicerProfile servicer = (ServicerProfile) mList.itemAt(position);
        view.setData(servicer, mRankMode, mShowStatus, mShowTopDecoration);
    }
}
