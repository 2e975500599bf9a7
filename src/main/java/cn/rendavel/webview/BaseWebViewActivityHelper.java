/*
 * Supplies the activity-side logic for a screen that hosts a WebViewFragment. It handles
 * orientation requests, side padding in landscape, and forwarding of back-key presses and activity
 * results to the fragment, and it can finish the activity. The activity and fragment are both
 * fixed at construction. Several methods return early when the activity or the fragment is null.
 * Subclasses must provide newInstance and onNewPage, and the fallback orientation rule reads the
 * WebViewManager singleton's config.
 */
package cn.rendavel.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.cydevex.ui.ActivityViewUtils;
import com.velraria.utils.DeviceUtils;

/**
 * 基础 webview activty 逻辑
 */

public abstract class BaseWebViewActivityHelper implements WebViewFragmentDelegate {
    /**
     * Orientation codes are compared as strings: "1" forces landscape, "2" forces portrait, and
     * "3" falls back to the keyboard-state rule in setOrientation.
     */
    public static final String K_FORCE_PROTRAIT = "2";
    public static final String K_FORCE_LAND = "1";
    public static final String K_DEFAULT_ORIENTATION = "3";
    protected Activity mActivity;
    /**
     * 内嵌 webview 的fragment
     */
    private WebViewFragment mWebViewFragment;


    public BaseWebViewActivityHelper(Activity mActivity, WebViewFragment f) {
        this.mActivity = mActivity;
        mWebViewFragment = f;
    }


    public Activity getActivity() {
        return mActivity;
    }


    @Override
    public WebViewFragment getFragment() {
        return mWebViewFragment;
    }


    @Override
    public void handleOrientationSetting(String s, boolean lastKeyboardState) {
        if (mActivity == null) {
            return;
        }
        // A null or empty code takes the same path as K_DEFAULT_ORIENTATION, while any
        // unrecognized code hits the default branch and leaves the orientation unchanged.
        if (TextUtils.isEmpty(s)) {
            setOrientation(lastKeyboardState);
            return;
        }
        switch (s) {
            case K_FORCE_LAND:
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case K_FORCE_PROTRAIT:
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case K_DEFAULT_ORIENTATION:
                setOrientation(lastKeyboardState);
                break;
            default:
                break;
        }
    }


    @Override
    public void handleScreenChange(boolean isLandscape) {
        if (mActivity == null) {
            return;
        }
        View v = ActivityViewUtils.getRootView(mActivity);
        if (v == null) {
            return;
        }
        // Padding is applied only when the caller reports landscape and the device is also not in
        // portrait, so a stale landscape flag cannot narrow a portrait layout.
        if (isLandscape && !DeviceUtils.isPortrait(mActivity)) {
            // 横屏时按 375:620 的比例计算内容宽度，两侧留出相同的边距
            float maxRealWidth = DeviceUtils.getExactScreenHeight(mActivity) * 375
                    / 620.0F;
            // For example, with a screen height of 1080 and a width of 1920, maxRealWidth is
            // 1080*375/620 ≈ 653.2, so diff is (int)1266.8 = 1266 and each side gets 633 px.
            int diff = (int) (DeviceUtils
                    .getExactScreenWidth(mActivity) - maxRealWidth);
            v.setPadding(diff / 2, 0, diff / 2, 0);
        } else {
            // Clearing the padding removes any margins left over from an earlier landscape pass.
            v.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * 设置屏幕转向
     *
     * @param disableVerticalChange 禁止竖屏屏幕切换
     */
    protected void setOrientation(boolean disableVerticalChange) {
        // True requests either landscape direction through the sensor. False allows any
        // orientation only on devices over 7.5 inches when canLandForPad is set, and otherwise
        // locks to portrait. The config is dereferenced, so WebViewManager.init must have run
        // first.
        if (disableVerticalChange) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            if (DeviceUtils.isOver7d5InchDevice(mActivity)
                    && WebViewManager.getInstance().getWebViewConfig().canLandForPad) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getFragment() != null) {
            getFragment().handleActivityRequest(requestCode, resultCode, data);
        }
    }

    @Override
    public abstract WebViewFragmentDelegate newInstance(FragmentActivity activity, WebViewFragment webViewFragment);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is passed on, and the fragment's responseKeyDown decides whether it
        // was consumed. Every other key returns false, so the activity's default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getFragment() != null) {
            return getFragment().responseKeyDown();
        }
        return false;
    }

    /**
     * Empty hook that subclasses may override; release below is the same.
     */
    @Override
    public void onWebViewCreate(BaseWebView webView) {

    }


    @Override
    public void responseFinish() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
    }

    @Override
    public abstract void onNewPage();

    @Override
    public void release() {

    }

}
