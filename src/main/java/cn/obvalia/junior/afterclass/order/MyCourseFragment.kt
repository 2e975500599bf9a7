/*
 * Shows the signed-in user's course order list with an optional header, a title bar, a course
 * filter popup and a rotating playback reminder. loadData builds an OrderListQuery for the current
 * user, registers this fragment as its finish listener, binds it to the list through an
 * OrderListAdapter, then starts the first refresh and requests course filters. Each successful
 * refresh reaches onQueryFinish, which either sets up an empty view through checkVIP or applies
 * list settings, then updates share-diary state, lesson info and reminders. AfterClassViewModel
 * LiveData feeds the header, renew dialog, unit exam data and course filters back in. Choosing a
 * filter writes its kids into the query and refreshes again.
 */
package cn.obvalia.junior.afterclass.order

import app.region.StudentRegionHelper

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.cydevex.data.list.QueryableList
import cn.cydevex.util.SoundPlayer
import cn.obvalia.junior.afterclass.R
import cn.obvalia.junior.afterclass.databinding.ViewJuniorOrderFragmentBinding
import cn.obvalia.junior.afterclass.dialog.AfterDalreLixDialog
import cn.obvalia.junior.afterclass.dialog.RenewRemindDialog
import cn.obvalia.junior.afterclass.order.model.CourseFilter
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import cn.obvalia.junior.afterclass.order.model.OrderListQuery
import cn.obvalia.junior.afterclass.order.view.EmptyViewFactory
import cn.obvalia.junior.afterclass.utils.StudyDiaryShare

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvevel.reading.product.model.EventType
import com.rendavel.rating.model.OrderType
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.banner.Banner
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.constants.HomePageEventType
import com.obvalia.baselogic.constants.OrderEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.popup.dialog.PopUpActionSheet
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.AdvertiseService
import com.obvalia.talk.baseservice.service.FloatingViewConfig
import com.obvalia.talk.baseservice.service.Poster
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.AppStatus
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils

import java.util.ArrayList

import me.jessyan.autosize.utils.AutoSizeUtils

import app.share2.StudyDiaryShareApi
import v3.AfterClassViewModel
import widget.refresh.LinearRecyclerView

import app.model.ShareDialog
import app.dalrelix.DalreLixTips
import app.share2.ApplyAuditionListener
import app.router.PageRouter
import course.CourseTypeHelper
import v2.ResourceUtils
import vip.VipChecker
import com.weldalor.utils.PreferenceUtils

@Route(path = "/junior_afterclass/fragment/mycourse")
class MyCourseFragment : BaseDataBindingFragment<ViewJuniorOrderFragmentBinding>(),
    QueryableList.OnQueryFinishListener {

    /**
     * Read once when the fragment is constructed. When true, the header's share diary and lesson
     * info are cleared and the share button is hidden.
     */
    private var isInterStudent: Boolean = StudentRegionHelper.isInterStudent()

    /**
     * Created only when showHeaderView is true, so every use goes through ?. and does nothing in
     * other styles.
     */
    private var headerView: AfterClassHeaderView2? = null
    /**
     * Assigned in loadData; the LiveData observers, event handlers and onDestroyView all read it,
     * so loadData must have run before any of them fire.
     */
    private lateinit var mOrderList: OrderListQuery
    private lateinit var adapter: OrderListAdapter
    /**
     * Makes onResume request advertising only on the first resume of this instance.
     */
    private var initAdvertise = false

    /**
     * Resolved on first access; the hosting activity is passed as both scope arguments when
     * attached, otherwise this fragment is.
     */
    private val orderInfoViewModel: AfterClassViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            AfterClassViewModel::class.java,
            activity ?: this
        )
    }

    /**
     * Latest filter emitted by the view model; the filter text's click listener does nothing while
     * it is null.
     */
    private var courseFilter: CourseFilter? = null
    /**
     * Position in courseFilters highlighted in the popup; it starts at 0 and changes only when the
     * user picks an item.
     */
    private var selectedIndex = 0
    /**
     * Grows by one entry per courseFilters emission, in emission order; that order supplies the
     * popup item ids.
     */
    private val courseFilters = ArrayList<CourseFilter>()

    /**
     * 是否是官方学员，拥有排课列表
     */
    private var bIsMeOfficialStudent = false

    override fun getLayoutResId(): Int {
        return R.layout.view_junior_order_fragment
    }

    override val navBar: View
        get() = dataBindingView.titleBarContainer

    /**
     * Registers all view model observers with this fragment as lifecycle owner before deferring to
     * the base class for the return value.
     */
    override fun initData(): Boolean {
        orderInfoViewModel.lessonInfo.observe(this, androidx.lifecycle.Observer {
            headerView?.lessonInfo = it
        })

        orderInfoViewModel.rewNewInfo.observe(this, androidx.lifecycle.Observer {
            // The renew dialog is only built when an activity is attached and renewpopup is true;
            // the dialog object is not kept here.
            it?.let { d ->
                if (activity != null && it != null && d.renewpopup) {
                    RenewRemindDialog(activity!!, d)
                }
            }
        })

        orderInfoViewModel.unitExamInfo.observe(this, androidx.lifecycle.Observer {
            // Unit exam data goes into the order query, not the adapter.
            mOrderList.setUnitExam(it)
        })

        // Each filter emission replaces the current filter, joins the popup's filter list and
        // triggers a full list refresh through setSelectedCourseFilter.
        orderInfoViewModel.courseFilters.observe(this, androidx.lifecycle.Observer {
            courseFilter = it
            courseFilters.add(it)
            setSelectedCourseFilter(courseFilter!!)
        })

        return super.initData()
    }

    /**
     * Background tint applies to the training style only; the header is added above the list rows
     * only for junior and global styles.
     */
    override fun initViews() {
        if (UiStyle.isTrainingStyle()) {
            rootView.setBackgroundColor(ResourceUtils.getColor(context, R.color.c_f5f6f8))
        }

        setTitleBar()

        if (showHeaderView()) {
            headerView = AfterClassHeaderView2(mActivity!!)
            (dataBindingView.qvOrders.refreshableView as LinearRecyclerView).addHeaderView(headerView)
            // With a header present, reaching the last visible item no longer triggers load-more.
            dataBindingView.qvOrders.setLoadMoreOnLastItemVisible(false)
        }
    }

    /**
     * The listener is registered before the query is bound and refreshed, so the first result
     * already reaches onQueryFinish. The adapter and the list view share this same query object.
     */
    override fun loadData() {
        mOrderList = OrderListQuery(AccountImpl.instance().userId)
        mOrderList.registerOnQueryFinishListener(this)
        adapter = OrderListAdapter(activity, mOrderList)
        adapter.setUMAnalytics("order_list", "点击_待评分")
        dataBindingView.qvOrders.init(mOrderList, adapter)
        adapter.showShareBtn(!hideShareButton())

        // Clears header content for international students right away, before any query result
        // arrives; headerView may be null here.
        if (isInterStudent) {
            headerView?.shareDiary = null
            headerView?.lessonInfo = null
        }

        // The filter request usually leads to a second refresh, because each filter emission ends
        // in setSelectedCourseFilter.
        dataBindingView.qvOrders.refresh()
        orderInfoViewModel.getCourseFilterList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, query completions no longer call onQueryFinish, which reads the binding.
        mOrderList.unregisterOnQueryFinishedListener(this)
    }

    /**
     * Delete removes the order from the query; commit or publish success re-requests the unit exam
     * display; share-star resets the weekly share button with empty text, false and 0; a home
     * course refresh reloads the whole list.
     */
    override fun onEventMainThread(event: EventMessage) {
        if (OrderEventType.kDelete == event.eventType) {
            (event.data as JuniorOrder?)?.run {
                mOrderList.removeOrder(this)
            }
        } else if (OrderEventType.kCommit == event.eventType
            || EventType.kEventPublishSuccess == event.eventType
        ) {
            orderInfoViewModel.getUnitExamShow(
                this,
                CourseTypeHelper.getCourseId(3)
            )
        } else if (OrderEventType.kShareStar == event.eventType) {
            adapter.setNeedWeeklyShare("", false, 0)
        } else if (HomePageEventType.RefreshHomeCourse == event.eventType) {
            dataBindingView.qvOrders.refresh()
        }
    }

    /**
     * Failed queries and load-more results are ignored; only a successful refresh updates the
     * page.
     */
    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        if (res && isRefresh) {
            // An empty result hides the ten-times tips view and lets checkVIP choose the empty
            // view; otherwise the adapter gets the A/B flag and pull-down refresh is enabled.
            if (mOrderList.itemCount() == 0) {
                dataBindingView.iv10Times.visibility = View.GONE
                checkVIP()
            } else {
                adapter.setABTest(mOrderList.mABTest)
                dataBindingView.qvOrders.enablePullDownRefresh()
            }

            if (!UiStyle.isSingaporeMathStyle() && !UiStyle.isSinologyStyle()) {
                // When class notes are shown, the weekly share check in updateStarCount is skipped
                // for this refresh.
                if (mOrderList.mShowClassNote) {
                    adapter.setShowClassNote(true)
                } else {
                    updateStarCount()
                }

                getLessonInfo()
            }

            if (BaseController.isJunior()) {
                // Playback reminders are only shown in the junior app; the remindRecordMsg list
                // may be null or empty, which hides the container.
                showPlayBackRemind(mOrderList.remindRecordMsg)
            }
        }
    }

    /**
     * Result arrives later through the lessonInfo observer set in initData, which writes it into
     * the header.
     */
    private fun getLessonInfo() {
        if (isInterStudent || UiStyle.isSinologyStyle()) {
            headerView?.lessonInfo = null
        } else {
            orderInfoViewModel.getLessonInfo(this)
        }
    }

    /**
     * 更新学习日记
     */
    private fun updateStarCount() {
        if (isInterStudent || UiStyle.isSinologyStyle()) {
            headerView?.shareDiary = null
            return
        }

        StudyDiaryShareApi.checkStudyDiaryWeeklyShare(
            mActivity,
            object : ApplyAuditionListener<ShareDialog> {
                @SuppressLint("InflateParams")
                override fun onGetApplyAuditionStatusSuccess(d: ShareDialog?) {
                    // Callbacks may arrive after the fragment is detached or with no payload; both
                    // cases leave the page as it is.
                    if (activity == null || d == null) {
                        return
                    }
                    get10timesTips(d.shouleshare, d.coin)
                    // A missing reward count is passed to the adapter as 0.
                    adapter.setNeedWeeklyShare(d.buttontext, d.shouleshare, d.shouldrewardcoin ?: 0)
                    if (d.shouleshare && DeviceUtils.isPad(activity)) {
                        // The stored time is compared with now; if not on the same day, it is
                        // overwritten before the sound plays, so later successes that day skip the
                        // sound.
                        val time = PreferenceUtils.getLong("hasPlayStarCoinVoice", -1)
                        val cur = System.currentTimeMillis()
                        if (!TimeUtils.isSameDay(cur, time)) {
                            PreferenceUtils.putLong("hasPlayStarCoinVoice", cur)
                            SoundPlayer.playSound(activity, R.raw.home_course_share_add_coin)
                        }
                    }

                    // An empty alerttext leaves whatever share diary the header already showed.
                    if (headerView != null && activity != null && !TextUtils.isEmpty(d.alerttext)) {
                        headerView?.shareDiary = d
                    }
                }

                // Failure resets the share button, hides the tips view and clears the header diary
                // together.
                override fun onGetApplyAuditionStatusFail(msg: String?) {
                    adapter.setNeedWeeklyShare("", false, 0)
                    dataBindingView.iv10Times.visibility = View.GONE
                    headerView?.shareDiary = null
                }
            })
    }

    /**
     * Fetches the tips image and passes it to the tips view with a lambda; that lambda shows the
     * view and opens AfterDalreLixDialog, whose callback shares the study diary of the first
     * eligible order.
     */
    private fun get10timesTips(needShare: Boolean, coinCount: Int) {
        StudyDiaryShareApi.getDalreLixText(activity, object : ApplyAuditionListener<DalreLixTips> {
            override fun onGetApplyAuditionStatusSuccess(data: DalreLixTips) {
                dataBindingView.iv10Times.setData(
                    false,
                    data.image,
                    {
                        dataBindingView.iv10Times.visibility = View.VISIBLE
                        AfterDalreLixDialog.show(activity as Activity, data) {
                            if (mOrderList.itemCount() > 0) {
                                // Example: orders [absent, unit exam, normal A, normal B] → the
                                // first two are skipped, A is shared and the loop stops, so B is
                                // never used. If no order qualifies, nothing is shared.
                                for (i in 0 until mOrderList.itemCount()) {
                                    val order = mOrderList.itemAt(i) as JuniorOrder
                                    if (order.isStudentAbsent
                                        || OrderType.kRecordLesson.value == order.orderType.value
                                        || OrderType.kUnitExam.value == order.orderType.value
                                    ) {
                                        continue
                                    }

                                    StudyDiaryShare(context!!, order, "After_Class", true).also {
                                        // Carries the share flag and coin count captured when
                                        // get10timesTips was called, not values read when the
                                        // dialog callback runs.
                                        it.showShareStarCoinCount = needShare
                                        it.starCountShareStudyDiary = coinCount
                                    }.share()
                                    // Leaves the dialog callback after the first share instead of
                                    // sharing every eligible order.
                                    return@show
                                }
                            }
                        }
                    }
                )
            }

            // Failure only hides the tips view; share button state is handled by updateStarCount.
            override fun onGetApplyAuditionStatusFail(msg: String?) {
                dataBindingView.iv10Times.visibility = View.GONE
            }

        })
    }

    override fun onResume() {
        super.onResume()
        if (!initAdvertise) {
            getPosterData()
            initAdvertise = true
        }
        // Unit exam display is re-requested on every resume, unlike advertising.
        orderInfoViewModel.getUnitExamShow(
            this,
            CourseTypeHelper.getCourseId(3)
        )
        if (UiStyle.isJuniorStyle()) {
            orderInfoViewModel.getRenewInfo(this)
        }

        // Holds the resume timestamp until onPause turns it into a duration; the show report
        // itself sends client_ts 0.
        stayTime = System.currentTimeMillis()
        EventReporter.reportBuriedLog(
            context,
            false,
            1,
            DataUtils.getJsonString(
                "refer_url",
                "unknown",
                "client_ts",
                0
            ), mShowSpm
        )
    }

    /**
     * Fixed identifiers sent with the show and leave reports respectively.
     */
    private val mShowSpm = "1.2_A514329_page.2_Default_area.2_A514331_ele"
    private val mLeaveSpm = "1.2_A514329_page.2_Default_area.2_A608751_ele"
    private var stayTime: Long = 0
    override fun onPause() {
        super.onPause()
        // Example: resumed at 1,000,000 ms and paused at 1,030,000 ms → stayTime becomes 30,000
        // and is reported; the next onResume overwrites it with a fresh timestamp.
        stayTime = System.currentTimeMillis() - stayTime
        EventReporter.reportBuriedLog(
            context,
            false,
            7,
            DataUtils.getJsonString(
                "refer_url",
                "unknown",
                "client_ts",
                stayTime
            ), mLeaveSpm
        )
    }

    /**
     * The floating advertisement is requested for every style; the popup advertisement only for
     * the parent or Singapore math app.
     */
    private fun getPosterData() {
        val advertiseService = ARouter.getInstance().build("/advertise/service/getposter")
            .navigation() as AdvertiseService
        // Global style is checked first, so it gets 103 even if another style check would also
        // match; Singapore math gets 4002 and every other style 11.
        val position = if (UiStyle.isGlobalStyle()) 103 else if (UiStyle.isSingaporeMathStyle()) 4002 else 11
        advertiseService.showFloatingAdvertise(
            this,
            position,
            FloatingViewConfig.FloatingViewConfigBuilder(context!!)
                .setOnClickListener { _, _ ->
                    EventReporter.reportEvent(context, "my_reserve", "点击学霸训练营入口浮标")
                }.build()
        )
        // Returns before the popup request for every other app kind.
        if (!AppStatus.getAppHelper().isParent() && !AppStatus.getAppHelper().isSingaporeMath()) {
            return
        }
        advertiseService.showPopUpAdvertise(10101, false)
    }

    /**
     * 异步请求用户是否是官方学员
     */
    private fun checkVIP() {
        // Asynchronous: the callback stores the VIP flag, installs an empty view, and for non-VIP
        // users outside Singapore math and sinology asks for a banner empty view that may replace
        // it.
        VipChecker.checkVip { vip ->
            if (context == null) {
                // Ignores the result once the fragment has no context.
                return@checkVip
            }
            bIsMeOfficialStudent = vip
            (dataBindingView.qvOrders.refreshableView as LinearRecyclerView)
                .setEmptyView(getOrderListEmptyView())

            // 非VIP学员且不是新加坡数学、国学模式时，展示单课体验背景图
            if (!bIsMeOfficialStudent
                && !UiStyle.isSingaporeMathStyle()
                && !UiStyle.isSinologyStyle()) {
                getJuniorEmptyViewBanner()
            }
        }
    }

    /**
     * Requests posters for position 18 and turns each into a Banner of its image URL and route.
     * The empty view is only replaced while the fragment is alive and at least one poster came
     * back; the failure callback does nothing, so the plain empty view stays.
     */
    private fun getJuniorEmptyViewBanner() {
        val advertiseService =
            ARouter.getInstance().build("/advertise/service/getposter")
                .navigation() as? AdvertiseService ?: return
        advertiseService.getAdvertisePosters(arrayListOf(18), { _, result ->
            val posters = result as List<Poster>
            if (activity != null && !isDestroy()) {
                if (posters.size > 0) {
                    val banners = ArrayList<Banner>()
                    for (i in 0 until posters.size) {
                        banners.add(Banner(posters[i].imageUrl, posters[i].route))
                    }

                    if (banners.isNotEmpty()) {
                        (dataBindingView.qvOrders.refreshableView as LinearRecyclerView)
                            .setEmptyView(getOrderListEmptyView(banners))
                    }
                }
            }
        }, {

        })
    }

    /**
     * Singapore math style wins regardless of banners: VIP users get a schedule action, others the
     * free trial. Otherwise non-empty banners give a banner view, and with none the generic view
     * picks its action from the VIP flag. Returns null when no activity is attached.
     */
    private fun getOrderListEmptyView(banners: ArrayList<Banner>? = null): View? {
        return if (UiStyle.isSingaporeMathStyle()) {
            activity?.let {
                if (bIsMeOfficialStudent) {
                    EmptyViewFactory.getSingaporeVipEmptyView(it) { _ ->
                        startScheduleCourse(it)
                    }
                } else {
                    EmptyViewFactory.getSingaporeEmptyView(it) {
                        toOfficialCourseFreeTrialJunior()
                    }
                }
            }
        } else if (banners != null && banners.isNotEmpty()) {
            activity?.let {
                EmptyViewFactory.getBannerEmptyView(it, banners) {
                    toOfficialCourseFreeTrialJunior()
                }
            }
        } else {
            activity?.let {
                EmptyViewFactory.getEmptyView(it, bIsMeOfficialStudent) { _ ->
                    if (bIsMeOfficialStudent) {
                        EventReporter.reportBuriedLog(
                            context,
                            false,
                            2,
                            DataUtils.getJsonString("refer_url", "unknown"),
                            "1.2_A514329_page.2_Default_area.2_A514334_ele"
                        )
                        startScheduleCourse(it)
                    } else {
                        toOfficialCourseFreeTrialJunior()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the flipper from scratch on every call; without removeAllViews each refresh would
     * append a second copy of the messages.
     */
    private fun showPlayBackRemind(playBackReminds: ArrayList<String>?) {
        if (playBackReminds == null || playBackReminds.isEmpty()) {
            dataBindingView.clRemindContainer.visibility = View.GONE
            return
        }

        if (UiStyle.isTrainingStyle()) {
            dataBindingView.clRemindContainer.setBackgroundColor(
                ResourceUtils.getColor(
                    context,
                    R.color.transparent
                )
            )
        }
        dataBindingView.clRemindContainer.visibility = View.VISIBLE
        dataBindingView.viewFlipper.removeAllViews()
        for (i in 0 until playBackReminds.size) {
            dataBindingView.viewFlipper.addView(
                buildRemindItemTextView(
                    playBackReminds[i]
                )
            )
        }

        dataBindingView.viewFlipper.setInAnimation(context, R.anim.push_up_in)
        dataBindingView.viewFlipper.setOutAnimation(context, R.anim.push_up_out)
        dataBindingView.viewFlipper.setFlipInterval(5000)
        // Example: one message stays static; three messages rotate every 5000 ms with the push-up
        // animations.
        if (playBackReminds.size > 1) {
            dataBindingView.viewFlipper.startFlipping()
        }

        // Reported each time reminders are shown, which is each successful refresh with messages.
        EventReporter.reportEvent(context, "After_Class", "playback_prompt")
    }

    /**
     * One reminder row: 12sp text, vertically centred, in the c_ff8000 colour.
     */
    private fun buildRemindItemTextView(tip: String): TextView {
        val txt = TextView(context)
        txt.gravity = Gravity.CENTER_VERTICAL
        txt.setTextColor(ResourceUtils.getColor(txt.context, R.color.c_ff8000))
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        txt.text = tip

        return txt
    }

    private fun startScheduleCourse(activity: Activity) {
        val params = JsonMap()
        // The target page receives method singleClassAppointment through the JsonMap params.
        params.set("method", "singleClassAppointment")
        PageRouter.openUrl(activity, "/junior_appointment/service/appointment/course", params)
    }

    /**
     * Does nothing without a context; otherwise reports the click twice, as a buried log and as an
     * event, then opens the free-trial page in the web view.
     */
    private fun toOfficialCourseFreeTrialJunior() {
        if (context == null) return
        EventReporter.reportBuriedLog(
            context,
            false,
            2,
            DataUtils.getJsonString("refer_url", "unknown"),
            "1.2_A514329_page.2_Default_area.2_A514334_ele"
        )
        EventReporter.reportEvent(context, "my_reserve", "课后页面点击预约试听")
        ARouter.getInstance().build("/webview/web/webview")
            .withString("url", FreeTrialUrlBuilder.getFreeTrialJuniorUrl(8))
            .navigation()
    }

    private fun hideShareButton(): Boolean {
        return isInterStudent || UiStyle.isSinologyStyle() || UiStyle.isTrainingStyle()
    }

    private fun hideTitle(): Boolean {
        return UiStyle.isGlobalStyle() || UiStyle.isSinologyStyle()
    }

    private fun showHeaderView(): Boolean {
        return UiStyle.isJuniorStyle() || UiStyle.isGlobalStyle()
    }

    /**
     * For global and sinology styles the whole bar is hidden and the method returns early, so the
     * filter text never gets its click listener there.
     */
    private fun setTitleBar() {
        if (hideTitle()) {
            dataBindingView.titleBarContainer.visibility = View.GONE
            return
        }

        // 一秒内连续点击两次标题刷新列表
        dataBindingView.tvTitle.run {
            // Captured by the listener. Example: first tap sets it to 1 and schedules a reset 1000
            // ms later; a second tap within that second reaches 2, resets it and refreshes the
            // list.
            var clickCount = 0
            setOnClickListener {
                clickCount ++
                if (clickCount >= 2){
                    clickCount = 0
                    dataBindingView.qvOrders.refresh()
                }else{
                    postDelayed({
                        clickCount = 0
                    }, 1000)
                }
            }
        }

        context?.let {
            // Child fragments hide the title text; otherwise the bar is pushed down by the status
            // bar height plus space_10 so it clears the status bar.
            if (isChildFragment) {
                dataBindingView.tvTitle.visibility = View.GONE
            } else {
                (dataBindingView.titleBarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = DeviceUtils.getStatusBarHeight(it) +
                        ResourceUtils.getDimension(context, R.dimen.space_10).toInt()
                }
            }

            // 训练营样式下重置标题样式，并设置列表间距
            if (UiStyle.isTrainingStyle()){
                (dataBindingView.tvTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // In the training style the title is constrained to both parent edges with no
                    // start margin.
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 0
                }

                dataBindingView.tvTitle.run {
                    setTextSize(18f)
                    typeface = Typeface.DEFAULT
                }

                (dataBindingView.qvOrders.refreshableView as LinearRecyclerView).addItemDecoration(object :
                    RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every row gets space_15 below it; the first row also gets space_20
                        // above.
                        outRect.bottom = ResourceUtils.getDimension(context, R.dimen.space_15).toInt()
                        // Only the row at adapter position 0 gets the extra top spacing.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = ResourceUtils.getDimension(context, R.dimen.space_20).toInt()
                        }
                    }
                })
            }
        }

        // Does nothing until a filter has arrived; opening the popup also reapplies courseFilter,
        // the latest emitted one, which refreshes the list.
        dataBindingView.textFilter.setOnClickListener {
            courseFilter?.run {
                initPopupDialog()
                dataBindingView.popupCourseFilter.visibility = View.VISIBLE
                setSelectedCourseFilter(this)
            }
        }
    }

    /**
     * Configures the popup as single-select with the selectedIndex item highlighted, rebuilds its
     * items from courseFilters on each open and anchors its arrow to the filter text.
     */
    private fun initPopupDialog() {
        dataBindingView.popupCourseFilter.run {
            showDividerLine(true)
            setMultiSelectAble(false)
            setSelectedItemId(
                arrayListOf(selectedIndex),
                ResourceUtils.getColor(this@MyCourseFragment.context, R.color.norm_c_major)
            )

            val items = ArrayList<PopUpActionSheet.Item>()
            for (item in courseFilters) {
                // indexOf returns the first equal element, so for distinct filters each id equals
                // the item's position in courseFilters.
                items.add(PopUpActionSheet.Item(courseFilters.indexOf(item), item.courseName, 0))
            }

            setItems(items, object : PopUpActionSheet.OnItemSelectListener {
                override fun onSelectItem(ids: ArrayList<Int>) {
                    if (ids.isNotEmpty()) {
                        selectedIndex = ids[0]
                        // The chosen id is used directly as an index into courseFilters.
                        setSelectedCourseFilter(courseFilters[selectedIndex])
                    }
                }
            })

            // Example: a filter text measured at 120 px puts the arrow 60 px in, since the dp term
            // adds 0.
            setArrowAndPosition(
                0,
                Gravity.END,
                dataBindingView.textFilter.measuredWidth / 2 +
                    AutoSizeUtils.dp2px(this@MyCourseFragment.context, 0f)
            )
        }
    }

    /**
     * Updates the label, writes the filter's kids into the query and refreshes; the result comes
     * back through onQueryFinish.
     */
    private fun setSelectedCourseFilter(courseFilter: CourseFilter) {
        dataBindingView.textFilter.text = courseFilter.courseName
        mOrderList.setKids(courseFilter.kids)
        dataBindingView.qvOrders.refresh()
    }
}
