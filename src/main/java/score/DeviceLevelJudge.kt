package score

/** Rates the device for face effects: 2 high, 1 mid, 0 low, by CPU cores and memory. */
object DeviceLevelJudge {
    private var cached = -1

    /** With useCache the first judgement is kept for later calls. */
    fun judgeDeviceLevel(useCache: Boolean): Int {
        if (useCache && cached >= 0) {
            return cached
        }
        val cores = Runtime.getRuntime().availableProcessors()
        val memoryMb = Runtime.getRuntime().maxMemory() / (1024 * 1024)
        val level = when {
            cores >= 8 && memoryMb >= 256 -> 2
            cores >= 4 -> 1
            else -> 0
        }
        cached = level
        return level
    }
}
