/*
 * Shows a web page inside a fragment and ties it to a navigation bar, a close button, a progress
 * bar and optional error views. The page is set up from a serialized parameter object taken from
 * the arguments, or from a default one. onCreate reads the parameters and may hand a route to the
 * router, onCreateView finds the views, applies the theme and loads the page, and
 * registerListeners turns page and bridge callbacks (progress, title, share, orientation, full
 * screen, errors) into view updates. The parameter object, the script share flag and the load
 * error flag are shared state that those callbacks update. When the activity implements
 * WebViewHost, orientation, padding, finish and creation events are passed to it, and onDestroy
 * removes and destroys the web view.
 */
package cn.rendavel.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rendavel.syvetor.ColorResourceIds;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resources4.ViewIds;

import cn.cydevex.util.ActivityUtil;
import cn.rendavel.util.StatusBarUtil;
import cn.cydevex.web.PictureSharer;
import cn.rendavel.web.WebBridge;

import com.app.log.JsonMap;
import com.obvalia.router.Router;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the bridge's navigation interfaces so the web view can call setupNavigationBar,
 * orientationSetting, setCloseButtonVisibility, setCustomRightBarButtons, setFullScreen and back
 * on this fragment. CancelAdapt opts the class out of the AndroidAutoSize screen adaptation.
 */
public class WebViewFragment extends Fragment implements WebBridge.NavigationBarListener,
        WebBridge.NavigationCallback, WebBridge.NavigationCustomCallback, CancelAdapt {

    /**
     * 传递WebViewParam对象的key
     */
    public static final String WEBVIEW_PARAM = "extra_webview_param";

    private static final String JS_INTERFACE_NAME = "rendavel";
    /**
     * Set when the page script reports that it supplies its own share data. It makes doShare call
     * into the page instead of the native share, and it counts toward hasShare.
     */
    private boolean mHasJsSetShare;
    public ProgressBar pBar;
    /**
     * Set only when a registered error view claims a load error code, and cleared at each page
     * start. While it is set, reaching 100% progress keeps the web view hidden and any received
     * title is blanked.
     */
    private boolean mLoadError = false;
    public BaseWebView wvWebPage;
    public ImageView ivBack;
    public ImageView imvClose;
    public ViewGroup vgWebViewContainer;
    public ImageView rightIv;
    public ImageView rightIv2;
    public LinearLayout vgCustomRight;
    public ImageView customRightIv;
    public ImageView customRightIv2;
    public ViewGroup mContainer;
    private ViewGroup mRootView;
    public WebNavigationBar mNavBar;
    /**
     * Created lazily by the addErrorView methods, so it is null until the first one is called. It
     * is searched in insertion order, so the first view whose code list matches wins.
     */
    private ArrayList<WebErrorView> mWebErrorViewList;

    private NewPageLoadListener mOnNewPageLoadListener;
    /**
     * The default resume work re-applies orientation and the full-screen layout.
     * setOnResumeExecutor can replace it, and setting it to null disables it.
     */
    private ResumeExecutor onResumeExecutor = new ResumeExecutor() {
        @Override
        public void onResume() {
            onResumeInner();
        }
    };

    /**
     * There are two executors so that full-screen requests from page callbacks and from the
     * bridge's setFullScreen can be overridden separately. By default both run
     * updateFullScreenInner.
     */
    private FullScreenExecutor fullScreenExecutorFromUrl = new FullScreenExecutor() {
        @Override
        public void updateFullScreen(int status) {
            updateFullScreenInner(status);
        }
    };
    private FullScreenExecutor fullScreenExecutorFromBridge = new FullScreenExecutor() {
        @Override
        public void updateFullScreen(int status) {
            updateFullScreenInner(status);
        }
    };

    /**
     * Filled in onCreate and never null after that, because a default instance is used when the
     * arguments hold none.
     */
    public WebViewParam mWebViewParam;
    private ViewCreatedListener onViewCreatedListener = new ViewCreatedListener() {
        @Override
        public void onCreate() {

        }
    };

    /**
     * Stores the parameter in the arguments Bundle under WEBVIEW_PARAM, so it is restored when the
     * fragment is recreated; onCreate reads it back.
     */
    public static WebViewFragment newInstance(WebViewParam param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEBVIEW_PARAM, param);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 在onResume生命周期中触发的代码放在此，方法中尽量不要销毁WebViewFragment的生命周期
     */
    private void onResumeInner() {
        // Uses mNavBar and imvClose, so it only works after onCreateView has found them; onResume
        // runs it through the executor.
        if (getActivity() instanceof WebViewHost) {
            ((WebViewHost) getActivity())
                    .handleOrientationSetting(mWebViewParam.getOrientationType(), mWebViewParam.isbIsOrientationLandspace());
        }

        // Full-screen mode mirrors status 1 of updateFullScreenInner: the close button appears
        // only for pages that are not asset HTML and whose back icon is not disabled.
        if (mWebViewParam.isbIsFullScreen()) {
            mNavBar.setVisibility(View.GONE);
            if (!WebBridge.isAssetHtml(mWebViewParam.getUrl()) && !mWebViewParam.isbDisableBackIcon()) {
                imvClose.setVisibility(View.VISIBLE);
            } else {
                imvClose.setVisibility(View.GONE);
            }
        } else {
            mNavBar.setVisibility(View.VISIBLE);
            imvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof test also rejects a missing or wrongly typed value, which leaves the
        // field null so the default below is used.
        if (null != getArguments() && getArguments().getSerializable(WEBVIEW_PARAM) instanceof WebViewParam) {
            mWebViewParam = (WebViewParam) getArguments().getSerializable(WEBVIEW_PARAM);
        }
        if (mWebViewParam == null) {
            mWebViewParam = new WebViewParam();
        }
        // parseUrl runs before any getter is read, including getRoute just below.
        mWebViewParam.parseUrl();

        // When a route is present the router opens it and the activity is finished. The method
        // does not return early, so creation of the fragment may still go on while the activity
        // finishes.
        if (null != mWebViewParam.getRoute() && getActivity() != null) {//如果有路由数据，只打开路由，出发后直接关闭当前界面
            Router.instance().openUrl(getActivity(), mWebViewParam.getRoute());
            getActivity().finish();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The order matters: parseView must run first, because initView and registerListeners use
        // the views it finds.
        View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.fragment_webview_lib, container, false);
        parseView(view);
        initView();
        registerListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed before the resume executor re-applies orientation and the
        // full-screen state.
        wvWebPage.responseResume();
        if (onResumeExecutor != null) {
            onResumeExecutor.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //响应WebView的pause，如果底层认为当前的WebView需要销毁，则父调用对应的destroy方法。
        //这里根据宿主的生命周期判断WebView是否需要销毁
        Activity activity = getActivity();
        // needDestroy is true only when the activity is finishing, so moving to the background
        // pauses the web view without destroying it. A detached fragment counts as not finishing.
        boolean needDestroy = false;
        if (activity != null) {
            needDestroy = activity.isFinishing();
        }
        wvWebPage.responsePause(needDestroy);
    }

    @Override
    public void onDestroy() {
        // Releases the web view before the superclass tears the fragment down.
        destroyResources();
        super.onDestroy();
    }

    protected void parseView(View view) {
        wvWebPage = view.findViewById(ViewIds.wvWebPage);
        imvClose = view.findViewById(ViewIds.imvClose);
        ivBack = view.findViewById(ViewIds.ivBack);
        pBar = view.findViewById(ViewIds.pBar);
        vgWebViewContainer = view.findViewById(ViewIds.vgWebViewContainer);
        mNavBar = view.findViewById(ViewIds.navigator);
        rightIv = view.findViewById(ViewIds.ivRight);
        rightIv2 = view.findViewById(ViewIds.ivRight2);
        vgCustomRight = view.findViewById(ViewIds.vgCustomRight);
        customRightIv = view.findViewById(ViewIds.ivCustomRight);
        customRightIv2 = view.findViewById(ViewIds.ivCustomRight2);
        mRootView = view.findViewById(ViewIds.rootView);
        mContainer = view.findViewById(ViewIds.rl_container);
        StatusBarUtil.setPaddingSmart(getContext(), mNavBar);
        StatusBarUtil.setPaddingSmart(getContext(), pBar);
    }

    protected void initView() {
        // This color is later replaced by the parameter's own background color once the host has
        // been notified.
        setWebViewBackGroundColor(ColorResourceIds.c_1D3F7A);
        if (mWebViewParam.getNavRightData() != null) {
            mNavBar.setRightImageResource(mWebViewParam.getNavRightData().getResId());
        }
        if (mWebViewParam.isWideScreen()) {
            // With height 0 and a ratio of "16:9", ConstraintLayout derives the height from the
            // width. For example, a width of 1080 px gives 1080 × 9 / 16 = 607.5 px. This cast
            // requires the web view to sit directly in a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) wvWebPage.getLayoutParams();
            params.dimensionRatio = "16:9";
            params.height = 0;
            wvWebPage.setLayoutParams(params);
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResourceIds.black));
        }
        if (mWebViewParam != null && mWebViewParam.getHideLeftIcon()) {
            ivBack.setVisibility(View.GONE);
            mNavBar.setTabTitleIconShow(false);
        }
        mNavBar.setLeftText(mWebViewParam.getTitle());

        // The host receives the web view before any URL is loaded, so it can configure it before
        // the first request.
        if (getActivity() instanceof WebViewHost) {
            ((WebViewHost) getActivity()).handleScreenChange(mWebViewParam.isNeedPaddingForLand());
            ((WebViewHost) getActivity()).onWebViewCreate(wvWebPage);
        }

        wvWebPage.setBackgroundColor(mWebViewParam.getBackGroundColor());

        // An empty theme name takes the config's colors and back icon, chosen by white style; any
        // other name goes through setupNavigationBarTheme.
        if (TextUtils.isEmpty(mWebViewParam.getTitleBarTheme())) {
            mNavBar.setBackgroundColor(WebViewManager.getInstance().getWebViewConfig()
                    .getNavBgColor(mWebViewParam.isWhiteStyle()));
            mNavBar.setBackIcon(
                    WebViewManager.getInstance().getWebViewConfig().getNavBackResId(mWebViewParam.isWhiteStyle()));
            mNavBar.setTitleColor(
                    WebViewManager.getInstance().getWebViewConfig().getNavTitleColor(mWebViewParam.isWhiteStyle()));
            mNavBar.setDividerColor(WebViewManager.getInstance().getWebViewConfig().navDividerColor);
        } else {
            setupNavigationBarTheme(mWebViewParam.getTitleBarTheme());
        }

        // On a fresh fragment mHasJsSetShare is false, so only the parameter's share object and
        // its right-corner data decide which right buttons appear.
        setupNavigationBar(mHasJsSetShare);

        // Types 1002 and 1003 have their own branches; every other value loads the URL with a
        // plain GET.
        switch (mWebViewParam.getType()) {
            default:
                wvWebPage.loadUrl(mWebViewParam.getUrl());
                break;
            case 1002:
                // The post parameters are sent as a UTF-8 body. When they are null, getBytes
                // returns null and the page is loaded with GET instead.
                byte[] postData = getBytes(mWebViewParam.getPostUrlParams(), "UTF-8");
                if (postData != null) {
                    wvWebPage.postUrl(mWebViewParam.getUrl(), postData);
                } else {
                    wvWebPage.loadUrl(mWebViewParam.getUrl());
                }
                break;
            case 1003:
                // For this type the URL field holds the HTML markup itself, which is rendered
                // directly.
                wvWebPage.loadData(mWebViewParam.getUrl(), "text/html", "utf-8");
                break;
        }
    }

    /**
     * Returns null for null text and uses the platform default charset when charset is null. If
     * the named charset is not supported, it also falls back to the default charset instead of
     * throwing. For example, "a=1" with "UTF-8" gives 3 bytes.
     */
    public static byte[] getBytes(String text, String charset) {
        if (text == null) {
            return null;
        }
        try {
            if (charset == null) {
                return text.getBytes();
            } else {
                return text.getBytes(charset);
            }
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    private boolean hasShare() {
        // Sharing is offered when either the page script has declared share data or the parameter
        // carries a native share object.
        return mHasJsSetShare || mWebViewParam.getShareObj() != null;
    }

    /**
     * id is the drawable for the second right icon, and callers pass 0 for none. "blue" and
     * "darkGold" both use the white share icon. An empty theme and any unknown theme both fall
     * back to the config icon for the current white style.
     */
    private void setRightShareImage(String theme, int id) {
        if (TextUtils.isEmpty(theme)) {
            mNavBar.setRightImageResources(WebViewManager.getInstance().getWebViewConfig()
                    .getNavRightShareResId(mWebViewParam.isWhiteStyle()), id);
            return;
        }
        switch (theme) {
            case "blue":
                mNavBar.setRightImageResources(DrawableIds.web_navi_share_right_white, id);
                break;
            case "gold":
                mNavBar.setRightImageResources(DrawableIds.web_icon_share_right_gold, id);
                break;
            case "darkGold":
                mNavBar.setRightImageResources(DrawableIds.web_navi_share_right_white, id);
                break;
            default:
                mNavBar.setRightImageResources(WebViewManager.getInstance().getWebViewConfig()
                        .getNavRightShareResId(mWebViewParam.isWhiteStyle()), id);
                break;
        }
    }

    /**
     * Each known theme sets background, back icon, title color and divider together, so all four
     * stay consistent. Unknown names get a white bar with a transparent divider.
     */
    private void setupNavigationBarTheme(String theme) {
        switch (theme) {
            case "blue":
                mNavBar.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_navbar_blue));
                mNavBar.setBackIcon(DrawableIds.web_navi_back_white);
                mNavBar.setTitleColor(ContextCompat.getColor(getContext(), ColorResourceIds.white));
                mNavBar.setDividerColor(ContextCompat.getColor(getContext(), ColorResourceIds.blue));
                break;
            case "gold":
                mNavBar.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_FBEBCD));
                mNavBar.setBackIcon(DrawableIds.web_navi_back_gold);
                mNavBar.setTitleColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_33));
                mNavBar.setDividerColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_FBEBCD));
                break;
            case "darkGold":
                mNavBar.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_FFC66A));
                mNavBar.setBackIcon(DrawableIds.web_navi_back_white);
                mNavBar.setTitleColor(ContextCompat.getColor(getContext(), ColorResourceIds.title_532C00));
                mNavBar.setDividerColor(ContextCompat.getColor(getContext(), ColorResourceIds.bg_FFC66A));
                break;
            default:
                mNavBar.setBackgroundColor(Color.WHITE);
                mNavBar.setBackIcon(DrawableIds.web_nav_back_blue);
                mNavBar.setTitleColor(ContextCompat.getColor(AppContext2.getContext(), ColorResourceIds.bg_33));
                mNavBar.setDividerColor(Color.TRANSPARENT);
                break;
        }
    }

    protected void registerListeners() {
        // The close button finishes the activity directly and skips the page's back history.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (!ActivityUtil.isDestroy(getActivity())) {
                    getActivity().finish();
                }
            }
        });
        // The back icon first offers the press to the web view through responseKeyDown, and
        // finishes the activity only when that returns false.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (!responseKeyDown()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        wvWebPage.registerUiListener(new BaseWebView.UiListener() {
            @Override
            public void onProgressChange(int newProgress) {
                // At 100 the bar is hidden. The web view is shown again and the error views are
                // hidden only if no error was flagged during this load, so an error page stays
                // visible.
                if (100 == newProgress) {
                    pBar.setVisibility(View.GONE);
                    if (!mLoadError) {
                        hideErrorView();
                        if (wvWebPage != null) {
                            wvWebPage.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    pBar.setProgress(newProgress);
                }
            }

            @Override
            public void setNavigatorBar(boolean hasShare) {
                // Stores the flag before rebuilding the right buttons, so a later doShare takes
                // the script path.
                mHasJsSetShare = hasShare;
                setupNavigationBar(hasShare);
            }

            @Override
            public void onReceiveTitle(String title) {
                // After a load error the title is cleared. Titles that start with "http", such as
                // a bare URL, are ignored and the previous title stays.
                if (mLoadError) {
                    mNavBar.setLeftText("");
                } else {
                    if (!title.startsWith("http")) {
                        mNavBar.setLeftText(title);
                    }
                }
            }

            @Override
            public void handleOrientationChange(String orientation) {
                // The orientation is stored so onResumeInner applies it again on the next resume.
                mWebViewParam.setOrientationType(orientation);
                //交给外部来处理
                if (getActivity() instanceof WebViewHost) {
                    ((WebViewHost) getActivity())
                            .handleOrientationSetting(orientation, mWebViewParam.isbIsOrientationLandspace());
                }
            }

            @Override
            public void updateFullScreen(int status) {
                // Page-driven full-screen changes go through the URL executor; a null executor
                // ignores them.
                if (fullScreenExecutorFromUrl != null) {
                    fullScreenExecutorFromUrl.updateFullScreen(status);
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() instanceof WebViewHost) {
                    ((WebViewHost) getActivity()).responseFinish();
                }
            }

            @Override
            public void onPageStart() {
                // Each new page starts with no orientation override and no error flag.
                mWebViewParam.setOrientationType("");
                mLoadError = false;
            }
        });
        // The fragment itself serves all three bridge callback roles that are registered here.
        wvWebPage.registerSocialUICallBack(this);
        wvWebPage.setNavigationCallback(this);
        wvWebPage.setNavigationCustomCallback(this);
        wvWebPage.registerErrorListener(new BaseWebView.ErrorListener() {
            @Override
            public void onReceivedError(int code, String description) {
                DebugLog.d("onReceivedError code=" + code + " desc=" + description);
                // The web view is hidden and the error flag set only when a registered error view
                // claims the code. Unclaimed codes leave the web view's own display in place.
                if (updateErrorViewDisplayStatus(code, true)) {
                    wvWebPage.setVisibility(View.GONE);
                    mLoadError = true;
                }
            }

            @Override
            public void onReceivedHttpError(int code, String description) {
                DebugLog.d("onReceivedHttpError code=" + code + " errordesc=" + description);
                // HTTP errors pass true, so a matching error view is shown while the page is
                // hidden.
                if (updateErrorViewDisplayStatus(code, true)) {
                    wvWebPage.setVisibility(View.GONE);
                    mLoadError = true;
                }
            }
        });
    }

    public void setLeftIconShow(boolean isShow) {
        // Does nothing until parseView has found both views.
        if (ivBack != null && mNavBar != null) {
            ivBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mNavBar.setTabTitleIconShow(isShow);
        }
    }

    public boolean hasDestroy() {
        return ActivityUtil.isDestroy(getActivity());
    }

    @Override
    public void setupNavigationBar(boolean hasShare) {
        mHasJsSetShare = hasShare;
        if (ActivityUtil.isDestroy(getActivity())) {
            return;
        }
        RightTopCornerClickData data = mWebViewParam.getNavRightData();
        if (hasShare() && data != null) {
            // Clears any listener on the bar's right view, so only the icon listeners set below
            // react to taps.
            mNavBar.getRightView().setOnClickListener(null);
            setRightShareImage(mWebViewParam.getTitleBarTheme(), data.getResId());
            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    doShare();
                }
            });
            rightIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    WebViewActivity.open(getActivity(), data.getUrl());
                }
            });
        } else if (!hasShare() && data != null) {
            mNavBar.setRightImageResources(data.getResId(), 0);
            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    WebViewActivity.open(getActivity(), data.getUrl());
                }
            });
        } else if (hasShare()) {
            setRightShareImage(mWebViewParam.getTitleBarTheme(), 0);
            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    doShare();
                }
            });
        } else {
            mNavBar.setRightImageResources(0, 0);
            rightIv.setOnClickListener(null);
            rightIv2.setOnClickListener(null);
        }
    }

    @Override
    public void orientationSetting(String orientation) {
        mWebViewParam.setOrientationType(orientation);
        //交给外部来处理
        if (getActivity() instanceof WebViewHost) {
            ((WebViewHost) getActivity())
                    .handleOrientationSetting(orientation, mWebViewParam.isbIsOrientationLandspace());
        }
    }

    @Override
    public void setCloseButtonVisibility(int visibilityStatus) {
        // 1 hides the close button and 2 shows it; any other value leaves it as it is.
        if (visibilityStatus == 1) {
            imvClose.setVisibility(View.GONE);
        } else if (visibilityStatus == 2) {
            imvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCustomRightBarButtons(List<String> icons, final WebBridge.JsCallback callback) {
        // Visibility is set before the click listeners, because setCustomRightBarButtonPressed
        // clears the listener of a button that is gone. At most two buttons are supported; the
        // second shows only when two or more icons are given.
        boolean hasData = icons != null && icons.size() > 0;
        mNavBar.getRightView().setVisibility(hasData ? View.VISIBLE : View.GONE);
        vgCustomRight.setVisibility(hasData ? View.VISIBLE : View.GONE);

        customRightIv.setVisibility(hasData ? View.VISIBLE : View.GONE);
        customRightIv2.setVisibility(icons != null && icons.size() > 1 ? View.VISIBLE : View.GONE);
        setCustomRightBarButtonPressed(customRightIv, callback, 0);
        setCustomRightBarButtonPressed(customRightIv2, callback, 1);
        if (icons != null) {
            List<ImageView> iconViews = new ArrayList<>(2);
            iconViews.add(customRightIv);
            iconViews.add(customRightIv2);
            // Bounded by both list sizes, so icons beyond the second are ignored.
            for (int i = 0; i < icons.size() && i < iconViews.size(); i++) {
                String iconData = icons.get(i);
                // Each icon string must contain a comma, and its second comma-separated segment is
                // decoded as Base64 image bytes. An entry without a comma stops the loop and
                // leaves later icons unchanged.
                if (iconData.split(",").length <= 1) {
                    return;
                }
                String icon = iconData.split(",")[1];
                ImageView imageView = iconViews.get(i);
                byte[] bytes = Base64.decode(icon, Base64.DEFAULT);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
    }

    /**
     * 处理选择文件和拍照上传的返回结果
     */
    public void handleActivityRequest(int requestCode, int resultCode, Intent data) {
        if (!hasDestroy()) {
            // 10000 is the file chooser result and 1001 the camera result. Both only respond when
            // the web view has an upload pending, and each path ends with finishUpload so the
            // page's request is answered, with null when nothing was chosen.
            if (requestCode == 10000) {
                if (wvWebPage.hasRequestUpload()) {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // A multi-selection fills one URI per clip item. If the intent also has a
                        // data string, the single URI parsed from it replaces that array.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }

                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    wvWebPage.finishUpload(results);
                }
            } else if (1001 == requestCode) {
                if (wvWebPage.hasRequestUpload()) {
                    // Check that the response is a good one
                    if (resultCode != Activity.RESULT_OK) {
                        wvWebPage.finishUpload(null);
                        return;
                    }
                    // The photo path comes from the web view, which recorded it when the capture
                    // was requested; a missing path also answers with null.
                    String photoPath = wvWebPage.takePhotoPath();
                    if (photoPath != null) {
                        new PictureSharer(getActivity(), new File(photoPath));
                        wvWebPage.finishUpload(new Uri[]{Uri.fromFile(new File(photoPath))});
                    } else {
                        wvWebPage.finishUpload(null);
                    }
                }
            }
        }
    }

    /**
     * Reports the button's index, 0 or 1, to the script callback as "buttonIndex". A button that
     * is gone has its listener removed instead.
     */
    void setCustomRightBarButtonPressed(final View button, final WebBridge.JsCallback callback, final int index) {
        if (button.getVisibility() == View.GONE) {
            button.setOnClickListener(null);
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    JsonMap logParams = new JsonMap();
                    logParams.set("buttonIndex", index);
                    callback.success(logParams);
                }
            }
        });
    }

    /**
     * 二次跳转
     */
    public void loadUrl(String url) {
        // Empty URLs are ignored. The same URL as the current one reloads the page. A new URL is
        // stored first, so later checks such as the asset test in the full-screen code use it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.equals(mWebViewParam.getUrl())) {
            wvWebPage.reload();
        } else {
            mWebViewParam.setUrl(url);
            wvWebPage.loadUrl(url);
        }
    }

    private void doShare() {
        // When the page declared its own share data, the script is asked to share its document
        // object. Otherwise the parameter's share object goes to the native share, but only while
        // the activity is alive.
        if (mHasJsSetShare) {
            //tell js to do share
            WebBridge.executeJsOnWebView(wvWebPage, "rendavel.shareRendaVel(JSON.stringify(document.shareObject))");
        } else if (!hasDestroy()){
            wvWebPage.getIWebViewHelper().doNavShare(mWebViewParam.getShareObj());
        }
    }

    protected void destroyResources() {
        // Removes the web view from its container before releasing and destroying it, then nulls
        // the field, so a second call does nothing.
        if (null != wvWebPage) {
            vgWebViewContainer.removeView(wvWebPage);
            wvWebPage.responseRelease();
            wvWebPage.destroy();
            wvWebPage = null;
        }
    }

    public boolean responseKeyDown() {
        // Returns false only when the activity is destroyed. When the web view can handle back,
        // its own result is returned; otherwise the result is true, so the back icon does not
        // finish the activity in that case.
        if (hasDestroy()) {
            return false;
        } else if (wvWebPage.canResponseBack()) {
            return wvWebPage.responseBack();
        }
        return true;
    }

    @Override
    public void back() {
    }

    public void reload() {
        // Unlike most methods here, this one checks for a destroyed web view.
        if (wvWebPage != null) {
            wvWebPage.reload();
        }
    }

    public void setWebViewBackGroundColor(@ColorRes int color) {
        // Takes a color resource id, not a color value, and resolves it through the attached
        // context.
        wvWebPage.setBackgroundColor(getContext().getColor(color));
    }

    /**
     * 注册JS回调对象
     */
    public void registerHandler(String className, String method, WebBridge.JsHandler jsHandler) {
        // Delegates to the web view, so it can only be called between onCreateView and onDestroy.
        wvWebPage.registerHandler(className, method, jsHandler);
    }

    @Override
    public void setFullScreen(int status) {
        if (fullScreenExecutorFromBridge != null) {
            fullScreenExecutorFromBridge.updateFullScreen(status);
        }
    }

    private void updateFullScreenInner(int status) {
        // The status bar is shown first on every call, so status 2 and unknown values restore it,
        // and status 3 hides it again at the end. Status 1 and 3 both mark full screen, hide the
        // bar and show the close button only for non-asset pages whose back icon is not disabled.
        // Status 2 clears full screen and shows the bar. Any other value only shows the status
        // bar.
        StatusBarUtil.showStatusBar(getActivity(), true);
        if (status == 1) {
            mWebViewParam.setbIsFullScreen(true);
            mNavBar.setVisibility(View.GONE);
            if (!WebBridge.isAssetHtml(mWebViewParam.getUrl()) && !mWebViewParam.isbDisableBackIcon()) {
                imvClose.setVisibility(View.VISIBLE);
            } else {
                imvClose.setVisibility(View.GONE);
            }
        } else if (status == 2) {
            mWebViewParam.setbIsFullScreen(false);
            mNavBar.setVisibility(View.VISIBLE);
            imvClose.setVisibility(View.GONE);
        } else if (status == 3) {
            mWebViewParam.setbIsFullScreen(true);
            mNavBar.setVisibility(View.GONE);
            if (!WebBridge.isAssetHtml(mWebViewParam.getUrl()) && !mWebViewParam.isbDisableBackIcon()) {
                imvClose.setVisibility(View.VISIBLE);
            } else {
                imvClose.setVisibility(View.GONE);
            }
            StatusBarUtil.showStatusBar(getActivity(), false);
        }
    }

    /**
     * Registers a view for a fixed list of four default error codes. The view starts hidden and is
     * added to the activity's content, so when shown it covers the whole activity, not only this
     * fragment. This needs an attached activity.
     */
    public void addErrorView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (mWebErrorViewList == null) {
            mWebErrorViewList = new ArrayList<WebErrorView>();
        }
        ArrayList<Integer> errorCodes = new ArrayList<Integer>();
        errorCodes.add(-2);
        errorCodes.add(-6);
        errorCodes.add(-12);
        errorCodes.add(-8);
        view.setVisibility(View.GONE);
        WebErrorView webErrorView = new WebErrorView(errorCodes, view, params);
        mWebErrorViewList.add(webErrorView);
        this.getActivity().addContentView(webErrorView.getErrorView(), webErrorView.getParams());
    }

    /**
     * The same as addErrorView, but the view is added to this fragment's root layout.
     */
    public void addErrorViewToFragmentRoot(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (mWebErrorViewList == null) {
            mWebErrorViewList = new ArrayList<WebErrorView>();
        }
        ArrayList<Integer> errorCodes = new ArrayList<Integer>();
        errorCodes.add(-2);
        errorCodes.add(-6);
        errorCodes.add(-12);
        errorCodes.add(-8);
        view.setVisibility(View.GONE);
        WebErrorView webErrorView = new WebErrorView(errorCodes, view, params);
        mWebErrorViewList.add(webErrorView);
        mRootView.addView(webErrorView.getErrorView(), webErrorView.getParams());
    }

    /**
     * Uses the caller's error codes. The view starts hidden both directly and through the wrapper
     * before it is added to the activity's content.
     */
    public void addErrorView(ArrayList<Integer> errorCodes, View view, ViewGroup.LayoutParams params) {
        if (mWebErrorViewList == null) {
            mWebErrorViewList = new ArrayList<WebErrorView>();
        }
        view.setVisibility(View.GONE);
        WebErrorView webErrorView = new WebErrorView(errorCodes, view, params);
        webErrorView.hideErrorView();
        mWebErrorViewList.add(webErrorView);
        this.getActivity().addContentView(webErrorView.getErrorView(), webErrorView.getParams());
    }

    /**
     * Uses the caller's error codes and adds the view to this fragment's root layout.
     */
    public void addErrorViewToFragmentRoot(ArrayList<Integer> errorCodes, View view, ViewGroup.LayoutParams params) {
        if (mWebErrorViewList == null) {
            mWebErrorViewList = new ArrayList<WebErrorView>();
        }
        view.setVisibility(View.GONE);
        WebErrorView webErrorView = new WebErrorView(errorCodes, view, params);
        webErrorView.hideErrorView();
        mWebErrorViewList.add(webErrorView);
        mRootView.addView(webErrorView.getErrorView(), webErrorView.getParams());
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    public ViewGroup getWebContainerView() {
        return vgWebViewContainer;
    }

    public void hideErrorView() {
        // Hides every registered error view; this is called once a load reaches 100% without an
        // error.
        if (mWebErrorViewList != null && !mWebErrorViewList.isEmpty()) {
            for (int i = 0; i < mWebErrorViewList.size(); i++) {
                mWebErrorViewList.get(i).hideErrorView();
            }
        }
    }

    private boolean updateErrorViewDisplayStatus(int errorCode, boolean show) {
        // Only the first error view whose list contains the code is updated. It returns true when
        // one matched, which tells the caller to hide the web view. For example, if two views both
        // list -2, only the one registered first is shown for that code.
        if (mWebErrorViewList != null && !mWebErrorViewList.isEmpty()) {
            for (int i = 0; i < mWebErrorViewList.size(); i++) {
                WebErrorView webErrorView = mWebErrorViewList.get(i);
                if (webErrorView.isContainErrorCode(errorCode)) {
                    webErrorView.updateErrorViewDisplayStatus(show);
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnResumeExecutor(ResumeExecutor executor) {
        // Replaces the default resume behavior; null turns resume handling off.
        onResumeExecutor = executor;
    }

    public void setFullScreenExecutorFromBridge(FullScreenExecutor executorFromBridge) {
        // Replaces handling of bridge setFullScreen calls; null makes them do nothing.
        this.fullScreenExecutorFromBridge = executorFromBridge;
    }

    public void setFullScreenExecutorFromUrl(FullScreenExecutor executorFromUrl) {
        // Replaces handling of full-screen requests from page callbacks; null makes them do
        // nothing.
        this.fullScreenExecutorFromUrl = executorFromUrl;
    }

    public void setOnNewPageLoadListener(NewPageLoadListener loadListener) {

    }

    public void setOnViewCreatedListener(ViewCreatedListener listener) {
        // Runs from onViewCreated, after the views are found and the page load has been started.
        onViewCreatedListener = listener;
    }

    public interface ViewCreatedListener {
        void onCreate();
    }

    public interface NewPageLoadListener {
    }

    public interface ResumeExecutor {
        void onResume();
    }

    public interface FullScreenExecutor {
        void updateFullScreen(int status);
    }

    /**
     * Implemented by the hosting activity to receive these events. Each call site checks it with
     * instanceof, so an activity that does not implement it is skipped.
     */
    public interface WebViewHost {

        void handleScreenChange(boolean needPadding);

        /**
         * 横竖屏幕的切换
         */
        void handleOrientationSetting(String orientation, boolean isLandScape);

        void responseFinish();

        void onWebViewCreate(BaseWebView wvWebPage);
    }

    /**
     * Right-corner button data: an icon resource and the URL that tapping opens in a new
     * WebViewActivity. It is Serializable so it can travel inside the serialized parameter object.
     */
    public static class RightTopCornerClickData implements Serializable {

        private final int resId;
        private final String url;

        public RightTopCornerClickData(int resId, String url) {
            this.resId = resId;
            this.url = url;
        }

        /**
         * Package-private, read only by code in this package.
         */
        int getResId() {
            return resId;
        }

        public String getUrl() {
            return url;
        }
    }
}
