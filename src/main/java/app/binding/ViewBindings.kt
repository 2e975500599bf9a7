/*
 * Binding adapters turn layout attributes into image, data, margin, drawable and visibility setup;
 * a Lottie helper plays an animation from a disk-cached file or from its url.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.image.ImageLoaderFactory
import cn.cydevex.util.DiskCache
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.velraria.utils.DebugLog
import com.velraria.utils.FileUtils
import com.obvalia.talk.baseui.widgets.BindingFrameLayout
import me.jessyan.autosize.utils.AutoSizeUtils

@BindingAdapter("imageUrl")
fun bindImage(imageView:ImageView,url:String?) {
    // A null url skips loading and leaves the current image in place.
    url?.let {
        ImageLoaderFactory.getInstance().displayImage(url,imageView)
    }
}

@BindingAdapter("bindingData")
fun bindingData(view: BindingFrameLayout, data:Any?) {
    view.bindingData.value = data
}

/**
 * The margin is given in dp and the view must already have MarginLayoutParams, or the cast throws;
 * 8 at density 2 gives 16 px.
 */
@BindingAdapter("bingding_marginTop")
fun bingdingMarginTop(view: View, margin:Int) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
        AutoSizeUtils.dp2px(view.context, margin)
}

// Plays a cached animation file if one exists, otherwise loads it from the url and caches it.
fun LottieAnimationView.play(url: String){
    try{
        val file = DiskCache.getInstance().readCache(url)
        // With no usable cached file, the animation loads from the url asynchronously, so these
        // listeners run later.
        if(file == null || !file.exists()){
            LottieCompositionFactory.fromUrl(context, url).addListener { composition ->
                composition?.let {
                    setComposition(composition)
                    playAnimation()
                    DiskCache.getInstance().writeCache(url)
                }
            }.addFailureListener {
                DebugLog.e("lottie:load fail")
            }
        }else{
            // The cached JSON is read and played, then the file is deleted.
            val json = FileUtils.stringFromFile(file, "UTF-8")
            setAnimationFromJson(json)
            playAnimation()
            FileUtils.deleteFile(file.absolutePath)
        }
    }catch (e:Exception){
        DebugLog.e("lottie:Exception："+e.message)
    }
}

@BindingAdapter("src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("visibleGone")
fun showHide(view: View, visible: Boolean) {
    // GONE also removes the view from layout, freeing its space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
