/*
 * Fills SelectLocalPictureFragment's injected fields from its arguments Bundle when ARouter calls
 * inject: the "option" Serializable goes into mOption and the "permission_message" string into
 * permissionMessage.
 */
package cn.obvalia.picture.local

import cn.obvalia.picture.model.SelectLocalPictureOption

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectLocalPictureFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast and each arguments!! throw if the target is another type or has no arguments
        // Bundle.
        val target: SelectLocalPictureFragment = `object` as SelectLocalPictureFragment
        target.mOption =
            target.arguments!!.getSerializable("option") as SelectLocalPictureOption?

        target.permissionMessage = target.arguments!!.getString("permission_message")
    }

}
