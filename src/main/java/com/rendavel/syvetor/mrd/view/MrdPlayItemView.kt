/*
 * Renders one playlist row for a lecture, inflating a tablet or phone layout depending on screen
 * size, and lets the adapter set the name and whether the lecture is playing.
 */
package com.rendavel.syvetor.mrd.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velraria.utils.DeviceUtils
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds

class MrdPlayItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var ivPlaying: ImageView
    private lateinit var tvLectureName: TextView

    init {
        initLayout()
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(
            if (DeviceUtils.isOver7d5InchDevice(context)) LayoutIds.mrd_play_item_pad else LayoutIds.mrd_play_item,
            this
        )
        // Views are looked up after inflating with this as root, which attaches the layout as
        // children.
        ivPlaying = findViewById(ViewIds.iv_playing)
        tvLectureName = findViewById(ViewIds.tv_lecture_name)
    }

    fun setIsPlaying(isPlaying: Boolean) {
        // Playing shows the indicator and switches the name between two fixed ARGB text colours.
        ivPlaying.visibility = if (isPlaying) View.VISIBLE else View.GONE
        if (isPlaying) {
            tvLectureName.setTextColor(0xFF10A4FF.toInt())
        } else {
            tvLectureName.setTextColor(0xFF666666.toInt())
        }
    }

    fun setLectureName(lectureName: String?) {
        tvLectureName.text = lectureName
    }
}
