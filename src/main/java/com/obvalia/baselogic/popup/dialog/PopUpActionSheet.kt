/*
 * Shows a framed list of tappable option rows with an arrow on its top or bottom edge, and reports
 * the chosen item ids to a listener. The maxHeight attribute is read once at construction and
 * applied in onMeasure as an AT_MOST cap. Callers set the selection color, multi-select mode and
 * divider visibility first and then call setItems, which builds every row from those settings.
 * Changing a setting afterwards does not restyle rows that already exist. In single-select mode a
 * tap reports one id and hides the sheet; in multi-select mode taps toggle ids in a shared list,
 * and a trailing confirm row reports that list and hides the sheet.
 */
package com.obvalia.baselogic.popup.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvalia.talk.baselogic.ColorRes
import com.obvalia.talk.baselogic.DimenRes
import com.obvalia.talk.baselogic.LayoutIds
import com.obvalia.talk.baselogic.StyleableRes
import com.obvalia.talk.baselogic.ViewIds
import v2.ResourceUtils

/**
 * 带箭头的弹出选项列表, 可通过 maxHeight 属性限制最大高度
 */
class PopUpActionSheet : FrameLayout {
    /**
     * The one- and two-argument constructors chain to the three-argument one, so every constructor
     * reads the attributes and inflates the layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs)
        inflateLayout()
    }

    private lateinit var imgBottomArrow: ImageView
    private lateinit var imgTopArrow: ImageView
    private lateinit var llActionContainer: LinearLayout
    private var onItemSelectListener: OnItemSelectListener? = null
    /**
     * Zero or less means no cap. getLayoutDimension returns negative constants for match_parent or
     * wrap_content, so those values also leave the height uncapped.
     */
    private var mMaxHeight: Int = 0 // 以像素为单位
    /**
     * This same list object is handed to the listener on confirm, so the receiver holds a
     * reference that later toggles keep changing.
     */
    private var mSelectedItemIds: ArrayList<Int> = ArrayList() // 选中的 item id
    private var mSelectedItemColor: Int = Color.BLUE
    private var mMultiSelectAble: Boolean = false // default false
    private var mConfirmText: String = "" // default ""
    private var mConfirmTextColor: Int = Color.BLUE // default blue
    private var mShowDividerLine = true // default true

    private fun initialize(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Without attrs, as when the sheet is built in code, mMaxHeight stays 0 and onMeasure
            // passes the parent's spec through unchanged.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MaxHeightPopUpActionSheet)
            mMaxHeight = typedArray.getLayoutDimension(StyleableRes.MaxHeightPopUpActionSheet_maxHeight, mMaxHeight)
            typedArray.recycle()
        }
    }

    private fun inflateLayout() {
        // Passing this as the root attaches the layout's children to the frame, which is why
        // findViewById on the sheet then finds the arrows and the container.
        LayoutInflater.from(context).inflate(LayoutIds.dlg_popup_action_sheet, this)
        imgBottomArrow = findViewById(ViewIds.img_bottom_arrow)
        imgTopArrow = findViewById(ViewIds.img_top_arrow)
        llActionContainer = findViewById(ViewIds.ll_action_container)
    }

    /**
     * The lateinit views are bound in inflateLayout, and again here when the sheet itself is
     * inflated from XML. The setters below read them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imgBottomArrow = findViewById(ViewIds.img_bottom_arrow)
        imgTopArrow = findViewById(ViewIds.img_top_arrow)
        llActionContainer = findViewById(ViewIds.ll_action_container)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cap replaces the parent's spec but never exceeds the size the parent offers. With
        // maxHeight 300px and a parent that offers exactly 500px, the content is measured at most 300px.
        val maxHeightMeasureSpec = if (mMaxHeight > 0) {
            // An UNSPECIFIED spec carries no usable size, so the cap alone becomes the limit: with
            // maxHeight 300px the content is measured AT_MOST 300px.
            val cappedHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                mMaxHeight
            } else {
                minOf(mMaxHeight, MeasureSpec.getSize(heightMeasureSpec))
            }
            // AT_MOST lets content that is shorter than the cap keep its own smaller height
            // instead of being stretched to the cap.
            MeasureSpec.makeMeasureSpec(cappedHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec)
    }

    /**
     * @param arrowDirection 实际指的是 PopUpSheet 该箭头往哪个方向
     *                      1 -> 表示 bottom, 其他 -> 表示 top
     * @param gravity 指 PopUpSheet 的child的位置 必须是水平的,即起到实际的控制箭头的位置作用
     * @param margin 表示箭头实际的水平 margin 值
     */
    fun setArrowAndPosition(arrowDirection: Int, gravity: Int, margin: Int) {
        // The cast accepts a null LayoutParams; in that case the gravity and margin steps are
        // skipped, but the visibility switch above still applies.
        val layoutParams: FrameLayout.LayoutParams?
        if (arrowDirection == 1) {
            imgBottomArrow.visibility = View.VISIBLE
            imgTopArrow.visibility = View.GONE
            layoutParams = imgBottomArrow.layoutParams as FrameLayout.LayoutParams?
        } else {
            imgBottomArrow.visibility = View.GONE
            imgTopArrow.visibility = View.VISIBLE
            layoutParams = imgTopArrow.layoutParams as FrameLayout.LayoutParams?
        }

        // The caller's horizontal gravity is combined with the edge the visible arrow sits on: for
        // example, Gravity.END with arrowDirection 1 gives END or BOTTOM.
        layoutParams?.gravity = if (arrowDirection == 1) {
            gravity or Gravity.BOTTOM
        } else {
            gravity or Gravity.TOP
        }

        // gravity is matched exactly, so a combined value such as LEFT or CENTER_VERTICAL falls
        // through to else and all four margins are cleared, as is also the case for
        // CENTER_HORIZONTAL. In each named branch, both the relative and the absolute margin on
        // that side are written.
        when (gravity) {
            Gravity.LEFT -> {
                layoutParams?.setMarginStart(margin.toInt())
                layoutParams?.leftMargin = margin
            }

            Gravity.RIGHT -> {
                layoutParams?.setMarginEnd(margin)
                layoutParams?.rightMargin = margin
            }

            Gravity.START -> {
                layoutParams?.setMarginStart(margin)
                layoutParams?.leftMargin = margin
            }

            Gravity.END -> {
                layoutParams?.setMarginEnd(margin)
                layoutParams?.rightMargin = margin
            }

            else -> {
                layoutParams?.setMarginEnd(0)
                layoutParams?.rightMargin = 0
                layoutParams?.setMarginStart(0)
                layoutParams?.leftMargin = 0
            }
        }

        if (arrowDirection == 1) {
            // Assigning layoutParams back makes the arrow request a new layout with the changed
            // gravity and margins.
            imgBottomArrow.layoutParams = layoutParams
        } else {
            imgTopArrow.layoutParams = layoutParams
        }
    }

    /**
     * icon is a drawable resource id drawn to the left of the title; the default 0 means no
     * drawable.
     */
    class Item(
            val id: Int,
            val title: String,
            val icon: Int = 0
    )

    /**
     * In single-select mode the listener gets a new one-element list; in multi-select mode it gets
     * the sheet's own selection list, which may be empty.
     */
    interface OnItemSelectListener {
        /**
         * @param ids: 返回的必是ArrayList<Int>
         */
        fun onSelectItem(ids: ArrayList<Int>)
    }

    @SuppressLint("InflateParams")
    private fun createItem(item: Item, isLastItem: Boolean): View {
        // Inflated without a parent, so the row's root layout attributes from XML are not applied,
        // and the container's default layout params are used when the row is added.
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_item_popup_sheet, null)
        val textTitle: TextView = view.findViewById(ViewIds.text_item_title)
        val viewDividerLine: View = view.findViewById(ViewIds.view_divider_line)

        // The && binds tighter than ||. The last row loses its divider only in single-select mode,
        // because in multi-select mode the confirm row follows it, while showDividerLine(false)
        // hides every divider.
        viewDividerLine.visibility = if (isLastItem && !mMultiSelectAble ||
                !mShowDividerLine) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The starting color comes from the selection that exists when setItems runs, so
        // setSelectedItemId must be called before setItems to show as selected.
        if (mSelectedItemIds.contains(item.id)) {
            textTitle.setTextColor(mSelectedItemColor)
        } else {
            textTitle.setTextColor(
                    ResourceUtils.getColor(
                            context,
                            ColorRes.text_color_50
                    )
            )
        }
        textTitle.text = item.title
        textTitle.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)

        // 可复选和单选 OnClick Case
        textTitle.setOnClickListener {
            // In multi-select mode a tap changes only the shared list and this row's color;
            // nothing is reported until the confirm row is tapped.
            if (mMultiSelectAble) {
                if (mSelectedItemIds.contains(item.id)) {
                    // Because item.id is an Int, this Kotlin call removes that element by value,
                    // not by index.
                    mSelectedItemIds.remove(item.id)
                    textTitle.setTextColor(
                            ResourceUtils.getColor(
                                    context,
                                    ColorRes.text_color_50
                            )
                    )
                } else {
                    mSelectedItemIds.add(item.id)
                    textTitle.setTextColor(mSelectedItemColor)
                }
            } else {
                // The shared selection list is left untouched here, and the whole sheet hides
                // itself by changing its own visibility.
                onItemSelectListener?.onSelectItem(arrayListOf(item.id))
                visibility = View.GONE
            }
        }

        return view
    }

    /**
     * 设置 Item 列表
     * @param onItemSelectListener: 选择 Item 之后的回掉 当复选的时候,只有在点击保存的时候调用该方法
     */
    fun setItems(items: ArrayList<Item>, onItemSelectListener: OnItemSelectListener? = null) {
        this.onItemSelectListener = onItemSelectListener
        // Clearing first lets setItems be called again to rebuild the rows, and the listener is
        // replaced at the same time.
        llActionContainer.removeAllViews()
        for ((index, item) in items.withIndex()) {
            // Only the row at index size - 1 is marked last. An empty list adds no rows, but in
            // multi-select mode the confirm row is still added.
            llActionContainer.addView(createItem(item, index == items.size - 1))
        }
        // 支持复选
        if (mMultiSelectAble) {
            // The confirm row is built in code: its height comes from the height_40 dimen, and its
            // text size is set in pixels directly on the paint.
            val tvConfirm = TextView(context)
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimension(
                            context,
                            DimenRes.height_40
                    ).toInt()
            )
            lp.gravity = Gravity.CENTER
            tvConfirm.layoutParams = lp
            tvConfirm.gravity = Gravity.CENTER
            tvConfirm.text = mConfirmText
            tvConfirm.setTextColor(mConfirmTextColor)
            tvConfirm.paint.textSize = ResourceUtils
                    .getDimension(context, DimenRes.text_size_15)
            tvConfirm.setOnClickListener {
                onItemSelectListener?.onSelectItem(mSelectedItemIds)
                visibility = View.GONE
            }
            llActionContainer.addView(tvConfirm)
        }
    }

    /**
     * @param selectedItemColorInt: 选中的 Item Color
     * @param ids: 初始选中的 Item Id
     */
    fun setSelectedItemId(ids: ArrayList<Int>, selectedItemColorInt: Int) {
        // Copies the ids into the existing list rather than keeping the caller's list, so later
        // toggles never change the caller's list.
        mSelectedItemIds.clear()
        mSelectedItemIds.addAll(ids)
        mSelectedItemColor = selectedItemColorInt
    }

    /**
     * @param multiSelectAble 是否可以多选
     */
    fun setMultiSelectAble(multiSelectAble: Boolean, confirmText: String = "",
    confirmTextColor: Int = Color.BLUE) {
        // These values are read only by setItems, so they affect the next call; the confirm text
        // defaults to empty.
        mMultiSelectAble = multiSelectAble
        mConfirmText = confirmText
        mConfirmTextColor = confirmTextColor
    }

    fun showDividerLine(show: Boolean) {
        // Read only in createItem, so it applies only to rows built by a later setItems call.
        mShowDividerLine = show
    }
}
