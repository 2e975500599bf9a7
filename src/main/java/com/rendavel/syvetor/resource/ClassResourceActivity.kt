/*
 * Shows a class's resource list: getContentView inflates the phone or pad layout and keeps the
 * three views used later, initData shows a progress HUD, passes the bundle's params string to the
 * view model and starts loading, and initViews sets the title from the view model's roomName.
 * registerListeners observes the resource list; each emission dismisses the HUD and either fills
 * the RecyclerView, with taps sent back to the view model, or hides the list and shows the empty
 * view. getContentView must run before any other hook reads backTitle, rvList or emptyView.
 */
package com.rendavel.syvetor.resource

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.ui.widget.ProgressHUD
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.resource.viewmodel.ClassResourceViewModel
import app.classroom.binding.ClassResourceBinding
import app.classroom.binding.ClassResourcePadBinding
import app.view.goneView
import app.view.showView
import resource.MediaResource2

class ClassResourceActivity : BaseLandActivity() {

    private val viewModel by viewModels<ClassResourceViewModel>()
    private var adapter: ClassResourceAdapter? = null
    private lateinit var backTitle: BaseBackTitleView
    private lateinit var rvList: RecyclerView
    private lateinit var emptyView: View

    private lateinit var binding: ClassResourceBinding
    private lateinit var bindingPad: ClassResourcePadBinding


    /**
     * Only one of binding and bindingPad is initialised, depending on isPad. The rest of the
     * class uses only backTitle, rvList and emptyView, so reading the other binding would throw.
     */
    override fun getContentView(): View {
        return if (isPad) {
            bindingPad = ClassResourcePadBinding.inflate(layoutInflater)
            backTitle = bindingPad.backTitle
            rvList = bindingPad.rvResourceList
            emptyView = bindingPad.iEmptyView.root
            bindingPad.root
        } else {
            binding = ClassResourceBinding.inflate(layoutInflater)
            backTitle = binding.backTitle
            rvList = binding.rvResourceList
            emptyView = binding.iEmptyView.root
            binding.root
        }
    }

    override fun initData(): Boolean {
        ProgressHUD.showProgressHUB(this)
        // The string is passed on even when the bundle or key is missing, so parseParams receives
        // null in that case.
        val params = bundle?.getString("activity_extra_params_key")
        viewModel.parseParams(params)
        // The HUD shown above stays up until resourceListLiveData emits.
        viewModel.getClassResource()
        return super.initData()

    }

    override fun initViews() {
        super.initViews()
        backTitle.setTvTitle(viewModel.roomName)
    }

    override fun registerListeners() {
        viewModel.resourceListLiveData.observe(
            this,
            LiveDataFunctionObserver<List<MediaResource2>> { resourceList ->
                ProgressHUD.dismiss(this)
                // A list of 3 items gives 3 rows and a new adapter on every emission; an empty
                // list leaves the adapter unset and swaps the list for the empty view.
                if (resourceList.isNotEmpty()) {
                    rvList.layoutManager = LinearLayoutManager(this)
                    // The click lambda passes this activity to handleClickItem along with the
                    // tapped item.
                    adapter = ClassResourceAdapter(isPad, resourceList) { item ->
                        viewModel.handleClickItem(this, item)
                    }
                    rvList.adapter = adapter
                } else {
                    rvList.goneView()
                    emptyView.showView()
                }
            }
        )
    }
}
