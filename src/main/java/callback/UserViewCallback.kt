package callback

import android.view.TextureView
import app.classroom.model.RoomUserInfo
import cn.rendavel.web.WebBridge
import org.json.JSONObject

/**
 * What the classroom page asks the room screen to do with the users' video views, keyed by uid.
 */
interface UserViewCallback {
    fun setShowPostView(uid: Long, isVisible: Boolean)

    fun setShowVideoView(uid: Long, isVisible: Boolean)

    fun setShowInfoView(uid: Long, isVisible: Boolean)

    fun setShowUserView(uid: Long, show: Boolean)

    fun setUserViewFrame(uid: Long, data: JSONObject?)

    fun setUserViewPosition(uid: Long, textureView: TextureView, x: Float, y: Float, width: Float, height: Float)

    /** Replies to the page through callBack. */
    fun getUserViewFrame(uid: Long, callBack: WebBridge.JsCallback)

    fun destroyUserView(uid: Long)

    fun instPlatformUpView(roomUserInfo: RoomUserInfo)
}
