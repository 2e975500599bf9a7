/*
 * Computes pixel sizes for the classroom's portrait layout: whiteboard, video tiles, the gap
 * between them, the material area and the floating video view. The whiteboard, video scale, margin
 * and floating-view getters return cached fields. These fields stay 0 until
 * calculatePortraitModeScales has run, so it must be called first. The material-area helpers
 * recompute on every call from the screen size and dimension resources.
 */
package com.jalroria.classroom.old.classroomtasks

import android.content.Context
import com.jalroria.classroom.ClassRoomDimenIds
import com.velraria.utils.DeviceUtils
import v2.ResourceUtils

object PortraitModeLayout {
    var portraitModeWhiteBoardWidth  = 0
        private set
    var portraitModeWhiteBoardHeight = 0
        private set
    private var portraitModeVideoScale       = 0
    private var portraitModeVideoMargin      = 0

    val videoScaleInPortraitMode: Int
        get() = portraitModeVideoScale
    fun getPortraitModeVideoMargin(): Int = portraitModeVideoMargin

    private fun getContentTop(context: Context): Int {
        val shadowHeight: Int =
            ResourceUtils.getDimension(context, ClassRoomDimenIds.space_48).toInt()
        val statusBarHeight = DeviceUtils.getStatusBarHeight(context)
        return shadowHeight + statusBarHeight
    }

    /**
     * Content width starts from the device screen height, and content height starts from the
     * screen width.
     */
    private fun getContentWidth(context: Context) =
        DeviceUtils.getDeviceScreenHeight(context) -
                ResourceUtils.getDimension(context, ClassRoomDimenIds.space_15).toInt() -
                ResourceUtils.getDimension(context, ClassRoomDimenIds.space_15).toInt()

    private fun getContentHeight(context: Context) =
        DeviceUtils.getDeviceScreenWidth(context) -
                ResourceUtils.getDimension(context, ClassRoomDimenIds.space_10).toInt() -
                getContentTop(context)

    fun portraitModeAvailableWidth(context: Context) =
        DeviceUtils.getDeviceScreenWidth(context)

    fun calculatePortraitModeScales(context: Context) {
        val availableWidth = portraitModeAvailableWidth(context)
        // The whiteboard keeps a 4:3 ratio at full width. For example, 1080 px wide gives 810 px
        // high.
        val whiteBoardHeightFormula1 = availableWidth * 3 / 4
        val statusBarHeight          = ResourceUtils.getDimension(
            context, ClassRoomDimenIds.space_68
        ).toInt()
        val toolbarHeight            = ResourceUtils.getDimension(
            context, ClassRoomDimenIds.space_83
        ).toInt()
        val videoMarginHeight        = ResourceUtils.getDimension(
            context, ClassRoomDimenIds.space_38
        ).toInt()
        // This is the vertical space left for the video row after the system status bar, space_68,
        // space_83, the 4:3 whiteboard and space_38.
        val videoSizeFormula1        = DeviceUtils.getDeviceScreenHeight(context) -
                DeviceUtils.getStatusBarHeight(context) - statusBarHeight - toolbarHeight -
                whiteBoardHeightFormula1 - videoMarginHeight
        // If that space exceeds 5/16 of the width, the full-width whiteboard is kept and the video
        // uses the space. Otherwise the video is fixed at width*5/16 (337 px for 1080) and the
        // whiteboard shrinks to the leftover height, with its width set to 4/3 of that height.
        if (videoSizeFormula1 * 16 / 5 > availableWidth) {
            portraitModeWhiteBoardWidth  = availableWidth
            portraitModeWhiteBoardHeight = whiteBoardHeightFormula1
            portraitModeVideoScale       = videoSizeFormula1
        } else {
            portraitModeVideoScale       = availableWidth * 5 / 16
            portraitModeWhiteBoardHeight = (DeviceUtils.getDeviceScreenHeight(context) -
                    DeviceUtils.getStatusBarHeight(context) - statusBarHeight - toolbarHeight -
                    portraitModeVideoScale - videoMarginHeight)
            portraitModeWhiteBoardWidth  = portraitModeWhiteBoardHeight * 4 / 3
        }

        val space15 = ResourceUtils.getDimension(context, ClassRoomDimenIds.space_15).toInt()
        // This tests the first-formula size, not the chosen scale. If two videos plus three
        // space_15 gaps do not fit, each video becomes (width - 3*space15)/2. For example, 1080
        // wide with a 45 px gap gives 472.
        if (availableWidth - videoSizeFormula1 * 2 < space15 * 3) {
            portraitModeVideoScale = (availableWidth - space15 * 3) / 2
        }
        // The width left beside two videos is split into three equal gaps. For example, 1080 wide
        // with 337 px videos gives 135.
        portraitModeVideoMargin    = (availableWidth - portraitModeVideoScale * 2) / 3
    }

    /**
     * Outside full screen, the height is capped so the area is no taller than 8/15 of the content
     * width. For example, width 1500 and height 900 give 900*15 = 13500 > 12000, so the result is
     * 800.
     */
    fun getMaterialContentHeight(context: Context, isFullScreen: Boolean): Int {
        if (isFullScreen) {
            return getContentHeight(context)
        } else {
            val height = getContentHeight(context)
            val width  = getContentWidth(context) * 8

            if (height * 15 > width) {
                return width / 15
            } else {
                return height
            }
        }
    }

    /**
     * This is the width counterpart. The width is capped at 15/8 of the content height. For
     * example, height 600 and width 1500 give 9000 < 12000, so the result is 1125.
     */
    fun getMaterialContentWidth(
        context: Context,
        isFullScreen: Boolean
    ): Int {
        if (isFullScreen) {
            return getContentWidth(context)
        } else {
            val height       = getContentHeight(context)
            val width        = getContentWidth(context)
            val materialWide = height * 15
            val contentWide  = width * 8

            if (materialWide >= contentWide) {
                return width
            } else {
                return materialWide / 8
            }
        }
    }

    /**
     * Centres the material area vertically inside the content area below getContentTop.
     */
    fun getMaterialContentTop(context: Context, isFullScreen: Boolean) =
        getContentTop(context) + (getContentHeight(context) -
                getMaterialContentHeight(context, isFullScreen)) / 2

    fun getFloatingViewCloseButtonExtraHeight(context: Context) =
        ResourceUtils.getDimension(context, ClassRoomDimenIds.space_25).toInt()

    /**
     * The height is the video width plus the close-button strip.
     */
    fun getFloatingVideoViewHeight(context: Context, ratio: Double) =
        getFloatingVideoViewWidth(ratio) + getFloatingViewCloseButtonExtraHeight(context)

    /**
     * A ratio at or below 0.001 counts as unset and falls back to 23/96 of the whiteboard width.
     * For example, a 960 px board gives 230.
     */
    fun getFloatingVideoViewWidth(ratio: Double): Int {
        if (ratio > 0.001) {
            return (portraitModeWhiteBoardWidth * ratio).toInt()
        } else {
            return portraitModeWhiteBoardWidth * 23 / 96
        }
    }
}
