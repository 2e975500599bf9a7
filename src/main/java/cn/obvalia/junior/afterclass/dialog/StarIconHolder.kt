/*
 * Sets a fixed star drawable on its ImageView; no order data is read, so the icon never varies.
 */
package cn.obvalia.junior.afterclass.dialog

import android.widget.ImageView
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.DrawableIds

class StarIconHolder(id : Int) :
        BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
    override fun onGetView(popup: BasePopup?, view: ImageView) {
       view?.setImageResource(DrawableIds.after_class_share_study_star)
    }
}
