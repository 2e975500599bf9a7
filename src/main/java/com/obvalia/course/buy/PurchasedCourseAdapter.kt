/*
 * Shows a user's purchased courses and group-buy entries as list rows, where each row's content
 * and actions depend on course type, purchase status and whether a teacher is attached.
 * getItemView inflates one of two layouts and stores a ViewHolder in the view's tag. The untyped
 * onBindViewHolder casts that tag and hands it to the typed overload, which fills the row and
 * wires its click handlers. Click handlers go to profile, schedule, classroom or call routes, or
 * to the openScheduleTableCall and NoTeacherCourseCall hooks. The init block registers a
 * teacher-binding listener that writes a new teacher into the matching purchase in mList and
 * redraws the list.
 */
package com.obvalia.course.buy

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.cydevex.ui.widget.EditSheet
import cn.weldalor.im.chat.UniqueIdGenerator
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.appointment.OtherScheduleTableOption
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.country.model.Country
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.baselogic.widgets.StatusView
import com.obvalia.course.ColorRes
import com.obvalia.course.CourseResourceIds
import com.obvalia.course.DrawableIds
import com.obvalia.course.DrawableRes
import com.obvalia.course.LayoutIds
import com.obvalia.course.StringIds
import com.obvalia.course.base.CourseClass
import com.obvalia.course.base.CoursePurchase
import com.obvalia.course.base.GroupBuyInfo
import com.obvalia.course.buy.model.OrderDeadline
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.obvalia.course.model.PurchaseItem
import com.obvalia.course.schedule.OfficialClassScheduleTableActivity
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService
import com.obvalia.talk.profile.profile.ServicerProfile
import com.obvalia.talk.profile.profile.ServicerStatus
import com.velraria.utils.TimeUtils
import country.CountryManager
import coursecall.NoTeacherCourseCall
import app.course.groupbuy.groupBuyView
import app.course.groupbuy.setCourseTypeLabel
import app.image.ImageLoaderFactory
import order.cache.OrderDeadlineCache
import app.region.StudentRegionHelper
import app.router.PageRouter
import app.toast.ToastActivityTracker
import v2.ResourceUtils

class PurchasedCourseAdapter(context: Context,
                             channel: Channel?,
                             list: ListDataSource,
                             private val mOnNoTeacherCourseCall: NoTeacherCourseCall?) : BaseHeaderFooterAdapter(context, list) {

    /**
     * Set by the host screen; openScheduleTable passes its option here, and if this is still null
     * the booking click does nothing.
     */
    var openScheduleTableCall: OpenScheduleTableCall? =  null
    /**
     * A null channel becomes Channel.kUnKnown, so the group-buy view and CourseDetailActivity.open
     * always get a non-null channel.
     */
    private val mChannel: Channel = channel ?: Channel.kUnKnown
    /**
     * Runs last in every bind, after all other visibility changes, so its GONE settings win. When
     * StudentRegionHelper.isJapanStudent() is true, it hides the duration group, the expiry row
     * and the purchase-record list. This also happens when the row is unfolded.
     */
    private fun hideActionWithJapanStudent(purchasedCourseViewHolder: ViewHolder) {
        if (StudentRegionHelper.isJapanStudent()) {
            purchasedCourseViewHolder.vgDuration?.setVisibility(View.GONE)
            purchasedCourseViewHolder.llExpiredTime?.setVisibility(View.GONE)
            purchasedCourseViewHolder.llPurchasedRecode?.setVisibility(View.GONE)
        }
    }

    /**
     * Turns a purchase into an OtherScheduleTableOption built around the teacher's MemberInfo and
     * hands it to the host through openScheduleTableCall; this adapter never opens the schedule
     * screen itself.
     */
    private fun openScheduleTable(courseType: CourseType, courseId: Long, purchaseId: Long, serviceMemberInfo: MemberInfo) {
        val option  =  OtherScheduleTableOption(serviceMemberInfo)
        option.mCourseId = courseId
        option.mCoursePurchasedId = purchaseId
        option.mCourseType = courseType
        openScheduleTableCall?.openScheduleTableCallListener(option)
    }

    /**
     * The only place that shows or hides the purchase-record list. The arrow's selected state
     * always matches: selected (true) means the list is visible and the row is unfolded.
     */
    private fun setFoldView(holder: ViewHolder, fold: Boolean) {
        if (fold) {
            holder.ivArrows?.setSelected(false)
            holder.llPurchasedRecode?.setVisibility(View.GONE)
        } else {
            holder.ivArrows?.setSelected(true)
            holder.llPurchasedRecode?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Read once when the adapter is built, so a style change afterwards does not reach this
     * adapter. It picks the layout in getItemView and changes colours, expiry display and fold
     * behaviour in onBindViewHolder.
     */
    private val isCustomerStyle: Boolean = UiStyle.isCustomerStyle()

    /**
     * Creates a row view and caches its child views in a new ViewHolder stored as the view's tag,
     * which onBindViewHolder(Int, Any?) casts back.
     */
    override fun getItemView(position: Int, parent: ViewGroup): View {
        val holder = ViewHolder()
        val view: View
        // The two layouts need not contain the same ids; findViewById returns null for an id a
        // layout lacks, which is why every ViewHolder field is nullable and used with ?.
        if (isCustomerStyle) {
            view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_my_purchased_course_costomer, parent, false)
        } else {
            view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_my_purchased_course, parent, false)
        }

        holder.tvCourseName = view.findViewById(CourseResourceIds.tvCourseName)
        holder.tvRemains = view.findViewById(CourseResourceIds.tvRemains)
        holder.tvLeftGift = view.findViewById(CourseResourceIds.tvLeftGift)
        holder.tvExpiredTimeTitle = view.findViewById(CourseResourceIds.tvExpiredTimeTitle)
        holder.tvExpiredTime = view.findViewById(CourseResourceIds.tvExpiredTime)
        holder.tvFinished = view.findViewById(CourseResourceIds.tvFinished)
        holder.tvOfficial = view.findViewById(CourseResourceIds.tvOfficial)
        holder.tvChangeTeacher = view.findViewById(CourseResourceIds.tvChangeTeacher)
        holder.tvAction = view.findViewById(CourseResourceIds.tvAction)
        holder.vgAction = view.findViewById(CourseResourceIds.vgAction)
        holder.imvFlag = view.findViewById(CourseResourceIds.imvFlag)
        holder.imvAction = view.findViewById(CourseResourceIds.imvAction)
        holder.pvAvatar = view.findViewById(CourseResourceIds.pvAvatar)
        holder.svStatus = view.findViewById(CourseResourceIds.svStatus)
        holder.rootView = view.findViewById(CourseResourceIds.rootView)
        holder.viewDelegate = view.findViewById(CourseResourceIds.clickDelegate)
        holder.llPurchasedRecode = view.findViewById(CourseResourceIds.llPurchasedRecode)
        holder.rvPurchasedRecode = view.findViewById(CourseResourceIds.rvPurchasedRecode)
        holder.ivArrows = view.findViewById(CourseResourceIds.ivArrows)
        holder.llExpiredTime = view.findViewById(CourseResourceIds.llExpiredTime)
        holder.vgDuration = view.findViewById(CourseResourceIds.vgDuration)

        // The tag is the link between the two steps: the base adapter passes this tag back into
        // onBindViewHolder(position, o).
        view.tag = holder
        return view
    }

    /**
     * Bridges the base adapter's untyped holder to the typed overload. A null tag is forwarded as
     * a null holder, and the typed overload then returns without binding.
     */
    override fun onBindViewHolder(position: Int, o: Any?) {
        var viewHolder : ViewHolder? = null
        if (o != null) {
            viewHolder = o as ViewHolder

        }
        onBindViewHolder(position, viewHolder)
    }

    /**
     * Fills one row from the PurchaseItem at position. Group-buy items go to groupBuyView,
     * purchases get the full treatment below, and any other type only gets the default icon.
     * Because a holder may be bound again for a different item, each branch resets visibility,
     * listeners and colours it may have changed before.
     */
    protected fun onBindViewHolder(position: Int, holder: ViewHolder?) {
        if (holder == null) return
        val item = getItem(position) as PurchaseItem
        when {
            // Group-buy rows are filled entirely by the imported groupBuyView helper, which
            // receives the same holder.
            item.getType() == PurchaseItem.PurchaseType.kGroupBuy -> {
                val groupBuy = item.getObject() as GroupBuyInfo
                groupBuyView(mContext, groupBuy, mChannel, holder)
            }
            // Starts by resetting the views that later steps show or hide conditionally. For
            // example, a holder that showed a country flag for its previous item starts with the
            // flag hidden again.
            item.getType() == PurchaseItem.PurchaseType.kPurchase -> {
                holder.tvRemains?.setVisibility(View.VISIBLE)
                holder.tvLeftGift?.setVisibility(View.VISIBLE)
                holder.tvFinished?.setVisibility(View.VISIBLE)
                holder.tvExpiredTimeTitle?.setVisibility(View.VISIBLE)
                holder.imvFlag?.setVisibility(View.GONE)
                holder.tvChangeTeacher?.setVisibility(View.GONE)
                val purchase = (getItem(position) as PurchaseItem)
                        .getObject() as CoursePurchase
                holder.tvCourseName?.setText(purchase.getCourse().getCourseName())
                // The purchase id as a string keys OrderDeadlineCache. Purchase 42, for example,
                // reads and fills the cache entry "42".
                val cacheKey = purchase.getId().toString()
                // A fresh list and OrderDeadlineAdapter are made on every bind, so the record list
                // never shows another purchase's deadlines. The click handler below captures this
                // list and fills it in place.
                val orderDeadlineList = ObservableArrayList<OrderDeadline>()
                if (null != holder.rvPurchasedRecode) {
                    holder.rvPurchasedRecode?.setLayoutManager(LinearLayoutManager(mContext))
                }
                val orderDeadlineAdapter = OrderDeadlineAdapter(mContext, orderDeadlineList)
                holder.rvPurchasedRecode?.setAdapter(orderDeadlineAdapter)

                // The fold flag lives on the PurchaseItem, not on the view, so the row keeps its
                // expanded state when it is bound again. An unfolded row is filled only from
                // whatever the cache already holds for this purchase.
                if (item.isFold()) {
                    setFoldView(holder, true)
                } else {
                        // On a cache miss the list stays empty, but the row is still drawn
                        // unfolded.
                        val orderDeadlines = OrderDeadlineCache.orderDeadlineCache[cacheKey]
                        if (orderDeadlines != null) {
                            orderDeadlineList.clear()
                            orderDeadlineList.addAll(orderDeadlines)
                        }
                        setFoldView(holder, false)
                    }
                // Tapping the expiry title toggles the record list, except in customer style,
                // where the tap is ignored. Unfolding goes through
                // OrderDeadlineCache.getOrderDeadline. The row opens only when the callback
                // delivers a non-null list; a null result keeps it folded. Folding needs no data.
                holder.tvExpiredTimeTitle?.setOnClickListener(View.OnClickListener {
                    if (isCustomerStyle) {
                        return@OnClickListener
                    }
                    if (item.isFold()) {
                        OrderDeadlineCache.getOrderDeadline(mContext,
                                cacheKey,
                                purchase.getCourseId(),
                                purchase.getK12Grade()) { list ->
                            if (list != null) {
                                orderDeadlineList.clear()
                                orderDeadlineList.addAll(list)
                                setFoldView(holder, false)
                                item.setFold(false)
                            } else {
                                setFoldView(holder, true)
                                item.setFold(true)
                            }
                        }
                    } else {
                        setFoldView(holder, true)
                        item.setFold(true)
                    }
                })


                // Ordinary class courses with a CourseClass count remaining lessons from the class
                // and hide the gift count. Official and single classes show both paid and gift
                // counts, and every other type shows remaining minutes.
                if (purchase.courseType() === CourseType.kOrdinaryClass && purchase.getCourseClass() != null) {
                    holder.tvLeftGift?.setVisibility(View.GONE)
                    val courseClass: CourseClass = purchase.getCourseClass()
                    // Counts above 1 use the plural string; 1 and 0 use the singular string. For
                    // example, 3 left uses class_course_lesson_lefts, and 1 or 0 left uses
                    // class_course_lesson_left.
                    if (courseClass.getLessonLeft() > 1) {
                        holder.tvRemains?.setText(mContext.resources.getString(StringIds.class_course_lesson_lefts,
                                courseClass.getLessonLeft()))
                    } else {
                        holder.tvRemains
                                ?.setText(mContext.resources
                                        .getString(StringIds.class_course_lesson_left,
                                                courseClass.getLessonLeft()))
                    }
                } else if (purchase.courseType() === CourseType.kOfficialClass || purchase.courseType() === CourseType.kSingleClass) {
                    // Gift sections come from getLeftWorthLessSections and paid ones from
                    // getLeftSectionCount. Each picks singular or plural with the same > 1 test.
                    holder.tvLeftGift?.setVisibility(View.VISIBLE)
                    if (purchase.getLeftWorthLessSections() > 1) {
                        holder.tvLeftGift?.setText(mContext.resources
                                .getString(StringIds.gift_class_course_lesson_lefts,
                                        purchase.getLeftWorthLessSections()))
                    } else {
                        holder.tvLeftGift?.setText(mContext.resources
                                .getString(StringIds.gift_class_course_lesson_left,
                                        purchase.getLeftWorthLessSections()))
                    }
                    if (purchase.getLeftSectionCount() > 1) {
                        holder.tvRemains?.setText(mContext.resources
                                .getString(StringIds.class_course_lesson_lefts,
                                        purchase.getLeftSectionCount()))
                    } else {
                        holder.tvRemains?.setText(mContext.resources
                                .getString(StringIds.class_course_lesson_left,
                                        purchase.getLeftSectionCount()))
                    }
                } else { //Course
                    // Covers every type not handled above, including an ordinary class that has no
                    // CourseClass. The remaining value is shown in minutes.
                    holder.tvLeftGift?.setVisibility(View.GONE)
                    holder.tvRemains?.setText(mContext.resources
                            .getString(StringIds.buy_course_remains2,
                                    purchase.getLeftMinutes()))
                }
                // Clears any avatar click handler from an earlier bind. Branches that need a
                // handler add their own, so a row without one cannot run another purchase's
                // action.
                holder.pvAvatar?.setOnClickListener(null)
                holder.svStatus?.setVisibility(View.GONE)
                // Avatar choice: official classes always show a fixed icon. Single classes and
                // official courses show the teacher's avatar when a teacher is attached, and a
                // fixed icon otherwise. Every other type shows the teacher, the course's first
                // avatar, or its cover, in that order.
                if (purchase.courseType() === CourseType.kOfficialClass) {
                    holder.pvAvatar?.setImageResource(DrawableRes.official_class_icon)
                } else if (purchase.courseType() === CourseType.kSingleClass
                        || purchase.courseType() === CourseType.kOfficial) {
                    // When a teacher is attached, the status view shows getTeacherStatus and the
                    // avatar is loaded as a circle, with default_avatar as the placeholder.
                    if (purchase.getMemberInfo() != null) {
                        holder.svStatus?.setVisibility(View.VISIBLE)
                        holder.svStatus?.setData(purchase.getTeacherStatus())
                        ImageLoaderFactory.getInstance().displayCircleImage(
                                purchase.getMemberInfo().avatarStr(),
                                holder.pvAvatar,
                                DrawableIds.default_avatar)
                        // What an avatar tap does depends on type and balance. A single class with
                        // lessons left opens a two-choice sheet. A single class with none left
                        // opens the profile with the extra true flag. An official course opens the
                        // profile through onBindViewHolderOpenProfile, without that flag.
                        holder.pvAvatar
                                ?.setOnClickListener(View.OnClickListener {
                                    if (purchase.courseType() === CourseType.kSingleClass) {
                                        if (purchase.getLeft() > 0) {
                                            // 一对一课程还有剩余课时：选择查看老师或更换老师
                                            val visitTeacherItem = 0
                                            // The ids 0 and 1 are only matched against the sheet's
                                            // selected id in the callback below; they need to stay
                                            // distinct.
                                            val changeTeacherItem = 1
                                            val items = ArrayList<EditSheet.EditItem>()
                                            items.add(EditSheet.EditItem(visitTeacherItem, mContext.getString(StringIds.item_visit_teacher)))
                                            items.add(EditSheet.EditItem(changeTeacherItem, mContext.getString(StringIds.item_change_teacher)))
                                            // The cast requires the adapter's context to be an
                                            // Activity; EditSheet.show needs it to display the
                                            // sheet.
                                            EditSheet.show(mContext as Activity, null, items) { selected ->
                                                if (selected == visitTeacherItem) {
                                                    // ProfileService is found through ARouter by path.
                                                    // If the lookup gives nothing, the safe call skips
                                                    // the profile and the tap does nothing.
                                                    val profileService: ProfileService? = ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService?
                                                    profileService?.openProfile(mContext, purchase.getMemberInfo(), true)
                                                } else if (selected == changeTeacherItem) {
                                                    EventReporter.reportEvent(mContext,
                                                            "my_course_buy",
                                                            "官方课-点击更换老师")
                                                    // requestNumber takes a new UniqueIdGenerator value
                                                    // on each tap, so each change-teacher request gets
                                                    // its own number; sid is the purchase id and ctype
                                                    // the numeric course type.
                                                    ARouter.getInstance().build("/junior_appointment/select/single/teacher")
                                                            .withLong("courseId", purchase.getCourseId())
                                                            .withLong("sid", purchase.getId())
                                                            .withInt("stype", purchase.getSellType())
                                                            .withInt("ctype", purchase.courseType().value())
                                                            .withLong("requestNumber", UniqueIdGenerator.instance().next())
                                                            .navigation()
                                                }
                                            }
                                        } else {
                                            // Same profile lookup as the visit choice, used
                                            // directly when no lessons remain, so no
                                            // change-teacher option is offered.
                                            val profileService: ProfileService? = ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService?
                                            profileService?.openProfile(mContext, purchase.getMemberInfo(), true)
                                        }
                                    } else {
                                        onBindViewHolderOpenProfile(purchase)
                                    }
                                })
                    } else {
                        // With no teacher attached, a single class that still has lessons lets the
                        // avatar open the appointment flow without teacher fields (withTeacher =
                        // false).
                        holder.pvAvatar?.setImageResource(DrawableRes.official_course_icon)
                        if (purchase.courseType() === CourseType.kSingleClass
                                && purchase.getLeft() > 0) {
                            holder.pvAvatar?.setOnClickListener(View.OnClickListener { turnToCourseSchedule(false, purchase) })
                        }
                    }
                } else {
                    // A non-null teacher supplies the avatar and a profile tap handler. Otherwise
                    // the course's first avatar (tiny size) is used if the list is non-empty, else
                    // the cover's original image, and the avatar gets no tap handler.
                    val avatarStr: String?
                    if (purchase.getMemberInfo() != null) {
                        avatarStr = purchase.getMemberInfo().avatarStr()
                        holder.svStatus?.setVisibility(View.VISIBLE)
                        holder.svStatus?.setData(purchase.getTeacherStatus())
                        holder.pvAvatar
                                ?.setOnClickListener(View.OnClickListener { onBindViewHolderOpenProfile(purchase) })
                    } else {
                        // An empty avatar list falls back to the cover. For example, zero avatars
                        // means getCover().getOriginStr() is loaded.
                        avatarStr = if (purchase.getCourse().getAvatars().size > 0) {
                            purchase.getCourse().getAvatars()[0].getTinyStr()
                        } else {
                            purchase.getCourse().getCover().getOriginStr()
                        }
                    }
                    ImageLoaderFactory.getInstance().displayCircleImage(
                            avatarStr,
                            holder.pvAvatar,
                            DrawableIds.default_avatar)
                }

                // 如果是一对一课程，那么显示【换老师】
                if (purchase.courseType() === CourseType.kSingleClass
                        && purchase.getLeft() > 0) {
                    // The change-teacher label and the flag are exclusive: a single class with
                    // lessons left shows the label, and any other purchase may show a flag.
                    holder.tvChangeTeacher?.setVisibility(View.VISIBLE)
                } else if (purchase.getMemberInfo() != null
                        && !TextUtils.isEmpty(purchase.getMemberInfo().countryCode())) { // 非一对一课程，显示老师所属国家的国旗
                    val country: Country? = CountryManager.getInstance()
                            .getCountry(purchase.getMemberInfo().countryCode())
                    if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                        holder.imvFlag?.setVisibility(View.VISIBLE)
                        ImageLoaderFactory.getInstance().displayImage(country.countryFlagUrl(), holder.imvFlag)
                    }
                }
                // A row tap first reports the inherited analytics key and tag if a key is set. A
                // fixed-forbidden purchase then only shows its alert. A purchase with a jump route
                // opens that route. Anything else except a single class opens the course detail. A
                // single class with no jump route therefore does nothing beyond the report.
                holder.rootView?.setOnClickListener { view ->
                    if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                        EventReporter.reportEvent(mContext,
                                mUMAnalyticsKey,
                                mUMAnalyticsTag)
                    }
                    // This check comes before the jump route, so a forbidden purchase never
                    // navigates, even when it has a route.
                    if (purchase.getFixedForBid()) {
                        ToastActivityTracker.showLENGTH_SHORT(purchase.getFixedForBidAlert())
                        return@setOnClickListener
                    }
                    if (!TextUtils.isEmpty(purchase.getJumproute())) {
                        PageRouter.openUrl(mContext as Activity, purchase.getJumproute(), JsonMap())
                        return@setOnClickListener
                    }
                    // The last argument tells CourseDetailActivity whether the list is shown
                    // inside MyConcernedCourseActivity.
                    if (purchase.courseType() !== CourseType.kSingleClass) {
                        CourseDetailActivity.open(mContext,
                                purchase.getCourse(),
                                mChannel,
                                mContext is MyConcernedCourseActivity)
                    }
                }
                val tvOfficial = holder.tvOfficial
                setCourseTypeLabel(mContext, tvOfficial,
                        purchase.courseType())
                // Only customer style writes the expiry text; the default layout leaves
                // tvExpiredTime as it is. An expire time of 0L means the purchase never expires,
                // so the "never expires" text replaces the date and the title is hidden.
                if (isCustomerStyle) {
                    if (purchase.getExpireTime() == 0L) {
                        holder.tvExpiredTime?.setText(mContext.getString(StringIds.buy_course_never_expires))
                        holder.tvExpiredTimeTitle?.setVisibility(View.GONE)
                        holder.tvExpiredTime?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_b2))
                    } else {
                        holder.tvExpiredTimeTitle?.setVisibility(View.VISIBLE)
                        holder.tvExpiredTime?.setText(TimeUtils.getTimeStr(purchase.getExpireTime()))
                        holder.tvExpiredTime?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_b2))
                    }
                }

                // Status checks run in order, and the first match wins. Expired, then refunded,
                // show a finished label with that reason. A purchase that is not closed and has
                // minutes left other than zero gets an action button. Everything else, such as a
                // closed purchase or one with 0 minutes, is shown as finished.
                if (purchase.getFlag() == CoursePurchase.Flag.kExpired) {
                    holder.vgAction?.setVisibility(View.GONE)
                    holder.tvFinished?.setVisibility(View.VISIBLE)
                    holder.tvCourseName
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_92))
                    holder.tvRemains
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_b2))
                    holder.tvFinished?.setText(mContext.getString(StringIds.buy_course_expired))
                } else if (purchase.getFlag() == CoursePurchase.Flag.kRefunded) {
                    holder.vgAction?.setVisibility(View.GONE)
                    holder.tvFinished?.setVisibility(View.VISIBLE)
                    holder.tvCourseName
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_92))
                    holder.tvRemains
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_b2))
                    holder.tvFinished?.setText(mContext.getString(StringIds.buy_course_refunded))
                } else if (purchase.getFlag() != CoursePurchase.Flag.kClosed && purchase.getLeftMinutes() != 0) {
                    // Active purchases: the action button's text, icon and colours depend on
                    // course type and style. Types with no action here hide the button, but their
                    // title and remaining-count colours are still set and the click handler is
                    // still attached.
                    holder.vgAction?.setVisibility(View.VISIBLE)
                    holder.tvFinished?.setVisibility(View.GONE)
                    // Official and single classes get a reserve button. An ordinary class gets an
                    // enter-classroom button. Official and ordinary courses get a call button when
                    // the teacher is online and a reserve button otherwise.
                    when {
                        purchase.courseType() === CourseType.kOfficialClass
                                || purchase.courseType() === CourseType.kSingleClass -> {
                            if (isCustomerStyle) {
                                holder.vgAction?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow)
                                holder.tvAction
                                        ?.setTextColor(ResourceUtils
                                                .getColor(mContext, ColorRes.main_yellow))
                                holder.imvAction?.setImageResource(DrawableRes.customer_reserve_class)
                            } else {
                                holder.vgAction?.setBackgroundResource(DrawableRes.norm_button_contour_major)
                                holder.tvAction
                                        ?.setTextColor(ResourceUtils
                                                .getColor(mContext, ColorRes.norm_c_major))
                                holder.imvAction?.setImageResource(DrawableRes.reserve_class)
                            }
                            holder.tvAction?.setText(mContext.getString(StringIds.official_class_reserve_button))
                        }
                        purchase.courseType() === CourseType.kOrdinaryClass -> {
                            if (isCustomerStyle) {
                                holder.vgAction?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_green)
                            } else {
                                holder.vgAction?.setBackgroundResource(DrawableRes.bg_appointment_action_green)
                            }
                            holder.imvAction?.setImageResource(DrawableRes.enter_classroom)
                            holder.tvAction?.setText(mContext.resources
                                    .getString(StringIds.go_in_class_room2))
                            holder.tvAction
                                    ?.setTextColor(ResourceUtils
                                            .getColor(mContext, ColorRes.main_green))
                        }
                        purchase.courseType() === CourseType.kOfficial
                                || purchase.courseType() === CourseType.kOrdinary -> {
                            // Only kOnline counts as available. Every other status draws the
                            // reserve style, which matches onBindViewHolderAction, where any
                            // status other than kOnline books a slot instead of calling.
                            if (purchase.getTeacherStatus() == ServicerStatus.kOnline) {
                                if (isCustomerStyle) {
                                    holder.vgAction?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_green)
                                } else {
                                    holder.vgAction?.setBackgroundResource(DrawableRes.bg_appointment_action_green)
                                }
                                holder.imvAction?.setImageResource(DrawableRes.enter_classroom)
                                holder.tvAction?.setText(mContext.resources
                                        .getString(StringIds.servicer_profile_activity_start_call))
                                holder.tvAction
                                        ?.setTextColor(ResourceUtils
                                                .getColor(mContext, ColorRes.main_green))
                            } else {
                                if (isCustomerStyle) {
                                    holder.vgAction?.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow)
                                    holder.tvAction
                                            ?.setTextColor(ResourceUtils
                                                    .getColor(mContext, ColorRes.main_yellow))

                                    holder.imvAction?.setImageResource(DrawableRes.customer_reserve_class)
                                } else {
                                    holder.vgAction?.setBackgroundResource(DrawableRes.norm_button_contour_major)
                                    holder.tvAction
                                            ?.setTextColor(ResourceUtils
                                                    .getColor(mContext, ColorRes.norm_c_major))

                                    holder.imvAction?.setImageResource(DrawableRes.reserve_class)
                                }
                                holder.tvAction?.setText(mContext.getString(StringIds.official_class_reserve_button))
                            }
                        }
                        else -> {
                            // Types not listed above get no action button, so the delegate click
                            // below also does nothing for them.
                            holder.vgAction?.setVisibility(View.GONE)
                        }
                    }
                    holder.tvCourseName
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_50))
                    holder.tvRemains
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.norm_c_minor1))
                    // The handler reads the purchase and holder captured at bind time;
                    // onBindViewHolderAction decides what happens from the course type and teacher
                    // status.
                    holder.vgAction?.setOnClickListener(View.OnClickListener { onBindViewHolderAction(purchase, holder) })
                } else {
                    // Reached when the purchase is closed or has 0 minutes left without being
                    // expired or refunded, and shows the generic finished text.
                    holder.vgAction?.setVisibility(View.GONE)
                    holder.tvFinished?.setVisibility(View.VISIBLE)
                    holder.tvCourseName
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_92))
                    holder.tvRemains
                            ?.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_b2))
                    holder.tvFinished?.setText(mContext.resources.getString(StringIds.buy_course_finished))
                }
            }
            else -> {
                // Item types other than group buy and purchase only get the default course icon.
                holder.pvAvatar?.setImageResource(DrawableRes.official_course_icon)
            }
        }

        holder.svStatus?.setVisibility(View.GONE)
        // The delegate view forwards its click to the action button only while the button is
        // visible. A finished, expired or refunded row, or one whose button was hidden above,
        // ignores the tap.
        holder.viewDelegate?.setOnClickListener(View.OnClickListener {
            if (holder.vgAction?.getVisibility() == View.VISIBLE) {
                holder.vgAction?.performClick()
            }
        })
        // Runs after every other visibility change, so the region rule always has the final say.
        hideActionWithJapanStudent(holder)
    }

    /**
     * Opens the teacher's profile through the routed ProfileService with no extra flag, unlike the
     * sheet and no-lessons paths, which pass true. Nothing happens if the service cannot be found.
     */
    private fun onBindViewHolderOpenProfile(purchase: CoursePurchase) {
        val profileService: ProfileService? = ARouter.getInstance().build("/app_common/service/profile").navigation() as? ProfileService?
        profileService?.openProfile(mContext, purchase.getMemberInfo())
    }

    /**
     * Handles the action button by course type. Official class opens its schedule, single class
     * opens appointment booking with the teacher, and ordinary class enters the classroom.
     * Everything else reserves when the teacher is not online and calls when the teacher is
     * online.
     */
    private fun onBindViewHolderAction(purchase: CoursePurchase, holder: ViewHolder) {
        // The 0 passed to OfficialClassScheduleTableActivity.open is a fixed argument; the tap is
        // reported with its own event key.
        if (purchase.courseType() === CourseType.kOfficialClass) {
            OfficialClassScheduleTableActivity.open(mContext, purchase.getCourse(), 0)
            EventReporter.reportEvent(mContext,
                    "Book_Mini_Class",
                    "绘本小班课预约点击")
        } else if (purchase.courseType() === CourseType.kSingleClass) {
            // withTeacher = true adds the seller id and a ServicerProfile to the appointment
            // request. The avatar path with no teacher passes false.
            turnToCourseSchedule(true, purchase)
        } else if (purchase.courseType() === CourseType.kOrdinaryClass) {
            // With class data, the classroom builder gets the class id as lessonId. Without it,
            // the action falls back to a row tap, which usually opens the course detail.
            if (purchase.getCourseClass() != null) {
                val `object` = JsonMap()
                `object`["lessonId"] = purchase.getClassId()
                `object`["courseType"] = purchase.courseType().value()
                PageRouter.openUrl(mContext as Activity, "/classroom/service/classroom/builder", `object`)
            } else {
                // performClick runs the row listener set in the purchase branch, including its
                // analytics report and forbidden check.
                holder.rootView?.performClick()
            }
        } else if (purchase.getTeacherStatus() != ServicerStatus.kOnline) { //预约一对一
            // A teacher who is not online means booking: the host gets a schedule option through
            // openScheduleTableCall instead of a call.
            EventReporter.reportEvent(mContext,
                    "my_course_buy",
                    "一对一预约按钮点击")
            // The teacher's MemberInfo becomes the option's constructor argument, and course,
            // purchase and type are copied onto it.
            openScheduleTable(purchase.courseType(), purchase.getCourseId(),
                    purchase.getId(), purchase.getMemberInfo())

        } else {  //上课
            // Calling needs a teacher and a chosen level. The host hook is asked first when either
            // is missing. If the hook is null, the code goes on to the member check below.
            EventReporter.reportEvent(mContext,
                    "my_course_buy",
                    "点击呼叫")
            // A missing teacher takes priority over a missing level; for example, a purchase with
            // no teacher that also needs a level only triggers onNoTeacherCourseCall.
            if (purchase.getMemberInfo() == null && mOnNoTeacherCourseCall != null) {
                mOnNoTeacherCourseCall.onNoTeacherCourseCall(purchase)
                return
            }
            // Reached only when a teacher is present or no hook is set; needSelectLevel() lets the
            // host choose a level before any call starts.
            if (purchase.needSelectLevel() && mOnNoTeacherCourseCall != null) {
                mOnNoTeacherCourseCall.onNoLevelCourseCall(purchase)
                return
            }
            // The call route receives both the teacher profile and the full purchase object in the
            // JsonMap.
            if (purchase.getMemberInfo() != null) {
                val `object` = JsonMap()
                `object`["profile"] = ServicerProfile(purchase.getMemberInfo())
                `object`["purchase"] = purchase
                PageRouter.openUrl(mContext as Activity, "/freetalk/service/call/course", `object`)
            } else { //详情
                // No teacher and no hook: the tap falls back to the row click, which follows the
                // same forbidden, route or detail rules.
                holder.rootView?.performClick()
            }
        }
    }

    /**
     * Builds the parameters for the fixed-course appointment route from the purchase. Course,
     * purchase, sell type and numeric course type are always sent. Teacher id and profile are
     * added only when withTeacher is true.
     */
    private fun turnToCourseSchedule(withTeacher: Boolean, purchase: CoursePurchase) {
        val jsonMap = JsonMap()
        jsonMap["k12grade"] = purchase.getK12Grade()
        // The sub-ids are sent as the string form of getSubKids, not as a list.
        jsonMap["subids"] = purchase.getSubKids().toString()
        jsonMap["kid"] = purchase.getCourseId()
        jsonMap["sid"] = purchase.getId()
        jsonMap["stype"] = purchase.getSellType()
        jsonMap["ctype"] = purchase.courseType().value()
        // getSeller() supplies the teacher id, and the profile is built from getMemberInfo().
        if (withTeacher) {
            jsonMap["teaid"] = purchase.getSeller()
            jsonMap["profile"] = ServicerProfile(purchase.getMemberInfo())
        }
        jsonMap["coursename"] = purchase.getCourse().getCourseName()
        jsonMap["totallesson"] = purchase.getLeftSectionCount()
        jsonMap["leftlesson"] = purchase.getLeftSectionCount()
        // The method value selects the fixed-course appointment within the target route.
        jsonMap["method"] = "fixedCourseAppointment"
        PageRouter.openUrl(mContext as Activity, "/junior_appointment/service/appointment/course", jsonMap)
    }

    /**
     * Implemented by the host to open the schedule table. Booking from this list goes through it,
     * because the adapter only builds the OtherScheduleTableOption.
     */
    interface  OpenScheduleTableCall
    {
        fun  openScheduleTableCallListener(option: OtherScheduleTableOption)
    }

    /**
     * Plain cache of the row's child views, filled once in getItemView. Every field is nullable
     * because either layout may lack a given id.
     */
    class ViewHolder {
        var tvCourseName: TextView? = null
        var tvRemains: TextView? = null
        var tvLeftGift: TextView? = null
        var tvExpiredTimeTitle: TextView? = null
        var tvExpiredTime: TextView? = null
        var tvFinished: TextView? = null
        var tvOfficial: TextView? = null
        var tvChangeTeacher: TextView? = null
        var tvAction: TextView? = null
        var imvFlag: ImageView? = null
        var imvAction: ImageView? = null
        var pvAvatar: ImageView? = null
        var svStatus: StatusView? = null
        var rootView: View? = null
        var vgAction: ViewGroup? = null
        /**
         * Covers the row and forwards taps to vgAction while that button is visible.
         */
        var viewDelegate: View? = null
        /**
         * Container of the order-deadline list; setFoldView and the region rule decide whether it
         * is shown.
         */
        var llPurchasedRecode: View? = null
        /**
         * Gets a new LinearLayoutManager and OrderDeadlineAdapter on every bind.
         */
        var rvPurchasedRecode: RecyclerView? = null
        /**
         * Selected exactly when the record list is unfolded.
         */
        var ivArrows: ImageView? = null
        var llExpiredTime: View? = null
        var vgDuration: View? = null

    }

    /**
     * Registers with the routed teacher-binding service when the adapter is created. If ARouter
     * returns no service, the adapter never learns about newly bound teachers. The callback's
     * teacher value is cast to MemberInfo? and stored on the purchase.
     */
    init {
        val service: AppointmentTeacherBindService? = ARouter.getInstance()
                .build("/junior_appointment/service/teacher/binder").navigation() as? AppointmentTeacherBindService?
        service?.registerBinder(this) { courseId, teacherId, _ ->
            val count = mList.itemCount()
            // Scans mList directly, so header and footer handling in the base adapter does not
            // matter here. Group-buy entries are skipped.
            for (i in 0 until count) {
                val item = mList.itemAt(i) as PurchaseItem
                if (item.getType() == PurchaseItem.PurchaseType.kPurchase) {
                    val purchase = item.getObject() as CoursePurchase
                    // The match uses only the course id. If two purchases share a course, only the
                    // first in list order gets the teacher.
                    if (purchase.getCourseId() == courseId) {
                        // Storing the teacher on the purchase lets the next bind show the avatar,
                        // status and call action for it.
                        purchase.setMemberInfo(teacherId as MemberInfo?)
                        notifyDataSetChanged()
                        // notifyDataSetChanged redraws every row, and break stops after the first
                        // update.
                        break
                    }
                }
            }
        }
    }
}
