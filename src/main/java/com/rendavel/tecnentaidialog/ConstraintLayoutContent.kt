package com.rendavel.tecnentaidialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rendavel.tecnentaidialog.model.AiLottieState
import com.rendavel.tecnentaidialog.model.BottomState
import course.CourseTypeHelper

/**
 * The conversation page inside the activity's ConstraintLayout: background, the teacher area, the
 * bottom bar with mute and exit, the break button (or the connecting/listening status while the
 * microphone is on) and the caption.
 */
@Composable
fun ConstraintLayoutContent(
    scope: ConstraintLayoutScope,
    activity: TencentAiActivity,
    muteLocal: Boolean?,
    text: String?,
    lottieState: AiLottieState?,
    bottomState: BottomState?
) = with(scope) {
    val mia = activity.userMia()
    val (background, lottie, bottomBackground) = createRefs()
    val (exit, mute, breakArea, caption) = createRefs()
    Image(
        painterResource(if (mia) R.drawable.ten_ai_act_bg_mia else R.drawable.ten_ai_act_bg),
        "full page background",
        Modifier.constrainAs(background, FullWidthConstraints).fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    ConstraintLayout(
        Modifier.constrainAs(lottie, FullWidthConstraints).width(dimensionResource(R.dimen.space_375)).fillMaxHeight()
    ) {
        TeacherContent(this, activity, lottieState)
    }
    Image(
        painterResource(if (mia) R.drawable.ten_ai_bottom_bg_mia else R.drawable.ten_ai_bottom_bg),
        "full page background",
        Modifier.constrainAs(bottomBackground, BottomSheetConstraints).fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
    Image(
        painterResource(if (mia) R.drawable.ten_ai_exit_room_mia else R.drawable.ten_ai_exit_room),
        "exit",
        Modifier.constrainAs(exit, BottomEndConstraints).clickable(onClick = StopConversationAction(activity))
    )
    val muteState = rememberUpdatedState(muteLocal)
    Image(
        painterResource(
            if (muteLocal == true) {
                if (mia) R.drawable.ten_ai_mute_mia else R.drawable.ten_ai_mute
            } else {
                if (mia) R.drawable.ten_ai_speak_mia else R.drawable.ten_ai_speak
            }
        ),
        "mute",
        Modifier.constrainAs(mute, BottomStartConstraints).clickable(onClick = MuteToggleAction(muteState, activity))
    )
    if (muteLocal != true) {
        Box(Modifier.constrainAs(breakArea, MuteButtonConstraints(mute, exit)).aspectRatio(1.0f)) {
            when (bottomState) {
                BottomState.CONNECTING, BottomState.LISTENING -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val connecting = bottomState == BottomState.CONNECTING
                    LoopingLottie(if (connecting) R.raw.ten_ai_connecting else R.raw.ten_ai_listening, Modifier.weight(1f))
                    Text(
                        stringResource(if (connecting) R.string.ai_dialog_status_connecting else R.string.ai_dialog_status_listening),
                        color = Color.White
                    )
                }
                else -> Image(
                    painterResource(R.drawable.ten_ai_click_break),
                    "click break",
                    Modifier.clickable(onClick = BreakRobotAction(activity))
                )
            }
        }
    }
    Text(
        text ?: "",
        Modifier.constrainAs(caption, ExitButtonConstraints(exit)).fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.space_20)),
        color = Color.White,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The note entrance, the teacher animation (speaking while the robot speaks) and the robot's
 * thinking/speaking animation above the teacher.
 */
@Composable
private fun TeacherContent(scope: ConstraintLayoutScope, activity: TencentAiActivity, lottieState: AiLottieState?) = with(scope) {
    val mia = activity.userMia()
    val (note, teacher, state) = createRefs()
    Row(
        Modifier.constrainAs(note, StatusBarConstraints).clickable(onClick = OpenNoteAction(activity)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(if (mia) R.drawable.ten_ai_ic_note_mia else R.drawable.ten_ai_ic_note), "note")
        Text(stringResource(R.string.ai_dialog_note_entrance), color = Color.White)
    }
    val speaking = lottieState == AiLottieState.START_SPEAK
    val teacherRes = when {
        CourseTypeHelper.getCourseType(activity.courseId) == 3 -> R.raw.ten_ai_teacher_leo
        mia -> if (speaking) R.raw.ten_ai_teacher_mia_speaking else R.raw.ten_ai_teacher_mia
        else -> if (speaking) R.raw.ten_ai_teacher_lulu_speaking else R.raw.ten_ai_teacher_lulu
    }
    Box(Modifier.constrainAs(teacher, LottieConstraints(note)).fillMaxWidth().graphicsLayer(GraphicsLayerScale)) {
        activity.ShowLottieTeacher(teacherRes)
    }
    val stateRes = when (lottieState) {
        AiLottieState.THINKING -> R.raw.ten_ai_top_right_thinking
        AiLottieState.START_SPEAK -> R.raw.ten_ai_top_right_saying
        AiLottieState.END_SPEAK -> R.raw.ten_ai_top_right_end_say
        null -> 0
    }
    if (stateRes != 0) {
        LoopingLottie(stateRes, Modifier.constrainAs(state, TeacherConstraints(teacher)))
    }
}

@Composable
private fun LoopingLottie(resId: Int, modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(composition, LottieProgressState(progress), modifier)
}
