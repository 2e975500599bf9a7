/*
 * Gson fills coursewareInfo from the courseware_info JSON key; it stays null until set.
 */
package app.paging

import com.google.gson.annotations.SerializedName

class CoursewareData {
    @SerializedName("courseware_info")
    var coursewareInfo: ContentHolder? = null
}
