package app.classroom.model

/** One user of the page's classroom layout JSON (read by Gson); LayoutState adds the view's place. */
open class StudentItemInfo {
    var uid: Long = 0
    var streamID: String? = ""
    var nickName = ""
    var avatar: String? = ""
}
