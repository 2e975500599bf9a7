/*
 * Default media block with nullable audio, image and video entries and a type string.
 */
package syvetor.data

import com.rendavel.syvetor.home.model.Audio
import com.rendavel.syvetor.home.model.FrontPicture
import com.rendavel.syvetor.home.model.Video

class DefaultDisplay {
    var audio: Audio? = null
    var image: FrontPicture? = null
    var video: Video? = null
    var type = ""
}
