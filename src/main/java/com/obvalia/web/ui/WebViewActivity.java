/*
 * Hosts a web page inside a single fragment, opened through the route on the class. initData first
 * injects the route extras into the fields, then stops on an empty or forbidden URL, passes one
 * kind of link that WebUrls recognises to AppDownloader, and reads display flags from the URL's
 * query. It then builds the web fragment with the same extras and places it in the root view.
 * Later, the query flags drive orientation on each resume, full screen on focus and whether
 * screenshot handling runs, and back presses ask the fragment first.
 */
package com.obvalia.web.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.fragment.DefaultFragmentTransactor;
import com.obvalia.baselogic.fragment.FragmentNavigator;
import com.app.log.JsonMap;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.velraria.utils.DebugLog;
import com.obvalia.web.LayoutIds;
import com.obvalia.web.ViewIds;

import java.util.List;
import java.util.Map;

import security.WebUrls;

import app.support.AppDownloader;
import app.support.WebPageCallback;
import app.support.WebScreenListener;

@Route(path = "/webview/web/webview")
public class WebViewActivity extends RendaVelBaseActivity implements WebScreenListener, WebPageCallback {
    public final static String SOURCE_TYPE = "source_type";
    public final static String IN_RENDAVEL = "in_rendavel";
    private final static String URL = "url";
    public final static String RENDAVEL_ORIENTATION = "rendavel_orientation";
    public final static String RENDAVEL_IMMERSIVE = "rendavel_immersive";
    public final static String RENDAVEL_FULLSCREEN = "rendavel_fullscreen";
    public final static String HIDE_SCREENSHOT_QR = "hide_screenshot_QR";

    private boolean bIsHideScreenShotQR = false;
    private final static String PARAM_DEFAULT_TRUE_VALUE = "1";

    private RendaVelWebViewFragment webViewFragment;

    @Autowired(name = "share_content")
    String mShareContent;

    @Autowired(name = "share_image")
    String mShareImage;

    @Autowired(name = "share_message")
    String mShareMessage;

    @Autowired(name = "share_title")
    String mShareTitle;

    @Autowired(name = "share_url")
    String mShareUrl;

    @Autowired(name = "title", desc = "页面标题，显示在导航栏上")
    String mTitle;

    @Autowired(name = URL, desc = "当前页面地址")
    String mUrl;

    @Override
    public int getTag() {
        // Only the URL path is compared, ignoring case, host and query, so a path without the
        // trailing slash, such as /aimath/math-stu, does not match and falls through to -1.
        if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            // AI math course pages get a dedicated tag
            if ("/aimath/math-stu/".equalsIgnoreCase(uri.getPath()) || "/aimath/cocos-course-list-sys/web-mobile/".equalsIgnoreCase(uri.getPath())) {
                return 194951;
            }
        }
        return -1;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Autowired(name = "right_data_url")
    String rightViewDataUrl;

    @Autowired(name = "right_data_res")
    int rightViewDataRes;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_webview;
    }

    @Override
    protected void getViews() {

    }

    private boolean bIsImmersiveMode = false; //是否是沉浸式
    private boolean bIsFullScreen = false;//全屏
    protected boolean bIsOrientationLandscape = false;//是否横屏

    /**
     * Landscape is chosen only when the key holds exactly "h", so a null map, a missing key or
     * another value such as "v" all reset the flag to portrait.
     */
    protected void checkOrientation(Map<String, String> map) {
        if (null != map && map.containsKey(RENDAVEL_ORIENTATION)) {
            bIsOrientationLandscape = "h".equals(map.get(RENDAVEL_ORIENTATION));
        } else {
            bIsOrientationLandscape = false;
        }
    }

    @Override
    protected boolean initData() {
        // Injection has to run first, because every check below reads mUrl and the fragment
        // arguments read the other injected fields.
        ARouter.getInstance().inject(this);

        // A missing source_type extra falls back to 1001, which is passed on to the fragment
        // unchanged.
        int sourceType = getIntent().getIntExtra(SOURCE_TYPE, 1001);

        // An empty or null URL ends setup before any fragment is attached, and so does each early
        // return of false below.
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }

        WebUrls webUrls = WebUrls.INSTANCE;

        if (webUrls.isForbiddenUrl(mUrl)) {
            return false;
        }

        // A download starts only if a package name can be extracted, but either way no page is
        // shown for this kind of link.
        if (webUrls.isAppQQSimpleLink(mUrl)) {
            String qqpackage = webUrls.getAppQQSimplePackage(mUrl);
            if (!TextUtils.isEmpty(qqpackage)) {
                AppDownloader.INSTANCE.downloadPackage(this, qqpackage);
            }
            return false;
        }


        Map<String, String> arr = webUrls.splitQueryParams(mUrl);

        // These flags come only from the page URL's query, and only the exact value "1" turns one
        // on. For example, rendavel_fullscreen=true leaves full screen off. A missing key keeps the
        // default of false.
        if (!arr.isEmpty()) {
            checkOrientation(arr);

            if (arr.containsKey(RENDAVEL_IMMERSIVE)) {
                bIsImmersiveMode = TextUtils.equals(PARAM_DEFAULT_TRUE_VALUE, arr.get(RENDAVEL_IMMERSIVE));
            }

            if (arr.containsKey(RENDAVEL_FULLSCREEN)) {
                bIsFullScreen = PARAM_DEFAULT_TRUE_VALUE.equals(arr.get(RENDAVEL_FULLSCREEN));
            }

            if (arr.containsKey(HIDE_SCREENSHOT_QR)) {
                bIsHideScreenShotQR = TextUtils.equals(PARAM_DEFAULT_TRUE_VALUE, arr.get(HIDE_SCREENSHOT_QR));
            }
        }

        // Unlike the query flags, this one defaults to true when the extra is absent.
        boolean bIsInPlapish = getIntent().getBooleanExtra(IN_RENDAVEL, true);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The cast assumes this route resolves to a RendaVelWebViewFragment. Every injected value
        // is forwarded under the same key it arrived with.
        webViewFragment = (RendaVelWebViewFragment) ARouter.getInstance().build("/webview/web/fragment/palfishwebview")
                .withInt(SOURCE_TYPE, sourceType)
                .withBoolean(IN_RENDAVEL, bIsInPlapish)
                .withString("title", mTitle)
                .withString(URL, mUrl)
                .withString("right_data_url", rightViewDataUrl)
                .withInt("right_data_res", rightViewDataRes)
                .withString("share_title", mShareTitle)
                .withString("share_content", mShareContent)
                .withString("share_url", mShareUrl)
                .withString("share_image", mShareImage)
                .withString("share_message", mShareMessage)
                .navigation();

        // replace swaps out whatever already sits in rootView, and committing with state loss
        // allowed avoids an exception if this runs after the state was saved.
        transaction.replace(ViewIds.rootView, webViewFragment);
        transaction.commitAllowingStateLoss();

        return true;
    }

    @Override
    public FragmentNavigator getFragmentTransactor() {
        // The transactor is created once and stored through the setter, so later calls return the
        // same instance.
        if (null == getMFragmentTransactor()) {
            setMFragmentTransactor(new DefaultFragmentTransactor(this, new FragmentNavigator() {
                @Override
                public boolean transactActivity(String action, JsonMap data) {
                    return false;
                }

                @Override
                public void transactBack(int count, JsonMap data) {
                    boolean bIsFinish = false;
                    // The flag is read only when data and its map exist, and otherwise control
                    // goes to onBackPressed, which lets the fragment decide.
                    if (null != data && null != data.getMap()) {
                        bIsFinish = data.getBool("finish_webviewactivity");
                    }

                    if (bIsFinish) {
                        // finish bypasses the fragment's back check in onBackPressed.
                        finish();
                    } else {
                        onBackPressed();
                    }

                }

                @Override
                public void transactFragment(Fragment fragment, JsonMap data) {

                }
            }));
        }

        return getMFragmentTransactor();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full screen is applied only when both query flags were "1" and the window has focus, so
        // it is applied again each time focus returns, and immersive alone does nothing here.
        if (bIsImmersiveMode) {
            if (bIsFullScreen && hasFocus) {
                ImmersionHelper.INSTANCE.setFullScreen(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation is requested on every resume, so a landscape page is landscape again after
        // the user comes back, and any page without rendavel_orientation=h is held in portrait.
        if (bIsOrientationLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onScreenShot(String filePath, String title, String description) {
        // When the page asked for hide_screenshot_QR=1, the base handling is skipped entirely.
        if (!bIsHideScreenShotQR) {
            super.onScreenShot(filePath, title, description);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set on the window before the base onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each non-null fragment in the manager gets the same result after the base handling.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (null != f) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when runFragmentMethod returns true, so a false result
        // keeps the activity open.
        if (webViewFragment.runFragmentMethod(new JsonMap())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLog.e("WebViewActivity, onConfigurationChanged");
    }
}
