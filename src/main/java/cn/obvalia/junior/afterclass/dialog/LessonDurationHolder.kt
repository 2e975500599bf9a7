/*
 * Shows the lesson length in minutes, giving SpanUtils the unit suffix and the text_size_13
 * dimension.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.obvalia.talk.baseservice.span.SpanUtils
import v2.ResourceUtils

/**
 * 课程时长组件
 */
class LessonDurationHolder(val order: JuniorOrder?, val activity: Activity, id: Int) :
    BasePopup.ViewHolders.ViewHolder<TextView>(id) {
    override fun onGetView(popup: BasePopup?, view: TextView) {
         val text = order?.lessonDuration.toString() + "分钟"
         // The span always covers the last two characters, the unit: 25 gives 25分钟, start 2,
         // length 2.
         view?.text = SpanUtils.getSizedText(text.length - 2,
           2, text, ResourceUtils.getDimension(activity, Dimen.text_size_13).toInt())
    }
}
