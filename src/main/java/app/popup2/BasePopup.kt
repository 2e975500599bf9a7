/*
 * Shows a full-screen dialog built from a layout resource and lets registered view holders bind to
 * views inside it once the dialog inflates its content. The setters store cancel, gravity and
 * background-dim options and return the popup for chaining, so they only affect later show calls.
 * show builds a DialogBuilder from those options, records the inflated container, and calls each
 * holder's getView, which finds its view by id and passes it to onGetView. findViewById returns
 * null until that build callback has run. dismiss closes the current dialog and forwards to the
 * Popup dismiss listener.
 */
package app.popup2

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import com.velraria.utils.DeviceUtils
import com.obvalia.utils.dialog.DialogBuilder
import com.obvalia.utils.dialog.DialogDismissEvent

abstract class BasePopup(private val activity: Activity, val layoutResId: Int) : Popup {

    /**
     * Holders are bound in insertion order inside the build callback, so a holder added after show
     * is not bound to the dialog already shown.
     */
    private val viewHolderList: ArrayList<ViewHolders.ViewHolder<*>?> = ArrayList()
    private var cancelAble = false
    private var isCancelableOutside = false
    private var windowBackgroundPercent = 0.6f
    private var gravity = Gravity.CENTER
    /**
     * Replaced on every show, so dismiss only closes the most recently built dialog.
     */
    private var byDialog: DialogBuilder? = null
    private var onByDialogDimiss: DialogDismissEvent.DismissListener? = null
    private var popupDismissListener: PopupDismissListener? = null
    private var viewContainer: View? = null

    fun addViewHolder(viewHolder: ViewHolders.ViewHolder<*>): BasePopup {
        viewHolderList.add(viewHolder)
        return this
    }

    @JvmOverloads
    fun dismiss(animate: Boolean = true) {
        byDialog?.dismiss()
        popupDismissListener?.onDismiss(animate)
    }

    fun <T : View> findViewById(id: Int): T? {
        // The cast to T is unchecked, so a wrong type parameter fails with ClassCastException
        // where the caller uses the result, not here.
        return viewContainer?.findViewById<View>(id) as T?
    }

    fun setCancelAble(cancelAble: Boolean): BasePopup {
        this.cancelAble = cancelAble
        return this
    }

    fun setCancelableOutSide(isCancelableOutside: Boolean): BasePopup {
        this.isCancelableOutside = isCancelableOutside
        return this
    }

    fun setGravity(gravity: Int): BasePopup {
        this.gravity = gravity
        return this
    }

    fun setOnByDialogDismissListener(onByDialogDimiss: DialogDismissEvent.DismissListener?) {
        this.onByDialogDimiss = onByDialogDimiss
    }

    override fun setOnPopupDismissListener(onDismissListener: PopupDismissListener) {
        popupDismissListener = onDismissListener
    }

    fun setWindowBackgroundP(windowBackgroundPercent: Float): BasePopup {
        this.windowBackgroundPercent = windowBackgroundPercent
        return this
    }

    /**
     * Width and height come from DeviceUtils and are swapped when the activity is in landscape,
     * and the dialog dismiss listener receives the builder, not this popup.
     */
    override fun show() {
        //判断是横屏还是竖屏
        val isLandscape = activity.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
        //创建Builder
        byDialog = DialogBuilder.Builder(activity)
                //设置自定义view的布局文件
                .setDialogView(layoutResId)
                //设置窗口背景透明度
                .setWindowBackgroundP(windowBackgroundPercent)
                //设置Dialog宽度，屏幕宽的倍数
                .setScreenWidthP(1.0f)
                //设置Dialog高度，屏幕高的倍数，比如说，设置0.8是屏幕高的0.8倍
                .setScreenHeightP(1.0f)
                //是否需要背景模糊效果
                .needBlurBackGround(false)
                //是否设置Dialog可以被 Back键取消
                .setCancelable(cancelAble)
                //是否设置Dialog可以被点击外部取消
                .setCancelableOutSide(isCancelableOutside)
                //是否需要删除之前的Dialog
                .setRemovePreDialog(false)
                //设置Gravity
                .setGravity(gravity)
                //设置宽高
                .setWidth(if (isLandscape) DeviceUtils.getDeviceScreenHeight(activity) else DeviceUtils.getDeviceScreenWidth(activity))
                .setHeight(if (isLandscape) DeviceUtils.getDeviceScreenWidth(activity) else DeviceUtils.getDeviceScreenHeight(activity))
                //监听Dialog取消事件
                .setOnDismissListener { dialog -> onByDialogDimiss?.onDismiss(byDialog) }
                //监听构造子View的事件
                .setBuildChildListener { _, view, _ ->
                    viewContainer = view
                    // viewContainer is assigned before the holders run, so a holder calling
                    // findViewById on this popup already resolves views in the new layout.
                    viewHolderList.forEach {
                        it?.getView(this@BasePopup, view!!)
                    }
                }.show()
    }

    object ViewHolders {
        abstract class ViewHolder<T : View>(val viewId: Int) {

            /**
             * Open so a subclass can bind differently; by default it looks up viewId inside
             * container and hands the result and the popup to onGetView.
             */
            open fun getView(popup: BasePopup?, container: View) {
                val view = container.findViewById<T>(viewId)
                onGetView(popup, view)
            }

            abstract fun onGetView(popup: BasePopup?, view: T)

        }
    }


}
