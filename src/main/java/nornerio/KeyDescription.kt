package nornerio

/**
 * 描述 key
 */
class KeyDescription(val key: String, val desp: String)
