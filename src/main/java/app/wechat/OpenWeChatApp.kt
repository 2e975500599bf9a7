/*
 * Holds an app ID, secret ID and template ID together as one immutable value.
 */
package app.wechat

data class OpenWeChatApp(
    val appID: String,
    val secretId: String,
    val templateId: String,
)
