package app.router

import com.alibaba.android.arouter.launcher.ARouter

/** Looks up a routed service (an ARouter provider) by its path. */
object ServiceRouter {
    @JvmStatic
    fun getService(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
