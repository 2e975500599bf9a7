/*
 * Immutable value holder for section, lesson, kid and aiEntrance data.
 */
package classroom.model2

data class AfterClassInfo(
    val sectionID: Long,
    val lessonId: Long,
    val kid: Long,
    val aiEntrance: String
)
