package ixneto

/**
 * Every field has a default, so IxneToOption() alone gives an enabled option.
 */
data class IxneToOption (
    val enable : Boolean = true,
    val createEGLThread: Boolean = true,
    val createEGLContext: Boolean = false,
    val radLevel: Double = 0.2,
    val colorLevel: Double = 0.1,
    val imageOrientation: Int = 270
    )
