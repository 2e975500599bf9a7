/*
 * An ARouter interceptor that stops navigation to the junior student profile path when
 * StudentRegionHelper.isInterStudent() is true. It lets every other route continue, including a
 * null postcard.
 */
package app.moments

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import app.region.StudentRegionHelper
import com.velraria.utils.DebugLog

/**
 * 拦截海外学生进入学生主页
 */
class ProfileRouteInterceptor : IInterceptor {
    override fun init(context: Context?) {
        //初始化拦截器
        DebugLog.debug("拦截器初始化完成")
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if ("/moments/junior/student/profile" == postcard?.path) {
            if (StudentRegionHelper.isInterStudent()) {
                // The interruption carries no exception, and the early return stops onContinue
                // from also firing for the same postcard.
                callback?.onInterrupt(null)
                return
            }
        }
        callback?.onContinue(postcard)
    }

}
