/*
 * Pad-layout variant of the country picker: it builds and filters the same CountryAdapter, applies
 * the exclude flag, and returns the tapped entry's code() and countryStringCode() as the activity
 * result. It also keeps the window full screen: initData applies full-screen mode and registers a
 * global layout listener, onGlobalLayout and onWindowFocusChanged reapply it, and onDestroy
 * removes the listener and unregisters the adapter. Unlike the phone picker it has no China
 * filter.
 */
package com.obvalia.baselogic.country;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.utils.DisplayHelper;
import com.obvalia.talk.baselogic.DrawableResourceIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.velraria.utils.DeviceUtils;
import country.CountryManager;

import java.util.ArrayList;

@Route(path = "/base/activity/select/country/pad", name = "选择国家或地区; 返回值举例：{\"country\":\"CN\", \"CountryCode\":\"86\"}")
public class JuniorCountryPadActivity extends RendaVelBaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String RESULT_DATA_COUNTRY_STRING_CODE = "country";
    public static final String RESULT_COUNTRY_CODE = "CountryCode";
    private CountryAdapter adapter;

    private ListView listCountry;
    private EditText editFilterText;
    private NavigationBarNew navBar;
    private ArrayList<Country> mCountryList;

    /**
     * Read only after ARouter.inject in initData; true drops entries whose excludeFromNation() is
     * true.
     */
    @Autowired(name = "exclude", desc = "排除选择项，必填；排除属性在结构体中配置")
    boolean bCheckExclude = false;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.junior_activity_country_pad;
    }

    @Override
    protected void getViews() {
        editFilterText = findViewById(ViewIds.edit_filter_text);
        listCountry = findViewById(ViewIds.list_country);
        navBar = findViewById(ViewIds.navBar);
    }

    @Override
    protected boolean initData() {
        ARouter.getInstance().inject(this);
        
        // Set once here; onWindowFocusChanged and onGlobalLayout reapply it later.
        DisplayHelper.INSTANCE.setFullScreen(this);
        ImmersionHelper.INSTANCE.setFullScreen(this);

        // Registers onGlobalLayout on the decor view; it is paired with the removal in onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        mCountryList = new ArrayList<>(CountryManager.getInstance().getCountryList());
        if (bCheckExclude) {
            // Collected, then removed together, as removing inside the for-each would throw
            // ConcurrentModificationException.
            ArrayList<Country> excludeList = new ArrayList<>();
            for (Country item : mCountryList) {
                if (item.excludeFromNation()) {
                    excludeList.add(item);
                }
            }
            mCountryList.removeAll(excludeList);
        }

        return true;
    }
    
    @Override
    protected void initViews() {
        // Needs mCountryList from initData.
        adapter = new CountryAdapter(JuniorCountryPadActivity.this, mCountryList);
        listCountry.setAdapter(adapter);

        navBar.setBackImageDrawable(getResources().getDrawable(DrawableResourceIds.base_nav_back_new_pad));
    }

    @Override
    protected void registerListeners() {
        editFilterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.setTextFilter(s == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listCountry.setOnItemClickListener((parent, view, position, id) -> {
            // getItem indexes the filtered list, so positions are checked against its current
            // size.
            if (position < adapter.getCount()) {
                Intent intent = new Intent();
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
    public boolean checkIsBaseOnWidth() {
        return false;
    }

    /**
     * Base size handed to the base activity's sizing hook, paired with checkIsBaseOnWidth
     * returning false.
     */
    @Override
    public float getBaseSizeInDP() {
        return 768f;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity ends before initViews; clear() unregisters the adapter from
        // CountryManager.
        if (null != adapter) {
            adapter.clear();
        }
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen mode is reapplied each time the window regains focus.
        if (hasFocus) {
            ImmersionHelper.INSTANCE.setFullScreen(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r is filled with the part of the window that is still visible
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Distance between the screen bottom and the visible frame's bottom: with a 2048 px
        // screen, r.bottom 2048 gives 0 and full screen is reapplied, while r.bottom 1400, e.g.
        // with a soft keyboard covering the lower part, gives 648 and nothing happens.
        int heightDiff = DeviceUtils.getExactScreenHeight(this) - r.bottom;
        if (heightDiff == 0) {
            ImmersionHelper.INSTANCE.setFullScreen(this);
        }
    }
}
