package theme

import org.json.JSONObject

/**
 * 变脸资源
 *
 * @property id 资源ID
 * @property st 开始时间
 * @property et 结束时间
 * @property theme_name 主题名称
 * @property ver 版本号
 * @property download_link 下载地址
 * @property dirPath 本地目录
 * @property theme_priority 优先级
 */
data class ChangeFaceResource(
    var id: Long,
    var st: Long,
    var et: Long,
    var theme_name: String,
    var ver: String,
    var download_link: String?,
    var dirPath: String?,
    var theme_priority: Int,
    var payloadObject: JSONObject?
)
