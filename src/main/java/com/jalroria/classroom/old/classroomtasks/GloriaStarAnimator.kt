/*
 * Turns a new star total for a classroom participant into either an animated star or a direct
 * count update. onGetNewStar picks the path. For the current account's own tile, the star flies
 * toward the star bar, and GloriaStarToStarListener updates the bar and the tile count when it
 * ends. For other users, GloriaStarToUserListener updates only that tile's count when it ends. A
 * total that is not above the tile's current starCount is ignored, so counts are only raised here.
 */
package com.jalroria.classroom.old.classroomtasks

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalroria.classroom.MipmapIds
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.jalroria.classroom.old.widgets.ClassroomStarView
import com.rendavel.classroom.base.utils.StarAnimationHelper
import com.obvalia.account.AccountImpl
import app.media2.BitmapUtil

object GloriaStarAnimator {

    /**
     * Each animation gets a new star image, centred by RelativeLayout rules and sized to its
     * drawable. The listeners hide it and remove it from its parent when the animation ends.
     */
    private fun getGloriaStar(context: Context): ImageView {
        val imvGloriaStar = ImageView(context)
        imvGloriaStar.setImageDrawable(BitmapUtil.getDrawableUnThrow(
            context, MipmapIds.icon_reward_star_big
        ))

        val param = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        param.addRule(RelativeLayout.CENTER_IN_PARENT)
        imvGloriaStar.layoutParams = param
        return imvGloriaStar
    }

    private fun startGloriaStarAnimationToStarView(
        context: Context,
        starContent: ViewGroup,
        flConflictView: ViewGroup?,
        userView: ClassRoomUserView,
        baStars: ClassroomStarView,
        starCount: Int,
    ) {
        // The star bar must return a point for its next slot; a null here throws.
        val nextStarPoint = baStars.getNextStarPoint()!!
        // The slot point is offset by starContent's left and top. For example, left 40 and slot x
        // 12 give x 52.
        val x = starContent.left + nextStarPoint.x
        val y = starContent.top + nextStarPoint.y
        val startPoint = Point(x, y)

        val imvGloriaStar = getGloriaStar(context)
        // The image is attached only when flConflictView is non-null, but the animation is started
        // either way.
        flConflictView?.addView(imvGloriaStar)
        StarAnimationHelper.transactionAnimationStar(
            context, startPoint, imvGloriaStar,
            GloriaStarToStarListener(
                imvGloriaStar, baStars, starCount, userView
            )
        )
    }

    private fun startGloriaStarAnimationToUserView(
        context: Context,
        userView: ClassRoomUserView,
        flConflictView: ViewGroup?,
        starCount: Int,
        startPoint: Point,
    ) {
        val imvGloriaStar = getGloriaStar(context)
        flConflictView?.addView(imvGloriaStar)
        StarAnimationHelper.transactionAnimationStar(
            context, startPoint, imvGloriaStar,
            GloriaStarToUserListener(
                imvGloriaStar, userView, starCount
            )
        )
    }

    fun onGetNewStar(
        context: Context,
        userView: ClassRoomUserView,
        baStars: ClassroomStarView,
        starContent: ViewGroup,
        flConflictView: ViewGroup?,
        startPoint: Point,
        starCount: Int,
        animation: Boolean
    ) {
        // The current account's own tile also owns the star bar, so only this branch touches
        // baStars.
        if (userView.user.id() == AccountImpl.instance().userId) {
            if (starCount > userView.starCount) {
                if (animation) {
                    startGloriaStarAnimationToStarView(
                        context, starContent, flConflictView, userView, baStars, starCount
                    )
                } else {
                    // Without animation, the bar and the tile count are set at once, and the bar's
                    // own animation is not played.
                    baStars.setStars(starCount)
                    userView.starCount = starCount
                }
            }
        } else {
            if (userView.starCount < starCount) {
                if (animation) {
                    startGloriaStarAnimationToUserView(
                        context, userView, flConflictView, starCount, startPoint
                    )
                } else {
                    // For other users, only the tile count changes. No image is created and the
                    // tile does not animate.
                    userView.starCount = starCount
                }
            }
        }
    }
}
