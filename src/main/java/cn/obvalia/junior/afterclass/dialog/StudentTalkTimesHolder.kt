/*
 * Shows how often the student spoke, giving SpanUtils the unit character and the text_size_13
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
 * 学生开口次数组件
 */
class StudentTalkTimesHolder(val order: JuniorOrder?, val activity: Activity, id: Int) :
    BasePopup.ViewHolders.ViewHolder<TextView>(id) {
    override fun onGetView(popup: BasePopup?, view: TextView) {
        // The span covers only the last character: 3 gives 3次 with start 1 and length 1, and a
        // null order gives null次.
        val text = order?.studentTalkTimes.toString() + "次"
        view?.text = SpanUtils.getSizedText(text.length - 1,
            1, text, ResourceUtils.getDimension(activity, Dimen.text_size_13).toInt())
    }
}
