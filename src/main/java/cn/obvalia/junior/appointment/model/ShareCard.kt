package cn.obvalia.junior.appointment.model

/**
 * 分享名片内容
 */
class ShareCard(
    val cover: String, //封面
    val title: String, //标题
    val desc: String //描述
)
