/*
 * Renders one AI classroom entry as a shadowed white card and turns taps on its two actions into
 * page routing calls. JuniorAiClassroomView reads an AiClassroom on each composition. Its status
 * picks the label and colour, its cover and avatar fill the images, and its courseware id, section
 * id and router feed the click handlers. Both actions are drawn by JuniorAiClassroomButton, which
 * forwards taps to the lambda the card builds. The Context passed to the card must be an Activity,
 * since both handlers cast it before routing.
 */
package cn.obvalia.junior.appointment.aiclass.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import coil.compose.rememberAsyncImagePainter
import com.app.log.JsonMap
import com.obvalia.compose.widget.ShadowView
import app.router.PageRouter
import classroom.model2.AiClassroom

/**
 * Lays out an icon and a title side by side, centred. Only the icon and the title take taps; the
 * Row itself is not clickable, so the spacer gap between them ignores taps.
 */
@Composable
fun JuniorAiClassroomButton(
    modifier: Modifier = Modifier,
    iconRes:Int,
    title:String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clicks use indication = null, so no ripple is drawn. Each clickable remembers its own
        // MutableInteractionSource, so the source survives recomposition instead of being
        // recreated each time.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            }
        )
        // Fixed-width gap between icon and title, taken from the dimension resources.
        Spacer(
            Modifier
                .width(dimensionResource(AppointmentDimenRes.space_5))
                .height(dimensionResource(AppointmentDimenRes.space_10))
        )
        // Calls the same handler as the icon, so a tap on either the label or the icon does the
        // same thing.
        Text(
            text = title,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClick()
                },
            color = colorResource(ColorRes.c_555555),
            fontSize = 14.sp
        )
    }
}

@Composable
fun JuniorAiClassroomView(context: Context, classroom: AiClassroom) {
    // Every shadow value is read from the shared dimension resources, so changing those resources
    // reshapes every card that uses them.
    ShadowView(
        shadowColor = colorResource(ColorRes.black_4),
        blurRadius = dimensionResource(AppointmentDimenRes.space_10),
        spread = dimensionResource(AppointmentDimenRes.space_2),
        elevation = dimensionResource(AppointmentDimenRes.space_20),
        offsetX = dimensionResource(AppointmentDimenRes.space_2),
        offsetY = dimensionResource(AppointmentDimenRes.space_2)
    ) {
        // The card width is fixed. The height comes from the chain of top links from the status
        // text down to the bottom row, which is pinned to the card bottom with a 15dp margin.
        ConstraintLayout(
            modifier = Modifier
                .width(width = dimensionResource(AppointmentDimenRes.space_345))
                .background(color = colorResource(ColorRes.white)),
        ) {
            val (refStatusText,refSpace,refAvatar,refBackground,refBottomControl) = createRefs()
            // Status codes map 1 to locked, 2 to unlocked and 3 to done. Any other value, such as
            // 0, falls to the unknown string rather than failing.
            Text(
                text = when (classroom.status) {
                    1 -> stringResource(StringResourceIds.junior_appointment_ai_classroom_status_lock)
                    2 -> stringResource(StringResourceIds.junior_appointment_ai_classroom_status_unlock)
                    3 -> stringResource(StringResourceIds.junior_appointment_ai_classroom_status_done)
                    else -> stringResource(StringResourceIds.junior_appointment_ai_classroom_status_unknown)
                },
                modifier = Modifier.constrainAs(refStatusText){
                    top.linkTo(parent.top,15.dp)
                    start.linkTo(parent.start,15.dp)
                },
                color = colorResource(if (classroom.status == 2) { // 已解锁
                    ColorRes.c_ff5532
                } else {
                    ColorRes.c_999999
                }),
                fontSize = 12.sp
            )
            // The cover is loaded asynchronously and cropped to fill the fixed-size box. The clip
            // comes after the size modifiers, so the rounded corners apply to that sized box.
            Image(
                painter = rememberAsyncImagePainter(classroom.cover),
                contentDescription = "背景图片",
                modifier = Modifier
                    .constrainAs(refBackground) {
                        top.linkTo(refStatusText.bottom,10.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(width = dimensionResource(AppointmentDimenRes.space_325))
                    .height(height = dimensionResource(AppointmentDimenRes.space_246))
                    .clip(RoundedCornerShape(dimensionResource(AppointmentDimenRes.space_20))),
               contentScale = ContentScale.Crop
            )
            // TextUtils.isEmpty is true for both null and an empty string, so either case shows
            // the bundled default avatar instead of passing an empty source to the async loader.
            val avatarPainter = if (TextUtils.isEmpty(classroom.avatar)) {
                    painterResource(DrawableResources.ai_classroom_teacher_avatar_amy)
                } else {
                     rememberAsyncImagePainter(classroom.avatar)
                }
            // Anchored inside the cover's top-right corner with 10dp insets. Because it is
            // declared after the cover, it is drawn on top of the cover image.
            Image(
                painter = avatarPainter,
                contentDescription = "AI老师头像",
                modifier = Modifier.constrainAs(refAvatar) {
                    top.linkTo(refBackground.top, 10.dp)
                    end.linkTo(refBackground.end, 10.dp)
                },
            )

            // The bottom action row spans the same width as the cover. It is linked both below the
            // cover and to the card's bottom, which closes the vertical chain that sets the card
            // height.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(refBottomControl) {
                        top.linkTo(refBackground.bottom, 14.dp)
                        bottom.linkTo(parent.bottom,15.dp)
                        start.linkTo(refBackground.start)
                        end.linkTo(refBackground.end)
                    }
                    .width(width = dimensionResource(AppointmentDimenRes.space_325)),
            ) {
                val (refPreviewButton, refDivider, refEnterButton) = createRefs()
                // Preview action: opens the courseware viewer route, passing the courseware id in
                // a JsonMap under the key coursewareid. The cast to Activity throws if the card
                // was given a Context that is not an Activity.
                JuniorAiClassroomButton(
                    modifier = Modifier.constrainAs(refPreviewButton) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        .width(width = dimensionResource(AppointmentDimenRes.space_163)),
                    iconRes = DrawableResources.ai_classroom_preview,
                    title = stringResource(StringResourceIds.pad_appointment_preview),
                    onClick = {
                        val jsonMap = JsonMap()
                        jsonMap.set("coursewareid", classroom.courseWareId)
                        PageRouter.openUrl(context as Activity, "/courseware/view", jsonMap)
                    }
                )
                // Enter action: a non-empty router string from the model is opened as is. When the
                // router is null or empty, an offline classroom URL is built from secId and
                // courseWareId instead.
                JuniorAiClassroomButton(
                    modifier = Modifier
                        .constrainAs(refEnterButton) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        .width(width = dimensionResource(AppointmentDimenRes.space_163)),
                    iconRes = DrawableResources.ai_classroom_enter,
                    title = stringResource(StringResourceIds.go_in_class_room),
                    onClick = {
                        PageRouter.openUrl(
                            context as Activity,
                            if(TextUtils.isEmpty(classroom.router)) {
                                "appoffline://classroom_ai/index.html?secid=${classroom.secId}&cid=${classroom.courseWareId}&debug=1#/room"
                            } else {
                                classroom.router
                            }
                        )
                    }
                )
                // Thin vertical divider, centred vertically in the row, with a light grey fill.
                Spacer(
                    Modifier
                        .constrainAs(refDivider) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.end)
                            end.linkTo(parent.start)
                        }
                        .width(width = dimensionResource(AppointmentDimenRes.space_d5))
                        .height(height = dimensionResource(AppointmentDimenRes.space_15))
                        .background(color = colorResource(ColorRes.c_f0f0f0))
                )
            }
        }
    }
}
