/*
 * Routing interceptor for the preview play page. Navigation to the portrait path is redirected to
 * the landscape route when the device is in pad mode or the course kid is in the online
 * "singapore_math_kid" list. A redirect carries over only the preview id and interrupts the
 * original postcard. Every other postcard, including a null one, continues unchanged.
 */
package com.obvalia.preview

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.serverconfig.OnlineConfig
import com.velraria.utils.DebugLog
import config.ConfigManager

/**
 * @class PreviewInterceptor
 * 课前预习页拦截器
 *
 * 用于判断是否手机端跳转课前预习，如果是 Pad 或者是新加坡课程，直接跳转横屏
 */
class PreviewInterceptor : IInterceptor {

  companion object {
    private const val KID = "kid"

    private const val PREVIEW_ID = "preview_id"
  }

  /**
   * 0 is the default when the extra is missing, so it never counts as a match.
   */
  private fun isSingaporeCourse(kid: Long): Boolean {
    if (kid == 0L) {
      return false
    }
    val ids = OnlineConfig.getInstance().getString("singapore_math_kid")
    // Matching is by exact string. With the value "12,34", kid 34 matches but 3 does not, and a
    // space after a comma stops the next id from matching. A missing config gives false.
    val set = ids?.split(",")?.toHashSet()
    return set?.contains(kid.toString()) ?: false
  }

  private fun openLandPreviewPlay(previewId: Long) {
    ARouter.getInstance()
        .build("/preview/activtiy/play/land")
        .withLong(PREVIEW_ID, previewId)
        .navigation()
  }

  override fun init(context: Context?) {
    DebugLog.d("课前预习拦截器初始化完成")
  }

  override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
    if (postcard == null) {
      callback?.onContinue(postcard)
      return
    }
    if (postcard.path == "/preview/activtiy/play") {
      // 横竖屏课前预习，预习 id, 用户判断跳转界面
      val previewId = postcard.extras.getLong(PREVIEW_ID, 0)

      // 横竖屏课前预习，kid, 用于判断跳转界面
      val kid = postcard.extras.getLong(KID, 0)

      // Pad or Singapore course opens the landscape page instead. The original postcard is then
      // interrupted.
      if (ConfigManager.getInstance().usePad || isSingaporeCourse(kid)) {
        openLandPreviewPlay(previewId)
        // The landscape navigation has already started, so the portrait one is interrupted to keep
        // both pages from opening.
        callback?.onInterrupt(RuntimeException("Redirected to landscape preview"))
        return
      }
    }
    callback?.onContinue(postcard)
  }
}
