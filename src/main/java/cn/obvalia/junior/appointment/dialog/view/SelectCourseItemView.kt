package cn.obvalia.junior.appointment.dialog.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.model.K12SubCourse
import cn.obvalia.junior.appointment.model.ServicedCourse

/** One row of SelectCourseTypeDialog for a course without sub courses; a tap picks the course. */
@Composable
fun SelectCourseItemView(
    activity: FragmentActivity,
    course: ServicedCourse,
    selected: ServicedCourse?,
    onSelect: (ServicedCourse) -> Unit
) {
    CourseRow(course.courseTitle, selected === course) { onSelect(course) }
}

/** A K12 course: its title, then one row per sub course; a tap picks the course and that sub course. */
@Composable
fun SelectK12CourseItemView(
    activity: FragmentActivity,
    course: ServicedCourse,
    selected: K12SubCourse?,
    onSelect: (ServicedCourse, K12SubCourse) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(AppointmentDimenRes.space_10))) {
        Text(text = course.courseTitle, color = colorResource(ColorRes.c_54607e), fontSize = 16.sp)
        course.subCourses.forEach { subCourse ->
            CourseRow(subCourse.courseTitle, selected == subCourse) { onSelect(course, subCourse) }
        }
    }
}

@Composable
private fun CourseRow(title: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(AppointmentDimenRes.space_12))
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(if (selected) ColorRes.c_eafaff else ColorRes.c_f5f5f5), shape)
            .border(1.dp, colorResource(if (selected) ColorRes.c_32d2ff else ColorRes.c_f5f5f5), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        color = colorResource(if (selected) ColorRes.c_32d2ff else ColorRes.c_333333),
        fontSize = 16.sp
    )
}
