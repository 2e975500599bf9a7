/*
 * Holds one image view's display settings in one bundle: size and ratio, circle or corner radius,
 * border, separate scale types and resource IDs for the loading, failed and image-only states,
 * plus a press drawable and a GifImageListener.
 */
package gif

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Every field has a default, so callers pass only the settings they need as named arguments; the
 * press drawable and listener are val, so they are set only at construction or through copy.
 */
data class GifImageConfig (
        // 宽/高
        var mWidth: Int = 0,
        var mHeight: Int = 0,
        // 比例
        var mRatio: Float = 0f,
        // 是否圆形
        var mIsCircle: Boolean = false,
        // 圆角半径
        var mRadius: Float = 0f,
        // 边框颜色
        var mBorderColor: Int = 0,
        // 边框宽度
        var mBorderWidth: Int = 0,
        // 展示图片形状，FIT_CENTER，CENTER,CENTER_CROP,CENTER_INSIDE,FIT_END,FIT_START,FIT_XY,MATRIX
        var mScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        // 正在加载中展示图片形状
        var mPlaceScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        // 加载失败展示图片形状
        var mFailScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        // 只展示图片形状
        var mOnlyScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        // 正在加载中占位图片ID
        var mPlaceHolderId: Int = 0,
        // 加载失败占位图片ID
        var mFailImageId: Int = 0,
        // 只显示图片ID
        var mOnlyHolderId: Int = 0,
        // 按下色块
        val mPressDrawable: Drawable? = null,
        // 监听
        val mListener: GifImageListener? = null
)
