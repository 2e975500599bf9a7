/*
 * Stateless helpers used across the app: opening the app's settings page, mapping indexes to
 * letters and back, spelling a Long in Chinese numerals, checking the media volume and comparing
 * dotted version strings. The functions do not call one another, except that intArrayToLetters
 * maps through indexToLetter. None of them keeps state between calls, so each can be changed on
 * its own.
 */
package com.rendavel.base.utils

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Locale

object CommonUtils {

/**
 * 跳转应用权限设置页，失败时跳转系统设置页
 * @param context
 */
fun openAppPermissionSettings(context: Context?) {
    // The app details page is tried first, and if starting it throws, the catch opens the general
    // settings screen instead. With a null context both calls are skipped and nothing happens.
    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page.
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context?.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context?.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        val intent = Intent(Settings.ACTION_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context?.startActivity(intent)
    }
}

/**
 * 通用索引转字母：0->A, 1->B, 2->C...
 * 统一从 A 开始
 */
fun indexToLetter(index: Int): String = ('A' + index).toString()

/**
 * 通用List<Int>转字母List
 * 例：[0,1,2] → ["A","B","C"]
 */
fun intArrayToLetters(input: List<Int>): List<String> = input.map(::indexToLetter)

/**
 * Splits the number into four-digit groups from the low end and spells each group with 十/百/千. It
 * adds 万 or 亿 by the group's position, then tidies the zeros. Group names exist for three groups
 * only, so input must stay below 10^12. A negative input skips the loop and returns an empty
 * string. Example: 10203 gives groups 203 and 1, which become 零二百零三 and 一万, joined as 一万零二百零三.
 */
fun numberToChinese(number: Long): String {
    val chineseNumbers = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    val units = arrayOf("", "十", "百", "千")
    val sections = arrayOf("", "万", "亿")

    if (number == 0L) return chineseNumbers[0]

    var result = ""
    var sectionIndex = 0
    var n = number

    while (n > 0) {
        val section = (n % 10000).toInt()
        if (section != 0) {
            var sectionStr = ""
            var unitIndex = 0
            var tempSection = section

            // Walks the digits from the units upward. A zero adds one 零 only when a nonzero digit
            // to its right has already been written and no 零 leads yet. So 1001 gives 一千零一, and
            // 1000 gives 一千.
            while (tempSection > 0) {
                val digit = tempSection % 10
                if (digit != 0) {
                    sectionStr = chineseNumbers[digit] + units[unitIndex] + sectionStr
                } else if (sectionStr.isNotEmpty() && !sectionStr.startsWith(chineseNumbers[0])) {
                    sectionStr = chineseNumbers[0] + sectionStr
                }
                tempSection /= 10
                unitIndex++
            }
            // A group below 1000 that has higher groups above it needs a 零 between them. Example:
            // the 56 in 10056 becomes 零五十六, giving 一万零五十六.
            if (section < 1000 && n >= 10000) sectionStr = chineseNumbers[0] + sectionStr
            result = sectionStr + sections[sectionIndex] + result
        }
        n /= 10000
        sectionIndex++
    }

    // Merges runs of 零 into one and drops a trailing 零.
    return result.replace("零+".toRegex(), "零").replace("零$".toRegex(), "")
}

/**
 * 字母转序号：A/a -> 1，B/b -> 2 ...，非字母返回 1
 */
fun letterIndex(label: Char): Int {
    return when (label) {
        in 'A'..'Z' -> label.code - 'A'.code + 1
        in 'a'..'z' -> label.code - 'a'.code + 1
        else -> 1
    }
}

/**
 * 判断媒体音量是否低于 10%
 */
fun isMediaVolumeLowerThanTenPercent(context: Context): Boolean {
    // The values are lowercased so the keyword checks ignore case. A null becomes an empty string,
    // which matches none of the keywords.
    val brand = Build.BRAND?.lowercase() ?: ""
    val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
    val osName = System.getProperty("os.name")?.lowercase() ?: ""

    // 华为设备（含鸿蒙系统），始终返回 false
    if (brand.contains("huawei") || manufacturer.contains("huawei") || osName.contains("harmony")) {
        return false
    }

    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
    val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    // A missing AudioManager leaves both volumes at 0, and this return then avoids dividing by
    // zero. Example: volume 1 of a maximum of 15 gives 0.067, so the result is true; 2 of 15 gives
    // 0.133, so it is false.
    if (maxVolume <= 0) return false

    val ratio = currentVolume.toFloat() / maxVolume
    return ratio < 0.1f
}

/**
 * 语义版本比较：返回 >0 表示 a>b；=0 表示相等；<0 表示 a<b
 * 非数字段当作0
 */
fun compareSemanticVersion(a: String, b: String): Int {
    // Each dot-separated part becomes an Int, a non-numeric part counts as 0, and the shorter list
    // is padded with zeros. So "1.2" equals "1.2.0", and "1.10" is greater than "1.9" because 10
    // beats 9. The first part that differs decides, and only the sign of the result matters.
    val av = a.trim().split(".").map { it.toIntOrNull() ?: 0 }
    val bv = b.trim().split(".").map { it.toIntOrNull() ?: 0 }
    val len = maxOf(av.size, bv.size)
    for (i in 0 until len) {
        val x = av.getOrElse(i) { 0 }
        val y = bv.getOrElse(i) { 0 }
        if (x != y) return x.compareTo(y)
    }
    return 0
}

/**
 * 返回从 A 开始的 count 个选项：
 * 例如 count=4 -> [A, B, C, D]
 */
fun getLettersFromA(count: Int): List<String> {
    if (count <= 0) return emptyList()
    val maxLetters = ('Z' - 'A' + 1) // 26

    // Counts above 26 are clamped, so count=30 still yields A through Z.
    return (0 until count.coerceAtMost(maxLetters)).map { i ->
        ('A' + i).toString()
    }
}
}
