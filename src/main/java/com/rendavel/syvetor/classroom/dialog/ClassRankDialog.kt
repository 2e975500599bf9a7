/*
 * Shows a full-screen horizontal ranking list for a classroom and closes itself after a set number
 * of seconds. Callers chain setRoomId and setDialogCloseTime before showing. onCreateView builds
 * the pad or phone layout with a RankAdapter. initViews then loads the ranking for the room
 * through ClassRankViewModel, feeds each result to that adapter, and posts a timed dismiss under
 * the dialog's tag.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.ClassRoomRankDialogBinding
import app.classroom.binding.DlgClassRoomRankBinding
import classroom.adapter.RankAdapter
import com.alvevel.base.utils.CountDownUtils
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.classroom.viewmodel.ClassRankViewModel

class ClassRankDialog : BaseDialogFragment() {
    private lateinit var viewModel: ClassRankViewModel
    private val tag = "ClassRankDialog"
    private var roomId: Long = 0
    /**
     * In seconds; left at 0, the close is posted with no delay.
     */
    private var dialogCloseTime = 0
    private lateinit var bindingPhone: ClassRoomRankDialogBinding
    private lateinit var bindingPad:DlgClassRoomRankBinding
    private var adapter: RankAdapter? = null

    /**
     * Back and outside taps are turned off, leaving the timer or an explicit dismiss to close it.
     */
    init{
        canCancelableOutside = false
        canCancelable = false
    }

    override fun dismiss() {
        // Releases the CountDownUtils entry under the same tag used to post the auto-close.
        CountDownUtils.releaseHandler(tag)
        super.dismiss()
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView:View) {
        // The ViewModel is scoped to this fragment.
        viewModel = ViewModelProvider(this).get(ClassRankViewModel::class.java)
        // Requesting before observing is fine, since LiveData hands its latest value to a newly
        // active observer.
        viewModel.getRankListData(roomId)
        viewModel.rankListLiveData.observe(viewLifecycleOwner) { result ->
            adapter?.setData(result)
        }
        // 到时间后自动关闭
        CountDownUtils.postDelayRunnable({
            // The delay is dialogCloseTime times 1000 ms, so a value of 10 closes the dialog after
            // 10000 ms.
            dismiss()
        }, dialogCloseTime * 1000L, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //用传进来的Activity 进行View 的创建
        if(isPad){
            val activity = context as Activity
            bindingPad = DlgClassRoomRankBinding.inflate(activity.layoutInflater)
            bindingPad.rvRank.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
            // The adapter gets isPad so it can match the chosen layout.
            adapter = RankAdapter(isPad)
            bindingPad.rvRank.adapter = adapter
            return bindingPad.root
        }else{
            val activity = context as Activity
            bindingPhone = ClassRoomRankDialogBinding.inflate(activity.layoutInflater)
            bindingPhone.rvRank.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
            adapter = RankAdapter(isPad)
            bindingPhone.rvRank.adapter = adapter
            return bindingPhone.root
        }
    }
    override fun onDialogCreate(savedInstanceState: Bundle?) {
        // Makes the dialog fill the screen in both directions.
        dialogWidth = LinearLayout.LayoutParams.MATCH_PARENT
        dialogHeight = LinearLayout.LayoutParams.MATCH_PARENT

    }

    fun setDialogCloseTime(dialogCloseTime: Int): ClassRankDialog {
        this.dialogCloseTime = dialogCloseTime
        return this
    }

    fun setRoomId(roomId: Long): ClassRankDialog {
        this.roomId = roomId
        return this
    }
}
