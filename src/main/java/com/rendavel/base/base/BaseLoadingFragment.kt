/*
 * Base fragment that runs a fixed sequence of subclass hooks: initData in onCreate, then
 * createContentView and onContentViewCreated in onCreateView, then registerListeners and
 * observeData in onViewCreated. It can place a full-size loading overlay on top of the content
 * view, provided that view is a ViewGroup. The overlay is inflated once and re-added on later
 * calls. onDestroy cancels the fragment's HttpTask requests.
 */
package com.rendavel.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.resources4.DrawableIds
import app.ui.binding.IncludeBaseLoadingBinding
import com.velraria.utils.DeviceUtils
import com.obvalia.network.HttpTask
import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseLoadingFragment : Fragment(), CancelAdapt {
    protected val TAG: String? = this::class.simpleName
    protected var isPad = false
    private var contentView: View? = null
    /**
     * True only while the overlay is attached; hideLoadingView returns at once while it is false.
     */
    private var showLoadingView = false
    /**
     * 0 leaves the inflated layout's background as it is; any other value is passed to
     * setBackgroundResource.
     */
    private var loadingBgColor = 0
    private var loadingImgSrc = DrawableIds.base_black_loading
    private var includeBaseLoadingBinding: IncludeBaseLoadingBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPad = DeviceUtils.isOver7d5InchDevice(context)
        // Runs before any view exists, so initData overrides must not touch views.
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = createContentView()
        onContentViewCreated(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        observeData()
    }

    protected open fun onContentViewCreated(contentView: View?) {}
    protected abstract fun createContentView(): View
    protected open fun initData() {}
    protected open fun registerListeners() {}
    protected open fun observeData() {}

    protected fun showLoadingView() {
        try {
            // A content view that is not a ViewGroup cannot host the overlay, so the call does
            // nothing and showLoadingView stays false.
            if (contentView != null && contentView is ViewGroup) {
                // The first call inflates without attaching and applies the colour and image.
                // Later calls reuse the binding and restart its animation. In both cases the root
                // is detached from any parent before addView, so repeated calls leave a single
                // overlay instead of throwing.
                if (includeBaseLoadingBinding == null) {
                    includeBaseLoadingBinding = IncludeBaseLoadingBinding.inflate(
                        layoutInflater, contentView as ViewGroup, false
                    )
                    if (loadingBgColor != 0) {
                        includeBaseLoadingBinding?.flBg?.setBackgroundResource(loadingBgColor)
                    }
                    if (loadingImgSrc != 0) {
                        includeBaseLoadingBinding?.blvLoading?.setImageResource(loadingImgSrc)
                    }
                } else {
                    includeBaseLoadingBinding?.blvLoading?.startAnim()
                }
                (includeBaseLoadingBinding?.root?.parent as? ViewGroup)?.removeView(includeBaseLoadingBinding?.root)
                (contentView as ViewGroup).addView(
                    includeBaseLoadingBinding?.root,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                showLoadingView = true
            }
        } catch (e: Throwable) {
        }
    }

    protected fun hideLoadingView() {
        try {
            if (!showLoadingView) return
            if (contentView != null && contentView is ViewGroup && includeBaseLoadingBinding != null) {
                // The animation is stopped before removal; the binding is kept so the next
                // showLoadingView can reuse it.
                includeBaseLoadingBinding?.blvLoading?.stopAnim()
                (contentView as ViewGroup).removeView(includeBaseLoadingBinding?.root)
                showLoadingView = false
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels the HttpTask requests tied to this fragment, so that none complete after
            // it is destroyed.
            HttpTask.cancelAll(this)
        } catch (e: Throwable) {
        }
    }
}
