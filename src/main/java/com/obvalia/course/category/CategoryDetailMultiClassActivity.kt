/*
 * Shows a lesson list loaded from "/ugc/curriculum/multiroom" with a banner image as its list
 * header. initData creates the CourseCategoryList. initViews sizes the banner, adds it as a
 * header, wires the adapter and starts a refresh. registerListeners makes this activity the query
 * listener, so onQueryFinish can show or hide the banner. mCourseList must be created before
 * initViews and registerListeners run, because both go through it with null-safe or nullable calls
 * and would wire nothing.
 */
package com.obvalia.course.category

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import app.image.ImageLoaderFactory
import cn.cydevex.data.list.QueryableList
import com.alibaba.android.arouter.facade.annotation.Route
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.course.LayoutIds
import com.obvalia.course.category.adapter.LessonListAdapter
import com.obvalia.course.databinding.CategoryDetailMultiClassBinding
import com.obvalia.course.list.CourseCategoryList
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import widget.refresh.LinearRecyclerView

/**
 * 小班课分类详情页面
 */
@Route(path = "/course/activity/category/detail/multi")
class CategoryDetailMultiClassActivity  : BaseBindingActivity<LifecycleViewModel, CategoryDetailMultiClassBinding>(),
    QueryableList.OnQueryFinishListener {


    private var mCourseList: CourseCategoryList? = null
    private var mCourseAdapter: LessonListAdapter? = null
    private var mTopPicture: ImageView? = null

    override val layoutResId: Int
        get() = LayoutIds.activity_category_detail_multi_class

    override fun getViews() {
        // The banner is built in code rather than inflated, and initViews later gives it list-item
        // layout params.
        mTopPicture = ImageView(this)
    }

    override fun initData(): Boolean {
        // The event is reported each time initData runs.
        EventReporter.reportEvent(this,"lesson_category_detail","小班课分类点击")
        mCourseList = CourseCategoryList("/ugc/curriculum/multiroom")
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the registration in registerListeners, so the list stops
        // calling back after destruction.
        mCourseList?.unregisterOnQueryFinishedListener(this)
    }

    override fun initViews() {
        mTopPicture?.apply {
            // The height keeps a 750:310 ratio to the screen width. For example, at 1080 px wide
            // it is 1080 * 310 / 750 = 446 after integer division. Multiplying first keeps the
            // fraction from being lost early.
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils.getDeviceScreenWidth(this@CategoryDetailMultiClassActivity) *
                            STANDARD_PHOTO_HEIGHT / STANDARD_PHOTO_WIDTH)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // As a header, the banner scrolls with the lessons.
        mBindingView.qvClasses.refreshableView.addHeaderView(mTopPicture)

        mCourseAdapter = LessonListAdapter(this, mCourseList, Channel.kCourseCategory)
        mBindingView.qvClasses.setLoadMoreOnLastItemVisible(true)
        mBindingView.qvClasses.init(mCourseList, mCourseAdapter)
        // The first query reports back through onQueryFinish with isRefresh true, and that decides
        // whether the banner shows.
        mBindingView.qvClasses.refresh()
    }

    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        // The banner shows only after a successful refresh with a non-empty URL. Failures hide it;
        // a successful load-more leaves it as it is.
        if (res && isRefresh && !TextUtils.isEmpty(mCourseList?.topPicUrl)) {
            mTopPicture?.visibility = View.VISIBLE
            ImageLoaderFactory.getInstance().displayImage(mCourseList?.topPicUrl, mTopPicture)
        } else if (isRefresh || !res) {
            mTopPicture?.visibility = View.GONE
        }
    }

    override fun registerListeners() {
        mCourseList?.registerOnQueryFinishListener(this)
    }

    companion object {
        /**
         * Only the ratio of these two values is used, to derive the banner height.
         */
        private const val STANDARD_PHOTO_WIDTH = 750
        private const val STANDARD_PHOTO_HEIGHT = 310
    }
}
