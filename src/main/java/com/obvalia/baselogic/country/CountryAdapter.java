/*
 * Backs the country ListView with two lists: the full list copied in the constructor and a
 * filtered list that getCount, getItem and getView read. setTextFilter rebuilds the filtered list
 * from the full one and refreshes the view. The constructor registers the adapter with
 * CountryManager for data updates, and clear() must be called to unregister it.
 */
package com.obvalia.baselogic.country;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalia.baselogic.country.model.Country;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import country.CountryManager;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter implements CountryManager.OnCountryDataUpdateListener {

    private final Context mContext;
    private final ArrayList<Country> mCountryList;    // 全部国家地区列表
    private final ArrayList<Country> mFilteredCountryList;    // 过滤之后显示的国家地区列表

    static private class ViewHolder {
        TextView textCountry;
    }

    /**
     * Both lists are separate copies, so later changes to the caller's list don't reach the
     * adapter.
     */
    CountryAdapter(Context context, ArrayList<Country> countryList) {
        mContext = context;
        mCountryList = new ArrayList<>(countryList);
        mFilteredCountryList = new ArrayList<>(mCountryList);

        CountryManager.getInstance().registerOnCountryDataUpdateListener(this);
    }

    public void clear() {
        CountryManager.getInstance().unregisterOnCountryDataUpdateListener(this);
    }

    @Override
    public int getCount() {
        return null == mFilteredCountryList ? 0 : mFilteredCountryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilteredCountryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the activities select by position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are inflated once and reused: the ViewHolder stored as the tag saves a findViewById
        // on each recycle.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.base_item_country, null);
            viewHolder.textCountry = convertView.findViewById(ViewIds.text_country);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Country country = (Country)getItem(position);

        viewHolder.textCountry.setText(country.country());

        return convertView;
    }

    @Override
    public void onCountryDataUpdate() {
        // Only asks the ListView to redraw its rows from the current filtered list.
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on country(): a filter "CH" is lowered to "ch", so a name
     * "China" matches and "France" doesn't. An empty or null filter restores the full list;
     * entries with an empty name show only then.
     */
    public void setTextFilter(String filter) {
        if (mCountryList == null) {
            return;
        }

        mFilteredCountryList.clear();
        if (TextUtils.isEmpty(filter)) {
            mFilteredCountryList.addAll(mCountryList);
        } else {
            filter = filter.toLowerCase();
            int nCount = mCountryList.size();
            ArrayList<Country> tempList= new ArrayList<>();
            for (int i = 0; i < nCount; ++i) {
                Country country = mCountryList.get(i);
                String name = country.country();
                if (!TextUtils.isEmpty(name)) {
                    name = name.toLowerCase();
                    if (name.contains(filter)) {
                        tempList.add(country);
                    }
                }
            }
            mFilteredCountryList.addAll(tempList);
        }

        notifyDataSetChanged();
    }
}
