package app.faceunity2

import com.faceunity.core.model.prop.Prop
import control.ControlBundle

/** Custom background segmentation: the person is kept and the background replaced by an image. */
class BgSegmentProp(controlBundle: ControlBundle) : Prop(controlBundle) {
    fun createBgSegment(rgba: ByteArray, width: Int, height: Int) {
        updateAttributesGL("bg_width", width)
        updateAttributesGL("bg_height", height)
        updateAttributesGL("bg_rgba", rgba)
    }

    fun removeBgSegment() {
        updateAttributesGL("bg_rgba", ByteArray(0))
    }
}
