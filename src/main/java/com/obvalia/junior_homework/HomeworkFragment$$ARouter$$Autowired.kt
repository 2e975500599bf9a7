/*
 * Fills HomeworkFragment.kid from the fragment's argument bundle during ARouter injection.
 */
package com.obvalia.junior_homework

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired"
class `HomeworkFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as HomeworkFragment
        // The fragment must have arguments, such as the bundle built with withLong, or !! throws;
        // a bundle without kid gives 0.
        substitute.kid= substitute.getArguments()!!.getLong("kid")
    }
}
