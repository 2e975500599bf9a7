/*
 * Base data-binding fragment that renders SetComposeContent into a ComposeView. onCreateView
 * inflates the layout from getLayoutResId, or makes a bare ComposeView when that id is 0. It then
 * registers with EventBus and runs ARouter injection and initData. Next it puts the composable
 * into the view from getXmlComposeView, or else into the root ComposeView. Finally it calls
 * initViews and loadData.
 */
package com.obvalia.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter

import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.compose.LayoutRes
import com.obvalia.compose.databinding.FragmentSampleBinding

import org.greenrobot.eventbus.EventBus

abstract class RendaVelBaseComposeFragment<T : ViewDataBinding> : BaseDataBindingFragment<T>() {

    override fun getLayoutResId(): Int {
        return LayoutRes.compose_fragment_sample
    }

    /**
     * Gives sampleComposeView only when the binding is a FragmentSampleBinding; a subclass with
     * another layout must override this, or it gets null.
     */
    open fun getXmlComposeView():ComposeView?{
        val fragmentBinding = dataBindingView
        return if (fragmentBinding is FragmentSampleBinding) {
            fragmentBinding.sampleComposeView
        } else {
            null
        }
    }

    @Composable
    abstract fun SetComposeContent()

    /**
     * 加载FindViewById
     */
    override fun initViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = if (getLayoutResId() != 0) {
            dataBindingView = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
            dataBindingView.root
        } else {
            ComposeView(context!!)
        }
        // The isRegistered check stops a recreated view from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().inject(this)
        // A false result finishes the host activity, yet the rest of this method still runs.
        if (!initData()) {
            activity?.finish()
        }

        // The root is used only when no ComposeView comes from the binding and the root is itself
        // a ComposeView, as when getLayoutResId returns 0.
        getXmlComposeView()?.apply {
            setContent {
               SetComposeContent()
            }
        }?: run {
            (rootView as? ComposeView)?.setContent {
                SetComposeContent()
            }
        }

        initViews()
        loadData()

        return rootView
    }
}
