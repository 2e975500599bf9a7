/*
 * Dialog anchored to the end side for picking a reading level. setData stores the difficulty
 * options, the user's 1-based level and the matching range text from
 * ReadingListViewModel.getLevelStr. initViews reads those fields once to fill the tip text and the
 * option list. setData returns the dialog itself so calls can be chained before it is shown.
 * Tapping an option passes the item and its position to onItemSelected, then dismisses the dialog.
 */
package com.rendavel.syvetor.reading.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.R
import com.rendavel.syvetor.reading.adapter.ReadingLevelOptionAdapter
import com.rendavel.syvetor.reading.model.DifficultyInfo
import com.rendavel.syvetor.reading.viewmodel.ReadingListViewModel

class ReadingLevelSelectDialog : BaseDialogFragment() {

    private var difficultyList: List<DifficultyInfo> = emptyList()
    /**
     * These defaults, level 1 with an empty list and empty text, are what initViews shows if
     * setData never ran.
     */
    private var userLevel: Int = 1
    private var recommendRangeText: String = ""
    /**
     * Gets the chosen item and its 0-based position. It may stay null, in which case a tap only
     * dismisses.
     */
    var onItemSelected: ((DifficultyInfo, Int) -> Unit)? = null

    override fun getDialogId() = "ReadingLevelSelectDialog"

    override fun getLayoutResourceId(): Int {
        return if (isPad) {
            R.layout.dialog_reading_level_select_pad
        } else {
            R.layout.dialog_reading_level_select
        }
    }


    override fun initViews(rootView: View) {
        val tvRecommendDesc: TextView = rootView.findViewById(R.id.tv_recommend_desc)

        val rvLevels: RecyclerView = rootView.findViewById(R.id.rv_levels)

        // The tip formats userLevel and recommendRangeText, so setData has to run before initViews
        // for them to appear.
        tvRecommendDesc.text =
            contextRef.getString(
                R.string.reading_level_recommend_tips,
                userLevel,
                recommendRangeText
            )
        rvLevels.layoutManager = LinearLayoutManager(contextRef, LinearLayoutManager.VERTICAL, false)
        val adapter = ReadingLevelOptionAdapter(isPad, userLevel)
        rvLevels.adapter = adapter
        adapter.submit(difficultyList)
        adapter.setOnItemClick { _, position, item ->
            onItemSelected?.invoke(item, position)
            // The callback runs before dismiss is requested.
            dismiss()
        }
        setDialogCancelable(true)
        setCancelableOutside(true)
        // Gravity.END anchors the dialog to the end side instead of centering it.
        gravity = Gravity.END
    }

    fun setData(difficulty: List<DifficultyInfo>, userLevel: Int): ReadingLevelSelectDialog {
        this.difficultyList = difficulty
        this.userLevel = userLevel
        // The range text is derived once here, so it always matches the level passed to this call.
        this.recommendRangeText = ReadingListViewModel.getLevelStr(userLevel)

        return this
    }
}
