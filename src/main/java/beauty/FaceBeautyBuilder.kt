package beauty

import com.faceunity.core.model.facebeauty.FaceBeauty
import control.ControlBundle
import ixneto.IxneToConfig

/** The face beauty item the renderer loads once FaceUnity is registered. */
object FaceBeautyBuilder {
    fun buildFaceBeauty(redLevel: Double, colorLevel: Double): FaceBeauty =
        FaceBeauty(ControlBundle(IxneToConfig.BUNDLE_FACE_BEAUTY, "face_beautification.bundle")).apply {
            redIntensity = redLevel
            colorIntensity = colorLevel
        }
}
