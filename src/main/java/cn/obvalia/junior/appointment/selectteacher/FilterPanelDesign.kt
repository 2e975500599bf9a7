package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

/*
 * The design-system names the teacher filter panel (OfficialCourseTeacherFilterFragment) uses.
 * No file holds that design system: these are written from the panel's calls, only the names it
 * calls, with the values their names give.
 */

// Sizes: h_/w_ heights and widths, padding_ gaps, tsp_ text sizes.
val h_10 = 10.dp
val h_16 = 16.dp
val h_18 = 18.dp
val h_20 = 20.dp
val w_1 = 1.dp
val w_18 = 18.dp
val w_64 = 64.dp
val padding_12 = 12.dp
val padding_16 = 16.dp
val padding_18 = 18.dp
val padding_20 = 20.dp
val padding_24 = 24.dp
val padding_48 = 48.dp
val tsp_14 = 14.sp
val tsp_16 = 16.sp

/**
 * The start of each child's modifier chain. The panel gives every child its size after it, so it
 * adds none of its own.
 */
val MaxSizeModifier: Modifier = Modifier

val ST999999_x2 = Color(0xFF999999)
val ST555555_x2 = Color(0xFF555555)

object STTypography {
    val t_xxLL_style_1 = TextStyle(fontSize = tsp_16)
    val t_xL_style_1 = TextStyle(fontSize = tsp_14)
}

// Filter values as the teacher list query sends them: 0 is no filter (what reset sets); gender 1
// male, 2 female; the voices are numbered in the order the panel shows them.
const val Gender_ALL = 0
const val Gender_MALE = 1
const val Gender_FEMALE = 2
const val Voice_ALL = 0
const val Voice_Young_Male = 1
const val Voice_Magnetic_Male = 2
const val Voice_Mature_Male = 3
const val Voice_Sweet_Female = 4
const val Voice_Atmosphere_Female = 5
const val Voice_Magnetic_Female = 6

/**
 * Lays the panel's view out again after a selection changes.
 */
fun Fragment.remeasure() {
    view?.requestLayout()
}
