package cn.obvalia.junior.appointment.vicecourse.join

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The injector ARouter's Autowired processor writes for this fragment's @Autowired fields (the
 * processor runs on no Kotlin source here, and the first commit carries none for this class):
 * each field from the arguments under its name, keeping its value when the key is absent.
 */
class `ViceCourseJoinFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ViceCourseJoinFragment
        val arguments = substitute.arguments ?: return
        substitute.kid = arguments.getLong("kid", substitute.kid)
        substitute.secid = arguments.getLong("secid", substitute.secid)
    }
}
