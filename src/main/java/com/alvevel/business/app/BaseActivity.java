package com.alvevel.business.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvalia.baselogic.activity.RendaVelBaseActivity;

/**
 * Screen template: prepare, then the content (getContentView, else getLayoutResId), then
 * initData, getViews, initViews and registerListeners. When initData returns false the screen
 * finishes before its views are set up.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * No layout: the screen supplies getContentView or sets no content.
     */
    public static final int DEFAULT_LAYOUT_ID = 0;

    /**
     * The screen itself.
     */
    protected Activity mCurActivity = this;

    /**
     * The screen in front, of either base: these screens keep RendaVelBaseActivity's record.
     */
    public static Activity getFrontActivity() {
        return RendaVelBaseActivity.Companion.getFrontActivity();
    }

    protected abstract int getLayoutResId();

    protected View getContentView() {
        return null;
    }

    protected void prepare() {
    }

    protected abstract void getViews();

    protected abstract void initViews();

    protected abstract boolean initData();

    protected abstract void registerListeners();

    /**
     * True: the screen is held in portrait.
     */
    protected boolean isSetReqOrientation() {
        return true;
    }

    /**
     * True: the screen is held in landscape, either way round.
     */
    protected boolean isForceLandscape() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        if (isForceLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (isSetReqOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getLayoutResId() != DEFAULT_LAYOUT_ID) {
            setContentView(getLayoutResId());
        }
        if (!initData()) {
            finish();
            return;
        }
        getViews();
        initViews();
        registerListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RendaVelBaseActivity.Companion.setFrontActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getFrontActivity() == this) {
            RendaVelBaseActivity.Companion.setFrontActivity(null);
        }
    }
}
