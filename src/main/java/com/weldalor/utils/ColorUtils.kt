/*
 * Turns loose color text into a form Color.parseColor accepts and returns the caller's default
 * instead of throwing. The input is trimmed, a 0x or 0X prefix becomes #, and a bare hex string of
 * six or eight digits gets a leading #. Any other text goes to parseColor unchanged.
 */
package com.weldalor.utils

import android.graphics.Color

object ColorUtils {
    /**
     * 安全地将字符串解析为颜色值
     *
     * @param colorString 颜色字符串，支持 #RRGGBB, #AARRGGBB 格式，也可以 0x 开头或省略 #
     * @param defaultColor 默认颜色值，当解析失败时返回
     *
     * @return 解析后的颜色值，失败时返回默认值
     */
    fun safeParseColor(colorString: String?, defaultColor: Int): Int {
        if (colorString == null) {
            return defaultColor
        }
        // Drops every char at or below space, so tabs and newlines at either end go too.
        val trimmed = colorString.trim { it <= ' ' }
        if (trimmed.isEmpty()) {
            return defaultColor
        }
        var processedColor = trimmed
        try {
            // 处理 0x 前缀
            if (processedColor.startsWith("0x") || processedColor.startsWith("0X")) {
                processedColor = "#" + processedColor.substring(2)
            }

            // 当输入为6位或8位十六进制串但未带#时，进行统一补齐
            if (!processedColor.startsWith("#")) {
                val sixHexOk = processedColor.matches("^[0-9a-fA-F]{6}$".toRegex())
                val eightHexOk = processedColor.matches("^[0-9a-fA-F]{8}$".toRegex())
                // Only those exact lengths get a prefix: "ff0000" becomes "#ff0000", while "fff"
                // stays bare and fails to parse.
                if (sixHexOk || eightHexOk) {
                    processedColor = "#$processedColor"
                }
            }

            return Color.parseColor(processedColor)

        } catch (e: Exception) {
            // Catches what parseColor throws for bad input such as "#12345" and returns
            // defaultColor.
            return defaultColor
        }
    }
}
