/*
 * Fills a JuniorCancelSingleClassFragment's stamp and lessonid fields from the "stamp" and
 * "lessonid" longs in its arguments bundle when ARouter injects it. The target must be that
 * fragment and must already have arguments, or the cast or the !! throws.
 */
package cn.obvalia.junior.appointment.cancel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JuniorCancelSingleClassFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JuniorCancelSingleClassFragment

        substitute.stamp = substitute.arguments!!.getLong("stamp")
        substitute.lessonid = substitute.arguments!!.getLong("lessonid")
    }
}
