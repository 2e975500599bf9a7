/*
 * Builds colored HTML text for an invite-to-share popup and shows that popup. setData turns each
 * tip line into colored HTML and parses it with Html.fromHtml, mapping every image to a star-coin
 * drawable. It then swaps each ImageSpan for a CenteredImageSpan, and InviteTextViewHolder puts
 * the result into the tips view when show builds the popup. The two share icons and the close icon
 * report through a caller-supplied ShareDismissListener. The getSpanString helpers return colored
 * HTML strings without parsing them.
 */
package cn.obvalia.junior.afterclass.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import com.obvalia.data.SocialConfig
import v2.ResourceUtils

class ShareInviteDialog {

    /**
     * Called with true and the chosen social type from either share icon, or with false and null
     * from the close icon.
     */
    interface ShareDismissListener {
        fun onDismiss(isOpenShare: Boolean, type: SocialConfig.SocialType?)
    }

    companion object {
        @SuppressLint("SetTextI18n")
        fun setData(
                context: Context,
                content1Size: Int,
                extra_text: List<String>?,
                color_text: List<String>?
        ): Spanned {
            val html = StringBuilder()
            var string = ""
            if (extra_text != null) {
                for (a in extra_text.indices) {
                    var isContain = false
                    if (color_text != null) {
                        // Every keyword is tested and the last one found in the line wins. For the
                        // line "Get 5 stars" with keywords ["5","stars"], "stars" is picked, and
                        // only its first occurrence is colored, since indexOf is used.
                        for (b in color_text.indices) {
                            if (extra_text[a].contains(color_text[b])) {
                                string = color_text[b]
                                isContain = true
                            }
                        }
                        if (isContain) {
                            // The line is split around that first occurrence. For "Get 5 stars"
                            // and "5", text1 is "Get " and text2 is " stars". The keyword gets the
                            // orange font and the rest stays grey.
                            val text1 = extra_text[a].substring(0, extra_text[a].indexOf(string))
                            val text2 = extra_text[a].substring(string.length + extra_text[a].indexOf(string))
                            html.append("""<font color="#434343">$text1</font><font color="#FFA144">$string</font><font color="#434343">$text2""")
                        } else {
                            html.append("""<font color="#434343">${extra_text[a]}</font>""")
                        }
                    } else {
                        html.append("""<font color="#434343">${extra_text[a]}</font>""")
                    }
                    // Lines are joined with <br/> only between entries, so the last line has no
                    // trailing break. A null or empty list yields empty HTML.
                    if (a != extra_text.size - 1) {
                        html.append("""<br/>""")
                    }
                }
            }
            // The ImageGetter ignores the src and returns the star_coin_small drawable for every
            // <img>. It bounds the drawable to its intrinsic size, because a drawable with empty
            // bounds draws nothing.
            val spanned: Spanned = Html.fromHtml(html.toString(), Html.ImageGetter { source ->
                val drawable = ResourceUtils.getDrawable(context, DrawableIds.star_coin_small)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            }, null)

            // Spans are rewritten in place only when the parsed result is a
            // SpannableStringBuilder; otherwise the plain ImageSpans stay as they are.
            if (spanned is SpannableStringBuilder) {
                val ssb = spanned as SpannableStringBuilder
                val spans = ssb.getSpans(0, ssb.length, ImageSpan::class.java)
                for (span in spans) {
                    val ss = ssb.getSpanStart(span)
                    val se = ssb.getSpanEnd(span)
                    // The replacement covers the same range with the same drawable and baseline
                    // alignment, so CenteredImageSpan.draw decides the final vertical position.
                    ssb.setSpan(CenteredImageSpan(span.drawable, ImageSpan.ALIGN_BASELINE), ss, se, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    ssb.removeSpan(span) // 一定要记得将之前的span移除
                }
            }
            return spanned
        }

        /**
         * 通过关键词拼接出相应富文本
         *
         * @param targetStr   目标内容
         * @param keywords      目标格式化
         * @param firstColor  第一个颜色
         * @param secondColor 关键词颜色
         */
        fun getSpanString(targetStr: String?, keywords: List<String>?, firstColor: String, secondColor: String): String {
            // Every occurrence of each keyword is replaced. Target "Win 3 stars" with keyword "3"
            // and colors A, B gives <font color="A">Win </font><font color="B">3</font><font
            // color="A"> stars</font> once it is wrapped below.
            var targetStr = targetStr
            if (targetStr != null && keywords != null && !keywords.isEmpty()) {
                for (keyword in keywords) {
                    // Each keyword occurrence closes the current font, is wrapped in its own
                    // secondColor font, and then reopens the firstColor font. Every occurrence is
                    // wrapped, not just the first.
                    targetStr = targetStr!!.replace(keyword, "</font><font color=\"" + secondColor + "\">" + keyword + "</font><font color=\"" + firstColor + "\">")
                }
            }
            // A null target returns the text "null", since Kotlin's toString on a null reference
            // yields that word.
            if (targetStr == null) {
                return targetStr.toString()
            }
            return "<font color=\"" + firstColor + "\">" + targetStr + "</font>"
        }

        /**
         * @param targetStr   目标格式化
         * @param keywords      格式化内容
         * @param firstColor  第一个颜色
         * @param secondColor 关键词颜色
         */
        fun getSpanString(targetStr: List<String>?, keywords: List<String>?, firstColor: String, secondColor: String): String {
            // Same line-by-line build as setData, but with caller colors, the keyword also wrapped
            // in <big>, and the HTML returned unparsed. A null list gives an empty string.
            val html = StringBuilder()
            var string = ""
            if (targetStr != null) {
                for (a in targetStr.indices) {
                    var isContain = false
                    if (keywords != null) {
                        for (b in keywords.indices) {
                            // As in setData, the last keyword found in the line is the one
                            // highlighted.
                            if (targetStr[a].contains(keywords[b])) {
                                string = keywords[b]
                                isContain = true
                            }
                        }
                        if (isContain) {
                            val text1 = targetStr[a].substring(0, targetStr[a].indexOf(string))
                            val text2 = targetStr[a].substring(string.length + targetStr[a].indexOf(string))
                            html.append("<font color=\"" + firstColor + "\">" + text1 + "</font><big><font color=\"" + secondColor + "\">" + string +
                                    "</font></big><font color=\"" + firstColor + "\">" + text2)
                        } else {
                            html.append("""<font color="$firstColor">${targetStr[a]}</font>""")
                        }
                    } else {
                        html.append("""<font color="$firstColor">${targetStr[a]}</font>""")
                    }
                    if (a != targetStr.size - 1) {
                        html.append("<br/>")
                    }
                }
            }

            return html.toString()
        }

        /**
         * @param starCount 当前获得星星
         * @param extra     分享内容
         */
        fun show(activity: Activity,
                 starCount: Int,
                 extra: List<String>?,
                 color: List<String>?,
                 onDismiss: ShareDismissListener) {
            // Each view holder binds to its view id in this layout, and both cancel flags are set
            // before the popup is shown.
            ShareInviteDialogBuilder(activity, LayoutIds.junior_dlg_study_diary_share_invite)
                    .addViewHolder(
                            InviteTextViewHolder(
                                    activity,
                                    starCount,
                                    extra,
                                    color,
                                    AfterClassViewIds.tvShareTips
                            )
                    )
                    .addViewHolder(
                            MomentShareViewHolder(
                                    onDismiss,
                                    AfterClassViewIds.ivShareMoment
                            )
                    )
                    .addViewHolder(
                            WechatShareViewHolder(
                                    onDismiss,
                                    AfterClassViewIds.ivShareWechat
                            )
                    )
                    .addViewHolder(
                            InviteCloseViewHolder(
                                    onDismiss,
                                    AfterClassViewIds.ivClose
                            )
                    ).setCancelableOutSide(true).setCancelAble(true).show()
        }

        private class ShareInviteDialogBuilder(activity: Activity, layout: Int) :
                BasePopup(activity, layout)

        /**
         * Rebuilds the spanned tips text each time the view is bound, passing the star count
         * through to setData.
         */
        private class InviteTextViewHolder(private val activity: Activity, private val star: Int, private val extra_text: List<String>?, private val color_text: List<String>?, id: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = setData(activity, star, extra_text, color_text)
            }
        }

        private class MomentShareViewHolder(private val dismissListener: ShareDismissListener, id: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                // The share icons only notify the listener; the popup is not dismissed here.
                view.setOnClickListener {
                    dismissListener.onDismiss(true, SocialConfig.SocialType.kWeiXinCircle)
                }
            }
        }

        private class WechatShareViewHolder(private val dismissListener: ShareDismissListener, id: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                view.setOnClickListener {
                    dismissListener.onDismiss(true, SocialConfig.SocialType.kWeiXin)
                }
            }
        }

        private class InviteCloseViewHolder(private val dismissListener: ShareDismissListener, id: Int) : BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                // Close dismisses the popup first, then reports false with no social type.
                view.setOnClickListener {
                    popup?.dismiss(true)
                    dismissListener.onDismiss(false, null)
                }
            }
        }
    }

    /**
     * Draws the image itself instead of relying on ImageSpan's default placement, shifting it
     * vertically within the line.
     */
    class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                          x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val b = drawable
            canvas.save()
            var transY:Int
            if (text == null) {
                return
            }
            // This offset puts the image's bottom on the line's bottom. For example, with bottom
            // 60 and bounds bottom 40, transY starts at 20.
            transY = bottom - b.bounds.bottom
            // For baseline alignment, if the text holds any letter or digit, the image is raised
            // by the font descent. With descent 8, the example becomes 12.
            if (mVerticalAlignment == ImageSpan.ALIGN_BASELINE) {
                for (index in text.indices) {
                    if (Character.isLetterOrDigit(text[index])) {
                        transY -= paint.fontMetricsInt.descent
                        break
                    }
                }
            }
            // The horizontal offset x places the image at the span's start; save and restore keep
            // this translation from leaking into later drawing.
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }
}
