// Stands in for the ad module's poster service ("/advertise/service/getposter"), which is not in this
// source: every poster position answers, on the main looper, that it has no posters, and no floating,
// pop-up or other ad is shown (a pop-up request goes straight on to goNext).
package advertise

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import callback.ResultCallback
import callback.ResultCallback2
import callback.VoidCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.talk.baseservice.query.QueryRoutineSession
import com.obvalia.talk.baseservice.service.AdvertiseService
import com.obvalia.talk.baseservice.service.FloatingViewConfig
import com.obvalia.talk.baseservice.service.Poster

@Route(path = "/advertise/service/getposter")
class PosterService : AdvertiseService {

    override fun init(context: Context?) {}

    override fun getAdvertisePosters(
        types: ArrayList<Int>,
        success: ResultCallback2<Any?, Any?>?,
        error: ResultCallback?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder?
    ) {
        Handler(Looper.getMainLooper()).post { types.forEach { success?.invoke(it, emptyList<Poster>()) } }
    }

    override fun getCommonAdvertisePosters(
        types: ArrayList<Int>,
        success: ResultCallback2<Any?, Any?>?,
        error: ResultCallback2<Any?, Any?>?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder?
    ) {}

    override fun getJinGangPosters(
        types: Int,
        success: ResultCallback?,
        error: ResultCallback?,
        builder: QueryRoutineSession.QueryRoutineCompanion.Builder?
    ) {}

    override fun showPopUpAdvertise(adtype: Int, interval: Boolean, goNext: VoidCallback?) {
        goNext?.invoke()
    }

    override fun checkPosterNotice(success: ResultCallback?, error: ResultCallback?) {}

    override fun isShowTrialPop(action: String, callback: ResultCallback?) {}

    override fun showFloatingAdvertise(attach: Any, type: Int, viewConfig: FloatingViewConfig) {}

    override fun showCommonAdDialog(activity: Activity, cartoonJsonUrl: String, route: String, width: Int, height: Int) {}
}
