/*
 * Binds a list of upload records, each an image or a video, into rounded thumbnail cells, and
 * opens a full-screen preview when a cell is tapped. onBind picks the thumbnail source and whether
 * the play icon shows from the record type. bindClicks sends the matching URL to the preview
 * activity. Both recognise only the types "image" and "video".
 */
package com.rendavel.syvetor.homework.adapter

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import com.mitenia.medialib.PhotoPreviewLandscapeActivity
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.homework.model.UploadRecord

class HomeworkMediaAdapter(
    val isPad: Boolean,
) : BaseListAdapter<UploadRecord?>(LayoutIds.item_ai_home_work_detail_my_composition) {

    override fun bindClicks(
        holder: ItemViewHolder,
        position: Int,
        item: UploadRecord?
    ) {
        // Null records get no click listener. The view context is cast to Activity to start the
        // preview from it.
        item?.let { record ->
            holder.itemView.setSafeOnClickListener {
                /**
                 * Images open with the image URL and mode 1, and videos with the video URL and
                 * mode 2. Any other type does nothing on tap.
                 */
                when (record.type) {
                    "image" -> {
                        //图片预览
                        PhotoPreviewLandscapeActivity.startPhotoPreviewActivity(
                            holder.itemView.context as Activity,
                            record.image?.url,
                            1
                        )
                    }

                    "video" -> {
                        //视频预览
                        PhotoPreviewLandscapeActivity.startPhotoPreviewActivity(
                            holder.itemView.context as Activity,
                            record.video?.url,
                            2
                        )
                    }
                }

            }
        }
    }

    override fun onBind(
        holder: ItemViewHolder,
        position: Int,
        item: UploadRecord?
    ) {
        val ivPic = holder.itemView.findViewById<AppCompatImageView>(ViewIds.iv_pic)
        val ivPlay = holder.itemView.findViewById<AppCompatImageView>(ViewIds.iv_play)
        item?.let {
            // Corner radius passed to the loader is 25 when isPad is set, otherwise 20.
            val corner = if (isPad) 25 else 20
            // Images hide the play overlay and load the picture itself. Videos show the overlay
            // and load the cover image rather than the video URL.
            when (it.type) {
                "image" -> {
                    ivPlay.goneView()
                    ImageLoader2.loadCornerPic(holder.itemView.context, it.image?.url, ivPic, corner)
                }

                "video" -> {
                    ivPlay.showView()
                    ImageLoader2.loadCornerPic(holder.itemView.context, it.video?.coverUrl, ivPic, corner)
                }
            }
        }
    }

}
