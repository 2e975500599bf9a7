/*
 * Holds immutable settings for a floating view: size, position, whether it can be dragged, and the
 * show and click callbacks. The constructor is private, so instances come only from
 * FloatingViewConfigBuilder, whose chained setters overwrite defaults and whose build copies the
 * current values. The defaults come from the context's screen size and are computed once, when the
 * builder is created.
 */
package com.obvalia.talk.baseservice.service

import android.content.Context
import com.velraria.utils.DeviceUtils
import callback.ResultCallback2
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Every property is val, so changing a setting means building a new config.
 */
class FloatingViewConfig private constructor(
    val context: Context,
    val width: Int = 0, val height: Int = 0,
    val marginTop: Int = 0, val marginLeft: Int = 0,
    val canMove: Boolean = true,
    val onShow: ResultCallback2<Any?, Any?>? = null,
    val onClick: ResultCallback2<Any?, Any?>? = null
) {
    /**
     * 悬浮窗配置，请使用builder对象构造
     */
    class FloatingViewConfigBuilder(val context: Context) {

        /**
         * Snapshots the builder's current fields, so later setter calls leave an already built
         * config unchanged. For example, on a 1080 by 1920 px screen where 200 dp converts to 600
         * px and 100 dp to 300 px, the default marginTop is 1320 and marginLeft is 780, which
         * places the view toward the bottom right.
         */
        fun build(): FloatingViewConfig {
            return FloatingViewConfig(
                context,
                width,
                height,
                marginTop,
                marginLeft,
                canMove,
                onShow,
                onClick
            )
        }

        /**
         * 悬浮窗宽度
         */
        private var width = AutoSizeUtils.dp2px(context, 75f)

        /**
         * 悬浮窗高度
         */
        private var height = AutoSizeUtils.dp2px(context, 75f)

        /**
         * 悬浮窗是否可以拖动，默认可以拖动
         */
        private var canMove = true

        /**
         * 悬浮窗距离顶部外边距
         */
        private var marginTop = DeviceUtils.getDeviceScreenHeight(context) - AutoSizeUtils.dp2px(context, 200f)

        /**
         * 悬浮窗距离左边外边距
         */
        private var marginLeft = DeviceUtils.getDeviceScreenWidth(context) - AutoSizeUtils.dp2px(context, 100f)

        /**
         * 悬浮窗显示回调
         */
        private var onShow: ResultCallback2<Any?, Any?>? = null

        /**
         * 悬浮窗点击回调
         */
        private var onClick: ResultCallback2<Any?, Any?>? = null

        /**
         * Each setter returns the same builder for chaining; values are pixels, matching the dp2px
         * defaults, and no range check is made.
         */
        fun setWidth(width: Int): FloatingViewConfigBuilder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): FloatingViewConfigBuilder {
            this.height = height
            return this
        }

        fun canMove(canMove: Boolean): FloatingViewConfigBuilder {
            this.canMove = canMove
            return this
        }

        fun setMarginTop(marginTop: Int): FloatingViewConfigBuilder {
            this.marginTop = marginTop
            return this
        }

        fun setMarginLeft(marginLeft: Int): FloatingViewConfigBuilder {
            this.marginLeft = marginLeft
            return this
        }

        /**
         * Passing null clears a listener that was set earlier.
         */
        fun setOnShowListener(onShow: ResultCallback2<Any?, Any?>?): FloatingViewConfigBuilder {
            this.onShow = onShow
            return this
        }

        fun setOnClickListener(onClick: ResultCallback2<Any?, Any?>?): FloatingViewConfigBuilder {
            this.onClick = onClick
            return this
        }
    }
}
