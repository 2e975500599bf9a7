/*
 * A landscape screen that plays lecture audio and video, with a player on the left and a course
 * tab list on the right. getContentView inflates either a tablet or a phone layout and stores the
 * shared views, and initViews builds the two controllers on them. initData requests the course
 * list, whose LiveData result fills the tab list. EventBus events, dispatched to the
 * onMessageEvent overload that matches each event's type, pass clicks, lecture choices, popup
 * closing, pause and item counts to the player controller and the view model. Registration with
 * EventBus happens in initData, and release undoes it in onDestroy.
 */
package com.rendavel.syvetor.mrd

import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.classroom.binding.PlayerBinding
import app.classroom.binding.PlayerControlBinding
import app.tracking.ClassAnalytics
import app.view.setSafeOnClickListener
import com.velraria.utils.AppContextHolder
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.syvetor.mrd.view.MrdPlayController
import com.rendavel.syvetor.mrd.view.MrdTabController
import com.rendavel.syvetor.mrd.viewmodel.MrdViewModel
import com.obvalia.data.EventReporter
import lecture.MrdLecture
import mrd.MrdClickEvent
import mrd.MrdItemCount
import mrd.ClosePopEvent
import event.ActivityStoppedEvent
import notification.NotifyServiceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public class MrdActivity : BaseLandActivity() {
    private lateinit var rootView: View;
    private lateinit var rightRoot: ConstraintLayout
    private lateinit var leftRoot: ConstraintLayout
    private lateinit var tabHost: View

    /**
     * Only one of the two bindings is ever assigned, depending on isPad, so reading the other one
     * throws.
     */
    private lateinit var passiveListeningPadBinding: PlayerControlBinding

    private lateinit var passiveListeningBinding: PlayerBinding

    private lateinit var playCtr: MrdPlayController
    private lateinit var playListCtr:MrdTabController
    private val viewModel: MrdViewModel by viewModels()

    /**
     * Both branches set the same four fields, so the rest of the class works without knowing which
     * layout is in use. initViews and registerListeners read these fields, so they must run after
     * this.
     */
    override fun getContentView(): View {
            if (isPad) {
                passiveListeningPadBinding = PlayerControlBinding.inflate(layoutInflater)
                rightRoot = passiveListeningPadBinding.rightRoot
                leftRoot = passiveListeningPadBinding.leftRoot
                tabHost = passiveListeningPadBinding.tab
                rootView = passiveListeningPadBinding.rootView;
                return passiveListeningPadBinding.root
            } else {
                passiveListeningBinding = PlayerBinding.inflate(layoutInflater)
                rightRoot = passiveListeningBinding.rightRoot
                leftRoot = passiveListeningBinding.leftRoot
                tabHost = passiveListeningBinding.tab
                rootView = passiveListeningBinding.rootView;
                return passiveListeningBinding.root
            }
    }

    override fun initData(): Boolean {
        // Registration here is paired with unregister in release. Skipping either one would leak
        // the activity or miss events.
        EventBus.getDefault().register(this)
        viewModel.getMrdCourseList()
        return super.initData()
    }

    override fun initViews() {
        playCtr = MrdPlayController(this, leftRoot)
        playListCtr = MrdTabController(this, rightRoot)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Runs from onDestroy. It stops the player, allows the screen to turn off again and stops
     * event delivery.
     */
    private fun release() {
        playCtr.destroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MrdClickEvent) {
        // The click goes to the player, is saved in the view model and is reported with the
        // event's string form.
        playCtr.setMrdClickEvent(event)
        viewModel.storeInitMrdInfo(event)
        EventReporter.reportEvent(AppContextHolder.getContext(), "磨耳朵", event.toString())
    }


    override fun onResume() {
        super.onResume()
        NotifyServiceManager.cancelNotifyService()
        ClassAnalytics.showMrdPage()
    }


    override fun registerListeners() {
        // A tap on the background closes any popups the player has open.
        rootView.setSafeOnClickListener {
            playCtr.closeAllPop();
        }
        // A null course list response leaves the tab list unchanged.
        viewModel.mrdCourseListResponseLiveData.observe(this) { t ->
            t?.let {
                playListCtr.setMrdListPageAdapterData(t.items);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClosePopEvent) {
        playCtr.closeAllPop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(lecture: MrdLecture) {
        // A chosen lecture updates the player display first, then the view model handles the
        // selection.
        playCtr.updateUI(lecture);
        viewModel.handleUserLecturesClick(lecture)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActivityStoppedEvent) {
        // The view model receives this activity so that it can handle the pause.
        viewModel.handlePauseEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MrdItemCount) {
        // A changed item count goes straight to the player controller.
        playCtr.onMrdItemCountChange(event)
    }
}
