/*
 * Backs a local picture grid. When option.bIsSelectImage is set, up to two fixed cells (camera,
 * then blank whiteboard) come before the pictures, and getCount, getItemViewType and getView must
 * agree on that offset. getView maps each grid position back to an index in pictures and sizes the
 * cell for its row and column. Taps on picture cells come back through the PictureClickListener
 * methods, which edit the shared selectedPictures list, redraw the grid and report to onItemClick.
 */
package cn.obvalia.picture.local

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import app.picture.view.PictureItemView
import cn.obvalia.picture.ShowBigPictureActivity
import cn.obvalia.picture.model.SelectLocalPictureOption
import cn.obvalia.picture.utils.AsyncThumbnailLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption

/**
 * The four sizing arguments are copied into the underscore fields by init and can be replaced
 * later through setScale.
 */
class PictureGridAdapter(private val context: Context,
                         private val option: SelectLocalPictureOption,
                         private val _thumbnailLoader: AsyncThumbnailLoader,
                         numColumns: Int, topSpace: Int, width: Int, rightPicWidth: Int): BaseAdapter(), PictureItemView.PictureClickListener {

    /**
     * imageClick receives false from a tap on a picture's selection flag and true from a tap on
     * the picture itself.
     */
    interface OnItemClickListener {
        fun takePhoto()
        fun blankWhiteBoard()
        fun imageClick(bIsMultiSelect: Boolean)
    }

    /**
     * Picture cells are recycled through PictureViewHolder, while the two other kinds always
     * return the single placeholder views set by the host.
     */
    private val kTypeAddPicture = 1
    private val kTypeBlankWhiteBoard = 2
    private val kTypePicture = 0

    private var _picWidth = 0
    private var _numColumns = 0
    private var _rightPicWidth = 0
    private var _topSpace = 0

    var onItemClick: OnItemClickListener? = null
    /**
     * pictures is replaced wholesale by setPictures, while selectedPictures is matched by path, so
     * a different Picture object with the same path counts as selected.
     */
    private var pictures = ArrayList<Picture>()
    private var takePhotoClickView: View? = null
    private var blankWhiteBoardView: View? = null
    val selectedPictures = ArrayList<Picture>()

    init {
        _picWidth = width
        _topSpace = topSpace
        _numColumns = numColumns
        _rightPicWidth = rightPicWidth
    }

    /**
     * A limit of zero or less means no limit; with mSelectCount 3 and three already chosen,
     * further adds are refused.
     */
    private fun checkIsCanAdd(): Boolean {
        if (option.mSelectCount <= 0) {
            return true
        }
        return selectedPictures.size < option.mSelectCount
    }

    private fun isSelected(picture: Picture): Boolean {
        for (selectPicture in selectedPictures) {
            if (selectPicture.path == picture.path) {
                return true
            }
        }
        return false
    }

    /**
     * Returns right after the removal, so the loop never advances over the changed list, and only
     * the first entry with a matching path is dropped.
     */
    private fun removePicture(picture: Picture): Boolean {
        for (selectPicture in selectedPictures) {
            if (selectPicture.path == picture.path) {
                selectedPictures.remove(selectPicture)
                return true
            }
        }
        return false
    }

    /**
     * Example: 10 pictures with both camera and whiteboard on gives 12; with neither on, or
     * outside selection mode, it stays 10.
     */
    override fun getCount(): Int {
        var count = pictures.size
        if (option.bIsSelectImage) {
            if (option.bNeedBlankWhiteBoard && option.bShowCamera) {
                count += 2
            } else if (option.bNeedBlankWhiteBoard || option.bShowCamera) {
                count += 1
            }
        }
        return count
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The camera takes position 0 whenever it is shown; the whiteboard takes 0 when alone, or 1
     * when both are on.
     */
    override fun getItemViewType(position: Int): Int {
        if (!option.bIsSelectImage) {
            return kTypePicture
        }
        if (position == 0) {
            if (option.bShowCamera) {
                return kTypeAddPicture
            }
            if (option.bNeedBlankWhiteBoard) {
                return kTypeBlankWhiteBoard
            }
            return kTypePicture
        }
        if (position == 1 && option.bNeedBlankWhiteBoard && option.bShowCamera) {
            return kTypeBlankWhiteBoard
        }
        return kTypePicture
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewType = getItemViewType(position)
        // Holders are reused only in selection mode; otherwise each call builds a new
        // PictureItemView.
        val view: View? = if (viewType == kTypePicture) {
            val viewHolder: PictureViewHolder
            val holder = convertView?.tag
            viewHolder = if (option.bIsSelectImage && holder is PictureViewHolder) {
                holder
            } else {
                PictureViewHolder(PictureItemView(context, option, _thumbnailLoader))
            }
            // Subtracts the leading fixed cells; with both on, grid position 5 shows pictures[3].
            val realPosition = if (option.bIsSelectImage) {
                if (option.bNeedBlankWhiteBoard && option.bShowCamera) {
                    position - 2
                } else if (option.bNeedBlankWhiteBoard || option.bShowCamera) {
                    position - 1
                } else {
                    position
                }
            } else {
                position
            }
            if (realPosition < pictures.size) {
                val picture = pictures[realPosition]
                viewHolder.pictureView.setData(picture, isSelected(picture), this, realPosition)
            }
            viewHolder.pictureView
        } else if (viewType == kTypeBlankWhiteBoard) {
            // The listener looks up onItemClick at click time, so a listener assigned after
            // drawing still gets the call.
            blankWhiteBoardView?.setOnClickListener {
                onItemClick?.blankWhiteBoard()
            }
            blankWhiteBoardView
        } else {
            takePhotoClickView?.setOnClickListener {
                onItemClick?.takePhoto()
            }
            takePhotoClickView
        }
        // Only the first row is padded; with 4 columns, positions 0–3 get _topSpace and position 4
        // gets 0. _numColumns must be nonzero here.
        val topSpace = if ((position / _numColumns) == 0) {
            _topSpace
        } else {
            0
        }
        view?.setPadding(0, topSpace, 0, 0)
        // With 4 columns, positions 3, 7 and 11 end a row and take _rightPicWidth. The height adds
        // the padding, so the picture area stays _picWidth tall.
        val width = if ((position + 1)%_numColumns == 0) {
            _rightPicWidth
        } else {
            _picWidth
        }
        val height = _picWidth + topSpace
        // New layout params are built only when the size differs, so an unchanged cell is not
        // given new params.
        if (view?.layoutParams?.width != width || view?.layoutParams?.height != height) {
            val param = AbsListView.LayoutParams(width, height)
            view?.layoutParams = param
        }
        return view
    }

    /**
     * Must exceed the largest type getItemViewType can return for the same option
     * flags.
     */
    override fun getViewTypeCount(): Int {
        return if (option.bIsSelectImage) {
            if (option.bNeedBlankWhiteBoard) {
                3
            } else if (option.bNeedBlankWhiteBoard || option.bShowCamera) {
                2
            } else {
                1
            }
        } else {
            1
        }
    }

    /**
     * With mSelectCount 1, choosing another picture clears the old choice first, turning the tap
     * into a swap. The whole grid is redrawn, and then the tapped view is updated directly.
     */
    override fun onFlagClick(pictureView: PictureItemView?, picture: Picture?, position: Int) {
        if (picture != null && isSelected(picture)) { // 点击选择或取消选择
            removePicture(picture)
        } else {
            if (option.mSelectCount == 1) {
                selectedPictures.clear()
            }
            if (checkIsCanAdd() && picture != null) {
                selectedPictures.add(picture)
            }
        }
        notifyDataSetChanged()
        pictureView?.setPictureViewSelected(picture != null && isSelected(picture))
        onItemClick?.imageClick(false)
    }

    /**
     * position is the realPosition that getView passed to setData, so it indexes pictures
     * directly.
     */
    override fun onImageClick(pictureView: PictureItemView?, picture: Picture?, position: Int) {
        if (option.bIsSelectImage) {
            // In confirm mode the tap opens the full-size viewer on all pictures with the current
            // selection and does not change selectedPictures here.
            if (option.bNeedConfirmSelect) {
                val option = ShowBigPictureOption()
                        .setCurrentIndex(position)
                        .setSelectAble(true)
                        .setShowShareButtons(false)
                        .setMaxSelectCount(this.option.mSelectCount)
                        .setTipBlankClose(true)
                ShowBigPictureActivity.open(context, pictures, selectedPictures, option, 2)
            } else {
                // Same toggle as onFlagClick, but imageClick is reported with true.
                if (picture != null && isSelected(picture)) { // 点击选择或取消选择
                    removePicture(picture)
                } else {
                    if (option.mSelectCount == 1) {
                        selectedPictures.clear()
                    }
                    if (checkIsCanAdd() && picture != null) {
                        selectedPictures.add(picture)
                    }
                }
                notifyDataSetChanged()
                pictureView?.setPictureViewSelected(picture != null && isSelected(picture))
                onItemClick?.imageClick(true)
            }
        } else {
            // Outside selection mode a tap routes the picture's path to the video player screen.
            ARouter.getInstance().build("/media/video/play").withString("video_path", picture?.path).navigation()
        }
    }

    fun setBlankWhiteBoardPlaceHolder(placeHolder: View) {
        blankWhiteBoardView = placeHolder
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes appear on
     * the next redraw.
     */
    fun setPictures(pictures: ArrayList<Picture>) {
        this.pictures = pictures
        notifyDataSetChanged()
    }

    /**
     * Replaces the sizing values that getView uses and redraws every cell; numColumns must not be
     * zero.
     */
    fun setScale(numColumns: Int, topSpace: Int, width: Int, rightPicWidth: Int) {
        this._numColumns = numColumns
        this._topSpace = topSpace
        this._picWidth = width
        this._rightPicWidth = rightPicWidth
        notifyDataSetChanged()
    }

    fun setTakePhotoPlaceHolder(placeHolder: View) {
        takePhotoClickView = placeHolder
    }

    companion object {
        /**
         * The holder stores itself in the view's tag, so getView can recover it from convertView.
         */
        class PictureViewHolder(var pictureView: PictureItemView) {
            init {
                pictureView.tag = this
            }
        }
    }
}
