/*
 * Header view of the appointment (timetable) list: it inflates a data-binding layout into itself
 * and exposes setters that show or hide sections and attach click handlers. Most navigation clicks
 * go to halfClickListener when one has been set, and otherwise open the route directly through
 * PageRouter. isOfficialStudent is shared state. setBindData and setNextCoursePlanData write it,
 * and setSetEmpty reads it to choose between the booking entry and the free-trial entry, so one of
 * the first two should run before setSetEmpty.
 */
package cn.obvalia.junior.appointment.header

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.router.PageRouter
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderJuniorSingaporeBinding as AppointmentAppointmentListHeaderJuniorSingaporeBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.weldalor.utils.PreferenceUtils
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import com.obvalia.data.EventReporter

/**
 * Description : 我的预约（课表）界面 头部 view 的实现
 */
class AppointmentHeaderLayout : FrameLayout, AppointmentHeaderView {
    /**
     * Read inside each click lambda at click time, so it can be set before or after the data
     * setters; while null, clicks fall back to direct routing.
     */
    private var halfClickListener: HalfClickListener? = null
    private var bindWeiXinOnClickListener: WeiXinBindCallback? = null
    /**
     * Assigned in initViews, which every constructor path reaches, so after construction it is
     * non-null even though calls still go through ?.
     */
    private var dataBindingMyAppointmentHeaderView: AppointmentAppointmentListHeaderJuniorSingaporeBinding? = null
    /**
     * Defaults to false, so setSetEmpty shows the free-trial branch if neither setBindData nor
     * setNextCoursePlanData has run.
     */
    private var isOfficialStudent = false

    override val view: View
        get() = this

    /**
     * The one- and two-argument constructors chain into the three-argument one, so every
     * constructor ends in initViews.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes){
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout; the cast throws
        // ClassCastException if the layout id does not match the binding class.
        dataBindingMyAppointmentHeaderView =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                AppointmentLayouts.appointment_appointment_list_header_junior_singapore, this, true
            ) as AppointmentAppointmentListHeaderJuniorSingaporeBinding
        dataBindingMyAppointmentHeaderView?.level?.textAppointFavouriteSetting?.setOnClickListener { v: View? ->
            if (halfClickListener != null) {
                halfClickListener?.onHalfClick(
                    "/junior_appointment/favourite/setting/activity",
                    JsonMap(),
                    ""
                )
            } else {
                // The safe cast yields null when the view's context is not an Activity, and that
                // null is passed on to openUrl.
                PageRouter.openUrl(
                    context as? Activity?,
                    "/junior_appointment/favourite/setting/activity"
                )
            }
        }
    }


    /**
     * Both paths carry method=singleClassAppointment; the activity argument is used only when no
     * halfClickListener is set.
     */
    private fun startScheduleCourse(activity: FragmentActivity) {
        val paramEntity = JsonMap()
        paramEntity.set("method", "singleClassAppointment")
        if (halfClickListener != null) {
            halfClickListener?.onHalfClick(
                "/junior_appointment/service/appointment/course",
                paramEntity,
                ""
            )
        } else {
            PageRouter.openUrl(activity, "/junior_appointment/service/appointment/course", paramEntity)
        }
    }


    /**
     * 设置 头部 view 显示的文本
     */
    override fun setText(textString: CharSequence?) {
        dataBindingMyAppointmentHeaderView?.tvHeaderText?.text = textString
    }

    override fun setAdapterHalfClickListener(listener: HalfClickListener) {
        this.halfClickListener = listener
    }

    override fun setAppointmentFavourite(text: String) {
        dataBindingMyAppointmentHeaderView?.level?.textAppointFavouriteSetting?.text = text
    }
    override fun setBindData(
        isOfficialStudent: Boolean, isBind: Boolean?, title: String?,
        subTitle: String?, leftClassTime: Int, leftTitle: String?,
        leftCount: String?, isShowWeChat: Boolean
    ) {
        // Stored before the visibility change so that a later setSetEmpty picks the matching
        // empty-state branch.
        this.isOfficialStudent = isOfficialStudent
        if (isOfficialStudent) {
            dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesFix?.visibility =
                VISIBLE
            dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesSingle?.visibility =
                VISIBLE
        } else {
            dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesFix?.visibility = GONE
            dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesSingle?.visibility =
                GONE
        }
        // Listeners are attached even when the entries are GONE; calling this again replaces them,
        // because a view keeps only one click listener.
        dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesFix?.setOnClickListener { v: View? ->
            EventReporter.reportEvent(
                "TimeTable",
                "我的课表-固定预约点击"
            )
            if (halfClickListener != null) {
                halfClickListener?.onHalfClick(
                    "/junior_appointment/parent/studyplan",
                    JsonMap(),
                    ""
                )
            } else {
                PageRouter.openUrl(context as? Activity, "/junior_appointment/parent/studyplan")
            }
        }
        dataBindingMyAppointmentHeaderView?.level?.llAppointmentClassesSingle?.setOnClickListener { v: View? ->
            if (context is FragmentActivity) {
                startScheduleCourse(context as FragmentActivity)
            }
        }
    }

    override fun setBindWeiXinOnClickListener(listener: WeiXinBindCallback) {
        this.bindWeiXinOnClickListener = listener
    }

    override fun setNextCoursePlanData(official: Boolean, title: String?) {
        // Overwrites the flag written by setBindData, so whichever of the two ran last decides
        // setSetEmpty's branch.
        this.isOfficialStudent = official
        // The card shows only for an official student with a non-empty title, e.g. official=true
        // and title="" gives GONE, while the text below is still set.
        if (official && !TextUtils.isEmpty(title)) {
            dataBindingMyAppointmentHeaderView?.level?.coursePlanCard?.setVisibility(VISIBLE)
        } else {
            dataBindingMyAppointmentHeaderView?.level?.coursePlanCard?.setVisibility(
                GONE
            )
        }
        dataBindingMyAppointmentHeaderView?.level?.tvNextCoursePlan?.text = title
        dataBindingMyAppointmentHeaderView?.level?.tvAdjustProgress?.setOnClickListener { view: View? ->
            val parentShowVerify =
                PreferenceUtils.getBoolean("open_parent_check", true)
            // Built at click time: when the preference is absent it defaults to true, giving
            // disabledparentverify=0, and false gives 1.
            val url = RendaVelShareUrlSuffix.getBaseUrl(false) +
                    "/main/preparation/setclassschedule?disabledparentverify=" + (if (parentShowVerify) 0 else 1)
            if (halfClickListener != null) {
                halfClickListener?.onHalfClick(url, JsonMap(), "")
            } else {
                PageRouter.openWebPage(null, url)
            }
        }
    }

    override fun setSetEmpty(context: Context?, isSetEmpty: Boolean) {
        // With a null context nothing changes, so both empty views keep their previous visibility.
        if (context != null) {
            if (isSetEmpty) {
                // Official students get the booking prompt and others get the free-trial prompt;
                // the two containers are always set to opposite visibility.
                if (isOfficialStudent) {
                    dataBindingMyAppointmentHeaderView?.clEmptyFreeTrial?.setVisibility(GONE)
                    dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.setVisibility(VISIBLE)
                    dataBindingMyAppointmentHeaderView?.llEmptyAppointment
                        ?.setOnClickListener { v: View? ->
                            if (context is FragmentActivity) {
                                // The parameter is a val, so the is-check smart-casts it, unlike
                                // the property access in setBindData, which needs an explicit
                                // cast.
                                startScheduleCourse(context)
                            }
                        }
                } else {
                    dataBindingMyAppointmentHeaderView?.clEmptyFreeTrial?.setVisibility(VISIBLE)
                    dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.setVisibility(GONE)
                    dataBindingMyAppointmentHeaderView?.tvStartFreeTrial
                        ?.setOnClickListener { v: View? ->
                            EventReporter.reportEvent(
                                context,
                                "my_reserve",
                                "申请试听课点击"
                            )
                            // The free-trial page always opens through ARouter's webview route,
                            // even when halfClickListener is set.
                            ARouter.getInstance().build("/webview/web/webview")
                                .withString("url", FreeTrialUrlBuilder.getFreeTrialJuniorUrl(6)).navigation()
                        }
                }
            } else {
                // When the list is not empty, both empty-state containers are hidden, whatever the
                // student flag is.
                dataBindingMyAppointmentHeaderView?.clEmptyFreeTrial?.setVisibility(GONE)
                dataBindingMyAppointmentHeaderView?.llEmptyAppointment?.setVisibility(GONE)
            }
        }
    }
}
