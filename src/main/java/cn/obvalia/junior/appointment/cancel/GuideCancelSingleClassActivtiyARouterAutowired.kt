/*
 * Copies the "times" intent extra into GuideCancelSingleClassActivtiy.times when ARouter injects
 * that activity.
 */
package cn.obvalia.junior.appointment.cancel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GuideCancelSingleClassActivtiy$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GuideCancelSingleClassActivtiy
    // getStringExtra returns null when the extra is absent, so null times is passed on to the
    // fragment.
    substitute.times =  substitute.intent.getStringExtra("times")
  }
}
