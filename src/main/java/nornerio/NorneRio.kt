/*
 * Describes the selectable virtual backgrounds, each pairing a drawable resource, an icon resource
 * and a localized display name. The companion builds the fixed list, finds an entry by name and
 * decodes its image to a Bitmap. The name chosen last is read from preferences under SAVED_KEY.
 * The entry flagged isEmpty means no background and yields null.
 */
package nornerio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.obvalia.talk.module.classroom.classroom.DrawableResources
import cn.obvalia.talk.module.classroom.classroom.StringResourceIds
import com.weldalor.utils.PreferenceUtils

/**
 * @param resourceID 背景图片的资源 id
 * @param name 是背景的名字，可用于在 SharedPreference 中存储上次所选的背景
 */
data class NorneRio(val resourceID: Int, val iconResourceId: Int, val name: String, val isEmpty: Boolean = false) {
    companion object {
        /**
         * The stored value is a background name, compared against the localized names built in
         * getNorneRioList.
         */
        const val SAVED_KEY = "classroom_selected_virtual_background"

        /**
         * 从 SharedPreference 得到上次保存的虚拟背景
         */
        fun getSaveNorneRio(context: Context): Bitmap? {
            // A stored name that matches no entry makes getNorneRioBitmap return null.
            val name = PreferenceUtils.getString(SAVED_KEY, "")
            return getNorneRioBitmap(context, name)
        }

        /**
         * 从传入的 name 获取对应的虚拟背景图片
         */
        fun getNorneRioBitmap(context: Context, name: String?): Bitmap? {
            var selectedBackground: NorneRio? = null
            val virtualBackgrounds = getNorneRioList(context)
            // The walk starts at the last entry, so if two entries share a name the later one
            // wins. A null name matches nothing, since every name comes from getString.
            val iterator = virtualBackgrounds.listIterator(virtualBackgrounds.size)
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if (item.name == name) {
                    selectedBackground = item
                    break
                }
            }

            // Null comes back both when nothing matched and for the empty background. Only a real
            // background is decoded, and that happens afresh from resources on each call.
            selectedBackground?.apply {
                if (isEmpty) {
                    return null
                } else {
                    return BitmapFactory.decodeResource(context.resources, resourceID)

                }
            }
            return null
        }

        /**
         * 得到系统上可以使用的虚拟背景以及对应的 id 和 name
         */
        fun getNorneRioList(context: Context): List<NorneRio> {
            // Names come from context.getString, so a name saved under one locale may stop
            // matching after the language changes. The empty entry reuses its image resource as
            // its icon.
            return listOf(
                    NorneRio(DrawableResources.virtual_background_blue_sea, DrawableResources.virtual_background_blue_sea_icon,
                            context.getString(StringResourceIds.text_virtual_background_blue_sea)),
                    NorneRio(DrawableResources.virtual_background_dream_universe, DrawableResources.virtual_background_dream_universe_icon,
                            context.getString(StringResourceIds.text_virtual_background_dream_sky)),
                    NorneRio(DrawableResources.virtual_background_sky_city, DrawableResources.virtual_background_sky_city_icon,
                            context.getString(StringResourceIds.text_virtual_background_sky_city)),
                    NorneRio(DrawableResources.virtual_background_green_field, DrawableResources.virtual_background_green_field_icon,
                            context.getString(StringResourceIds.text_virtual_background_green_field)),
                    NorneRio(DrawableResources.virtual_background_classroom_corner, DrawableResources.virtual_background_classroom_corner_icon,
                            context.getString(StringResourceIds.text_virtual_background_classroom)),
                    NorneRio(DrawableResources.virtual_background_empty, DrawableResources.virtual_background_empty,
                            context.getString(StringResourceIds.text_virtual_background_empty), true)
            )
        }
    }
}
