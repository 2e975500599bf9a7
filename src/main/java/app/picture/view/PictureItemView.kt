/*
 * Renders one grid cell of a local picture picker. The init block stacks a cropped thumbnail, a
 * selection mask, and, depending on the options, a confirm flag and a video badge. setData binds a
 * Picture or null (a take-photo cell). It shows a cached bitmap from BitmapCache or starts an
 * async load with this view as listener. onThumbnailLoadFinish caches the result and draws it only
 * if the cell still shows the same mediaID. This check matters because recycled cells may be
 * rebound before a load finishes.
 */
package app.picture.view

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.gallery.BitmapCache
import cn.obvalia.picture.model.SelectLocalPictureOption
import cn.obvalia.picture.utils.AsyncThumbnailLoader
import cn.obvalia.picture.utils.AsyncThumbnailLoader.ThumbnailLoadListener
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseui.DimenRes
import com.obvalia.talk.baseui.DrawableIds

class PictureItemView(
    context: Context,
    private val option: SelectLocalPictureOption,
    private val thumbnailLoader: AsyncThumbnailLoader
) : FrameLayout(context), ThumbnailLoadListener {
    private lateinit var imgPicture: ImageView
    private lateinit var maskIv: ImageView
    private var viewPictureFlag: View? = null
    private var imgVideo: ImageView? = null

    /**
     * The picture currently bound; loads and clicks are matched against it, not against the value
     * passed to setData.
     */
    private var currentPicture: Picture? = null

    private var onFlagClick: PictureClickListener? = null

    val picture: Picture?
        get() = currentPicture

    init {
        imgPicture = ImageView(context)
        imgPicture.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imgPicture.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imgPicture)

        maskIv = ImageView(context)
        val maskLp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        maskIv.setImageResource(DrawableIds.base_selected_img_mask)
        maskIv.visibility = View.INVISIBLE
        addView(maskIv, maskLp)

        // The flag view exists only when selection must be confirmed, so every later use goes
        // through a null-safe call.
        if (option.bNeedConfirmSelect) {
            viewPictureFlag = ImageView(context)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            val offset = resources.getDimensionPixelSize(DimenRes.space_5)
            val offset3 = offset * 3
            // With space_5 as 10px, the margins are left 30, top 10, right 10, bottom 30, keeping
            // the flag near the top-end corner.
            params.setMargins(offset3, offset, offset, offset3)
            params.gravity = Gravity.END or Gravity.TOP
            viewPictureFlag?.layoutParams = params
            viewPictureFlag?.setBackgroundResource(DrawableIds.base_selector_picture_background)
            addView(viewPictureFlag)
        }

        // The video badge is added only when selecting videos rather than images.
        if (!option.bIsSelectImage) {
            imgVideo = ImageView(context)
            val imgVLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            imgVLp.gravity = Gravity.END or Gravity.BOTTOM
            imgVideo!!.layoutParams = imgVLp
            imgVideo!!.setImageResource(DrawableIds.base_icon_select_video)
            addView(imgVideo)
        }
    }

    /**
     * The bitmap is cached even when this cell has since been rebound, so a later bind of that
     * mediaID finds it without reloading.
     */
    override fun onThumbnailLoadFinish(tag: Any, bitmap: Bitmap?) {
        if (bitmap != null) {
            val picture = tag as Picture
            BitmapCache.put(picture.mediaID.toLong(), bitmap)
            // Drops a late result for a picture this cell no longer shows, for example after
            // scrolling rebound it.
            if (currentPicture != null && currentPicture!!.mediaID == picture.mediaID) {
                imgPicture.setImageBitmap(bitmap)
            }
        }
    }

    fun setData(
        picture: Picture?, bPictureFlagShow: Boolean,
        onClick: PictureClickListener?, position: Int
    ) {
        this.onFlagClick = onClick
        // Listeners are set again on every bind and report currentPicture and the new position.
        viewPictureFlag?.setOnClickListener {
            onClick?.onFlagClick(this@PictureItemView, currentPicture, position)
        }
        this.setOnClickListener {
            onClick?.onImageClick(this@PictureItemView, currentPicture, position)
        }

        // The same non-null mediaID only refreshes selection.
        if (picture != null && currentPicture?.mediaID == picture.mediaID) {
            setPictureViewSelected(bPictureFlagShow)
            return
        }
        // Cancels the load for the old picture before replacing it; when nothing was bound, null
        // is passed.
        thumbnailLoader.cancelLoad(currentPicture)
        this.currentPicture = picture

        // A null picture shows the take-photo image and hides the mask and the flag.
        if (picture == null) {
            imgPicture.setImageResource(DrawableIds.base_selector_take_photo)
            maskIv.visibility = View.INVISIBLE
            viewPictureFlag?.visibility = View.INVISIBLE
        } else {
            val bitmap = BitmapCache.get(picture.mediaID.toLong())
            // A cache miss sets a null bitmap, which clears the old cell's image until the load
            // finishes.
            imgPicture.setImageBitmap(bitmap)

            if (bitmap == null) {
                thumbnailLoader.load(
                    picture,
                    option.bIsSelectImage,
                    picture.mediaID,
                    picture.path,
                    this
                )
            }

            viewPictureFlag?.visibility = View.VISIBLE
            setPictureViewSelected(bPictureFlagShow)
        }
    }

    fun setPictureViewSelected(picSelected: Boolean) {
        // Deselection uses GONE, while the initial and take-photo states use INVISIBLE, so both
        // hide the mask.
        maskIv.visibility = if (picSelected) View.VISIBLE else View.GONE
        viewPictureFlag?.isSelected = picSelected
    }

    interface PictureClickListener {
        fun onFlagClick(view: PictureItemView?, picture: Picture?, index: Int)
        fun onImageClick(view: PictureItemView?, picture: Picture?, index: Int)
    }
}
