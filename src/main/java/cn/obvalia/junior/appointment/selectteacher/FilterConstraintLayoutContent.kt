/*
 * Builds the teacher filter panel inside a ConstraintLayout scope: a gender row always, nation and
 * voice rows only for course type 1, then a divider, reset and confirm buttons, and a clickable
 * arrow image. Each choice goes through the fragment's GetFilterItem. That call gets a selected
 * flag read from one of three MutableState filters and an action object that writes to the same
 * state. Because those states are read during composition, any write from an action recomposes the
 * panel and moves the selection highlight. Positions chain from one reference to the next, so each
 * constraint object is remembered, keyed on the reference it is built from.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cn.obvalia.junior.appointment.R
import course.CourseTypeHelper
import app.region.StudentRegionHelper
import v2.ResourceUtils

/**
 * Holds the three filter states shared with the fragment. Gender and voice use 1 and 2 for their
 * two choices, and nation uses "CN" and "FOREIGN".
 */
class FilterConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: OfficialCourseTeacherFilterFragment,
    private val genderFilter: MutableState<Int>,
    private val nationFilter: MutableState<String>,
    private val voiceFilter: MutableState<Int>
) {

    @Composable
    operator fun invoke() {
        // The ConstraintLayout that hands over this scope compares its helpers around this content
        // and calls its own onHelpersChanged; the library keeps that hash internal.
        // Must run before any createRefs call so this pass starts from a fresh scope. The remember
        // keys below rely on references handed out in the same order each time.
        scope.reset()
        with(scope) {
            // All thirteen references are created on every pass, including those a skipped branch
            // never places, so each name maps to the same reference on each pass.
            val (genderTitle, nationTitle, voiceTitle) = createRefs()
            val (resetBtn, submitBtn) = createRefs()
            val (male, female) = createRefs()
            val (nationChinese, nationForeign) = createRefs()
            val (voiceEngland, voiceAmerican) = createRefs()
            val (divider, bsView) = createRefs()

            // Unlike the items below, the title's constraint object is not remembered, so a new
            // ConstrainStartTopToParent is built on every pass.
            Text(
                text = stringResource(R.string.select_teacher_fragment_filter_gender),
                modifier = Modifier.constrainAs(genderTitle, ConstrainStartTopToParent()),
                color = Color(ResourceUtils.getColor(fragment.context, R.color.c_333333)),
                fontSize = 15.sp
            )

            // Keyed on genderTitle, so the same constraint instance reaches constrainAs on each
            // recomposition while the reference is unchanged.
            val maleConstraint = remember(genderTitle) { ConstrainEndBelowGenderTitle(genderTitle) }
            // Example: genderFilter.value 2 makes this false and femaleSelected true; value 0
            // after a reset makes both false.
            val maleSelected = genderFilter.value == 1
            val maleText = stringResource(R.string.select_teacher_fragment_gender_male)
            // Remembered without a key, so the action built on the first composition is reused on
            // every later pass.
            val maleAction = remember { SelectMaleGenderAction(genderFilter) }
            // with(fragment) brings the fragment's GetFilterItem into scope, while the
            // ConstraintLayoutScope stays available as the outer receiver.
            with(fragment) {
                GetFilterItem(male, maleConstraint, maleSelected, maleText, maleAction)
            }

            val femaleConstraint = remember(genderTitle) { ConstrainStartBelowGenderTitle(genderTitle) }
            val femaleSelected = genderFilter.value == 2
            val femaleText = stringResource(R.string.select_teacher_fragment_gender_female)
            val femaleAction = remember { SelectFemaleGenderAction(genderFilter) }
            with(fragment) {
                GetFilterItem(female, femaleConstraint, femaleSelected, femaleText, femaleAction)
            }

            // Nation and voice filters are only offered for course type 1
            if (CourseTypeHelper.getCourseType(fragment.kid) == 1) {
                // When isInterStudent() returns true, the nation title and both nation items are
                // not composed, and their references stay unplaced.
                if (!StudentRegionHelper.isInterStudent()) {
                    val nationTitleConstraint = remember(male) { ConstrainStartBelowMale(male) }
                    Text(
                        text = stringResource(R.string.select_teacher_fragment_filter_nation),
                        modifier = Modifier.constrainAs(nationTitle, nationTitleConstraint),
                        color = Color(ResourceUtils.getColor(fragment.context, R.color.c_333333)),
                        fontSize = 15.sp
                    )

                    val chineseConstraint = remember(nationTitle) { ConstrainEndBelowNationTitle(nationTitle) }
                    // Nation uses string codes: "CN" selects this item and "FOREIGN" the next,
                    // while any other value, such as "NONE", selects neither.
                    val chineseSelected = nationFilter.value == "CN"
                    val chineseText = stringResource(R.string.select_teacher_fragment_nation_chinese)
                    val chineseAction = remember { SelectChinaNationAction(nationFilter) }
                    with(fragment) {
                        GetFilterItem(nationChinese, chineseConstraint, chineseSelected, chineseText, chineseAction)
                    }

                    val foreignConstraint = remember(nationTitle) { ConstrainStartBelowNationTitle(nationTitle) }
                    val foreignSelected = nationFilter.value == "FOREIGN"
                    val foreignText = stringResource(R.string.select_teacher_fragment_nation_foreign)
                    val foreignAction = remember { SetNationFilterForeign(nationFilter) }
                    with(fragment) {
                        GetFilterItem(nationForeign, foreignConstraint, foreignSelected, foreignText, foreignAction)
                    }
                }

                // Keyed on both references. nationChinese is passed even when the nation block
                // above was skipped, in which case nothing has been constrained to it.
                val voiceTitleConstraint = remember(male, nationChinese) {
                    ConstrainStartAndTopBelowSpeakerType(male, nationChinese)
                }
                Text(
                    text = stringResource(R.string.select_teacher_fragment_filter_voice),
                    modifier = Modifier.constrainAs(voiceTitle, voiceTitleConstraint),
                    color = Color(ResourceUtils.getColor(fragment.context, R.color.c_333333)),
                    fontSize = 15.sp
                )

                val englandConstraint = remember(voiceTitle) { ConstrainEndAndTopBelowVoiceTitle(voiceTitle) }
                val englandSelected = voiceFilter.value == 1
                val englandText = stringResource(R.string.select_teacher_fragment_voice_englend)
                val englandAction = remember { SetVoiceFilterOne(voiceFilter) }
                with(fragment) {
                    GetFilterItem(voiceEngland, englandConstraint, englandSelected, englandText, englandAction)
                }

                val americanConstraint = remember(voiceTitle) { ConstrainStartAndTopBelowVoiceTitle(voiceTitle) }
                val americanSelected = voiceFilter.value == 2
                val americanText = stringResource(R.string.select_teacher_fragment_voice_american)
                val americanAction = remember { SetVoiceFilterTwo(voiceFilter) }
                with(fragment) {
                    GetFilterItem(voiceAmerican, americanConstraint, americanSelected, americanText, americanAction)
                }

                // Both branches constrain the same divider reference, built from voiceEngland here
                // and from male in the else branch, so the buttons keyed on divider below need no
                // branch of their own.
                val dividerConstraint = remember(voiceEngland) { ConstrainStartEndAndTopBelowVoiceEngland(voiceEngland) }
                Divider(
                    modifier = Modifier.constrainAs(divider, dividerConstraint),
                    color = Color(ResourceUtils.getColor(fragment.context, R.color.c_f0f0f0)),
                    thickness = 0.5.dp
                )
            } else {
                val dividerConstraint = remember(male) { ConstrainStartEndAndTopBelowMale(male) }
                Divider(
                    modifier = Modifier.constrainAs(divider, dividerConstraint),
                    color = Color(ResourceUtils.getColor(fragment.context, R.color.c_f0f0f0)),
                    thickness = 0.5.dp
                )
            }

            // Reset and confirm both hang from divider; DividerTopConstraint puts reset 20dp from
            // the parent start and 20dp under the divider.
            val resetConstraint = remember(divider) { DividerTopConstraint(divider) }
            val resetText = stringResource(R.string.select_teacher_fragment_filter_reset)
            // Takes all three states so one tap clears every filter; because the states are read
            // above, the panel then recomposes with no item selected.
            val resetAction = remember { ResetFilterAction(genderFilter, voiceFilter, nationFilter) }
            with(fragment) {
                GetActionButton(resetBtn, resetConstraint, false, resetText, resetAction)
            }

            val confirmConstraint = remember(divider) { ConstrainEndBelowDivider(divider) }
            val confirmText = stringResource(R.string.select_teacher_fragment_filter_confirm)
            // Keyed on fragment, unlike the reset action, so a different fragment instance gets a
            // new confirm action that refers to it.
            val confirmAction = remember(fragment) {
                ConfirmFilterAction(fragment, voiceFilter, genderFilter, nationFilter)
            }
            with(fragment) {
                GetActionButton(submitBtn, confirmConstraint, true, confirmText, confirmAction)
            }

            val painterResource = painterResource(R.drawable.select_teacher_filter_arrow)
            // The arrow's constraint is built from submitBtn, so the image is positioned relative
            // to the confirm button.
            val arrowConstraint = remember(submitBtn) { ConstrainConfirmButton(submitBtn) }
            val arrowModifier = Modifier
                .constrainAs(bsView, arrowConstraint)
                .padding(dimensionResource(R.dimen.space_10))
            // With indication = null, clickable draws no press effect; remembering the interaction
            // source keeps one instance across recompositions.
            val mutableInteractionSource = remember { MutableInteractionSource() }
            // Keyed on fragment like the confirm action; it runs as onClick when the arrow image
            // is tapped.
            val hideAction = remember(fragment) { HideFilterDialogAction(fragment) }
            Image(
                painter = painterResource,
                contentDescription = "button arrow",
                modifier = arrowModifier.clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null,
                    onClick = hideAction
                )
            )
        }
    }
}
