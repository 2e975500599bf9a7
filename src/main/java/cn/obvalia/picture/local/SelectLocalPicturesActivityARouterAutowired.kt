/*
 * Looks up the SerializationService through ARouter, then copies the "option" serializable extra
 * and the "permission_message" string extra into the activity's fields.
 */
package cn.obvalia.picture.local

import cn.obvalia.picture.model.SelectLocalPictureOption
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's @Autowired fields from its launching intent
class `SelectLocalPicturesActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The !! requires a non-null SelectLocalPicturesActivity target; a missing extra leaves its
    // field null.
    val substitute = target as SelectLocalPicturesActivity?
    substitute!!.mOption = substitute.intent.getSerializableExtra("option") as SelectLocalPictureOption?
    substitute.permissionMessage = substitute.intent.getStringExtra("permission_message")
  }
}
