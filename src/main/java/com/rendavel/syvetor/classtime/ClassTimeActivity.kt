/*
 * Shows the signed-in user's junior course hours on a landscape screen and links to the two junior
 * booking pages. getContentView inflates the phone or pad layout and copies its views into shared
 * fields, so the later lifecycle methods work with either layout. registerListeners subscribes to
 * the view model's balance data and then requests it; each update rewrites the used and remaining
 * values. The two booking buttons open routed pages through PageRouter.
 */
package com.rendavel.syvetor.classtime

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels

import com.app.log.JsonMap
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.classtime.viewmodel.ClassTimeViewModel
import app.balance.BalanceInfo
import app.classroom.binding.ActivityClassTimeBinding
import app.classroom.binding.ActivityClassTimePadBinding
import app.router.PageRouter
import app.view.setSafeOnClickListener

class ClassTimeActivity : BaseLandActivity() {

    /**
     * Created lazily by the viewModels delegate on first access, and scoped to this activity.
     */
    private val viewModel : ClassTimeViewModel by viewModels()
    private lateinit var backView : BaseBackTitleView
    private lateinit var btnStableBookJunior : TextView
    private lateinit var tvNameJunior : TextView
    private lateinit var tvUsedValueJunior : TextView
    private lateinit var tvRemainValueJunior : TextView
    private lateinit var btnBookJunior :TextView

    private lateinit var ivCoverJunior : ImageView
    private lateinit var cardJunior : View
    /**
     * 布局
     */
    private lateinit var  classTimeBinding: ActivityClassTimeBinding
    private lateinit var  classTimePadBinding: ActivityClassTimePadBinding
    /**
     * Every lateinit view field is assigned in both branches before initCommonViews runs; a field
     * missed in either branch would throw on first access. Only the binding matching isPad is
     * ever inflated, so the other binding field stays uninitialized.
     */
    override fun getContentView(): View {
        // The pad layout has the same view set under the same binding property names, so the two
        // branches differ only in which binding class is inflated.
        if(isPad){
            classTimePadBinding = ActivityClassTimePadBinding.inflate(layoutInflater)
            backView = classTimePadBinding.back
            btnStableBookJunior = classTimePadBinding.btnStableBookJunior
            tvNameJunior = classTimePadBinding.tvJuniorNameSmallClass
            tvUsedValueJunior = classTimePadBinding.tvJuniorUsedValue
            tvRemainValueJunior = classTimePadBinding.tvJuniorRemainValue
            btnBookJunior = classTimePadBinding.btnBookJunior
            ivCoverJunior = classTimePadBinding.ivJuniorCoverJunior
            cardJunior = classTimePadBinding.cardJunior
            initCommonViews()
            return classTimePadBinding.root
        }else{
            classTimeBinding = ActivityClassTimeBinding.inflate(layoutInflater)
            backView = classTimeBinding.back
            btnStableBookJunior = classTimeBinding.btnStableBookJunior
            tvNameJunior = classTimeBinding.tvJuniorNameSmallClass
            tvUsedValueJunior = classTimeBinding.tvJuniorUsedValue
            tvRemainValueJunior = classTimeBinding.tvJuniorRemainValue
            btnBookJunior = classTimeBinding.btnBookJunior
            ivCoverJunior = classTimeBinding.ivJuniorCoverJunior
            cardJunior = classTimeBinding.cardJunior
            initCommonViews()
            return classTimeBinding.root
        }
    }

    private fun initCommonViews() {
        backView.setOnClickListener {
            finish()
        }
        // The course name comes from a string resource rather than from the loaded data, so it
        // shows before any balance arrives.
        tvNameJunior.text = getString(SyveTorStrings.class_time_course2_name)
    }


    override fun initViews() {
        super.initViews()
        backView.setTvTitle("我的课时")
        // The pad layout gets a larger corner radius (25 against 20), passed to ImageLoader2 along
        // with the view model's cover URL.
        val cornerRadius = if (isPad) 25 else 20
        ImageLoader2.loadCornerPic(this, viewModel.juniorBgUrl, ivCoverJunior, cornerRadius)
    }

    override fun registerListeners() {
        // The observer calls applyDataToViews on every emission, so each refresh of
        // classTimeLiveData rewrites the two counters.
        viewModel.classTimeLiveData.observe(this) {
            applyDataToViews(it)
        }
        // Starts the load whose result the observer above receives.
        viewModel.getClassRoomTime()

        /**
         *点击初级课-预约
         */
        btnBookJunior.setSafeOnClickListener {
            val params = JsonMap()
            // The two booking buttons differ only in this method value and the route they open.
            params["method"] = "singleClassAppointment"
            PageRouter.openUrl(this, "/junior_appointment/service/appointment/course", params)
        }
        /**
         *点击初级课-预约
         * 稳定预约
         */
        btnStableBookJunior.setSafeOnClickListener {
            val params = JsonMap()
            params["method"] = "studyPlanAppointment"
            PageRouter.openUrl(this, "/junior_appointment/parent/studyplan", params)
        }

    }

    private fun applyDataToViews(data: BalanceInfo) {
        // Both counters are divided by 100 before display, so a stored value of 300 shows as 3.
        tvUsedValueJunior.text = (data.philipUsedNum / 100).toString()
        tvRemainValueJunior.text = (data.philipBalance / 100).toString()
    }
}
