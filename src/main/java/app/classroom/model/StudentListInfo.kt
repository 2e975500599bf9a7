package app.classroom.model

/** The page's initStudentViewList parameters: the list view's place and the students in it. */
class StudentListInfo {
    var horizontal = false
    var location: ViewLocation? = null
    var disablePublishStream = false
    var list: List<StudentItemInfo>? = null
}
