/*
 * Associates a uid with a rectangle and a url, all mutable.
 */
package app.classroom.model

class StreamPosition() {
    var uid: Long = 0
    var rect: Rect2? = null
    var url = ""
}
