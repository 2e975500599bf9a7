package com.jalroria.classroom.old.classroomtasks

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import com.jalroria.classroom.old.widgets.ClassRoomUserView

class GloriaStarToUserListener(
    private val imvGloriaStar: ImageView,
    private val view: ClassRoomUserView,
    private val starCount: Int
): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    /**
     * The flying star is hidden and removed from its container, and the view's count changes only
     * when the flight ends.
     */
    override fun onAnimationEnd(animation: Animation) {
        imvGloriaStar.visibility = View.GONE
        (imvGloriaStar.parent as? ViewGroup)?.let { parent ->
            parent.post { parent.removeView(imvGloriaStar) }
        }
        view.starCount = starCount
        view.startAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
