/*
 * Hosts a RendaVelWebView in a routed fragment and configures it from injected route arguments and
 * from the page URL's query parameters. initData first rewrites the URL for the test environment.
 * It may then hand the URL to a native route, reads the fullscreen, close-button, background and
 * immersive flags, and may append a tag parameter. initViews sets up the nav bar, progress bar and
 * close icon, and builds the web view through initWebPage unless lazy init is set. bIsFullScreen
 * and bIsHideCloseButton are written both by URL parsing and by the page's nav-bar callbacks, and
 * invalidNavBar turns them into view visibility. Share requests, JS coupon selection and EventBus
 * events all end in the shared ViewModuleShare or in the stored coupon callback.
 */
package com.obvalia.web.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import callback.ResultCallback
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import cn.cydevex.web.IWebBridge
import cn.weldalor.im.chat.ChatMessageType

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.EventMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.BaseEventType
import com.obvalia.baselogic.constants.OrderEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.model.Action
import com.obvalia.baselogic.popup.dialog.BindWxServiceDialog
import com.obvalia.baselogic.popup.dialog.ShareWeChatDialog
import com.obvalia.baselogic.share.RendaVelShareContent
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.baselogic.social.WXEventType
import com.obvalia.data.EventReporter
import com.obvalia.data.SocialConfig
import com.obvalia.talk.baseservice.coupon.CouponEventType
import com.obvalia.talk.baseservice.query.ServerConfig
import com.obvalia.talk.baseservice.service.CouponSelectService
import com.obvalia.talk.baseui.utils.ImmersionHelper
import com.obvalia.talk.baseui.widgets.NavigationBar
import com.obvalia.web.DrawableIds
import com.obvalia.web.LayoutIds
import com.obvalia.web.RendaVelCard
import com.obvalia.web.RendaVelWebView
import com.obvalia.web.ShareCardData
import com.obvalia.web.ViewIds
import com.obvalia.web.WebViewShareParams
import com.obvalia.web.databinding.WebviewFragmentWebview2Binding

import app.image.ImageLoaderFactory
import app.router.PageRouter
import security.WebUrls
import v2.ResourceUtils

import java.nio.charset.StandardCharsets

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/webview/web/fragment/palfishwebview")
class RendaVelWebViewFragment : BaseDataBindingFragment<WebviewFragmentWebview2Binding>(),
    RendaVelWebView.JsShareListener, IWebBridge.NavBarClickListener,
    IWebBridge.RecordProgressListener {

    companion object {
        /**
         * Key that onNavClose puts into the JsonMap it passes to transactBack, always with the
         * value true.
         */
        const val FINISH_WEBVIEWACTIVITY = "finish_webviewactivity"
        /**
         * Values of sourceType: HTML_TEXT makes initWebPage pass mUrl to loadData as page markup.
         * URL_GET, and any other value including the default 0, load mUrl as an address.
         */
        const val WEB_VIEW_SOURCE_TYPE_URL_GET = 1001
        const val WEB_VIEW_SOURCE_TYPE_HTML_TEXT = 1003

        const val HIDE_CLOSE_BUTTON = "hide_close_button"
        /**
         * Used both as the JS bridge handler namespace and as the key of the coupon array sent
         * back to the page.
         */
        private const val COUPON = "coupon"
        /**
         * In the test environment initData rewrites either release domain to DOMAIN_TEST. The
         * route shortcut accepts only DOMAIN_RELEASE and DOMAIN_TEST hosts.
         */
        private const val DOMAIN_RELEASE = "m.weldalor.com"
        private const val DOMAIN_W_RELEASE = "www.weldalor.com"
        private const val DOMAIN_TEST = "test.weldalor.com"
        private const val URL = "url"

        /**
         * Query parameter keys read by initData and initStatusBar; a flag counts as true only when
         * its value is exactly PARAM_DEFAULT_TRUE_VALUE.
         */
        const val RENDAVEL_FULLSCREEN = "rendavel_fullscreen"
        const val RENDAVEL_IMMERSIVE = "rendavel_immersive"
        const val RENDAVEL_IMMERSIVE_STATUS_BAR_COLOR = "statusbar"
        const val DISABLE_BACK_ICON = "disable_back_icon"
        const val WEB_VIEW_BACK_GROUND = "bg_color"

        private const val PARAM_START = "?"
        private const val PARAM_DIVIDER = "&"
        private const val PARAM_DEFAULT_TRUE_VALUE = "1"

        /**
         * Appended to mUrl by initData when booleanExtra is set.
         */
        private const val RENDAVEL_LINK_TAG_IN = "inpalfish=1"

        private const val UM_KEY_INVITE_TEACHER = "Invite_Teacher"
    }

    /**
     * 销毁状态，页面不可见时，销毁页面元素释放空间
     */
    @Autowired(name = "destroyOnPause", desc = "页面不可见时，销毁页面元素释放空间")
    @JvmField
    var mDestroyOnPause = false

    /**
     * 延迟加载页面，在首次onResume调用时再加载
     */
    @Autowired(name = "lazyinit", desc = "延迟加载页面，在首次onResume调用时再load url")
    @JvmField
    var mLazyInflate = false

    /**
     * 页面标题
     */
    @Autowired(name = "title", desc = "页面标题，显示在导航栏上")
    @JvmField
    var mTitle: String? = null

    /**
     * 页面的URL
     */
    @Autowired(name = "url", desc = "当前页面地址")
    @JvmField
    var mUrl: String? = null

    /**
     * 右上角按钮跳转地址
     */
    @Autowired(name = "right_data_url")
    @JvmField
    var rightViewDataUrl: String? = null

    /**
     * 右上角按钮图片资源
     */
    @Autowired(name = "right_data_res")
    @JvmField
    var rightViewDataRes = 0

    /**
     * When true and the URL is not an asset HTML page, initData appends RENDAVEL_LINK_TAG_IN to
     * mUrl.
     */
    @Autowired(name = "in_rendavel")
    @JvmField
    var booleanExtra = false

    /**
     * 以下为自定义分享参数
     */
    @Autowired(name = "share_title")
    @JvmField
    var mShareTitle: String? = null

    @Autowired(name = "share_content")
    @JvmField
    var mShareContent: String? = null

    @Autowired(name = "share_url")
    @JvmField
    var mShareUrl: String? = null

    @Autowired(name = "share_image")
    @JvmField
    var mShareImage: String? = null

    @Autowired(name = "share_message")
    @JvmField
    var mShareMessage: String? = null

    @Autowired(name = "source_type")
    @JvmField
    var sourceType = 0

    /**
     * Built in initData only when both share_url and share_image are non-empty; doShare and the
     * initial nav bar icon depend on it.
     */
    private var shareCard: ShareCardData? = null

    /**
     * Lets onResume tell the first call, which may perform the lazy load, from later calls, which
     * resume or rebuild the page.
     */
    private var isFirstResume = true
    private var wvWebPage: RendaVelWebView? = null
    private var mViewShare: ViewModuleShare? = null
    private var pBar: ProgressBar? = null

    /**
     * Set when the page calls coupon/select. Answered and cleared by onEventMainThread when a
     * kEventSelectCoupon event arrives, so each request gets at most one reply.
     */
    private var mCouponCallback: IWebBridge.ResultCallback? = null
    private var bIsFullScreen = false
    private var bIsHideCloseButton = false
    private var mBackGroundColor = 0
    private var imvClose: ImageView? = null

    // 收到微信通知事件后，下次初始化页面时弹出对话框
    private var showWXServiceDlg = false

    // 是否为沉浸式模式
    private var bIsImmersiveMode = false
    // 状态栏是否为白色
    private var bIsStatusBarWhite = false

    /**
     * Shares the static card built from route arguments, with its message attached as chat card
     * content. Does nothing when shareCard is null, so JS-configured shares never go through here.
     */
    private fun doShare() {
        shareCard?.let {
            mViewShare?.setShareContent(it.title, it.content, it.url, null, it.imageUrl, true)
            mViewShare?.setAdditionalContent(
                RendaVelShareContent(
                    ChatMessageType.kRendaVelCard,
                    it.message
                )
            )
            mViewShare?.show(
                getString(com.obvalia.web.StringResourceIds.share),
                true
            ) { tag -> onShareItemSelected(tag) }
        }

    }

    /**
     * True when either the page's script configured sharing or route arguments supplied a static
     * share card.
     */
    private fun hasShare(): Boolean {
        return wvWebPage?.hasJsSetShare() == true || shareCard != null
    }

    // 根据链接参数，初始化页面的状态栏和沉浸式模式
    private fun initStatusBar(queryMap: Map<String, String>?) {
        if (queryMap == null)
            return

        // Example: statusbar=1 sets bIsStatusBarWhite and calls setImmersion(activity, false,
        // false). Any other value leaves the flag false and skips the call.
        if (queryMap.containsKey(RENDAVEL_IMMERSIVE_STATUS_BAR_COLOR)) {
            bIsStatusBarWhite =
                TextUtils.equals(PARAM_DEFAULT_TRUE_VALUE, queryMap[RENDAVEL_IMMERSIVE_STATUS_BAR_COLOR])

            val activity = mActivity
            if(bIsStatusBarWhite && activity != null) {
                ImmersionHelper.setImmersion(
                    activity,
                    false,
                    false
                )
            }
        }

        // Handled after the status bar key so that invalidImmersive receives the white-status-bar
        // flag parsed from the same URL.
        if (queryMap.containsKey(RENDAVEL_IMMERSIVE)) {
            bIsImmersiveMode =
                TextUtils.equals(PARAM_DEFAULT_TRUE_VALUE, queryMap[RENDAVEL_IMMERSIVE])
            invalidImmersive(bIsImmersiveMode, bIsStatusBarWhite)
        }
    }

    /**
     * Creates a fresh web view each time it is called: from initViews, from the first onResume
     * when lazy init is set, or from every later onResume after destroyOnPause tore the page down.
     */
    private fun initWebPage() {
        wvWebPage = RendaVelWebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Listeners are attached before any load so callbacks from the first page load already
        // reach this fragment.
        wvWebPage?.setOnNavCloseListener(this)
        wvWebPage?.setOnJsShare(this)
        wvWebPage?.setWebPageLoadingListener(this)
        wvWebPage?.setBackgroundColor(mBackGroundColor)

        val webBridge = wvWebPage?.webBridge
        webBridge?.apply {
            // coupon/select stores the page callback and asks PageRouter for coupon data. On
            // success it opens the selection page with the tradeType, availableType and
            // courseOwnerId from the request and the price and data from the result. The reply
            // comes later through onEventMainThread. A missing key raises JSONException, which is
            // only printed. The handler returns true in every case.
            registerHandler(
                COUPON,
                "select"
            ) { j, cb ->
                mCouponCallback = cb
                try {
                    val result = PageRouter.openUrl(null, "/pay/service/coupon/select", j)
                    if (result.result) {
                        ARouter.getInstance().build("/pay/coupon/select")
                            .withInt("trade_type", j.getInt("tradeType"))
                            .withInt("available", j.getInt("availableType"))
                            .withFloat("price", result.data.optDouble("price").toFloat())
                            .withString("coupon", result.data.toString())
                            .withLong("course_owner", j.getLong("courseOwnerId")).navigation()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                true
            }
        }

        // Nav bar requests from the page update the shared flags and then reapply visibility.
        // Visibility is always derived from the flags, never set directly.
        wvWebPage?.setOnNavBarAction(object : RendaVelWebView.NavBarActionListener {
            // 开启全屏沉浸式
            override fun setImmersiveMode() {
                invalidImmersive(true, bIsStatusBarWhite)
            }

            override fun setNavBarCloseButtonVisible(isVisible: Boolean) {
                bIsHideCloseButton = !isVisible
                invalidNavBar()
            }

            override fun setNavBarVisible(isVisible: Boolean) {
                bIsFullScreen = !isVisible
                invalidNavBar()
            }

        })
        // Clearing the container first lets a rebuilt web view replace the previous one instead of
        // stacking on top of it.
        dataBindingView.flWebContainer.removeAllViews()
        dataBindingView.flWebContainer.addView(wvWebPage)
        // The nav bar is set up after the view exists because hasShare consults the web view.
        setupNavigationBar()
        invalidNavBar()

        val activity = mActivity
        // Shows the bind dialog once after a NOTIFYYUSER event and then resets the flag, so a
        // later rebuild does not show it again.
        if (showWXServiceDlg && activity != null) {
            val bindWxServiceDialog: BindWxServiceDialog =
                BindWxServiceDialog(activity)
            bindWxServiceDialog.show()

            showWXServiceDlg = false
        }

        when (sourceType) {
            WEB_VIEW_SOURCE_TYPE_HTML_TEXT -> {
                wvWebPage?.loadData(mUrl!!, "text/html", StandardCharsets.UTF_8.name())
            }

            WEB_VIEW_SOURCE_TYPE_URL_GET -> {
                wvWebPage?.loadUrl(mUrl!!)
            }
            else -> {
                wvWebPage?.loadUrl(mUrl!!)
            }
        }
    }

    /**
     * 设置沉浸式模式
     */
    private fun invalidImmersive(openImmersive : Boolean , isStatusBarWhite : Boolean) {
        val activity = mActivity
        if(openImmersive && activity != null) {
            ImmersionHelper.setImmersion(activity, !isStatusBarWhite, true)

            if(bIsFullScreen)
                ImmersionHelper.setFullScreen(activity)
        }
    }

    /**
     * 根据bIsFullScreen变量显示navbar和关闭按钮
     */
    private fun invalidNavBar() {
        // In fullscreen the nav bar is hidden and a floating close icon replaces it, unless the
        // page is asset HTML or closing was hidden. Outside fullscreen the nav bar follows
        // showNavigationBarNew and the close icon is always hidden.
        if (bIsFullScreen) {
            navBar?.visibility = View.GONE
            if (!IWebBridge.isAssetHtml(mUrl) && !bIsHideCloseButton) {
                imvClose?.visibility = View.VISIBLE
            } else {
                imvClose?.visibility = View.GONE
            }
        } else {
            if (showNavigationBarNew) {
                navBar?.visibility = View.VISIBLE
            } else {
                navBar?.visibility = View.GONE
            }
            imvClose?.visibility = View.GONE
        }
    }

    /**
     * Forwards the tag to the share module first, then reports an analytics event only for the
     * teacher invite page. Tags not matched below are not reported.
     */
    private fun onShareItemSelected(tag: Int) {
        mViewShare?.onEditItemSelected(tag)
        if (!mUrl.isNullOrEmpty() && mUrl?.contains("/teacher/mobile/invite/invite_friend.html") == true) {
            when (tag) {
                ViewModuleShare.TAG_TWITTER -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "Twitter邀请老师")
                }

                ViewModuleShare.TAG_FACEBOOK, ViewModuleShare.TAG_MESSENGER -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "Facebook邀请老师")
                }

                ViewModuleShare.TAG_WX, ViewModuleShare.TAG_CIRCLE -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "微信邀请老师")
                }

                ViewModuleShare.TAG_SINA -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "微博邀请老师")
                }

                ViewModuleShare.TAG_QZONE, ViewModuleShare.TAG_QQ -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "QQ邀请老师")
                }

                ViewModuleShare.TAG_CL -> {
                    EventReporter.reportEvent(mActivity, UM_KEY_INVITE_TEACHER, "复制邀请链接")
                }
            }
        }
    }

    /**
     * Covers three cases: share plus a link shows share and link icons, a link alone shows only
     * the link icon, and share alone shows only the share icon. With neither, the bar is left
     * unchanged. It runs again from onJsShareConfigured, so a share icon appears once the page's
     * script configures sharing.
     */
    private fun setupNavigationBar() {
        val navBar = navBar
        navBar?.apply {
            val rightOne: ImageView? = this.findViewById(ViewIds.ivRight)
            val rightTwo: ImageView? = this.findViewById(ViewIds.ivRight2)

            if (hasShare() && !TextUtils.isEmpty(rightViewDataUrl)) {
                // Drops the bar-level right click listener so that only the per-image listeners
                // set below respond.
                setOnRightViewClickListener(null)
                setRightImageResources(DrawableIds.img_navbar_share, rightViewDataRes)
                rightOne?.setOnClickListener {
                    // canShare is checked at click time, so a tap before the page allows sharing
                    // does nothing.
                    if (wvWebPage?.canShare() == true) {
                        doShare()
                    }
                }
                rightTwo?.setOnClickListener {
                    ARouter.getInstance().build("/webview/web/webview").withString("url",
                        rightViewDataUrl).navigation()
                }
            } else if (!hasShare() && !TextUtils.isEmpty(rightViewDataUrl)) {
                setRightImageResources(rightViewDataRes, 0)
                rightOne?.setOnClickListener {
                    ARouter.getInstance().build("/webview/web/webview").withString("url",
                        rightViewDataUrl).navigation()
                }
            } else if (hasShare()) {
                setRightImageResources(DrawableIds.img_navbar_share, 0)
                rightOne?.setOnClickListener {
                    if (wvWebPage?.canShare() == true) {
                        doShare()
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.webview_fragment_webview2
    }

    override val navBar: NavigationBar?
        get() = dataBindingView.navBar

    /**
     * Returns false when mUrl is empty or when the route shortcut opened a native page; otherwise
     * it returns true after normalising mUrl and reading flags from it.
     */
    override fun initData(): Boolean {
        if (!TextUtils.isEmpty(mShareUrl) && !TextUtils.isEmpty(mShareImage)) {
            shareCard = ShareCardData(mShareTitle, mShareContent, mShareUrl, mShareImage, mShareMessage)
        }
        // White is the default background; a valid bg_color parameter below replaces it.
        mBackGroundColor = Color.WHITE

        if (TextUtils.isEmpty(mUrl)) {
            return false
        }

        // 如果是测试环境，需要将webview的链接替换成测试环境的
        if (ServerConfig.isTestEvn()) {
            if (mUrl?.contains(DOMAIN_RELEASE) == true) {
                mUrl = mUrl?.replace(DOMAIN_RELEASE, DOMAIN_TEST)
            } else if (mUrl?.contains(DOMAIN_W_RELEASE) == true) {
                mUrl = mUrl?.replace(DOMAIN_W_RELEASE, DOMAIN_TEST)
            }
        }

        val query = WebUrls.splitQueryParams(mUrl)
        if (query.isNotEmpty()) {
            // 链接只带有 route 参数时，尝试按路由跳转
            if (query.size == 1 && query.containsKey("route")) {
                val uri = Uri.parse(mUrl)
                val route = query["route"] ?: ""
                if (DOMAIN_RELEASE == uri.host || DOMAIN_TEST == uri.host) {
                    val params = JsonMap()
                    if (PageRouter.openUrl(mActivity, route, params).result) {
                        return false
                    }
                }
            }
            // Any value other than "1" explicitly turns fullscreen off.
            if (query.containsKey(RENDAVEL_FULLSCREEN)) {
                bIsFullScreen =
                    PARAM_DEFAULT_TRUE_VALUE == query[RENDAVEL_FULLSCREEN]
            }
            // Uses OR so either parameter can hide the close button; a value other than "1" never
            // un-hides it.
            if (query.containsKey(DISABLE_BACK_ICON)) {
                bIsHideCloseButton =
                    bIsHideCloseButton || PARAM_DEFAULT_TRUE_VALUE == query[DISABLE_BACK_ICON]
            }
            if (query.containsKey(HIDE_CLOSE_BUTTON)) {
                bIsHideCloseButton =
                    bIsHideCloseButton || PARAM_DEFAULT_TRUE_VALUE == query[HIDE_CLOSE_BUTTON]
            }

            // Color.parseColor throws on an unrecognised value. The exception is swallowed and the
            // white default is kept.
            if (query.containsKey(WEB_VIEW_BACK_GROUND)) {
                try {
                    mBackGroundColor = Color.parseColor(query[WEB_VIEW_BACK_GROUND])
                } catch (_: Exception) {
                }
            }

            // 根据链接参数，初始化页面的状态栏和沉浸式模式
            initStatusBar(query)
        }

        // Appended after query parsing, so the tag never reaches the flags above. Example:
        // .../a?b=1 becomes .../a?b=1&inpalfish=1, and .../a becomes .../a?inpalfish=1.
        if (booleanExtra && !IWebBridge.isAssetHtml(mUrl)) {
            if (mUrl?.contains(PARAM_START) == true) {
                mUrl += PARAM_DIVIDER + RENDAVEL_LINK_TAG_IN
            } else {
                mUrl += PARAM_START + RENDAVEL_LINK_TAG_IN
            }
        }
        return true
    }

    override fun initViews() {
        mViewShare = ViewModuleShare(mActivity)

        navBar?.setLeftText(mTitle)

        // The back arrow leaves the fragment directly and does not step back through web history;
        // onNavBack and runFragmentMethod do that.
        navBar?.setBackViewClickListener { mFragmentTransactor?.transactBack(-1, JsonMap()) }

        pBar = dataBindingView.pBar
        // The progress bar drawable is chosen by BaseController.isJunior().
        pBar?.progressDrawable = ResourceUtils.getDrawable(mActivity,
            if (BaseController.isJunior())
                com.obvalia.web.DrawableResources.webview_pbar_junior
            else
                com.obvalia.web.DrawableResources.webview_pbar_service
        )

        imvClose = dataBindingView.imvClose
        val activity = mActivity
        // The default close icon drawable is replaced only outside junior mode.
        if (!BaseController.isJunior() && activity != null) {
            imvClose?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    com.obvalia.web.DrawableResources.direct_broadcasting_close2
                )
            )
        }

        val navBar = navBar
        if (navBar != null) {
            // Sets the initial right icon before the web view exists; setupNavigationBar later
            // overrides it.
            if (shareCard != null) {
                navBar.setRightImageResource(DrawableIds.img_navbar_share)
            } else if (!TextUtils.isEmpty(rightViewDataUrl)) {
                navBar.setRightImageResource(rightViewDataRes)
            }
        }
        imvClose?.setOnClickListener { onNavClose() }

        // Without lazy init the page loads during view setup; otherwise the first onResume loads
        // it.
        if (!mLazyInflate) {
            initWebPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        wvWebPage?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The web view is cleared and dropped before the base class tears the view down, so later
     * callbacks see null.
     */
    override fun onDestroyView() {
        wvWebPage?.clear()
        wvWebPage = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(msg: EventMessage) {
        if (OrderEventType.kShareStar == msg.eventType) {
            wvWebPage?.reload()
        } else if (WXEventType.NOTIFYYUSER == msg.eventType) {
            showWXServiceDlg = true
        } else {
            // Every other event is first passed to the coupon parse service, if it resolves. Only
            // kEventSelectCoupon continues past that point. The reply always carries the COUPON
            // key, with an empty array when no coupon was parsed or no callback was waiting.
            var coupon: Any? = null
            val couponService = ARouter.getInstance().build("/pay/service/coupon/parse")
                .navigation() as? CouponSelectService
            if (couponService != null) {
                couponService.onEventMainThread(msg)?.let {
                    coupon = it
                }
            }
            if (CouponEventType.kEventSelectCoupon != msg.eventType) {
                return
            }
            val result = JsonMap()
            val array = JSONArray()

            if (coupon != null && mCouponCallback != null) {
                try {
                    array.put(coupon)
                } catch (_: Exception) {
                }
            }
            result.set(COUPON, array)
            // Clearing the callback after the reply ensures a second select event cannot answer
            // the same request again.
            mCouponCallback?.success(result)
            mCouponCallback = null
        }
    }

    override fun onJsShareConfigured() {
        setupNavigationBar()
    }

    /**
     * Walks back through web history first and leaves the fragment only when there is none.
     */
    override fun onNavBack() {
        if (wvWebPage?.canGoBack() == true) {
            wvWebPage?.goBack()
        } else {
            mFragmentTransactor?.transactBack(-1, JsonMap())
        }
    }

    /**
     * Broadcasts DESTROY_WEB_ACTIVITY with the current URL, then leaves with
     * FINISH_WEBVIEWACTIVITY set.
     */
    override fun onNavClose() {
        val msg = EventMessage(BaseEventType.DESTROY_WEB_ACTIVITY)
        msg.data = mUrl
        EventBus.getDefault().post(msg)
        val jsonMap = JsonMap()
        jsonMap.set(FINISH_WEBVIEWACTIVITY, true)
        mFragmentTransactor?.transactBack(-1, jsonMap)
    }

    override fun onPause() {
        super.onPause()
        wvWebPage?.onPause()
        wvWebPage?.moveBackground(activity)
        // With destroyOnPause the view is torn down entirely, and onResume rebuilds it through
        // initWebPage, loading mUrl again from the start.
        if(mDestroyOnPause) {
            dataBindingView.flWebContainer.removeAllViews()
            wvWebPage?.clear()
            wvWebPage?.destroy()
            wvWebPage = null
        }
    }

    /**
     * 进度条变化时调用
     *
     * @param newProgress 变化后的进度条
     */
    override fun onProgressChanged(newProgress: Int) {
        // At 100 the bar is hidden; any other value shows it and sets the progress.
        if (100 == newProgress) {
            pBar?.visibility = View.GONE
        } else {
            pBar?.visibility = View.VISIBLE
            pBar?.progress = newProgress
        }
    }

    /**
     * 收到标题时调用
     *
     * @param title 自动解析出的标题
     */
    override fun onReceivedTitle(title: String?) {
        navBar?.setLeftText(title)
    }

    /**
     * The first resume loads only if lazy init deferred it, because initViews already loaded
     * otherwise. Later resumes rebuild a page destroyed on pause or simply resume it.
     * moveForeground runs last so a rebuilt instance also receives it.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            if (mLazyInflate) {
                initWebPage()
            }
            isFirstResume = false
        } else {
            if (mDestroyOnPause) {
                initWebPage()
            } else {
                wvWebPage?.onResume()
            }
        }
        wvWebPage?.moveForeground(activity)
    }

    /**
     * Sets text content immediately without a bitmap, then builds a chat card. Once the image
     * loads it sets the media type, cache path, bitmap content and card JSON before sharing. When
     * a mini program image URL is given, that second image must load before anything is shown.
     * SocialType.kAll opens the picker; any other type shares directly.
     */
    override fun onShare(
        params: WebViewShareParams,
        thumbnail: Bitmap?,
        wxMiniProgramObject: WXMiniProgramObject?,
        miniProgramImageUrl: String?,
        listener: IWebBridge.ShareCallback?,
        mediaType: ViewModuleShare.WXMediaType?
    ) {
        mViewShare?.setShareContent(
            params.title, params.description, params.url, null, params.avatar
        )
        // The title is passed in three argument positions, as the constructor call shows.
        val card = RendaVelCard(
            params.title,
            params.title,
            params.imageUrl,
            params.url,
            params.title,
            params.route,
            params.description,
            params.avatar
        )
        // An action string that is not valid JSON is printed and the card keeps no action.
        if (!TextUtils.isEmpty(params.action)) {
            try {
                card.setAction(Action().parse(JSONObject(params.action)))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        card.setShowType(RendaVelCard.ShowType.fromValue(params.showType))

        ImageLoaderFactory.getInstance().loadImage(params.imageUrl) { _, bmp, _ ->
            mViewShare?.setShareType(mediaType)
            mViewShare?.setCachePath(
                ImageLoaderFactory.getInstance().getCachePath(params.imageUrl)
            )
            mViewShare?.setShareContent(
                params.title,
                params.description,
                params.url,
                bmp,
                params.imageUrl
            )
            mViewShare?.setAdditionalContent(
                RendaVelShareContent(
                    ChatMessageType.kRendaVelCard,
                    card.toJsonShare().toString()
                )
            )
            mViewShare?.setShareReturnListener(listener)
            if (!TextUtils.isEmpty(miniProgramImageUrl)) {
                ImageLoaderFactory.getInstance().loadImage(miniProgramImageUrl) { _, bp, _ ->
                    mViewShare?.setMiniProgramObject(wxMiniProgramObject, bp)
                    if (params.socialType == SocialConfig.SocialType.kAll) {
                        mViewShare?.show(mTitle, params.showRendaVel) { tag ->
                            onShareItemSelected(
                                tag
                            )
                        }
                    } else {
                        mViewShare?.share(params.socialType)
                    }
                }
            } else {
                if (params.socialType == SocialConfig.SocialType.kAll) {
                    mViewShare?.show(mTitle, params.showRendaVel) { tag ->
                        onShareItemSelected(
                            tag
                        )
                    }
                } else {
                    mViewShare?.share(params.socialType)
                }
            }
        }
    }

    override fun onShareToWeChat(
        title: String?,
        description: String?,
        imageUrl: String?,
        avatar: String?,
        url: String?,
        mediaType: ViewModuleShare.WXMediaType?,
        listener: IWebBridge.ShareCallback?
    ) {
        // Type and listener are set at once; content is set only when the image callback runs. The
        // channel dialog opens without waiting for that callback.
        mViewShare?.setShareType(mediaType)
        mViewShare?.setShareReturnListener(listener)

        ImageLoaderFactory.getInstance().loadImage(imageUrl) { _, bmp, _ ->
            mViewShare?.setCachePath(
                ImageLoaderFactory.getInstance().getCachePath(imageUrl)
            )
            mViewShare?.setShareContent(title, description, url, bmp, imageUrl)
        }

        val activity = mActivity ?: return
        // 选择分享到微信好友或朋友圈
        val callback = ResultCallback {
            // Dialog result 1 shares to the WeChat circle and 0 to a friend; any other value
            // shares nothing.
            if (it == 1) {
                mViewShare?.share(SocialConfig.SocialType.kWeiXinCircle)
            } else if (it == 0) {
                mViewShare?.share(SocialConfig.SocialType.kWeiXin)
            }
        }
        ShareWeChatDialog(activity, callback).show()
    }

    /**
     * A url parameter loads that page and returns false. Otherwise it tries, in order, the share
     * panel, the web view's own back handling and web history. If none handles back, it posts
     * DESTROY_WEB_ACTIVITY and returns true. With no activity it returns true immediately.
     */
    override fun runFragmentMethod(param: JsonMap): Boolean {
        if (!TextUtils.isEmpty(param.getString(URL))) {
            wvWebPage?.loadUrl(param.getString(URL))
            return false
        }

        val activity = mActivity ?: return true
        if (mViewShare?.onBackPress(activity) == true) {
            return false
        }
        if (wvWebPage?.onBackPressed() == true) {
            return false
        }

        if (wvWebPage?.canGoBack() == true) {
            wvWebPage?.goBack()
            return false
        } else {
            val msg = EventMessage(BaseEventType.DESTROY_WEB_ACTIVITY)
            msg.data = mUrl
            EventBus.getDefault().post(msg)
            return true
        }
    }
}
