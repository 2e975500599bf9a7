/*
 * Shows a popup in which the user picks one course from contentList, or a sub course of a K12
 * course, and then confirms the choice. The init block puts Compose content into the layout's
 * compose view. That content creates two remembered states, the chosen course and the chosen sub
 * course, and hands them to content(). In content(), the list rows write to both states, and the
 * confirm button reads them. On confirm, a course flagged fixedforbid only shows its alert; any
 * other course closes the popup and passes the pair to confirmListener.
 */
package cn.obvalia.junior.appointment.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.dialog.view.SelectCourseItemView
import cn.obvalia.junior.appointment.dialog.view.SelectK12CourseItemView
import cn.obvalia.junior.appointment.model.K12SubCourse
import cn.obvalia.junior.appointment.model.ServicedCourse
import com.obvalia.compose.theme.GlobalTheme
import app.popup2.BasePopup
import com.obvalia.utils.toast.ToastManager

/**
 * contentList is read by index to build one row per course. confirmListener receives the chosen
 * course, and a sub course that is non-null only when the last pick was made in a K12 row.
 */
class SelectCourseTypeDialog(
    private val activity: FragmentActivity,
    private val contentList: List<ServicedCourse>,
    private val confirmListener: (ServicedCourse, K12SubCourse?) -> Unit
) : BasePopup(activity, AppointmentLayouts.junior_appointment_select_course_type) {

    init {
        // The holder is bound to the compose_view id in the popup layout, and onGetView sets its
        // Compose content. The chained calls set the popup's cancel options.
        addViewHolder(
            object : BasePopup.ViewHolders.ViewHolder<ComposeView>(AppointmentIds.compose_view) {
                override fun onGetView(popup: BasePopup?, view: ComposeView) {
                    view.setContent {
                        // Both states are remembered inside this setContent, so they last only as
                        // long as this composition. Each starts as null, so the confirm button
                        // first shows its idle colour and ignores clicks.
                        val selectedItem = remember {
                            mutableStateOf<ServicedCourse?>(null)
                        }

                        val selectedSubCourse = remember {
                            mutableStateOf<K12SubCourse?>(null)
                        }

                        // GlobalTheme wraps the content so the colours and text inside follow the
                        // shared theme.
                        GlobalTheme {
                            content(selectedItem, selectedSubCourse)
                        }
                    }
                }

            }
        )
            .setCancelAble(true)
            .setCancelableOutSide(true)
    }

    /**
     * The two states arrive as parameters so that the list rows and the confirm button read and
     * write the same values, and recompose together when a row is picked.
     */
    @Composable
    private fun content(
        selectedItem: MutableState<ServicedCourse?>,
        selectedSubCourse: MutableState<K12SubCourse?>
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The white rounded card fills the width minus space_25 on each side. The outer Column
            // centres it on the screen.
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(AppointmentDimenRes.space_25))
                .background(
                    colorResource(id = ColorRes.white),
                    RoundedCornerShape(dimensionResource(AppointmentDimenRes.space_24))
                )) {
                // The refs tie the four children together: the list sits between the title's
                // bottom and the confirm button's top, with 24dp gaps above and below.
                val (close, title, schedule, confirm) = createRefs()
                // The close icon sits 30dp from the top and 18dp from the end of the card. Tapping
                // it dismisses the popup without calling confirmListener.
                Image(
                    modifier = Modifier
                        .constrainAs(close) {
                            top.linkTo(parent.top, 30.dp)
                            end.linkTo(parent.end, 18.dp)
                        }
                        .size(dimensionResource(AppointmentDimenRes.space_17))
                        .clickable(
                            indication = null,
                            interactionSource = remember {
                                // The interaction source is remembered, and with indication null
                                // the tap shows no ripple.
                                MutableInteractionSource()
                            },
                            onClick = {
                                dismiss(true)
                            }
                        ),
                    painter = painterResource(DrawableResources.junior_appointment_ic_close),
                    contentDescription = "close button"
                )

                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top, 32.dp)
                            start.linkTo(parent.start, 20.dp)
                            end.linkTo(parent.end, 20.dp)
                        },
                    text = stringResource(StringResourceIds.select_course_type),
                    color = colorResource(ColorRes.c_54607e),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )

                // heightIn caps the list at space_350, so a long course list scrolls inside the
                // card instead of pushing the confirm button off it.
                LazyColumn(modifier = Modifier
                    .constrainAs(schedule) {
                        top.linkTo(title.bottom, 24.dp)
                        start.linkTo(parent.start, 20.dp)
                        end.linkTo(parent.end, 20.dp)
                        bottom.linkTo(confirm.top, 24.dp)
                    }
                    .heightIn(max = dimensionResource(AppointmentDimenRes.space_350)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(AppointmentDimenRes.space_15)),
                    content = {
                        items(contentList.size, itemContent = { index ->
                            val it = contentList[index]
                            // K12 courses pick a sub course, others pick the course itself
                            if (it.k12Grade > 0) {
                                // A K12 row gets the current sub course so it can mark which of
                                // its sub courses is chosen. Its callback sets the course and the
                                // sub course together.
                                SelectK12CourseItemView(activity, it, selectedSubCourse.value) { course, subCourse ->
                                    selectedItem.value = course
                                    selectedSubCourse.value = subCourse
                                }
                            } else {
                                // A plain row compares itself with the selected course. Picking it
                                // clears the sub course, so a sub course from an earlier K12 pick
                                // is never sent with this course. For example, if the user picks a
                                // sub course under K12 course A and then taps plain course B, the
                                // result is B with a null sub course.
                                SelectCourseItemView(activity, it, selectedItem.value) {
                                    selectedItem.value = it
                                    selectedSubCourse.value = null
                                }
                            }
                        })
                    })

                // The confirm button shows c_e1ecf8 while nothing is selected and c_32d2ff once
                // any course is picked. Its click does nothing while the selection is null.
                Box(
                    modifier = Modifier
                        .constrainAs(confirm) {
                            bottom.linkTo(parent.bottom, 24.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .height(dimensionResource(AppointmentDimenRes.space_44))
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(AppointmentDimenRes.space_20))
                        .background(
                            colorResource(id = if (selectedItem.value == null) ColorRes.c_e1ecf8 else ColorRes.c_32d2ff),
                            RoundedCornerShape(dimensionResource(AppointmentDimenRes.space_22))
                        )
                        .clickable(indication = null,
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            onClick = {
                                selectedItem.value?.let { course ->
                                    // a course that cannot be booked only shows its alert
                                    if (course.fixedforbid) {
                                        // The alert text comes from the course itself, and the
                                        // popup stays open so the user can pick another course.
                                        ToastManager.showLENGTH_SHORT(course.fixedforbidalert)
                                    } else {
                                        // The popup is dismissed first, and then the listener gets
                                        // the selected course, which is non-null here because the
                                        // surrounding let ran, together with the current sub
                                        // course.
                                        dismiss(true)
                                        confirmListener((selectedItem.value!!), selectedSubCourse.value)
                                    }
                                }
                            }
                        )
                        .wrapContentHeight(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(StringResourceIds.appointment_schedule_now),
                            color = colorResource(ColorRes.white),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
    }
}
