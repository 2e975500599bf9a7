/*
 * Shows a list of earlier AI-scored submissions for one exam paper, in either a tablet or a
 * desktop layout. getContentView inflates one of the two bindings and copies its shared views into
 * the common fields, so the rest of the class never touches a binding directly. initData stores
 * the paper id from the launch bundle. registerListeners reads the item list from the same bundle
 * and either fills the adapter or shows the empty view, so it needs getContentView and initData to
 * have run first.
 */
package com.rendavel.syvetor.homework

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.ActivityAiHomeWorkHistoryBinding
import app.classroom.binding.ActivityAiHomeWorkHistoryPadBinding
import app.view.goneView
import app.view.showView
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.homework.adapter.AiHomeWorkHistoryAdapter
import com.rendavel.syvetor.homework.model.AiHomeWorkItem

/**
 * ● Description : AI作业历史分记录
 */
class AiHomeWorkHistoryActivity : BaseLandActivity() {

    //pc布局、平板布局
    private lateinit var aiHomeWorkHistoryBinding: ActivityAiHomeWorkHistoryBinding
    /**
     * Only the binding matching isPad is ever initialized; reading the other one throws.
     */
    private lateinit var aiHomeWorkHistoryPadBinding: ActivityAiHomeWorkHistoryPadBinding

    private lateinit var backTitle: BaseBackTitleView
    private lateinit var rvHistoryList: RecyclerView
    private lateinit var emptyView: View
    private lateinit var cardContent: View

    private var examPaperId = 0L
    private lateinit var adapter: AiHomeWorkHistoryAdapter

    /**
     * Both branches fill the same four view fields, so a view that exists in only one layout has
     * to be read through its own binding inside an isPad check.
     */
    override fun getContentView(): View {
        return if (isPad) {
            aiHomeWorkHistoryPadBinding =
                ActivityAiHomeWorkHistoryPadBinding.inflate(layoutInflater)
            aiHomeWorkHistoryPadBinding.backTitle.also { backTitle = it }
            aiHomeWorkHistoryPadBinding.rvHistoryList.also { rvHistoryList = it }
            aiHomeWorkHistoryPadBinding.iEmptyView.root.also { emptyView = it }
            aiHomeWorkHistoryPadBinding.cardContent.also { cardContent = it }
            aiHomeWorkHistoryPadBinding.root
        } else {
            aiHomeWorkHistoryBinding = ActivityAiHomeWorkHistoryBinding.inflate(layoutInflater)
            aiHomeWorkHistoryBinding.backTitle.also { backTitle = it }
            aiHomeWorkHistoryBinding.rvHistoryList.also { rvHistoryList = it }
            aiHomeWorkHistoryBinding.iEmptyView.root.also { emptyView = it }
            aiHomeWorkHistoryBinding.cardContent.also { cardContent = it }
            aiHomeWorkHistoryBinding.root
        }
    }

    override fun initData(): Boolean {
        // A missing bundle gives 0, and a missing key also gives 0 through Bundle.getLong's
        // default.
        examPaperId = bundle?.getLong("activity_extra_params_other_key") ?: 0L
        return super.initData()
    }

    override fun initViews() {
        super.initViews()
        backTitle.setTvTitle("历史评分")
    }

    override fun registerListeners() {
        super.registerListeners()
        // A missing bundle or key becomes an empty list, which takes the empty-view branch.
        val array =
            bundle?.getParcelableArrayList<AiHomeWorkItem>("activity_extra_params_key") ?: arrayListOf()
        if (array.isNotEmpty()) {
            cardContent.showView()
            emptyView.goneView()

            // The adapter is created only when there are items, so it stays uninitialized on the
            // empty path and must not be read there.
            adapter = AiHomeWorkHistoryAdapter(isPad, examPaperId)
            rvHistoryList.layoutManager = LinearLayoutManager(this)
            rvHistoryList.adapter = adapter

            adapter.setItems(array)

        } else {
            cardContent.goneView()
            emptyView.showView()
        }
    }
}
