/*
 * Displays homework media, both images and videos, supplied through setData, and opens a previewer
 * when one is tapped. mediaInfoList holds every item in display order, while imageList holds only
 * the image paths in the same relative order. The image previewer gets imageList plus a start
 * index counted from the tapped position, so the two lists must stay in step, and setData and
 * removeAt keep them so.
 */
package com.rendavel.syvetor.homework.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import com.mitenia.medialib.MultiImagePreviewActivity
import com.mitenia.medialib.PhotoPreviewActivity
import com.rendavel.base.service.model.MediaInfo
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds

class HomeWorkPicAdapter(
    private val isPad: Boolean
) : RecyclerView.Adapter<HomeWorkPicAdapter.PicViewHolder>() {

    /**
     * Filled only by filterImageData and shrunk only by removeAt.
     */
    private val imageList: ArrayList<String> = arrayListOf()
    private val mediaInfoList = ArrayList<MediaInfo>()

    /**
     * Appends without clearing, so callers must clear imageList first, as setData does, or the
     * paths would be duplicated.
     */
    private fun filterImageData() {
        mediaInfoList.forEach { mediaInfo ->
            if (!mediaInfo.isVideo) {
                imageList.add(mediaInfo.pathUrl)
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaInfoList.size
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        val item = mediaInfoList[position]
        // Video rows use the cover URL when there is one and otherwise pass the video path to
        // loadVideoFrame, and they show the overlay. Image rows hide it, because a recycled holder
        // may still have it visible from a video row.
        if (item.isVideo) {
            if (!TextUtils.isEmpty(item.videoCoverUrl)) {
                ImageLoader2.loadImg(
                    holder.itemView.context,
                    item.videoCoverUrl,
                    holder.ivPic
                )
            } else {
                ImageLoader2.loadVideoFrame(
                    holder.itemView.context,
                    item.pathUrl,
                    holder.ivPic,
                    1000 * 1000.toLong()
                )
            }
            holder.ivOverlay.showView()
        } else {
            ImageLoader2.loadImg(
                holder.itemView.context,
                item.pathUrl,
                holder.ivPic
            )
            holder.ivOverlay.goneView()
        }
        // The listener captures position at bind time, which is why removeAt rebinds the rows that
        // follow a removal.
        holder.itemView.setSafeOnClickListener {
            if (item.isVideo) {
                item.pathUrl?.apply {
                    val intent =
                        Intent(holder.itemView.context, PhotoPreviewActivity::class.java)
                    intent.putExtra("url", item.pathUrl)
                    intent.putExtra("type", 2)
                    holder.itemView.context.startActivity(intent)
                }
            } else {
                val intent =
                    Intent(holder.itemView.context, MultiImagePreviewActivity::class.java)
                intent.putStringArrayListExtra("url_list", imageList)
                // imageList 只含图片，起始下标按当前位置之前的图片数计算
                intent.putExtra(
                    "start_index",
                    mediaInfoList.take(position).count { !it.isVideo }
                )
                holder.itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_home_work_pic, parent, false)
        return PicViewHolder(itemView)
    }


    class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPic: AppCompatImageView = itemView.findViewById(ViewIds.iv_pic)
        val ivOverlay: AppCompatImageView = itemView.findViewById(ViewIds.iv_overlay)
    }

    fun removeAt(position: Int) {
        if (position >= 0 && position < mediaInfoList.size) {
            val removeElement = mediaInfoList.removeAt(position)
            // Videos and empty paths never entered imageList, so only images that have a path are
            // removed from it, and remove drops just the first equal path.
            if (!removeElement.isVideo && !removeElement.pathUrl.isNullOrEmpty()) {
                imageList.remove(removeElement.pathUrl)
            }
            notifyItemRemoved(position)
            // 刷新列表
            if (position < itemCount) {
                // The rows after the removed one move up by one and are rebound to refresh their
                // captured positions. For example, removing index 1 of 5 leaves 4 items and
                // rebinds positions 1 to 3, while removing the last row skips this step.
                notifyItemRangeChanged(position, itemCount - position)
            }
        }
    }

    fun setData(itemsData: ArrayList<MediaInfo>) {
        mediaInfoList.clear()
        mediaInfoList.addAll(itemsData)
        //转为图片
        imageList.clear()
        filterImageData()
        notifyDataSetChanged()
    }
}
