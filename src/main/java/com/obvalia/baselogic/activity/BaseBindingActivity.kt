/*
 * Base activity that inflates a subclass layout as a data-binding view and nests it inside a
 * shared wrapper layout that holds a loading frame. It also looks up the screen's view model.
 * onCreateActivity passes this setup to the parent as its dataBinding callback. Once that callback
 * has run, the bindings exist, the view model may be set, and initObserver has been called.
 * showLoading and hideLoading then switch between the loading frame and the content. A
 * FragmentPagerSource can also be wrapped as a pager adapter.
 */
package com.obvalia.baselogic.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.support.FragmentPagerSource
import com.obvalia.baselogic.utils.ClassUtil
import com.obvalia.talk.baselogic.R
import com.obvalia.talk.baselogic.databinding.BaseActivityBinding as BaseActivityBaseBindingBinding
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

abstract class BaseBindingActivity<VM : LifecycleViewModel, DB : ViewDataBinding> :
    RendaVelBaseActivity() {

    protected lateinit var mBindingView: DB

    protected lateinit var mViewModel: VM

    private lateinit var mBaseBindingView: BaseActivityBaseBindingBinding

    /**
     * Each adapter method forwards to fragmentSelector. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown is moved to the resumed
     * state.
     */
    fun getFragmentAdapter(fragmentSelector: FragmentPagerSource): FragmentPagerAdapter {
        return object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return fragmentSelector.getCount()
            }

            override fun getItem(position: Int): Fragment {
                return fragmentSelector.getItem(position)
            }

            override fun getItemId(position: Int): Long {
                return fragmentSelector.getItemId(position)
            }

            override fun getItemPosition(`object`: Any): Int {
                return fragmentSelector.getItemPosition(`object`)
            }
        }
    }

    /**
     * onCreateActivity passes this value to the parent in place of its own supportDataBinding
     * argument.
     */
    open fun supportDataBinding(): Boolean {
        return true
    }

    override fun getViews() {
    }

    override fun onCreateActivity(
        savedInstanceState: Bundle?,
        supportDataBinding: Boolean,
        dataBinding: () -> Unit
    ) {
        // The incoming supportDataBinding and dataBinding arguments are ignored, and
        // supportDataBinding() and this block are passed instead. The content view is inflated
        // with no parent and added to the wrapper's container before the wrapper becomes the
        // content view.
        super.onCreateActivity(savedInstanceState, supportDataBinding(), dataBinding = {
            mBindingView = DataBindingUtil.inflate<DB>(
                LayoutInflater.from(this@BaseBindingActivity),
                layoutResId,
                null,
                false
            )
            mBaseBindingView = DataBindingUtil.inflate<BaseActivityBaseBindingBinding>(
                LayoutInflater.from(this@BaseBindingActivity),
                R.layout.base_activity_base_binding,
                null,
                false
            )
            mBaseBindingView.container.addView(mBindingView.root)
            setContentView(mBaseBindingView.root)
            ClassUtil.getViewModel<VM>(this)?.run {
                // When getViewModel returns null, mViewModel is never assigned, and any later read
                // of the lateinit field throws.
                mViewModel = LifecycleViewModel.instance(application, this@BaseBindingActivity, this, this@BaseBindingActivity)
            }
            initObserver()
        })
    }

    /**
     * This reads both lateinit bindings, so it must only be called after the dataBinding block has
     * run.
     */
    fun showLoading() {
        mBaseBindingView.frameLoading.visibility = View.VISIBLE
        if (mBindingView.root.visibility != View.GONE) {
            mBindingView.root.visibility = View.GONE
        }
    }

    /**
     * Besides hiding the frame, this stops the loading view's animation before making the content
     * visible again.
     */
    fun hideLoading() {
        mBaseBindingView.frameLoading.visibility = View.GONE
        mBaseBindingView.loadingView.stopAnimation()
        if (mBindingView.root.visibility != View.VISIBLE) {
            mBindingView.root.visibility = View.VISIBLE
        }
    }

    override fun registerListeners() {
    }

    open fun initObserver() {
    }

    override fun initData(): Boolean {
        return true
    }
}
