package app.view

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import callback.ResultCallback

/**
 * View扩展函数集合
 * 用于安全地操作各种视图视图的常用扩展函数，避免重复代码
 */

/**
 * ViewGroup扩展函数：安全地添加子视图
 * 先检查子视图是否已有父视图，如果有则先移除，然后再添加
 * @param child 要添加的子视图
 * @param index 添加位置，默认为-1（添加到末尾）
 * @param params 布局参数，可选
 */
fun ViewGroup.safeAddView(
    child: View, 
    index: Int = -1, 
    params: ViewGroup.LayoutParams? = null
) {
        // 获取子视图的父容器，如果有的话
        val parent = child.parent as? ViewGroup
    // 如果子视图已经在当前或其他容器中，先移除
        parent?.removeView(child)
        
    // 根据不同参数组合调用合适的addView方法
        when {
            // Any negative index falls through to the append branches; without params, addView
            // applies its own defaults.
            index >= 0 && params != null -> addView(child, index, params)
            index >= 0 -> addView(child, index)
            params != null -> addView(child, params)
            else -> addView(child)
        }
}

/**
 * 视图扩展函数：在父视图中移动到指定下标
 * @param index 目标下标
 */
fun View.addToParentWithIndex(index: Int) {
    val parent = this.parent
    if (parent is ViewGroup) {
        // The view is removed before it is re-added, so later siblings shift down one and the
        // index counts positions after that removal.
        parent.safeAddView(this, index)
    }
}

/**
 * ViewGroup扩展函数：安全地添加到扩展容器，并自动处理布局参数
 * @param child 要添加的子视图
 * @param left 左边距
 * @param top 上边距
 * @param width 宽度
 * @param height 高度
 */
fun ViewGroup.addViewAtPosition(
    child: View?,
    left: Int,
    top: Int,
    width: Int,
    height: Int
) {
    // A null child is silently ignored.
    child?.let { linkView ->
        // 创建布局参数
            val params = FrameLayout.LayoutParams(width, height).apply {
                leftMargin = left
                topMargin = top
            }
        
        // 添加到容器
            safeAddView(linkView, params = params)
    }
}

/**
 * ViewGroup扩展函数：使用子视图已有的布局参数，按左上边距添加
 * @param child 要添加的子视图
 * @param left 左边距
 * @param top 上边距
 */
fun ViewGroup.addViewAtPosition(
    child: View?,
    left: Int,
    top: Int
) {
    child?.let { linkView ->
        val params = linkView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = left
        params.topMargin = top
        safeAddView(linkView, -1, params)
    }
}

/**
 * ViewGroup扩展函数：以右下角坐标定位添加子视图
 * @param child 要添加的子视图
 * @param right 子视图右边缘的位置
 * @param bottom 子视图底边缘的位置
 */
fun ViewGroup.addViewByRightBottom(
    child: View,
    right: Int,
    bottom: Int
) {
    safeAddView(
        child,
        -1,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
    // 先隐藏，等测量出宽高后再按右下角定位并显示
    child.invisibleView()
    // Width and height are read in a posted task, not right after adding. Example: right 500 with
    // width 120 gives left margin 380.
    child.post {
        val params = child.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = right - child.width
        params.topMargin = bottom - child.height
        child.layoutParams = params
        child.showView()
    }
}


/**
 * 视图扩展函数：从父视图中移除自己
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * 视图扩展函数：显示视图（设置为VISIBLE）
 */
fun View.showView() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
/**
 * 视图扩展函数：切换显示状态
 */
fun View.toggleVisibility() {
    // INVISIBLE also becomes VISIBLE, and hiding always uses GONE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * 视图扩展函数：隐藏视图（设置为INVISIBLE）
 */
fun View.invisibleView() {
    // Only a VISIBLE view changes, so a GONE view stays GONE here. goneView likewise leaves an
    // INVISIBLE view as it is.
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}
/**
 * 视图扩展函数：完全隐藏视图（设置为GONE）
 */
fun View.goneView() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}


/**
 *  获取视图扩展：
 *  获取自身在父视图里面的下标
 */
fun View.indexInParent(): Int {
    val parent = this.parent
    return if (parent is ViewGroup) {
        parent.indexOfChild(this)
    } else {
        -1 // 无父容器时返回-1
    }
}

/**
 * ViewGroup扩展函数：判断当前 ViewGroup 是否直接包含指定子 View
 *
 * 原理：
 * 1. `ViewGroup` 通过 `getChildAt(index)` 可获取所有直接子 View
 * 2. `getChildCount()` 返回直接子 View 的总数
 * 3. 遍历所有直接子 View，若找到与目标 `child` 完全相同的引用，返回 `true`；否则 `false`
 *
 * 注意：
 * - 仅检查“直接子 View”，不会递归判断孙子、曾孙等深层 View
 * - 例如：`parent 包含 child1，child1 包含 grandChild` 调用 `parent.containsChild(grandChild)` 会返回 `false`
 *
 * @param childView 待判断的直接子 View
 * @return 若当前 ViewGroup 直接包含该 View，返回 `true`；否则 `false`
 */
fun ViewGroup.containsChild(childView: View): Boolean {
    // ViewGroup.getChildCount() 返回直接子 View 的总数
    val directChildCount = childCount
    // 遍历所有直接子 View 的索引
    for (index in 0 until directChildCount) {
        // getChildAt(index) 返回第 index 个直接子 View
        val currentDirectChild = getChildAt(index)
        // 直接比较引用是否为同一个
        if (currentDirectChild === childView) {
            return true
        }
    }
    // 遍历所有直接子后无匹配，返回 false
    return false
}
fun View.moveByMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // 类型转换：确保 View 的布局参数是 MarginLayoutParams（支持 margin 修改）
    val marginLayoutParams = (layoutParams as? ViewGroup.MarginLayoutParams) ?: return
    marginLayoutParams.apply {
        // Only non-null arguments change a margin, and a view without MarginLayoutParams is left
        // untouched.
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }

    }
    // 重新设置布局参数（让系统重新测量/布局，使修改生效）
    layoutParams = marginLayoutParams
}

/**
 *  TextView / Button 等通用方法
 */
/**
 * 给 TextView（或其子类如 Button、EditText）设置左上右下的 drawable
 * @param start 开始的drawable id（左边）
 * @param top 上边的drawable id
 * @param end 结束的drawable id（右边）
 * @param bottom 底部的drawable id
 */
fun TextView.setDrawables(
    @DrawableRes start: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes end: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    // 转换为 Drawable 对象
    fun Int?.asDrawable(): Drawable? = this?.let { ContextCompat.getDrawable(context, it) }

    // A null id gives a null drawable, which clears that side.
    val startDrawable = start.asDrawable()
    val topDrawable = top.asDrawable()
    val endDrawable = end.asDrawable()
    val bottomDrawable = bottom.asDrawable()


    setCompoundDrawablesWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable
    )
}


// 防快速点击的点击扩展
fun View.setSafeOnClickListener(
    interval: Long = 500L,
    // 回调参数为当前点击的 View
    onSafeClick: ResultCallback
) {
    setOnClickListener { view -> // 显式传递 View 参数
        val currentTime = System.currentTimeMillis()
        // lastClickTime is one shared value, so a click on any view within the interval blocks
        // clicks on every other view. With 500 ms, clicks at 1000 and 1400 give one call; 1500
        // gives another.
        if (currentTime - lastClickTime >= interval) {
            // Only accepted clicks restart the interval.
            lastClickTime = currentTime
            onSafeClick.invoke(view) // 将 View 传递给回调
        }
    }

}
var lastClickTime = 0L
