/*
 * Copies the can_back_press intent extra into a MyCourseActivity when ARouter's inject is called
 * on it. If the extra is absent, the field keeps its current value.
 */
package cn.obvalia.junior.afterclass.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MyCourseActivity, or this cast throws.
        val substitute = target as MyCourseActivity

        substitute.canBackPress = substitute.intent.getBooleanExtra(
            "can_back_press",
            substitute.canBackPress
        )
    }
}
