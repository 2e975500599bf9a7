/*
 * Data holder pairing a scene name, a topic and a star count.
 */
package app.event

data class SceneEvent(
    var scene: String = "",
    var topic: String,
    var starCount: Int
)
