/*
 * Shows a searchable list of countries and returns the one the user taps to the caller as an
 * activity result. initData copies the country list from CountryManager and, depending on two
 * route flags, drops excluded entries; initViews hands that list to a CountryAdapter, and the text
 * watcher narrows the adapter as the user types. A tap puts the chosen entry's code() and
 * countryStringCode() into the result Intent and finishes. onDestroy unregisters the adapter from
 * the manager's update listeners.
 */
package com.obvalia.baselogic.country;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import country.CountryManager;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/base/activity/select/country", name = "选择国家或地区; 返回值举例：{\"country\":\"CN\", \"CountryCode\":\"86\"}")
public class CountryActivity extends RendaVelBaseActivity {

    /**
     * Result extra keys, the same two strings as in the pad picker.
     */
    public static final String RESULT_DATA_COUNTRY_STRING_CODE = "country";
    public static final String RESULT_COUNTRY_CODE = "CountryCode";
    private CountryAdapter adapter;

    private ListView listCountry;
    private EditText editFilterText;
    private ArrayList<Country> mCountryList;

    /**
     * Filled by ARouter.inject in initData; true drops every entry whose excludeFromNation() is
     * true.
     */
    @Autowired(name = "exclude", desc = "排除选择项，必填；排除属性在结构体中配置")
    boolean bCheckExclude = false;

    /**
     * When true, entries whose code() is exactly "86" are removed after the exclude pass.
     */
    @Autowired(name = "excludeChina", desc = "是否过滤掉中国区号")
    boolean excludeChina = false;

    /**
     * Opens the picker for a result (RESULT_COUNTRY_CODE, RESULT_DATA_COUNTRY_STRING_CODE); every
     * country is listed, the current code is not marked.
     */
    public static void open(Activity activity, String countryCode, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CountryActivity.class), requestCode);
    }

    public static void openByRoute(Activity activity, String selectCode, int requestCode) {
        open(activity, selectCode, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.base_activity_country;
    }

    @Override
    protected void getViews() {
        editFilterText = findViewById(ViewIds.edit_filter_text);
        listCountry = findViewById(ViewIds.list_country);
    }

    @Override
    protected boolean initData() {
        // Must run before the flags are read; until then both keep their false defaults.
        ARouter.getInstance().inject(this);

        // Copied so the removals below never change the collection the manager returned.
        mCountryList = new ArrayList<>(CountryManager.getInstance().getCountryList());
        if (bCheckExclude) {
            // Matches are gathered first and removed afterwards, since removing inside the
            // for-each loop would throw ConcurrentModificationException.
            ArrayList<Country> excludeList = new ArrayList<>();
            for (Country item : mCountryList) {
                if (item.excludeFromNation()) {
                    excludeList.add(item);
                }
            }
            mCountryList.removeAll(excludeList);
        }

        if (excludeChina) {
            // The iterator's own remove avoids the same exception; every "86" entry goes, not just
            // the first.
            Iterator<Country> iterator = mCountryList.iterator();
            while (iterator.hasNext()) {
                if ("86".equals(iterator.next().code())) {
                    iterator.remove();
                }
            }
        }

        return true;
    }

    @Override
    protected void initViews() {
        adapter = new CountryAdapter(CountryActivity.this, mCountryList);
        listCountry.setAdapter(adapter);
    }

    @Override
    protected void registerListeners() {
        editFilterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters from the adapter's full list, so deleting characters
                // widens the results again.
                adapter.setTextFilter(s == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listCountry.setOnItemClickListener((parent, view, position, id) -> {
            // getItem indexes the filtered list, so the position is checked against its current
            // size.
            if (position < adapter.getCount()) {
                Intent intent = new Intent();
                // An entry with code "86" and string code "CN" yields CountryCode=86 and
                // country=CN.
                intent.putExtra(RESULT_COUNTRY_CODE,
                        ((Country) adapter.getItem(position)).code());
                intent.putExtra(RESULT_DATA_COUNTRY_STRING_CODE,
                        ((Country) adapter.getItem(position)).countryStringCode());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if the activity ends before initViews; clear() undoes the
        // registration made in the adapter constructor.
        if (null != adapter) {
            adapter.clear();
        }
    }
}
