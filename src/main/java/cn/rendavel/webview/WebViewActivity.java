/*
 * Concrete web activity plus static launchers for it. Each launcher packs a WebViewParam into an
 * Intent under "ext_webview_param" and starts this activity, using startActivityForResult when
 * requestCode is zero or more. The string-URL open also hands a URL-encoded copy of the address to
 * Router before delegating to openTruly. onCreate runs the base setup, finishes when the parameter
 * is missing or has no URL, then sets fullscreen, attaches the web fragment into vgFragment
 * through showWebView, and styles the status bar from the immersive flag and title-bar theme.
 * Window focus changes go to an optional ResultCallback.
 */
package cn.rendavel.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.rendavel.syvetor.ColorResourceIds;
import app.resources4.ViewIds;
import app.resource.LayoutIds;

import cn.cydevex.util.ActivityUtil;
import cn.rendavel.util.StatusBarUtil;

import com.obvalia.router.Router;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import callback.ResultCallback;

/**
 * 采用Android的webview加载网页内容
 */
public class WebViewActivity extends BaseWebViewActivity {

    public static cn.rendavel.util.LifecycleObserverFactory lifecycleObserverFactory = null;

    /**
     * Must match the literal BaseWebViewActivity.onCreate reads for its orientation check.
     */
    private static final String WEBVIEW_PARAM = "ext_webview_param";


    private FrameLayout mRootView;
    protected FrameLayout flContainer;
    private ResultCallback onWindowFocusChangedListener;
    /**
     * Set only in onCreate after the extra is checked; null before then and when onCreate stops
     * early, which the base class checks before using getWebViewParam.
     */
    private WebViewParam mWebViewParam;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_webview_lib;
    }

    @Override
    public WebViewParam getWebViewParam() {
        return mWebViewParam;
    }

    public static void open(Context context, String url) {
        // Shorthand: empty title, mark flag true, no click data or share object, and -1 so
        // startActivity is used.
        open(context, url, "", true, null, null, -1);
    }

    /**
     * 以本地离线方式来打开页面
     *
     * @param activity    activity
     * @param url         页面的url
     * @param requestCode activity的requestCode,小于0表示用startActivity来直接启动
     */
    public static void openOfflineByRoute(Activity activity, String url,
                                          int requestCode) {

        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setUrl(url);
        // Offline launches set both flags to true and leave the title unset.
        webViewParam.setbMarkInpalfish(true);
        webViewParam.setbIsOffline(true);
        intent.putExtra(WEBVIEW_PARAM, webViewParam);

        // 0 counts as a result request; only negative codes use plain startActivity.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);

        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * @param url            The url
     * @param clickData      右上做点击事件的时候传进去的obj
     * @param shareObj       分享事件传进去的shareObj
     * @param requestCode    activity的requestCode,小于0表示用startActivity来直接启动
     */
    public static void open(Context context, String url, String title,
                            boolean bMarkInpalfish, WebViewFragment.RightTopCornerClickData clickData,
                            Serializable shareObj, int requestCode) {
        String encoded = url;
        // The context is resolved to an Activity first; if none is found, nothing is registered
        // with Router and nothing is launched.
        Activity activity = ActivityUtil.getActivityFromContext(context);

        if (activity == null) {
            return;
        }

        try {
            encoded = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // 编码失败时使用原始url
        }

        Router.instance().addUrl(new Pair(WebViewActivity.class.getName(), encoded));
        openTruly(activity, url, title, bMarkInpalfish, clickData, shareObj, requestCode);
    }

    public static void open(Activity activity, WebViewParam webViewParam, int requestCode) {

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        // The parameter is passed as given; if it is null, onCreate sees no WebViewParam and
        // finishes.
        intent.putExtra(WEBVIEW_PARAM, webViewParam);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);

        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * @param url            The url
     * @param clickData      右上做点击事件的时候传进去的obj
     * @param shareObj       分享事件传进去的shareObj
     * @param requestCode    activity的requestCode,小于0表示用startActivity来直接启动
     */
    public static void openTruly(Activity activity, String url, String title,
                                 boolean bMarkInpalfish, Object clickData, Object shareObj, int requestCode) {

        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setTitle(title);
        webViewParam.setUrl(url);
        webViewParam.setbMarkInpalfish(bMarkInpalfish);
        webViewParam.setbIsOffline(false);
        // clickData and shareObj are typed Object, so values of any other type are dropped without
        // error.
        if (clickData != null && clickData instanceof WebViewFragment.RightTopCornerClickData) {
            webViewParam.setData((WebViewFragment.RightTopCornerClickData) clickData);
        }
        if (shareObj != null && shareObj instanceof Serializable) {
            webViewParam.setShareObj((Serializable) shareObj);
        }

        intent.putExtra(WEBVIEW_PARAM, webViewParam);

        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);

        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the content view, so findViewById below can find the views.
        super.onCreate(savedInstanceState);
        try {
            // A missing extra, one of another type, or an empty URL finishes the activity before
            // any view lookup. An exception while reading also ends onCreate early, without
            // calling finish.
            if (!(getIntent().getSerializableExtra(WEBVIEW_PARAM) instanceof WebViewParam)) {
                finish();
                return;
            }
            mWebViewParam = (WebViewParam) getIntent().getSerializableExtra(WEBVIEW_PARAM);
            if (TextUtils.isEmpty(mWebViewParam.getUrl())) {
                finish();
                return;
            }
            if (mWebViewParam.isHideStatusBar()) {
                //隐藏通知栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                //不隐藏通知栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        mRootView = findViewById(ViewIds.rootView);
        flContainer = findViewById(ViewIds.fl_container);
        // Comes after validation because showWebView reads mWebViewParam through getWebViewParam.
        showWebView(ViewIds.vgFragment);
        if (mWebViewParam.isImmersiveAble()) {// 是否可以沉浸式
            if (TextUtils.isEmpty(mWebViewParam.getTitleBarTheme())) {
                StatusBarUtil.immersive(this);
                StatusBarUtil.darkMode(this);
            } else {
                // "blue", "gold" and "darkGold" pick their own colour resource for both calls; any
                // other theme is styled like an empty one.
                switch (mWebViewParam.getTitleBarTheme()) {// 沉浸式不同的样式
                    case "blue":
                        StatusBarUtil.immersive(this, ColorResourceIds.bg_navbar_blue);
                        StatusBarUtil.darkMode(this, ColorResourceIds.bg_navbar_blue, 1f);
                        break;
                    case "gold":
                        StatusBarUtil.immersive(this, ColorResourceIds.bg_FBEBCD);
                        StatusBarUtil.darkMode(this, ColorResourceIds.bg_FBEBCD, 1f);
                        break;
                    case "darkGold":
                        StatusBarUtil.immersive(this, ColorResourceIds.bg_FFC66A);
                        StatusBarUtil.darkMode(this, ColorResourceIds.bg_FFC66A, 1f);
                        break;
                    default:
                        StatusBarUtil.immersive(this);
                        StatusBarUtil.darkMode(this);
                        break;
                }
            }
        } else {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect,
            // and translucency is cleared so the black shows as a solid bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.BLACK);
        }

        try {
            // Applies only on a large-screen configuration, with one exact Build.MODEL value and a
            // URL containing the given substring. It undoes fullscreen and lets the root view fit
            // the system windows.
            if (isPad(this)) {
                if ("PEUM00".equalsIgnoreCase(Build.MODEL)) {
                    if (mWebViewParam.getUrl().contains("cocos-picturebook")) {//这个网页需要做处理
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        mRootView.setFitsSystemWindows(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPad(Context ctx) {
        // The screen size bits are compared by order. Example: LARGE (3) and XLARGE (4) pass,
        // NORMAL (2) does not. This test is separate from the base isPad field.
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The listener is optional and receives hasFocus through invoke.
        if (onWindowFocusChangedListener != null) {
            onWindowFocusChangedListener.invoke(hasFocus);
        }
    }

    public ResultCallback getOnWindowFocusChangedListener() {
        return onWindowFocusChangedListener;
    }

    public void setOnWindowFocusChangedListener(ResultCallback onWindowFocusChangedListener) {
        this.onWindowFocusChangedListener = onWindowFocusChangedListener;
    }
}
