/*
 * Dialog that explains the seven reading levels as a table. Each row pairs a "Level n" label with
 * the text ReadingListViewModel.getLevelStr returns for n. initViews fills the table once and
 * wires both the I-know button and the close icon to dismiss. It also allows dismissing by back or
 * by an outside touch, and lets the dialog width follow its content.
 */
package com.rendavel.syvetor.reading.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.R
import com.rendavel.syvetor.reading.adapter.ReadingLevelDescAdapter
import com.rendavel.syvetor.reading.viewmodel.ReadingListViewModel

class ReadingLevelDescDialog : BaseDialogFragment() {

    override fun getDialogId() = "ReadingLevelDescDialog"

    override fun getLayoutResourceId(): Int {
        return if (isPad) {
            R.layout.dialog_reading_level_desc_pad
        } else {
            R.layout.dialog_reading_level_desc
        }
    }

    override fun initViews(rootView: View) {
        val rvTable: RecyclerView = rootView.findViewById(R.id.rv_table)
        // RecyclerView shows nothing without a layout manager. This one stacks the rows vertically
        // from the top.
        rvTable.layoutManager = LinearLayoutManager(contextRef, LinearLayoutManager.VERTICAL, false)
        val levelMap = buildLevelMap()
        val adapter = ReadingLevelDescAdapter(isPad)
        rvTable.adapter = adapter
        adapter.submit(levelMap)
        val btnIKnow: TextView = rootView.findViewById(R.id.btn_i_know)
        btnIKnow.setOnClickListener { dismiss() }
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        setDialogCancelable(true)
        setCancelableOutside(true)
        // Width follows the content instead of a fixed size.
        dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Rows are built in order for levels 1 through 7, so the row at index i holds level i + 1.
     */
    private fun buildLevelMap(): List<Pair<String, String>> {
        return listOf(
            "Level 1" to ReadingListViewModel.getLevelStr(1),
            "Level 2" to ReadingListViewModel.getLevelStr(2),
            "Level 3" to ReadingListViewModel.getLevelStr(3),
            "Level 4" to ReadingListViewModel.getLevelStr(4),
            "Level 5" to ReadingListViewModel.getLevelStr(5),
            "Level 6" to ReadingListViewModel.getLevelStr(6),
            "Level 7" to ReadingListViewModel.getLevelStr(7)
        )
    }
}
