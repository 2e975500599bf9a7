package app.classroom.model

/** Place and size of a video view inside the classroom page, as the page sends them. */
class ViewLocation {
    var left = 0f
    var top = 0f
    var width = 0f
    var height = 0f
}
