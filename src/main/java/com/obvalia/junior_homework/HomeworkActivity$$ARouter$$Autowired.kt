/*
 * Copies the kid extra from the launching Intent into HomeworkActivity.kid when ARouter injects
 * the activity.
 */
package com.obvalia.junior_homework

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired"
class `HomeworkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as HomeworkActivity
        // The field's current value is passed as the default, so kid stays 0 when the Intent has
        // no kid extra.
        substitute.kid= substitute.getIntent().getLongExtra("kid", substitute.kid)
    }
}
