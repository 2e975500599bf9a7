/*
 * Holds a unit exam entry's display flag, total and unfinished counts, and route.
 */
package cn.obvalia.junior.afterclass.order.model

data class UnitExamInfo(
    val display: Boolean,
    val total: Int,
    val unFinish: Int,
    val route: String
)
