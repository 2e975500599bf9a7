/*
 * Shows how many days the learner has kept studying, giving SpanUtils the position of the number
 * inside the sentence and a highlight color.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.obvalia.talk.baseservice.span.SpanUtils
import v2.ResourceUtils

/**
 * 学习天数组件
 */
class LearnDaysHolder(val order: JuniorOrder?, val activity: Activity, id: Int)
                    : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
     override fun onGetView(popup: BasePopup?, view: TextView) {
               val learnDays = "${order?.learnDays}"
               val learnDaysText = "坚持学习第${learnDays}天"
               // For 12 days the text is 坚持学习第12天, giving start 5 and length 2; a null order puts
               // the word null there instead, with length 4.
               view?.text = SpanUtils.getColoredText(learnDaysText.indexOf(learnDays),
                 learnDays.length, learnDaysText, ResourceUtils.getColor(activity, ColorRes.c_ff5532))
     }
}
