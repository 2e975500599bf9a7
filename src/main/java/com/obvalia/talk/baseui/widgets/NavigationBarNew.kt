/*
 * Builds a title bar by inflating its layout into itself, reading XML attributes into private
 * fields, then binding the child views in onFinishInflate and applying those fields to them. The
 * constructors run inflate before initViews, and onFinishInflate runs after the constructor, so
 * the fields are filled by the time they are applied. The public setters use lateinit views, so
 * they work only after onFinishInflate, which the framework calls when the bar is inflated from a
 * layout. Hiding the back button stashes its drawable in hiddenBackDrawable so that showing it
 * again can restore it.
 */
package com.obvalia.talk.baseui.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velraria.utils.DeviceUtils
import app.resources4.ViewIds
import com.obvalia.talk.baseui.LayoutIds
import com.obvalia.talk.baseui.ResourceIds
import com.obvalia.talk.baseui.utils.ImmersionHelper
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 导航栏控件
 */
class NavigationBarNew : FrameLayout {
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr) {
    // Inflation must come first, because initViews looks up cl_nav_bar_content among the children
    // added here.
    inflate()
    initViews(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
      : super(context, attrs, defStyleAttr, defStyleRes) {
    inflate()
    initViews(attrs)
  }


  private fun inflate() {
    LayoutInflater.from(context).inflate(
        LayoutIds.base_view_navigation_bar_new,
        this
    )
  }

  //是否可以返回
  private var canBack = true
  //导航栏标题
  private var title = ""
  //导航栏右侧文字
  private var rightText = ""
  //导航栏返回按钮图片
  private var imageBackResourceId = 0
  //导航栏右侧按钮图片
  private var imageRightResourceId = 0
  //导航栏右侧左侧按钮图片
  private var imageRightLeftResourceId = 0

  /**
   * Read only by setRightLeftImageResource; setRightLeftImageDrawable and setRightImgVisible show
   * the right-left button regardless of it.
   */
  private var showRightLeft = false
  //隐藏返回按钮时保存的图片
  private var hiddenBackDrawable: Drawable? = null
  /**
   * 注意：@SuppressLint("CustomViewStyleable")表示屏蔽lint检查
   */
  @SuppressLint("CustomViewStyleable")
  private fun initViews(attrs: AttributeSet?) {
    // With null attrs, as from the one-argument constructor, the field defaults stay and the
    // status bar adjustment below is skipped as well.
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, ResourceIds.navigationBar)
      canBack = typedArray.getBoolean(ResourceIds.navigationBar_nBarCanBack, true)
      imageBackResourceId =
          typedArray.getResourceId(ResourceIds.navigationBar_nBarBackImage, 0)
      imageRightResourceId =
          typedArray.getResourceId(ResourceIds.navigationBar_nBarRightImage, 0)
      imageRightLeftResourceId =
          typedArray.getResourceId(ResourceIds.navigationBar_nBarRightLeftImage, 0)
      showRightLeft = typedArray.getBoolean(ResourceIds.navigationBar_nBarRightLeftShow, false)

      // A missing attribute and a null string both end up as the empty string, so title never
      // holds null.
      title = if (typedArray.hasValue(ResourceIds.navigationBar_nBarTitle)) {
        typedArray.getString(ResourceIds.navigationBar_nBarTitle)
      } else {
        null
      } ?: ""
      rightText = if (typedArray.hasValue(ResourceIds.navigationBar_nBarRightText)) {
        typedArray.getString(ResourceIds.navigationBar_nBarRightText)
      } else {
        null
      } ?: ""
      typedArray.recycle()
      //沉浸式时加高导航栏并为状态栏留出顶部空间
      if (ImmersionHelper.supportImmersion()) {
        val cl_nav_bar_content = findViewById<View>(ViewIds.cl_nav_bar_content)
        val statusHeight = DeviceUtils.getStatusBarHeight(context)
        // Runs only if layout params already exist. Example: if 44dp converts to 132px and the
        // status bar is 75px, the height becomes 207px, and the 75px top padding keeps the content
        // below the status bar.
        cl_nav_bar_content.layoutParams?.let { clp ->
          clp.height = AutoSizeUtils.dp2px(context, 44f) + statusHeight
          cl_nav_bar_content.setPadding(
              0,
              statusHeight,
              0,
              0)
        }
      }
    }
  }

  //导航栏标题
  private lateinit var textPageTitle: TextView
  //返回按钮
  private lateinit var imgBack: ImageView
  //右侧按钮
  private lateinit var imgRight: ImageView
  //右侧左侧按钮
  private var imgRightLeft: ImageView? = null
  //右侧按钮提示
  private lateinit var imgRightPrompt: ImageView
  //右侧文字
  private lateinit var textRight: TextView

  /**
   * The fields read in initViews are already set here, since the constructor ran before this.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    textPageTitle = findViewById(ViewIds.text_page_title)
    imgBack = findViewById(ViewIds.img_back)

    imgRight = findViewById(ViewIds.img_right)
    // Declared nullable, so every use below goes through ?. and does nothing when no view is
    // found.
    imgRightLeft = findViewById(ViewIds.img_right_left)
    imgRightPrompt = findViewById(ViewIds.img_right_prompt)
    textRight = findViewById(ViewIds.text_right)

    // The default back action hides the keyboard and calls onBackPressed unless the activity is
    // finishing; it does nothing for a non-Activity context. setBackViewClickListener replaces it.
    imgBack.setOnClickListener { v ->
      if (context is Activity) {
        val activity = context as Activity
        DeviceUtils.hideSoftInput(activity)
        if (!activity.isFinishing) {
          activity.onBackPressed()
        }
      }
    }

    //数据初始化设置
    setBackViewVisible(canBack)
    // A resource id of 0 clears the right image. The right-left button shows only if the
    // nBarRightLeftShow attribute is true and its id is non-zero.
    setRightImageResource(imageRightResourceId)
    setRightLeftImageResource(imageRightLeftResourceId)
    // This runs after setBackViewVisible(canBack), so when canBack is false, a custom image is set
    // on the already hidden button and hiddenBackDrawable keeps the image the layout gave it.
    if (imageBackResourceId > 0) {
      setBackImageResource(imageBackResourceId)
    }
    textRight.text = rightText
    textPageTitle.text = title
  }

  /**
   * 设置返回按钮图片
   * @param drawable 图片
   */
  fun setBackImageDrawable(drawable: Drawable) {
    imgBack.setImageDrawable(drawable)
  }

  /**
   * 设置返回按钮图片
   * @param resId 图片id
   */
  fun setBackImageResource(resId: Int) {
    imgBack.setImageResource(resId)
  }

  /**
   * 设置返回按钮监听
   * @param clickListener 返回按钮监听
   */
  fun setBackViewClickListener(clickListener: View.OnClickListener) {
    imgBack.setOnClickListener(clickListener)
  }

  /**
   * 设置是否显示返回按钮
   * @param visibility 是否显示返回按钮
   */
  fun setBackViewVisible(visibility: Boolean) {
    // Centers the title when the back button shows and aligns it to the start when hidden;
    // INVISIBLE keeps the button's space in the layout.
    if (visibility) {
      imgBack.visibility = View.VISIBLE
      // The stash is restored only onto a cleared button, so an image set while the button was
      // hidden takes precedence.
      if (imgBack.drawable == null) {
        imgBack.setImageDrawable(hiddenBackDrawable)
      }

      textPageTitle.gravity = Gravity.CENTER
    } else {
      //返回按钮设为INVISIBLE，仍占位，布局保持不变
      imgBack.visibility = View.INVISIBLE

      textPageTitle.gravity = Gravity.START

      // The image is kept aside and cleared, and showing the button again restores it.
      if (imgBack.drawable != null) {
        // A second hide finds the drawable already cleared, and this guard keeps the first stashed
        // image instead of replacing it with null.
        hiddenBackDrawable = imgBack.drawable
      }
      imgBack.setImageResource(0)
    }
  }

  /**
   * 导航栏右侧按钮点击事件
   * @param onclick
   */
  fun setOnRightImageClick(onclick: OnClickListener) {
    imgRight.setOnClickListener(onclick)
  }

  /**
   * 导航栏右侧左侧按钮的点击事件
   * @param onclick
   */
  fun setOnRightLeftImageClick(onclick: OnClickListener) {
    imgRightLeft?.setOnClickListener(onclick)
  }

  //导航栏右侧文字点击事件
  fun setOnRightTextClick(onclick: OnClickListener) {
    textRight.setOnClickListener(onclick)
  }

  //导航栏右侧按钮图片
  fun setRightImageDrawable(drawable: Drawable) {
    imgRight.setImageDrawable(drawable)
  }

  /**
   * 导航栏右侧按钮资源
   * @param resId 对应资源id
   */
  fun setRightImageResource(resId: Int) {
    imgRight.setImageResource(resId)
  }

  /**
   * 设置右边按钮是否可见
   * @param visibility 是否可见的bool值
   */
  fun setRightImgVisible(visibility: Boolean) {
    // Toggles the prompt, right and right-left views together, using GONE so that hidden views
    // give up their space.
    if (visibility) {
      imgRightPrompt.visibility = View.VISIBLE
      imgRight.visibility = View.VISIBLE
      imgRightLeft?.visibility = View.VISIBLE
    } else {
      imgRightPrompt.visibility = View.GONE
      imgRight.visibility = View.GONE
      imgRightLeft?.visibility = View.GONE
    }
  }

  /**
   * 导航栏右侧左侧按钮资源
   * @param drawable 按钮图片资源
   */
  fun setRightLeftImageDrawable(drawable: Drawable?) {
    // A null drawable hides the button; a non-null one shows it without checking showRightLeft.
    if (drawable != null) {
      imgRightLeft?.visibility = View.VISIBLE
      imgRightLeft?.setImageDrawable(drawable)
    } else {
      imgRightLeft?.visibility = View.GONE
    }
  }

  /**
   * 导航栏右侧左侧按钮资源
   * @param resId 对应资源id
   */
  fun setRightLeftImageResource(resId: Int) {
    // Hides the button when the nBarRightLeftShow attribute was false or the id is 0, so it cannot
    // be shown through this method unless that attribute is true.
    if (!showRightLeft || resId == 0) {
      imgRightLeft?.visibility = View.GONE
    } else {
      imgRightLeft?.visibility = View.VISIBLE
      imgRightLeft?.setImageResource(resId)
    }
  }

  /**
   * Returns the right image view itself, so callers can change it beyond what these setters cover.
   */
  fun getRightView(): View {
    return imgRight
  }
  /**
   * 导航栏右侧按钮提示是否可见（INVISIBLE或VISIBLE）
   * @param visibility 是否可见
   */
  fun setRightPromptVisible(visibility: Boolean) {
    // Uses INVISIBLE rather than GONE, so the prompt keeps its space, unlike in
    // setRightImgVisible.
    imgRightPrompt.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
  }

  /**
   * 设置导航栏右侧文字
   * @param rightText 要显示的文字
   */
  fun setRightText(rightText: String?) {
    textRight.text = rightText
  }

  //设置导航栏右侧文字背景
  fun setRightTextBackground(resId: Int) {
    textRight.setBackgroundResource(resId)
  }

  //设置导航栏右侧文字的颜色
  fun setRightTextColor(color: Int) {
    textRight.setTextColor(color)
  }

  //设置导航栏右侧文字左边的图片
  fun setRightTextDrawable(drawable: Drawable?) {
    textRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  }

  //设置导航栏右侧文字大小
  fun setRightTextSize(size: Float) {
    textRight.textSize = size
  }

  //设置导航栏标题
  fun setTitle(title: String?) {
    textPageTitle.text = title
  }

  //设置导航栏标题的颜色
  fun setTitleTextColor(color: Int) {
    textPageTitle.setTextColor(color)
  }

  //设置标题大小
  fun setTitleTextSize(size: Float) {
    // Sets the paint size directly in pixels, whereas setRightTextSize goes through
    // TextView.setTextSize, which treats the value as sp.
    textPageTitle.paint.textSize = size
  }

}
