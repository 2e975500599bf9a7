package ixneto

/** FaceUnity bundle asset paths and the device level the renderer judged. */
object IxneToConfig {
    const val BUNDLE_AI_FACE = "model/ai_face_processor.bundle"
    const val BUNDLE_AI_HUMAN = "model/ai_human_processor.bundle"
    const val BUNDLE_BG_SEG_CUSTOM = "effect/segment/bg_segment.bundle"
    const val BUNDLE_FACE_BEAUTY = "graphics/face_beautification.bundle"

    /** 0 (low) to 2 (high); set when a renderer is created. */
    @JvmField
    var DEVICE_LEVEL = 0
}
