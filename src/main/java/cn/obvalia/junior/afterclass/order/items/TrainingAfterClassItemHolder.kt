/*
 * Builds one order card for an after-class training order: the constructor inflates a data-binding
 * layout and puts a Compose UI into its composeView, and setData fills that UI later. setData
 * keeps the order and posts each display field into its own MutableLiveData, and the Compose
 * content observes each one as state, so the card recomposes when a posted value arrives. The
 * click handlers read the kept order to build JsonMap parameters for PageRouter, which opens the
 * AI entry, the review URL or courseware page, or the classroom in playback mode. getItemView
 * gives the host the inflated root, and its texts stay empty until the first posted values are
 * delivered.
 */
package cn.obvalia.junior.afterclass.order.items

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import cn.obvalia.junior.afterclass.R
import cn.obvalia.junior.afterclass.databinding.OrderTrainingItemBinding
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import cn.obvalia.junior.afterclass.order.OrderItemView

import coil.compose.AsyncImage

import com.obvalia.baselogic.utils.DateUtils
import com.app.log.JsonMap
import com.velraria.utils.TimeUtils

import course.CourseTypeHelper

import app.router.PageRouter

import java.util.Locale

/**
 * The AI entry, the review URL and the courseware page all cast context to Activity, so those
 * click paths need the holder to be built with an Activity context.
 */
class TrainingAfterClassItemHolder(
    private val context: Context,
    private val parent: ViewGroup,
    private val showInPadMain: Boolean
) : OrderItemView {
    /**
     * Inflated once in init and reused for every setData call; the host attaches its root, because
     * the binding is inflated with attachToRoot set to false.
     */
    private val afterClassItemOrderTraining: OrderTrainingItemBinding
    /**
     * Holds the order from the latest setData call. While it is null, click handlers send 0L for
     * each id, and enterPlaybackClassroom does nothing.
     */
    private var mJuniorOrder: JuniorOrder? = null
    /**
     * Each LiveData here carries one field from setData to the Compose content. None has an
     * initial value, so its observed state is null until the first post, and the UI falls back to
     * "" or to the default avatar.
     */
    private val mCourseNameData = MutableLiveData<String>()
    /**
     * Gets the order's lessontitle, which is shown in grey under the teacher name, while
     * mCourseNameData gets coursetitle for the large title.
     */
    private val mCourseTitleData = MutableLiveData<String>()
    /**
     * Nullable because setData posts null when the order has no teacher.
     */
    private val mTeacherNameData = MutableLiveData<String?>()
    /**
     * A null value selects the bundled default_avatar drawable, and any non-null value, an empty
     * string included, goes to AsyncImage.
     */
    private val mTeacherAvatarData = MutableLiveData<String?>()
    private val mAppointmentTimeData = MutableLiveData<String>()
    /**
     * Any value here, whatever its playStatus, makes both the review button and the playback
     * button appear.
     */
    private val mPlaybackData = MutableLiveData<PlaybackData>()
    /**
     * Only read by the review click, which opens the courseware page when no review URL is set and
     * this id is above 0.
     */
    private val mCourseWareId = MutableLiveData<Long>()
    /**
     * A null or empty route hides the AI entry row completely.
     */
    private val mAiEntranceRoute = MutableLiveData<String>()
    /**
     * When non-empty, this URL takes precedence over the courseware page for the review button.
     */
    private val mWordClassReview = MutableLiveData<String>()
    
    init {
        // Passing parent lets the layout get its layout params from it without being added to it.
        afterClassItemOrderTraining = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.after_class_item_order_training, parent, false)
        // Tagging the root with the holder lets code that has only the view get back to this
        // holder.
        afterClassItemOrderTraining.root.tag = this

        // The content is set once. Each observeAsState call below turns a LiveData into Compose
        // state, so a later postValue recomposes only the readers of that value.
        afterClassItemOrderTraining.composeView.setContent {
            val courseNameState = mCourseNameData.observeAsState()
            val courseTitleState = mCourseTitleData.observeAsState()
            val teacherNameState = mTeacherNameData.observeAsState()
            val teacherAvatarState = mTeacherAvatarData.observeAsState()
            val appointmentTimeState = mAppointmentTimeData.observeAsState()
            val playbackDataState = mPlaybackData.observeAsState()
            val courseWareState = mCourseWareId.observeAsState()
            val aiEntranceRouteState = mAiEntranceRoute.observeAsState()
            val wordClassReviewState = mWordClassReview.observeAsState()

            // The card has a fixed width of space_335 with horizontal padding, and
            // wrapContentHeight sizes it to its lowest child, the bottom spacer.
            ConstraintLayout(modifier = Modifier
                .width(dimensionResource(R.dimen.space_335))
                .wrapContentHeight()
                .padding(horizontal = dimensionResource(R.dimen.space_15))
                .background(color = colorResource(R.color.white), shape = RoundedCornerShape(dimensionResource(R.dimen.space_12)))) {
                //时间与Ai入口
                val (timeBar, time, timeDivider, aiEntrance) = createRefs()
                // References are created for every child, including those composed only under a
                // condition, so the constraint blocks can always name them.
                val (title, courseTitle, playBack, review) = createRefs()
                val (teacherAvatar, teacherName, bottomSpace) = createRefs()

                //时间左侧竖条
                Spacer(modifier = Modifier
                    .constrainAs(ref = timeBar) {
                        // Linking both top and bottom to the time text centres the 15-high bar on
                        // that text.
                        start.linkTo(anchor = parent.start, margin = 15.dp)
                        top.linkTo(anchor = time.top)
                        bottom.linkTo(anchor = time.bottom)
                    }
                    .width(dimensionResource(R.dimen.space_3))
                    .height(dimensionResource(R.dimen.space_15))
                    .background(
                        color = colorResource(R.color.c_00bcff),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.space_1d5))
                    ))
                //时间
                Text(modifier = Modifier.constrainAs(ref = time) {
                    // The time text is the card's top anchor: the AI entry, the bar and the
                    // divider all position from it.
                    top.linkTo(anchor = parent.top, margin = 15.dp)
                    start.linkTo(anchor = timeBar.end, margin = 9.dp)
                },
                    text = appointmentTimeState.value ?: "",
                    color = colorResource(R.color.c_333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal)
                // TextUtils.isEmpty is true for both null and "", so the row is composed only for
                // a real route.
                if (TextUtils.isEmpty(aiEntranceRouteState.value).not()) {
                    //Ai入口
                    Row(modifier = Modifier
                        .constrainAs(ref = aiEntrance) {
                            end.linkTo(anchor = parent.end, margin = 15.dp)
                            bottom.linkTo(anchor = time.bottom)
                            top.linkTo(anchor = time.top)
                        }
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            val activity = context as Activity
                            // The row is composed only while the route is non-empty, and the !!
                            // relies on that.
                            val schema = aiEntranceRouteState.value!!
                            val params = JsonMap()
                            // Each id falls back to 0L when no order has been set yet.
                            params["secid"] = mJuniorOrder?.sectionId ?: 0L
                            params["lessonid"] = mJuniorOrder?.lessonId ?: 0L
                            params["kid"] = mJuniorOrder?.courseId ?: 0L
                            params["hide_close_button"] = 1
                            params["rendavel_fullscreen"] = 1
                            // The role is "leo" only when CourseTypeHelper.getCourseType returns 3
                            // for the course id, and "lulu" otherwise. The icon and the label
                            // below use the same test: with type 3 the card shows the leo icon and
                            // "学伴Leo", and with any other type it shows the default icon and
                            // "AI陪练".
                            params["role"] = if (CourseTypeHelper.getCourseType(mJuniorOrder?.courseId ?: 0L) == 3) "leo" else "lulu"
                            // The scene comes from CourseTypeHelper for the same course id, with
                            // false passed as its second argument.
                            params["scene"] = CourseTypeHelper.getAiScene(mJuniorOrder?.courseId ?: 0L, false)
                            PageRouter.openUrl(activity, schema, params)
                        },
                        verticalAlignment = Alignment.CenterVertically) {
                        Image(modifier = Modifier.size(dimensionResource(R.dimen.space_18)),
                            painter = painterResource(
                                if (CourseTypeHelper.getCourseType(mJuniorOrder?.courseId ?: 0L) == 3) R.drawable.after_class_icon_ai_entrance_leo
                                else R.drawable.after_class_icon_ai_entrance
                            ),
                            contentDescription = "")
                        // Leaves a gap of space_5 between the icon and the label.
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_5)))
                        Text(text = if (CourseTypeHelper.getCourseType(mJuniorOrder?.courseId ?: 0L) == 3) "学伴Leo" else "AI陪练",
                            color = colorResource(R.color.c_00bcff),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal)
                    }
                }
                //时间分割线
                Spacer(modifier = Modifier
                    .constrainAs(ref = timeDivider) {
                        // The divider sits between 15dp margins on both sides and 17dp below the
                        // time text, and the course title anchors to it.
                        start.linkTo(anchor = parent.start, margin = 15.dp)
                        end.linkTo(anchor = parent.end, margin = 15.dp)
                        top.linkTo(anchor = time.bottom, margin = 17.dp)
                    }
                    .width(dimensionResource(R.dimen.space_315))
                    .height(dimensionResource(R.dimen.space_d5))
                    .background(colorResource(
                    R.color.c_f0f0f0)))
                //课程
                Text(modifier = Modifier.constrainAs(ref = title) {
                    // The course name starts 16dp below the divider.
                    start.linkTo(anchor = parent.start, margin = 15.dp)
                    top.linkTo(anchor = timeDivider.bottom, margin = 16.dp)
                },
                    text = courseNameState.value ?: "",
                    color = colorResource(R.color.c_333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium)
                //老师头像
                val teacherAvatarUrl = teacherAvatarState.value
                // Both branches constrain teacherAvatar with the same links and size, so the name,
                // the lesson title, the buttons and the bottom spacer are placed the same way
                // whichever branch runs.
                if (teacherAvatarUrl == null) {
                    // A size of 36 clipped with a corner radius of 18 makes the avatar a circle.
                    Image(modifier = Modifier
                        .constrainAs(ref = teacherAvatar) {
                            start.linkTo(anchor = parent.start, margin = 15.dp)
                            top.linkTo(anchor = title.bottom, margin = 20.dp)
                        }
                        .size(dimensionResource(R.dimen.space_36))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.space_18))),
                        painter = painterResource(R.drawable.default_avatar),
                        contentDescription = "")
                } else {
                    AsyncImage(
                        model = teacherAvatarUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(ref = teacherAvatar) {
                                start.linkTo(anchor = parent.start, margin = 15.dp)
                                top.linkTo(anchor = title.bottom, margin = 20.dp)
                            }
                            .size(dimensionResource(R.dimen.space_36))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.space_18))))
                }

                //老师名
                Text(modifier = Modifier.constrainAs(ref = teacherName) {
                    // The name top is 17dp below the course title and the avatar top is 20dp below
                    // it, so the name starts 3dp higher than the avatar.
                    start.linkTo(anchor = teacherAvatar.end, margin = 8.dp)
                    top.linkTo(anchor = title.bottom, margin = 17.dp)
                },
                    text = teacherNameState.value ?: "",
                    color = colorResource(R.color.c_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal)
                //课程title
                Text(modifier = Modifier.constrainAs(ref = courseTitle) {
                    // The lesson title sits 6dp below the teacher name and keeps the same start
                    // offset from the avatar.
                    start.linkTo(anchor = teacherAvatar.end, margin = 8.dp)
                    top.linkTo(anchor = teacherName.bottom, margin = 6.dp)
                },
                    text = courseTitleState.value ?: "",
                    color = colorResource(R.color.c_999999),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal)
                //看回放
                if (playbackDataState.value != null) {
                    //复习
                    Box(modifier = Modifier
                        .constrainAs(ref = review) {
                            // Review is chained to the left of playback with a 10dp gap, and both
                            // are centred vertically on the avatar.
                            end.linkTo(anchor = playBack.start, margin = 10.dp)
                            bottom.linkTo(anchor = teacherAvatar.bottom)
                            top.linkTo(anchor = teacherAvatar.top)
                        }
                        .height(dimensionResource(R.dimen.space_36))
                        .background(
                            color = colorResource(R.color.white),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.space_18))
                        )
                        .border(
                            width = dimensionResource(R.dimen.space_d5),
                            color = colorResource(R.color.c_00bcff),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.space_18))
                        )
                        .padding(horizontal = dimensionResource(R.dimen.space_10))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The order of checks is review URL first, then courseware. For
                            // example, with an empty URL and courseWareId 0, the click does
                            // nothing.
                            if (!TextUtils.isEmpty(wordClassReviewState.value)) {
                                // The review URL is opened as given, with no extra parameters.
                                PageRouter.openUrl(context as Activity, wordClassReviewState.value!!)

                            } else if (courseWareState.value != null && courseWareState.value!! > 0) {
                                //跳转课件
                                showCourseWare()
                            }
                        },
                        contentAlignment = Alignment.Center) {
                        Text(
                            text = "复习",
                            color = colorResource(R.color.c_00bcff),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    // The playback button is pinned 15dp from the right edge, and the review
                    // button positions from its start.
                    Box(modifier = Modifier
                        .constrainAs(ref = playBack) {
                            end.linkTo(anchor = parent.end, margin = 15.dp)
                            bottom.linkTo(anchor = teacherAvatar.bottom)
                            top.linkTo(anchor = teacherAvatar.top)
                        }
                        .height(dimensionResource(R.dimen.space_36))
                        .background(
                            color = colorResource(R.color.c_00bcff),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.space_18))
                        )
                        .padding(horizontal = dimensionResource(R.dimen.space_10))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Only playStatus 2 opens the classroom. Clicks with 0, 1 or any other
                            // value are ignored.
                            if (playbackDataState.value?.playStatus == 2) {
                                enterPlaybackClassroom()
                            }
                        },
                        contentAlignment = Alignment.Center) {
                        //按钮
                        Text(
                            text = when (playbackDataState.value?.playStatus) {
                                // Status 0, null and any value not listed all show the same "no
                                // playback" label, status 1 shows "generating", and status 2 shows
                                // "view playback".
                                0 -> "暂无回放"
                                1 -> "回放生成中"
                                2 -> "查看回放"
                                else -> "暂无回放"
                            },
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
                //占位符
                Spacer(modifier = Modifier
                    .constrainAs(ref = bottomSpace) {
                        // This 15-high spacer under the avatar gives the card its bottom padding,
                        // because wrapContentHeight measures down to it.
                        start.linkTo(anchor = parent.start)
                        top.linkTo(anchor = teacherAvatar.bottom)
                    }
                    .size(dimensionResource(R.dimen.space_15)))
            }
        }
    }

    /**
     * Opens the classroom route in playback mode with the kept order's ids and room details, and
     * is reached only from a playback click with status 2.
     */
    private fun enterPlaybackClassroom() {
        // Does nothing when setData has not been called.
        mJuniorOrder?.let {
            val params = JsonMap().apply {
                this["lessonId"] = it.lessonId
                this["roomId"] = it.roomId
                this["orderId"] = it.orderId
                this["classroomVersion"] = it.classType
                this["rtcVersion"] = it.rtcVersion
                this["playback"] = true//是否为回放课
                this["popupHighLight"] = false//进入教室时，是否直接进行一次高光提醒
                this["courseName"] = it.courseName
                // Falls back to an empty string when the order has no teacher.
                this["peerAvatar"] = it.teacher?.avatarStr() ?: ""
                // classType is passed raw as classroomVersion and also mapped here: 1 gives
                // classroomType 1, and any other value gives 0.
                this["classroomType"] = if (it.classType == 1) 1 else 0
            }
            // No Activity is passed here, unlike the other routes in this holder.
            PageRouter.openUrl(null, "/classroom/service/open/classroom", params)
        }
    }

    /**
     * 跳转课件浏览页
     */
    private fun showCourseWare() {
        // Reached only from the review click, when no review URL is set and courseWareId is above
        // 0. Each id falls back to 0L without an order.
        val params = JsonMap().apply {
            this["lessonId"] = mJuniorOrder?.lessonId ?: 0L
            this["previewid"] = mJuniorOrder?.previewID ?: 0L
            this["reviewid"] = mJuniorOrder?.reviewID ?: 0L
            this["coursewareid"] = mJuniorOrder?.courseWareId ?: 0L
            this["kid"] = mJuniorOrder?.courseId ?: 0L
        }
        PageRouter.openUrl(context as Activity, "/courseware/view", params)
    }

    /**
     * Returns the same root view on every call, so a host can attach it once and rebind it with
     * setData.
     */
    override fun getItemView(): View {
        return afterClassItemOrderTraining.root
    }

    /**
     * Of the parameters, only order is read. It is stored before anything is posted, so a click
     * that lands before the posted values arrive still uses the new order's ids.
     */
    override fun setData(order: JuniorOrder, showAll: Boolean, isInPadTab: Boolean, fromPage: String?, holderType: Int, abTestConfig: String) {
        // postValue hands each value to the main thread later, and if setData runs twice before
        // delivery, only the second call's values are shown.
        mJuniorOrder = order
        mCourseNameData.postValue(order.coursetitle)
        mCourseTitleData.postValue(order.lessontitle)
        mTeacherNameData.postValue(order.teacher?.showName())
        mTeacherAvatarData.postValue(order.teacher?.avatarStr())
        // The string from DateUtils.getDateString is used as the format pattern, and its single
        // argument is "weekday HH:mm", built from the weekday and the start time's hour and
        // minute.
        mAppointmentTimeData.postValue(
            String.format(Locale.getDefault(), DateUtils.getDateString(order.startTime),
                String.format(
                    Locale.getDefault(), "%s %s",
                    DateUtils.getWeekDay(context, order.startTime), TimeUtils.getTimeStr(order.startTime, "HH:mm")
                )))
        mCourseWareId.postValue(order.courseWareId)
        // A PlaybackData is always posted, so after the first setData both buttons show for every
        // order, and only their label and playback click depend on videoStatus.
        mPlaybackData.postValue(PlaybackData(order.videoStatus.value))
        // A null or empty value hides the AI entry row again on rebinding.
        mAiEntranceRoute.postValue(order.aiEntrance)
        mWordClassReview.postValue(order.wordReviewUrl)
    }

}
