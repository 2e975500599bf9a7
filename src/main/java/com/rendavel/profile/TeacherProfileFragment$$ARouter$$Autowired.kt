package com.rendavel.profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.talk.profile.profile.ServicerProfile

/**
 * The injector ARouter's Autowired processor writes for this fragment's @Autowired fields (the
 * processor runs on no Kotlin source here, and the first commit carries none for this class):
 * each field from the arguments under its name, keeping its value when the key is absent.
 */
class `TeacherProfileFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TeacherProfileFragment
        val arguments = substitute.arguments ?: return
        substitute.mProfile = arguments.getSerializable("profile") as ServicerProfile?
        substitute.mReferUrl = arguments.getString("refer_url", substitute.mReferUrl)
    }
}
