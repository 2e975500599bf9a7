/*
 * A base dialog fragment. It builds its content from a layout id or a subclass-made view, and it
 * sets up cancel rules and back-key handling once the view exists. On every start it styles the
 * window, with a transparent background, a size, dim, gravity, an optional animation and optional
 * hidden status bar. The fluent setters fill fields that setupDialog and setupWindow read later,
 * so most of them must be called before showing. showSafely and the showPending flag guard against
 * duplicate adds. Dismissal removes the fragment through its manager and then calls the subclass
 * hooks.
 */
package com.rendavel.base.base

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.velraria.utils.DeviceUtils
import com.velraria.utils.DebugLog

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 通用的DialogFragment基类，整合了以下功能：
 * 1. 自动进行沉浸式适配、隐藏状态栏
 * 2. 统一处理Dialog大小
 * 3. Dialog内容可自行创建，或者传入LayoutRes加载
 * 4. 优化生命周期管理 
 */
abstract class BaseDialogFragment : DialogFragment(), CancelAdapt {

    /**
     * Assigned in onAttach; reading it before attach throws, since it is lateinit.
     */
    protected lateinit var contextRef: Context
    /**
     * Computed once per attach and read by updateWindowSize to choose the landscape width.
     */
    protected var isPad: Boolean = false

    /**
     * Used in two places: it is passed to the dialog in setupDialog, and while false the back-key
     * listener consumes the key.
     */
    protected open var canCancelable: Boolean = true

    protected open var canCancelableOutside: Boolean = true

    protected open var dimAmount: Float = 0.5f

    protected var gravity: Int = Gravity.CENTER

    protected var dialogWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT

    protected var dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Used only when isPad is true, the screen is not portrait and the value is greater than 0.
     * The default WRAP_CONTENT (-2) fails that test, so dialogWidth is used instead.
     */
    protected var padLandscapeWidth:Int = WindowManager.LayoutParams.WRAP_CONTENT

    protected var hideStatusBar: Boolean = true

    /**
     * Filled by onCreateView, and the view lookups read it through rootView and findViewById.
     */
    protected open var baseRootView: View? = null
    protected val rootView: View? get() = baseRootView

    protected val hostActivity: FragmentActivity? get() = activity

    abstract fun getDialogId(): String

    /**
     * 0 means the window animation is left unchanged; a positive value is applied by setupWindow
     * on each onStart.
     */
    protected var animRes = 0

    /**
     * True from the moment an add transaction is committed until onAttach runs. While true, a
     * second showSafely call returns early.
     */
    private var showPending = false

    companion object {
        private const val TAG = "BaseDialog"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reaching attach means the queued add has run, so the pending guard is lifted.
        showPending = false
        contextRef = context
        isPad = DeviceUtils.isOver7d5InchDevice(activity)
    }

    protected open fun getLayoutResourceId(): Int = 0

    protected open fun createCustomView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A positive layout id takes precedence over createCustomView. If both yield null, no view
        // exists and the Fragment never calls onViewCreated, so initViews does not run.
        baseRootView = getLayoutResourceId().takeIf { it > 0 }?.let {
            inflater.inflate(it, container, false)
        } ?: createCustomView(inflater, container, savedInstanceState)
        return baseRootView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // super has just created the dialog. The no-title feature has to be requested before
        // content is set on it.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel rules are applied before the subclass hooks run, in the fixed order initViews,
        // bindListeners, loadData.
        setupDialog()
        initViews(view)
        bindListeners()
        loadData()
    }

    protected abstract fun initViews(rootView: View)

    protected open fun bindListeners() {}

    protected open fun loadData() {}

    private fun setupDialog() {
        dialog?.apply {
            setCancelable(canCancelable) // 设置是否可以取消
            setCanceledOnTouchOutside(canCancelableOutside) // 设置是否可以点击外部取消
            // Returning true consumes the back key. When the dialog is cancelable the result of
            // onBackPressed decides: its default false lets the dialog cancel as usual.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    if (!canCancelable) {
                        true
                    } else {
                        this@BaseDialogFragment.onBackPressed()
                    }
                } else false
            }
        }
    }

    /**
     * Runs from onStart on every start, when the dialog window exists, so the style and size are
     * applied again each time.
     */
    private fun setupWindow() {
        dialog?.window?.apply {
            // 设置透明背景
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 由窗口绘制系统栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 设置系统UI
            setStatusBarColor(Color.TRANSPARENT)
            setNavigationBarColor(Color.TRANSPARENT)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This call exists only from API 29; older versions skip it.
                setNavigationBarContrastEnforced(false)
            }

            if (animRes > 0) {
                setWindowAnimations(animRes)
            }

            updateWindowSize()
            applySystemBarsVisibility(this)
        }
    }

    /**
     * Copies the configured size, dim and gravity into the window attributes. Reassigning
     * attributes pushes the changes to the window. Example: a pad in landscape with
     * padLandscapeWidth 600 gets width 600; with padLandscapeWidth 0 it gets dialogWidth.
     */
    private fun updateWindowSize() {
        dialog?.window?.apply {
            val layoutParams = attributes
            if (isPad && !DeviceUtils.isPortrait(activity)) {
                // 平板横屏时，固定宽度
                layoutParams.width = padLandscapeWidth.takeIf { it > 0} ?: dialogWidth
            } else {
                // 其他情况使用指定的宽度
                layoutParams.width = dialogWidth
            }
            layoutParams.height = dialogHeight
            layoutParams.dimAmount = dimAmount
            layoutParams.gravity = gravity
            attributes = layoutParams
        }
    }

    /**
     * Does nothing when hideStatusBar is false. Below API 30 it sets legacy fullscreen flags. From
     * API 30 the insets controller hides the status bar, clears both light-bar appearance bits and
     * lets a swipe show the bars briefly.
     */
    private fun applySystemBarsVisibility(window: Window) {
        if (!hideStatusBar) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Android 10及以下使用旧API
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        } else {
            // Android 11+ 使用新API
            window.setDecorFitsSystemWindows(false)
            window.getInsetsController()?.run {
                hide(android.view.WindowInsets.Type.statusBars())
                setSystemBarsAppearance(
                    0,
                    android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                            android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
                setSystemBarsBehavior(
                    android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                )
            }
        }
    }

    /**
     * Besides the normal dismiss, this removes the fragment with a commit that tolerates state
     * loss, then calls the onDialogDismiss hook.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onDialogDismiss()
    }

    /**
     * Returns without action when the fragment is not added or has no manager. Otherwise it
     * dismisses allowing state loss and logs any exception instead of throwing it.
     */
    override fun dismiss() {
        @Suppress("DEPRECATION")
        if(!isAdded || fragmentManager == null) return
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            DebugLog.e("Error dismissing dialog: ${e.message}")
        }
    }

    /**
     * Returns null before onCreateView or when the id is absent; the cast to T is unchecked.
     */
    protected fun <T : View> findViewById(id: Int): T? = baseRootView?.findViewById(id)

    fun showSafely(activity: FragmentActivity) {
        // A finishing or destroyed activity is skipped. The tag used is always getDialogId.
        if (activity.isFinishing || activity.isDestroyed) return
        showSafely(activity.supportFragmentManager, getDialogId())
    }

    fun showSafely(fragmentManager: FragmentManager, tag: String? = null) {
        // Skips a second add of the same instance, including one still queued. The tag defaults
        // to getDialogId.
        if (isAdded || showPending || fragmentManager.isDestroyed) return
        try {
            // Set before the commit so that a second call made before attach sees it and returns.
            showPending = true
            fragmentManager.beginTransaction()
                .add(this, tag ?: getDialogId())
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // Cleared on failure so that a later show can try again.
            showPending = false
            DebugLog.e("Error showing dialog: ${e.message}")
        }
    }

    /**
     * False when no dialog has been created.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * The setters below store values and return this for chaining. Most take effect only at the
     * next setupWindow (onStart) or setupDialog, so they should be called before the dialog is
     * shown.
     */
    fun setAnimations(animRes: Int): BaseDialogFragment {
        this.animRes = animRes
        return this
    }

    fun setDialogCancelable(cancelable: Boolean): BaseDialogFragment {
        canCancelable = cancelable
        // Unlike the other setters, this also updates the fragment's own cancelable flag right
        // away.
        super.setCancelable(cancelable)
        return this
    }

    fun setCancelableOutside(canOutside: Boolean): BaseDialogFragment {
        canCancelableOutside = canOutside
        // Applied directly if a dialog already exists; otherwise setupDialog applies it later.
        dialog?.setCanceledOnTouchOutside(canOutside)
        return this
    }

    fun withGravity(gravity: Int): BaseDialogFragment {
        this.gravity = gravity
        return this
    }

    fun withDimAmount(dimAmount: Float): BaseDialogFragment {
        this.dimAmount = dimAmount
        return this
    }

    fun withDialogWidth(dialogWidth: Int): BaseDialogFragment {
        this.dialogWidth = dialogWidth
        return this
    }

    fun withDialogHeight(dialogHeight: Int): BaseDialogFragment {
        this.dialogHeight = dialogHeight
        return this
    }

    fun withPadLandscapeWidth(width: Int): BaseDialogFragment {
        this.padLandscapeWidth = width
        return this
    }

    fun withHideStatusBar(hide: Boolean): BaseDialogFragment {
        this.hideStatusBar = hide
        return this
    }

    protected open fun onOrientationChanged(newConfig: Configuration) {
        // 衍生类可以重写此方法，在 Dialog 的 window attribute 被更新后，对视图进行调整
    }

    /**
     * Recomputes the size so that a pad switching orientation changes between padLandscapeWidth
     * and dialogWidth. The hook runs after the attributes are updated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 屏幕尺寸变化时重新计算窗口大小
        updateWindowSize()
        onOrientationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }

    protected open fun onDialogCreate(savedInstanceState: Bundle?) {
    }

    protected open fun onDialogDestroy() {
    }

    /**
     * Returning true consumes the back key. The default false lets the dialog handle it.
     */
    protected open fun onBackPressed(): Boolean = false

    protected open fun onDialogDismiss() {
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onDialogCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        onDialogDestroy()
    }
}
