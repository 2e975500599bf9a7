/*
 * Holds the settings for one web view page: source type, URL, title, colors, orientation and
 * full-screen flags, POST parameters and share data. setUrl stores the URL and runs parseUrl.
 * parseUrl reads flags from the query string into fields, lets fullScreenCompact adjust them,
 * appends the in_rendavel tag when bMarkInpalfish is set, and finally passes the object to the
 * static PlatformCallback. Because parsing happens inside setUrl, values that parseUrl reads, such
 * as bIsOffline and bMarkInpalfish, must be set before the URL.
 */
package cn.rendavel.webview;

import android.net.Uri;

import cn.rendavel.web.PostUrlParam;
import cn.rendavel.web.WebBridge;

import com.obvalia.router.Router;
import com.weldalor.utils.ColorUtils;

import callback.ResultCallback2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class WebViewParam implements Serializable {
    /**
     * Source kinds stored in mType; a new instance starts as WEB_VIEW_SOURCE_TYPE_URL_GET.
     */
    public static final int WEB_VIEW_SOURCE_TYPE_URL_GET = 1001;
    public static final int WEB_VIEW_SOURCE_TYPE_URL_POST = 1002;
    public static final int WEB_VIEW_SOURCE_TYPE_HTML_TEXT = 1003;

    private static final String kRendaVelFullScreen = "rendavel_fullscreen";
    private static final String kRendaVelDisableBackIcon = "disable_back_icon";
    private static final String kRendaVelImmersive = "rendavel_immersive";
    private static final String kRendaVelOrientation = "rendavel_orientation";
    private static final String kRendavelOrientationCompatitable = "orientation_compatitable";
    private static final String kMarkInPalfhs = "in_rendavel";
    private static final String kIsOffLine = "is_offline";
    private static final String kWebViewBackGround = "bg_color";
    private static final String kWideScreen = "wide_screen";
    private static final String kHideStatusBar = "rendavel_hide_status_bar";

    private static final String kTitleStyle = "title-style";
    private static final String kTitleBarTheme = "theme";

    /**
     * parseUrl appends the In tag to the URL when bMarkInpalfish is set; the Out tag is reachable
     * here only through its getter.
     */
    private static final String kRendavelLinkTagIn = "inpalfish=1";
    private static final String kRendavelLinkTagOut = "inpalfish=0";

    private static final String kObjectTitle = "title";
    private static final String kObjectUrl = "url";
    private static final String kObjectRightData = "right_data";
    private static final String kObjectCard = "card";

    /**
     * Runs at the very end of every parseUrl, after all query flags and the in_rendavel tag have
     * been applied. It therefore sees final values and can override any of them.
     */
    private static volatile PlatformCallback iPlatformCallback;

    public interface PlatformCallback {
        void onPlatformCallback(WebViewParam webViewParam);
    }

    public static void setIPlatformCallback(PlatformCallback callbackImp) {
        iPlatformCallback = callbackImp;
    }

    /**
     * These getters publish the query keys and tags so that other code can build URLs in the form
     * parseUrl reads.
     */
    public static String getkIsOffLine() {
        return kIsOffLine;
    }


    public static String getkMarkInPalfhs() {
        return kMarkInPalfhs;
    }

    public static String getkObjectCard() {
        return kObjectCard;
    }

    public static String getkObjectRightData() {
        return kObjectRightData;
    }

    public static String getkObjectTitle() {
        return kObjectTitle;
    }

    public static String getkObjectUrl() {
        return kObjectUrl;
    }

    public static String getkRendaVelDisableBackIcon() {
        return kRendaVelDisableBackIcon;
    }

    public static String getkRendaVelFullScreen() {
        return kRendaVelFullScreen;
    }

    public static String getkRendaVelOrientation() {
        return kRendaVelOrientation;
    }

    public static String getkRendavelLinkTagIn() {
        return kRendavelLinkTagIn;
    }

    public static String getkRendavelLinkTagOut() {
        return kRendavelLinkTagOut;
    }

    public static String getkRendavelOrientationCompatitable() {
        return kRendavelOrientationCompatitable;
    }

    public static String getkWebViewBackGround() {
        return kWebViewBackGround;
    }

    /**
     * Static and public. parseUrl calls it only for URLs that have a query, after the full-screen
     * group and before the orientation, color, title, wide-screen and padding steps. Any of those
     * keys present in the query therefore overwrite what it set, and mNeedPaddingForLand is
     * overwritten in every case.
     */
    public static ResultCallback2<WebViewParam, String> fullScreenCompact;

    public boolean isWhiteStyle() {
        return mIsWhiteStyle;
    }

    private boolean mIsWhiteStyle;

    public boolean isNeedPaddingForLand() {
        return mNeedPaddingForLand;
    }

    public void setNeedPaddingForLand(boolean needPaddingForLand) {
        this.mNeedPaddingForLand = needPaddingForLand;
    }

    private boolean mNeedPaddingForLand = false;

    public boolean isbMarkInpalfish() {
        return bMarkInpalfish;
    }

    public void setbMarkInpalfish(boolean bMarkInpalfish) {
        this.bMarkInpalfish = bMarkInpalfish;
    }

    private boolean bMarkInpalfish = false;

    public boolean isbIsFullScreen() {
        return bIsFullScreen;
    }

    public void setbIsFullScreen(boolean bIsFullScreen) {
        this.bIsFullScreen = bIsFullScreen;
    }

    private boolean bIsFullScreen = false;

    public boolean isImmersiveAble() {
        return immersiveAble;
    }

    /**
     * Starts true; only a full-screen URL changes it.
     */
    private boolean immersiveAble = true;

    public boolean isbIsOffline() {
        return bIsOffline;
    }

    public void setbIsOffline(boolean bIsOffline) {
        this.bIsOffline = bIsOffline;
    }

    private boolean bIsOffline = false;

    public boolean isbDisableBackIcon() {
        return bDisableBackIcon;
    }

    private boolean bDisableBackIcon = false;
    private boolean bIsOrientationLandspace = false;
    private boolean bNeedScale = false;
    /**
     * These fields default to empty strings, so parseUrl's contains() calls never see null.
     */
    private String mOrientationType = "";
    private String mTitle = "";
    private String mUrl = "";
    /**
     * White is both the default color and the fallback when a bg_color value cannot be parsed.
     */
    private int mBackGroundColor = android.graphics.Color.WHITE;

    private int mType = WEB_VIEW_SOURCE_TYPE_URL_GET;

    public void setIsHideLeftIcon(boolean mIsHideLeftIcon) {
        this.mIsHideLeftIcon = mIsHideLeftIcon;
    }

    private boolean mIsHideLeftIcon = false;

    private Serializable mShareObj;

    public boolean isHideStatusBar() {
        return hideStatusBar;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    private boolean hideStatusBar = false;

    public void setWideScreen(boolean wideScreen) {
        isWideScreen = wideScreen;
    }

    public boolean isWideScreen() {
        return isWideScreen;
    }

    private boolean isWideScreen = false;

    // 拼接为 key=value&key=value 形式
    public String getPostUrlParams() {
        // Example: pairs (a,1) and (b,2) give "a=1&b=2". Keys and values are appended as they are,
        // without encoding, and a null or empty list gives "".
        if (postUrlParams == null || postUrlParams.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder("");
        // The last pair is appended outside the loop so the result has no trailing '&'.
        int last = postUrlParams.size() - 1;
        for (int i = 0; i < last; i++) {
            PostUrlParam param = postUrlParams.get(i);
            builder.append(param.getKey());
            builder.append("=");
            builder.append(param.getValue());
            builder.append("&");
        }
        PostUrlParam param = postUrlParams.get(last);
        return builder.append(param.getKey()).append("=").append(param.getValue()).toString();
    }

    public void setPostUrlParams(ArrayList<PostUrlParam> postUrlParams) {
        this.postUrlParams = postUrlParams;
    }

    private ArrayList<PostUrlParam> postUrlParams;

    public boolean isNeedSetOrigin() {
        return mNeedSetOrigin;
    }

    public void setNeedSetOrigin(boolean mNeedSetOrigin) {
        this.mNeedSetOrigin = mNeedSetOrigin;
    }

    private boolean mNeedSetOrigin = true;

    public boolean isNeedScale() {
        return bNeedScale;
    }

    public void setNeedScale(boolean bNeedScale) {
        this.bNeedScale = bNeedScale;
    }

    public boolean isbIsOrientationLandspace() {
        return bIsOrientationLandspace;
    }

    public void setbIsOrientationLandspace(boolean bIsOrientationLandspace) {
        this.bIsOrientationLandspace = bIsOrientationLandspace;
    }

    public void setbDisableBackIcon(boolean bDisableBackIcon) {
        this.bDisableBackIcon = bDisableBackIcon;
    }

    public String getOrientationType() {
        return mOrientationType;
    }

    public void setOrientationType(String mOrientationType) {
        this.mOrientationType = mOrientationType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    private String mRoute;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getTitleBarTheme() {
        return mTitleBarTheme;
    }

    private String mTitleBarTheme;

    public String getUrl() {
        return mUrl;
    }

    public boolean getHideLeftIcon() {
        return mIsHideLeftIcon;
    }

    private WebViewFragment.RightTopCornerClickData mData;

    public void parseUrl() {
        // This runs before the query branch, which always reassigns mNeedPaddingForLand at its
        // end, so the value set here lasts only for a URL without '?'.
        if (mUrl.contains("punch/detail")) {
            mNeedPaddingForLand = WebViewManager.getInstance().getWebViewConfig().paddingForOfflineLand;
        }

        // Without a '?', every query-driven field keeps its previous value.
        if (mUrl.contains("?")) {
            try {
                // Everything after the first '?' up to the next '#' is taken as the query; any
                // fragment after it is not.
                String query = mUrl.substring(mUrl.indexOf('?') + 1);
                int hashIndex = query.indexOf('#');
                if (hashIndex >= 0) {
                    query = query.substring(0, hashIndex);
                }
                // If splitQuery throws UnsupportedEncodingException, no query flag is applied, but
                // the tag step and the platform callback below still run.
                Map<String, String> _cmd = WebBridge.splitQuery(query);
                // A route is kept only when "route" is the sole query key, the host is exactly
                // m.weldalor.com, and the router accepts it. Otherwise mRoute keeps its previous
                // value.
                if (_cmd.size() == 1 && _cmd.containsKey("route")) {
                    Uri uri = Uri.parse(mUrl);
                    if ("m.weldalor.com".equals(uri.getHost())) {
                        Router ins = Router.instance();
                        String route = _cmd.get("route");
                        if (ins.canRoute(route)) {
                            mRoute = route;
                        }
                    }
                }

                // The full-screen group is touched only when rendavel_fullscreen is present. A
                // trimmed value of "1" means true, and any other value means false.
                if (_cmd.containsKey(kRendaVelFullScreen)) {
                    bIsFullScreen = _cmd.get(kRendaVelFullScreen).trim().equals("1");

                    if (_cmd.containsKey(kRendaVelDisableBackIcon)) {
                        bDisableBackIcon = _cmd.get(kRendaVelDisableBackIcon).trim().equals("1");
                    }

                    // In full screen without rendavel_immersive, immersive mode is turned off.
                    // Outside full screen it keeps its previous value, which starts as true.
                    if (bIsFullScreen && _cmd.containsKey(kRendaVelImmersive)) {
                        immersiveAble = _cmd.get(kRendaVelImmersive).trim().equals("1");
                    } else if (bIsFullScreen) {
                        immersiveAble = false;
                    }

                    // The status bar is hidden only in full screen with rendavel_hide_status_bar=1.
                    // Every other case inside this group clears it.
                    if (bIsFullScreen && _cmd.containsKey(kHideStatusBar)) {
                        hideStatusBar = _cmd.get(kHideStatusBar).trim().equals("1");
                    } else {
                        hideStatusBar = false;
                    }
                }

                // 传入url，若于默认配置不同，通过自定义回调处理
                if (fullScreenCompact != null) {
                    fullScreenCompact.invoke(this, mUrl);
                }

                if (_cmd.containsKey(kRendaVelOrientation)) {
                    // Only "h" after trimming selects landscape; any other value, such as "v",
                    // clears it.
                    bIsOrientationLandspace = _cmd.get(kRendaVelOrientation).trim().equals("h");
                }

                if (_cmd.containsKey(kWebViewBackGround)) {
                    try {
                        // An unparsable value falls back to white; if parsing throws, the previous
                        // color stays.
                        mBackGroundColor = ColorUtils.INSTANCE.safeParseColor(_cmd.get(kWebViewBackGround),
                                android.graphics.Color.WHITE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (_cmd.containsKey(kTitleStyle)) {
                    // Exact, case-sensitive match with no trimming; any other value clears the
                    // white style.
                    mIsWhiteStyle = "white".equals(_cmd.get(kTitleStyle));
                }

                if (_cmd.containsKey(kTitleBarTheme)) {
                    mTitleBarTheme = _cmd.get(kTitleBarTheme);
                }

                if (_cmd.containsKey(kWideScreen)) {
                    // "true" in any letter case sets wide screen; any other value clears it.
                    isWideScreen = "true".equalsIgnoreCase(_cmd.get(kWideScreen));
                }

                if (_cmd.containsKey("orientation_compatitable")) {
                    // Padding needs an offline page, the config flag, and an
                    // orientation_compatitable value other than "true". Example: offline with the
                    // config on and orientation_compatitable=true gives false; with the key absent
                    // it gives true. bIsOffline is not read from the query, only from
                    // setbIsOffline.
                    mNeedPaddingForLand = !_cmd.get(kRendavelOrientationCompatitable).trim().equals("true") && bIsOffline &&
                            WebViewManager.getInstance().getWebViewConfig().paddingForOfflineLand;
                } else {
                    mNeedPaddingForLand = bIsOffline &&
                            WebViewManager.getInstance().getWebViewConfig().paddingForOfflineLand;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (bMarkInpalfish && !WebBridge.isAssetHtml(mUrl)) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&" + kRendavelLinkTagIn;
            } else {
                mUrl = mUrl + "?" + kRendavelLinkTagIn;
            }
        }

        if (iPlatformCallback != null) {
            iPlatformCallback.onPlatformCallback(this);
        }
    }

    public String getRoute() {
        return mRoute;
    }

    /**
     * Sets the route directly, without the host and router checks that parseUrl applies.
     */
    public void setRoute(String mRoute) {
        this.mRoute = mRoute;
    }

    public int getBackGroundColor() {
        return mBackGroundColor;
    }

    public void setBackGroundColor(int mBackGroundColor) {
        this.mBackGroundColor = mBackGroundColor;
    }

    public void setUrl(String url) {
        // Null becomes "" so parseUrl's contains() calls cannot throw; parseUrl runs on every
        // call.
        if (url == null) {
            url = "";
        }
        this.mUrl = url;
        parseUrl();
    }

    public Serializable getShareObj() {
        return mShareObj;
    }

    public void setShareObj(Serializable shareObj) {
        mShareObj = shareObj;
    }

    public void setData(WebViewFragment.RightTopCornerClickData mData) {
        this.mData = mData;
    }

    public WebViewFragment.RightTopCornerClickData getData() {
        return mData;
    }

    /**
     * Returns the same object as getData.
     */
    public WebViewFragment.RightTopCornerClickData getNavRightData() {
        return mData;
    }
}
