/*
 * Immutable value describing an AI classroom entry, with status defaulting to 0 and the optional
 * strings defaulting to empty.
 */
package classroom.model2

data class AiClassroom(val secId: Long,
                       val courseWareId: Long,
                       val title: String,
                       val courseTitle: String,
                       val cover: String,
                       val status: Int = 0,
                       val router: String = "",
                       val avatar: String = "",
                       val teacher: String = "") {
    /**
     * True only when both ids are nonzero; for example, secId 5 with courseWareId 0 gives false.
     */
    fun notEmpty(): Boolean {
        return secId != 0L && courseWareId != 0L
    }
}
