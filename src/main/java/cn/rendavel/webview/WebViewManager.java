/*
 * Acts as a process-wide holder for the webview setup. init stores two prototype delegates and a
 * WebViewConfig. The getter methods then call newInstance on those prototypes to build
 * per-activity or per-webview delegates, so init must be called before any of them. The activity
 * variant first finds or adds the WebViewFragment by tag and then wraps it in a fragment delegate.
 */
package cn.rendavel.webview;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.rendavel.syvetor.ColorResourceIds;
import app.resource.DrawableIds;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DeviceUtils;

public class WebViewManager {
    private WebViewFragmentDelegate mIWebViewActivityHelper;
    private WebViewHostDelegate mIWebViewHelper;
    private WebViewConfig mWebViewConfig;


    public static WebViewManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Looking up the fragment by tag reuses one that already exists, for example after activity
     * recreation, instead of adding a duplicate. A new fragment is committed asynchronously with
     * commitAllowingStateLoss, so it may not be attached yet when the delegate is returned, and
     * the add may be lost if state was already saved.
     */
    public WebViewFragmentDelegate getIWebViewIActivitymplHelper(FragmentActivity activity, int containerId, WebViewParam params, String webviewFragmentTag) {
        WebViewFragment f = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag(webviewFragmentTag);
        if (f == null) {
            f = WebViewFragment.newInstance(params);
            FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
            t.add(containerId, f, webviewFragmentTag);
            t.commitAllowingStateLoss();
        }
        return mIWebViewActivityHelper.newInstance(activity, f);
    }

    public WebViewHostDelegate getIWebViewImplHelper(Context context, BaseWebView baseWebView) {
        return mIWebViewHelper.newInstance(context, baseWebView);
    }


    public WebViewConfig getWebViewConfig() {
        return mWebViewConfig;
    }

    public void init(WebViewHostDelegate webViewHelperImpl, WebViewFragmentDelegate activityHelperImpl, WebViewConfig webViewConfig) {
        mIWebViewHelper = webViewHelperImpl;
        mIWebViewActivityHelper = activityHelperImpl;
        mWebViewConfig = webViewConfig;
    }

    /**
     * Only the host-delegate prototype is released here; the fragment-delegate prototype is left
     * untouched.
     */
    public void release() {
        mIWebViewHelper.release();
    }

    /**
     * Overload that wraps a fragment the caller already holds, with no lookup or transaction.
     */
    public WebViewFragmentDelegate getIWebViewIActivitymplHelper(FragmentActivity fragmentActivity, WebViewFragment webViewFragment) {
        return mIWebViewActivityHelper.newInstance(fragmentActivity, webViewFragment);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when getInstance first
     * touches this class.
     */
    private static class SingletonHolder {
        private static final WebViewManager INSTANCE = new WebViewManager();

        static WebViewManager getInstance() {
            return INSTANCE;
        }

    }

    /**
     * Defaults are computed when the object is constructed. Title colors and the 16 dp paddings
     * are resolved through AppContextHolder's context, so a config can only be built once that
     * context exists, and the pixel values reflect the density at that moment.
     */
    public static class WebViewConfig {
        public boolean canLandForPad = false;
        public boolean paddingForOfflineLand = false;
        public boolean needPauseTimers = true;
        public boolean needOldLog = false;
        private int navRightShareResId = DrawableIds.web_icon_share_right;
        public int navBackResId = DrawableIds.web_nav_back_blue;
        private int navBgColor = Color.WHITE;
        private int navTitleColor = ContextCompat.getColor(AppContextHolder.getContext(), ColorResourceIds.bg_33);
        public int navDividerColor = Color.TRANSPARENT;
        public int navMarginPadding = DeviceUtils.dpToPx(16.0F, AppContextHolder.getContext());
        public int navItemPadding = DeviceUtils.dpToPx(16.0F, AppContextHolder.getContext());
        public boolean navBoldOnTitle = true;

        private int navRightShareResIdLightStyle = DrawableIds.web_icon_share_right;
        private int navBgColorLightStyle = Color.WHITE;
        private int navBackResIdLightStyle = DrawableIds.web_nav_back_blue;
        private int navTitleColorLightStyle = ContextCompat.getColor(AppContextHolder.getContext(), ColorResourceIds.bg_33);



        public boolean isFoucesLand = false;

        /**
         * Each nav getter returns a separate light-style value when isLightStyle is true. The
         * setters change only the non-light values, so the light-style variants always keep their
         * defaults.
         */
        public int getNavBackResId(boolean isLightStyle) {
            if (isLightStyle) {
                return navBackResIdLightStyle;
            }
            return navBackResId;
        }

        public int getNavBgColor(boolean isLightStyle) {
            if (isLightStyle) {
                return navBgColorLightStyle;
            }
            return navBgColor;
        }

        public int getNavRightShareResId(boolean isLightStyle) {
            if (isLightStyle) {
                return navRightShareResIdLightStyle;
            }
            return navRightShareResId;
        }

        public int getNavTitleColor(boolean isLightStyle) {
            if (isLightStyle) {
                return navTitleColorLightStyle;
            }
            return navTitleColor;
        }

        public void setNavBackResId(int navBackResId) {
            this.navBackResId = navBackResId;
        }

        public void setNavBgColor(int navBgColor) {
            this.navBgColor = navBgColor;
        }

        public void setNavRightShareResId(int navRightShareResId) {
            this.navRightShareResId = navRightShareResId;
        }

        public void setNavTitleColor(int navTitleColor) {
            this.navTitleColor = navTitleColor;
        }
    }
}
