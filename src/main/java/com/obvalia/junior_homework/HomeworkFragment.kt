/*
 * Shows a kid's homework list, filtered to unfinished work or to all work. initData injects kid
 * and builds a HomeworkListQuery from it and the filter flag, and initViews wires that query and a
 * HomeworkAdapter into the list view. A popup opened from the status label switches the filter,
 * which updates the label and the query and reloads the list. onResume also reloads the list,
 * unless the last tapped item was a finished one.
 */
package com.obvalia.junior_homework

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import annotation.Injected
import app.popup2.BasePopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.data.EventReporter
import com.obvalia.junior_homework.databinding.FragmentHomeworkBinding
import com.obvalia.talk.baseui.utils.ImmersionHelper
import config.ConfigManager
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/junior_homework/homeworkactivity/homework/fragment")
class HomeworkFragment : BaseDataBindingFragment<FragmentHomeworkBinding>() {

    /**
     * Passed to both the adapter and the list view; the filter holders change its filter in place.
     */
    var mHomeworkList: HomeworkListQuery? = null

    override fun getLayoutResId(): Int =
        LayoutResourceIds.fragment_homework

    override val navBar: View
        get() = dataBindingView.navBar

    @Autowired
    @Injected
    var kid: Long = 0

    /**
     * 未完成作业  或者  全部作业
     */
    var unFishedOnly: Boolean = true

    /**
     * Set by the adapter's click monitor: true after a finished item is tapped, so coming back
     * from it skips the reload in onResume.
     */
    private var isClickedViewFinished: Boolean = false

    private var mAdapter: HomeworkAdapter? = null

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        mHomeworkList = HomeworkListQuery(unFishedOnly, kid)
        isClickedViewFinished = false
        return true
    }

    override fun initViews() {
        EventReporter.reportEvent(mActivity, "Tasks_Page", "页面进入")
        if (ConfigManager.getInstance().usePad) {
            EventReporter.reportEvent(mActivity, "Pad", "pad-卡片-课后练习列表展示")
        }
        mAdapter = HomeworkAdapter(mActivity, mHomeworkList)
        (mAdapter as HomeworkAdapter).setHalfClickListener(this)
        if (ImmersionHelper.supportImmersion()) {
            // The label grows by the status bar height and is padded down by the same amount. For
            // example, a 72px status bar with 48dp at 3x density gives 144 + 72 = 216px.
            val statusBarHeight = DeviceUtils.getStatusBarHeight(context!!)
            val lp = dataBindingView.tvHomeworkStatus.getLayoutParams()
            if (null != lp) {
                lp.height = AutoSizeUtils.dp2px(getContext(), 48.0f) + statusBarHeight
                dataBindingView.tvHomeworkStatus.setPadding(0, statusBarHeight, 0, 0)
            }
        }
        dataBindingView.lvHomework.init(mHomeworkList, mAdapter)
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        if (!isClickedViewFinished) {
            dataBindingView.lvHomework.refresh()
        }
    }

    private fun registerListeners() {
        mAdapter?.setClickedViewStatusMonitor { ex ->
            isClickedViewFinished = ex
            if (ex) {
                EventReporter.reportEvent(mActivity, "Tasks_Page", "点击已完成练习")
            } else {
                EventReporter.reportEvent(mActivity, "Tasks_Page", "点击去完成练习")
            }
        }
        dataBindingView.navBar.setBackViewClickListener {
            // Goes back through the fragment transactor. When the left side is null, for example
            // with no transactor, the activity handles back instead.
            mFragmentTransactor?.transactBack() ?: mActivity?.onBackPressed()
        }
        dataBindingView.tvHomeworkStatus.setOnClickListener {
            // Offers the two filter choices; tapping outside the popup dismisses it.
            TipsDialog(activity!!, LayoutResourceIds.junior_homework__layout_add_moments_tips)
                    .addViewHolder(UnfinishedFilterHolder(this, ResourceIds.tvNotFinished))
                    .addViewHolder(AllFilterHolder(this, ResourceIds.tvAll))
                    .setCancelableOutSide(true)
                    .show()
        }
    }

    internal class TipsDialog(
            activity: FragmentActivity, @LayoutRes layoutId: Int) : BasePopup(activity, layoutId)

    internal class AllFilterHolder(var fragment: HomeworkFragment, @IdRes id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {

        override fun getView(popup: BasePopup?, container: View) {
            super.getView(popup, container)
            // Only this holder makes its container dismiss the popup when tapped.
            container.setOnClickListener { popup?.dismiss(true) }
        }

        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
                // Acts only when the filter actually changes, so tapping the current choice just
                // closes the popup.
                if (fragment.unFishedOnly) {
                    fragment.dataBindingView.tvHomeworkStatus.text = fragment.getString(StringResourceIds.my_homework_all)
                    fragment.unFishedOnly = false
                    // The flag has to reach the query before refresh so that the reload uses the
                    // new filter.
                    fragment.mHomeworkList?.setUnFinishedOnly(fragment.unFishedOnly)
                    fragment.dataBindingView.lvHomework.refresh()
                }
            }
        }
    }

    internal class UnfinishedFilterHolder(var fragment: HomeworkFragment, @IdRes id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {

        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
                // Works like AllFilterHolder in reverse: it switches back to unfinished-only only
                // when all work was shown.
                if (!fragment.unFishedOnly) {
                    fragment.dataBindingView.tvHomeworkStatus.text = fragment.getString(StringResourceIds.my_homework_not_finished)
                    fragment.unFishedOnly = true
                    fragment.mHomeworkList?.setUnFinishedOnly(fragment.unFishedOnly)
                    fragment.dataBindingView.lvHomework.refresh()
                }
            }
        }

    }
}
