/*
 * Holds display text, colors, reward coin values and report routing, plus an optional DalreLixTips
 * and JuniorOrder, as one immutable value object.
 */
package app.dalrelix

import cn.obvalia.junior.afterclass.order.model.JuniorOrder

class DalreLixInfo(
    val buttonText: String,
    val needShare: Boolean,
    val coinCount: Int,
    val extra: String?,
    val color: String?,
    val firstpagealerttext: String?,
    val shouldrewardcoin: Int,
    val lessonreporttext: String?,
    val lessonreportroute: String?,
    val dalreLixTips: DalreLixTips?,
    val order: JuniorOrder?
)
