/*
 * Applies a dimension resource as a TextView's text size in pixels, without rescaling it.
 */
package app.view

import android.util.TypedValue
import android.widget.TextView

// 给TextView设置字号，单位为px
fun TextView.setTextSizeFromDimen(dimenRes:Int){
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
}
