/*
 * Binds history rows for AI homework records and picks the tablet or standard row layout once,
 * from isPad. Each row shows a formatted time, a score and a status label. Only records whose
 * analysisStatus is 3 show their score and open the detail screen when the label is tapped.
 */
package com.rendavel.syvetor.homework.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.homework.AiHomeWorkDetailActivity
import com.rendavel.syvetor.homework.model.AiHomeWorkItem

/**
 * ● Description :
 *      AI 作业 历史分 适配器
 */
class AiHomeWorkHistoryAdapter(
    private val isPad: Boolean,
    private val examPaperId: Long
) : BaseListAdapter<AiHomeWorkItem>(
    if (isPad) LayoutIds.item_ai_home_work_history_pad else LayoutIds.item_ai_home_work_history
) {

    override fun onBind(holder: ItemViewHolder, position: Int, item: AiHomeWorkItem) {

        val tvMaterialName = holder.itemView.findViewById<TextView>(ViewIds.tvMaterialName)
        val tvScore = holder.itemView.findViewById<TextView>(ViewIds.tvScore)
        val tvDetail = holder.itemView.findViewById<TextView>(ViewIds.tvDetail)

        val context = holder.itemView.context

        tvMaterialName.text = TimeUtils.secondsToDate(item.ct)
        // For example, status 3 with totalScore 85 gives "85分", and any other status gives "-".
        tvScore.text = if (item.analysisStatus == 3) "${item.totalScore}分" else "-"

        val (text, colorResId) = when (item.analysisStatus) {
            3 -> SyveTorStrings.click_to_see to ColorResourceIds.c_10a4ff
            else -> SyveTorStrings.home_work_ai_making to ColorResourceIds.c_f43a2e
        }
        tvDetail.setText(text)
        tvDetail.setTextColor(ContextCompat.getColor(context, colorResId))

        // The listener is set on every bind but does nothing unless the status is 3.
        tvDetail.setOnClickListener {
            if (item.analysisStatus == 3) {
                val bundle = Bundle()
                // The paper id goes under the main key and the record's own id under the other
                // key, and both are wrapped in the "activity_extra" bundle that the detail screen
                // receives.
                bundle.putLong("activity_extra_params_key", examPaperId)
                bundle.putLong("activity_extra_params_other_key", item.userExamPaperId)

                // The cast throws ClassCastException if the row's context is not an Activity.
                val activity = tvDetail.context as Activity
                val intent = Intent(activity, AiHomeWorkDetailActivity::class.java)
                intent.putExtra(
                    "activity_extra",
                    bundle
                )
                activity.startActivity(intent)
            }
        }
    }
}
