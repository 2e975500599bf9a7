/*
 * Creates, positions and removes the floating feedback icon and its small close button, adding
 * both directly to each activity's decor view. The single INSTANCE gets resume and destroy events
 * from the lifecycle callbacks, and attach or detach requests from FloatingFeedbackManager. It
 * keeps each activity's view pair in a weak map. After a drag the icon's position is clamped,
 * snapped to a side and saved in FloatingPositionStore. New or resumed activities take the saved
 * margins, so the icon appears where it was last left.
 */
package com.obvalia.baselogic.feedback

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import com.obvalia.talk.baselogic.DimenRes
import com.obvalia.talk.baselogic.DrawableIds
import com.obvalia.talk.baselogic.ViewIds
import com.obvalia.talk.baseui.utils.MarginDragListener
import com.velraria.utils.DeviceUtils
import app.image.ImageLoaderFactory
import app.router.PageRouter
import v2.ResourceUtils
import java.util.WeakHashMap

class FloatingFeedbackViewManager : FloatingViewHost {

    companion object {
        /**
         * A lazy singleton. The callbacks and FloatingFeedbackManager both go through it, so they
         * share one map of attached views.
         */
        val INSTANCE: FloatingFeedbackViewManager by lazy { FloatingFeedbackViewManager() }

        /**
         * 当前画面是否展示悬浮组件
         *
         * @return true 不展示
         */
        fun ignoreCurrentActivityFloatingView(activity: Activity): Boolean {
            // A linear scan that compares the runtime class name exactly. An empty list lets every
            // activity show the icon.
            val activities = FloatingFeedbackManager.getIgnoreActivities()
            for (name in activities) {
                if (activity.javaClass.name == name) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Activities are held as weak keys. The pair is always (icon, close button), and callers rely
     * on that order through first and second.
     */
    private val activityFloatingViewMap = WeakHashMap<Activity, Pair<View, View>>()

    /**
     * Looks the view up by id in the activity's view tree, so it finds an icon added earlier even
     * without a map entry.
     */
    private fun getFloatingView(activity: Activity): View? = activity.findViewById(
        ViewIds.floating_main_id)

    private fun createFloatingView(activity: Activity) {
        val ivMainFloating = ImageView(activity)
        ImageLoaderFactory.getInstance()
            .displayImage(FloatingFeedbackManager.iconUrl, ivMainFloating)
        ivMainFloating.setOnClickListener { PageRouter.openUrl(activity, FloatingFeedbackManager.skipUrl) }
        ivMainFloating.id = ViewIds.floating_main_id
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Both views are anchored bottom-right, so their margins are measured from the bottom and
        // right edges.
        layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        // A stored margin of 0 counts as "none saved" and falls back to the default dimension.
        layoutParams.bottomMargin =
            if (FloatingPositionStore.lastPosBM != 0) FloatingPositionStore.lastPosBM else ResourceUtils.getDimension(
                activity,
                DimenRes.height_140).toInt()
        layoutParams.rightMargin =
            if (FloatingPositionStore.lastPosRM != 0) FloatingPositionStore.lastPosRM else ResourceUtils.getDimension(
                activity,
                DimenRes.height_20).toInt()
        // These fixed sizes replace the MATCH_PARENT sizes given to the constructor.
        layoutParams.height = getMainFloatingViewHeight(activity)
        layoutParams.width = ResourceUtils.getDimension(activity, DimenRes.height_72).toInt()
        getDecorView(activity).addView(ivMainFloating, layoutParams)

        val ivCloseFloating = ImageView(activity)
        ivCloseFloating.id = ViewIds.floating_close_id
        ivCloseFloating.setImageResource(DrawableIds.ic_floating_feedback_close)
        ivCloseFloating.setOnClickListener {
            // The flag is cleared before detaching, so later resumes and cached loads do not
            // recreate the icon in this process.
            FloatingFeedbackManager.SHOW_MAIN_ICON = false
            detachAll()
        }

        val closeLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        closeLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        // Puts the close button directly on top of the icon. For example, a 140 px icon margin and
        // a 79 px icon height give the close button a bottom margin of 219 px.
        closeLayoutParams.bottomMargin =
            layoutParams.bottomMargin + getMainFloatingViewHeight(activity)
        closeLayoutParams.rightMargin = layoutParams.rightMargin
        closeLayoutParams.height = ResourceUtils.getDimension(activity, DimenRes.height_18).toInt()
        closeLayoutParams.width = ResourceUtils.getDimension(activity, DimenRes.height_18).toInt()
        getDecorView(activity).addView(ivCloseFloating, closeLayoutParams)

        // Recorded only after both views are added. onActivityResumed uses this entry to tell a
        // returning activity from a new one.
        activityFloatingViewMap[activity] = Pair(ivMainFloating, ivCloseFloating)

        setFloatingViewMove(activity, ivMainFloating, ivCloseFloating)
    }

    private fun setFloatingViewMove(activity: Activity, ivMainFloating: View, ivClose: View) {
        // Only the icon is draggable. The listener reports margins, and the close button is moved
        // so it follows the icon.
        MarginDragListener.MarginDragBuilder(ivMainFloating).setMarginDirection("RightBottom")
            .setOnMarginChangeListener(object : MarginDragListener.MarginChangeListener {
                override fun onActionMove(l: Int, t: Int, r: Int, b: Int) {
                    // During the drag, keeps the close button above the icon at the icon's new
                    // bottom margin plus the icon height.
                    updateViewLayout(ivClose, b + getMainFloatingViewHeight(activity), r)
                }

                override fun onActionUp(l: Int, t: Int, r: Int, b: Int) {
                    val layoutParams = ivMainFloating.layoutParams as MarginLayoutParams?
                    layoutParams?.run {
                        val minBottom =
                            ResourceUtils.getDimension(activity, DimenRes.space_60).toInt()
                        val maxBottom = (DeviceUtils.getDeviceScreenHeight(activity)
                                - ResourceUtils.getDimension(activity, DimenRes.space_200).toInt())
                        // Clamps the bottom margin between minBottom and maxBottom. For example,
                        // on a 1920 px screen with space_200 at 400 px, a drop at b = 1700 is
                        // pulled back to 1520. Inside that range, bottomMargin keeps its current
                        // value.
                        if (b > maxBottom) {
                            bottomMargin = maxBottom
                        } else if (b < minBottom) {
                            bottomMargin = minBottom
                        }
                        val defRight =
                            ResourceUtils.getDimension(activity, DimenRes.space_15).toInt()
                        // Snaps to a side. If the right margin is more than half the screen width,
                        // the icon goes to the left edge, with defRight of space on its left.
                        // Otherwise it sits defRight from the right edge. For example, with a 1080
                        // px width and r = 700, rightMargin becomes 1080 minus the icon width
                        // minus defRight.
                        rightMargin = if (r > (DeviceUtils.getDeviceScreenWidth(activity) / 2)) {
                            (DeviceUtils.getDeviceScreenWidth(activity)
                                    - ivMainFloating.width - defRight)
                        } else {
                            defRight
                        }
                        // Reassigning the params applies the clamped and snapped margins to the
                        // icon. The close button then follows with the same right margin.
                        ivMainFloating.layoutParams = this
                        updateViewLayout(ivClose, bottomMargin + getMainFloatingViewHeight(
                            activity), rightMargin)
                        // Saved so that new and resumed activities place the icon at this spot.
                        endMoveAndRecord(bottomMargin, rightMargin)
                    }
                }
            }).build()
    }

    private fun endMoveAndRecord(bottomMargin: Int, rightMargin: Int) {
        FloatingPositionStore.saveLastPosBM(bottomMargin)
        FloatingPositionStore.saveLastPosRM(rightMargin)
    }

    /**
     * Changes the existing params in place and does not reassign them. A null view or null params
     * is ignored.
     */
    private fun updateViewLayout(view: View?, bottomMargin: Int, rightMargin: Int) {
        (view?.layoutParams as MarginLayoutParams?)?.run {
            this.bottomMargin = bottomMargin
        }
        (view?.layoutParams as MarginLayoutParams?)?.run {
            this.rightMargin = rightMargin
        }
    }

    private fun getDecorView(activity: Activity): ViewGroup = activity.window.decorView as ViewGroup

    private fun getMainFloatingViewHeight(activity: Activity): Int =
        ResourceUtils.getDimension(activity, DimenRes.height_79).toInt()

    /**
     * A drag in another activity changes the saved position but not this activity's views, so both
     * views here are reset to the saved margins on return.
     */
    private fun onActivityBackResume(activity: Activity?) {
        activity ?: return
        val bm = if (FloatingPositionStore.lastPosBM != 0) FloatingPositionStore.lastPosBM else ResourceUtils.getDimension(
            activity,
            DimenRes.height_140).toInt()
        val rm = if (FloatingPositionStore.lastPosRM != 0) FloatingPositionStore.lastPosRM else ResourceUtils.getDimension(
            activity,
            DimenRes.height_20).toInt()
        updateViewLayout(activityFloatingViewMap[activity]?.first,
            bm,
            rm)
        updateViewLayout(activityFloatingViewMap[activity]?.second,
            bm + getMainFloatingViewHeight(activity),
            rm)
    }

    override fun attachFloatingView(activity: Activity?) {
        activity ?: return
        // Nothing is created if the activity already has a view with the icon id, or if showing is
        // off.
        if (getFloatingView(activity) == null) {
            if (FloatingFeedbackManager.SHOW_MAIN_ICON) {
                createFloatingView(activity)
            }
        }
    }

    override fun detachFloatingView(activity: Activity?) {
        activity ?: return
        // Removes both views, then drops the map entry even when no pair was recorded.
        activityFloatingViewMap[activity]?.run {
            getDecorView(activity).removeView(first)
            getDecorView(activity).removeView(second)
        }
        activityFloatingViewMap.remove(activity)
    }

    override fun detachAll() {
        // Removes the views from every tracked activity, skipping a null key. The map is then
        // emptied, so a later resume creates fresh views if showing is turned back on.
        for ((activity, _) in activityFloatingViewMap) {
            activity ?: continue
            getDecorView(activity).removeView(activityFloatingViewMap[activity]?.first)
            getDecorView(activity).removeView(activityFloatingViewMap[activity]?.second)
        }
        activityFloatingViewMap.clear()
    }

    override fun onActivityDestroyed(activity: Activity?) {
        activity ?: return
        detachFloatingView(activity)
    }

    override fun onActivityResumed(activity: Activity?) {
        activity ?: return
        // An activity already in the map is only moved to the saved margins. Any other activity
        // gets new views, but only if showing is on.
        if (activityFloatingViewMap.containsKey(activity)) {
            onActivityBackResume(activity)
        } else {
            attachFloatingView(activity)
        }
    }

    /**
     * Stop and pause need no work. The views stay on the decor view until the activity is
     * destroyed or a detach call removes them.
     */
    override fun onActivityStopped(activity: Activity?) {}

    override fun onActivityPaused(activity: Activity?) {}
}
