/*
 * Shows a page of AI classroom entries in a list that supports pull-to-refresh and load-more, with
 * a banner image at the top that opens an after-class page when after-class info exists. The view
 * model supplies three sources: the after-class info as LiveData, the item list with its hasMore
 * flag as a flow, and a refreshing flag as a flow. The composable reads all three and redraws when
 * any of them changes. Loading starts in onResume, and the list's refresh and load-more gestures
 * call back into the same view model.
 */
package cn.obvalia.junior.appointment.aiclass

import app.zenbeza.ZenbeZaSectionList
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.aiclass.view.JuniorAiClassroomView
import classroom.model2.AiClassroom
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.feedback.FloatingFeedbackManager
import com.obvalia.compose.activity.RendaVelBaseComposeActivity
import com.obvalia.compose.theme.GlobalTheme
import com.obvalia.compose.widget.NavigationBar
import com.obvalia.compose.widget.swiperefresh.SmartSwipeRefresh
import com.obvalia.compose.widget.swiperefresh.indicator.RotateFishIndicator
import com.obvalia.compose.widget.swiperefresh.state.rememberSmartSwipeRefreshState
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import course.CourseTypeHelper
import app.router.PageRouter

@Route(path = "/junior_appointment/ai/class/list")
class AiClassroomListActivity : RendaVelBaseComposeActivity() {

    /**
     * Built lazily on first access, so the composable and onResume both use this one instance.
     */
    val aiClassroomViewModel by lazy {
        LifecycleViewModel.instance(BaseController.instance(), this, ZenbeZaSectionList::class.java, this)
    }

    @Composable
    override fun SetComposeContent() {
        GlobalTheme {
            // The state holds null until the LiveData emits. That null picks the "no after-class"
            // banner and makes the banner click do nothing.
            val aiAfterClassStatus = aiClassroomViewModel.aiAfterClassInfo.observeAsState()
            val data = aiClassroomViewModel.items.collectAsState()
            val refreshState = rememberSmartSwipeRefreshState()

            // The loop runs on every recomposition in which the flag is false, and it stops both
            // indicators each time. So whichever gesture started a load, its spinner ends once the
            // view model reports it is no longer refreshing.
            val isRefreshing = aiClassroomViewModel.isRefreshing.collectAsState().value
            if (isRefreshing.not()) {
                refreshState.finishRefresh()
                refreshState.finishLoadMore()
            }
            Column(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorRes.white))) {
                NavigationBar(
                    title = stringResource(StringResourceIds.junior_appointment_ai_classroom),
                    titleColor = colorResource(ColorRes.c_333333),
                    showBack = true,
                ) {
                    // Only the first navigation item closes the page
                    if (it == 0) {
                        finish()
                    }
                }
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(AppointmentDimenRes.space_5)))
                // Both callbacks pass 0 as the first argument. Refresh passes true and load-more
                // passes false. Pull-up is enabled only while the current data reports hasMore, so
                // the last page offers no load-more gesture.
                SmartSwipeRefresh(
                    indicator = {
                        RotateFishIndicator(flag = refreshState.refreshFlag)
                    },
                    state = refreshState,
                    onRefresh = {
                        aiClassroomViewModel.getDataWithStatus(0, true)
                    },
                    enablePullUp = data.value.hasMore,
                    indicatorMore = {
                        RotateFishIndicator(flag = refreshState.loadMoreFlag)
                    },
                    onLoadMore = {
                        aiClassroomViewModel.getDataWithStatus(0, false)
                    }) {
                    LazyColumn {
                        // The banner is the first list item, so it scrolls with the entries
                        // instead of staying pinned.
                        item {
                            ConstraintLayout(
                                modifier = Modifier.wrapContentSize()
                            ) {
                                // The top spacer sits at the parent's top-left corner. The image
                                // goes below it, centred between the parent's edges. The bottom
                                // spacer goes below the image and is tied to the parent's bottom,
                                // which closes the chain and gives the wrap-content layout its
                                // height.
                                val (topSpacer, image, middleSpacer, bottomSpacer) = createRefs()
                                Spacer(modifier = Modifier
                                    .width(dimensionResource(AppointmentDimenRes.space_10))
                                    .height(dimensionResource(AppointmentDimenRes.space_10))
                                    .constrainAs(topSpacer) {
                                        start.linkTo(parent.start)
                                        top.linkTo(parent.top)
                                    }
                                )
                                // Remembered so the same source survives recomposition. It is
                                // paired with a null indication, so a tap on the banner shows no
                                // ripple.
                                val clickInteractionSource = remember { MutableInteractionSource() }
                                // The image switches only on whether after-class info is present,
                                // not on its contents.
                                Image(
                                    painter = painterResource(id = if (aiAfterClassStatus.value == null) DrawableResources.ai_classroom_no_afterclass else DrawableResources.ai_clasroom_show_afterclass),
                                    contentDescription = "AI老师头像",
                                    modifier = Modifier
                                        .constrainAs(image) {
                                            start.linkTo(parent.start)
                                            end.linkTo(parent.end)
                                            top.linkTo(topSpacer.bottom)
                                        }
                                        .clickable(
                                            interactionSource = clickInteractionSource,
                                            indication = null
                                        ) {
                                            // Runs only when after-class info is non-null, so
                                            // tapping the "no after-class" banner does nothing.
                                            aiAfterClassStatus.value?.let { afterClassInfo ->
                                                val uri = afterClassInfo.aiEntrance
                                                // These keys travel with the entrance URL to the
                                                // opened page. Hide_close_button and
                                                // rendavel_fullscreen are sent as 1, not as booleans.
                                                val json = JsonMap()
                                                // The section, lesson and kid values come straight
                                                // from the after-class info.
                                                json.set("secid", afterClassInfo.sectionID)
                                                json.set("lessonid", afterClassInfo.lessonId)
                                                json.set("kid", afterClassInfo.kid)
                                                json.set("hide_close_button", 1)
                                                json.set("rendavel_fullscreen", 1)
                                                json.set("role", "lulu")
                                                // The scene is derived from the kid value with false
                                                // as the second argument, then sent alongside the
                                                // other keys.
                                                val scene = CourseTypeHelper.getAiScene(aiAfterClassStatus.value!!.kid, false)
                                                json.set("scene", scene)
                                                // Opens the entrance URL from the after-class info,
                                                // using this activity as context and the map as
                                                // parameters.
                                                PageRouter.openUrl(this@AiClassroomListActivity, uri, json)
                                            }
                                        }
                                        .width(dimensionResource(AppointmentDimenRes.space_345))
                                        .height(dimensionResource(AppointmentDimenRes.space_75))
                                )
                                Spacer(modifier = Modifier
                                    .width(dimensionResource(AppointmentDimenRes.space_5))
                                    .height(dimensionResource(AppointmentDimenRes.space_5))
                                    .constrainAs(bottomSpacer) {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(image.bottom)
                                        bottom.linkTo(parent.bottom)
                                    })
                            }
                        }
                        // Each entry is cast to AiClassroom, so any item of another type in the
                        // list throws ClassCastException while the row is composed.
                        items(data.value.items) {
                            JuniorAiClassroomView(this@AiClassroomListActivity, it as AiClassroom)
                        }
                    }

                }
            }
        }
    }

    /**
     * Every return to the foreground removes the floating feedback view and reloads both the list
     * and the after-class info. The banner and list therefore reflect changes made on pages opened
     * from here.
     */
    override fun onResume() {
        super.onResume()
        FloatingFeedbackManager.detachFloatingView(this)
        // Passes true here, the same flag the refresh gesture sends to getDataWithStatus.
        aiClassroomViewModel.getData(true)
        // Fetched separately from the list, so the banner can change state independently of the
        // entries below it.
        aiClassroomViewModel.getLatestAfterClass()
    }
}
