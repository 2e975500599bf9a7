/*
 * Shows the extension modules of one class schedule in a horizontal list, together with the user's
 * star count. initData reads the launch parameters from the bundle, initViews sets the title and
 * observes the reward, and each onResume asks the view model for both the reward and the module
 * detail again. The detail observer registered in registerListeners passes non-null results to
 * setData and then hides the progress HUD. setData keeps the first room's modules that match the
 * target scene type and have tasks. It either shows the empty view or creates the list adapter
 * once and updates it on later results.
 */
package com.rendavel.syvetor.home

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.HomeExtendFunctionBinding
import app.classroom.binding.HomeExtendFunctionPadBinding
import app.view.showView
import cn.cydevex.ui.widget.ProgressHUD
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.home.model.ExtendFunctionDetailInfo
import com.rendavel.syvetor.home.model.ExtendFunctionInfo
import com.rendavel.syvetor.home.viewmodel.HomeExtendFunctionViewModel
import app.ui.home.ModuleAdapter

class HomeExtendFunctionActivity : BaseLandActivity() {
    private lateinit var binding: HomeExtendFunctionBinding
    private lateinit var bindingPad: HomeExtendFunctionPadBinding
    private lateinit var backTitle: BaseBackTitleView
    private lateinit var tvStarCount: TextView
    private lateinit var rvFunctionList: RecyclerView
    private lateinit var llEmptyView: View
    private var functionAdapter: ModuleAdapter? = null
    /**
     * Launch parameters read from the bundle; null when the bundle or the parcelable is missing,
     * in which case the title, schedule id and scene type used below become null or 0.
     */
    private var extendFunctionInfo: ExtendFunctionInfo? = null
    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes, and both observers read from the same instance.
     */
    private val viewModel: HomeExtendFunctionViewModel by viewModels()

    /**
     * Only one of binding and bindingPad is initialised, depending on isPad. The shared view
     * fields point into whichever layout was inflated, so the rest of the class never branches on
     * it.
     */
    override fun getContentView(): View {
        return if (isPad) {
            bindingPad = HomeExtendFunctionPadBinding.inflate(layoutInflater)
            backTitle = bindingPad.backTitle
            tvStarCount = bindingPad.tvStarCount
            rvFunctionList = bindingPad.rvFunctionList
            llEmptyView = bindingPad.iEmptyView.root
            bindingPad.root
        } else {
            binding = HomeExtendFunctionBinding.inflate(layoutInflater)
            backTitle = binding.backTitle
            tvStarCount = binding.tvStarCount
            rvFunctionList = binding.rvFunctionList
            llEmptyView = binding.iEmptyView.root
            binding.root
        }
    }

    override fun initData(): Boolean {
        extendFunctionInfo = bundle?.run {
            // The class-typed getParcelable overload only exists from Android 13 (TIRAMISU); older
            // versions need the untyped call, which is deprecated from that level on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("activity_extra_params_key", ExtendFunctionInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("activity_extra_params_key")
            }
        }

        // The HUD shown here is dismissed by the detail observer in registerListeners when a
        // detail result arrives.
        ProgressHUD.showProgressHUB(this)
        return super.initData()
    }

    override fun initViews() {
        super.initViews()
        backTitle.setTvTitle(extendFunctionInfo?.roomName)
        // Observed with the activity as lifecycle owner, so updates are only delivered while it is
        // active and the observer is removed when it is destroyed.
        viewModel.userRewardInfoLiveData.observe(this) { userRewardInfo ->
            //课堂表现星数
            val star = userRewardInfo ?: 0
            tvStarCount.text = star.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        ProgressHUD.showProgressHUB(this)
        // Both requests repeat on every resume, so coming back to this screen refreshes the star
        // count and the module list.
        viewModel.getUserReward()
        // When no launch parameters were given, a null schedule id and a null scene type are
        // passed on unchanged.
        viewModel.getClassExtendFunctionDetail(extendFunctionInfo?.scheduleId, extendFunctionInfo?.targetSceneType)
    }

    override fun registerListeners() {
        // The HUD is dismissed on every emission, even a null one; a null detail leaves the
        // current list and empty view as they were.
        viewModel.userExtendFunctionLiveData.observe(this) { extendFunctionDetailInfo ->
            extendFunctionDetailInfo?.run {
                setData(extendFunctionDetailInfo)
            }
            ProgressHUD.dismiss(this)
        }
    }

    private fun setData(data: ExtendFunctionDetailInfo) {
        // A null room list changes nothing, so the empty view and the list keep their previous
        // state.
        data.userRoomInfos?.let { userRoomInfos ->
            if (userRoomInfos.isEmpty()) {
                llEmptyView.showView()
            } else {
                // Only the first room's modules are used; any other rooms are ignored.
                if (userRoomInfos[0].moduleInfos.isNullOrEmpty()) {
                    llEmptyView.showView()
                } else {
                    userRoomInfos[0].moduleInfos?.let { moduleInfoList ->
                        val sceneType = extendFunctionInfo?.targetSceneType ?: 0
                        val moduleInfos = moduleInfoList.filter { it.sceneType == sceneType }
                            .filter {
                                it.taskInfos?.isNotEmpty() == true
                            }
                        if (moduleInfos.isEmpty()) {
                            llEmptyView.showView()
                            // An existing adapter is emptied so that old modules do not remain in
                            // the list; if no adapter exists yet, none is created.
                            functionAdapter?.setData(moduleInfos)
                        } else {
                            llEmptyView.visibility = View.GONE
                            // The layout manager and adapter are only created on the first
                            // non-empty result; later results are passed to the same adapter
                            // through setData.
                            if (functionAdapter == null) {
                                rvFunctionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                                functionAdapter = ModuleAdapter(isPad, moduleInfos)
                                rvFunctionList.adapter = functionAdapter
                            } else {
                                functionAdapter?.setData(moduleInfos)
                            }
                        }
                    }
                }
            }
        }
    }
}
