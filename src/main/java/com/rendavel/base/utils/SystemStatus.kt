/*
 * Builds a text report of this process's Java heap in whole megabytes, giving the maximum, the
 * allocated size, the used amount with its percentage, and the free space.
 */
package com.rendavel.base.utils

object SystemStatus {
    const val DEVICE_USAGE = "DEVICE_USAGE"
    private const val MB = 1024 * 1024L

    fun getSystemStatusInfo(): String {
        val sb = StringBuilder()
        val runtime: Runtime = Runtime.getRuntime()
        val maxMem = runtime.maxMemory()
        val totalMem = runtime.totalMemory()
        val freeMem = runtime.freeMemory()
        val usedMem = (totalMem - freeMem).coerceAtLeast(0L)
        // The used share is taken of the maximum heap, not of the allocated one, e.g. 64MB used of
        // 256MB gives 25.0%; a zero maximum gives 0.
        val usedPercent = if (maxMem > 0) usedMem * 100f / maxMem else 0f

        sb.appendLine("【应用堆内存信息】")
        sb.appendLine("最大可分配堆内存 (maxMemory): ${maxMem / MB}MB")
        sb.appendLine("当前分配堆大小 (totalMemory): ${totalMem / MB}MB")
        sb.appendLine(
            "当前已用堆内存: ${usedMem / MB}MB (${String.format("%.1f", usedPercent)}%)"
        )
        sb.appendLine("当前堆剩余空间: ${freeMem / MB}MB")
        return sb.toString()
    }
}
