package cn.obvalia.junior.appointment.style_setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

/**
 * One row per class style, the selected one highlighted. A tap sets that style as the favourite
 * (tapping the selected one clears it) through the screen's view model.
 */
fun LazyListScope.ClassStyleListContent(items: List<ClassStyle>, activity: FavouriteClassStyleSettingActivity) {
    items(items) { style ->
        Text(
            text = style.name,
            modifier = Modifier
                .padding(vertical = dimensionResource(AppointmentDimenRes.space_5))
                .fillMaxWidth()
                .background(
                    colorResource(if (style.selected) ColorRes.c_32d2ff else ColorRes.c_f5f5f5),
                    RoundedCornerShape(dimensionResource(AppointmentDimenRes.space_10))
                )
                .clickable {
                    LifecycleViewModel.instance(activity.application, activity, ClassStyleViewModel::class.java, activity)
                        .setClassStyle(activity, style)
                }
                .padding(vertical = dimensionResource(AppointmentDimenRes.space_12)),
            color = colorResource(if (style.selected) ColorRes.white else ColorRes.c_333333),
            textAlign = TextAlign.Center
        )
    }
}
