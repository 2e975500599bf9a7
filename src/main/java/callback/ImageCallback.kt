package callback

import app.classroom.model.RectItem
import app.classroom.model.StreamPosition

/**
 * What the classroom page asks the room screen to do with a shown image.
 */
interface ImageCallback {
    fun showImage(imageModel: StreamPosition)

    fun changeImageFrame(changeImageModel: RectItem)

    fun closeImage(uid: Long)
}
