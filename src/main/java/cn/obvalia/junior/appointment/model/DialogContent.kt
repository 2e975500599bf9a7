package cn.obvalia.junior.appointment.model

/**
 * 自定义弹窗内容
 */
class DialogContent(
    val title: String,
    val content: CharSequence,
    val btnText: String,
    val function: () -> Unit
)
