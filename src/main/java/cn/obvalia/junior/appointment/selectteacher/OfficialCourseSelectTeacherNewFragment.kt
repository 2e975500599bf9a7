/*
 * Shows the teachers for one course and lets the user narrow the list with country, gender, start
 * time and tag filters. initData picks the list endpoint and builds the TeacherListQuery.
 * initViews reads that query, so initData has to run first; it hands the same query object to both
 * the adapter and the list view. A tap on a filter tab goes through updatePopupDialog, which keeps
 * at most one popup open and records it in mCurrentPopupFilterType. Each selection callback stores
 * the choice, redraws the tab labels through updateFilterTextViews and passes the value into the
 * query. The ViewModel supplies the gender options, the feature type and the tags, and
 * onListUpdate switches between the list and its empty states.
 */
package cn.obvalia.junior.appointment.selectteacher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.region.StudentRegionHelper
import app.toast.ToastActivityTracker
import cn.cydevex.data.list.ListDataSource
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.OfficialCourseSelectTeacherBinding2
import cn.obvalia.junior.appointment.selectteacher.model.FilterableCountry
import cn.obvalia.junior.appointment.selectteacher.model.FilterableGender
import cn.obvalia.junior.appointment.selectteacher.model.FilterableTag
import cn.obvalia.junior.appointment.selectteacher.model.TeacherListQuery
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel
import cn.obvalia.junior.appointment.selectteacher.widget.TimeSelectDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.EventMessage
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.popup.dialog.PopUpActionSheet
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.obvalia.picker.dialog.DateTimeDialog
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import datepicker.DatePickerOptions
import listener.SelectTeacherListener
import listener.TableJumpAware
import listener.TableJumper
import course.CourseTimeProvider
import config.ConfigManager
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v2.ResourceUtils
import java.util.Date

/**
 * Serves as the adapter's SelectTeacherListener, the date picker's result listener and the query's
 * list update listener.
 */
class OfficialCourseSelectTeacherNewFragment : BaseDataBindingFragment<OfficialCourseSelectTeacherBinding2>(),
        SelectTeacherListener, DateTimeDialog.OnDateTimeSetListener, ListDataSource.ListUpdateListener,
    TableJumpAware {

    /**
     * Passed to the adapter as the teacher that is already chosen; it stays null when the argument
     * is absent.
     */
    @Autowired(name = "currentTeacher")
    @JvmField
    var mCurrentTeacher: MemberInfo? = null


    @Autowired(name = "courseId")
    @JvmField
    var courseId: Long = 0

    /**
     * The adapter allows selection only when this value is nonzero.
     */
    @Autowired(name = "requestNumber")
    @JvmField
    var mSelectTeacherSerialNumber: Long = 0

    @Autowired(name = "from")
    @JvmField
    var mFrom: Long = 0

    @Autowired(name = "sid")
    @JvmField
    var sid: Long = 0

    @Autowired(name = "stype")
    @JvmField
    var stype: Int = 0

    @Autowired(name = "ctype")
    @JvmField
    var ctype: Int = 0
    /**
     * 查询的老师类型：1 搜索老师，2 优选老师，3 关注老师
     */
    @Autowired(name = "selectTeacherType")
    @JvmField
    var selectTeacherType : Int = 1

    @Autowired(name = "selectTeacherTabIndex")
    @JvmField
    var mSelectTeacherTabIndex: Int = 0

    /**
     * A value above 0 at view setup hides the time filter. The value seeds the query stamps and
     * the time dialog, and any nonzero value marks the time tab as selected.
     */
    @JvmField
    @Autowired(name = "start_time")
    var mStartTime: Long = 0

    /**
     * A value of 1 switches the query into single mode in initData.
     */
    @JvmField
    @Autowired(name = "afterAction")
    var afterAction: Int = 0

    /**
     * The owner passed is the host activity when one is attached, otherwise this fragment; the
     * first access happens in initObserver.
     */
    private val mViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            SelectTeacherViewModel::class.java,
            activity ?: this
        )
    }

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mFilterableTeacherList: TeacherListQuery
    private var mFilterableTeacherAdapter: SelectTeacherAdapter? = null

    /**
     * Holds the type of the popup that is open, or CURRENT_POPUP_FILTER_NON when none is;
     * updatePopupDialog compares against it to toggle a popup closed.
     */
    private var mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON

    /**
     * Kept so that the next tab switch can dismiss it before another popup opens.
     */
    private var popUpTimeSelectSheet: TimeSelectDialog? = null

    private var tableJump: TableJumper? = null

    /**
     * 筛选条件：国家
     */
    private var mSelectedCountry: FilterableCountry? = null
    /**
     * A country's index in this list serves as its popup item id, and a selected id maps back to
     * the entry at that index.
     */
    private val mFilterableCountryList = ArrayList<FilterableCountry>()

    /**
     * 筛选条件：性别
     */
    private var mSelectedGender: FilterableGender? = null
    /**
     * Declared var because an empty emission replaces the whole list with the built-in defaults.
     */
    private var mFilterableGenderList: ArrayList<FilterableGender> = ArrayList()

    /**
     * 筛选条件：职称
     */
    private var mSelectedTags = ArrayList<Int>()
    /**
     * Provides the items of the title popup and the name that is shown when one tag is selected in
     * single-select mode.
     */
    private val mFilterableTagList = ArrayList<FilterableTag>()
    /**
     * True for the tag feature type and false for voice; it controls both multi-select in the
     * popup and how the title tab is labelled.
     */
    private var tagFilterMultiSelectable = true

    override fun getLayoutResId(): Int = AppointmentLayouts.fragment_official_course_select_teacher_new

    /**
     * Maps selectTeacherType to an endpoint path, for example 2 to the preferred-teachers path,
     * and any value outside 1 to 3 to an empty path.
     */
    override fun initData(): Boolean {
        val listApi = when (selectTeacherType) {
            1 -> "/teacherapi/teachermg/search/teacher/es"
            2 -> "/teacherapi/teachermg/preferred/teachers/get"
            3 -> "/teacherapi/teachermg/follow/teachers/get"
            else -> ""
        }

        mFilterableTeacherList = TeacherListQuery(courseId, listApi)
        mFilterableTeacherList.setSingle(afterAction == 1)

        mFilterableTeacherList.setStamps(mStartTime)

        // Called after the query exists, because the featureType observer writes into it.
        initObserver()

        return true
    }

    private fun initObserver() {
        // A non-empty list replaces the contents in place; an empty one swaps in two defaults with
        // ids 1 and 2 for male and female.
        mViewModel.genderList.observe(this) { genderList ->
            if (genderList.isNotEmpty()) {
                mFilterableGenderList.clear()
                mFilterableGenderList.addAll(genderList)
            } else {
                mFilterableGenderList = arrayListOf(
                        FilterableGender(1, getString(StringResourceIds.gender_male)),
                        FilterableGender(2, getString(StringResourceIds.gender_female))
                )
            }
        }

        mViewModel.featureType.observe(this) {
            // A negative value falls back to tags, so -1 behaves like FEATURE_TYPE_TAGS.
            val featureType = if (it < 0) {
                TeacherListQuery.FEATURE_TYPE_TAGS
            } else {
                it
            }

            mFilterableTeacherList.apply {
                this.setFeatureType(featureType)

                // Reads the value back from the query; a feature type that is neither tags nor
                // voice leaves the flag and the title text unchanged.
                if (this.getFeatureType() == TeacherListQuery.FEATURE_TYPE_TAGS) {
                    tagFilterMultiSelectable = true
                    dataBindingView.textTitleFilter.text = getString(StringResourceIds.official_course_filter_title)
                } else if (this.getFeatureType() == TeacherListQuery.FEATURE_TYPE_VOICE) {
                    tagFilterMultiSelectable = false
                    dataBindingView.textTitleFilter.text = getString(StringResourceIds.official_course_filter_title2)
                }
            }
        }

        // When tags are allowed, a non-empty list is appended to the existing options rather than
        // replacing them and the title tab is shown; otherwise the tab is hidden.
        mViewModel.filterTags.observe(this) { tagList ->
            if (needShowTagFilter()) {
                if (tagList.isNotEmpty()) {
                    dataBindingView.flTitleFilter.visibility = View.VISIBLE
                    mFilterableTagList.addAll(tagList)
                } else {
                    dataBindingView.flTitleFilter.visibility = View.GONE
                }
            } else {
                dataBindingView.flTitleFilter.visibility = View.GONE
            }
        }
    }

    /**
     * The tag filter is hidden whenever StudentRegionHelper reports an inter student.
     */
    private fun needShowTagFilter(): Boolean {
        return !StudentRegionHelper.isInterStudent()
    }

    /**
     * The adapter is built only when a context is available. Both it and the list view receive the
     * same query object that the filter callbacks later update.
     */
    override fun initViews() {
        context?.let {
            mFilterableTeacherAdapter = SelectTeacherAdapter(
                it,
                mCurrentTeacher,
                this,
                mFilterableTeacherList
            )
            mFilterableTeacherAdapter?.canSelect = mSelectTeacherSerialNumber != 0L
            mFilterableTeacherAdapter?.let {
                dataBindingView.qvTeachers.init(mFilterableTeacherList, it)
            }
        }

        // The followed-empty placeholder starts hidden; only onListUpdate shows it, for type 3
        // with an empty list.
        dataBindingView.llEmptyFollowed.visibility = View.GONE
        //有选择上课时间,则不再展示时间过滤器
        if (mStartTime > 0) {
            dataBindingView.flTimeFilter.visibility = View.GONE
        }
        registerListeners()
    }

    /**
     * 检查过滤筛选弹出框是否已开启，如果是则关闭并返回true, 否则不处理并返回false
     */
    fun checkPopupDialogStatus(): Boolean {
        // Only the shared popupTeacherFilter is checked here, not the time dialog. Callers treat
        // true as meaning that the tap was used to close the popup.
        return if (isResumed && dataBindingView.popupTeacherFilter.visibility == View.VISIBLE) {
            dataBindingView.popupTeacherFilter.visibility = View.GONE
            mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
            updateFilterTextViews()
            true
        } else {
            false
        }
    }

    override fun onDateTimeSet(date: Date, title: String) {
        // Converts milliseconds to seconds with integer division, so 90,500 ms becomes 90.
        popUpTimeSelectSheet?.updateTime(date.time / 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the list view to load once the view exists.
        dataBindingView.qvTeachers.refresh()
    }

    /**
     * Each tab opens or toggles its popup and then redraws the labels so the arrows match the new
     * state; it then reports a click event with its own element code.
     */
    private fun registerListeners() {
        dataBindingView.flCountryFilter.setOnClickListener {
            updatePopupDialog(CURRENT_POPUP_FILTER_COUNTRY)
            updateFilterTextViews()

            EventReporter.reportBuriedLog(
                context, false, 2, DataUtils.getJsonString(),
                "1.2_A850013_page.2_Default_area.2_A850017_ele"
            )
        }
        dataBindingView.flGenderFilter.setOnClickListener {
            updatePopupDialog(CURRENT_POPUP_FILTER_GENDER)
            updateFilterTextViews()


            EventReporter.reportBuriedLog(
                context, false, 2, DataUtils.getJsonString(),
                "1.2_A850013_page.2_Default_area.2_A850018_ele"
            )
        }
        dataBindingView.flTimeFilter.setOnClickListener {
            updatePopupDialog(CURRENT_POPUP_FILTER_TIME)
            updateFilterTextViews()

            EventReporter.reportBuriedLog(
                context,
                false,
                2,
                DataUtils.getJsonString(),
                "1.2_A850013_page.2_Default_area.2_A850019_ele"
            )
        }
        dataBindingView.flTitleFilter.setOnClickListener {
            updatePopupDialog(CURRENT_POPUP_FILTER_TITLE)
            updateFilterTextViews()

            EventReporter.reportBuriedLog(
                context, false, 2, DataUtils.getJsonString(),
                "1.2_A850013_page.2_Default_area.2_A850020_ele"
            )
        }

        dataBindingView.qvTeachers.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports an event only when scrolling comes to rest, not for each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    EventReporter.reportBuriedLog(
                        context, false, 5, DataUtils.getJsonString(),
                        "1.2_A850013_page.2_Default_area.2_A850015_ele"
                    )
                }
            }
        })

        dataBindingView.tvSelectTeacher.setOnClickListener { }
    }

    @SuppressLint("ResourceType")
    private fun updateFilterTextViews() {
        mSelectedCountry?.let {
            dataBindingView.textCountryFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.norm_c_major))
            dataBindingView.textCountryFilter.text = it.countryName
        } ?: run {
            dataBindingView.textCountryFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.c_555555))
            dataBindingView.textCountryFilter.setText(
                StringResourceIds.official_course_filter_country
            )
        }

        mSelectedGender?.let {
            dataBindingView.textGenderFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.norm_c_major))
            dataBindingView.textGenderFilter.text = it.genderLabel
        } ?: run {
            dataBindingView.textGenderFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.c_555555))
            dataBindingView.textGenderFilter.setText(
                StringResourceIds.official_course_filter_gender
            )
        }

        if (mSelectedTags.isNotEmpty()) {
            dataBindingView.textTitleFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.norm_c_major))
            if (tagFilterMultiSelectable) {
                dataBindingView.textTitleFilter.setText(StringResourceIds.official_course_filter_selected)
            } else {
                // In single-select mode the label shows the name of the first selected id, which
                // must exist in mFilterableTagList, because taking [0] of an empty filter result
                // throws. For example, ids [7] show the name of the tag whose id is 7.
                val tagId = mSelectedTags[0]
                dataBindingView.textTitleFilter.text = mFilterableTagList.filter {
                    it.tagId == tagId
                }[0].tagName
            }
        } else {
            dataBindingView.textTitleFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.c_555555))
            dataBindingView.textTitleFilter.setText(StringResourceIds.official_course_filter_title)
        }

        // The time tab shows only a generic selected label and never the formatted time.
        if (mStartTime != 0L) {
            dataBindingView.textTimeFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.norm_c_major))
            dataBindingView.textTimeFilter.setText(StringResourceIds.official_course_filter_selected)
        } else {
            dataBindingView.textTimeFilter.setTextColor(ResourceUtils.getColor(context, ColorRes.c_555555))
            dataBindingView.textTimeFilter.setText(StringResourceIds.official_course_filter_time)
        }

        dataBindingView.textCountryFilter.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableResources.arrow_down, 0
        )
        dataBindingView.textGenderFilter.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableResources.arrow_down, 0
        )
        dataBindingView.textTimeFilter.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableResources.arrow_down, 0
        )
        dataBindingView.textTitleFilter.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableResources.arrow_down, 0
        )

        // The else branch returns when no popup is open, so every arrow stays down.
        when (mCurrentPopupFilterType) {
            CURRENT_POPUP_FILTER_COUNTRY -> {
                dataBindingView.textCountryFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableResources.arrow_up, 0
                )
            }
            CURRENT_POPUP_FILTER_GENDER -> {
                dataBindingView.textGenderFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableResources.arrow_up, 0
                )
            }

            CURRENT_POPUP_FILTER_TIME -> {
                dataBindingView.textTimeFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableResources.arrow_up, 0
                )
            }
            CURRENT_POPUP_FILTER_TITLE -> {
                dataBindingView.textTitleFilter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableResources.arrow_up, 0
                )
            }
            else -> return
        }
    }

    private fun updatePopupDialog(popupFilterType: Int) {
        // Closes both kinds of popup first, so at most one is ever visible.
        dataBindingView.popupTeacherFilter.visibility = View.GONE
        popUpTimeSelectSheet?.dismiss(true)

        // Tapping the tab of the popup that is open only closes it. For example, gender open plus
        // a gender tap leaves NON, while a country tap switches to country.
        if (popupFilterType == mCurrentPopupFilterType) {
            mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
            return
        } else {
            mCurrentPopupFilterType = popupFilterType
        }

        val r = ResourceUtils.getDimension(context, AppointmentDimenRes.space_9).toInt()

        val popUpActionSheetLocation = IntArray(2)
        val items = ArrayList<PopUpActionSheet.Item>()

        val w = ScreenUtils.getRawScreenSize(context)[0]
        val h = ScreenUtils.getRawScreenSize(context)[1]
        // On a pad in landscape, the popup offset is reduced by 0.618 of the screen width. For
        // example, width 2000 and height 1200 give 1236, and a country tab at x 1400 with r 18
        // gives marginStart 1400 − 1236 − 18 = 146.
        val padMargin = if (ConfigManager.getInstance().usePad && w > h) {
            ((ScreenUtils.getRawScreenSize(context)[0]) * 0.618).toInt()
        } else {
            0
        }

        when (mCurrentPopupFilterType) {
            CURRENT_POPUP_FILTER_COUNTRY -> {
                dataBindingView.popupTeacherFilter.visibility = View.VISIBLE
                dataBindingView.popupTeacherFilter.showDividerLine(false)

                dataBindingView.textCountryFilter.getLocationOnScreen(popUpActionSheetLocation)
                mFilterableCountryList.forEach {
                    // Each item id is the country's index found by indexOf. The preselected id is
                    // -1 when no country is chosen.
                    items.add(PopUpActionSheet.Item(mFilterableCountryList.indexOf(it), it.countryName, 0))
                }
                dataBindingView.popupTeacherFilter.setSelectedItemId(
                    arrayListOf(mFilterableCountryList.indexOf(mSelectedCountry)),
                    ResourceUtils.getColor(context, ColorRes.norm_c_major)
                )
                dataBindingView.popupTeacherFilter.setMultiSelectAble(false)
                dataBindingView.popupTeacherFilter.setItems(items, object : PopUpActionSheet.OnItemSelectListener {
                    override fun onSelectItem(optionIds: ArrayList<Int>) {
                        // An empty result keeps the previous country; the query receives the
                        // chosen country code, or an empty string if no country is chosen.
                        if (optionIds.isNotEmpty()) {
                            mSelectedCountry = mFilterableCountryList[optionIds[0]]
                        }
                        mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
                        updateFilterTextViews()
                        mFilterableTeacherList.setCountry(mSelectedCountry?.countryCode ?: "")
                    }
                })

                // popupTeacherFilter is shared with the title popup, which anchors to the end, so
                // the end rules are removed before the start anchoring is applied.
                val p = dataBindingView.popupTeacherFilter.layoutParams as RelativeLayout.LayoutParams?
                p?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                p?.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                p?.addRule(RelativeLayout.ALIGN_PARENT_START)
                p?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                p?.marginStart =
                    popUpActionSheetLocation[0] - padMargin - r  //根据所点击的view设置actionSheet位置
                p?.bottomMargin = 0
                // Places the arrow at half the width of the tapped label so that it points at the
                // tab's centre.
                dataBindingView.popupTeacherFilter.setArrowAndPosition(
                    0, Gravity.START,
                    dataBindingView.textCountryFilter.measuredWidth / 2
                )
            }
            CURRENT_POPUP_FILTER_GENDER -> {
                dataBindingView.popupTeacherFilter.visibility = View.VISIBLE
                dataBindingView.popupTeacherFilter.showDividerLine(false)

                dataBindingView.textGenderFilter.getLocationInWindow(popUpActionSheetLocation)
                mFilterableGenderList.forEach {
                    items.add(PopUpActionSheet.Item(mFilterableGenderList.indexOf(it), it.genderLabel, 0))
                }
                dataBindingView.popupTeacherFilter.setSelectedItemId(
                    arrayListOf(mFilterableGenderList.indexOf(mSelectedGender)),
                    ResourceUtils.getColor(context, ColorRes.norm_c_major)
                )
                dataBindingView.popupTeacherFilter.setMultiSelectAble(false)
                dataBindingView.popupTeacherFilter.setItems(items, object : PopUpActionSheet.OnItemSelectListener {
                    override fun onSelectItem(optionIds: ArrayList<Int>) {
                        if (!optionIds.isEmpty()) {
                            // An empty result keeps the previous gender; the query receives gender
                            // 0 when none has been chosen.
                            mSelectedGender = mFilterableGenderList[optionIds[0]]
                        }
                        mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
                        updateFilterTextViews()
                        mFilterableTeacherList.setGender(mSelectedGender?.gender ?: 0)
                    }
                })

                val p = dataBindingView.popupTeacherFilter.layoutParams as RelativeLayout.LayoutParams?
                p?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                p?.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                p?.addRule(RelativeLayout.ALIGN_PARENT_START)
                p?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                p?.marginStart = popUpActionSheetLocation[0] - padMargin //根据所点击的view设置actionSheet位置
                p?.bottomMargin = 0
                dataBindingView.popupTeacherFilter.setArrowAndPosition(0, Gravity.CENTER_HORIZONTAL, 0)
            }
            CURRENT_POPUP_FILTER_TIME -> {

                // The time filter uses its own dialog anchored to flTimeFilter and starts it at
                // mStartTime. A selection updates mStartTime and the query stamps before the
                // labels are redrawn.
                popUpTimeSelectSheet = TimeSelectDialog(
                    mActivity!!,
                    0,
                    Gravity.START,
                    dataBindingView.textTimeFilter.measuredWidth,
                    mStartTime,
                    dataBindingView.flTimeFilter,
                    object : TimeSelectDialog.OnTimeSelectListener {
                        override fun onTimeSelected(time: Long) {
                            mStartTime = time
                            mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
                            mFilterableTeacherList.setStamps(time)
                            updateFilterTextViews()
                        }

                        override fun startSelectTime() {
                            // The picker starts at the course start time and is bounded by that
                            // start and CourseTimeProvider's end time; this fragment receives the
                            // result in onDateTimeSet.
                            val courseStartTime =
                                CourseTimeProvider.getStartTime(courseId)
                            val cal = Date(courseStartTime)
                            DateTimeDialog.Builder(context as FragmentActivity)
                                .setDialogType(2)
                                .setPickerOptions(
                                    DatePickerOptions.Builder()
                                        .setInitial(cal)
                                        .setMinDate(cal)
                                        .setMaxDate(Date(CourseTimeProvider.getEndTime())).is24Hour(false)
                                        .showHalfHour(true)
                                        .build()
                                )
                                .setDateTimeListener(this@OfficialCourseSelectTeacherNewFragment)
                                .build()
                        }
                    })
                popUpTimeSelectSheet?.show()
                // Clearing the state on dismissal means the next time tap opens the dialog again
                // instead of being read as a toggle to close it.
                popUpTimeSelectSheet?.setOnByDialogDismissListener {
                    mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
                    updateFilterTextViews()
                }
            }
            CURRENT_POPUP_FILTER_TITLE -> {
                dataBindingView.popupTeacherFilter.visibility = View.VISIBLE
                dataBindingView.popupTeacherFilter.showDividerLine(false)

                //已选中的标签置于顶部
                for (tag in mFilterableTagList) {
                    if (mSelectedTags.contains(tag.tagId)) {
                        items.add(0, PopUpActionSheet.Item(tag.tagId, tag.tagName, 0))
                    } else {
                        items.add(PopUpActionSheet.Item(tag.tagId, tag.tagName, 0))
                    }
                }
                dataBindingView.popupTeacherFilter.setSelectedItemId(
                    mSelectedTags,
                    ResourceUtils.getColor(context, ColorRes.norm_c_major)
                )
                // Multi-select follows tagFilterMultiSelectable and comes with a confirm button.
                dataBindingView.popupTeacherFilter.setMultiSelectAble(
                    tagFilterMultiSelectable,
                    getString(StringResourceIds.confirm),
                    ResourceUtils.getColor(context, ColorRes.norm_c_major)
                )
                dataBindingView.popupTeacherFilter.setItems(items, object : PopUpActionSheet.OnItemSelectListener {
                    override fun onSelectItem(optionIds: ArrayList<Int>) {
                        // Replaces the whole selection, so an empty result clears the tag filter.
                        mSelectedTags.clear()
                        mSelectedTags.addAll(optionIds)
                        mCurrentPopupFilterType = CURRENT_POPUP_FILTER_NON
                        updateFilterTextViews()
                        mFilterableTeacherList.setTagIdList(optionIds)
                    }
                })

                // The title popup anchors to the parent's end and adds end and bottom margins,
                // which mirrors the start anchoring used by country and gender.
                val p = dataBindingView.popupTeacherFilter.layoutParams as RelativeLayout.LayoutParams?
                p?.removeRule(RelativeLayout.ALIGN_PARENT_START)
                p?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                p?.addRule(RelativeLayout.ALIGN_PARENT_END)
                p?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                p?.marginEnd = ResourceUtils.getDimension(context, AppointmentDimenRes.space_15).toInt()
                p?.bottomMargin = ResourceUtils.getDimension(context, AppointmentDimenRes.space_150).toInt()
                dataBindingView.popupTeacherFilter.setArrowAndPosition(
                    0, Gravity.END,
                    dataBindingView.textTitleFilter.measuredWidth / 2
                )
            }
        }
    }

    override fun onListUpdate() {
        mFilterableTeacherList.apply {
            // An empty followed list (type 3) replaces the list with a placeholder; an empty list
            // of any other type keeps the list and shows a long toast. A non-empty list always
            // restores the list.
            if (this.itemCount() == 0) {
                if (selectTeacherType == 3) {
                    dataBindingView.llEmptyFollowed.visibility = View.VISIBLE
                    dataBindingView.qvTeachers.visibility = View.GONE
                } else {
                    ToastActivityTracker.showLENGTH_LONG(getString(StringResourceIds.select_teacher_empty_hint))
                }
            } else {
                dataBindingView.qvTeachers.visibility = View.VISIBLE
                dataBindingView.llEmptyFollowed.visibility = View.GONE
            }
        }
    }

    override fun onSelectedTeacher(info: MemberInfo?): Boolean {
        // The first tap while a popup is open only closes it and returns false; a null teacher
        // also returns false. Otherwise the teacher is stored in the ViewModel and the method
        // returns true.
        if (!checkPopupDialogStatus()) {
            info?.let {
                mViewModel.setSelectedTeacher(it)
                return true
            }
        }

        return false
    }

    /**
     * 卡片点击点击进老师详情页
     */
    override fun onClickTeacher(teacher: ServicerProfile?) {
        if (!checkPopupDialogStatus()) {
            // Looks up the profile service through its route; if the lookup yields no
            // ProfileService, nothing opens.
            val service = ARouter.getInstance().build("/app_common/service/profile")
                .navigation() as? ProfileService
            service?.openProfile(
                context,
                teacher,
                true,
                "选择老师列表"
            )
        }
    }

    override fun onResume() {
        super.onResume()

        EventReporter.reportBuriedLog(
            context, false, 1, DataUtils.getJsonString(),
            "1.2_A850013_page.2_Default_area.2_A850014_ele"
        )

        // Registers on every resume; removal happens only in onDestroy.
        mFilterableTeacherList.registerOnListUpdateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mFilterableTeacherList.unregisterOnListUpdateListener(this)
    }

    override fun setTableJump(tableJump: TableJumper) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: EventMessage) {
        // After a successful schedule application, the teacher selected in the ViewModel becomes
        // the adapter's current teacher; all other event types are ignored.
        if (event.getEventType() == AppointmentEventType.kScheduleApplySuccess) {
            val teacher = mViewModel.selectedTeacher.value
            if (teacher != null) {
                mFilterableTeacherAdapter?.setCurrentTeacher(teacher)
            }
        }
    }


    /**
     * Popup type codes stored in mCurrentPopupFilterType; NON means that no popup is open.
     */
    companion object {
        private const val CURRENT_POPUP_FILTER_NON: Int = 0
        private const val CURRENT_POPUP_FILTER_COUNTRY = 1
        private const val CURRENT_POPUP_FILTER_GENDER = 2
        private const val CURRENT_POPUP_FILTER_TIME = 3
        private const val CURRENT_POPUP_FILTER_TITLE = 4
    }
}
