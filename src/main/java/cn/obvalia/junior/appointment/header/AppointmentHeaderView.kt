package cn.obvalia.junior.appointment.header

import android.content.Context
import android.view.View
import com.obvalia.baselogic.fragment.HalfClickListener

/**
 * Description : 我的预约（课表）界面 头部 view
 */
interface AppointmentHeaderView {

    /**
     * The header's root view for callers to add to the list; the layout implementation returns
     * itself.
     */
    val view: View
    /**
     * 设置 头部 view 显示的文本
     */
    fun setText(titleString: CharSequence?)

    /**
     * 设置 adapter 点击事件监听
     */
    fun setAdapterHalfClickListener(listener: HalfClickListener)
    /**
     * 设置 下节课程计划 数据
     */
    fun setNextCoursePlanData(official: Boolean, title: String?)

    /**
     * 设置 固定预约 / 单次预约 入口的显示
     */
    fun setBindData(
        isOfficialStudent: Boolean, isBind: Boolean?, title: String?,
        subTitle: String?, leftClassTime: Int, leftTitle: String?,
        leftCount: String?, isShowWeChat: Boolean
    )

    /***
     * 设置空状态下显示 预约课程 或 申请试听课
     */
    fun setSetEmpty(context: Context?, isSetEmpty: Boolean)

    /***
     * 设置微信绑定的点击事件
     */
    fun setBindWeiXinOnClickListener(listener: WeiXinBindCallback)

    /**
     * 设置 收藏夹 文本
     */
    fun setAppointmentFavourite(text: String) {}


}
