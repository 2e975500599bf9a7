package app.ui.color

import android.view.View
import androidx.core.content.ContextCompat

fun View.getColor(id: Int): Int = ContextCompat.getColor(context, id)

object ContextColors {
    @JvmStatic
    fun getColor(view: View, id: Int): Int = view.getColor(id)
}
