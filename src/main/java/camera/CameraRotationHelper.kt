package camera

/**
 * Extra camera rotation for devices listed in the online config as mounting the camera turned
 * (set for the running device's model); 0 for all others.
 */
object CameraRotationHelper {
    private var rotationAngle = 0

    fun setDevice(model: String, rotationAngle: Int, previewAngle: Int) {
        this.rotationAngle = rotationAngle
    }

    fun getRotationAngle(): Int = rotationAngle
}
