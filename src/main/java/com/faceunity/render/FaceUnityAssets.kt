package com.faceunity.render

/**
 * The FaceUnity licence (authpack) this app registers with. No licence key ships with these
 * sources, so it is empty: registration is refused and the classroom runs without effects.
 */
object FaceUnityAssets {
    fun license(): ByteArray = ByteArray(0)
}
