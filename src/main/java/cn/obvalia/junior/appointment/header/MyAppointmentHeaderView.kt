/*
 * Builds the header shown above an appointment list. At construction it inflates one of three
 * data-binding layouts, global, training or default, chosen by UiStyle. The binding is wrapped in
 * HeaderBindingHolder, and every other method reaches views through null-safe calls on that
 * holder. The host feeds the view through the AppointmentHeaderView methods. setBindData and
 * setNextCoursePlanData store isOfficialStudent, which setSetEmpty later reads to choose margins,
 * images, texts and which entry rows appear, so one of them should run first. Each navigation
 * click goes to the HalfClickListener when one is set, and otherwise opens the route through
 * PageRouter.
 */
package cn.obvalia.junior.appointment.header

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding2 as AppointmentAppointmentListHeaderJuniorBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderGlobalBinding as AppointmentAppointmentListHeaderJuniorGlobalBinding
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderTrainingBinding as AppointmentAppointmentListHeaderTrainingBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.weldalor.utils.PreferenceUtils
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import com.obvalia.data.EventReporter
import com.app.log.JsonMap
import app.router.PageRouter
import app.ui.TextColorUtils
import v2.ResourceUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class MyAppointmentHeaderView : FrameLayout, AppointmentHeaderView {
    /**
     * Returns the FrameLayout itself, so the host adds this object directly as the list header.
     */
    override val view: View get() {
        return this
    }

    private var ivGoAnimatorSet: AnimatorSet? = null
    /**
     * Written by setBindData and setNextCoursePlanData and read by setSetEmpty. Whichever of those
     * two setters ran last decides how the empty state and the entry rows are laid out.
     */
    private var isOfficialStudent = false

    /**
     * The one- and two-argument constructors pass null attrs and a zero style to the
     * three-argument constructor, so they inflate the layout only through that constructor.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflation happens here and in the four-argument constructor, so each constructor path
        // inflates the layout exactly once.
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ivGoAnimatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ivGoAnimatorSet?.cancel()
    }

    /**
     * Holds whichever of the three bindings initViews inflated. Callers use ?. because a view
     * missing from the chosen layout yields null and its step is skipped.
     */
    private var dataBindingMyAppointmentHeaderView: HeaderBindingHolder? = null
    private fun initViews() {
        // The style checks run in order: global first, then training, then default. A style that
        // matches both global and training therefore gets the global layout.
        dataBindingMyAppointmentHeaderView =
            if (UiStyle.isGlobalStyle()) {
                val binding = DataBindingUtil.inflate<AppointmentAppointmentListHeaderJuniorGlobalBinding>(
                    LayoutInflater.from(context),
                    AppointmentLayouts.appointment_appointment_list_header_junior_global,
                    this,
                    true
                )
                HeaderBindingHolder(binding)
            } else if (UiStyle.isTrainingStyle()) {
                val binding = DataBindingUtil.inflate<AppointmentAppointmentListHeaderTrainingBinding>(
                    LayoutInflater.from(context),
                    AppointmentLayouts.appointment_appointment_list_header_training,
                    this,
                    true
                )
                HeaderBindingHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<AppointmentAppointmentListHeaderJuniorBinding>(
                    LayoutInflater.from(context),
                    AppointmentLayouts.appointment_appointment_list_header_junior,
                    this,
                    true
                )
                HeaderBindingHolder(binding)
            }

        (dataBindingMyAppointmentHeaderView?.appointmentFavouriteContainer
            ?: dataBindingMyAppointmentHeaderView?.textAppointFavouriteSetting)
                ?.setOnClickListener {
                    // halfClickListener is read when the click happens, not when the listener is
                    // attached. A listener set after construction through
                    // setAdapterHalfClickListener still receives this click.
                    if (halfClickListener != null) {
                        halfClickListener?.onHalfClick(
                            "/junior_appointment/favourite/setting/activity",
                            JsonMap(),
                            ""
                        )
                    } else {
                        // If the context is not an Activity, the safe cast passes null to
                        // PageRouter.
                        PageRouter.openUrl(context as? Activity, "/junior_appointment/favourite/setting/activity")
                    }
                }
        // Runs after inflation, because it needs the binding's favourite container.
        initBtAppointFavouriteContainerBackground()
    }

    private fun initBtAppointFavouriteContainerBackground() {
        // Skipped when the layout has no favourite container, and skipped for the training style.
        // Otherwise it builds a ShadowDrawable on the container with a white background, a 10dp
        // shadow, a 20dp corner radius and a 2dp downward offset, converted through AutoSizeUtils.
        dataBindingMyAppointmentHeaderView?.appointmentFavouriteContainer?.let {
            if (!UiStyle.isTrainingStyle()) {
                ShadowDrawable
                    .Builder(it)
                    .setBgColor(ResourceUtils.getColor(it.context, ColorRes.white))
                    .setShadowColor(ResourceUtils.getColor(it.context, ColorRes.c_006F90_4))
                    .setShadowWidth(AutoSizeUtils.dp2px(it.context, 10f))
                    .setShapeRadius(AutoSizeUtils.dp2px(it.context, 20f))
                    .setOffsetY(AutoSizeUtils.dp2px(it.context, 2f))
                    .build()
            }
        }
    }

    private var halfClickListener: HalfClickListener? = null
    /**
     * Every click handler in this view checks the stored listener first. Setting one here moves
     * all of its navigation from PageRouter to onHalfClick with an empty JsonMap and an empty
     * third argument.
     */
    override fun setAdapterHalfClickListener(listener: HalfClickListener) {
        halfClickListener = listener
    }

    override fun setText(text: CharSequence?) {
        dataBindingMyAppointmentHeaderView?.tvHeaderText.let {
            it?.setText(text)
        }
    }

    /**
     * Wraps the value in double quotes before display; for example, Math becomes "Math" with the
     * quote characters included.
     */
    @SuppressLint("SetTextI18n")
    override fun setAppointmentFavourite(text: String) {
        dataBindingMyAppointmentHeaderView?.textAppointFavouriteSetting.let {
            it?.setText("\"$text\"")
        }

    }

    private var bindWeiXinOnClickListener: WeiXinBindCallback? = null


    override fun setBindWeiXinOnClickListener(listener: WeiXinBindCallback) {
        this.bindWeiXinOnClickListener = listener
    }


    /**
     * Of the parameters, only isOfficialStudent is used here. Calling this again replaces the
     * three click listeners rather than stacking them.
     */
    override fun setBindData(
        isOfficialStudent: Boolean,
        showParentGuardianGuide: Boolean?,
        onlyOncePrompt: String?,
        weixinAccount: String?,
        serviceCount: Int,
        orderPrompt: String?,
        refundTips: String?,
        isHeaderEmpty: Boolean
    ) {
        this.isOfficialStudent = isOfficialStudent


        //设置课堂回顾跳转
        dataBindingMyAppointmentHeaderView?.tvAppointmentRecord?.setOnClickListener {
            halfClickListener?.let {
                // The labelled return ends this click handler after delegating, so PageRouter is
                // not called as well.
                it.onHalfClick(RendaVelAppUrlSuffix.kScheduleRecordList.value(), JsonMap(), "")
                return@setOnClickListener
            }
            PageRouter.openUrl((context as? Activity), RendaVelAppUrlSuffix.kScheduleRecordList.value())

        }

        //设置我的课表入口点击
        dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix?.setOnClickListener {
            // The event is reported before routing, whichever of the two paths handles the click.
            EventReporter.reportEvent("TimeTable", "我的课表-固定预约点击")
            halfClickListener?.let {
                it.onHalfClick("/junior_appointment/parent/studyplan", JsonMap(), "")
                return@setOnClickListener
            }
            PageRouter.openUrl((context as? Activity),"/junior_appointment/parent/studyplan")
        }

        //设置立即排课
        dataBindingMyAppointmentHeaderView?.llAppointmentClassesSingle?.setOnClickListener {
            // Nothing happens on click when the view's context is not a FragmentActivity.
            if (context is FragmentActivity) {
                startScheduleCourse(context as FragmentActivity)
            }
        }
    }

    /**
     * Shared by the schedule-now row and the schedule-now button in the empty state. It sends the
     * course route with method set to singleClassAppointment, to the half-click listener when
     * present, otherwise to PageRouter.
     */
    private fun startScheduleCourse(activity: FragmentActivity) {
        val params = JsonMap().apply {
            set("method", "singleClassAppointment")
        }

        halfClickListener?.let {
            it.onHalfClick("/junior_appointment/service/appointment/course",
                params,
                ""
            )
            return
        }
        PageRouter.openUrl(
            activity,
            "/junior_appointment/service/appointment/course",
            params
        )

    }


    /**
     * A null context leaves every view unchanged. isOfficialStudent must already be set, because
     * it picks the whole branch: for example, official and empty gives the space_120 top margin
     * and the schedule-now button, while non-official and empty gives space_170 and the free-trial
     * button.
     */
    override fun setSetEmpty(context: Context?, isEmpty: Boolean) {
        if (context != null) {
            val notifyIcon = 0
            if (isEmpty) {
                dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.visibility = VISIBLE
                dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.let {
                    val layoutParams = it.layoutParams
                    // Only MarginLayoutParams carry topMargin, so with other params the empty
                    // block keeps its inflated margin.
                    if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = ResourceUtils.getDimension(
                            context,
                            if (isOfficialStudent) AppointmentDimenRes.space_120 else AppointmentDimenRes.space_170
                        ).toInt()
                    }
                }
                // The header text and the empty block are toggled as a pair, so exactly one of the
                // two is visible when both exist.
                dataBindingMyAppointmentHeaderView?.layoutHeaderText?.visibility = GONE

                if (isOfficialStudent) {
                    dataBindingMyAppointmentHeaderView?.tvEmptyPrompt?.setText(context.getString(StringResourceIds.appointment_nothing_tip))
                    dataBindingMyAppointmentHeaderView?.ivEmptyPhoto?.setImageResource(
                        DrawableResources.appointment_list_empty_buy_class
                    )
                    dataBindingMyAppointmentHeaderView?.tvStartFreeTrial?.text =
                        context.getString(StringResourceIds.appointment_schedule_now)
                    dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                        ?.setOnClickListener {
                            if (context is FragmentActivity) {
                                startScheduleCourse(context)
                            }
                        }
                    // The global layout keeps its own button colours; the other styles get a dark
                    // text on a yellow rounded background here.
                    if (!UiStyle.isGlobalStyle()) {
                        dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                            ?.setTextColor(ResourceUtils.getColor(context, ColorRes.text_color_963c00))
                        dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                            ?.setBackgroundResource(DrawableResources.bg_corner_ffde4b_24)
                    }
                } else {
                    dataBindingMyAppointmentHeaderView?.ivEmptyPhoto?.let {
                        it.setImageResource(DrawableResources.junior_order_no_buy)
                    }
                    dataBindingMyAppointmentHeaderView?.tvEmptyPrompt?.let {
                        it.setText(context.getString(StringResourceIds.junior_order_no_buy_prompt))
                    }

                    dataBindingMyAppointmentHeaderView?.tvStartFreeTrial?.let {
                        it.setText(context.getString(StringResourceIds.junior_order_start_free_trial))
                    }

                    dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                        ?.setOnClickListener {
                            // The report and the web navigation always run, even when a half-click
                            // listener is set. The free-trial URL is built by FreeTrialUrlBuilder
                            // with the argument 6.
                            EventReporter.reportEvent(
                                context,
                                "my_reserve",
                                "申请试听课点击"
                            )

                            ARouter.getInstance()
                                .build("/webview/web/webview")
                                .withString(
                                    "url",
                                    FreeTrialUrlBuilder.getFreeTrialJuniorUrl(6)
                                )
                                .navigation()
                        }

                    // For the non-global styles this overwrites the colours set by the official
                    // branch, so the look follows the latest call.
                    if (!UiStyle.isGlobalStyle()) {
                        dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                            ?.setTextColor(ResourceUtils.getColor(context, ColorRes.white))
                        dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                            ?.setBackgroundResource(DrawableResources.bg_corner_ff5532_24)
                    }
                }
            } else {
                dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.visibility = GONE
                dataBindingMyAppointmentHeaderView?.layoutHeaderText?.visibility = VISIBLE
            }

            // Junior style: the schedule-now row shows only for official students with
            // appointments. The fixed-appointment row shows for any official student and its
            // height shrinks from space_114 to space_70 when the list is empty.
            if (UiStyle.isJuniorStyle()) {
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesSingle?.visibility =
                    if (isOfficialStudent && !isEmpty) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix?.visibility =
                    if (isOfficialStudent) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix?.let {
                    val layoutParam = (it.layoutParams)
                    layoutParam?.height = ResourceUtils.getDimension(
                        context,
                        if (isEmpty) AppointmentDimenRes.space_70 else AppointmentDimenRes.space_114
                    ).toInt()
                }
                dataBindingMyAppointmentHeaderView?.tvAppointmentFix?.let {
                    val layoutParam = (it.layoutParams)
                    if (layoutParam != null && layoutParam is RelativeLayout.LayoutParams) {
                        layoutParam.let {
                            // When empty, the fixed-appointment label moves to the parent's end
                            // and is centred vertically. The old BELOW and ALIGN_START rules are
                            // removed first because they would pin it under the subtitle.
                            if (isEmpty) {
                                it.removeRule(RelativeLayout.BELOW)
                                it.removeRule(RelativeLayout.ALIGN_START)
                                it.topMargin = 0
                                it.addRule(RelativeLayout.ALIGN_PARENT_END)
                                it.addRule(RelativeLayout.CENTER_VERTICAL)
                                it.marginEnd =
                                    ResourceUtils.getDimension(context, AppointmentDimenRes.space_15).toInt()

                            } else {
                                // The reverse swap: the end and centre rules are dropped before
                                // the label is placed below the subtitle and aligned with the
                                // title, with an 8-unit top gap.
                                it.removeRule(RelativeLayout.ALIGN_PARENT_END)
                                it.removeRule(RelativeLayout.CENTER_VERTICAL)
                                it.marginEnd = 0
                                it.addRule(
                                    RelativeLayout.BELOW,
                                    AppointmentIds.appointmentFixSubTitle
                                )
                                it.addRule(
                                    RelativeLayout.ALIGN_START,
                                    AppointmentIds.appointmentFixTitle
                                )
                                it.topMargin =
                                    ResourceUtils.getDimension(context, AppointmentDimenRes.space_8).toInt()
                            }
                        }
                    }
                }
            } else if (UiStyle.isTrainingStyle()) {
                // Training style: the fixed label and the schedule-now row are mutually exclusive.
                // When the row shows, the fixed title gets an arrow drawable instead of
                // notifyIcon.
                val showSingle = isOfficialStudent && !isEmpty
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesSingle?.visibility =
                    if (showSingle) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix?.visibility =
                    if (isOfficialStudent) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.tvAppointmentFix?.visibility =
                    if (!showSingle) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix
                    ?.let {
                        val titleView: View = it.findViewById(AppointmentIds.appointmentFixTitle)
                        val iconId =
                            if (showSingle) DrawableResources.tab_sheet_banner_fix_appointment_training_arrow else notifyIcon
                        TextColorUtils.setRightDrawable(titleView as TextView, iconId)
                    }
            } else {
                // Any other style ties both rows only to isOfficialStudent, regardless of
                // emptiness.
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesFix?.visibility =
                    if (isOfficialStudent) VISIBLE else GONE
                dataBindingMyAppointmentHeaderView?.llAppointmentClassesSingle?.visibility =
                    if (isOfficialStudent) VISIBLE else GONE
            }
        }


    }

    override fun setNextCoursePlanData(
        isOfficialStudent: Boolean,
        nextCoursePlanData: String?
    ) {
        // Also overwrites the stored flag, which affects a later setSetEmpty call.
        this.isOfficialStudent = isOfficialStudent
        // The plan card shows only when the student is official and the plan text is neither null
        // nor empty.
        if (isOfficialStudent && !TextUtils.isEmpty(nextCoursePlanData)) {
            dataBindingMyAppointmentHeaderView?.coursePlanCard?.visibility = VISIBLE
        } else {
            dataBindingMyAppointmentHeaderView?.coursePlanCard?.visibility = GONE
        }

        dataBindingMyAppointmentHeaderView?.tvNextCoursePlan?.let {
            // The global style shows the plan text as given. Other styles put a localized prefix
            // before it, giving that prefix followed by the plan text.
            it.setText(
                if (UiStyle.isGlobalStyle()) nextCoursePlanData else context.getString(
                    StringResourceIds.appointment_course_plan_next_class2
                ) + nextCoursePlanData
            )
        }

        dataBindingMyAppointmentHeaderView?.tvAdjustProgress
            ?.setOnClickListener {
                // The preference defaults to true when unset, so verification stays on unless it
                // was explicitly turned off.
                val isParentVerifyOpen:Boolean = PreferenceUtils.getBoolean("open_parent_check", true)
                //关闭家长验证时跳过验证
                val isJump = !isParentVerifyOpen

                // For example, with open_parent_check false, isJump is true and the query ends in
                // disabledparentverify=1; with the default it ends in 0.
                val url = RendaVelShareUrlSuffix.getBaseUrl(false) + "/main/preparation/setclassschedule?disabledparentverify=" + (if (isJump) 1 else 0)
                halfClickListener?.let {
                    it.onHalfClick(url, JsonMap(), "")
                    return@setOnClickListener
                }
                // Without a half-click listener the URL opens as a web page, with null passed as
                // the first argument.
                PageRouter.openWebPage(null, url)
            }
    }
}
