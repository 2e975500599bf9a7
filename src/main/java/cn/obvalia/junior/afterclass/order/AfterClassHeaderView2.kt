/*
 * Shows a header with two optional cards: one for remaining lessons, with a progress bar and a
 * pulsing button, and one for weekly share-diary coin rewards. The layout is chosen once at
 * construction by the UI style and wrapped in AfterClassHeaderHolder, so the update methods work
 * through one set of fields. Setting lessonInfo or shareDiary redraws that card at once, and null
 * hides it. The button's scale animation is rebuilt on each lessonInfo update, starts only while
 * the button is visible, and is cancelled on detach.
 */
package cn.obvalia.junior.afterclass.order

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import annotation.PublicApi
import app.image.ImageLoaderFactory
import app.model.ShareDialog
import app.router.PageRouter
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderBinding2 as AfterClassHeaderGlobalBinding
import cn.obvalia.junior.afterclass.order.model.UnitExamLimit
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.skin.ChangeIconHelper
import com.obvalia.talk.baseservice.span.SpanUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import v2.ResourceUtils

class AfterClassHeaderView2 @PublicApi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until lessonInfo is first set to a non-null value; every use goes through a safe call,
     * so starting or cancelling before then does nothing.
     */
    private var ivGoAnimatorSet: AnimatorSet? = null

    /**
     * Read once in init; it picks the layout and the style branches in both update methods.
     */
    private var isGlobalStyle = false

    @SuppressLint("InflateParams")
    private val dataBinding: AfterClassHeaderHolder


    /**
     * Each assignment, including null, rebuilds the lesson card through updateRenew.
     */
    var lessonInfo: UnitExamLimit? = null
        set(value) {
            field = value
            updateRenew()
        }

    /**
     * Each assignment, including null, rebuilds the share card through updateShareDiary.
     */
    var shareDiary: ShareDialog? = null
        set(value) {
            field = value
            updateShareDiary()
        }

    /**
     * Inflates the chosen layout attached to this FrameLayout and wraps its binding, so later code
     * never checks which layout is in use.
     */
    init {
        isGlobalStyle = UiStyle.isGlobalStyle()
        if (isGlobalStyle) {
            val bindingView = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                LayoutIds.after_class_header_global,
                this,
                true
            ) as AfterClassHeaderGlobalBinding
            dataBinding = AfterClassHeaderHolder(bindingView)
        } else {
            val bindingView = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                LayoutIds.after_class_header,
                this,
                true
            ) as AfterClassHeaderBinding
            dataBinding = AfterClassHeaderHolder(bindingView)
        }
        // Stores this view as the tag of the inflated root, so code holding only the root can
        // reach it.
        dataBinding.root?.tag = this
    }

    /**
     * Starts the pulse only when asked and the button is visible; every other case cancels it.
     */
    private fun playAnimation(isVisible: Boolean) {
        if (dataBinding.ivBtn?.visibility == View.VISIBLE && isVisible) {
            ivGoAnimatorSet?.start()
        } else {
            ivGoAnimatorSet?.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the pulse on reattach, since onDetachedFromWindow cancels it; with no lesson
        // info it stays cancelled.
        playAnimation(lessonInfo != null)
    }

    override fun onDetachedFromWindow() {
        ivGoAnimatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 更新课时相关信息
     */
    @SuppressLint("StringFormatMatches")
    private fun updateRenew() {
        val lessonInfo = this.lessonInfo
        if (lessonInfo != null) {
            dataBinding.constrainRenew?.visibility = View.VISIBLE
            val string: String = context.getString(
                StringResources.renew_title,
                lessonInfo.leftnum
            )
            if (isGlobalStyle) {
                dataBinding.tvTitle?.text = string
            } else {
                // Colors the first occurrence of the number's text; for example, a leftnum of 3
                // colors the first "3" found in the formatted title.
                dataBinding.tvTitle?.text = SpanUtils.getColoredText(
                    string.indexOf(
                        lessonInfo.leftnum.toString(),
                        0, false
                    ),
                    lessonInfo.leftnum.toString().length, string,
                    ResourceUtils.getColor(context, ColorRes.c_ff5532)
                )
            }
            ImageLoaderFactory.getInstance().displayImage(lessonInfo.button, dataBinding.ivBtn)
            dataBinding.ivBtn?.let {
                it.setOnClickListener {
                    // Reads the property at click time, so a later lessonInfo assignment changes
                    // the route without a new listener; the cast requires the view's context to be
                    // an Activity.
                    this@AfterClassHeaderView2.lessonInfo?.route?.run {
                        PageRouter.openUrl(context as Activity, this)
                    }
                }
            }

            // Guards the division. With totalnum 10 and leftnum 4 the bar shows (10 - 4) * 100 /
            // 10 = 60; integer division drops fractions, so totalnum 3 and leftnum 1 give 66. When
            // totalnum is 0 the bar keeps its previous value.
            if (lessonInfo.totalnum != 0) {
                val progress: Int =
                    ((lessonInfo.totalnum - lessonInfo.leftnum) * 100 / lessonInfo.totalnum)
                dataBinding.lessonProgress?.progress = progress
            }

            if (!isGlobalStyle) {
                // The lesson card gets its shadow only in the non-global style; the !! requires
                // that layout to provide constrainRenew.
                ShadowDrawable.Builder(dataBinding.constrainRenew!!)
                    .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
                    .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
                    .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
                    .setShapeRadius(AutoSizeUtils.dp2px(context, 12f)).build()
            }

            val scaleX =
                ObjectAnimator.ofFloat(dataBinding.ivBtn, "scaleX", 1.1f, 0.9f)
            val scaleY = ObjectAnimator.ofFloat(dataBinding.ivBtn, "scaleY", 1.1f, 0.9f)

            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleX.repeatMode = ValueAnimator.REVERSE
            scaleY.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatMode = ValueAnimator.REVERSE
            // Cancels the old set before replacing it, so an earlier infinite pulse does not keep
            // running without a reference.
            ivGoAnimatorSet?.cancel()
            ivGoAnimatorSet = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
            }
            // Each pass from 1.1 to 0.9 takes 666 ms, and REVERSE plays it back, giving a
            // continuous pulse.
            ivGoAnimatorSet?.duration = 666
            playAnimation(true)
        } else {
            dataBinding.constrainRenew?.visibility = View.GONE
            playAnimation(false)
        }
    }

    /**
     * 更新日志分享相关信息
     */
    private fun updateShareDiary() {
        val shareDiary = this.shareDiary
        if (shareDiary != null) {
            dataBinding.constrainShareCoin?.visibility = View.VISIBLE
            // The setImage result decides the sun view: when it reports true, ivSun becomes
            // INVISIBLE and still keeps its space in the layout.
            val boyPhoto = ChangeIconHelper.instance().setImage(
                dataBinding.ivBoy,
                "class_log_tab_share_photo"
            )

            if (boyPhoto) {
                dataBinding.ivSun?.visibility = View.INVISIBLE
            }
            // A pending reward gets a background and text color that depend on the UI style;
            // otherwise the same gray pill and color are used in both styles.
            if (shareDiary.shouldreward) {
                dataBinding.tvCoinCount?.background = ResourceUtils.getDrawable(
                    context,
                    if (isGlobalStyle) DrawableIds.bg_corner_ffe800_12 else DrawableIds.bg_corner_ff9b37_12
                )
                // The img tag carries the drawable id as its src, the same id passed as the
                // drawable argument to getImageSpan.
                dataBinding.tvCoinCount?.text =
                    SpanUtils.getImageSpan(
                        context,
                        "本周<img src='" + DrawableIds.star_coin_small + "'>" + shareDiary.shouldrewardcoin + "待领取",
                        DrawableIds.star_coin_small
                    )
                dataBinding.tvCoinCount?.setTextColor(
                    ResourceUtils.getColor(
                        context,
                        if (isGlobalStyle) ColorRes.c_904000 else ColorRes.c_ff9b37
                    )
                )
            } else {
                dataBinding.tvCoinCount?.background = ResourceUtils.getDrawable(
                    context,
                    DrawableIds.bg_corner_aab9ca_12
                )
                dataBinding.tvCoinCount?.text = SpanUtils.getImageSpan(
                    context,
                    "本周<img src='" + DrawableIds.star_coin_middle_gray + "'>" + shareDiary.shouldrewardcoin + "已领",
                    DrawableIds.star_coin_middle_gray
                )
                dataBinding.tvCoinCount?.setTextColor(
                    ResourceUtils.getColor(
                        context,
                        ColorRes.c_aab9ca
                    )
                )
            }
            // Builds gray HTML around alerttext and rewraps each highlight phrase in orange; for
            // alerttext "get 5 coins" and highlight "5", the result is gray "get ", orange "5",
            // then gray " coins", closed by the final </font>.
            var content = "<font color=\"#555555\">" + shareDiary.alerttext
            if (shareDiary.alertcolortext.size != 0) {
                for (i in 0 until shareDiary.alertcolortext.size) {
                    // replace changes every occurrence of the phrase, not only the first; phrases
                    // absent from alerttext are skipped.
                    if (shareDiary.alerttext.contains(shareDiary.alertcolortext[i])) {
                        content =
                            content.replace(
                                shareDiary.alertcolortext[i], "</font><font color=\"#FF9B37\">" +
                                        shareDiary.alertcolortext[i].toString() + "</font><font color=\"#555555\">"
                            )
                    }
                }
                content = "$content</font>"
            } else {
                content = "$content</font>"
            }

            // line breaks are turned into <br> here
            dataBinding.tvShareContent?.text =
                Html.fromHtml(content.replace("\n", "<br>"), 0)

            // The share card gets its shadow only in the non-global style; the !! requires that
            // layout to provide constrainShareCoin.
            if (!isGlobalStyle) {
                ShadowDrawable.Builder(dataBinding.constrainShareCoin!!)
                    .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
                    .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
                    .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
                    .setShapeRadius(AutoSizeUtils.dp2px(context, 12f)).build()
            }
        } else {
            // A null diary hides the whole share card, and its views keep their last contents.
            dataBinding.constrainShareCoin?.visibility = View.GONE
        }
    }
}
