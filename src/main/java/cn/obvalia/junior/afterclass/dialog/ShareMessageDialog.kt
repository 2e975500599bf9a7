/*
 * Shows a popup where the user cycles through share messages, copies the current one to the
 * clipboard and gets the result through OnDismissListener. show first copies the given messages
 * into the companion's list. It then wires each view in the layout through a ViewHolder: the
 * avatar bitmap scaled to a fixed width, a switch button that advances the position, the message
 * text, a copy button with an optional star count, and a rounded background. The list and position
 * live in the companion object, so every popup reads the same state. The copy button reports true
 * with the message id; the close button, the popup's dismiss callback and an out-of-range position
 * report false and 0.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.model.ContentItem
import app.popup2.BasePopup
import app.popup2.BasePopup.ViewHolders.ViewHolder
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import com.obvalia.baselogic.utils.ClipboardHelper
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.baseui.widgets.CornerImageView
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Locale

class ShareMessageDialog {
    /**
     * messageId is the id of the ContentItem that was copied, or 0 when nothing was copied.
     */
    interface OnDismissListener {
        fun onDismiss(copied: Boolean, messageId: Int)
    }

    companion object {
        /**
         * This list is public and shared by every popup, and its contents are replaced on each
         * call to show.
         */
        val shareMessages = ArrayList<ContentItem>()
        /**
         * Lives in the companion object and is reset to the first message when setMessages
         * replaces the list; every read checks it against shareMessages.size.
         */
        private var currentPosition = 0

        /**
         * The elements are copied into the shared list instead of keeping the caller's list, so
         * later changes to the argument do not affect the popup.
         */
        private fun setMessages(list: ArrayList<ContentItem>) {
            shareMessages.clear()
            shareMessages.addAll(list)
            currentPosition = 0
        }

        /**
         * Nothing happens when the position is past the end (for example, an empty list) or when
         * the text view has not been bound yet.
         */
        internal fun updateCopyMessage(view: TextView?) {
            if (currentPosition < shareMessages.size && null != view) {
                view.text =  shareMessages[currentPosition].content
            }
        }

        fun show(activity: Activity,
                 starCount: Int,
                 messages: ArrayList<ContentItem>,
                 bitmap: Bitmap,
                 color: Int,
                 onDismiss: OnDismissListener): BasePopup {
            setMessages(messages)
            // The switch button's click listener captures this variable. It is only set once the
            // tvCopyMessage view holder runs, so a switch before that only moves the position.
            var tvCopyMessage: TextView? = null

            val dialog = object : BasePopup(activity, LayoutIds.dlg_study_diary_share_message) {}
                    .addViewHolder(object : ViewHolder<CornerImageView>(AfterClassViewIds.imgAvatar) {
                        override fun onGetView(popup: BasePopup?, view: CornerImageView) {
                            val cornerImageView = view
                            cornerImageView.setImageBitmap(bitmap)
                            // The image is 300dp wide and keeps its aspect ratio through integer
                            // math. For example, if 300dp is 900px, a 600x900 bitmap gets
                            // 900*900/600 = 1350px of height. An existing LayoutParams keeps its
                            // own width and only takes this height; a new FrameLayout.LayoutParams
                            // gets both values.
                            val dstWidth = me.jessyan.autosize.utils.AutoSizeUtils.dp2px(activity, 300f)
                            val dstHeight = dstWidth * bitmap.height / bitmap.width
                            var layoutParam = cornerImageView.layoutParams
                            layoutParam = layoutParam?.apply {
                                height = dstHeight
                            } ?: FrameLayout.LayoutParams(dstWidth, dstHeight)
                            cornerImageView.layoutParams = layoutParam
                        }
                    })
                    .addViewHolder(object : ViewHolder<ImageView>(AfterClassViewIds.imgSwitch) {
                        override fun onGetView(popup: BasePopup?, view: ImageView) {
                            val bnt = view
                            bnt.setOnClickListener {
                                // The position wraps around: with 3 messages it goes 0, 1, 2, 0.
                                // With an empty list it goes to 1 and immediately back to 0.
                                currentPosition++
                                if (currentPosition >= shareMessages.size) {
                                    currentPosition = 0
                                }

                                updateCopyMessage(tvCopyMessage)
                            }
                        }
                    })
                    .addViewHolder(object : ViewHolder<ImageView>(AfterClassViewIds.imgClose) {
                        override fun onGetView(popup: BasePopup?, view: ImageView) {
                            val bnt = view
                            bnt.setOnClickListener {
                                onDismiss.onDismiss(false, 0)
                                popup?.dismiss(true)
                            }
                        }
                    })
                    .addViewHolder(object : ViewHolder<TextView>(AfterClassViewIds.tvCopyMessage) {
                        override fun onGetView(popup: BasePopup?, view: TextView) {
                            tvCopyMessage = view
                            updateCopyMessage(view)
                        }
                    })
                    .addViewHolder(object : ViewHolder<TextView>(AfterClassViewIds.btn_copy_and_share) {
                        override fun onGetView(popup: BasePopup?, view: TextView) {
                            val button = view
                            // The {ICON} placeholder is located by index and replaced with the
                            // star drawable over its 6 characters. With starCount 5, the label
                            // reads as the button text, the star, then +5. Only this branch sets
                            // the 16sp text size.
                            if (starCount > 0) {
                                val text = String.format(Locale.getDefault(), "%s %s +%d"
                                        , activity.resources.getString(StringResources.study_diary_share_message_button)
                                        , "{ICON}", starCount)

                                val start = text.indexOf("{ICON}")
                                button.text = SpanUtils.getImageSpan(activity, text, start, start + 6, DrawableIds.icon_star_36)
                                button.textSize = 16.0f
                            } else {
                                button.text = activity.resources.getString(StringResources.study_diary_share_message_button)
                            }

                            button.setOnClickListener {
                                // The copy only runs when the position points at a message. With
                                // an empty list, this reports false and 0 and leaves the popup
                                // open.
                                if (currentPosition >= 0 && currentPosition < shareMessages.size) {
                                    ClipboardHelper.copyText(activity, shareMessages[currentPosition].content)
                                    onDismiss.onDismiss(true, shareMessages[currentPosition].id)
                                    popup?.dismiss(true)
                                } else {
                                    onDismiss.onDismiss(false, 0)
                                }
                            }
                        }
                    })
                    .addViewHolder(object : ViewHolder<View>(AfterClassViewIds.ll_share_message_container) {
                        override fun onGetView(popup: BasePopup?, view: View) {
                            // Uses the caller's color as the background, rounded to 12dp, with
                            // shadow color and width both set to 0.
                            ShadowDrawable.Builder(view)
                                    .setBgColor(color)
                                    .setShadowColor(0)
                                    .setShadowWidth(0)
                                    .setShapeRadius(AutoSizeUtils.dp2px(activity, 12f))
                                    .build()
                        }
                    })
                    .setWindowBackgroundP(0.8f)
                    .setCancelAble(true)
                    .setCancelableOutSide(true)

            // The popup's own dismiss callback is forwarded to the caller as not copied, with id
            // 0.
            dialog.setOnByDialogDismissListener {
                onDismiss.onDismiss(false, 0)
            }

            dialog.show()

            return dialog
        }
    }

}
