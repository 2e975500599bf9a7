/*
 * Shows a landscape list of junior courses with two tabs: schedule, where isMyCourseList is true,
 * and record. getContentView inflates either the pad or the phone binding and copies its views
 * into shared fields, so later code works with either layout. Switching tabs clears the adapter,
 * shows a progress HUD and refetches. Either LiveData result dismisses the HUD and feeds
 * setAdapter, which builds or extends the list and toggles the empty view. getContentView must run
 * before registerListeners, because the lateinit view fields are assigned there.
 */
package com.rendavel.syvetor.allclass

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.ActivityJuniorCourseRecordBinding
import app.classroom.binding.JuniorCourseRecordBinding
import app.lecture.list.JuniorRecordAdapter
import app.router.PageRouter
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import cn.cydevex.ui.widget.ProgressHUD
import com.app.log.JsonMap
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.allclass.viewmodel.OrderListViewModel
import course.CourseRecord

class JuniorCourseRecordActivity : BaseLandActivity() {
    /**
     * The isMyCourseList flag on this view model chooses which list getData loads; results arrive
     * through two separate LiveData.
     */
    private val viewModel by viewModels<OrderListViewModel>()
    /**
     * Only one of these two bindings is assigned, depending on isPad, so reading the other throws.
     */
    private lateinit var juniorCourseRecordPadBinding: JuniorCourseRecordBinding
    private lateinit var juniorCourseRecordBinding: ActivityJuniorCourseRecordBinding

    private lateinit var backTitle: BaseBackTitleView
    private lateinit var btnRecord: TextView
    private lateinit var btnSchedule: TextView
    private lateinit var llEmptyResult: View
    private lateinit var rvList: RecyclerView
    /**
     * Stays null until the first result arrives, which is why callers use null-checked calls.
     */
    private var mJuniorRecordAdapter: JuniorRecordAdapter? = null
    private lateinit var btnBookNow: View


    /**
     * 获取页面View
     */
    override fun getContentView(): View {
        // Both branches assign the same six view fields so the rest of the class can ignore the
        // layout.
        return if (isPad) {
            juniorCourseRecordPadBinding = JuniorCourseRecordBinding.inflate(layoutInflater)
            backTitle = juniorCourseRecordPadBinding.backTitle
            btnRecord = juniorCourseRecordPadBinding.btnRecord
            btnSchedule = juniorCourseRecordPadBinding.btnSchedule
            llEmptyResult = juniorCourseRecordPadBinding.iEmptyView.root
            rvList = juniorCourseRecordPadBinding.rvList
            btnBookNow = juniorCourseRecordPadBinding.btnBookNow
            juniorCourseRecordPadBinding.root
        } else {
            juniorCourseRecordBinding = ActivityJuniorCourseRecordBinding.inflate(layoutInflater)
            backTitle = juniorCourseRecordBinding.backTitle
            btnRecord = juniorCourseRecordBinding.btnRecord
            btnSchedule = juniorCourseRecordBinding.btnSchedule
            llEmptyResult = juniorCourseRecordBinding.iEmptyView.root
            rvList = juniorCourseRecordBinding.rvList
            btnBookNow = juniorCourseRecordBinding.btnBookNow
            juniorCourseRecordBinding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, using whichever tab flag is currently set.
        viewModel.getData()
    }

    override fun registerListeners() {
        // Starts on the schedule tab before any click, matching the flag set on the next line.
        btnSchedule.isSelected = true
        viewModel.isMyCourseList = true
        btnSchedule.setSafeOnClickListener {
            btnRecord.isSelected = false
            btnSchedule.isSelected = true
            viewModel.isMyCourseList = true
            // Clearing first matters because setAdapter appends with addData, so skipping it would
            // mix the previous tab's rows with the new ones.
            mJuniorRecordAdapter?.clearAllData()
            ProgressHUD.showProgressHUB(this)
            viewModel.getData()
        }
        btnRecord.setSafeOnClickListener {
            btnRecord.isSelected = true
            btnSchedule.isSelected = false
            viewModel.isMyCourseList = false
            mJuniorRecordAdapter?.clearAllData()
            ProgressHUD.showProgressHUB(this)
            viewModel.getData()
        }
        btnBookNow.setSafeOnClickListener {
            val actionPayload = JsonMap()
            actionPayload.set("method", "singleClassAppointment")
            // Opens the appointment route with a payload naming the singleClassAppointment method.
            PageRouter.openUrl(this, "/junior_appointment/service/appointment/course", actionPayload)
        }


        // A null result dismisses the HUD but returns before touching the list.
        viewModel.appointmentListLiveData.observe(this) {
            ProgressHUD.dismiss(this)
            setAdapter(it ?: return@observe)

        }
        viewModel.juniorOrderListLiveData.observe(this) {
            ProgressHUD.dismiss(this)
            setAdapter(it ?: return@observe)

        }
    }


    /**
     * The first call creates the adapter and a horizontal LinearLayoutManager; later calls append
     * to the existing adapter's data.
     */
    private fun setAdapter(list: List<CourseRecord>) {
        if (mJuniorRecordAdapter == null) {
            mJuniorRecordAdapter = JuniorRecordAdapter(list, isPad)
            rvList.adapter = mJuniorRecordAdapter
            val rootLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
            rvList.layoutManager = rootLayoutManager
        } else {
            mJuniorRecordAdapter?.addData(list)
        }
        // Mirrors the selected tab into the adapter, so after a record-tab load isRecord is true.
        mJuniorRecordAdapter?.isRecord = btnRecord.isSelected

        // This checks the adapter's accumulated dataList, not just the new list. When it is empty,
        // both the empty view and the book-now button are shown; otherwise only the empty view is
        // hidden.
        if (mJuniorRecordAdapter?.dataList?.isEmpty() == true) {
            llEmptyResult.showView()

            btnBookNow.showView()
        } else {
            llEmptyResult.goneView()
        }
    }
}
