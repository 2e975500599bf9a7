package cn.rendavel.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoaderFactory
import com.obvalia.image.Picture2

/**
 * Image view showing a Picture2: its local bitmap when there is one, else its remote address
 * through the app's image loader, else its placeholder.
 */
class PictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** A null picture clears the view. */
    fun setData(picture: Picture2?) {
        if (picture == null) {
            setImageDrawable(null)
            return
        }
        val bitmap = picture.actualBitmap
        if (bitmap != null) {
            setImageBitmap(bitmap)
        } else if (!TextUtils.isEmpty(picture.downloadUrl())) {
            ImageLoaderFactory.getInstance().displayImage(picture.downloadUrl(), this)
        } else {
            setImageBitmap(picture.placeholderBitmap)
        }
    }
}
