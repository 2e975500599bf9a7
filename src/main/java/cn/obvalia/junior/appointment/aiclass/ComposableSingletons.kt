/*
 * Supplies one composable list-item block for an empty lesson list. It draws a full-size white
 * column with its children centered horizontally and packed from the top: a gap, an empty-state
 * picture, a smaller gap, then a grey 16sp message. Every size, picture, text and color except the
 * font size and the white background is looked up from resources while composing, so changing
 * those resources restyles the block.
 */
package cn.obvalia.junior.appointment.aiclass

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds

internal object ComposableSingletons {
    // 课程列表为空时展示的列表条目
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap uses a dimension resource rather than a fixed dp, so it follows the
            // module's dimension table.
            Spacer(Modifier.height(dimensionResource(AppointmentDimenRes.space_39)))
            Image(
                painterResource(DrawableResources.ai_classroom_no_lessons),
                ""
            )
            // The smaller resource gap separates the picture from the message below it.
            Spacer(Modifier.height(dimensionResource(AppointmentDimenRes.space_8)))
            // The font size is fixed at 16sp, while the text and color come from resources and can
            // change without touching this code.
            Text(
                text = stringResource(StringResourceIds.junior_appointment_ai_classroom_empty),
                color = colorResource(ColorRes.c_999999),
                fontSize = 16.sp
            )
        }
    }
}
