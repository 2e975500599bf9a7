/*
 * Base fragment that inflates a data-binding layout and runs a fixed setup sequence in
 * onCreateView. The sequence is: EventBus registration, ARouter injection, reading three display
 * flags from the arguments, then the subclass hooks initData, initViews and loadData in that
 * order. Teardown is split: releaseViews runs in onDestroyView, while unregistering and
 * releaseData happen in onDestroy. Half-click navigation goes to mFragmentTransactor, which, if
 * never assigned, falls back to the attached activity's transactor when that activity is a
 * FragmentTransactorOwner.
 */
package com.obvalia.baselogic.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.support.FragmentPagerSource
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.talk.baseui.widgets.NavigationBar
import com.obvalia.talk.baseui.widgets.NavigationBarNew
import com.velraria.utils.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDataBindingFragment<T : ViewDataBinding> : Fragment(), HalfClickHandler,
    HalfClickListener {
    /**
     * 数据绑定
     */
    lateinit var dataBindingView: T
        protected set

    var isChildFragment = false

    lateinit var rootView: View
    protected var mActivity: FragmentActivity? = null

    /**
     * 页面跳转控制器
     */
    protected var mFragmentTransactor: FragmentNavigator? = null
        get() = field ?: if (mActivity is FragmentTransactorOwner) {
            (mActivity as FragmentTransactorOwner).fragmentTransactor
        } else null

    /**
     * 基于 childFragmentManager 创建 adapter，页面由 fragmentSelector 提供
     */
    fun getFragmentAdapter(fragmentSelector: FragmentPagerSource): FragmentPagerAdapter {
        // Uses childFragmentManager, so the pager pages are nested inside this fragment rather
        // than the activity.
        return SelectorPagerAdapter(fragmentSelector, childFragmentManager)
    }

    internal class SelectorPagerAdapter(
        private val fragmentSelector: FragmentPagerSource?,
        manager: FragmentManager?
    ) : FragmentPagerAdapter(manager!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // Every adapter query is delegated to the source, so page count, order and identity
            // all come from the caller's FragmentPagerSource.
            return fragmentSelector!!.getCount()
        }

        override fun getItem(position: Int): Fragment {
            return fragmentSelector!!.getItem(position)
        }

        override fun getItemPosition(`object`: Any): Int {
            return fragmentSelector!!.getItemPosition(`object`)
        }

        override fun getItemId(position: Int): Long {
            return fragmentSelector!!.getItemId(position)
        }
    }


    /**
     * Subclasses return their navigation bar here; with the default null, the flags read in
     * onCreateView change no view.
     */
    open val navBar: View?
        get() = null


    var showNavigationBarNew = true
    var showNavigationBackView = true

    /**
     * Reading dataBindingView before onCreateView throws, so callers can check this first.
     */
    val isDataBindViewInitialized: Boolean
        get() = ::dataBindingView.isInitialized

    /**
     * context 为空时返回空字符串
     */
    fun getString(context: Context?, resId: Int): String {
        return context?.getString(resId) ?: ""
    }

    fun getString(context: Context?, resId: Int, vararg formatArgs: Any?): String {
        return context?.getString(resId, *formatArgs) ?: ""
    }

    @SuppressLint("ObsoleteSdkInt")
    protected fun isDestroy(): Boolean {
        return if (mActivity != null) {
            // When the fragment is not attached, mActivity is null and this reports false.
            mActivity!!.isFinishing || mActivity!!.isDestroyed
        } else false
    }

    /**
     * 数据加载
     */
    protected open fun loadData() {}

    /**
     * 初始化数据
     *
     * @return 返回 false 时结束所在的 Activity
     */
    protected open fun initData(): Boolean {
        return true
    }

    /**
     * 初始化控件
     */
    protected abstract fun initViews()

    /**
     * 数据资源释放
     */
    open fun releaseData() {}

    /**
     * 控件资源释放
     */
    open fun releaseViews() {}

    /**
     * 取得resLayoutId
     */
    protected abstract fun getLayoutResId(): Int
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity is set only between onAttach and onDetach.
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so container only supplies layout params and the fragment
        // framework adds the view.
        dataBindingView = DataBindingUtil.inflate(
            inflater,
            getLayoutResId(), container, false
        )
        rootView = dataBindingView!!.root
        // The registration lasts until onDestroy, so a second onCreateView on the same instance
        // would otherwise register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().inject(this)
        // Without arguments, the defaults are: not a child, nav bar shown, back view shown.
        isChildFragment = arguments?.getBoolean("fragmentIsChild", false) ?: false
        showNavigationBarNew = arguments?.getBoolean("fragmentShowNavBar", true) ?: true
        showNavigationBackView = arguments?.getBoolean("fragmentShowNavBack", true) ?: true
        val initSuccess = initData()
        // A false result finishes the activity, but initViews and loadData below still run.
        if (!initSuccess) {
            if (activity != null) {
                activity!!.finish()
            }
        }
        navBar?.apply {
            // Back-view visibility is applied only to NavigationBar or NavigationBarNew; other
            // views just get shown or hidden.
            if (showNavigationBarNew) {
                visibility = View.VISIBLE
                if (this is NavigationBar) {
                    this.setBackViewVisible(showNavigationBackView)
                }
                if (this is NavigationBarNew) {
                    this.setBackViewVisible(showNavigationBackView)
                }
            } else {
                visibility = View.GONE
            }

        }

        initViews()
        loadData()
        return dataBindingView!!.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        releaseData()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: EventMessage) {
    }

    override fun onHalfClick(route: String, params: JsonMap, tag: String) {
        // Does nothing when no transactor is available; tag is not used.
        mFragmentTransactor?.transactActivity(route, params)
    }

    override fun runFragmentMethod(param: JsonMap): Boolean {
        return false
    }

}
