/*
 * Ends the star flight for the current account's own tile. When the animation ends, it hides the
 * flying image and posts its removal from the parent. It then sets the star bar to the new total,
 * plays the bar animation and stores the total on the tile.
 */
package com.jalroria.classroom.old.classroomtasks

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.jalroria.classroom.old.widgets.ClassroomStarView

class GloriaStarToStarListener(
    private val imvGloriaStar: ImageView,
    private val baStars: ClassroomStarView,
    private val starCount: Int,
    private val userView: ClassRoomUserView,
): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Hiding happens immediately, while removal is posted to run after this callback returns.
        imvGloriaStar.visibility = View.GONE
        (imvGloriaStar.parent as? ViewGroup)?.let { parent ->
            parent.post { parent.removeView(imvGloriaStar) }
        }
        baStars.setStars(starCount)
        baStars.startAnimation()
        userView.starCount = starCount
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
